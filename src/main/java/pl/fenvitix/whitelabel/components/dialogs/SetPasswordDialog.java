/*
 * Shows a dialog with an e-mail/phone form pane and a password pane, and reports whether the
 * account was secured. OK validates both panes, shows loading and calls secureAccount on the REST
 * service. After that it tracks an analytics event and calls updateAccountSecurity on the api
 * service, then closes with that call's boolean. Cancel closes with false. Constructor colors
 * restyle the buttons, the panes and the background. Exit mode changes the cancel label and the
 * analytics screen name. dispose clears the injected composite of subscriptions.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.panes.emailform.EmailFormPane;
import pl.fenvitix.whitelabel.components.panes.emailform.EmailFormView;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.panes.password.PasswordPane;
import pl.fenvitix.whitelabel.components.panes.password.PasswordView;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.databinding.PasswordDialogBindingBase;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.AccountSecurity;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public class SetPasswordDialog extends BaseDialogPresenter<PokeMatchingItem, Boolean, Dialog> {

    RetrofitService retrofitService;
    ApiService accountService;
    ErrorHandler errorHandler;
    AnalyticsTracker analytics;
    rx.subscriptions.CompositeSubscription disposables;

    /**
     * Written by onSecureResult and onCancel. Whatever it holds when the dialog closes is what the
     * presenter receives.
     */
    private boolean accountSecured;

    private final rx.subjects.BehaviorSubject<Boolean> resultSubject = rx.subjects.BehaviorSubject.create();
    private final Context dialogContext;
    private final String initialPassword;
    private final int pressedColor;
    private final int enabledColor;
    private final int backgroundColor;
    private final boolean isExitMode;
    private final int titleColor;

    public SetPasswordDialog(Context context, String previousPassword, int pressedColor, int titleColor,
                             int enabledColor, int backgroundColor, boolean isExitMode) {
        super(context);
        dialogContext = context;
        // Prefills the password pane's model.
        this.initialPassword = previousPassword;
        this.pressedColor = pressedColor;
        this.titleColor = titleColor;
        this.enabledColor = enabledColor;
        this.backgroundColor = backgroundColor;
        this.isExitMode = isExitMode;
        ((ScopedActivity.ActivityComponent) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    public void showDialog(final PokeMatchingItem matchingItem, boolean hasFocus, final mortar.PopupPresenter<PokeMatchingItem, Boolean> dialogDismissed) {
        super.showDialog(matchingItem, hasFocus, dialogDismissed);
        dialog = new AppCompatDialog(dialogContext, R.style.WL_Dialog);
        // Only outside touches are blocked. Other cancel paths, such as the back key, still close
        // the dialog and reach onDismiss.
        dialog.setCanceledOnTouchOutside(false);

        final PasswordDialogBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup_set_password, null, false);

        // This model is also passed to trackSecureClick, which reads its e-mail mode at click
        // time.
        EmailFormModel emailFormModel = new EmailFormModel(null, null);
        // The cast assumes that inflating an EmailFormPane gives an EmailFormView. The same holds
        // for the password pane below.
        EmailFormView emailFormView = (EmailFormView) PaneInflater.inflatePane(new EmailFormPane(emailFormModel), binding.emailPhoneContainer);

        PasswordModel passwordModel = new PasswordModel(initialPassword, false);
        PasswordView passwordView = (PasswordView) PaneInflater.inflatePane(new PasswordPane(passwordModel), binding.passwordContainer);

        binding.actionCancel.setTextColor(titleColor);
        if (isExitMode) {
            binding.actionCancel.setText(R.string.secure_account_action_exit);
        }
        binding.actionOk.setTextColor(pressedColor);

        binding.getRoot().setBackgroundColor(backgroundColor);

        // Both panes get enabledColor first and pressedColor for the last two slots.
        passwordView.getPresenter().setColors(enabledColor, pressedColor, pressedColor);
        emailFormView.getPresenter().emitColors(enabledColor, pressedColor, pressedColor);

        // The content is set after the panes and colors, so the dialog appears already styled.
        dialog.setContentView(binding.getRoot());
        dialog.show();

        if (isExitMode) {
            analytics.setScreenName("Ekran Zabezpiecz Konto - PRZYPOMINACZ WYJ");
        } else {
            analytics.setScreenName("Ekran Zabezpiecz Konto - PRZYPOMINACZ WEJ");
        }

        // Copies the existing window attributes so that only the width changes to match the
        // parent.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // ColorStateList uses the first state set that matches. An enabled button that is also
        // pressed therefore gets enabledColor. pressedColor applies only when the button is
        // pressed but not enabled.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
        };

        int[] colors = new int[]{
                enabledColor,
                pressedColor,
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        Drawable buttonDrawable = binding.actionOk.getBackground();
        buttonDrawable.setState(new int[]{android.R.attr.state_pressed});

        Drawable cancelButtonDrawable = binding.actionCancel.getBackground();
        cancelButtonDrawable.setState(new int[]{android.R.attr.state_pressed});

        // RippleDrawable exists from API 21. The casts assume both backgrounds are ripples. Below
        // 21 the ripple colors stay as the layout defines them.
        if (Build.VERSION.SDK_INT >= 21) {
            ((RippleDrawable) cancelButtonDrawable).setColor(colorStateList);
            ((RippleDrawable) buttonDrawable).setColor(colorStateList);
        }

        dialog.setOnDismissListener(dialogInterface -> onDismiss(dialogDismissed, dialogInterface));

        disposables.add(resultSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loading -> updateLoading(binding, loading)));

        // Trace of one OK click. If any of the three validators returns false, the click is
        // dropped. Otherwise loading turns on and the request is built from the pane presenters.
        // The secure call runs on io. If it fails, loading clears and the click ends with nothing
        // emitted. If it succeeds, the step re-emits the same AccountSecurity. Tracking runs next,
        // then the password update. Its Boolean result is moved back to the main thread before
        // onSecureResult touches views.
        disposables.add(com.jakewharton.rxbinding.view.RxView
                .clicks(binding.actionOk)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(x -> isPasswordValid(passwordView, x))
                .filter(x -> isEmailFormValid(emailFormView, x))
                .filter(x -> isEmailValid(emailFormView, x))
                .doOnNext(this::emitSuccess)
                .map(x -> buildAccountSecurity(emailFormView, passwordView, x))
                .flatMap(this::secureAccount)
                .doOnNext(accountSecurity -> this.trackSecureClick(emailFormModel, accountSecurity))
                .flatMap(this::setPassword)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSecureResult));

        disposables.add(com.jakewharton.rxbinding.view.RxView
                .clicks(binding.actionCancel)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCancel));
    }

    private void onDismiss(mortar.PopupPresenter<PokeMatchingItem, Boolean> dialogDismissed, DialogInterface di) {
        // Reports the flag whichever path closed the dialog.
        dialogDismissed.onDismissed(accountSecured);
    }

    private static void updateLoading(PasswordDialogBindingBase binding, Boolean loading) {
        binding.progress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        binding.actionOk.setEnabled(!loading);
    }

    /**
     * The three validators are static and read pane presenter state when the click arrives. They
     * return Boolean so they can be used with filter.
     */
    private static Boolean isPasswordValid(PasswordView passwordView, Void x) {
        return passwordView.getPresenter().isPasswordValid();
    }

    private static Boolean isEmailFormValid(EmailFormView emailView, Void x) {
        return emailView.getPresenter().isFormValid();
    }

    private static Boolean isEmailValid(EmailFormView emailView, Void x) {
        return emailView.getPresenter().isEmailValid();
    }

    private void emitSuccess(Void x) {
        resultSubject.onNext(true);
    }

    private static AccountSecurity buildAccountSecurity(EmailFormView emailFormView, PasswordView passwordView, Void x) {
        // Email and phone come from the form presenter and the password from the password
        // presenter, read at click time.
        return new AccountSecurity(
                emailFormView.getPresenter().getEmail(),
                emailFormView.getPresenter().getPhone(),
                passwordView.getPresenter().getPassword()
        );
    }

    /**
     * The response is mapped back to the request object, so the tracking and setPassword steps get
     * the AccountSecurity, not the ResponseStatus.
     */
    private rx.Observable<AccountSecurity> secureAccount(final AccountSecurity accountSecurity) {
        return retrofitService.secureAccount(MintSettings.INSTANCE.getSesionToken(), accountSecurity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::handleSecureError)
                .map(x -> accountSecurity);
    }

    /**
     * Returns empty, so nothing more happens for this click. The dialog stays open with loading
     * cleared.
     */
    private rx.Observable<ResponseStatus> handleSecureError(Throwable throwable) {
        resultSubject.onNext(false);
        errorHandler.handle(throwable, true);
        return rx.Observable.empty();
    }

    private void trackSecureClick(EmailFormModel model, AccountSecurity accountSecurity) {
        // The event label depends on whether the form model is in e-mail mode.
        analytics.trackEvent(
                model.isEmailMode() ? "KLIK: PRZYPOMINACZ: UTWÓRZ HASŁO+EMAIL"
                        : "KLIK: PRZYPOMINACZ: UTWÓRZ HASŁO+MSISDN",
                "secure_dialog:click", UserProfile.INSTANCE.getUserId()
        );
    }

    private rx.Observable<Boolean> setPassword(final AccountSecurity accountSecurity) {
        // Calls updateAccountSecurity on the api service on the io scheduler. Its Boolean result
        // becomes the dialog's result.
        return accountService.updateAccountSecurity(accountSecurity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::handleError);
    }

    private rx.Observable<Boolean> handleError(Throwable throwable) {
        // Replaces the error with a single false. onSecureResult still runs and closes the dialog,
        // which reports false.
        resultSubject.onNext(false);
        return rx.Observable.just(false);
    }

    private void onSecureResult(Boolean result) {
        // The result is stored before dismiss, because the dismiss listener reads accountSecured.
        resultSubject.onNext(false);
        accountSecured = result;
        dialog.dismiss();
    }

    private void onCancel(Void x) {
        // Set explicitly so the presenter gets false, even if an earlier attempt had stored true.
        accountSecured = false;
        dialog.dismiss();
    }

    @Override
    public void dispose(boolean activityDestroyed) {
        super.dispose(activityDestroyed);
        // Runs after the base dispose. clear unsubscribes all three subscriptions and leaves the
        // composite usable for later additions.
        disposables.clear();
    }
}
