/*
 * Drives the main activity's view. On create it builds the menu scope, starts an app-update check
 * that can replace the history with an update screen, and inflates the menu and progress panes. It
 * then wires event-bus and event-stream signals to navigation, dialogs, snackbars, the keyboard
 * and the map. A back press the base class does not consume feeds `updateSubject`, which loads the
 * profile, may show a password dialog, and then asks whether to leave; the answer either finishes
 * the activity or posts a `MainScreenEvent`. A non-empty token on `clearSubject` opens a
 * message-box pane and a confirmation chain. Snackbar anchoring depends on `swipeEnabled`, and
 * `showDataChanged` reads `updateAvailable`, which only the update callback sets.
 */
package pl.fenvitix.whitelabel.activity.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.login.LoginManager;

import rx.Subscriber;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.map.MapActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.components.panes.menu.MenuModule;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.ProfileEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.PlaceholderEvent;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.main.events.MainScreenEvent;
import pl.fenvitix.whitelabel.components.screens.profile.data.FloatValue;
import pl.fenvitix.whitelabel.components.screens.update.UpdateScreen2;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.data.CloseSignal;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.data.LogoutSignal;
import pl.fenvitix.whitelabel.data.PictureHolder;
import pl.fenvitix.whitelabel.data.PokeHolder;
import pl.fenvitix.whitelabel.data.ReminderHolder;
import pl.fenvitix.whitelabel.data.StopSignal;
import pl.fenvitix.whitelabel.data.StringList;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Reminder;
import pl.fenvitix.whitelabel.models.rest.GalleryPicture;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.utils.AlarmBroadcastReceiver;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.SnackbarStyler;

public class MainActivityPresenter extends BaseActivity<MainActivityView> {

    /**
     * Used by `showLoading`; inside `onCreate` a local variable of the same name, the view's
     * context, shadows it.
     */
    Context context;

    AnalyticsTracker settings;

    javax.inject.Provider<MenuAdapter> menuPresenterProvider;

    /**
     * Set to true just before the activity is finished from the back-press chain.
     */
    AtomicBoolean finished;

    /**
     * Cleared each time `onCreate` runs.
     */
    AtomicBoolean resetFlag;

    /**
     * Carries a token string; only non-empty values trigger the message-box and confirmation
     * chain.
     */
    rx.subjects.BehaviorSubject<String> clearSubject;

    /**
     * True while the latest `FloatValue` was above zero; it decides which view reminder and poke
     * snackbars anchor to.
     */
    private boolean swipeEnabled;
    /**
     * Seeded with the current colors-generated state and re-emitted with a fresh reading on every
     * `HeaderPlaceholder` event.
     */
    private rx.subjects.BehaviorSubject<Boolean> colorsSubject = rx.subjects.BehaviorSubject.create(UserProfile.INSTANCE.getColorsGenerated());
    /**
     * Starts at false, so the progress pane is hidden as soon as its subscription is made;
     * `distinctUntilChanged` then turns a sequence such as true, true, false into just two
     * visibility changes.
     */
    private final rx.subjects.BehaviorSubject<Boolean> progressSubject = rx.subjects.BehaviorSubject.create(false);
    /**
     * A `PublishSubject` keeps nothing, so back presses before `onCreate` subscribes to it are
     * dropped.
     */
    private final rx.subjects.PublishSubject<Boolean> updateSubject = rx.subjects.PublishSubject.create();
    /**
     * Set only by the update listener when an update is reported.
     */
    private boolean updateAvailable = false;

    @Override
    protected void subscribeEvents(mortar.MortarScope scope) {
        super.subscribeEvents(scope);

        // The string values become Facebook read permissions; the login call is made on the main
        // thread because of `observeOn`.
        addScopeSubscription(eventBus.observe(StringList.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onNotificationEvent));

        // There is no `observeOn` here, so the subject is fed on the posting thread; the progress
        // subscription switches to the main thread before it touches the view.
        addScopeSubscription(eventBus.observe(EnabledHolder.class).subscribe(this::onProgressEvent));

        addScopeSubscription(eventBus.observe(HeaderPlaceholder.class).subscribe(this::onHeaderEvent));
    }

    private void onNotificationEvent(StringList event) {
        LoginManager.getInstance().logInWithReadPermissions(activityProvider.getActivityRef(), event.values);
    }

