/*
 * Screen-level component that turns bus events into Android actions, and turns activity callbacks
 * back into bus events. The actions are starting activities for results, permission requests,
 * logout, the terms page and snackbars. onScope registers scope subscriptions and onCreate
 * registers load subscriptions, both through the superclass. Snackbars are subscribed only from
 * showLoading until hideLoading, using a separate CompositeSubscription. Each action fetches the
 * current Activity from activityProvider when it runs and does not keep it. The fields are filled
 * from outside, for example by ActivityInjector2, and must be set before onScope and onCreate
 * dereference eventBus, eventStream and activityProvider.
 */
package pl.fenvitix.whitelabel.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.TimeUnit;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.results.ActivityResult;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.activity.results.BackPressedEvent;
import pl.fenvitix.whitelabel.activity.results.DataChangedEvent;
import pl.fenvitix.whitelabel.activity.results.HideLoadingEvent;
import pl.fenvitix.whitelabel.activity.results.NavigateUpEvent;
import pl.fenvitix.whitelabel.activity.results.PermissionResult;
import pl.fenvitix.whitelabel.activity.results.ShowLoadingEvent;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.profile.data.FloatValue;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.CountedText;
import pl.fenvitix.whitelabel.data.DismissSignal;
import pl.fenvitix.whitelabel.data.PermissionResultEvent;
import pl.fenvitix.whitelabel.data.RetrySignal;
import pl.fenvitix.whitelabel.data.SelectionState;
import pl.fenvitix.whitelabel.data.SyncSignal;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.CloudMessagingTokenUpdateService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.Logger;
import pl.fenvitix.whitelabel.utils.SnackbarStyler;

public class BaseActivity<V extends View> extends LifecycleComponent<V> {

    protected EventBus eventBus;
    /**
     * Read only for RetrySignal and ButtonItem; nothing in this class emits on it.
     */
    protected EventBus eventStream;
    protected BackHandlerStack connectivity;
    protected ScreenTransition.TransitionState backStack;
    AnalyticsTracker analytics;
    RetrofitService retrofitService;
    protected ApiService accountRepository;
    protected ActivityHolder activityProvider;
    rx.subjects.BehaviorSubject<Boolean> loadingSubject;
    /**
     * Holds only the snackbar subscription, kept apart from the scope and load subscriptions so
     * that hideLoading can drop it on its own.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Updated from FloatValue events. It picks which view anchors snackbars.
     */
    private boolean useSwipeLayout;

    protected BaseActivity() {
    }

    @Override
    protected void onScope(mortar.MortarScope scope) {
        super.onScope(scope);

        // checkPermissions calls Activity.requestPermissions and
        // shouldShowRequestPermissionRationale, which exist from API 23. Below that level,
        // CountedText events get no subscriber here.
        if (Build.VERSION.SDK_INT >= 23) {
            addScopeSubscription(eventBus.ofType(CountedText.class)
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((rx.functions.Action1<CountedText>) this::handlePermissionCheck));
        }

        addScopeSubscription(eventBus.ofType(ActivityResult.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<ActivityResult>) this::startActivityForResultEvent));

