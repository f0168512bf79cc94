package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

/**
 * Base for the horizontal list empty page: one ImageView, image.
 */
public abstract class ImageBindingBase extends NoVariableBinding {

    public final ImageView image;

    protected ImageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
