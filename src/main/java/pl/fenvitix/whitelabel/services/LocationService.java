/*
 * Started service that connects a GoogleApiClient to the fused location provider and requests
 * low-power fixes. For each fix it emits a LocationHolder on the event bus and, 30 seconds later,
 * posts the coordinates to the server if the same session is still active. onCreate injects
 * dependencies and builds the client; onStartCommand connects it, or restarts updates if already
 * connected, and onConnected starts them after a connection. The updateRequested flag decides
 * whether fixes are uploaded or the service stops itself. onDestroy removes updates, disconnects
 * the client and cancels pending uploads.
 */
package pl.fenvitix.whitelabel.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.data.ClearSignal;
import pl.fenvitix.whitelabel.data.LocationHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.RequestPositionUpdate;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class LocationService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Package-visible so LocationInjector can set them. They are filled when onCreate calls
     * component.inject and are used by every callback afterwards.
     */
    TaggedLogger logger;
    EventBus eventBus;
    RetrofitService retrofitService;
    ErrorHandler errorHandler;

    public static final String EXTRA_REQUESTED = "update";

    /**
     * Latched: onStartCommand only ORs into it, so once a start intent sets it true it stays true
     * for this instance. While it is false, the next location fix stops the service.
     */
    private boolean updateRequested;

    private LocationRequest locationRequest;
    private GoogleApiClient apiClient;

    /**
     * Holds each pending upload so onDestroy can cancel them, including ones still waiting out the
     * 30 second delay.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public void onCreate() {
        super.onCreate();
        App.AppComponent component = (App.AppComponent) ServiceLocator.getService(getApplicationContext());
        component.inject(this);
        buildApiClient();
        logger.info(this, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart delivers a null intent, which keeps the current flag.
        if (intent != null) {
            // For example, start(true) followed by start(false) leaves the flag true.
            updateRequested |= intent.getBooleanExtra(EXTRA_REQUESTED, false);
        }
        logger.info(this, "onStartCommand " + updateRequested);
        // When not yet connected, onConnected starts updates once the connection is made; when
        // already connected, updates are restarted at once.
        if (!apiClient.isConnected()) {
            apiClient.connect();
        } else {
            restartLocationUpdates();
        }
        return START_STICKY;
    }

    @Override
    public void onConnected(Bundle bundle) {
        logger.info(this, "onConnected" + bundle);
        restartLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        logger.info(this, "onConnectionSuspended " + cause);
    }

    // Receives each new location from the location provider.
    @Override
    public void onLocationChanged(Location location) {
        logger.info(this, "onLocationChanged " + location.getLatitude() + " " +  location.getLongitude());
        eventBus.emit(new LocationHolder(location));
        // The session token is captured at fix time. The chain stops the service if no update was
        // requested and drops the fix when there is no active session. It then waits 30 seconds
        // and drops the fix again if the token changed or the account became inactive meanwhile.
        // Only then does it post the coordinates.
        subscriptions.add(Observable.just(MintSettings.INSTANCE.getSesionToken())
                .filter(this::stopIfNotRequested)
                .filter(LocationService::hasActiveSession)
                .delay(30L, TimeUnit.SECONDS)
                .filter(LocationService::isSessionCurrent)
                .flatMap(sesion -> sendLocation(location, sesion))
                .onErrorResumeNext((rx.functions.Func1<Throwable, Observable>) this::onLocationError)
                .subscribe((rx.functions.Action1<ResponseStatus>) r -> {
                    logLocationStatus(r);
                }));
    }

    /**
     * Has a side effect: when no update was requested it calls stopSelf and returns false, so the
     * fix is not uploaded.
     */
    private Boolean stopIfNotRequested(String sesion) {
        if (!updateRequested) {
            stopSelf();
        }
        return updateRequested;
    }

    private static Boolean hasActiveSession(String sesion) {
        return sesion != null && MintSettings.INSTANCE.getAccountActive();
    }

    /**
     * Example: if token "t1" was captured at fix time but "t2" is current after the delay, this
     * gives false and the upload is dropped.
     */
    private static Boolean isSessionCurrent(String sesion) {
        return sesion != null &&
                MintSettings.INSTANCE.getAccountActive() &&
                sesion.equals(MintSettings.INSTANCE.getSesionToken());
    }

    private Observable sendLocation(Location location, String sesion) {
        // The request is subscribed on the io scheduler.
        return retrofitService.updateLocation(sesion, new RequestPositionUpdate(location.getLatitude(), location.getLongitude()))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private Observable onLocationError(Throwable throwable) {
        logger.error(this,"location update error", throwable);
        errorHandler.handle(throwable, false);
        // Returns an empty stream so subscribe, which takes only an item action, never receives
        // the error.
        return Observable.empty();
    }

    private void logLocationStatus(ResponseStatus r) {
        logger.info(this, "location update " + r);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.info(this, "onDestroy location service");
        stopLocationUpdates();
        apiClient.disconnect();
        subscriptions.unsubscribe();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        logger.info(this, "onConnectionFailed ");
        // Without a connection no fixes can arrive, so the service stops itself.
        stopSelf();
    }

    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        // 30 minutes (1800000 ms) between requested fixes, but fixes may be delivered as often as
        // every 60000 ms, one minute, when available.
        locationRequest.setInterval(1800000L /* interval of 30 minutes */);
        locationRequest.setFastestInterval(60000L);
        // low power priority
        locationRequest.setPriority(104);
    }

    private void restartLocationUpdates() {
        logger.info(this, "restartLocationUpdate " + locationRequest);
        // Needs either fine or coarse permission. With neither, a ClearSignal is emitted and no
        // updates are requested, though the service keeps running.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                android.support.v4.app.ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            eventBus.emit(new ClearSignal());
            return;
        }

        if (locationRequest == null) {
            createLocationRequest();
        }

        // Removes any current registration of this listener before requesting again with the same
        // request.
        stopLocationUpdates();
        com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    private void stopLocationUpdates() {
        // removeLocationUpdates is called only on a connected client; onDestroy calls this even
        // when the client never connected.
        if (apiClient.isConnected()) {
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    protected synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addApi((com.google.android.gms.common.api.Api) com.google.android.gms.location.LocationServices.API)
                .build();
    }

    public static void start(Context context, boolean immediate) {
        Intent intent = new Intent(context, LocationService.class);
        // Uses plain startService, even on Android O and later.
        intent.putExtra(LocationService.EXTRA_REQUESTED, immediate);
        context.startService(intent);
    }

    public static void stop(Context context) {
        // onDestroy then removes updates, disconnects the client and cancels pending uploads.
        context.stopService(new Intent(context, LocationService.class));
    }
}