        addScopeSubscription(eventBus.ofType(PermissionResult.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<PermissionResult>) this::startResolutionEvent));

        // Subclasses add their own scope subscriptions in these two, after the ones above.
        subscribeEvents(scope);
        resolveActivity(scope);
    }

    /**
     * Called from onScope; MainActivityPresenter overrides it.
     */
    protected void subscribeEvents(mortar.MortarScope scope) {
    }

    /**
     * Called from onScope; UserProfilePresenter overrides it.
     */
    protected void resolveActivity(mortar.MortarScope scope) {
    }

    /**
     * CountedText carries the permission name in text and the request code in count.
     */
    private void handlePermissionCheck(CountedText permissionCheck) {
        checkPermissions(permissionCheck.text, permissionCheck.count);
    }

    /**
     * The outcome comes back through onActivityResult, which re-emits it as an
     * ActivityResultEvent.
     */
    private void startActivityForResultEvent(ActivityResult activityResult) {
        activityProvider.getActivityRef().startActivityForResult(activityResult.data, activityResult.requestCode);
    }

    private void startResolutionEvent(PermissionResult activityResult) {
        try {
            // A SendIntentException is only logged, so the resolution screen simply does not
            // appear.
            activityResult.status.startResolutionForResult(activityProvider.getActivityRef(), activityResult.code);
        } catch (IntentSender.SendIntentException e) {
            Logger.error(this, "StartResolutionForResultEvent error: " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         // Each RetrySignal resolves the current activity at that moment. A null activity ends the
         // chain, so no restart happens.
         addLoadSubscription(eventStream.ofType(RetrySignal.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(RetrySignal -> activityProvider.getActivityRef())
                .filter(BaseActivity::isActive)
                .subscribe((rx.functions.Action1<Activity>) BaseActivity::restartToSplash));

        // Any value above zero turns the swipe anchor on. For example 12.5f gives true, while 0f
        // or -3f give false.
        addLoadSubscription(eventBus.ofType(FloatValue.class)
                .map(FloatValue::getValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(BaseActivity::isPositive)
                .subscribe((rx.functions.Action1<Boolean>) this::setSwipeLayoutEnabled));

        // Logout chain: the user id is read off the main thread, and an empty or null id stops it
        // before any network call. logout and clearUserData each swallow their errors, so a failed
        // request still reaches the restart. logoutAndRestart runs once per item clearUserData
        // emits, on the main thread, and only when an activity is present.
        addLoadSubscription(eventBus.ofType(DismissSignal.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(DismissSignal -> UserProfile.INSTANCE.getUserId())
                .filter(userId -> !TextUtils.isEmpty(userId))
                .flatMap(this::logout)
                .flatMap(this::clearUserData)
                .map(booly -> activityProvider.getActivityRef())
                .filter(BaseActivity::isNotNull)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Activity>) BaseActivity::logoutAndRestart));

        // Only the first SyncSignal in each 300 ms window opens the terms page. Signals at 0, 100
        // and 350 ms open it at 0 and 350.
        addLoadSubscription(eventBus.ofType(SyncSignal.class)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<SyncSignal>) this::showTermsScreen));
    }

    private static Boolean isActive(Activity activity) {
        return activity != null;
    }

    private static void restartToSplash(Activity activity) {
        // The application id is read before clear() and written back after it, so it survives the
        // wipe. UserProfile is not cleared on this path.
        String appId = MintSettings.INSTANCE.getApplicationId();
        MintSettings.INSTANCE.clear();
        MintSettings.INSTANCE.setApplicationId(appId);
        CloudMessagingTokenUpdateService.scheduleUpdate(activity, false);

        Intent launchIntent = new Intent(activity, SplashActivity.class);
        // setFlags replaces all flags and addFlags then adds to them. Swapping the two calls would
        // drop CLEAR_TASK and NEW_TASK. Those two flags start the splash screen as a fresh task in
        // place of the current one.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        android.support.v4.app.ActivityCompat.startActivity(activity, launchIntent, null);
    }

    private static Boolean isPositive(Float size) {
        return size > 0;
    }

    /**
     * Only stores the flag; the next showSnackbar call reads it.
     */
    private void setSwipeLayoutEnabled(Boolean isEnabled) {
        useSwipeLayout = isEnabled;
    }

    private rx.Observable<String> logout(String userId) {
        // The response status is discarded and userId passes through unchanged. Any error becomes
        // a placeholder status, so the caller's chain always continues.
        return retrofitService.logout(MintSettings.INSTANCE.getSesionToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> {
                    Logger.exception(this, "gcm token error", e);
                    return rx.Observable.just(new ResponseStatus("UNKNOWN"));
                })
                .map(status -> userId);
    }

    private rx.Observable<Boolean> clearUserData(String userId) {
        // Errors are replaced by a single true, so a failure still yields one item for the
        // restart.
        return accountRepository.markAsRead(userId)
                .onErrorResumeNext(throwable -> {
                    Logger.exception(this, "remove data on logout", throwable);
                    return rx.Observable.just(true);
                });
    }

    private static Boolean isNotNull(Activity activity) {
        return activity != null;
    }

    /**
     * Differs from restartToSplash in four ways: it also clears UserProfile, starts the splash
     * with CLEAR_TOP only, finishes the current activity itself, and then cancels all
     * notifications.
     */
    private static void logoutAndRestart(Activity activity) {
        String appId = MintSettings.INSTANCE.getApplicationId();
        MintSettings.INSTANCE.clear();
        UserProfile.INSTANCE.clear();
        MintSettings.INSTANCE.setApplicationId(appId);
        CloudMessagingTokenUpdateService.scheduleUpdate(activity, false);

        Intent launchIntent = new Intent(activity, SplashActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        android.support.v4.app.ActivityCompat.startActivity(activity, launchIntent, null);
        activity.finish();
        CloudMessagingService.cancelAllNotifications(activity.getApplicationContext());
    }

    private void showTermsScreen(SyncSignal syncSignal) {
        android.support.customtabs.CustomTabsIntent.Builder builder = new android.support.customtabs.CustomTabsIntent.Builder();
        Activity activity = activityProvider.getActivityRef();
        String termsUrl = activity.getString(R.string.terms_url);
        int cR = android.support.v4.content.ContextCompat.getColor(activity, R.color.toolbar);
        boolean isActive = UserProfile.INSTANCE.getColorsGenerated();
        // The toolbar uses the profile's dark background color only when getColorsGenerated is
        // true. Otherwise it uses R.color.toolbar.
        int darkCr = isActive ? UserProfile.INSTANCE.getDarkBackgroundColor() : cR;
        builder.setToolbarColor(darkCr);
        builder.setShowTitle(true);
        android.support.customtabs.CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(activity, Uri.parse(termsUrl));
        // The screen name is recorded after the custom tab is launched.
        analytics.setScreenName("Ekran Regulamin");
    }

    /**
     * Request and result codes pass to subscribers unchanged, inside an ActivityResultEvent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(this, "requestCode: " + requestCode + " ,resultCode: " + resultCode + ", Activity.RESULT_OK: " + Activity.RESULT_OK);
        eventBus.emit(new ActivityResultEvent(requestCode, resultCode, data));
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.debug(this, "onRequestPermissionsResult");
        // Permission results from requests made in checkPermissions come back here as
        // SelectionState, not as PermissionResultEvent.
        eventBus.emit(new SelectionState(requestCode, permissions, grantResults));
    }

    /**
     * A permission that is already granted produces a PermissionResultEvent at once, with no
     * dialog. If it is not granted and Android asks for a rationale, codes 22, 24, 26 and 27 go
     * straight to the system request. Any other code first shows an indefinite snackbar whose OK
     * action makes the request, so code 30 gets the snackbar while 24 gets the dialog. Without a
     * rationale, the request is made directly.
     */
    @TargetApi(android.os.Build.VERSION_CODES.M)
    public void checkPermissions(String permission, int requestCode) {
        Logger.debug(this, "checkPermissions");
        Activity activity = activityProvider.getActivityRef();
        int hasWriteContactsPermission = android.support.v4.content.ContextCompat.checkSelfPermission(activity, permission);
        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
            eventBus.emit(new PermissionResultEvent(hasWriteContactsPermission, permission, requestCode));
        } else {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                switch (requestCode) {
                    case 22:
                    case 24:
                    case 26:
                    case 27:
                        activity.requestPermissions(new String[]{permission}, requestCode);
                        break;
                    default:
                        Logger.debug(this, "shouldShowRequestPermissionRationale");
                        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.permission_contacts_rationale,
                                Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(android.R.string.ok, view ->
                                activity.requestPermissions(new String[]{permission}, requestCode));
                        SnackbarStyler.styleSnackbar(snackbar, activityProvider.getActivityRef().getApplicationContext());
                        snackbar.show();
                }
            } else {
                Logger.debug(this, "!!!!shouldShowRequestPermissionRationale");
                activity.requestPermissions(new String[]{permission}, requestCode);
            }
        }
    }

    private void observeSnackbars() {
        // Clearing first keeps one subscription at a time. Without it, repeated showLoading calls
        // would show each snackbar once per call.
        subscriptions.clear();
        subscriptions.add(rx.Observable.merge(eventStream.ofType(ButtonItem.class), eventBus.ofType(ButtonItem.class))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<ButtonItem>) this::showSnackbar));
    }

    private void showSnackbar(ButtonItem button) {
        View view = (View) getView();
        View animationView;
        if (useSwipeLayout) {
            // When the chosen anchor id is missing from the view, the root view is used instead.
            animationView = view.findViewById(R.id.swipe_layout);
        } else {
            animationView = view.findViewById(R.id.snackBarAnchor);
        }
        View snackBarLayout = animationView != null ? animationView : view;
        Logger.debug(this, "SimpleSnackBarEvent");
        Snackbar snackbar;
        // A nonzero label resource takes precedence over the text label.
        if (button.getLabelResId() != 0) {
            snackbar = Snackbar.make(snackBarLayout, button.getLabelResId(), Snackbar.LENGTH_LONG);
        } else {
            snackbar = Snackbar.make(snackBarLayout, button.getLabel(), Snackbar.LENGTH_LONG);
        }
        // An action is added only when both a listener and a nonzero icon resource are set. The
        // icon resource becomes the action text, and the snackbar then stays until dismissed.
        if (button.getClickListener() != null && button.getIconResId() != 0) {
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(button.getIconResId(), button.getClickListener());
        }
        SnackbarStyler.styleSnackbar(snackbar, activityProvider.getActivityRef().getApplicationContext());
        snackbar.show();
    }

    /**
     * Order: emit ShowLoadingEvent, start listening for snackbars, then push true. ButtonItems are
     * shown only from here until hideLoading.
     */
    public void showLoading() {
        eventBus.emit(new ShowLoadingEvent());
        observeSnackbars();
        loadingSubject.onNext(true);
    }

    /**
     * Snackbar delivery stops here, so ButtonItems emitted after this call are not shown.
     */
    public void hideLoading() {
        eventBus.emit(new HideLoadingEvent());
        subscriptions.clear();
        loadingSubject.onNext(false);
    }

    public void notifyBackPressed() {
        eventBus.emit(new BackPressedEvent());
    }

    /**
     * The BackHandlerStack gets the first chance, and the back stack is checked only when it
     * returns false. Any exception is logged and reported as handled.
     */
    public boolean handleBackPressed() {
        try {
            return connectivity.dispatchBack() || checkBackStack(activityProvider.getActivityRef());
        } catch (Exception e) {
            Logger.error(this, "onback error " + e.getMessage());
            return true;
        }
    }

    private boolean checkBackStack(Activity activity) {
        // the router is asked to go back only in phase 0
        return backStack.getPhase() != 0 || flow.Flow.get(activity).goBack();
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void notifyDataChanged() {
        // The event goes out before the showDataChanged hook runs.
        eventBus.emit(new DataChangedEvent());
        showDataChanged();
    }

    /**
     * Hook run at the end of notifyDataChanged, after the event was emitted; MainActivityPresenter
     * overrides it.
     */
    public void showDataChanged() {
    }

    public void notifyNavigateUp() {
        // Emits only; upward navigation is handled by whatever listens for NavigateUpEvent on
        // eventBus.
        eventBus.emit(new NavigateUpEvent());
    }

}
