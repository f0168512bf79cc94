/*
 * Abstract base of the password-screen binding. It stores seven views, four of them also under a
 * second name, and holds the model that a subclass receives through setPasswordModel. setModel
 * forwards to setPasswordModel, so callers can use either method and reach the same subclass code.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;

public abstract class AbstractPasswordBinding extends ViewDataBinding {

    protected PasswordModel passwordModel;

    // views
    public final android.widget.TextView actionText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView errorText;
    public final android.widget.TextView linkText;
    public final android.support.design.widget.TextInputEditText passwordInput;
    public final android.widget.ImageView visibilityIcon;
    public final android.widget.TextView titleText;
    /**
     * The names the presenters use for the views above; each is the same view as the field it is
     * assigned from in the constructor.
     */
    public final android.widget.TextView infoText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView passwordLabel;
    public final android.widget.ImageView statusIcon;

    /**
     * The title, description and error texts come before the input, and the action and link texts
     * come last. The aliases follow the parameters: infoText is the action text, noteText the
     * error text, passwordLabel the link text and statusIcon the visibility icon.
     */
    protected AbstractPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, TextView descriptionText, TextView errorText, TextInputEditText passwordInput, ImageView visibilityIcon, TextView actionText, TextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.linkText = linkText;
        this.passwordInput = passwordInput;
        this.visibilityIcon = visibilityIcon;
        this.titleText = titleText;
        this.infoText = actionText;
        this.noteText = errorText;
        this.passwordLabel = linkText;
        this.statusIcon = visibilityIcon;
    }
    public abstract void setPasswordModel(PasswordModel passwordModel);

    /**
     * Forwards the model without any check, so a null model reaches the subclass exactly as it
     * would through setPasswordModel.
     */
    public void setModel(PasswordModel model) {
        setPasswordModel(model);
    }
}
