/*
 * Abstract binding base holding a message, an icon and a title from an inflated layout, shared by
 * concrete empty-state bindings.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public final TextView message;
  public final ImageView icon;
  public final TextView title;

  /**
   * Subclasses pass the views in message, icon, title order.
   */
  protected EmptyStateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView message, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.icon = icon;
    this.title = title;
  }
}
