/*
 * Plays one app session against the alifinger service, printing each step: defaults with no
 * service, then registration, two touches, statuses set and read back, and unregistration. The
 * manager exists before the service is added, so its later calls must find that service, and each
 * event line comes from the service calling back into the anonymous callback.
 */
package android.hardware.fingerprint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * What an app and the device do with the library, printed as it happens. The device's "alifinger"
 * service is the stand-in from stubs/. Run: mvn -q -B test -Dtest=FingerprintExample
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintExample {

    @Test
    public void run() throws Exception {
        // An app asks before the device has started its service: defaults come back.
        AliFingerprintManager manager = AliFingerprintManager.get();
        // With no service present, the tests expect false, 0, false and false here.
        System.out.println("before the service: hardware detected = " + manager.isHardwareDetected()
                + ", lock screen status = " + manager.getLockScreenStatus() + ", extra status = "
                + manager.getExtraStatus() + ", app focus = " + manager.getAppLocus());

        // The device starts its service.
        AliFingerprintService sensor = new AliFingerprintService();
        ShadowServiceManager.addBinderService("alifinger", IAliFingerprintService.class, sensor);

        // The app registers a callback that overrides only the events it wants.
        RegisterInfo info = new RegisterInfo("com.example.app", System.currentTimeMillis(), false, false);
        // The service keys callbacks by package name, so a second registration for the same
        // package replaces this one.
        manager.registeredFingerprintCallback(info, new AliFingerprintCallBack() {
            @Override
            public void onFingerprintDown() {
                System.out.println("  event: finger down");
            }

            @Override
            public void onAuthenticationSucceeded() {
                System.out.println("  event: authentication succeeded");
            }

            @Override
            public void onAuthenticationFailed() {
                System.out.println("  event: authentication failed");
            }
        });
        System.out.println("registered " + info.getPackageName() + ": hardware detected = " + manager.isHardwareDetected());

        System.out.println("touch with a matching finger:");
        // Each touch also sends acquired and finger up, which this callback doesn't override, so
        // only down then succeeded print here, and touch(false) prints down then failed.
        sensor.touch(true);
        System.out.println("touch with another finger:");
        sensor.touch(false);

        manager.setLockScreenStatus(true);
        manager.setExtraStatus(3);
        manager.setAppFocus(true);
        System.out.println("lock screen status = " + manager.getLockScreenStatus());
        System.out.println("extra status = " + manager.getExtraStatus());
        System.out.println("app focus = " + manager.getAppLocus());

        // Removal goes by the package name in info, so the touch below reaches no callback.
        manager.unRegisteredFingerprintCallback(info);
        System.out.println("unregistered; touch again, and no event follows:");
        sensor.touch(true);
    }
}
