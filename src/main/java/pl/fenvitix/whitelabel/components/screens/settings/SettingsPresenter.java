/*
 * Drives the settings screen: it mirrors two switches into MintSettings, sends pause and
 * account-removal requests to the backend, and handles navigation. A pause request goes from the
 * pause switch into pauseToggleSubject and through one backend call at a time. The result comes
 * back through pauseStateSubject to set the switch, and pauseInProgress keeps those programmatic
 * changes from being sent again. Account removal goes from a confirmed prompt into logoutSubject
 * and then through two chained calls. Pipelines built in attachScope are added as scope
 * subscriptions, while those built in attachView are added as load subscriptions tied to the
 * current view; the injected fields must be set before either runs.
 */
package pl.fenvitix.whitelabel.components.screens.settings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.RxCompoundButton;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.DismissSignal;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.data.ToggleEvent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.ResponseDisconnect;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public class SettingsPresenter extends LifecycleComponent<SettingsView> {

    /**
     * Gate for pause switch changes: getAndSet(true) lets a change through only if the flag was
     * already true, and the pauseStateSubject handler resets it to false just before it calls
     * setChecked.
     */
    private final AtomicBoolean pauseInProgress = new AtomicBoolean();
    /**
     * Holds the latest confirmed pause state. Its initial value is true only if the stored pause
     * end time, read when the presenter is built, lies after the current time; for example, end
     * 5000 at time 4000 gives true.
     */
    private final rx.subjects.BehaviorSubject<Boolean> pauseStateSubject = rx.subjects.BehaviorSubject.create(MintSettings.INSTANCE.getPauseTimeEnd() > System.currentTimeMillis());
    /**
     * Carries the requested pause state: true to start a pause and false to end it.
     */
    private final rx.subjects.PublishSubject<Boolean> pauseToggleSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<Boolean> logoutSubject = rx.subjects.PublishSubject.create();
    /**
     * Each emission makes the view's Flow go back; toolbar navigation clicks feed it.
     */
    rx.subjects.PublishSubject<Boolean> restoreSubject = rx.subjects.PublishSubject.create();
    javax.inject.Provider<Realm> realmProvider;
    RetrofitService retrofitService;
    ErrorHandler errorReporter;
    ApiService accountRepository;
    ActivityHolder activityNavigator;
    EventBus eventBus;
    AnalyticsTracker analytics;

    /**
     * Package-private; SettingsPresenterFactory builds instances and fills the fields afterwards.
     */
    SettingsPresenter() {
    }

    @Override
    protected void attachScope(mortar.MortarScope bag) {
        super.attachScope(bag);
        eventBus.emit(new ToggleEvent(false));
        // concatMap runs one backend call at a time in emission order, and onBackpressureBuffer
        // queues toggles that arrive meanwhile. Toggles made while there is no session token are
        // dropped.
        addScopeSubscription(pauseToggleSubject//connect with backend
                .filter(it -> !TextUtils.isEmpty(MintSettings.INSTANCE.getSesionToken()))
                .onBackpressureBuffer().concatMap(it -> (it ? retrofitService.disconnect(MintSettings.INSTANCE.getSesionToken()).subscribeOn(rx.schedulers.Schedulers.io()).map(ResponseDisconnect::getPauseTimeMillis).map(time -> {
                    // A null pause length clears the stored end time; otherwise, for example, a
                    // length of 60000 at current time 1000 stores 61000.
                    MintSettings.INSTANCE.setPauseTimeEnd(time == null ? 0 : (System.currentTimeMillis() + time));
                    eventBus.emit(new ButtonItem(R.string.settings_confirm_pause_on));
                    return true;
                }).onErrorResumeNext(e -> {
                    // On failure the error is logged and reported and false is emitted, so the
                    // switch is set back to off instead of the stream ending.
                    logger.error(this, "error ", e);
                    errorReporter.handle(e, true);
                    return rx.Observable.just(false);
                }) : retrofitService.connect(MintSettings.INSTANCE.getSesionToken()).subscribeOn(rx.schedulers.Schedulers.io()).map(it_ -> {
                    MintSettings.INSTANCE.setPauseTimeEnd(0);
                    eventBus.emit(new ButtonItem(R.string.settings_confirm_pause_off));
                    // Emits true, meaning still paused, when the response is not ok.
                    return !it_.isOk();
                }).onErrorResumeNext(err -> {
                    // A failed resume emits true so the switch returns to on.
                    logger.error(this, "error ", err);
                    errorReporter.handle(err, true);
                    return rx.Observable.just(true);
                }))).doOnNext(it -> analytics.trackEvent(it ? "Klik Pauza W\u0142aczenie" : "Klik Pauza Wy\u0142\u0105czenie", "button:click", UserProfile.INSTANCE.getUserId())).subscribe(it -> {
                    logger.info(this, "pause result " + it);
                    pauseStateSubject.onNext(it);
                }));


        // deleteConversation runs only after removeAccount emits. A failure at either step is
        // reported, emits DismissSignal and ends that request with no further step; flatMap lets
        // several requests run at once.
        addScopeSubscription(logoutSubject
                .flatMap(it -> retrofitService.removeAccount(MintSettings.INSTANCE.getSesionToken()).subscribeOn(rx.schedulers.Schedulers.io()).onErrorResumeNext(throwable -> {
                    logger.verbose(this, "remove account error " + throwable.getMessage());
                    errorReporter.handle(throwable, true);
                    eventBus.emit(new DismissSignal());
                    return rx.Observable.empty();
                })).flatMap(ignored -> accountRepository.deleteConversation(UserProfile.INSTANCE.getUserId()).subscribeOn(rx.schedulers.Schedulers.io()).onErrorResumeNext(throwable -> {
                    logger.verbose(this, "delete conversation error " + throwable.getMessage());
                    errorReporter.handle(throwable, true);
                    eventBus.emit(new DismissSignal());
                    return rx.Observable.empty();
                })).subscribe(it -> {
                    // Emitted for each deleteConversation result, so a full success also ends with
                    // DismissSignal.
                    eventBus.emit(new DismissSignal());
                }));
    }

    @Override
    protected void attachView(Bundle savedInstanceState) {
        super.attachView(savedInstanceState);
        eventBus.emit(new ToggleEvent(false));
        SettingsView view = getView();
        Context ctx = view.getContext();
        eventBus.emit(new EnabledHolder(false));
        int accentColor = UserProfile.INSTANCE.getAccentColor();
        int darkAccentColor = UserProfile.INSTANCE.getDarkAccentColor();

        // Custom colors are applied only when generated; otherwise the switches keep their layout
        // styling.
        if (UserProfile.INSTANCE.getColorsGenerated()) {
            int transparent = android.support.v4.content.ContextCompat.getColor(ctx, R.color.white_transparent);
            view.setBackgroundColor(UserProfile.INSTANCE.getDarkBackgroundColor());
            view.binding.toolbar.setNavigationIcon(R.drawable.ic_navigate_back_24dp);
            view.binding.toolbar.setTitle(R.string.settings_screen_title);

            view.binding.pause.getThumbDrawable().setColorFilter(new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_IN));
            view.binding.pause.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(transparent, PorterDuff.Mode.SRC_IN));

            view.binding.notifications.getThumbDrawable().setColorFilter(new PorterDuffColorFilter(accentColor, PorterDuff.Mode.MULTIPLY));
            view.binding.notifications.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(transparent, PorterDuff.Mode.SRC_IN));

        }
        // The switch shows the inverse of the stored notifications flag: checked means
        // notifications off. The first value comes from the stored flag; for example, true gives
        // false, which unchecks the switch and writes true back. Later values come from switch
        // changes, and every value, including the first, is tracked in analytics.
        addLoadSubscription(rx.Observable.merge(
                rx.Observable.just(!MintSettings.INSTANCE.getNotifications()),
                RxCompoundButton.checkedChanges(view.binding.notifications)
        ).doOnNext(it -> analytics.trackEvent("Klik Notyfikacje W\u0142\u0105czenie", "menu:click", UserProfile.INSTANCE.getUserId())).subscribe(s -> {
            MintSettings.INSTANCE.setNotifications(!s);
            // CompoundButton.setChecked with the value just emitted fires no further checked
            // change, so this does not loop.
            view.binding.notifications.setChecked(s);
            view.binding.notificationsLabel.setText(s ? R.string.settings_notifications_off : R.string.settings_notifications_on);
            view.binding.notifications.getThumbDrawable().setColorFilter(new PorterDuffColorFilter(s ? accentColor : darkAccentColor, PorterDuff.Mode.MULTIPLY));
        }));

        // getAndSet skips the initial emission and the changes made from pauseStateSubject
        addLoadSubscription(
                RxCompoundButton.checkedChanges(view.binding.pause).filter(c -> {
                    // These run for every change, including ones the filter then drops, so color
                    // and label always follow the switch.
                    view.binding.pause.getThumbDrawable().setColorFilter(new PorterDuffColorFilter(c ? accentColor : darkAccentColor, PorterDuff.Mode.MULTIPLY));
                    view.binding.pauseLabel.setText(c ? R.string.settings_pause_on : R.string.settings_pause_off);
                    return pauseInProgress.getAndSet(true);
                }).subscribe(pauseToggleSubject::onNext));

        // Only values that differ from the switch get through. The flag is cleared before
        // setChecked so the filter above swallows the resulting checked change instead of sending
        // it as a new request.
        addLoadSubscription(pauseStateSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(rd -> view.binding.pause.isChecked() != rd)
                .subscribe(st -> {
                    pauseInProgress.set(false);
                    view.binding.pause.setChecked(st);
                }));
        // Clicks on restoreAccount ask through ObservableFactory.observePair with the
        // remove-account title and question; only a true answer is tracked and sent to
        // logoutSubject, which starts account removal.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.restoreAccount)
                .flatMap(r -> ObservableFactory
                        .observePair(ctx,
                                ctx.getString(R.string.settings_action_remove_account),
                                ctx.getString(R.string.settings_remove_account_question))
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .distinct())
                .filter(it -> it)
                .doOnNext(it -> analytics.trackEvent("Klik Usuni\u0119cie Konta", "menu:click", UserProfile.INSTANCE.getUserId()))
                .subscribe(it -> logoutSubject.onNext(true))
        );

        // Only records an analytics event.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.contactText).doOnNext(it -> analytics.trackEvent("Klik Napisz do Nas", "menu:click", UserProfile.INSTANCE.getUserId())).subscribe(it -> {
        }));

        addLoadSubscription(restoreSubject.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> {
            flow.Flow.get(view)
                    .goBack();
        }));
        // Toolbar navigation clicks go back through restoreSubject.
        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(view.binding.toolbar).subscribe(v -> restoreSubject.onNext(true)));

        // Clicks on removeAccount are tracked, then Flow navigates to a new RestoreAccountModule
        // key.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.removeAccount).doOnNext(it -> analytics.trackEvent("Klik Przywracanie Konta", "menu:click", UserProfile.INSTANCE.getUserId()))
                .subscribe(it -> {
                    flow.Flow.get(view.getContext())
                            .set(new pl.fenvitix.whitelabel.components.screens.restoreaccount.RestoreAccountModule());
                }));
        // Applies pending data-binding changes now rather than on the next frame.
        view.binding.executePendingBindings();
    }

}
