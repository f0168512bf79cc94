/*
 * Holds typed references to the views of the map screen layout, plus the ToggleState view model
 * bound to them, so screen code can reach each view without a lookup. A subclass finds the views
 * and hands them to the constructor, which fixes them in final fields, and implements setViewModel
 * to change the model afterwards.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import pl.fenvitix.whitelabel.components.screens.map2.state.ToggleState;
import pl.fenvitix.whitelabel.views.HexButton;

public abstract class Map2Binding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout buttonPanel;

  public final HexButton chatButton;

  public final HexButton closeButton;

  public final LinearLayout overlayLayout;

  public final HexButton friendsButton;

  public final MapView mapView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView zoomInfoText;

  public final Toolbar toolbar;

  /**
   * Last model given to setViewModel; null until the first call. Map2BindingImpl reads it on each
   * binding pass.
   */
  protected ToggleState mViewModel;

  /**
   * Passes the root and local field count to ViewDataBinding, then stores each view as given, with
   * no null checks, so a null argument leaves that field null.
   */
  protected Map2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout buttonPanel, HexButton chatButton, HexButton closeButton,
      LinearLayout overlayLayout, HexButton friendsButton, MapView mapView, TextView titleText,
      TextView subtitleText, TextView zoomInfoText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonPanel = buttonPanel;
    this.chatButton = chatButton;
    this.closeButton = closeButton;
    this.overlayLayout = overlayLayout;
    this.friendsButton = friendsButton;
    this.mapView = mapView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.zoomInfoText = zoomInfoText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ToggleState viewModel);
}
