/*
 * Exposes a material check button and a LinearLayout as public final fields; a subclass supplies
 * both views, and the binding component, root and field count go on to ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CheckBaseBinding extends ViewDataBinding {
    public final android.support.design.button.MaterialButton checkButton;
    public final android.widget.LinearLayout dialogLayout;

    protected CheckBaseBinding(DataBindingComponent bindingComponent, View root, int localeFieldCount
            , android.support.design.button.MaterialButton checkButton
            , android.widget.LinearLayout dialogLayout
    ) {
        super(bindingComponent, root, localeFieldCount);
        this.checkButton = checkButton;
        this.dialogLayout = dialogLayout;
    }
}
