package android.hardware.fingerprint;

import android.hardware.fingerprint.IAliFingerprintCallBack;
import android.hardware.fingerprint.RegisterInfo;

/** The system service registered as "alifinger". */
interface IAliFingerprintService {
    void registeredFingerprintCallback(in RegisterInfo registerInfo, IAliFingerprintCallBack callback);
    void unRegisteredFingerprintCallback(in RegisterInfo registerInfo);
    boolean getAppLocus();
    int getExtraStatus();
    boolean getLockScreenStatus();
    void setAppFocus(boolean isAppFocus);
    void setExtraStatus(int extraStatus);
    void setLockScreenStatus(boolean isLockScreen);
    boolean isHardwareDetected();
}
