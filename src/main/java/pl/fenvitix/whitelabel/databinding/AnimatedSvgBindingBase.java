/*
 * Abstract data-binding base that holds two views, an AnimatedSvgView and a background ImageView,
 * as public final fields set once by the constructor. ProgressBinding3 extends it and passes both
 * views in from its mapped bindings array.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import pl.fenvitix.whitelabel.utils.AnimatedSvgView;

public abstract class AnimatedSvgBindingBase extends ViewDataBinding {

    public final AnimatedSvgView animatedSvgView;
    public final ImageView bgImage;

    protected AnimatedSvgBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, AnimatedSvgView animatedSvgView, ImageView bgImage) {
        super(bindingComponent, root, localFieldCount);
        this.animatedSvgView = animatedSvgView;
        this.bgImage = bgImage;
    }

}
