/*
 * Holds a layout's button and two text views as public final fields so callers skip view lookups;
 * a subclass finds the views and passes them in, and the binding component, root and field count
 * go on to ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActionBaseBinding extends ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.widget.TextView text1View;
    public final android.widget.TextView text2View;

    protected ActionBaseBinding(DataBindingComponent bindingComponent, View root, int localeFieldCount
            , android.widget.Button actionButton
            , android.widget.TextView text1View
            , android.widget.TextView text2View
    ) {
        super(bindingComponent, root, localeFieldCount);
        this.actionButton = actionButton;
        this.text1View = text1View;
        this.text2View = text2View;
    }
}
