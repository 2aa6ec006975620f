package android.hardware.fingerprint;

import android.os.RemoteException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device's "alifinger" system service, which belongs to the device's fingerprint
 * sensor and can't be had here. It keeps what it is told, and touch() plays the sensor.
 */
public class AliFingerprintService extends IAliFingerprintService.Stub {
    private final Map<String, IAliFingerprintCallBack> mCallbacks = new LinkedHashMap<>();
    private boolean mAppFocus;
    private int mExtraStatus;
    private boolean mLockScreenStatus;

    @Override
    public synchronized void registeredFingerprintCallback(RegisterInfo registerInfo, IAliFingerprintCallBack callback) {
        mCallbacks.put(registerInfo.getPackageName(), callback);
    }

    @Override
    public synchronized void unRegisteredFingerprintCallback(RegisterInfo registerInfo) {
        mCallbacks.remove(registerInfo.getPackageName());
    }

    @Override
    public boolean getAppLocus() {
        return mAppFocus;
    }

    @Override
    public int getExtraStatus() {
        return mExtraStatus;
    }

    @Override
    public boolean getLockScreenStatus() {
        return mLockScreenStatus;
    }

    @Override
    public void setAppFocus(boolean isAppFocus) {
        mAppFocus = isAppFocus;
    }

    @Override
    public void setExtraStatus(int extraStatus) {
        mExtraStatus = extraStatus;
    }

    @Override
    public void setLockScreenStatus(boolean isLockScreen) {
        mLockScreenStatus = isLockScreen;
    }

    @Override
    public boolean isHardwareDetected() {
        return true;
    }

    /** A finger on the sensor: each registered callback hears down, acquired, the match, then up. */
    public synchronized void touch(boolean matched) throws RemoteException {
        for (IAliFingerprintCallBack callback : mCallbacks.values()) {
            callback.onFingerprintDown();
            callback.onAuthenticationAcquired(0);
            if (matched) {
                callback.onAuthenticationSucceeded();
            } else {
                callback.onAuthenticationFailed();
            }
            callback.onFingerprintUp();
        }
    }
}
