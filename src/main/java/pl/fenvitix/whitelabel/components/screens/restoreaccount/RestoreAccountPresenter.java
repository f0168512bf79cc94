/*
 * Drives the account-recovery screen: it fetches the user's profile on load, fills the shared
 * email/phone and password form models from it, and wires two buttons to requests that secure,
 * reset or recover the account. A click passes validity filters, may raise a loading flag, runs a
 * Retrofit call on the io scheduler, then a follow-up boolean stream. That stream ends either by
 * switching the screen to password mode or by going back. State is shared through the injected
 * form models, the account view model and confirmMethod, which is set before each request and read
 * after it. The profile fetch in onLoad picks the view switcher's page through
 * restoreEnabledSubject.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.emailform.EmailFormPane;
import pl.fenvitix.whitelabel.components.panes.emailform.EmailFormView;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.panes.password.PasswordPane;
import pl.fenvitix.whitelabel.components.panes.password.PasswordView;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.AccountSecurity;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RecoverAccountSecurity;
import pl.fenvitix.whitelabel.models.rest.ResetAccountSecurity;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.DrawableFactory;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public class RestoreAccountPresenter extends LifecycleComponent<RestoreAccountView> {
    /**
     * All fields without an initializer are filled by RestoreAccountPresenter_Factory through
     * injector setters after construction, so they are usable only once its get has finished.
     */
    RetrofitService api;
    EventBus navigator;
    ErrorHandler errorHandler;

    RestoreAccountViewModel accountState;

    EventBus eventTracker;

    ApiService config;

    ActivityHolder hostActivity;

    Context context;

    AnalyticsTracker analytics;

    EmailFormModel contactState;

    PasswordModel passwordState;
    /**
     * Records which confirmation path the last request used: stepEmail (1), stepPhone (2) or
     * stepReset (3). It is set before each API call and in applyProfile, and read in onCreate for
     * the description text and in checkSecureStatus/checkRecoverStatus.
     */
    AtomicInteger confirmMethod;

    private final int stepEmail = 1;
    private final int stepPhone = 2;
    private final int stepReset = 3;

    /**
     * True shows view switcher child 1 (password page), false child 0; as a BehaviorSubject it
     * replays the latest value to a new subscriber.
     */
    private final rx.subjects.BehaviorSubject<Boolean> restoreEnabledSubject = rx.subjects.BehaviorSubject.create();
    /**
     * While true, the progress bar shows and both buttons are disabled, so a second click cannot
     * start a parallel request.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.PublishSubject<String> toastSubject = rx.subjects.PublishSubject.create();
    /**
     * Seeded with true, so the subscription in onLoad starts the profile fetch as soon as it
     * subscribes.
     */
    private final rx.subjects.BehaviorSubject<Boolean> formValidSubject = rx.subjects.BehaviorSubject.create(true);

    /**
     * Package-private; instances come from RestoreAccountPresenter_Factory, which fills the fields
     * afterwards.
     */
    RestoreAccountPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        RestoreAccountView view = getView();

        final Context context = view.getContext();
        // executePendingBindings applies the listener at once instead of waiting for the next
        // frame.
        view.binding.setListener(accountState);
        view.binding.executePendingBindings();

        int backgroundDarkColor = UserProfile.INSTANCE.getDarkAccentColor();
        int mainColor = UserProfile.INSTANCE.getAccentColor();
        int backgroundColor = UserProfile.INSTANCE.getBackgroundColor();
        int backgroundDark = UserProfile.INSTANCE.getDarkBackgroundColor();
        // mutate gives this drawable its own state, so the tint set below does not change other
        // users of the same resource.
        Drawable backNav = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_navigate_back_24dp).mutate();

        view.binding.toolbar.setNavigationIcon(backNav);
        view.binding.toolbar.setTitleTextColor(mainColor);

        android.support.v4.graphics.drawable.DrawableCompat.setTint(backNav, mainColor);


        // Both panes are built on the injected models that applyProfile and the click chains also
        // read and write.
        EmailFormView emailFormView = (EmailFormView) PaneInflater.inflatePane(new EmailFormPane(contactState), view.binding.loadingContainer);
        PasswordView passwordView = (PasswordView) PaneInflater.inflatePane(new PasswordPane(passwordState), view.binding.contentContainer);


        view.binding.secondaryButton.setTextColor(mainColor);
        view.binding.primaryButton.setTextColor(mainColor);

        view.setBackgroundColor(backgroundDark);
        passwordView.getPresenter().setColors(backgroundColor, mainColor, mainColor);
        emailFormView.getPresenter().setColors(backgroundColor, mainColor, mainColor);

        view.binding.logoImage.setImageDrawable(DrawableFactory.createStateDrawable(context, R.drawable.vector_properties_recovery_ico, mainColor, mainColor));

        view.binding.messageText.setTextColor(mainColor);
        view.binding.descriptionText.setTextColor(mainColor);
        view.binding.titleText.setTextColor(mainColor);

        float radius = context.getResources().getDimension(R.dimen.button_corner_radius);
        float borderWidth = context.getResources().getDimensionPixelSize(R.dimen.stroke_width);

        android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent);
        // Uses confirmMethod as it stands at creation; for stepReset or any other value the
        // description text is left unchanged.
        if (confirmMethod.get() == stepEmail) {
            view.binding.descriptionText.setText(String.format(context.getString(R.string.popup_waiting_for_accept_custom_text), context.getString(R.string.popup_waiting_for_accept_email)));
        } else if (confirmMethod.get() == stepPhone) {
            view.binding.descriptionText.setText(String.format(context.getString(R.string.popup_waiting_for_accept_custom_text), context.getString(R.string.popup_waiting_for_accept_phone)));
        }

        // distinctUntilChanged drops a string equal to the previous one.
        addLoadSubscription(toastSubject
                .distinctUntilChanged()
                .subscribe((rx.functions.Action1<String>) this::showMessage));

        //show Loading
        addLoadSubscription(loadingSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Boolean>) value -> {
                    // The main-thread hop is needed because the error handlers in secureAccount
                    // and recoverAccount push to loadingSubject on the io thread.
                    updateLoadingState(view, value);
                }));

        // Kliknięcie ikony nawigacji na pasku narzędzi
        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar
                .navigationClicks(view.binding.toolbar)
                .doOnNext((rx.functions.Action1<Void>) this::openNextScreen)
                .subscribe((rx.functions.Action1<Void>) view1 -> RestoreAccountPresenter.restartApp(context, view1)));

        // Each value is first logged as a screen name, then moved to the main thread before
        // touching the switcher; onBackpressureLatest keeps only the newest value if the switcher
        // lags.
        addLoadSubscription(restoreEnabledSubject
                .onBackpressureLatest()
                .doOnNext((rx.functions.Action1<Boolean>) this::trackRestoreState)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(RestoreAccountPresenter::toIndex)
                .subscribe((rx.functions.Action1<Integer>) index -> {
                    updatePasswordPage(passwordView, backgroundColor, mainColor, view, index);
                }));

        // Przycisk Zapisz i zastrzeż
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.secondaryButton)
                .filter(click -> {
                    // Secondary button: a click passes only if the password pane is valid and the
                    // email form is both ready and valid. Loading then starts,
                    // contactState.isChanged picks the branch in secureAccount, and a response
                    // stops loading and feeds checkSecureStatus. False results go back; true
                    // results switch to password mode.
                    boolean isValid = RestoreAccountPresenter.canSubmitPassword(passwordView, click);
                    return isValid;
                })
                .filter(click -> {
                    boolean isValid = RestoreAccountPresenter.isPhoneFormValid(emailFormView, click);
                    return isValid;
                })
                .filter(click -> {
                    boolean isValid = RestoreAccountPresenter.isEmailFormValid(emailFormView, click);
                    return isValid;
                })
                .doOnNext((rx.functions.Action1<Void>) this::startLoading)
                .map(this::isContactChanged)
                .flatMap(secure -> secureAccount(passwordView, emailFormView, secure))
                .doOnNext((rx.functions.Action1<ResponseStatus>) this::trackSecureClick)
                .doOnNext((rx.functions.Action1<ResponseStatus>) this::stopLoading)
                .flatMap(responseStatus -> checkSecureStatus(context, mainColor, backgroundDarkColor, backgroundColor, backgroundDark, responseStatus))
                .filter(a -> toggleRestoreMode(a))
                .subscribe((rx.functions.Action1<Boolean>) restore -> showSecureScreen(view, restore))
        );

        // Przycisk Przypomnij lub autoryzuj
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.primaryButton)
                .filter(click -> {
                    // Primary button: after the two email-form checks, the typed contact and mode
                    // become a RecoverAccountSecurity request. confirmMethod is set before the
                    // call, so checkRecoverStatus reads the path just used. No loading flag is
                    // raised on this path, but resetLoading clears it after a response.
                    boolean isValid = RestoreAccountPresenter.isEmailFormReady(emailFormView, click);
                    return isValid;
                })
                .filter(click -> {
                    boolean isValid = RestoreAccountPresenter.isEmailFormComplete(emailFormView, click);
                    return isValid;
                })
                .map(this::createContactPair)
                .doOnNext((rx.functions.Action1<Pair<String, Boolean>>) this::setConfirmMethod)
                .map(this::buildRecoverRequest)
                .flatMap(this::recoverAccount)
                .doOnNext((rx.functions.Action1<ResponseStatus>) this::trackRecoverClick)
                .doOnNext((rx.functions.Action1<ResponseStatus>) this::resetLoading)
                .flatMap(responseStatus -> checkRecoverStatus(context, mainColor, backgroundDarkColor, backgroundColor, backgroundDark, responseStatus))
                .filter(a -> toggleResetMode(a))
                .subscribe((rx.functions.Action1<Boolean>) restore -> showRestoreScreen(view, restore))
        );
    }

    private void showMessage(String s) {
        analytics.setScreenName(s);
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when loading
     * toggles.
     */
    private static void updateLoadingState(RestoreAccountView view, Boolean value) {
        view.binding.progressBar.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        view.binding.secondaryButton.setEnabled(!value);
        view.binding.primaryButton.setEnabled(!value);
    }

    /**
     * Runs first in the toolbar chain, so CancelSignal is emitted on navigator before restartApp
     * goes back.
     */
    private void openNextScreen(Void aVoid) {
        navigator.emit(new CancelSignal());
    }

    private static void restartApp(Context context, Void aVoid) {
        flow.Flow.get(context).goBack();
    }

    private void trackRestoreState(Boolean restore) {
        analytics.setScreenName(accountState.getTitle());
    }

    /**
     * true becomes child index 1 and false index 0.
     */
    private static Integer toIndex(Boolean restore) {
        return restore ? 1 : 0;
    }

    private static void updatePasswordPage(PasswordView passwordView, int backgroundColor, int mainColor, RestoreAccountView view, Integer index) {
        passwordView.getPresenter().setColors(backgroundColor, mainColor, mainColor);
        // showNext runs only on a mismatch, so a repeated value (say true while child 1 already
        // shows) leaves the page alone.
        if (view.binding.viewSwitcher.getDisplayedChild() != index) {
            view.binding.viewSwitcher.showNext();
        }
    }

    /**
     * The ignored Void argument lets this and the next static checks serve directly as click
     * filters.
     */
    private static Boolean canSubmitPassword(PasswordView passwordView, Void click) {
        return passwordView.getPresenter().isValid();
    }

    private static Boolean isPhoneFormValid(EmailFormView emailFormView, Void click) {
        return emailFormView.getPresenter().isReady();
    }

    private static Boolean isEmailFormValid(EmailFormView emailFormView, Void click) {
        return emailFormView.getPresenter().isValid();
    }

    private void startLoading(Void click) {
        loadingSubject.onNext(true);
    }

    /**
     * True when the user changed the email or phone; secureAccount then takes its first branch.
     */
    private Boolean isContactChanged(Void click) {
        return contactState.isChanged();
    }

    /**
     * Picks the request from the contact change and the screen mode. A changed contact secures the
     * account with email, phone and password if the password pane reports isSecureReady. An
     * unchanged contact in authorizeMode makes the same secure call. Otherwise an empty password
     * text emits ButtonItem on navigator and stops, and a non-empty one resets the password when
     * canReset allows. Each path that makes no call clears loading itself, because an empty stream
     * never reaches stopLoading.
     */
    private rx.Observable<ResponseStatus> secureAccount(PasswordView passwordView, EmailFormView emailFormView, Boolean secure) {
        if (secure) {
            if (passwordView.getPresenter().isSecureReady()) {
                confirmMethod.set(contactState.isEmailMode() ? stepEmail : stepPhone);

                return api
                        .secureAccount(MintSettings.INSTANCE.getSesionToken(),
                                new AccountSecurity(emailFormView.getPresenter().getEmail(), emailFormView.getPresenter().getPhone(), passwordView.getPresenter().getPassword()))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(e1 -> {
                            // Reporting and then returning an empty stream keeps an error from
                            // ending the click subscription, so the button keeps working; loading
                            // is cleared here because stopLoading only sees successful responses.
                            errorHandler.handle(e1, true);
                            logger.error(this, "secure account error", e1);
                            loadingSubject.onNext(false);
                            return rx.Observable.empty();
                        });
            } else {
                loadingSubject.onNext(false);
                return rx.Observable.empty();
            }
        } else {
            if (accountState.authorizeMode.get()) {
                confirmMethod.set(contactState.isEmailMode() ? stepEmail : stepPhone);
                return api
                        .secureAccount(MintSettings.INSTANCE.getSesionToken(),
                                new AccountSecurity(emailFormView.getPresenter().getEmail(), emailFormView.getPresenter().getPhone(), passwordView.getPresenter().getPassword()))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(e1 -> {
                            errorHandler.handle(e1, true);
                            logger.error(this, "secure account error", e1);
                            loadingSubject.onNext(false);
                            return rx.Observable.empty();
                        });
            } else {
                if (TextUtils.isEmpty(passwordState.passwordText.get())) {
                    navigator.emit(new ButtonItem(R.string.secure_account_authorized));
                    loadingSubject.onNext(false);
                    return rx.Observable.empty();
                } else {
                    if (passwordView.getPresenter().canReset()) {
                        // Marks a password reset, so checkSecureStatus passes 3 instead of an
                        // email or phone step.
                        confirmMethod.set(stepReset);
                        return api
                                .resetPassword(MintSettings.INSTANCE.getSesionToken(), new ResetAccountSecurity(passwordView.getPresenter().getPassword()))
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .onErrorResumeNext(e1 -> {
                                    errorHandler.handle(e1, true);
                                    logger.error(this, "secure account error", e1);
                                    loadingSubject.onNext(false);
                                    return rx.Observable.empty();
                                });
                    } else {
                        loadingSubject.onNext(false);
                        return rx.Observable.empty();
                    }
                }
            }
        }
    }

    private void trackSecureClick(ResponseStatus responseStatus) {
        // showPassword selects the ZMIEŃ labels over the UTWÓRZ ones, and email mode selects EMAIL
        // over MSISDN; for example showPassword false in phone mode gives "KLIK: USTAWIENIA:
        // UTWÓRZ HASŁO+MSISDN".
        analytics.trackEvent(passwordState.showPassword.get() ? contactState.isEmailMode() ? "KLIK: USTAWIENIA: ZMIEŃ HASŁO+EMAIL" :
                "KLIK: USTAWIENIA: ZMIEŃ HASŁO+MSISDN" : contactState.isEmailMode() ? "KLIK: USTAWIENIA: UTWÓRZ HASŁO+EMAIL" :
                "KLIK: USTAWIENIA: UTWÓRZ HASŁO+MSISDN", "secure_screen:click", UserProfile.INSTANCE.getUserId());
    }

    private void stopLoading(ResponseStatus responseStatus) {
        loadingSubject.onNext(false);
    }

    private rx.Observable<Boolean> checkSecureStatus(Context context, int mainColor, int backgroundDarkColor, int backgroundColor, int backgroundDark, ResponseStatus responseStatus) {
        // Passes the four colours and confirmMethod as read after the request to
        // ObservableFactory.observeBooleanRange; the response itself is not used, and distinct
        // lets each boolean through at most once per response.
        return ObservableFactory.observeBooleanRange(context, mainColor, backgroundDarkColor, backgroundColor, backgroundDark, confirmMethod.get()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).distinct();
    }

    private Boolean toggleRestoreMode(Boolean a) {
        // A true value sets password mode and pushes true to restoreEnabledSubject, which shows
        // child 1; returning !a stops it here, so only false reaches showSecureScreen.
        if (a) {
            accountState.showPassword.set(true);
            accountState.authorizeMode.set(false);
            restoreEnabledSubject.onNext(true);
        }
        return !a;
    }

    private static void showSecureScreen(RestoreAccountView view, Boolean restore) {
        // Goes back from this view whatever value arrives.
        flow.Flow.get(view).goBack();
    }

    //RECOVER

    private static Boolean isEmailFormReady(EmailFormView emailFormView, Void click) {
        return emailFormView.getPresenter().isReady();
    }

    private static Boolean isEmailFormComplete(EmailFormView emailFormView, Void click) {
        return emailFormView.getPresenter().isValid();
    }

    private Pair<String, Boolean> createContactPair(Void click) {
        // setConfirmMethod and buildRecoverRequest ignore this pair and reread contactState, so
        // both see the same values only because nothing changes the model in between.
        return new Pair<>(contactState.inputText.get(), contactState.isEmailMode());
    }

    private void setConfirmMethod(Pair<String, Boolean> event) {
        confirmMethod.set(contactState.isEmailMode() ? stepEmail : stepPhone);
    }

    private RecoverAccountSecurity buildRecoverRequest(Pair<String, Boolean> event) {
        return new RecoverAccountSecurity(contactState.inputText.get(), contactState.isEmailMode());
    }

    private rx.Observable<ResponseStatus> recoverAccount(RecoverAccountSecurity recoverAccountSecurity) {
        return api
                .recoverAccount(MintSettings.INSTANCE.getSesionToken(), recoverAccountSecurity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e1 -> {
                    ErrorMessage errorMessage = errorHandler.handle(e1, true);
                    // These two server messages switch the screen to password mode, as a true
                    // result does in toggleResetMode; other errors are only reported. The
                    // constant-first equals means a null message fails both tests.
                    if ("ACCOUNT_NOT_FOUND".equals(errorMessage.getMessage()) || "MOBILE_REQUEST_FAILED".equals(errorMessage.getMessage())) {
                        accountState.showPassword.set(true);
                        accountState.authorizeMode.set(false);
                        restoreEnabledSubject.onNext(true);
                    }
                    logger.error(this, "secure account error", e1);
                    loadingSubject.onNext(false);
                    return rx.Observable.empty();
                });
    }

    private void trackRecoverClick(ResponseStatus responseStatus) {
        // authorizeMode selects the AUTORYZUJ PONOWNIE labels over PRZYPOMNIJ HASŁO, and email
        // mode selects EMAIL over MSISDN; for example authorizeMode false in email mode gives
        // "KLIK: USTAWIENIA: PRZYPOMNIJ HASŁO+EMAIL".
        analytics.trackEvent(accountState.authorizeMode.get() ? contactState.isEmailMode() ? "KLIK: USTAWIENIA: AUTORYZUJ PONOWNIE EMAIL" :
                "KLIK: USTAWIENIA: AUTORYZUJ PONOWNIE MSISDN" : contactState.isEmailMode() ? "KLIK: USTAWIENIA: PRZYPOMNIJ HASŁO+EMAIL" :
                "KLIK: USTAWIENIA: PRZYPOMNIJ HASŁO+MSISDN", "secure_screen:click", UserProfile.INSTANCE.getUserId());
    }

    private void resetLoading(ResponseStatus responseStatus) {
        loadingSubject.onNext(false);
    }

    private rx.Observable<Boolean> checkRecoverStatus(Context context, int mainColor, int backgroundDarkColor, int backgroundColor, int backgroundDark, ResponseStatus responseStatus) {
        return ObservableFactory.observeBooleanRange(context, mainColor, backgroundDarkColor, backgroundColor, backgroundDark, confirmMethod.get()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).distinct();
    }

    /**
     * Same rule as toggleRestoreMode, for the recover chain: true switches to password mode and is
     * stopped, false goes on to showRestoreScreen.
     */
    private Boolean toggleResetMode(Boolean a) {
        if (a) {
            accountState.showPassword.set(true);
            accountState.authorizeMode.set(false);
            restoreEnabledSubject.onNext(true);
        }
        return !a;
    }

    private static void showRestoreScreen(RestoreAccountView view, Boolean restore) {
        flow.Flow.get(view).goBack();
    }

    @Override
    protected void onLoad(mortar.MortarScope loadScope) {
        super.onLoad(loadScope);
        // Held as a scope subscription rather than a load subscription. Each value from
        // formValidSubject starts one profile fetch, and a failed fetch is reported and swallowed
        // so later values can fetch again.
        addScopeSubscription(formValidSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(b -> api
                        .getMyProfile(MintSettings.INSTANCE.getSesionToken())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(throwable -> {
                            logger.error(this, "get profile", throwable);
                            errorHandler.handle(throwable, true);
                            return rx.Observable.empty();
                        }))
                // the answer arrives on io; the form's bound fields are set on the main thread
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<MyProfile>) this::applyProfile));
    }

    /**
     * Pending confirmations outrank confirmed contacts: a non-empty msisdnToConfirm or
     * emailToConfirm turns on authorizeMode and sets confirmMethod. When both are pending the
     * email block runs second, so email mode and stepEmail win. Example: msisdnToConfirm set and
     * emailToConfirm empty gives phone mode, authorizeMode true, confirmMethod 2 and
     * restoreEnabledSubject false, so child 0 shows.
     */
    private void applyProfile(MyProfile myProfile) {
        passwordState.nick.set(myProfile.getNick());
        // Cleared first so a profile with nothing pending leaves authorize mode even if an earlier
        // one set it.
        accountState.authorizeMode.set(false);
        if (!TextUtils.isEmpty(myProfile.getMsisdnToConfirm())) {
            contactState.setPhone(myProfile.getMsisdnToConfirm());
            contactState.setEmailMode(false);
            accountState.authorizeMode.set(true);
            confirmMethod.set(stepPhone);
        }
        if (!TextUtils.isEmpty(myProfile.getEmailToConfirm())) {
            contactState.setEmail(myProfile.getEmailToConfirm());
            contactState.setEmailMode(true);
            accountState.authorizeMode.set(true);
            confirmMethod.set(stepEmail);
        }
        if (!accountState.authorizeMode.get()) {
            // With nothing pending, the confirmed phone and email are loaded, email again taking
            // the mode when both exist, and both password flags follow hasPassword.
            if (!TextUtils.isEmpty(myProfile.getMsisdn())) {
                contactState.setPhone(myProfile.getMsisdn());
                contactState.setEmailMode(false);
            }
            if (!TextUtils.isEmpty(myProfile.getEmail())) {
                contactState.setEmail(myProfile.getEmail());
                contactState.setEmailMode(true);
            }
            accountState.showPassword.set(myProfile.getHasPassword());
            passwordState.showPassword.set(myProfile.getHasPassword());
        } else {
            passwordState.showPassword.set(true);
        }
        // No pending confirmation shows the password page (child 1); a pending one shows child 0.
        restoreEnabledSubject.onNext(!accountState.authorizeMode.get());
    }
}
