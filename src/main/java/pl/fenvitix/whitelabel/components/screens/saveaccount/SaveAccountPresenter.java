/*
 * Drives the save-account screen, where the user saves a password with an email or phone number,
 * or skips. onCreate inflates an email form pane into the view, shows the profile nick and wires
 * two buttons. Save runs one chain per click: validate, track analytics, emit EnabledHolder(true),
 * record the security level, send the request through service, update storage, then replace
 * navigation history with the main screen. Cancel goes straight to the main screen.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.emailform.EmailFormPane;
import pl.fenvitix.whitelabel.components.panes.emailform.EmailFormView;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.saveaccount.limits.SaveAccountLimits;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.AccountSecurity;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public class SaveAccountPresenter extends LifecycleComponent<SaveAccountView> {

    ActivityHolder activity;
    ApiService settings;
    SaveAccountLimits viewModel;
    EventBus navigationBus;
    EventBus eventBus;
    ApiService storage;
    RetrofitService service;
    ErrorHandler errorHandler;
    /**
     * busy and passwordDialogOpen are shared flags this presenter only writes, on leaving the
     * screen.
     */
    AtomicBoolean busy;
    AtomicBoolean passwordDialogOpen;
    AtomicInteger securityLevel;
    AnalyticsTracker analytics;
    EmailFormModel emailFormModel;

    /**
     * SaveAccountPresenterFactory creates the instance and fills the fields afterwards, so they
     * are null inside the constructor.
     */
    SaveAccountPresenter() {
    }

    private final int emailSecurityCode = 1;
    private final int msisdnSecurityCode = 2;

    @Override
    protected void onBind(mortar.MortarScope scope) {
        super.onBind(scope);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SaveAccountView view = getView();
        Context context = view.getContext();
        // The pane is built over the injected emailFormModel, so the isEmailMode checks below read
        // the same model passed to the pane.
        EmailFormView emailFormView = (EmailFormView) PaneInflater.inflatePane(new EmailFormPane(emailFormModel), view.binding.passwordPatternContainer);
        addLoadSubscription(settings.getMyProfile().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.functions.Action1<MyProfile>) s -> showProfile(view, s), (rx.functions.Action1<Throwable>) throwable -> errorHandler.handleError(throwable, true)));
        // Save click: validate the form, secure the account and go to the main screen
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.startButton).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(pwd -> validatePassword(view, context, emailFormView, pwd))
                .doOnNext((rx.functions.Action1<String>) pwd -> trackSaveClick(pwd)).doOnNext((rx.functions.Action1<String>) notUsed -> showLoading(notUsed)).doOnNext((rx.functions.Action1<String>) notUsed -> updateSecurityLevel(notUsed))
                .map(pwd -> buildAccountSecurity(emailFormView, view, pwd)).flatMap(this::secureAccount).flatMap(this::verifyPassword)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.functions.Action1<Boolean>) this::onPasswordVerified));
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.cancelButton).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.functions.Action1<Void>) this::onPasswordSkipped));
    }

    private static void showProfile(SaveAccountView view, MyProfile profile) {
        view.binding.nickName.setText(profile.getNick());
    }


    /**
     * Returning empty drops just that click: nothing downstream runs, but the click stream stays
     * subscribed for the next tap. The Void argument is the click event and is not read.
     */
    private rx.Observable<String> validatePassword(SaveAccountView view, Context context, EmailFormView emailFormView, Void password) {
        if(view.binding.passwordField.length() == 0) {
            view.binding.passwordField.setError(context.getString(R.string.error_password_empty));
            return rx.Observable.empty();
        }
        // Bounds are inclusive, with getRetryCount() as minimum and getMaxCount() as maximum, both
        // also put into the error text; with bounds 6 and 20, 5 characters fail while 6 or 20
        // pass.
        if (view.binding.passwordField.getText().length() < viewModel.getRetryCount() || view.binding.passwordField.getText().length() > viewModel.getMaxCount()) {
            view.binding.passwordField.setError(String.format(context.getResources().getString(R.string.error_wrong_password), viewModel.getRetryCount(), viewModel.getMaxCount()));
            return rx.Observable.empty();
        }
        // The email pane's presenter decides these two checks; they set no error on the password
        // field.
        if(!emailFormView.getPresenter().isNotEmpty()) return rx.Observable.empty();
        if (!emailFormView.getPresenter().isValidInput()) return rx.Observable.empty();
        return rx.Observable.just(view.binding.passwordField.getText().toString());
    }

    /**
     * Sends one of two event names depending on isEmailMode, tagged with the current user id.
     */
    private void trackSaveClick(String s) {
        if(emailFormModel.isEmailMode()) {
            analytics.trackEvent("KLIK: ZABEZPIECZ1 ZAPISZ: HAS\u0141O+EMAIL", "button:click", UserProfile.INSTANCE.getUserId());
        } else {
            analytics.trackEvent("KLIK: ZABEZPIECZ1 ZAPISZ: HAS\u0141O+MSISDN", "button:click", UserProfile.INSTANCE.getUserId());
        }
    }

    /**
     * Request failures and onPasswordVerified emit EnabledHolder(false) to reverse this.
     */
    private void showLoading(String s) {
        eventBus.emit(new EnabledHolder(true));
    }

    private void updateSecurityLevel(String s) {
        // A form in email mode stores 1; any other form stores 2.
        securityLevel.set(emailFormModel.isEmailMode() ? emailSecurityCode : msisdnSecurityCode);
    }

    private static AccountSecurity buildAccountSecurity(EmailFormView emailFormView, SaveAccountView view, String s) {
        // The password is read again from the field; the validated string s is not used.
        return new AccountSecurity(emailFormView.getPresenter().getEmail(), emailFormView.getPresenter().getPhone(),
                view.binding.passwordField.getText().toString());
    }

    private rx.Observable<AccountSecurity> secureAccount(AccountSecurity request) {
        // Runs on the io scheduler with the MintSettings session token; the status is mapped back
        // to the request so verifyPassword receives the same AccountSecurity.
        return service.secureAccount(MintSettings.INSTANCE.getSesionToken(), request).subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onSecureError).map(s -> mapSecurityStatus(request, s));
    }

    private static AccountSecurity mapSecurityStatus(AccountSecurity request, ResponseStatus s) {
        return request;
    }

    private rx.Observable<ResponseStatus> onSecureError(Throwable throwable) {
        // The empty result ends this click's chain before onPasswordVerified, so the loading state
        // is reversed here.
        eventBus.emit(new EnabledHolder(false));
        errorHandler.handleError(throwable, true);
        return rx.Observable.empty();
    }

    private rx.Observable<Boolean> verifyPassword(AccountSecurity accountSecurity) {
        // On error, onVerifyError emits EnabledHolder(false) and substitutes false, so the chain
        // still reaches onPasswordVerified.
        return storage.updateAccountSecurity(accountSecurity).subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onVerifyError);
    }

    private rx.Observable<Boolean> onVerifyError(Throwable throwable) {
        eventBus.emit(new EnabledHolder(false));
        return rx.Observable.just(false);
    }

    private void onPasswordVerified(Boolean verified) {
        // Runs on the main thread through the last observeOn. A single-entry history with
        // MainScreenModule leaves no back entry to this screen.
        eventBus.emit(new EnabledHolder(false));
        passwordDialogOpen.set(true);
        busy.set(false);
        UserProfile.INSTANCE.setPasswordDialogCounter(0);
        flow.Flow.get(activity.getActivityRef()).setHistory(flow.History.single(new MainScreenModule()), flow.Direction.REPLACE);
    }

    private void onPasswordSkipped(Void skipped) {
        // Same exit as onPasswordVerified, except it emits no EnabledHolder and leaves
        // passwordDialogOpen unchanged.
        busy.set(false);
        UserProfile.INSTANCE.setPasswordDialogCounter(0);
        flow.Flow.get(activity.getActivityRef()).setHistory(flow.History.single(new MainScreenModule()), flow.Direction.REPLACE);
    }

    @Override
    protected void onUnbind() {
        super.onUnbind();
    }

    @Override
    protected void onRestore(Bundle savedInstanceState) {
        super.onRestore(savedInstanceState);
    }
}
