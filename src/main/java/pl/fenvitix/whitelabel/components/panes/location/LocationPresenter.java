/*
 * Runs a location picker pane where the user either uses the device's current position or types a
 * city, and broadcasts the chosen name and coordinates as LocationStatusEvent. Work moves through
 * RxJava subjects: picking current location sends a permission request on the event bus, and a
 * granted result feeds successSubject, which connects the API client, checks location settings and
 * starts LocationService. The same success path fires checkSubject for one fused fix, which goes
 * through serviceLocationSubject into locationSubject and is reverse geocoded to a locality. Typed
 * text is debounced into place autocomplete, and a clicked prediction's place id is resolved to
 * coordinates by a place-details call. Each stage reports progress on stateSubject, whose distinct
 * values are written to the view model and broadcast; scope subscriptions start in onEnterScope,
 * view subscriptions in onLoad.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.location.event.LocationStatusEvent;
import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;
import pl.fenvitix.whitelabel.components.screens.signin.register.events.LocationHighlightEvent;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.data.ClearSignal;
import pl.fenvitix.whitelabel.data.CountedText;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.data.LocationHolder;
import pl.fenvitix.whitelabel.data.PermissionResultEvent;
import pl.fenvitix.whitelabel.data.SelectionState;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.DetailsLocation;
import pl.fenvitix.whitelabel.models.rest.Prediction;
import pl.fenvitix.whitelabel.models.rest.ResponseMapAutocomplete;
import pl.fenvitix.whitelabel.models.rest.ResponseMapPlaceDetails;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ColorStates;
import pl.fenvitix.whitelabel.utils.DrawableFactory;
import pl.fenvitix.rx.gms.ConnectionEvent;
import pl.fenvitix.rx.gms.ConnectionObservables;
import pl.fenvitix.animation.AnimationObservable;

/**
 * The collaborator fields below are not assigned anywhere in this class, so they must be set
 * before onEnterScope, which uses locationModel, eventBus, rxBus and googleApiClient at once, and
 * before onLoad, which needs predictionAdapter and mapsService.
 */
public class LocationPresenter extends LifecycleComponent<LocationView> {
    /**
     * Seeded with the profile colours so the first load styles the view without a setColors call;
     * the BehaviorSubject replays the latest array to each new load. distinctUntilChanged compares
     * int[] by reference, so every array from setColors passes.
     */
    private final rx.subjects.BehaviorSubject<int[]> colorsSubject = rx.subjects.BehaviorSubject.create(new int[]{
            UserProfile.INSTANCE.getAccentColor(),
            UserProfile.INSTANCE.getDarkAccentColor(),
            UserProfile.INSTANCE.getLightBackgroundColor()
    });
    /**
     * Replays the latest value to each load, where it checks the matching radio button. It starts
     * false, onEnterScope seeds it from the model, and every failure path pushes false, which
     * moves the pane back to city input.
     */
    private rx.subjects.BehaviorSubject<Boolean> enabledSubject;
    private final rx.subjects.PublishSubject<String> placeIdSubject;
    private final rx.subjects.PublishSubject<Location> locationSubject;
    private final rx.subjects.PublishSubject<Boolean> successSubject;
    private final rx.subjects.PublishSubject<Location> serviceLocationSubject;
    /**
     * Values used here: 0 after a source toggle, 1 while a lookup runs, 2 once name and
     * coordinates are set, 3 on any failure. Only changes reach applyStep.
     */
    private final rx.subjects.PublishSubject<Integer> stateSubject;
    private final rx.subjects.PublishSubject<String> errorSubject;
    /**
     * Its first emission is skipped before analytics, because RxRadioGroup.checkedChanges emits
     * the initial checked button on subscribe, and onLocationToggle forwards that value here.
     */
    private final rx.subjects.PublishSubject<Boolean> sourceToggleSubject;
    private final rx.subjects.PublishSubject<Boolean> checkSubject;
    /**
     * Set whenever the code moves the pane to city input or writes a name itself. isNotSkipped
     * consumes it with getAndSet, so exactly one debounced text change is kept away from
     * autocomplete.
     */
    private AtomicBoolean skipAutocomplete = new AtomicBoolean(false);

    EventBus eventBus;
    ActivityHolder host;
    com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    AnalyticsTracker analyticsTracker;
    GoogleMapsRetrofitService mapsService;
    EventBus rxBus;
    javax.inject.Provider<ArrayAdapter<Prediction>> predictionAdapter;
    Context context;
    LocationViewModel locationModel;
    List<Prediction> predictions;
    String appTitle;

    LocationPresenter() {
        enabledSubject = rx.subjects.BehaviorSubject.create(false);
        placeIdSubject = rx.subjects.PublishSubject.create();
        locationSubject = rx.subjects.PublishSubject.create();
        successSubject = rx.subjects.PublishSubject.create();
        serviceLocationSubject = rx.subjects.PublishSubject.create();
        stateSubject = rx.subjects.PublishSubject.create();
        errorSubject = rx.subjects.PublishSubject.create();
        sourceToggleSubject = rx.subjects.PublishSubject.create();
        checkSubject = rx.subjects.PublishSubject.create();
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);

