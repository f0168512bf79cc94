/*
 * Abstract binding base that holds a button and two text views from an inflated layout, so the
 * bindings of concrete layouts share these public fields.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActionTextBinding extends ViewDataBinding {
  public final Button actionButton;
  public final TextView subtitle;
  public final TextView title;

  /**
   * Subclasses pass the button first, then the title, then the subtitle; each field is final and
   * set once here.
   */
  protected ActionTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.title = title;
    this.subtitle = subtitle;
  }
}