    private void onProgressEvent(EnabledHolder progressEvent) {
        logger.info(this, "progress event " + progressEvent.isEnabled());
        progressSubject.onNext(progressEvent.isEnabled());
    }

    private void onHeaderEvent(HeaderPlaceholder headerPlaceholderEvent) {
        colorsSubject.onNext(UserProfile.INSTANCE.getColorsGenerated());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivityView view = (MainActivityView) getView();
        Context context = view.getContext();

        MenuModule screenModule = new MenuModule();

        // Reuses the menu scope named after `MenuModule`'s class name if one exists; otherwise it
        // builds one from the activity component.
        mortar.MortarScope menuScope = mortar.MortarScope.findChild(context, screenModule.getClass().getName());
        if (menuScope == null) {
            ScopedActivity.ActivityComponent component =
                    (ScopedActivity.ActivityComponent) ServiceLocator.getService(context);
            MenuModule.MenuComponent screenComponent = (MenuModule.MenuComponent) screenModule.createComponent(component);
            menuScope = mortar.MortarScope.getScope(context).buildChild().withService(ServiceLocator.serviceName, screenComponent)
                    .build(screenModule.getClass().getName());
        }

        // Checks for an app update in the background. When one is available, the whole history is
        // replaced by a single `UpdateScreen2` and `updateAvailable` is set, which later makes
        // `showDataChanged` schedule the reminder alarm. A failure is only logged.
        com.github.javiersantos.appupdater.AppUpdaterUtils mAppUpdater = new com.github.javiersantos.appupdater.AppUpdaterUtils(context);

        mAppUpdater.withListener(new com.github.javiersantos.appupdater.AppUpdaterUtils.UpdateListener() {
                          @Override
                          public void onSuccess(com.github.javiersantos.appupdater.objects.Update update, Boolean isUpdateAvailable) {
                              Log.d("Is update available?", Boolean.toString(isUpdateAvailable));
                              if (isUpdateAvailable) {
                                  flow.Flow router = flow.Flow.get(activityProvider.getActivityRef());
                                  router.setHistory(flow.History.single(new UpdateScreen2()), flow.Direction.REPLACE);
                                  updateAvailable = true;
                              }
                          }

                          @Override
                          public void onFailed(com.github.javiersantos.appupdater.enums.AppUpdaterError error) {
                              Log.d("AppUpdater Error", "Something went wrong");
                          }
                      }
        ).start();

        resetFlag.set(false);
        // The menu is inflated with a context from the menu scope so that its views resolve
        // `MenuComponent`. The layout id comes from `MenuModule`'s `ScreenLayout` annotation, and
        // without that annotation this throws a `NullPointerException`.
        view.binding.navigationView.addView(LayoutInflater.from(menuScope.createContext(context)).inflate(
                screenModule.getClass().getAnnotation(ScreenLayout.class).value(), null));

        // A `StopSignal` replaces the whole history with the main screen.
        addLoadSubscription(
                eventBus.observe(StopSignal.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(stopSignal -> showMainScreen(view, stopSignal))
        );

        View progressPane = PaneInflater.inflate(
                new pl.fenvitix.whitelabel.components.panes.progress.ProgressPaneFactory(),
                view.binding.bottomContainer);
        addLoadSubscription(
                progressSubject.distinctUntilChanged().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(enabled -> setProgressVisible(progressPane, enabled))
        );

        // The menu-string observable is started and its results are discarded.
        addLoadSubscription(eventBus.observe(CloseSignal.class).subscribe(value -> onLoginEvent(context, value)));
        addLoadSubscription(eventBus.observe(LogoutSignal.class).subscribe(MainActivityPresenter::onLogout));
        // The back-press chain, traced: `true` goes to `loadProfile`, which emits a nick or null;
        // the password dialog is shown only for a non-empty nick while the dialog counter is at
        // most 7 (7 shows, 8 skips); the back question is then always asked. `onSwipe` passes only
        // `true`, which finishes the activity; `false` posts a `MainScreenEvent` instead.
        addLoadSubscription(updateSubject
                .flatMap(this::loadProfile)
                .flatMap(nick -> fetchPasswordDialog(context, (String) nick))
                .flatMap(dialogClosed -> showBackQuestion(context, (Boolean) dialogClosed))
                .filter((rx.functions.Func1<Boolean, Boolean>) this::onSwipe)
                .subscribe((rx.functions.Action1<Boolean>) this::finishActivity));

        // A value of 0.5 enables swipe anchoring, and 0 or any negative value disables it.
        addLoadSubscription(eventBus.observe(FloatValue.class)
                .map(FloatValue::getValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(MainActivityPresenter::isPositive)
                .subscribe(this::setSwipeEnabled));

        addLoadSubscription(eventStream.observe(ReminderHolder.class)
                .map(ReminderHolder::getReminder)
                .subscribe(reminder -> showReminder(view, reminder)));

        addLoadSubscription(eventStream.observe(PokeHolder.class)
                .subscribe(poke -> showPoke(view, context, poke)));

        addLoadSubscription(eventBus.observe(CancelSignal.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cancelSignal -> hideKeyboard(view, cancelSignal)));

        // Only profile events that request the map open it.
        addLoadSubscription(eventBus.observe(ProfileEvent.class)
                .filter(ProfileEvent::isMapRequested)
                .subscribe(this::openMap));

        addLoadSubscription(eventStream.observe(PictureHolder.class)
                .map(PictureHolder::getPicture)
                .subscribe(picture -> showAvatarRejected(view, picture)));

        // A non-empty token first pushes null back into `clearSubject`. `hasText` drops that null,
        // so there is no loop, and the subject's latest value stops replaying the token. The pane
        // is opened on the main thread, and a `PlaceholderEvent` is posted only after the
        // confirmation yields true.
        addLoadSubscription(clearSubject.filter(MainActivityPresenter::hasText)
                .doOnNext(abstractAccount -> clearUserData(abstractAccount))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(abstractAccount -> openMessageBoxPane(context, abstractAccount))
                .flatMap(token -> showConfirmation(context, token))
                .filter((rx.functions.Func1<Boolean, Boolean>) MainActivityPresenter::isAccepted)
                .subscribe((rx.functions.Action1<Boolean>) this::postPlaceholderEvent));
    }

    private static void showMainScreen(MainActivityView view, StopSignal stopSignal) {
        flow.Flow.get(view).setHistory(flow.History.single(new MainScreenModule()), flow.Direction.REPLACE);
    }

    private void setProgressVisible(View view, Boolean visible) {
        logger.info(this, "progress subscription" + visible);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onLoginEvent(Context context, CloseSignal closeSignal) {
        ObservableFactory.observeMenuString(context, menuPresenterProvider).subscribe();
    }

    private rx.Observable loadProfile(Boolean value) {
        // The input value is ignored. The profile request runs on the io scheduler, and any error
        // becomes a single null, so a failed request does not terminate the long-lived
        // `updateSubject` subscription.
        return accountRepository.getMyProfile()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(MainActivityPresenter::getNickIfCompleted)
                .onErrorResumeNext(MainActivityPresenter::onClearDataError);
    }

    /**
     * Returns the nick only when a user id is stored, the profile has no password, and no phone
     * number or email awaits confirmation; in every other case it returns null, so the dialog step
     * is skipped.
     */
    private static String getNickIfCompleted(MyProfile profile) {
        return !TextUtils.isEmpty(UserProfile.INSTANCE.getUserId()) && !profile.getHasPassword()
                && TextUtils.isEmpty(profile.getMsisdnToConfirm()) && TextUtils.isEmpty(profile.getEmailToConfirm())
                ? profile.getNick() : null;
    }

    private static rx.Observable onClearDataError(Throwable throwable) {
        return rx.Observable.just((Object) null);
    }

    private static rx.Observable fetchPasswordDialog(Context context, String value) {
        // `distinct` suppresses repeated equal emissions from the dialog; when the dialog is not
        // shown, a single null keeps the chain moving to the back question.
        return (!TextUtils.isEmpty(value) && UserProfile.INSTANCE.getPasswordDialogCounter() <= 7)
                ? ObservableFactory.observeFlag(
                context,
                value,
                true,
                UserProfile.INSTANCE.getAccentColor(),
                UserProfile.INSTANCE.getDarkAccentColor(),
                UserProfile.INSTANCE.getBackgroundColor(),
                UserProfile.INSTANCE.getDarkBackgroundColor()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).distinct() :
                rx.Observable.just((Object) null);
    }

    /**
     * The incoming value is ignored; only the back-question message is passed, with a null second
     * argument.
     */
    private static rx.Observable showBackQuestion(Context context, Boolean value) {
        return ObservableFactory.observePair(
                context,
                context.getString(R.string.back_question_message),
                null).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).asObservable();
    }

    /**
     * Works as both filter and side effect: a declined question returns the user to the main
     * screen and stops the chain.
     */
    private Boolean onSwipe(Boolean dialogClosed) {
        if (!dialogClosed) {
            eventBus.post(new MainScreenEvent());
        }
        return dialogClosed;
    }

    private void finishActivity(Boolean backPermitted) {
        finished.set(true);
        activityProvider.getActivityRef().finish();
    }

    /**
     * Strictly greater than zero, so 0f and NaN both give false.
     */
    private static Boolean isPositive(Float value) {
        return value > 0f;
    }

    private void setSwipeEnabled(Boolean value) {
        swipeEnabled = value;
    }

    @SuppressWarnings("ConstantConditions")
    private void showReminder(MainActivityView view, Reminder reminder) {
        View anchorView;
        if (swipeEnabled) {
            anchorView = view.findViewById(R.id.swipe_layout);
        } else {
            anchorView = view.findViewById(R.id.snackBarAnchor);
        }
        Snackbar snackbar = Snackbar.make(anchorView != null ? anchorView : view,
                reminder.getText(),
                0);
        snackbar.setAction(R.string.reminder_show, v -> openMessageBox(reminder, v));
        SnackbarStyler.styleSnackbar(snackbar, activityProvider.getActivityRef().getApplicationContext());
        snackbar.show();
    }

    private void openMessageBox(Reminder reminder, View view) {
        // Asks for the reminder's user id to be opened through a `ProfileEvent` on the event bus.
        eventBus.post(new ProfileEvent(reminder.getUserId(), false, false, true));
    }

    @SuppressWarnings("ConstantConditions")
    private void showPoke(MainActivityView view, Context context, PokeHolder pokeHolder) {
        View anchorView;
        if (swipeEnabled) {
            anchorView = view.findViewById(R.id.swipe_layout);
        } else {
            anchorView = view.findViewById(R.id.snackBarAnchor);
        }
        Snackbar snackbar = Snackbar.make(anchorView != null ? anchorView : view,
                R.string.poke_snackbar_title,
                0);
        snackbar.setAction(R.string.poke_snackbar_action, v -> sendPoke(context, pokeHolder, v));
        SnackbarStyler.styleSnackbar(snackbar, activityProvider.getActivityRef().getApplicationContext());
        snackbar.show();
    }

    /**
     * Asks for confirmation for the poke id and sends the named-flag request only when the answer
     * is true. The subscription is not added to any scope or load list, so it runs until it
     * completes.
     */
    private static void sendPoke(Context context, PokeHolder pokeHolder, View view) {
        ObservableFactory.observeString(context, pokeHolder.getId())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(token -> isPokeConfirmed(token))
                .flatMap(token -> sendPokeRequest(context, pokeHolder, token))
                .subscribe();
    }

    private static rx.Observable sendPokeRequest(Context context,
                                         PokeHolder pokeHolder,
                                         Boolean token) {
        return ObservableFactory.observeNamedFlag(context, pokeHolder.getId(), true).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void hideKeyboard(MainActivityView view, CancelSignal cancelSignal) {
        // The token of the root view's window is passed, so the keyboard hides whichever child
        // holds focus.
        InputMethodManager imm = (InputMethodManager) activityProvider.getActivityRef().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void openMap(ProfileEvent onClick) {
        Activity activity = activityProvider.getActivityRef();
        Intent intent = new Intent(activity, MapActivity.class);
        // The map opens with both coordinates set to 0 and is started for a result.
        intent.putExtra(MapActivity.EXTRA_LONGITUDE, 0f);
        intent.putExtra(MapActivity.EXTRA_LATITUDE, 0f);

        android.support.v4.app.ActivityCompat.startActivityForResult(activity, intent, 38, null);
    }

    @SuppressWarnings("ConstantConditions")
    private void showAvatarRejected(MainActivityView view, GalleryPicture picture) {
        // Always anchored to the coordinator layout, whatever the value of `swipeEnabled`.
        Snackbar snackbar = Snackbar.make(
                view.binding.coordinatorLayout,
                R.string.avatar_rejected,
                0);
        snackbar.setAction(R.string.avatar_rejected_show, v -> openProfile(v));
        SnackbarStyler.styleSnackbar(snackbar, activityProvider.getActivityRef().getApplicationContext());
        snackbar.show();
    }

    private void openProfile(View view) {
        Activity activity = activityProvider.getActivityRef();
        // The activity reference can be null once the activity is gone; the profile is then not
        // opened.
        if (activity != null) {
            Intent intent = new Intent(activity, UserProfileActivity.class);
            activity.startActivity(intent);
        }
    }

    private static Boolean hasText(String abstractAccount) {
        return !TextUtils.isEmpty(abstractAccount);
    }

    private void clearUserData(String abstractAccount) {
        clearSubject.onNext(null);
    }

    private static void openMessageBoxPane(Context context, String abstractAccount) {
        flow.Flow.get(context).set(new MessageBoxPane(4));
    }

    /**
     * Only a true response from the string dialog goes on to the named-flag request for the same
     * token.
     */
    private static rx.Observable showConfirmation(Context context, String token) {
        return ObservableFactory.observeString(context, token)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(resp -> isConfirmed(resp))
                .flatMap(responseCode -> verifyPasswordResult(context, token, responseCode));
    }

    private static rx.Observable verifyPasswordResult(Context context, String token, Boolean responseCode) {
        return ObservableFactory.observeNamedFlag(context, token, true)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void postPlaceholderEvent(Boolean moveToPassword) {
        eventBus.post(new PlaceholderEvent());
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
    }

    @Override
    public void showDataChanged() {
        super.showDataChanged();
        // The reminder alarm is scheduled only after the update listener has reported an available
        // update.
        if(updateAvailable){
            AlarmBroadcastReceiver.scheduleReminderAlarm(((MainActivityView) getView()).getContext());
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Uses the injected context field to cancel the reminder alarm and all notifications
        // whenever loading starts.
        super.showLoading();

        AlarmBroadcastReceiver.cancelReminderAlarm(context);
        CloudMessagingService.cancelAllNotifications(context);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public boolean handleBackPressed() {
        // Always reports the press as handled, so the system default never runs from here; an
        // unconsumed press starts the `updateSubject` chain instead.
        if (!super.handleBackPressed()) {
            updateSubject.onNext(true);
        }
        return true;
    }

    void observeSnackbars() {
        // `setEnterSharedElementCallback` needs API 21, so older devices skip the subscription.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addLoadSubscription(resolveActivity(activityProvider).subscribe());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private rx.Observable<Void> resolveActivity(final ActivityHolder activityHolder) {
        // The callback clears all shared elements so the enter transition maps none, then emits
        // once and completes. Unsubscribing removes the callback on the main thread.
        return rx.Observable.create((rx.Observable.OnSubscribe<Void>) subscriber -> {
            MainActivityPresenter.this.setSharedElementCallback(activityHolder, subscriber);
        });
    }

    private void setSharedElementCallback(final ActivityHolder activityHolder, final Subscriber s) {
        SharedElementCallback callback = new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if (!s.isUnsubscribed()) {
                    sharedElements.clear();
                    s.onNext(null);
                    s.onCompleted();
                }
            }
        };
        // The callback is not installed if the subscriber has already gone away.
        if (!s.isUnsubscribed()) {
            activityHolder.getActivityRef().setEnterSharedElementCallback(callback);
        }
        s.add(new rx.android.MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                Activity activity = activityHolder.getActivityRef();
                if (activity != null) {
                    activity.setEnterSharedElementCallback(null);
                }
            }
        });
    }

    private static void onLogout(LogoutSignal logoutSignal) {
    }

    /**
     * Identity predicates used in `filter`: only true passes.
     */
    private static Boolean isAccepted(Boolean value) {
        return value;
    }

    private static Boolean isConfirmed(Boolean value) {
        return value;
    }

    private static Boolean isPokeConfirmed(Boolean value) {
        return value;
    }
}
