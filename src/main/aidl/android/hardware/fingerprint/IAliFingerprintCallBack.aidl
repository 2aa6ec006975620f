package android.hardware.fingerprint;

/** Events that the "alifinger" service sends to a registered app. */
interface IAliFingerprintCallBack {
    void onAuthenticationAcquired(int acquireinfo);
    void onAuthenticationFailed();
    void onAuthenticationSucceeded();
    void onAuthenticationError(int error);
    void onFingerprintUp();
    void onFingerprintDown();
    void onAuthenticationHelp();
}
