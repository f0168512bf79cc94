/*
 * Runs the loading screen's start-up sequence. It gets a new session token or checks the stored
 * one, then sends that token to four parallel loads: own profile, blocked users, favourites and
 * connections. It stores their results, opens MainActivity, and finishes the current activity
 * three seconds later. Chains wired in onBind go to the scope subscriptions and chains wired in
 * onCreate go to the load subscriptions; the two sets communicate only through the subject fields.
 * Tokens and flags are persisted in the MintSettings and UserProfile singletons, so what one step
 * saves is what later steps read. Each network and storage call resumes from its own errors with
 * an empty or placeholder emission, so one failed call does not end the outer chain.
 */
package pl.fenvitix.whitelabel.components.screens.loading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.jakewharton.rxbinding.view.RxView;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.DismissSignal;
import pl.fenvitix.whitelabel.data.StartSignal;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.BlockedUsers;
import pl.fenvitix.whitelabel.models.rest.Connections;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.models.rest.Favourites;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.models.rest.ResponseTokenInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingTokenUpdateService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class LoadingPresenter extends LifecycleComponent<LoadingView> {

    /**
     * Seeded with true, so the GCM token check runs once as soon as onBind subscribes.
     * clearSettings pushes it again.
     */
    private final BehaviorSubject<Boolean> settingsResetSubject = BehaviorSubject.create(true);
    /**
     * Seeded with true, so a token request is attempted at bind. retryInit and clearSettings
     * re-emit it to try again.
     */
    private final BehaviorSubject<Boolean> initTrigger = BehaviorSubject.create(true);
    /**
     * Seeded with the token stored when the presenter is constructed. As a BehaviorSubject it
     * replays the latest token to the onCreate subscription, and onSessionTokenChanged pushes a
     * fresh read.
     */
    private final BehaviorSubject<String> sessionTokenSubject = BehaviorSubject.create(MintSettings.INSTANCE.getSesionToken());
    private final PublishSubject<Boolean> retryClicks = PublishSubject.create();
    /**
     * Receives responses from both requestSessionToken (new token) and checkToken (stored token).
     * Both paths then share handleTokenInfo and the fan-out.
     */
    private final PublishSubject<ResponseTokenInfo> tokenInfoSubject = PublishSubject.create();
    /**
     * The four token subjects are fed only by publishTokenInfo. Each one starts one independent
     * load chain in onBind.
     */
    private final PublishSubject<String> profileTokenSubject = PublishSubject.create();
    private final PublishSubject<String> blockedTokenSubject = PublishSubject.create();
    private final PublishSubject<String> favouritesTokenSubject = PublishSubject.create();
    private final PublishSubject<String> connectionsTokenSubject = PublishSubject.create();

    /**
     * Seeded with true, so old reminders are purged once at bind, and only when a user id is
     * stored.
     */
    private final BehaviorSubject<Boolean> startupTrigger = BehaviorSubject.create(true);

    /**
     * The four loaded flags report each load's outcome to combineLatest in onCreate: true on
     * success, false when skipped or failed. profileLoaded only ever emits true.
     */
    private final PublishSubject<Boolean> profileLoaded = PublishSubject.create();
    private final PublishSubject<Boolean> blockedLoaded = PublishSubject.create();
    private final PublishSubject<Boolean> favouritesLoaded = PublishSubject.create();
    private final PublishSubject<Boolean> connectionsLoaded = PublishSubject.create();

    /**
     * Unseeded. It gets true either for an unregistered account or once all four loads have
     * reported. The downstream distinctUntilChanged lets only the first true through.
     */
    private final BehaviorSubject<Boolean> readyTrigger = BehaviorSubject.create();
    private final PublishSubject<Boolean> accountErrorSubject = PublishSubject.create();

    EventBus appSettings;

    EventBus userSettings;

    Context context;

    ActivityHolder activityHolder;

    RetrofitService apiService;

    ErrorHandler errorHandler;

    ApiService dataStore;

    /**
     * Set to true by startMainScreen just before MainActivity is launched; this class never reads
     * it.
     */
    AtomicBoolean navigationStarted;

    LoadingPresenter() {
    }

    /**
     * Registers onBind chains with the scope subscriptions rather than the load subscriptions used
     * in onCreate.
     */
    private void bind(Subscription subscription) {
        addScopeSubscription(subscription);
    }

    @Override
    protected void onBind(mortar.MortarScope scope) {
        super.onBind(scope);

        logger.info(this, "gcm token read: " + MintSettings.INSTANCE.getGcmToken());
        logger.info(this, "sesion token read: " + MintSettings.INSTANCE.getSesionToken());

        // Runs at bind with the seeded value and again after each clearSettings. It starts the
        // token update service only when a GCM token is already stored; the emitted Boolean itself
        // is ignored.
        bind(settingsResetSubject
            .filter(LoadingPresenter::hasGcmToken)
            .subscribe(this::updateGcmToken)
        );

        // This chain requests a new token only when none is stored; a stored token is checked by
        // the sessionTokenSubject chain in onCreate instead. subscribeOn moves the settings read
        // and UUID creation off the calling thread. concatMap runs repeated requests one at a
        // time, in order.
        bind(initTrigger
            .subscribeOn(Schedulers.computation())
            .filter(LoadingPresenter::isSessionTokenEmpty)
            .map(LoadingPresenter::ensureApplicationId)
            .concatMap(this::requestSessionToken)
            .subscribe(tokenInfoSubject::onNext));

        // handleTokenInfo persists the response and acts as the gate. Unregistered accounts go
        // straight to readyTrigger; registered ones fan the token out to the four loads.
        bind(tokenInfoSubject
            .filter(this::handleTokenInfo)
            .doOnNext(this::publishTokenInfo)
            .subscribe()
        );

        // The null placeholder from onProfileError still reaches checkProfile, which decides
        // whether to show the account dialog. isProfilePresent then drops it before the location
        // and storage steps. The GCM sync runs only after the profile was stored without error.
        bind(profileTokenSubject
            .flatMap(this::requestProfile)
            .doOnNext(this::checkProfile)
            .filter(LoadingPresenter::isProfilePresent)
            .doOnNext(this::updateLocation)
            .flatMap(this::storeProfile)
            .filter(LoadingPresenter::isGcmTokenOutdated)
            .subscribe(this::syncGcmToken)
        );

        // A user id must be stored before blocked users are fetched. MintService starts only after
        // the blocked list was saved, because a storage error yields an empty stream.
        bind(blockedTokenSubject
            .filter(this::hasUserId)
            .flatMap(this::requestBlocked)
            .doOnNext(this::onBlockedUsers)
            .flatMap(this::storeBlocked)
            .subscribe(this::startMintService)
        );

        // Same shape as the blocked chain. The stored favourites list is discarded at the end.
        bind(favouritesTokenSubject
            .filter(this::hasUserIdForFavourites)
            .flatMap(this::requestFavourites)
            .doOnNext(this::onFavourites)
            .flatMap(this::storeFavourites)
            .subscribe(LoadingPresenter::ignoreList)
        );

        // Same shape as the blocked chain, for connections. The storage result is discarded.
        bind(connectionsTokenSubject
            .filter(this::hasUserIdForConnections)
            .flatMap(this::requestConnections)
            .doOnNext(this::onConnections)
            .flatMap(this::storeConnections)
            .subscribe(LoadingPresenter::ignoreBoolean)
        );

        // Maps the trigger to the stored user id and purges reminders only when that id is
        // non-empty.
        bind(startupTrigger
            .map(LoadingPresenter::getUserId)
            .filter(LoadingPresenter::isNotEmpty)
            .flatMap(this::removeOldReminders)
            .subscribe()
        );
    }

    /**
     * The argument is ignored; the answer depends only on whether a GCM token is stored.
     */
    private static Boolean hasGcmToken(Boolean b) { return !TextUtils.isEmpty(MintSettings.INSTANCE.getGcmToken());}

    private void updateGcmToken(Boolean hasToken) {
        CloudMessagingTokenUpdateService.start(context, false);
    }

    private static Boolean isSessionTokenEmpty(Boolean hasToken) {
        return TextUtils.isEmpty(MintSettings.INSTANCE.getSesionToken());
    }

    /**
     * Generates and persists a random UUID only when no id is stored (null), so later calls return
     * the same id. clearSettings restores it after wiping settings.
     */
    private static String ensureApplicationId(Boolean ignore) {
        String applicationId = MintSettings.INSTANCE.getApplicationId();
        if (applicationId == null) {
            applicationId = UUID.randomUUID().toString();
            MintSettings.INSTANCE.setApplicationId(applicationId);
        }
        return applicationId;
    }

    /**
     * Runs on the io scheduler. Errors become an empty stream, so tokenInfoSubject gets nothing
     * and the screen waits for a retry.
     */
    private Observable<ResponseTokenInfo> requestSessionToken(String applicationId) {
        return apiService.getSessionToken(new RequestSessionToken(applicationId))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onSessionTokenError);
    }

    /**
     * For UNKNOWN_ERROR, NETWORK_ERROR and UNEXPECTED_ERROR, shows a dialog whose OK button calls
     * retryInit. Any other error is only logged and passed to errorHandler.
     */
    private Observable onSessionTokenError(Throwable throwable) {
        logger.error(this, "session token error: ", throwable);

        ErrorMessage message = errorHandler.handle(throwable, true);
        if ("UNKNOWN_ERROR".equals(message.getMessage()) ||
            "NETWORK_ERROR".equals(message.getMessage()) ||
            "UNEXPECTED_ERROR".equals(message.getMessage())
        ) {
            appSettings.emit(new ButtonItem(R.string.gcm_token_error, android.R.string.ok, this::retryInit));
        }

        return Observable.empty();
    }

    private void retryInit(View v) {
        // Re-emits the current value (true) so the initTrigger chain runs again. Its empty-token
        // filter still applies.
        initTrigger.onNext(initTrigger.getValue());
    }

    /**
     * Persists the token, the active flag and the profile-completed flag before anything else, so
     * the loads and later launches see them. Returns the registration status as the filter result.
     * Example: an unregistered status fires readyTrigger, returns false, and no loads start.
     */
    private Boolean handleTokenInfo(ResponseTokenInfo tokenInfo) {
        boolean isRegistered = ResponseTokenInfo.Companion.isRegistered(tokenInfo.getSubscriptionStatus());
        logger.info(this, "token info: " + isRegistered + " " + tokenInfo.toString());
        MintSettings.INSTANCE.setSesionToken(tokenInfo.getToken());
        MintSettings.INSTANCE.setAccountActive(isRegistered);
        MintSettings.INSTANCE.setProfileCompleted(tokenInfo.getProfileCompleted());

        if (!isRegistered) {
            readyTrigger.onNext(true);
        }

        return isRegistered;
    }

    private void publishTokenInfo(ResponseTokenInfo tokenInfo) {
        logger.info(this, "token info: " + " " + tokenInfo.toString());
        // Emits to profile, favourites, blocked and connections in that order. Each emission
        // drives its own chain.
        profileTokenSubject.onNext(tokenInfo.getToken());
        favouritesTokenSubject.onNext(tokenInfo.getToken());
        blockedTokenSubject.onNext(tokenInfo.getToken());
        connectionsTokenSubject.onNext(tokenInfo.getToken());
    }

    private Observable<MyProfile> requestProfile(String sessionToken) {
        return apiService.getMyProfile(sessionToken)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onProfileError);
    }

    /**
     * Emits null instead of an error so checkProfile still runs and can fall back to the stored
     * user id.
     */
    private Observable onProfileError(Throwable throwable) {
        logger.error(this, "get profile", throwable);
        errorHandler.handle(throwable, true);
        //kontynuujemy operacje na aplikacji
        return Observable.just((MyProfile) null);
    }

    private void checkProfile(MyProfile profile) {
        // The dialog appears only when the fetch failed and no user id is stored. profileLoaded
        // then never emits, so combineLatest in onCreate cannot fire. With a stored id, a failed
        // fetch still reports true.
        if (profile == null && UserProfile.INSTANCE.getUserId() == null) {
            appSettings.emit(new ButtonItem(R.string.server_error_account_not_found, android.R.string.ok, this::openOnboarding));
        } else {
            profileLoaded.onNext(true);
        }
    }

    private void openOnboarding(View v) {
        // The dialog's OK button emits a DismissSignal on appSettings.
        appSettings.emit(new DismissSignal());
    }

    private static Boolean isProfilePresent(MyProfile profile) {
        return profile != null;
    }

    private void updateLocation(MyProfile profile) {
        // The localization flag on the fetched profile decides whether the location service is
        // started or stopped.
        if (profile.getLocalizationAccept()) {
            LocationService.start(context, true);
        } else {
            LocationService.stop(context);
        }
    }

    private Observable<MyProfile> storeProfile(MyProfile profile) {
        return dataStore.saveProfile(profile)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onStoreProfileError);
    }

    /**
     * Returns an empty stream, so the GCM registration check after storage is skipped for this
     * profile.
     */
    private Observable onStoreProfileError(Throwable throwable) {
        logger.error(this, "store profile error", throwable);
        return Observable.empty();
    }

    private static Boolean isGcmTokenOutdated(MyProfile profile) {
        // Outdated when the server holds no registration id, or one that differs from the stored
        // GCM token.
        return TextUtils.isEmpty(profile.getMobileRegistrationId()) || !profile.getMobileRegistrationId().equals(MintSettings.INSTANCE.getGcmToken());
    }

    private void syncGcmToken(MyProfile profile) {
        CloudMessagingTokenUpdateService.start(context, true);
    }

    /**
     * With no user id it reports false on blockedLoaded and skips the request, so combineLatest
     * can still complete.
     */
    private Boolean hasUserId(String sessionToken) {
        boolean userIdEmpty = TextUtils.isEmpty(UserProfile.INSTANCE.getUserId());
        if (userIdEmpty) {
            blockedLoaded.onNext(false);
        }
        return !userIdEmpty;
    }

    private Observable<BlockedUsers> requestBlocked(String sessionToken) {
        return apiService.blocked(sessionToken)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onBlockedError);
    }

    /**
     * A failed fetch still counts as reported (false) for the readiness check.
     */
    private Observable onBlockedError(Throwable throwable) {
        logger.error(this, "get blocked error", throwable);
        blockedLoaded.onNext(false);
        return Observable.empty();
    }

    /**
     * Success is flagged before storing, so readiness does not wait for the local save.
     */
    private void onBlockedUsers(BlockedUsers blocked) {
        blockedLoaded.onNext(true);
    }

    private Observable<List> storeBlocked(BlockedUsers blocked) {
        return dataStore.saveBlockedUsers(blocked)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onStoreBlockedError);
    }

    private Observable onStoreBlockedError(Throwable throwable) {
        logger.error(this, "store blocked error", throwable);
        return Observable.empty();
    }

    /**
     * The saved list is ignored; the service is started with the stored user id.
     */
    private void startMintService(List blocked) {
        MintService.start(context, UserProfile.INSTANCE.getUserId());
    }

    /**
     * Favourites counterpart of hasUserId: reports false on favouritesLoaded and skips the request
     * when no user id is stored.
     */
    private Boolean hasUserIdForFavourites(String sessionToken) {
        boolean userIdEmpty = TextUtils.isEmpty(UserProfile.INSTANCE.getUserId());
        if (userIdEmpty) {
            favouritesLoaded.onNext(false);
        }
        return !userIdEmpty;
    }

    private Observable<Favourites> requestFavourites(String sessionToken) {
        return apiService.favourites(sessionToken)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onFavouritesError);
    }

    private Observable onFavouritesError(Throwable throwable) {
        logger.error(this, "get favourites error", throwable);
        favouritesLoaded.onNext(false);
        return Observable.empty();
    }

    private void onFavourites(Favourites Favourites) {
        favouritesLoaded.onNext(true);
    }

    private Observable<List> storeFavourites(Favourites favourites) {
        return dataStore.saveFavourites(favourites)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onStoreFavouritesError);
    }

    private Observable onStoreFavouritesError(Throwable throwable) {
        logger.error(this, "store favourites error", throwable);
        return Observable.empty();
    }

    /**
     * A no-op consumer. Subscribing is what makes the favourites chain run.
     */
    private static void ignoreList(List list) {

    }

    /**
     * Connections counterpart of hasUserId, reporting false on connectionsLoaded.
     */
    private Boolean hasUserIdForConnections(String sessionToken) {
        boolean userIdEmpty = TextUtils.isEmpty(UserProfile.INSTANCE.getUserId());
        if (userIdEmpty) {
            connectionsLoaded.onNext(false);
        }
        return !userIdEmpty;
    }

    private Observable<Connections> requestConnections(String sessionToken) {
        return apiService.getAllConnections(sessionToken)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onConnectionsError);
    }

    /**
     * Reports false so readiness still completes without connections.
     */
    private Observable onConnectionsError(Throwable throwable) {
        logger.error(this, "get conversations error", throwable);
        connectionsLoaded.onNext(false);
        return Observable.empty();
    }

    private void onConnections(Connections Connections) {
        connectionsLoaded.onNext(true);
    }

    private Observable<Boolean> storeConnections(Connections connections) {
        return dataStore.saveConnections(connections)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onStoreConnectionsError);
    }

    private Observable onStoreConnectionsError(Throwable throwable) {
        logger.error(this, "store conversations error", throwable);
        return Observable.empty();
    }

    private static void ignoreBoolean(Boolean b) {

    }

    private static String getUserId(Boolean ignore) {
        return UserProfile.INSTANCE.getUserId();
    }

    private static Boolean isNotEmpty(String userId) {
        return ! TextUtils.isEmpty(userId);
    }

    /**
     * Errors are logged and replaced by an empty stream, so the one-off startup purge just ends.
     */
    private Observable removeOldReminders(String userId) {
        return dataStore.removeOldReminders(userId)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onRemoveRemindersError);
    }

    private Observable onRemoveRemindersError(Throwable e) {
        logger.error(this, "remove old reminders", e);
        return Observable.empty();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        // This view is captured by the lambdas below, which use its bindings for the
        // shared-element transition.
        final LoadingView view = getView();
        final Context context = view.getContext();

        //set progress bar color
        final ProgressBar progressBar = view.binding.progressBar;
        // SRC_IN keeps the drawable's shape but replaces its colour with sign_in_primary.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.sign_in_primary), PorterDuff.Mode.SRC_IN);

        // Each emission finishes the activity held by activityHolder.
        addLoadSubscription(accountErrorSubject
                .subscribe(this::finishActivity)
        );

        addLoadSubscription(retryClicks
                .subscribe(this::clearSettings)
        );

        // Checks a stored token with the server; an empty one is skipped because the initTrigger
        // chain handles that case.
        addLoadSubscription(sessionTokenSubject
                .filter(LoadingPresenter::isTokenNotEmpty)
                .flatMap(this::checkToken)
                .subscribe(tokenInfoSubject::onNext)
        );

        // Fires only after all four flags have emitted at least once; distinctUntilChanged drops
        // repeats of a flag. Example: blocked false, favourites false, connections true, profile
        // true → markReady fires. Failed loads still lead to readiness.
        addLoadSubscription(
                Observable
                        .combineLatest(favouritesLoaded.distinctUntilChanged(), blockedLoaded.distinctUntilChanged(), profileLoaded.distinctUntilChanged(), connectionsLoaded.distinctUntilChanged(), LoadingPresenter::combineResults)
                        .subscribe(this::markReady)
        );

        // Only the first true passes distinctUntilChanged. initData runs on io, the activity
        // starts on the main thread, and three seconds later the current activity finishes.
        addLoadSubscription(readyTrigger
                .distinctUntilChanged()
                .doOnNext(this::logNextScreen)
                .flatMap(this::initData)
                .doOnNext(this::logAppStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> startMainScreen(view, data))
                .doOnNext(this::logTimer)
                .delay(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onTimerFinished)
        );

        // Each StartSignal on userSettings re-reads the stored token and runs checkToken again.
        addLoadSubscription(userSettings
                .ofType(StartSignal.class)
                .subscribe(this::onSessionTokenChanged)
        );

        addLoadSubscription(RxView.clicks(view)
                .filter(LoadingPresenter::toFalse)
                .doOnNext(v -> startMainScreen(view, v))
                .doOnNext(this::logTimer)
                .delay(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onTimerFinished)
        );
    }

    private void finishActivity(Boolean aBoolean) {
        Activity activity = activityHolder.getActivityRef();
        activity.finish();
    }

    /**
     * Wipes every MintSettings value but restores the application id, so the new token request
     * reuses the same id.
     */
    private void clearSettings(Boolean aBoolean) {
        String applicationId = MintSettings.INSTANCE.getApplicationId();
        MintSettings.INSTANCE.clear();
        MintSettings.INSTANCE.setApplicationId(applicationId);

        settingsResetSubject.onNext(true); //update gcm token
        initTrigger.onNext(true); //init application: request session token
    }

    private static Boolean isTokenNotEmpty(String token) {
        return !TextUtils.isEmpty(token);
    }

    private Observable<ResponseTokenInfo> checkToken(String sesionToken) {
        return apiService.checkToken(sesionToken)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::onCheckTokenError);
    }

    /**
     * The error code decides the reaction: sign-in dialog, token update service, retry-style
     * dialog, or nothing.
     */
    private Observable onCheckTokenError(Throwable throwable) {
        ErrorMessage message = errorHandler.handle(throwable, true);
        if ("ACCOUNT_NOT_FOUND".equals(message.getMessage()) ||
            "TOKEN_NOT_FOUND".equals(message.getMessage())
        ) {
            // OK goes through retryClicks to clearSettings, which wipes the token and requests a
            // new one.
            appSettings.emit(new ButtonItem(message.getMessageResId(), android.R.string.ok, this::onSignInRequested));
        } else if ("INVALID_COMMUNICATION_CHANNEL".equals(message.getMessage())) {
            // Restarts the token update service without showing a dialog.
            CloudMessagingTokenUpdateService.start(context, false);
            return Observable.empty();
        } else if ("UNKNOWN_ERROR".equals(message.getMessage()) ||
                "NETWORK_ERROR".equals(message.getMessage()) ||
                "UNEXPECTED_ERROR".equals(message.getMessage())
        ) {
            // OK here emits on accountErrorSubject, which finishes the activity.
            appSettings.emit(new ButtonItem(message.getMessageResId(), android.R.string.ok, this::onTokenRetry));
        }

        return Observable.empty();
    }

    private void onSignInRequested(View v) {
        retryClicks.onNext(true);
    }

    private void onTokenRetry(View v) {
        accountErrorSubject.onNext(true);
    }

    /**
     * The combined value is ignored; any emission from combineLatest marks the screen ready.
     */
    private void markReady(Boolean allDataLoaded) {
        readyTrigger.onNext(true);
    }

    /**
     * Returns only the third argument, the profile flag.
     */
    private static Boolean combineResults(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4) {
        return aBoolean3;
    }

    private void logNextScreen(Boolean data) {
        logger.info(this, "start next screen");
    }

    /**
     * A failed initData still lets navigation proceed.
     */
    private Observable<Boolean> initData(Boolean data) {
        return dataStore.initData()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(e -> onInitDataError(data, e));
    }

    /**
     * Re-emits the incoming value so the readyTrigger chain continues to startMainScreen.
     */
    private Observable onInitDataError(Boolean data, Throwable e) {
        logger.error(this, "init data error", e);
        return Observable.just(data);
    }

    private void logAppStart(Boolean data) {
        logger.info(this, "start application pre");
    }

    private void startMainScreen(LoadingView view, Boolean data) {
        startMainScreen(view);
    }

    private void logTimer(Boolean data) {
        logger.info(this, "timer " + System.currentTimeMillis());
    }

    /**
     * Runs after the three-second delay. finishAfterTransition lets a running shared-element
     * transition end before the activity closes.
     */
    private void onTimerFinished(Boolean data) {
        logger.info(this, "timer " + System.currentTimeMillis());

        Activity activity = activityHolder.getActivityRef();
        ActivityCompat.finishAfterTransition(activity);
    }

    /**
     * Reads the token from settings rather than from the signal.
     */
    private void onSessionTokenChanged(StartSignal signal) {
        sessionTokenSubject.onNext(MintSettings.INSTANCE.getSesionToken());
    }

    private static Boolean toFalse(Void v) {
        return false;
    }

    private void startMainScreen(LoadingView view, Void v) {
        startMainScreen(view);
    }

    private void logTimer(Void v) {
        logger.info(this, "timer " + System.currentTimeMillis());
    }

    private void onTimerFinished(Void v) {
        logger.info(this, "timer " + System.currentTimeMillis());

        Activity activity = activityHolder.getActivityRef();
        ActivityCompat.finishAfterTransition(activity);
    }

    /**
     * Sets navigationStarted before building the intent for MainActivity.
     */
    private void startMainScreen(LoadingView view) {
        navigationStarted.set(true);
        final Activity activity = activityHolder.getActivityRef();
        Intent i = new Intent(activity, MainActivity.class);
        // Scene transition animations need API 21; older devices get a plain start with no options
        // bundle.
        if (Build.VERSION.SDK_INT >= 21) {
            List<Pair<View, String>> pairs = new LinkedList<>();
            // Shared elements are matched by these transition-name string resources.
            pairs.add(new Pair<>(view.binding.eventImage, activity.getString(R.string.transition_event_image)));
            pairs.add(new Pair<>(view.binding.eventBackground, activity.getString(R.string.transition_event_background)));
            Bundle activityOptions
                    = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]))
                    .toBundle();
            ActivityCompat.startActivity(activity, i, activityOptions);
        } else {
            ActivityCompat.startActivity(activity, i, null);
        }
    }

    @Override
    protected void onDetach() {
        super.onDetach();
    }
}
