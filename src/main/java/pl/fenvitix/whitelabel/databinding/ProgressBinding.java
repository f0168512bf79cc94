/*
 * Abstract binding base exposing one progress bar from an inflated layout, which concrete
 * subclasses supply through the constructor.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  protected ProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
