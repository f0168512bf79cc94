/*
 * Abstract binding base exposing a group name label and the LinearLayout that holds the group's
 * items, for subclasses bound to a concrete layout.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GroupHeaderBinding extends ViewDataBinding {
  public final TextView groupName;
  public final LinearLayout itemContainer;

  /**
   * Subclasses pass the name label first, then the container.
   */
  protected GroupHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView groupName, LinearLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.itemContainer = itemContainer;
  }
}
