/*
 * Drives the location pane of the signed-in main screen under Robolectric, with the geocoder
 * replaced by DeviceGeocoder so that simulated positions resolve to fixed towns. Each test clicks
 * the pane's current-location button and then plays the platform's part by hand: the permission
 * answer, provider states, simulated positions and the start of LocationService. The checks read
 * the pane's binding, either the town written into its city input or which of its two mode buttons
 * is checked. Every test starts the local backend, and tearDown stops it.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.components.panes.location.LocationView;
import pl.fenvitix.whitelabel.databinding.LocationBindingBase;
import pl.fenvitix.whitelabel.services.LocationService;

/** The location pane's current position, asked with the permission, located and named by the device's geocoder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationPaneTest.DeviceGeocoder.class)
public class LocationPaneTest {

    /** The device's geocoding service: names the town the position lies in (two towns are enough here). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Reports a geocoder as available, so the app can go on to ask it for addresses.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // A point names a town when both coordinates lie within 0.03 degrees of that town's
            // centre. For example, 54.4418, 18.5601 is off by 0.0018 and 0.0001 from the first
            // centre and gives Sopot, and 54.5189, 18.5305 is off by 0.0011 and 0.0005 from the
            // second and gives Gdynia.
            String town = Math.abs(lat - 54.44) < 0.03 && Math.abs(lon - 18.56) < 0.03 ? "Sopot"
                    : Math.abs(lat - 54.52) < 0.03 && Math.abs(lon - 18.53) < 0.03 ? "Gdynia" : null;
            if (town == null) {
                // Any point farther off yields no address at all, rather than an address with an
                // empty locality.
                return Collections.emptyList();
            }
            // Only the locality is set, so that is the one field the pane can take the town's name
            // from.
            Address address = new Address(Locale.getDefault());
            address.setLocality(town);
            return Collections.singletonList(address);
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theCurrentPositionIsAskedForAndShownAsItsTown() throws Exception {
        AppRun.startBackend();
        MainActivity main = RegisterTest.signInScreen();
        LocationBindingBase pane = DataBindingUtil.getBinding(RegisterTest.find(main.getWindow().getDecorView(), LocationView.class));
        ShadowActivity shadow = shadowOf(main);
        pane.currentLocationButton.performClick();
        // The click leads to a permission request that may arrive later, so the test polls for up
        // to two seconds before reading its request code and permission.
        assertTrue(AppRun.runUntil(() -> shadow.getLastRequestedPermission() != null, 2000));
        assertEquals(27, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // The grant is recorded on the application as well as delivered below, so any later
        // permission check agrees with the answer the activity receives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(27, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Positions reach the pane only once a GPS listener is registered, so the test waits for
        // that request first.
        assertTrue(AppRun.runUntil(() -> !shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty(), 3000));

        fix(manager, LocationManager.GPS_PROVIDER, 54.4418, 18.5601);
        assertTrue(AppRun.runUntil(() -> "Sopot".equals(pane.cityInput.getText().toString()), 3000));

        // the settings check passed and LocationService was started: run it as Android would; its next fix renames the pane
        android.content.Intent started;
        // The started-service queue can hold other services ahead of LocationService, so entries
        // are taken until its intent turns up.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!String.valueOf(started.getComponent()).contains(LocationService.class.getName()));
        // Robolectric does not run started services by itself, so the service is built from that
        // intent, created and given one start command with flags 0 and start id 1.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        // Unlike the pane's own request, the service listens on the network provider, and that is
        // where the second position has to be sent.
        assertTrue(AppRun.runUntil(() -> !shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty(), 3000));
        fix(manager, LocationManager.NETWORK_PROVIDER, 54.5189, 18.5305);
        assertTrue(AppRun.runUntil(() -> "Gdynia".equals(pane.cityInput.getText().toString()), 3000));
    }

    @Test
    public void aRefusedPermissionTurnsThePaneBackToCityMode() throws Exception {
        AppRun.startBackend();
        MainActivity main = RegisterTest.signInScreen();
        LocationBindingBase pane = DataBindingUtil.getBinding(RegisterTest.find(main.getWindow().getDecorView(), LocationView.class));
        pane.currentLocationButton.performClick();
        assertTrue(AppRun.runUntil(() -> shadowOf(main).getLastRequestedPermission() != null, 2000));
        main.onRequestPermissionsResult(27, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        // After a denial the city button must end up checked and the current-location button
        // unchecked.
        assertTrue(AppRun.runUntil(() -> pane.cityButton.isChecked() && !pane.currentLocationButton.isChecked(), 3000));
    }

    /** With location off on the device the pane falls back to city mode; once it is on, the next try locates again. */
    @Test
    public void aTryWithLocationOffDoesNotStopALaterOne() throws Exception {
        AppRun.startBackend();
        MainActivity main = RegisterTest.signInScreen();
        LocationBindingBase pane = DataBindingUtil.getBinding(RegisterTest.find(main.getWindow().getDecorView(), LocationView.class));
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the location settings check made by the click cannot pass even
        // though the permission is granted.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        pane.currentLocationButton.performClick();
        // The condition never holds, so this only lets the app run for a second before the mode is
        // checked.
        AppRun.runUntil(() -> false, 1000);
        assertTrue(pane.cityButton.isChecked());
        // Empties the started-service queue, so the check at the end sees only services started by
        // the second click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }

        // Turning on GPS alone is enough for the second click to start LocationService.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        pane.currentLocationButton.performClick();
        assertTrue(AppRun.runUntil(() -> {
            android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return started != null && String.valueOf(started.getComponent()).contains(LocationService.class.getName());
        }, 3000));
    }

    /**
     * Builds a location from the provider and coordinates and hands it to the LocationManager
     * shadow, which passes it to the listeners registered for that provider.
     */
    private static void fix(LocationManager manager, String provider, double lat, double lon) {
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Wall-clock and elapsed-realtime stamps are both set to now, so the location reads as a
        // current one rather than one from time zero.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }
}
