package pl.fenvitix.whitelabel.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.utils.IntroVideoTextureView;

/**
 * Holds the update screen's action button, image, title, subtitle and video view; no data variable
 * is bound to them.
 */
public abstract class UpdateBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final IntroVideoTextureView videoView;

  protected UpdateBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView imageView, TextView subtitleView, TextView titleView,
      IntroVideoTextureView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.videoView = videoView;
  }
}
