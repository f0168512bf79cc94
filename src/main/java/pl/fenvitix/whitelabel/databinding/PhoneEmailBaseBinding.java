/*
 * Holds a popup's input field, cancel and send material buttons, progress bar and three text views
 * as public final fields for direct access. A subclass resolves the seven views and passes them
 * in; the binding component, root and field count go to ViewDataBinding, and each view is stored
 * as given.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PhoneEmailBaseBinding extends ViewDataBinding {
    public final android.widget.EditText phoneOrEmailEditText;
    public final android.support.design.button.MaterialButton cancelButton;
    public final android.support.design.button.MaterialButton sendButton;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;

    /**
     * Parameter order is the field order above, which differs from the slot order a subclass uses
     * to find the views.
     */
    protected PhoneEmailBaseBinding(DataBindingComponent bindingComponent, View root, int localeFieldCount
            , android.widget.EditText phoneOrEmailEditText
            , android.support.design.button.MaterialButton cancelButton
            , android.support.design.button.MaterialButton sendButton
            , android.widget.ProgressBar progressBar
            , android.widget.TextView textView2
            , android.widget.TextView textView3
            , android.widget.TextView textView4
    ) {
        super(bindingComponent, root, localeFieldCount);
        this.phoneOrEmailEditText = phoneOrEmailEditText;
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
        this.progressBar = progressBar;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
