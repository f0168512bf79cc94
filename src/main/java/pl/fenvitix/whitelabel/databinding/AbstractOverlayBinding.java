/*
 * Abstract base of the overlay binding; it holds the single linear layout passed in by the
 * subclass and binds no model.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AbstractOverlayBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout pokesLayout;

    protected AbstractOverlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout pokesLayout) {
        super(bindingComponent, root, localFieldCount);
        this.pokesLayout = pokesLayout;
    }
}
