/*
 * Abstract binding base for a profile header: two hex buttons, a hex avatar, a rounded image, a
 * nickname label and the HeaderView itself. It also holds a MessagesIconViewModel set through
 * setViewModel, and the subclass decides what setting it does.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import pl.fenvitix.whitelabel.components.panes.header.HeaderView;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.views.HexButton;
import pl.fenvitix.whitelabel.views.HexImageView;

public abstract class HeaderBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setViewModel; null until then.
   */
  protected MessagesIconViewModel viewModel;
  public final HexButton editProfileButton;
  public final HexButton profileButton;
  public final HeaderView header;
  public final HexImageView image;
  public final RoundedImageView blurImage;
  public final TextView nickText;

  /**
   * The parameter order is edit button, profile button, header, image, rounded image, nick label,
   * and subclasses must match it.
   */
  protected HeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HexButton editProfileButton, HexButton profileButton, HeaderView header, HexImageView image,
      RoundedImageView blurImage, TextView nickText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProfileButton = editProfileButton;
    this.profileButton = profileButton;
    this.header = header;
    this.image = image;
    this.blurImage = blurImage;
    this.nickText = nickText;
  }
  public abstract void setViewModel(MessagesIconViewModel viewModel);
}