        // Pushes the stored source into enabledSubject before any view subscribes, so the radio
        // group starts on the source saved in the model.
        enabledSubject.onNext(locationModel.isCurrentLocation());
        
        // Place-id chain: empty ids are dropped, details are fetched on the io scheduler, and
        // failures or non-OK statuses end with state 3 inside the inner stream. The outer
        // subscription therefore stays alive for later selections.
        addScopeSubscription(placeIdSubject
                .filter(LocationPresenter::isNotEmpty)
                .flatMap(this::fetchPlaceDetails)
                .filter(this::isDetailsOk)
                .subscribe((rx.functions.Action1<? super ResponseMapPlaceDetails>) this::applyPlaceDetails));

        // Runs on the main thread. A signal arriving while the client is disconnected is dropped
        // after connect() starts, and the later connection event sends a new one. A connected
        // signal first fires checkSubject for a single fix, then checks settings; only a true
        // result sets state 1 and starts the service.
        addScopeSubscription(successSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::checkApiClientConnected)
                .doOnNext((rx.functions.Action1<? super Boolean>) this::triggerLocationCheck)
                .flatMap(connected -> requestCurrentLocation(connected)
                        .onErrorResumeNext(this::onLocationRequestError))
                .filter(LocationPresenter::passThrough)
                .doOnNext((rx.functions.Action1<? super Boolean>) this::setStateRequesting)
                .doOnNext((rx.functions.Action1<? super Boolean>) LocationPresenter::ignoreResult)
                .subscribe((rx.functions.Action1<? super Boolean>) this::startLocationService));

        // Two sources count as a permission answer, both keyed by the value 27 also sent with the
        // permission request. A SelectionState grants only when its first selected index is 0, for
        // example {0} gives true while {} or {1, 0} give false.
        addScopeSubscription(rx.Observable.merge(
                eventBus.ofType(SelectionState.class)
                        .filter(LocationPresenter::isIndexMatch)
                        .map(LocationPresenter::isFirstSelected),
                eventBus.ofType(PermissionResultEvent.class)
                        .filter(LocationPresenter::isRequestMatch)
                        .map(LocationPresenter::isGranted))
                .doOnNext((rx.functions.Action1<? super Boolean>) this::logPermissionResult)
                .subscribe((rx.functions.Action1<? super Boolean>) this::handlePermissionResult));

        // Fixes posted by the location service on rxBus go into serviceLocationSubject. The view
        // subscription in onLoad decides whether they are used.
        addScopeSubscription(rxBus.ofType(LocationHolder.class)
                .doOnNext((rx.functions.Action1<? super LocationHolder>) this::logLocationEvent)
                .subscribe((rx.functions.Action1<? super LocationHolder>) this::onServiceLocation));

        // Handles the result of the settings dialog that handleSettingsResponse starts with
        // request code 35. handleResolutionResult lets only RESULT_OK through, and
        // handleSettingsResult then restarts the success chain.
        addScopeSubscription(eventBus.ofType(ActivityResultEvent.class)
                .filter(LocationPresenter::isResolutionRequest)
                .filter(this::handleResolutionResult)
                .subscribe((rx.functions.Action1<? super ActivityResultEvent>) this::handleSettingsResult));

        // Each valid connection event restarts the success chain, which is how a signal dropped
        // while connecting gets retried. An error is replaced by an empty stream, so after it this
        // scope sees no further connection events.
        addScopeSubscription(ConnectionObservables.observeConnection(googleApiClient)
                .filter(this::isConnectionValid)
                .onErrorResumeNext(this::onApiClientError)
                .subscribe((rx.functions.Action1<? super ConnectionEvent>) this::onConnectionEvent));
        
        // distinctUntilChanged keeps repeated states, such as 1 from onQueryChanged followed by 1
        // from onCitySelected, from writing the model and broadcasting twice.
        addScopeSubscription(stateSubject.distinctUntilChanged()
                .subscribe((rx.functions.Action1<? super Integer>) this::applyStep));
    }

    private static Boolean isNotEmpty(String i) {
        return !TextUtils.isEmpty(i);
    }

    private rx.Observable<ResponseMapPlaceDetails> fetchPlaceDetails(final String id) {
        return mapsService.placeDetails(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onDetailsError);
    }

    /**
     * Raw Observable so it fits the typed onErrorResumeNext. Returning empty after state 3 ends
     * only this inner fetch, because an error reaching the flatMap would end the whole place-id
     * subscription.
     */
    private rx.Observable onDetailsError(Throwable throwable) {
        logger.debug(this, "location details error", throwable);
        stateSubject.onNext(3);
        return rx.Observable.empty();
    }

    /**
     * Acts as a filter with side effects: an OK status passes. OVER_QUERY_LIMIT emits a cancel
     * signal and the over-limit message, any other status emits the no-result message and a cancel
     * signal, and both end in state 3.
     */
    private Boolean isDetailsOk(ResponseMapPlaceDetails details) {
        if ("OK".equals(details.getStatus())) {
            return true;
        } else if ("OVER_QUERY_LIMIT".equals(details.getStatus())) {
            eventBus.emit(new CancelSignal());
            eventBus.emit(new ButtonItem(R.string.error_api_overlimit));
            stateSubject.onNext(3);
            return false;
        } else {
            eventBus.emit(new ButtonItem(R.string.error_api_norresult));
            eventBus.emit(new CancelSignal());
            stateSubject.onNext(3);
            return false;
        }
    }

    /**
     * Reads the result's geometry without null checks, which relies on isDetailsOk having passed
     * only OK responses. The name was already set by onCitySelected, so state 2 announces a
     * complete location.
     */
    private void applyPlaceDetails(ResponseMapPlaceDetails details) {
        final DetailsLocation location = details.getResult()
                .getGeometry()
                .getLocation();
        locationModel.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        stateSubject.onNext(2);
    }

    // Starts connecting the API client when it is not connected yet
    private Boolean checkApiClientConnected(Boolean permissionResult) {
        final boolean connected = googleApiClient.isConnected();
        if (!connected) {
            googleApiClient.connect();
        }
        // Returns the state from before connect(), so the first signal after start is always
        // filtered out and the connection event resends it.
        return connected;
    }

    /**
     * checkSubject is a PublishSubject subscribed only in onLoad, so this request is lost when no
     * view is loaded.
     */
    private void triggerLocationCheck(Boolean aBoolean) {
        checkSubject.onNext(true);
    }

    /**
     * The connected flag is always true here because of the preceding filter. Subscribing triggers
     * the settings check.
     */
    private rx.Observable<Boolean> requestCurrentLocation(Boolean connected) {
        return checkLocationSettings(host, googleApiClient);
    }

    /**
     * Covers the error emitted for settings that cannot be changed, and any other failure of the
     * check. The error is swallowed so successSubject keeps working, and current location is
     * switched off.
     */
    private rx.Observable<Boolean> onLocationRequestError(Throwable throwable) {
        logger.debug(this, "location request error", throwable);
        enabledSubject.onNext(false);
        return rx.Observable.empty();
    }

    private void setStateRequesting(Boolean settingsOk) {
        stateSubject.onNext(1);
    }

    private void startLocationService(Boolean settingsOk) {
        LocationService.start(context, false);
    }

    private static Boolean isIndexMatch(final SelectionState w1) {
        // 27 is the same value that requestPermissionIfNeeded and onClearSignal send with
        // CountedText, so only answers to that request are handled.
        return w1.selectedIndex == 27;
    }

    private static Boolean isFirstSelected(final SelectionState w1) {
        // An empty selection array counts as denied rather than failing on the index.
        final int[] c = w1.selectedIndices;
        return c.length != 0 && c[0] == 0;
    }

    private static Boolean isRequestMatch(final PermissionResultEvent x1) {
        return x1.requestCode == 27;
    }

    private static Boolean isGranted(final PermissionResultEvent x1) {
        return x1.grantResult == PackageManager.PERMISSION_GRANTED;
    }

    private void logPermissionResult(Boolean granted) {
        logger.debug(
                this,
                "location " + (granted ? " PERMISSION $$GRANTED$$." : " PERMISSION !!DENIED!!."));
    }

    private void handlePermissionResult(final Boolean result) {
        // When denied, pushing false to enabledSubject checks the city button, which also runs the
        // city path in applySourceState and onLocationToggle.
        if (!result) {
            eventBus.emit(new EnabledHolder(false));
            eventBus.emit(new ButtonItem(R.string.error_some_permission_not_granted));
            enabledSubject.onNext(false);
        } else {
            successSubject.onNext(true);
        }
    }

    private void logLocationEvent(LocationHolder holder) {
        logger.debug(this, "location from service: LocationEvent " + holder.getLocation());
    }

    private void onServiceLocation(LocationHolder holder) {
        // Forwarded even when no view is loaded, where the PublishSubject drops it.
        serviceLocationSubject.onNext(holder.getLocation());
    }

    private static void ignoreResult(Boolean select) {
        
    }

    private static Boolean passThrough(Boolean select) {
        return select;
    }

    private static Boolean isResolutionRequest(final ActivityResultEvent f_) {
        // 35 is the request code that handleSettingsResponse passes to startResolutionForResult.
        return f_.getRequestCode() == 35;
    }

    /**
     * Filter with a side effect: every code other than RESULT_OK, including a cancelled dialog,
     * logs and turns current location off.
     */
    private Boolean handleResolutionResult(final ActivityResultEvent f_) {
        Boolean enabled;
        switch (f_.getResultCode()) {
            case Activity.RESULT_OK:
                enabled = true;
                break;

            default:
                enabled = false;
                logger.debug(this, "location not enable");
                enabledSubject.onNext(false);
        }
        return enabled;
    }

    private void handleSettingsResult(final ActivityResultEvent f_) {
        // The parsed states are only logged. The success chain runs again and re-checks the
        // settings, which should now pass after the user's change.
        final com.google.android.gms.location.LocationSettingsStates states = com.google.android.gms.location.LocationSettingsStates.fromIntent(f_.getData());
        logger.debug(this, "location result " + states);
       
        successSubject.onNext(true);
    }

    private Boolean isConnectionValid(ConnectionEvent b_) {
        // Any nonzero cause counts as failure: the recognition error is shown, current location is
        // turned off and the event is dropped.
        if (b_.cause != 0) {
            eventBus.emit(new ButtonItem(R.string.error_location_recognition));
            enabledSubject.onNext(false);
            return false;
        }
        return true;
    }

    private rx.Observable onApiClientError(Throwable e1) {
        logger.error(this, "Google Api Client error");
        // The connection stream then completes empty, ending that subscription for the rest of the
        // scope.
        return rx.Observable.empty();
    }

    private void onConnectionEvent(ConnectionEvent b_) {
        logger.debug(this, "location callbackevent1 " + b_.cause + " " + b_.bundle);

        successSubject.onNext(true);
    }

    private void applyStep(Integer select) {
        // The model is updated first, so the broadcast event carries this state together with the
        // name and coordinates already stored.
        locationModel.setState(select);
        eventBus.emit(new LocationStatusEvent(select, locationModel.isCurrentLocation()
                , locationModel.getLocationName()
                , locationModel.getLatLng()));
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        LocationView view = getView();
        Context context = view.getContext();
        // Binds the view to the same model that every stream writes, and installs a fresh adapter
        // from the provider for the city dropdown.
        view.binding.setModel(locationModel);
        ArrayAdapter<Prediction> adapter = predictionAdapter.get();
        view.binding.cityInput.setAdapter(adapter);

        // A clear signal resets the pane to current location and asks again for the fine-location
        // permission under request code 27.
        addLoadSubscription(eventBus.ofType(ClearSignal.class)
                .subscribe((rx.functions.Action1<? super ClearSignal>) this::onClearSignal));
        
        addLoadSubscription(errorSubject
                .subscribe((rx.functions.Action1<? super String>) b1 -> showError(view, b1)));
        
        // enabledSubject is fed from several streams and threads, so the radio change is moved to
        // the main thread before it touches the view.
        addLoadSubscription(enabledSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<? super Boolean>) b1 -> toggleSourceSelection(view, b1)));

        // Each checked button is mapped to true for current location. applySourceState resets the
        // pane for either choice, and the filter lets only current location go on to the
        // permission request.
        addLoadSubscription(com.jakewharton.rxbinding.widget.RxRadioGroup.checkedChanges(view.binding.locationSourceGroup)
                .map(integer -> isCurrentLocationChecked(view, integer))
                .doOnNext((rx.functions.Action1<? super Boolean>) b1 -> applySourceState(adapter, b1))
                .filter(this::onLocationToggle)
                .subscribe((rx.functions.Action1<? super Boolean>) this::requestPermissionIfNeeded));

        addLoadSubscription(sourceToggleSubject
                .skip(1)
                .subscribe((rx.functions.Action1<? super Boolean>) this::trackLocationSource));

        // Each highlight event pulses the source group. The flatMap keeps every animation
        // subscribed while it runs.
        addLoadSubscription(rxBus.ofType(LocationHighlightEvent.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(a_ -> startPulse(context, view, a_))
                .subscribe());

        // Text is debounced by 300 ms. The skip filter runs first so the flag is consumed even
        // when autocomplete is disabled. The adapter is cleared on the main thread for every
        // response, including failures, before the status filter decides whether to add
        // predictions.
        addLoadSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChanges(view.binding.cityInput)
                        .debounce(300L, TimeUnit.MILLISECONDS)
                        .filter(this::isNotSkipped)
                        .filter(this::canAutocomplete)
                        .doOnNext((rx.functions.Action1<? super CharSequence>) this::onQueryChanged)
                        .flatMap(this::fetchAutocomplete)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext((rx.functions.Action1<? super ResponseMapAutocomplete>) b1 -> clearPredictions(adapter, b1))
                        .filter(this::isAutocompleteOk)
                        .subscribe((rx.functions.Action1<? super ResponseMapAutocomplete>) b1 -> populatePredictions(adapter, b1))
        );

        // A click always emits a cancel signal. Only while city input is enabled is the clicked
        // prediction applied.
        addLoadSubscription(com.jakewharton.rxbinding.widget.RxAutoCompleteTextView.itemClickEvents(view.binding.cityInput)
                .doOnNext((rx.functions.Action1<? super com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>) this::onCitySelectionCleared)
                .filter(this::canSelectCity)
                .doOnNext((rx.functions.Action1<? super com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>) LocationPresenter::onEmptyEvent)
                .subscribe((rx.functions.Action1<? super com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>) a_ -> onCitySelected(view, context, a_)));
        
        // Location does not override equals, so distinctUntilChanged drops only the same instance
        // sent twice. Geocoding runs on the io scheduler, and validation and view updates return
        // to the main thread.
        addLoadSubscription(locationSubject.distinctUntilChanged()
                .doOnNext((rx.functions.Action1<? super Location>) this::logCityLocation)
                .filter(LocationPresenter::isLocationPresent)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(location -> reverseGeocode(context, location))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(select -> validateLocality(context, select))
                .subscribe((rx.functions.Action1<? super String>) b1 -> onLocationNameSelected(view, context, b1)));

        addLoadSubscription(colorsSubject.distinctUntilChanged()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(LocationPresenter::isColorsValid)
                        .subscribe((rx.functions.Action1<? super int[]>) colors -> applyColors(view, context, colors))
        );

        // Fixes reach reverse geocoding only while the model is in current-location mode, so a
        // late fix after switching to city input is ignored.
        addLoadSubscription(serviceLocationSubject.distinctUntilChanged()
                .doOnNext((rx.functions.Action1<? super Location>) this::logServiceLocation)
                .filter(this::isLocationReady)
                .subscribe((rx.functions.Action1<? super Location>) locationSubject::onNext));

        // Each check request subscribes to a new single-update request. Its errors are swallowed
        // inside flatMap so later checks still run.
        addLoadSubscription(checkSubject
                        .flatMap(select -> requestLastLocation(select)
                                .onErrorResumeNext(this::onNoLocation))
                        .subscribe((rx.functions.Action1<? super Location>) this::publishLocation)
        );
        
    }

    private void onClearSignal(ClearSignal k1) {
        // Sets the model directly; the radio group follows only through the model binding, not
        // through enabledSubject.
        locationModel.setCurrentLocation(true);
        eventBus.emit(new CountedText("android.permission.ACCESS_FINE_LOCATION", 27));
    }

    private static void showError(LocationView view, String message) {
        view.binding.cityInput.setError(message);
    }

    private static void toggleSourceSelection(LocationView view, Boolean enabled) {
        // check() fires RxRadioGroup.checkedChanges, so pushing a value here runs the full toggle
        // chain as if the user had tapped the button.
        view.binding.locationSourceGroup.check((enabled ? view.binding.currentLocationButton : view.binding.cityButton).getId());
    }

    private static Boolean isCurrentLocationChecked(LocationView view, Integer integer) {
        return integer == view.binding.currentLocationButton.getId();
    }

    /**
     * isEnabled on the model means city input is active; canAutocomplete and canSelectCity read
     * it. The old predictions are cleared and state 0 resets the status before a new lookup.
     */
    private void applySourceState(ArrayAdapter<Prediction> adapter, Boolean current) {
        locationModel.setEnabled(!current);
        adapter.clear();
        locationModel.setCurrentLocation(current);
        stateSubject.onNext(0);
    }

    private Boolean onLocationToggle(Boolean current) {
        // Switching to city input sets the skip flag, and announces state 2 when
        // applyPendingLocation reports that a location stored by setLocation was applied.
        // Switching to current location clears the stored location before a new fix arrives.
        if (!current) {
            skipAutocomplete.set(true);
            if (locationModel.applyPendingLocation()) {
                stateSubject.onNext(2);
            }
        } else {
            locationModel.clearLocation();
        }

        sourceToggleSubject.onNext(current);

        return current;
    }

    private void requestPermissionIfNeeded(Boolean current) {
        // From API 23 the permission is requested at runtime through the bus, and the answer
        // returns as a PermissionResultEvent or SelectionState keyed by 27. Older versions go
        // straight to the success chain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            logger.debug(this, "RequestCheckPermissionEvent send");
            eventBus.emit(new CountedText("android.permission.ACCESS_FINE_LOCATION", 27));
        } else {
            successSubject.onNext(true);
        }
    }

    private void trackLocationSource(Boolean current) {
        // The event label depends on the chosen source, and the app title and application id are
        // attached to every event.
        analyticsTracker.trackEvent(
                current ? "Klik w Twoja Lokalizacja" : "Wype\u0142nienie miasta",
                appTitle,
                MintSettings.INSTANCE.getApplicationId()
        );
    }

    private static rx.Observable startPulse(Context context, LocationView view, LocationHighlightEvent a_) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pulse);
        // A repeat count of 5 plays the pulse six times in total, since the first run is not
        // counted.
        animation.setRepeatCount(5);
        return AnimationObservable.fromStartAnimation(animation, view.binding.locationSourceGroup);
    }

    private Boolean isNotSkipped(CharSequence sequence) {
        // getAndSet clears the flag while it is read, so only one text change after it was set is
        // dropped.
        return !skipAutocomplete.getAndSet(false);
    }

    private Boolean canAutocomplete(CharSequence sequence) {
        // Empty text, for example after the field is cleared, sends no request and leaves the
        // state unchanged.
        return locationModel.isEnabled()
                && !TextUtils.isEmpty(sequence);
    }

    private void onQueryChanged(CharSequence sequence) {
        // State 1 is announced before the request is sent, so the status shows a lookup in
        // progress.
        stateSubject.onNext(1);
    }

    private rx.Observable<ResponseMapAutocomplete> fetchAutocomplete(CharSequence sequence) {
        // The request runs on the io scheduler, and failures are turned into an empty stream so
        // the text subscription survives them.
        return mapsService.placeAutocomplete(sequence.toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onAutocompleteError);
    }

    /**
     * A network failure disables the action button, sets state 3 and ends only this inner request.
     */
    private rx.Observable onAutocompleteError(Throwable throwable) {
        logger.debug(this, "cities error", throwable);
        eventBus.emit(new EnabledHolder(false));
        stateSubject.onNext(3);
        return rx.Observable.empty();
    }

    private void clearPredictions(
            ArrayAdapter<Prediction> adapter,
            ResponseMapAutocomplete select) {
        // Runs for every response, so the button is disabled and stale predictions removed even
        // when the status then fails.
        eventBus.emit(new EnabledHolder(false));
        adapter.clear();
    }
    
    /**
     * OVER_QUERY_LIMIT emits a cancel signal and the over-limit message. Any other non-OK status
     * emits the no-result message and a cancel signal. Both set state 3.
     */
    private Boolean isAutocompleteOk(ResponseMapAutocomplete select) {
        if ("OK".equals(select.getStatus())) {
            return true;
        } else if ("OVER_QUERY_LIMIT".equals(select.getStatus())) {
            eventBus.emit(new CancelSignal());
            eventBus.emit(new ButtonItem(R.string.error_api_overlimit));
            stateSubject.onNext(3);
            return false;
        } else {
            eventBus.emit(new ButtonItem(R.string.error_api_norresult));
            eventBus.emit(new CancelSignal());
            stateSubject.onNext(3);
            return false;
        }
    }

    private static void populatePredictions(ArrayAdapter<Prediction> adapter,
            ResponseMapAutocomplete select) {
        // The status is checked again here, and predictions are added in response order.
        if ("OK".equals(select.getStatus())) {
            for (final Prediction prediction : select.getPredictions()) {
                adapter.add(prediction);
            }
        }
    }

    private static void onEmptyEvent(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent a) {
        
    }

    private void onCitySelectionCleared(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent a_) {
        eventBus.emit(new CancelSignal());
    }

    private Boolean canSelectCity(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent a_) {
        return locationModel.isEnabled();
    }

    private void onCitySelected(LocationView view, Context context, com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent a_) {
        // The adapter holds Prediction items, so the clicked row is cast back to its Prediction.
        final Prediction itemAtPosition = (Prediction) ((AdapterView) a_.view())
                .getItemAtPosition(a_.position());
        logger.debug(this, "location selected : " + a_.position() + "  " + a_.id() + " " + itemAtPosition);
        // The name written into the model changes the bound text, and the flag keeps that change
        // from starting another autocomplete. State 1 then lasts until the details call sets state
        // 2 or 3.
        skipAutocomplete.set(true);
        
        locationModel.setLocationName(itemAtPosition.getDesciption());
        view.binding.cityInputLayout.setHint(context.getString(R.string.location_custom_hint_found));
        stateSubject.onNext(1);

        placeIdSubject.onNext(itemAtPosition.getPlaceId());
    }
    
    private void logCityLocation(Location location) {
        logger.debug(this, "city => location: "
                + location.getLatitude() + " "
                + location.getLongitude());
    }

    private static Boolean isLocationPresent(Location location) {
        return location != null;
    }

    private String reverseGeocode(Context context, Location location) {
        // Runs on the io scheduler. Coordinates are stored before geocoding, so they remain in the
        // model even when no locality is found.
        stateSubject.onNext(1);
        locationModel.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            // At most one address is requested. An IOException returns null, no address returns an
            // empty string, and a found address returns its locality, which may itself be null.
            addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e1) {
            logger.debug(this, "error", e1);
            return null;
        }
        
        String select = "";
        if (addresses != null && addresses.size() > 0) {
            select = addresses.get(0)
                    .getLocality();
            logger.debug(this, "location recognition: " + select);
        }
        
        return select;
    }

    private Boolean validateLocality(Context context, String select) {
        // Null and empty both fail. Each failure sets state 3 and shows the recognition error
        // instead of a name.
        final boolean empty = TextUtils.isEmpty(select);
        if (empty) {
            stateSubject.onNext(3);
            eventBus.emit(new ButtonItem(context
                    .getString(R.string.error_location_recognition)));
        }
        
        return !empty;
    }

    private void onLocationNameSelected(LocationView view, Context context, String select) {
        // The name written into the model changes the input text, and the skip flag keeps that
        // from starting autocomplete. State 2 follows because the coordinates were stored during
        // geocoding.
        skipAutocomplete.set(true);
        locationModel.setLocationName(select);
        view.binding.cityInputLayout.setHint(context.getString(R.string.location_current_hint_found));
        stateSubject.onNext(2);
    }

    private static Boolean isColorsValid(int[] is) {
        // The array must hold exactly three entries in the order accent, dark accent, light
        // background, matching setColors and the seed value.
        return is != null && is.length == 3;
    }

    private static void applyColors(LocationView view, Context context, int[] colors) {
        final int accent = colors[0];
        final int darkAccent = colors[1];
        final int lightBackground = colors[2];

        // A threshold of 1 opens the prediction dropdown after the first typed character.
        view.binding.cityInput.setThreshold(1);
        view.binding.cityInput.setTextColor(darkAccent);
        view.binding.cityInput.setHighlightColor(lightBackground);
        // The same three-colour state list is used for the hint and both source buttons, so they
        // change colour in the same way.
        view.binding.cityInputLayout.setDefaultHintTextColor(
                ColorStates.createColorStateList(darkAccent, lightBackground, accent));
        android.support.v4.graphics.drawable.DrawableCompat.setTint(
                view.binding.cityInput.getBackground(), darkAccent);

        final float dimension = context.getResources().getDimension(R.dimen.button_corner_radius);
        final int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.stroke_width);
        final int background = android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent);
        // The group gets a stroked background in the accent colour, and each button a rounded one
        // that fills with accent in its selected state.
        view.binding.locationSourceGroup.setBackground(DrawableFactory.createStrokedStateDrawable(dimension,
                strokeWidth,
                background,
                accent,
                background,
                accent));
        view.binding.cityButton.setBackground(DrawableFactory.createRoundedStateDrawable(dimension,
                background,
                accent));
        view.binding.currentLocationButton.setBackground(DrawableFactory.createRoundedStateDrawable(dimension,
                background,
                accent));
        view.binding.cityButton.setTextColor(ColorStates.createColorStateList(darkAccent, lightBackground, accent));
        view.binding.currentLocationButton.setTextColor(ColorStates.createColorStateList(darkAccent, lightBackground, accent));
    }

    private void logServiceLocation(Location location) {
        logger.debug(this, "location from service" );
    }

    private Boolean isLocationReady(Location location) {
        // The fix itself is not inspected; only the current mode decides whether it is used.
        return locationModel.isCurrentLocation();
    }

    private rx.Observable<Location> requestLastLocation(Boolean select) {
        // Subscribes to one fresh fused update; it does not read a cached last location.
        return getLastLocation(host, googleApiClient);
    }

    private rx.Observable onNoLocation(Throwable throwable) {
        // Missing permission or a failed request status ends here, and no location is published.
        logger.debug(this, "no location", throwable);
        return rx.Observable.empty();
    }

    private void publishLocation(Location location) {
        logger.debug(this, "get location success: " + location);
        // Routes the fix through the same mode check as fixes from the service.
        serviceLocationSubject.onNext(location);
    }

    public void setColors(int accent, int darkAccent, int lightBackground) {
        // Each call creates a new array, so the reference comparison in distinctUntilChanged
        // always lets it through.
        colorsSubject.onNext(new int[]{accent, darkAccent, lightBackground});
    }

    public void publishError(String message) {
        // Shown as the input's error only while a view is loaded; earlier messages are lost
        // because this is a PublishSubject.
        errorSubject.onNext(message);
    }

    public void setLocation(boolean current, String name, Double latitude, Double longitude) {
        locationModel.setCurrentLocation(current);
        // The values are only stored as pending. onLocationToggle applies them when the pane
        // switches to city input.
        locationModel.setPendingLocation(name, latitude, longitude);
    }

    /**
     * Same as publishError and setLocation; the profile edit presenter calls them under these
     * names.
     */
    public void showError(String message) {
        publishError(message);
    }

    public void updateLocation(boolean current, String name, Double latitude, Double longitude) {
        setLocation(current, name, latitude, longitude);
    }

    static rx.Observable<Location> getLastLocation(final ActivityHolder activityHolder,
                                            final com.google.android.gms.common.api.GoogleApiClient apiClient) {
        // Each subscription starts its own single-update request when it is subscribed.
        return rx.Observable.create((rx.Observable.OnSubscribe<Location>) subscriber -> {
            requestSingleUpdate(activityHolder, apiClient, subscriber);
        });
    }
    
    private static void requestSingleUpdate(
            final ActivityHolder activityHolder,
            final com.google.android.gms.common.api.GoogleApiClient apiClient,
            final rx.Subscriber subscriber) {
        final LocationRequest locationRequest = LocationRequest.create();
        // Asks for exactly one update, with a 10 s interval and a 5 s fastest interval, so the
        // listener runs once.
        locationRequest.setPriority(100);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setInterval(10000L);
        locationRequest.setNumUpdates(1);
        
        // The request status is checked separately from the fix, so a failed request ends the
        // subscriber with an error instead of leaving it waiting.
        final com.google.android.gms.common.api.ResultCallback<Status> k1 = status -> onStatusError(subscriber, status);
        
        if (!subscriber.isUnsubscribed()) {
            // Either fine or coarse permission is enough. Without both, the subscriber fails
            // before any request is made.
            if (android.support.v4.app.ActivityCompat.checkSelfPermission(activityHolder.getActivityRef(),
                    "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                    android.support.v4.app.ActivityCompat.checkSelfPermission(activityHolder.getActivityRef(),
                            "android.permission.ACCESS_COARSE_LOCATION") !=
                            PackageManager.PERMISSION_GRANTED) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(new Throwable("Request location updates not permitted"));
                }
                return;
            }
            
            final com.google.android.gms.location.LocationListener requestLastLocationListener = new com.google.android.gms.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The listener removes itself on its first fix, then emits and completes
                    // unless already unsubscribed.
                    com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(location);
                        subscriber.onCompleted();
                    }
                }
            };
            // Unsubscribing before a fix removes the listener, but only while the client is
            // connected, since removing updates needs a connected client.
            subscriber.add(rx.subscriptions.Subscriptions.create(() -> {
                if (apiClient.isConnected()) {
                    com.google.android.gms.location.LocationServices.FusedLocationApi
                            .removeLocationUpdates(apiClient, requestLastLocationListener);
                }
            }));
            com.google.android.gms.location.LocationServices.FusedLocationApi
                    .requestLocationUpdates(apiClient, locationRequest, requestLastLocationListener)
                    .setResultCallback(k1);
        }
    }
    
    private static void onStatusError(rx.Subscriber subscriber, Status status) {
        // A nonzero status code counts as failure, and nothing is emitted after unsubscription.
        if (status.getStatusCode() != 0 && !subscriber.isUnsubscribed()) {
            subscriber.onError(new Throwable("Request location updates not SUCCESS " + status));
        }
    }
    
    static rx.Observable<Boolean> checkLocationSettings(
            final ActivityHolder activityHolder,
            final com.google.android.gms.common.api.GoogleApiClient apiClient) {
        // Each subscription runs one settings check, and the result arrives through a result
        // callback.
        return rx.Observable.create((rx.Observable.OnSubscribe<Boolean>) subscriber ->
                checkSettings(activityHolder, apiClient, subscriber));
    }
    
    private static void checkSettings(
            final ActivityHolder activityHolder,
            final com.google.android.gms.common.api.GoogleApiClient apiClient,
            final rx.Subscriber subscriber) {
        
        
        final com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult> k1 = result
                -> handleSettingsResponse(subscriber, activityHolder, result);
        if (!subscriber.isUnsubscribed()) {
            final LocationRequest locationRequest = LocationRequest.create();
            // The request added to the settings check asks for one update at the same priority as
            // requestSingleUpdate.
            locationRequest.setPriority(100);
            locationRequest.setNumUpdates(1);
            
            final com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            
            builder.setAlwaysShow(true);
            com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build())
                    .setResultCallback(k1);
        }
    }
    
    private static void handleSettingsResponse(rx.Subscriber subscriber, ActivityHolder activityHolder, com.google.android.gms.location.LocationSettingsResult result) {
        final Status status = result.getStatus();
        final com.google.android.gms.location.LocationSettingsStates state = result.getLocationSettingsStates();
        Log.d(LocationPresenter.class.getSimpleName(), "status location " + state + " "
                + status.getStatusCode());
        // 0 emits true. 6 starts the resolution dialog under request code 35 and completes without
        // a value, so the success chain waits for the ActivityResultEvent handler. 8502 fails with
        // an error that onLocationRequestError handles. 16 emits false, which passThrough drops.
        // Any other code emits nothing and does not terminate.
        switch (status.getStatusCode()) {
            case 0:
                subscriber.onNext(true);
                subscriber.onCompleted();
                break;
            case 6:
                try {
                    status.startResolutionForResult(activityHolder.getActivityRef(), 35);
                } catch (IntentSender.SendIntentException e1) {
                    // Ignore the error.
                }
                // Completes even when the dialog fails to start, so the success chain simply gets
                // no value from this check.
                subscriber.onCompleted();
                break;
            case 8502:
                subscriber.onError(new Exception("UNAVAILABLE"));
                break;
            case 16:
                subscriber.onNext(false);
                subscriber.onCompleted();
                break;
        }
    }
}
