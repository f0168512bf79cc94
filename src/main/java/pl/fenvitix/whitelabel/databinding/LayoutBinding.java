/*
 * Abstract binding base with no view fields of its own; it only forwards the component, the root
 * and the observable slot count to ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutBinding extends ViewDataBinding {
  protected LayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
