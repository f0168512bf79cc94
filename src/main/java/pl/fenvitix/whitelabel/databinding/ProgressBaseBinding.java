/*
 * Base for a binding that exposes no view fields; it only forwards the component, the root view
 * and the observable slot count to ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    protected ProgressBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
