/*
 * Holds the five views of a password dialog layout as public final fields, set once by the
 * constructor so callers reach them without a lookup by id; localFieldCount is handed straight to
 * ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PasswordDialogBindingBase extends ViewDataBinding {
    public final TextView actionCancel;
    public final TextView actionOk;
    public final FrameLayout emailPhoneContainer;
    public final FrameLayout passwordContainer;
    public final ProgressBar progress;

    /**
     * Each view argument is stored as given; the subclass supplies them from slots of its
     * mapBindings array.
     */
    protected PasswordDialogBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView actionCancel, TextView actionOk, FrameLayout emailPhoneContainer
        , FrameLayout passwordContainer, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.actionCancel = actionCancel;
        this.actionOk = actionOk;
        this.emailPhoneContainer = emailPhoneContainer;
        this.passwordContainer = passwordContainer;
        this.progress = progress;
    }
}
