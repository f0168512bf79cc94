/*
 * Exercises LocationService against the local backend: the service requests network-provider
 * updates, posts each position on the app's event bus as a LocationHolder, and uploads it to the
 * signed-in profile after a delay. RxJava's computation scheduler is swapped for a TestScheduler,
 * so that delay passes only when the test advances the clock. The profile's latitude, read back
 * from the server, shows whether an upload happened. tearDown removes the scheduler hook and stops
 * the backend.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.data.ClearSignal;
import pl.fenvitix.whitelabel.data.LocationHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.services.LocationService;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** LocationService gets positions through its location client, emits them and uploads them 30 s later. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Takes the place of the computation scheduler once the hook is set; its time moves only
     * through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        // Without this reset the hook would leave later tests on a clock that never moves.
        RxJavaHooks.reset();
        Backend.stop();
    }

    private LocationManager locations() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private void fix(double lat, double lon) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locations()).simulateLocation(location);
    }

    private List<?> requests() {
        return shadowOf(locations()).getLocationRequests(LocationManager.NETWORK_PROVIDER);
    }

    /** Starts LocationService as Android would, with the intent the app sends. */
    private org.robolectric.android.controller.ServiceController<LocationService> startService() {
        // Queues the service start the way the app does; the shadow only records the intent, so
        // the intent is looked up and run by hand below.
        LocationService.start(app, true);
        Intent intent = shadowOf(app).getNextStartedService();
        // Other started services may come first in the queue, and they are skipped.
        while (!String.valueOf(intent.getComponent()).contains(LocationService.class.getName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        return Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
    }

    private static Double realLatitude() {
        // Reads the latitude the server currently holds for the signed-in profile, blocking until
        // the profile arrives.
        return MenuTest.api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getRealLatitude();
    }

    @Test
    public void positionsAreEmittedAndUploadedHalfAMinuteLaterOnlyWhileTheAccountIsActive() throws Exception {
        AppRun.signIn("TOMEK", "tomek-haslo");
        // The latitude before any upload; it must stay on the server until the delay has fully
        // passed.
        Double seeded = realLatitude();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        List<LocationHolder> held = new CopyOnWriteArrayList<>();
        ((App.AppComponent) ServiceLocator.getService(app)).eventBus().observe(LocationHolder.class).subscribe(held::add);

        org.robolectric.android.controller.ServiceController<LocationService> service = startService();
        // the service asks for updates once its location client is connected
        assertTrue(AppRun.runUntil(() -> !requests().isEmpty(), 3000));
        fix(54.35, 18.65);
        assertTrue(AppRun.runUntil(() -> held.size() == 1, 2000));
        assertEquals(54.35, held.get(0).getLocation().getLatitude(), 1e-9);
        // 29 seconds is still short of the 30-second delay, so after half a second of running the
        // server must still hold the earlier latitude.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        AppRun.runUntil(() -> false, 500);
        assertEquals(seeded, realLatitude());
        // The thirtieth second completes the delay, and the upload of 54.35 must then reach the
        // server.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(AppRun.runUntil(() -> Double.valueOf(54.35).equals(realLatitude()), 5000));

        // With the account marked inactive, positions are still emitted below but must no longer
        // be uploaded.
        MintSettings.INSTANCE.setAccountActive(false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(30)); // the request's interval
        // This second position becomes held entry two, yet 31 seconds later the server must still
        // have 54.35.
        fix(50.06, 19.94);
        assertTrue(AppRun.runUntil(() -> held.size() == 2, 2000));
        clock.advanceTimeBy(31, TimeUnit.SECONDS);
        AppRun.runUntil(() -> false, 1000);
        assertEquals(Double.valueOf(54.35), realLatitude());

        service.destroy();
        // Destroying the service must remove its network-provider request.
        assertTrue(requests().isEmpty());
    }

    @Test
    public void withoutALocationPermissionNoUpdatesAreRequested() throws Exception {
        AppRun.signIn("KASIA", "kasia-haslo");
        // No location permission is granted in this test, so the service is expected to post one
        // ClearSignal instead of asking for updates.
        List<ClearSignal> cleared = new CopyOnWriteArrayList<>();
        ((App.AppComponent) ServiceLocator.getService(app)).eventBus().observe(ClearSignal.class).subscribe(cleared::add);
        startService();
        assertTrue(AppRun.runUntil(() -> cleared.size() == 1, 3000));
        assertTrue(requests().isEmpty());
    }
}
