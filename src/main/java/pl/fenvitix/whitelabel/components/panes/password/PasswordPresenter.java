/*
 * Drives the password input. onCreate masks the field, binds the model, and wires Rx
 * subscriptions. Typed text is copied into model.errorText. Messages pushed on errorSubject are
 * shown as the input's error. Colors pushed through setColors tint the labels, input and status
 * icon. The validation methods read that same errorText value and emit the error message when a
 * check fails. The fields are filled by PresenterFieldInjector after construction, and the view
 * must be taken before onCreate, because onCreate reads getView.
 */
package pl.fenvitix.whitelabel.components.panes.password;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.inputmethod.InputMethodManager;

import com.jakewharton.rxbinding.widget.RxTextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.utils.AsteriskPasswordTransformation;
import pl.fenvitix.whitelabel.utils.DrawableFactory;

public class PasswordPresenter extends LifecycleComponent<PasswordView> {

    /**
     * Package-private so PresenterFieldInjector can set these after the no-arg constructor runs.
     * They stay null until it does.
     */
    PasswordModel model;
    EventBus settings;
    Context context;
    ActivityHolder navigator;

    /**
     * A PublishSubject keeps nothing, so an error emitted before onCreate subscribes is not shown.
     */
    private final rx.subjects.PublishSubject<String> errorSubject = rx.subjects.PublishSubject.create();

    /**
     * A BehaviorSubject replays the latest array, so colors set before onCreate are still applied
     * once it subscribes.
     */
    private rx.subjects.BehaviorSubject<int[]> colorSubject = rx.subjects.BehaviorSubject.create();

    PasswordPresenter() {
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PasswordView view = getView();
        final Context context = view.getContext();

        // Shows the typed characters as asterisks in the input.
        view.binding.passwordInput.setTransformationMethod(new AsteriskPasswordTransformation());
        view.binding.setModel(model);

        addLoadSubscription(errorSubject
                .subscribe((rx.functions.Action1<String>) (error) -> {
                    view.binding.passwordInput.setError(error);
                }));

        // colors arrive as {primary, text, secondary}
        addLoadSubscription(colorSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter((items) ->
                        items != null && items.length == 3)
                .subscribe((rx.functions.Action1<int[]>) (items) -> {
                    // The filter upstream passes only three-element arrays, so these indexes
                    // exist. distinctUntilChanged compares arrays by reference, and setColors
                    // builds a new array on each call, so repeated identical colors are still
                    // redrawn.
                    int primaryColor = items[0];
                    int textColor = items[1];
                    int secondaryColor = items[2];

                    view.binding.titleText.setTextColor(textColor);
                    view.binding.descriptionText.setTextColor(textColor);

                    view.binding.infoText.setTextColor(textColor);
                    view.binding.noteText.setTextColor(textColor);
                    view.binding.passwordLabel.setTextColor(textColor);

                    view.binding.passwordInput.setTextColor(textColor);
                    // Tints the input's background drawable with the text color as well.
                    DrawableCompat.setTint(view.binding.passwordInput.getBackground(), textColor);

                    // showPassword is read only when colors arrive. If the flag changes later, the
                    // icon does not switch until the next setColors call.
                    view.binding.statusIcon.setImageDrawable(DrawableFactory.createStateDrawable(
                            context,
                            model.showPassword.get()
                                    ? R.drawable.vector_properties_recovery_ico_tick
                                    : R.drawable.vector_properties_recovery_ico,
                            textColor,
                            textColor));
                }));

        // The focus value is ignored, so the hint is cleared on both focus gain and focus loss.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.focusChanges(view.binding.passwordInput)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Boolean>) passwordVisible -> {
                    view.binding.passwordInput.setHint("");
                }));

        // RxBinding emits the current text on subscribe, so errorText matches the input from the
        // start.
        addLoadSubscription(RxTextView.textChanges(view.binding.passwordInput)
                .subscribe((rx.functions.Action1<CharSequence>) String -> {
                    onPasswordChanged(String);
                }));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.passwordLabel)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Void>) aVoid -> {
                    view.binding.passwordInput.requestFocus();
                    // Uses the injected navigator's activity, not the view's context, to reach the
                    // input method service.
                    InputMethodManager imm = (InputMethodManager) navigator.getActivityRef().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }));
    }

    /**
     * The typed text is stored in errorText, which is the field every validation method reads.
     */
    private void onPasswordChanged(CharSequence s) {
        model.errorText.set(s.toString());
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
    }

    /**
     * Passes whenever showPassword is true, without checking the text. Otherwise it needs 4 to 19
     * characters. For example, "abc" (3) fails and emits the error message, while "abcd" (4)
     * passes. A null text also fails.
     */
    public boolean isValidOrSkip() {
        final String password = model.errorText.get();

        if (model.showPassword.get()) {
            return true;
        }
        else if (password != null && password.length() >= 4 && password.length() < 20) {
            return true;
        }
        // Reads the string through the injected context field, not through the view.
        errorSubject.onNext(context.getString(R.string.secure_account_password_error));
        return false;
    }


    /**
     * A strict length check: 4 to 19 characters, and null fails. The value of showPassword is not
     * considered.
     */
    public boolean isValidLength() {
        final String password = model.errorText.get();

        if (password != null && password.length() >= 4 && password.length() < 20) {
            return true;
        }
        errorSubject.onNext(context.getString(R.string.secure_account_password_error));
        return false;
    }

    /**
     * Also accepts an empty string. For example, "" passes, "ab" fails, and null fails.
     */
    public boolean isValidOrEmpty() {
        final String password = model.errorText.get();

        if (password != null && password.length() >= 4 && password.length() < 20 || password != null && password.length() == 0) {
            return true;
        }
        errorSubject.onNext(context.getString(R.string.secure_account_password_error));
        return false;
    }

    public String getPassword() {
        return model.errorText.get();
    }

    /**
     * Packed in the order the color subscriber reads: primary, text, secondary.
     */
    public void setColors(int primaryColor, int textColor, int secondaryColor) {
        colorSubject.onNext(new int[] {primaryColor, textColor, secondaryColor});
    }

    /** The checks under the names RestoreAccountPresenter uses. */
    public boolean isValid() {
        return isValidOrEmpty();
    }

    /**
     * Same as isValidOrSkip, so a true showPassword passes even with empty text.
     */
    public boolean isSecureReady() {
        return isValidOrSkip();
    }

    /**
     * Same as isValidLength, so an empty password fails here.
     */
    public boolean canReset() {
        return isValidLength();
    }

    /** The 4 to 19 character check under the name SetPasswordDialog uses. */
    public boolean isPasswordValid() {
        return isValidLength();
    }
}
