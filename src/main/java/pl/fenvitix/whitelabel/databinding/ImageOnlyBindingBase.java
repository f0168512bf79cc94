package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

/**
 * Base for the horizontal list "looking for" page: one ImageView, image.
 */
public abstract class ImageOnlyBindingBase extends NoVariableBinding {

    public final ImageView imageView;

    protected ImageOnlyBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
