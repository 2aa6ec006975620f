/*
 * Checks AliFingerprintManager against an alifinger service registered through Robolectric's
 * ServiceManager shadow. Each test starts with that name unavailable, then registers the
 * AliFingerprintService field, a proxy whose every call throws, or nothing, and drives the
 * manager. Event order is checked through RecordingCallBack lists, which fill when the service's
 * touch calls back. Most tests build their own manager rather than use the shared one from get().
 */
package android.hardware.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class AliFingerprintManagerTest {
    /**
     * JUnit makes a new test object for each test, so each test gets a service with no callbacks
     * and zeroed statuses.
     */
    private final AliFingerprintService service = new AliFingerprintService();

    /** Overrides only some events, as an app does; it records them by name. */
    static class RecordingCallBack extends AliFingerprintCallBack {
        /**
         * The tests read this list right after touch returns, so they depend on every event
         * arriving before touch returns.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onFingerprintDown() {
            events.add("down");
        }

        @Override
        public void onAuthenticationSucceeded() {
            events.add("succeeded");
        }

        @Override
        public void onAuthenticationFailed() {
            events.add("failed");
        }
    }

    /** Robolectric keeps added services between tests: each test starts with none. */
    @Before
    public void stopService() {
        ShadowServiceManager.setServiceAvailability("alifinger", false);
    }

    private static RegisterInfo info(String packageName) {
        // Only the package name matters to register and unregister, since the service keys its
        // callbacks by it; the other fields stay fixed.
        return new RegisterInfo(packageName, 1L, false, false);
    }

    private void startService(IAliFingerprintService svc) {
        ShadowServiceManager.addBinderService("alifinger", IAliFingerprintService.class, svc);
        // Availability is switched back on because stopService marked the name unavailable before
        // this test.
        ShadowServiceManager.setServiceAvailability("alifinger", true);
    }

    @Test
    public void getHandsOutOneManagerThatFindsTheService() {
        startService(service);
        AliFingerprintManager manager = AliFingerprintManager.get();
        assertSame(manager, AliFingerprintManager.get());
        // This is true here because the service's isHardwareDetected always answers true.
        assertTrue(manager.isHardwareDetected());
    }

    @Test
    public void touchDeliversEventsToOverridesOnly() throws RemoteException {
        startService(service);
        RecordingCallBack callback = new RecordingCallBack();
        new AliFingerprintManager().registeredFingerprintCallback(info("com.example.app"), callback);
        service.touch(true);
        service.touch(false);
        // touch(true) sends down, acquired, succeeded, up and touch(false) sends down, acquired,
        // failed, up; acquired and up have no override, so four entries remain.
        assertEquals(List.of("down", "succeeded", "down", "failed"), callback.events);
    }

    @Test
    public void unregisterStopsEventsForThatPackageOnly() throws RemoteException {
        startService(service);
        AliFingerprintManager manager = new AliFingerprintManager();
        RecordingCallBack gone = new RecordingCallBack();
        RecordingCallBack kept = new RecordingCallBack();
        manager.registeredFingerprintCallback(info("com.example.gone"), gone);
        manager.registeredFingerprintCallback(info("com.example.kept"), kept);
        // A fresh RegisterInfo with the same package name is enough, because removal matches on
        // the name, not on the object.
        manager.unRegisteredFingerprintCallback(info("com.example.gone"));
        service.touch(true);
        assertEquals(List.of(), gone.events);
        assertEquals(List.of("down", "succeeded"), kept.events);
    }

    @Test
    public void statusesSetAndReadBack() {
        startService(service);
        AliFingerprintManager manager = new AliFingerprintManager();
        manager.setLockScreenStatus(true);
        manager.setExtraStatus(7);
        manager.setAppFocus(true);
        assertTrue(manager.getLockScreenStatus());
        assertEquals(7, manager.getExtraStatus());
        assertTrue(manager.getAppLocus());
    }

    @Test
    public void registerInfoKeepsItsFieldsThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new RegisterInfo("com.example.app", 1234567890123L, true, false).writeToParcel(parcel, 0);
        // This rewinds after writing; without it the read would start past the written data.
        parcel.setDataPosition(0);
        RegisterInfo read = RegisterInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("com.example.app", read.getPackageName());
        assertEquals(1234567890123L, read.getTimestamp());
        assertTrue(read.isContinuedAuthentication());
        assertFalse(read.isLockScreenApp());
    }

    @Test
    public void withoutServiceGettersDefaultAndSettersDoNothing() {
        setAllThenExpectDefaults(new AliFingerprintManager());
    }

    /** The setters and unregister throw nothing and change nothing; every getter answers its default. */
    private static void setAllThenExpectDefaults(AliFingerprintManager manager) {
        manager.setLockScreenStatus(true);
        manager.setExtraStatus(7);
        manager.setAppFocus(true);
        manager.unRegisteredFingerprintCallback(info("com.example.app"));
        assertFalse(manager.getLockScreenStatus());
        assertEquals(0, manager.getExtraStatus());
        assertFalse(manager.getAppLocus());
        assertFalse(manager.isHardwareDetected());
    }

    @Test
    public void registerFindsAServiceStartedAfterTheManager() throws RemoteException {
        AliFingerprintManager manager = new AliFingerprintManager();
        // The service appears only after the manager exists, so the test passes only if
        // registration finds a service that was absent at construction.
        startService(service);
        RecordingCallBack callback = new RecordingCallBack();
        manager.registeredFingerprintCallback(info("com.example.app"), callback);
        service.touch(true);
        assertEquals(List.of("down", "succeeded"), callback.events);
        assertTrue(manager.isHardwareDetected());
    }

    @Test
    public void failingServiceCallsLeaveTheDefaults() {
        startService((IAliFingerprintService) Proxy.newProxyInstance(
                IAliFingerprintService.class.getClassLoader(), new Class<?>[] {IAliFingerprintService.class},
                (proxy, method, args) -> {
                    // Every interface call on this proxy throws, as a dead remote process would.
                    throw new RemoteException("service died");
                }));
        AliFingerprintManager manager = new AliFingerprintManager();
        // Registration must swallow the failure, since an escaping exception would fail the test.
        manager.registeredFingerprintCallback(info("com.example.app"), new RecordingCallBack());
        setAllThenExpectDefaults(manager);
    }
}
