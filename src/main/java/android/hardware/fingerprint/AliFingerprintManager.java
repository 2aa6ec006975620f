/*
 * Wraps a binder service named "alifinger" as a lazily created process-wide singleton, and
 * forwards each public call to its IAliFingerprintService proxy. The lookup runs once in the
 * constructor, and only callback registration retries it when it failed. Every other method
 * quietly does nothing, or returns false or 0, while the service is missing. A RemoteException
 * during a call is printed and swallowed, so callers never see binder failures.
 */
package android.hardware.fingerprint;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class AliFingerprintManager {
    /**
     * Created on first use by get() and kept for the life of the process.
     */
    private static AliFingerprintManager mAliFingerprintManager = null;
    /**
     * Cached once found, so a retried lookup skips ServiceManager and only rebuilds the proxy.
     */
    private IBinder mFingerprintBinder = null;
    private IAliFingerprintService mAliFingerprintService = null;

    private static String TAG = "AliFingerprintManager";
    /**
     * Package-private, so outside the package instances come only from get(). If the service is
     * not yet published, both service fields stay null here.
     */
    AliFingerprintManager() {
        getAliFingerprintService();
        Log.d(TAG, "AliFingerprintManager");
    }

    /**
     * The check and the create both run under the class lock, so concurrent first callers all
     * receive the same instance.
     */
    public static AliFingerprintManager get() {
        synchronized (AliFingerprintManager.class) {
            if(null == mAliFingerprintManager) {
                mAliFingerprintManager = new AliFingerprintManager();
            }
            return mAliFingerprintManager;
        }
    }

    /**
     * A null result from ServiceManager leaves both fields null; the second check stops
     * asInterface from being given a null binder.
     */
    private void getAliFingerprintService() {
        if(null == mFingerprintBinder) {
            mFingerprintBinder = ServiceManager.getService("alifinger");
        }
        if(null != mFingerprintBinder) {
            mAliFingerprintService = IAliFingerprintService.Stub.asInterface(mFingerprintBinder);
        }
    }

    /**
     * The only method that retries the service lookup. A failed registration is logged only
     * through the begin and end lines, with no "in" line between them.
     */
    public void registeredFingerprintCallback(RegisterInfo registerInfo , IAliFingerprintCallBack callback) {
        if(null == mAliFingerprintService) {
            getAliFingerprintService();
        }
        Log.d(TAG, "registeredFingerprintCallback begin");
        if(null != mAliFingerprintService) {
                Log.d(TAG, "registeredFingerprintCallback in");
                try {
                    mAliFingerprintService.registeredFingerprintCallback(registerInfo,callback);
                } catch (RemoteException e){
                    e.printStackTrace();
                }
        }
        Log.d(TAG, "registeredFingerprintCallback end");
    }



    /**
     * A false result cannot tell "service says false" apart from "service missing or call failed".
     */
    public boolean getAppLocus(){
        if(null != mAliFingerprintService){
            try{
                return mAliFingerprintService.getAppLocus();
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 0 is returned both when the service is unreachable and when the remote call throws.
     */
    public int getExtraStatus()
    {
        if(null != mAliFingerprintService){
            try{
                return mAliFingerprintService.getExtraStatus();
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        return 0;
    }

    public boolean getLockScreenStatus()
    {
        if(null != mAliFingerprintService){
            try{
                return mAliFingerprintService.getLockScreenStatus();
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * While the service is missing, the value is dropped without any log entry.
     */
    public void setAppFocus(boolean isAppFocus){
        if(null != mAliFingerprintService){
            try{
                mAliFingerprintService.setAppFocus(isAppFocus);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }

    public void setExtraStatus(int extraStatus)
    {
        if(null != mAliFingerprintService){
            try{
                mAliFingerprintService.setExtraStatus(extraStatus);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }

    public void setLockScreenStatus(boolean isLockScreen)
    {
        if(null != mAliFingerprintService){
            try{
                mAliFingerprintService.setLockScreenStatus(isLockScreen);
            }catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike registration, this does not retry the lookup, so it is a no-op if the service was
     * never found.
     */
    public void unRegisteredFingerprintCallback(RegisterInfo registerInfo) {
        Log.d(TAG, "unRegisteredFingerprintCallback begin");
        if(null != mAliFingerprintService) {
                Log.d(TAG, "unRegisteredFingerprintCallback in");
                try {
                    mAliFingerprintService.unRegisteredFingerprintCallback(registerInfo);
                } catch (RemoteException e){
                    e.printStackTrace();
                }
        }
        Log.d(TAG, "unRegisteredFingerprintCallback end");
    }

    public boolean isHardwareDetected() {
        Log.d(TAG, "isHardwareDetected ");
        // Kept outside the try so that the logged value is exactly what is returned, false on any
        // failure.
        boolean ret = false;
        if(null != mAliFingerprintService) {
            try {
               ret = mAliFingerprintService.isHardwareDetected();
            } catch (RemoteException e){
                e.printStackTrace();
            }
        }
        Log.d(TAG, "isHardwareDetected ="+ret);
        return ret;
    }
}
