/*
 * Stores a layout's FrameLayout as a public final field; the subclass passes the view in and the
 * rest goes to ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameLayout;

    protected FrameBaseBinding(DataBindingComponent bindingComponent, View root, int localeFieldCount
            , android.widget.FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localeFieldCount);
        this.frameLayout = frameLayout;
    }
}
