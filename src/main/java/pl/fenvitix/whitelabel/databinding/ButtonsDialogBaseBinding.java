/*
 * Keeps a dialog layout's cancel and OK material buttons and its message and title text views as
 * public final fields for direct access. A subclass resolves the four views and passes them, with
 * the binding component, root and field count, to this constructor, which hands the last three to
 * ViewDataBinding and stores the views unchanged.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ButtonsDialogBaseBinding extends ViewDataBinding {
    public final android.support.design.button.MaterialButton cancelButton;
    public final android.support.design.button.MaterialButton okButton;
    public final android.widget.TextView messageText;
    public final android.widget.TextView titleText;

    protected ButtonsDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localeFieldCount
            , android.support.design.button.MaterialButton cancelButton
            , android.support.design.button.MaterialButton okButton
            , android.widget.TextView messageText
            , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localeFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
