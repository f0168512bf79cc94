/*
 * Abstract binding base holding an image, two hex avatars, a frame container and two labels. Five
 * of them get a second public name, so callers can use either name for the same view.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.views.HexImageView;

public abstract class HexImageBinding extends ViewDataBinding {
  public final ImageView image;
  public final HexImageView avatar;
  public final FrameLayout container;
  public final TextView subtitle;
  public final HexImageView badge;
  public final TextView title;

  /**
   * The names the presenters use for the views above; each is the same view as the field it is
   * assigned from in the constructor.
   */
  public final ImageView pokeImage;

  public final HexImageView myAvatarImage;

  public final HexImageView pokeAvatarImage;

  public final TextView matchText;

  public final TextView matchingOnChatText;

  /**
   * The parameters arrive as image, avatar, container, title, subtitle, badge. So pokeAvatarImage
   * is badge, matchText is subtitle and matchingOnChatText is title, even though the fields are
   * declared in a different order.
   */
  protected HexImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView image, HexImageView avatar, FrameLayout container, TextView title,
      TextView subtitle, HexImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.avatar = avatar;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.pokeImage = image;
    this.myAvatarImage = avatar;
    this.pokeAvatarImage = badge;
    this.matchText = subtitle;
    this.matchingOnChatText = title;
  }
}
