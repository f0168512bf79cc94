/*
 * Abstract binding base exposing a toolbar and a frame container from an inflated layout;
 * subclasses pass the container first, then the toolbar.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
  public final FrameLayout container;
  public final Toolbar toolbar;

  protected ToolbarFrameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
