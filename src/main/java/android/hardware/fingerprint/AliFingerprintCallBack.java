/*
 * A binder callback stub whose seven fingerprint event methods all do nothing, so a subclass
 * overrides only the events it cares about.
 */
package android.hardware.fingerprint;

import android.os.RemoteException;

/**
 * Extending the generated Stub makes each instance a Binder object that the remote service can
 * call into from another process.
 */
public class AliFingerprintCallBack extends IAliFingerprintCallBack.Stub {
    @Override
    public void onAuthenticationAcquired(int acquireinfo) throws RemoteException {

    }

    @Override
    public void onAuthenticationFailed() throws RemoteException {

    }

    @Override
    public void onAuthenticationSucceeded() throws RemoteException {

    }

    @Override
    public void onAuthenticationError(int error) throws RemoteException {

    }

    @Override
    public void onFingerprintUp() throws RemoteException {

    }

    @Override
    public void onFingerprintDown() throws RemoteException {

    }

    @Override
    public void onAuthenticationHelp() throws RemoteException {

    }

}
