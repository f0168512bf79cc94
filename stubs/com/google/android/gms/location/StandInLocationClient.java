// Stand-in (see LocationServices here): the location client of play-services-location 15.0.1 without the
// Google Play services app. It connects at once and gives the locations of the platform's LocationManager
// (GPS for high accuracy, otherwise the network provider) to the listeners and callbacks the app registers.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Serves the FusedLocationApi and SettingsApi calls of LocationServices from the platform
 * LocationManager. The client reports a successful connection on its looper. Each listener or
 * callback registered through Fused is wrapped in a platform listener and kept in a map, so that
 * removal and disconnect can unregister it. Unlike Play services, no provider here blends location
 * sources.
 */
final class StandInLocationClient implements Api.Client {
    static final Api.ClientKey<StandInLocationClient> KEY = new Api.ClientKey<>();

    static final class Builder extends Api.AbstractClientBuilder<StandInLocationClient, Api.ApiOptions.NoOptions> {
        @Override
        public StandInLocationClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                                 GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
            return new StandInLocationClient(context, looper, callbacks);
        }
    }

    private final LocationManager manager;
    private final Looper looper;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    /** App listener or callback -> the platform listener registered for it. */
    private final Map<Object, android.location.LocationListener> registered = new HashMap<>();
    private boolean connected;

    private StandInLocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
        this.looper = looper;
        this.callbacks = callbacks;
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static StandInLocationClient of(GoogleApiClient client) {
        StandInLocationClient c = client.getClient(KEY);
        if (!c.connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return c;
    }

    private static String provider(LocationRequest request) {
        // Only PRIORITY_HIGH_ACCURACY uses GPS; every other priority, no-power included, turns on
        // the network provider, where Play services blends sources or, for no power, only passes
        // on fixes others asked for.
        return request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    @SuppressWarnings("MissingPermission")
    private PendingResult<Status> request(LocationRequest request, Object key, Looper looper, android.location.LocationListener listener) {
        remove(key);
        registered.put(key, listener);
        // Unlike Play services, which honours them, the request's fastest interval, expiration and
        // number of updates are not applied; only the interval and smallest displacement reach the
        // platform.
        manager.requestLocationUpdates(provider(request), request.getInterval(), request.getSmallestDisplacement(), listener,
                looper != null ? looper : this.looper);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    private PendingResult<Status> remove(Object key) {
        android.location.LocationListener listener = registered.remove(key);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** A platform listener that only forwards the fixes. */
    private abstract static class Forward implements android.location.LocationListener {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    static final class Fused implements FusedLocationProviderApi {
        @Override
        @SuppressWarnings("MissingPermission")
        public Location getLastLocation(GoogleApiClient client) {
            StandInLocationClient c = of(client);
            Location gps = c.manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = c.manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Play services returns the fused provider's last fix; this returns the newer of the
            // two platform fixes, e.g. GPS at 1000 ms and network at 2000 ms gives the network
            // fix.
            return gps == null || network != null && network.getTime() > gps.getTime() ? network : gps;
        }

        @Override
        public LocationAvailability getLocationAvailability(GoogleApiClient client) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            return requestLocationUpdates(client, request, listener, null);
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper) {
            return of(client).request(request, listener, looper, new Forward() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            });
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationCallback callback, Looper looper) {
            return of(client).request(request, callback, looper, new Forward() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            });
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent intent) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            return of(client).remove(listener);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent intent) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback) {
            return of(client).remove(callback);
        }

        @Override
        public PendingResult<Status> setMockMode(GoogleApiClient client, boolean mockMode) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public PendingResult<Status> setMockLocation(GoogleApiClient client, Location location) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public PendingResult<Status> flushLocations(GoogleApiClient client) {
            of(client);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    /** Location settings are met when the GPS or network provider is on; otherwise they cannot be changed from here. */
    static final class Settings implements SettingsApi {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            LocationManager m = of(client).manager;
            boolean gps = m.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = m.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // The settings request is not read, unlike Play services, which checks the location
            // requests it holds; BLE states are always false here.
            Status status = gps || network ? Status.RESULT_SUCCESS : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
            return PendingResults.immediatePendingResult(new LocationSettingsResult(status,
                    new LocationSettingsStates(gps, network, false, m.getProvider(LocationManager.GPS_PROVIDER) != null,
                            m.getProvider(LocationManager.NETWORK_PROVIDER) != null, false)));
        }
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // reported on the client's thread, as a service binding would be
        new Handler(looper).post(() -> callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS));
    }

    @Override
    public void disconnect() {
        for (android.location.LocationListener listener : registered.values()) {
            manager.removeUpdates(listener);
        }
        registered.clear();
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return !connected;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        new Handler(looper).post(() -> {
            connected = true;
            callbacks.onConnected(null);
        });
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public String getEndpointPackageName() {
        return "android";
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }
}
