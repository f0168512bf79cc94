package pl.fenvitix.whitelabel.components.screens.map2;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jakewharton.rxbinding.view.RxView;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.map.MapData;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.FavouriteStatusEvent;
import pl.fenvitix.whitelabel.components.screens.map2.state.ToggleState;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 * Presenter of the map screen: shows the user's position (MapData, filled by MapActivity from its
 * intent) with a marker. Close finishes the activity, chat finishes it with RESULT_OK (the profile
 * then opens the conversation), and the friends button adds the user to or removes the user from
 * the favourites.
 */
public class Map2Component extends LifecycleComponent<Map2View> {

    /**
     * Street-level zoom used to centre the map on the user.
     */
    private static final float USER_ZOOM = 15f;

    // Fields are set by Map2Factory through Map2Injector.
    EventBus sessionRepo;
    EventBus configRepo;
    ActivityHolder activityHost;
    MapData mapController;
    RetrofitService retrofit;
    ErrorHandler appConfig;
    rx.subjects.BehaviorSubject<UserInfo> userInfoSubject;
    ApiService preferences;
    AnalyticsTracker logger;
    ToggleState menuState;

    Map2Component() {
    }

    @Override
    protected void onLoad(Bundle savedViewState) {
        super.onLoad(savedViewState);
        Map2View view = getView();

        // The friends button shows the current favourite state.
        menuState.enabled.set(mapController.isFavourite());
        view.binding.setViewModel(menuState);
        view.binding.titleText.setText(mapController.getUserNick());
        view.binding.subtitleText.setText(mapController.getUserCity());

        view.binding.mapView.onCreate(savedViewState);
        view.binding.mapView.onResume();
        view.binding.mapView.getMapAsync(this::showUser);
        addLoadSubscription(rx.subscriptions.Subscriptions.create(() -> {
            view.binding.mapView.onPause();
            view.binding.mapView.onDestroy();
        }));

        addLoadSubscription(RxView.clicks(view.binding.closeButton)
                .subscribe(v -> finish(Activity.RESULT_CANCELED)));
        addLoadSubscription(RxView.clicks(view.binding.chatButton)
                .subscribe(v -> finish(Activity.RESULT_OK)));
        addLoadSubscription(RxView.clicks(view.binding.friendsButton)
                .concatMap(v -> toggleFavourite())
                .subscribe(this::onFavouriteChanged));
    }

    private void showUser(GoogleMap map) {
        LatLng position = new LatLng(mapController.getLatitude(), mapController.getLongitude());
        map.addMarker(new MarkerOptions().position(position).title(mapController.getUserNick()));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, USER_ZOOM));
    }

    private void finish(int resultCode) {
        Activity activity = activityHost.getActivityRef();
        activity.setResult(resultCode);
        activity.finish();
    }

    /**
     * Flips the button at once and sends the request; a failed request flips it back and emits
     * nothing.
     */
    private rx.Observable<Boolean> toggleFavourite() {
        final boolean favourite = menuState.toggle();
        String token = MintSettings.INSTANCE.getSesionToken();
        String userId = mapController.getUserId();
        rx.Observable<ResponseStatus> request = favourite
                ? retrofit.addToFavourites(token, userId)
                : retrofit.removeFromFavourites(token, userId);
        return request
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(status -> favourite)
                .onErrorResumeNext(error -> onFavouriteError(favourite, error));
    }

    private rx.Observable<Boolean> onFavouriteError(boolean favourite, Throwable error) {
        appConfig.handle(error, true);
        menuState.enabled.set(!favourite);
        return rx.Observable.empty();
    }

    /**
     * Keeps MapData in step and tells the other screens (profile, message box) about the change.
     */
    private void onFavouriteChanged(Boolean favourite) {
        mapController.setFavourite(favourite);
        configRepo.emit(new FavouriteStatusEvent(mapController.getUserId(), favourite));
    }
}
