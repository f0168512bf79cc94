/*
 * Drives an email-or-phone form pane. On load it hands the shared model to the view binding and
 * subscribes to four streams: error messages, radio mode changes, color triples and text edits.
 * The radio group switches the model between email and phone, and each edit is copied into the
 * model's saved slot for the active mode. Callers check isNotEmpty before isValidInput (or their
 * aliases), which push error strings through errorSubject to the input field, and then read the
 * value through getEmail or getPhone. Colors can be pushed through emitColors at any time and are
 * held until a view loads.
 */
package pl.fenvitix.whitelabel.components.panes.emailform;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.utils.ColorStates;
import pl.fenvitix.whitelabel.utils.DrawableFactory;

public class EmailFormPresenter extends LifecycleComponent<EmailFormView> {
    /*Subject to trigger error during text input*/
    private final rx.subjects.PublishSubject<String> errorSubject = rx.subjects.PublishSubject.create();
    /**
     * Set by EmailFormPresenterInjector right after construction; the validation methods read
     * their error strings from it, so it must be set before they run.
     */
    Context context;
    EmailFormModel model;

    /*Cache for colors*/
    private rx.subjects.BehaviorSubject<int[]> colorsSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Package-private because instances come from EmailFormPresenterFactory, which fills context
     * and model afterwards.
     */
    EmailFormPresenter() {
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);
    }

    @Override
    protected void onLoad(Bundle savedState) {
        super.onLoad(savedState);

        EmailFormView view = getView();
        Context ctx = view.getContext();

        // Gives the layout binding the same model instance that the presenter validates and reads.
        view.binding.setModel(model);

        // Routes every validation message to the input field's error.
        addLoadSubscription(errorSubject.subscribe((rx.functions.Action1<String>) s -> showError(view, s)));

        // A checked id counts as email mode only when it equals emailButton's id; any other id,
        // including -1 for no selection, means phone mode.
        addLoadSubscription(RxRadioGroup.checkedChanges(view.binding.modeGroup)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(checkedId -> isChecked(view, checkedId))
                .subscribe((rx.functions.Action1<Boolean>) isEmailMode -> onModeChanged(view, isEmailMode)));

        // colorsSubject is a BehaviorSubject, so a triple emitted before load is replayed here.
        // Each emitColors builds a new array and distinctUntilChanged compares arrays by
        // reference, so each emission gets through; the filter then drops anything that does not
        // have exactly three entries.
        addLoadSubscription(colorsSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(colors -> isValidColors(colors))
                .subscribe((rx.functions.Action1<int[]>) colors -> applyColors(view, ctx, colors)));

        // Each edit is copied into the model's saved slot for the active mode (see
        // onInputChanged).
        addLoadSubscription(RxTextView.textChanges(view.binding.input)
                .subscribe((rx.functions.Action1<CharSequence>) input -> onInputChanged(view, input)));
    }

    private static void showError(EmailFormView view, String s) {
        view.binding.input.setError(s);
    }

    private static Boolean isChecked(EmailFormView view, Integer checkedId) {
        return checkedId == view.binding.emailButton.getId();
    }

    private void onModeChanged(EmailFormView view, Boolean isEmailMode) {
        model.setEmailMode(isEmailMode);
        // Clears the error, which was computed for the mode just left.
        view.binding.input.setError(null);
    }

    private static Boolean isValidColors(int[] colors) {
        return colors != null && colors.length == 3;
    }

    /**
     * Expects the order emitColors builds: index 0 is stroke, 1 is text, 2 is highlight.
     * isValidColors has already checked that the length is three.
     */
    private static void applyColors(EmailFormView view, Context context, int[] colors) {
        int strokeColor = colors[0];
        int textColor = colors[1];
        int highlightColor = colors[2];
        view.binding.label.setTextColor(textColor);
        view.binding.input.setTextColor(textColor);
        view.binding.input.setHighlightColor(highlightColor);
        view.binding.input.setHintTextColor(textColor);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.input.getBackground(), textColor);
        // Corner radius and stroke width come from dimension resources, so the mode group outline
        // and both button backgrounds use the same radius.
        float cornerRadius = context.getResources().getDimension(R.dimen.button_corner_radius);
        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.stroke_width);
        int transparent = android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent);

        view.binding.modeGroup.setBackground(DrawableFactory.createStrokedStateDrawable(cornerRadius, strokeWidth,
                transparent, strokeColor, transparent, strokeColor));
        view.binding.emailButton.setBackground(DrawableFactory.createRoundedStateDrawable(cornerRadius,
                transparent, strokeColor));
        view.binding.phoneButton.setBackground(DrawableFactory.createRoundedStateDrawable(cornerRadius,
                transparent, strokeColor));
        view.binding.emailButton.setTextColor(ColorStates.createColorStateList(
                textColor, highlightColor, strokeColor));
        view.binding.phoneButton.setTextColor(ColorStates.createColorStateList(
                textColor, highlightColor, strokeColor));
    }

    /**
     * Reads the field's current text and stores it in savedEmail or savedPhone, so a later
     * setEmailMode or isChanged sees what was typed.
     */
    private void onInputChanged(EmailFormView view, CharSequence input) {
        if (model.isEmailMode()) {
            model.setSavedEmail(view.binding.input.getText().toString());
        } else {
            model.setSavedPhone(view.binding.input.getText().toString());
        }
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
    }

    /**
     * Expects inputText to be non-null, which isNotEmpty checks. In phone mode the text must be
     * exactly nine characters, all digits: "123456789" passes, while "12345678a" and "1234567890"
     * fail. On failure the error string goes out through errorSubject and false is returned.
     */
    public boolean isValidInput() {
        if (model.isEmailMode()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(model.inputText.get()).matches()) {
                errorSubject.onNext(
                    this.context.getString(R.string.error_invalid_email));
                return false;
            }
        } else {
            if (model.inputText.get().length() != 9 || !org.apache.commons.lang3.math.NumberUtils.isDigits(model.inputText.get())) {
                errorSubject.onNext(
                    this.context.getString(R.string.error_invalid_phone));
                return false;
            }
        }

        return true;
    }

    /**
     * Treats null and "" alike; either one shows the empty-input error and returns false.
     */
    public boolean isNotEmpty() {
        if (model.inputText.get() == null || model.inputText.get().length() == 0) {
            errorSubject.onNext(this.context.getString(R.string.error_email_or_phone_empty));
            return false;
        }

        return true;
    }

    /**
     * Returns the input only in email mode and null otherwise; getPhone mirrors this, so at most
     * one of the two is non-null.
     */
    public String getEmail() {
        return model.isEmailMode() ? model.inputText.get() : null;
    }

    public String getPhone() {
        return model.isEmailMode() ? null : model.inputText.get();
    }

    /**
     * Builds a fresh array on each call, in the order applyColors reads.
     */
    public void emitColors(int strokeColor, int textColor, int highlightColor) {
        colorsSubject.onNext(new int[] {strokeColor, textColor, highlightColor});
    }

    /** The checks and colours under the names RestoreAccountPresenter uses. */
    public void setColors(int strokeColor, int textColor, int highlightColor) {
        emitColors(strokeColor, textColor, highlightColor);
    }

    public boolean isReady() {
        return isNotEmpty();
    }

    public boolean isValid() {
        return isValidInput();
    }

    /**
     * The checks under the names SetPasswordDialog uses: isFormValid is isNotEmpty and must run
     * first, isEmailValid is isValidInput (e-mail or phone, by mode).
     */
    public boolean isFormValid() {
        return isNotEmpty();
    }

    public boolean isEmailValid() {
        return isValidInput();
    }
}
