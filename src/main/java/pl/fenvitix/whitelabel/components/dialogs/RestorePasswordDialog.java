/*
 * Runs a recovery form where the user types an e-mail address or a nine-digit number. On Send the
 * input is validated and the recovery endpoint is called, then a MutableFlag event is posted and
 * the dialog closes. A BehaviorSubject carries the loading state. It is true once a valid send
 * starts and false after the request fails or returns. While it is true the progress bar shows and
 * Send is disabled. Every way of closing reaches the dismiss listener, which reports null to the
 * popup presenter.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.data.MutableFlag;
import pl.fenvitix.whitelabel.databinding.PhoneEmailBaseBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.RecoverAccountSecurity;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public class RestorePasswordDialog extends BaseDialogPresenter<PokeMatchingItem, String, Dialog> {

    RetrofitService retrofitService;
    ErrorHandler errorHandler;
    AnalyticsTracker analytics;
    EventBus eventBus;
    rx.subscriptions.CompositeSubscription disposables;

    /**
     * Codes returned by classifyInput. 0 means the text is neither an e-mail nor a phone number.
     */
    private final int emailType = 1;
    private final int phoneType = 2;
    /**
     * Created without an initial value, so updateLoading first runs on the first onNext. After
     * that, any new subscriber immediately gets the latest loading state.
     */
    private final rx.subjects.BehaviorSubject<Boolean> resultSubject = rx.subjects.BehaviorSubject.create();
    private Context dialogContext;

    public RestorePasswordDialog(Context context) {
        super(context);
        // Kept for inflating the layout, reading strings and resolving the underline color.
        dialogContext = context;
        ((ScopedActivity.ActivityComponent) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    public void showDialog(final PokeMatchingItem matchingItem, boolean hasFocus, final mortar.PopupPresenter<PokeMatchingItem, String> dialogDismissed) {
        super.showDialog(matchingItem, hasFocus, dialogDismissed);

        dialog = new AppCompatDialog(dialogContext, R.style.WL_Dialog);
        final PhoneEmailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(dialogContext), R.layout.popup_restore_password, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Tints the EditText background with SRC_ATOP, which recolors its underline, then sets the
        // same drawable back.
        Drawable editTextUnderline = binding.phoneOrEmailEditText.getBackground();
        editTextUnderline.setColorFilter(ContextCompat.getColor(dialogContext, R.color.popup_restore_edit_text_color), PorterDuff.Mode.SRC_ATOP);
        binding.phoneOrEmailEditText.setBackground(editTextUnderline);

        // Java picks the static overload here because the argument is the presenter. That overload
        // reports null.
        dialog.setOnDismissListener(di -> dismissDialog(dialogDismissed));

        disposables.add(resultSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loading -> updateLoading(binding, loading)));

        disposables.add(com.jakewharton.rxbinding.view.RxView
                .clicks(binding.cancelButton)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(x -> dismissDialog(x)));

        // Trace of one click. Empty text sets an error and drops the click, and so does a wrong
        // format. Otherwise the click becomes true for an e-mail or false for nine digits. Loading
        // turns on, analytics run, and the request is built and sent on the io scheduler. After a
        // response the field is classified again, a MutableFlag is posted, loading turns off and
        // the dialog closes. A failed request emits nothing, so the dialog stays open and later
        // clicks still work.
        disposables.add(com.jakewharton.rxbinding.view.RxView
                .clicks(binding.sendButton)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(x -> validateNotEmpty(binding,  x))
                .filter(x -> validateFormat(binding, x))
                .map(x -> isInputValid(binding, x))
                .doOnNext(this::emitResult)
                .doOnNext(this::trackClick)
                .map(x -> buildSecurity(binding, x))
                .flatMap(this::recoverAccount)
                .map(x -> isStatusInputValid(binding, x))
                .doOnNext(this::postEvent)
                .subscribe(this::onRecoverResult));
    }

    private static void dismissDialog(final mortar.PopupPresenter<PokeMatchingItem, String> dialogDismissed) {
        dialogDismissed.onDismissed(null);
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space. The disabled Send button cannot
     * start a second request while one is pending.
     */
    private static void updateLoading(PhoneEmailBaseBinding binding, Boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        binding.sendButton.setEnabled(!loading);
    }

    private void dismissDialog(Void x) {
        dialog.dismiss();
    }


    /**
     * Returns a Boolean so it can serve as a filter. On failure it also shows the error on the
     * field.
     */
    private Boolean validateNotEmpty(PhoneEmailBaseBinding binding, Void x) {
        String text = binding.phoneOrEmailEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            binding.phoneOrEmailEditText.setError(dialogContext.getString(R.string.error_email_or_phone_empty));
            return false;
        }

        return true;
    }

    /**
     * Runs only after validateNotEmpty has passed, so the text is not empty here.
     */
    private Boolean validateFormat(PhoneEmailBaseBinding binding, Void x) {
        String text = binding.phoneOrEmailEditText.getText().toString();
        if (!isEmailOrPhone(text)) {
            binding.phoneOrEmailEditText.setError(dialogContext.getString(R.string.error_invalid_email_or_phone));
            return false;
        }

        return true;
    }


    /**
     * After the filters only two classes reach here. E-mail-pattern text gives code 1 and returns
     * true. Nine digits give code 2 and return false.
     */
    private Boolean isInputValid(PhoneEmailBaseBinding binding, Void x) {
        String data = binding.phoneOrEmailEditText.getText().toString();
        return classifyInput(data) == emailType;
    }

    private void emitResult(Boolean x) {
        // Ignores its argument and always signals loading.
        resultSubject.onNext(true);
    }

    private void trackClick(Boolean x) {
        analytics.setScreenName("Ekran Odzyskaj profil");
        analytics.trackEvent("Klik Wyślij", "button:click", UserProfile.INSTANCE.getUserId());
    }

    /**
     * The field text is passed unchanged, together with the e-mail-mode flag.
     */
    private static RecoverAccountSecurity buildSecurity(PhoneEmailBaseBinding binding, Boolean emailMode) {

        String trimmedText = binding.phoneOrEmailEditText.getText().toString();
        return new RecoverAccountSecurity(trimmedText, emailMode);
    }

    /**
     * The session token is read from MintSettings each time a click reaches this step.
     */
    private rx.Observable<ResponseStatus> recoverAccount(RecoverAccountSecurity recoverAccountSecurity) {
        return retrofitService.recoverAccount(MintSettings.INSTANCE.getSesionToken(), recoverAccountSecurity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::handleError);
    }

    /**
     * Turns the error into an empty stream, so the click chain ends quietly. Loading is cleared
     * first, and the error goes to errorHandler with true as the second argument.
     */
    private rx.Observable<ResponseStatus> handleError(Throwable throwable) {
        resultSubject.onNext(false);
        errorHandler.handle(throwable, true);
        return rx.Observable.empty();
    }

    /**
     * The ResponseStatus is not read. The result is worked out again from the current field text,
     * the same way isInputValid does.
     */
    private Boolean isStatusInputValid(PhoneEmailBaseBinding binding, ResponseStatus status) {
        String data = binding.phoneOrEmailEditText.getText().toString();
        return classifyInput(data) == emailType;
    }

    private void postEvent(Boolean x) {
        // The event carries the e-mail-mode boolean from the previous step.
        eventBus.emit(new MutableFlag(x));
    }

    private void onRecoverResult(Boolean result) {
        // Ignores the result. It clears loading and then dismisses, which makes the listener
        // report null.
        resultSubject.onNext(false);
        dialog.dismiss();
    }

    private boolean isEmailOrPhone(String text) {
        if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            return true;
        } else {
            // Nine characters, all digits. For example, 123456789 passes, while 12345678 and
            // 12345678a fail.
            return text.length() == 9 && org.apache.commons.lang3.math.NumberUtils.isDigits(text);
        }
    }

    /**
     * @param text entered e-mail or MSISDN
     * @return 1 - when entered string match email pattern
     * 2 - when entered string is nine digit
     * 0 - otherwise
     */
    private int classifyInput(String text) {
        if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            return emailType;
        } else {
            // With the same inputs, 123456789 gives phoneType, and a ten-digit string gives 0.
            return text.length() == 9 && org.apache.commons.lang3.math.NumberUtils.isDigits(text) ? phoneType : 0;
        }
    }
}
