/*
 * Holds the update screen's views, namely an action button, an image, subtitle and title text, and
 * an intro video view. The constructor stores four of them again under second names, so each pair
 * of names refers to one view.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.utils.IntroVideoTextureView;

public abstract class UpdateBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * This view has no second name.
   */
  public final IntroVideoTextureView videoView;

  /**
   * The names the presenters use for the views above; each is the same view as the field it is
   * assigned from in the constructor.
   */
  public final TextView title;

  public final TextView subtitle;

  public final ImageView mainImage;

  public final Button openStoreButton;

  /**
   * The arguments must keep this order. The two TextViews share a type, so swapping subtitleView
   * and titleView would compile and put each one in the other's field.
   */
  protected UpdateBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView imageView, TextView subtitleView, TextView titleView,
      IntroVideoTextureView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.videoView = videoView;
    this.title = titleView;
    this.subtitle = subtitleView;
    this.mainImage = imageView;
    this.openStoreButton = actionButton;
  }
}
