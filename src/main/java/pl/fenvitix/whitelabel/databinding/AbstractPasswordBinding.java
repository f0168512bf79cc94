package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;

/**
 * Holds the password pane's views and its PasswordModel. The constructor takes the views in title,
 * description, error, input, visibility icon, action, link order, which differs from the field
 * order, so subclasses must follow the parameter list.
 */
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

    protected AbstractPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, TextView descriptionText, TextView errorText, TextInputEditText passwordInput, ImageView visibilityIcon, TextView actionText, TextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.linkText = linkText;
        this.passwordInput = passwordInput;
        this.visibilityIcon = visibilityIcon;
        this.titleText = titleText;
    }
    public abstract void setPasswordModel(PasswordModel passwordModel);
}
