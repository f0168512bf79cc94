/*
 * Abstract binding base holding one image view under two public names, image and imageView, which
 * always refer to the same view.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageBinding extends ViewDataBinding {
  public final ImageView image;

  // the name the conversation empty presenter uses for the same view
  public final ImageView imageView;

  protected ImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageView = image;
  }
}
