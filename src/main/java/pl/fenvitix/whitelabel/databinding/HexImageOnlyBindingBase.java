/*
 * Keeps the single HexImageView of the VIP page as a final field, set once in the constructor; the
 * subclass supplies it, and this base adds nothing else.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import pl.fenvitix.whitelabel.views.HexImageView;

/**
 * Base for the horizontal list VIP page: one HexImageView, hex_image.
 */
public abstract class HexImageOnlyBindingBase extends NoVariableBinding {

    public final HexImageView hexImageView;

    protected HexImageOnlyBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, HexImageView hexImageView) {
        super(bindingComponent, root, localFieldCount);
        this.hexImageView = hexImageView;
    }
}
