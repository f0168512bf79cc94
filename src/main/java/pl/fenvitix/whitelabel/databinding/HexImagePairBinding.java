/*
 * Holds a pair of HexImageView references, first and second, supplied by a subclass.
 * localFieldCount passes straight through to ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import pl.fenvitix.whitelabel.views.HexImageView;

public abstract class HexImagePairBinding extends ViewDataBinding {

    public final HexImageView firstImage;
    public final HexImageView secondImage;

    protected HexImagePairBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, HexImageView firstImage, HexImageView secondImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
