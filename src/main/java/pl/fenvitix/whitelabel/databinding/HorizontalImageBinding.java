/*
 * Binds the image page of the horizontal list: mapBindings fills two slots, with the page's
 * ImageView root in slot 0 and the hex_image view in slot 1, which goes up to HexImageBindingBase.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

/**
 * Binds the image horizontal list page. There are no bound expressions.
 */
public class HorizontalImageBinding extends HexImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the cast in the private constructor; slot 0 stays reserved for the
        // root.
        sViewsWithIds.put(R.id.hex_image, 1);
    }
    private final pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageView imageView;

    public HorizontalImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HorizontalImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.fenvitix.whitelabel.views.HexImageView) bindings[1]
            );
        this.imageView = (pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageView) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding
        // instead of to the layout marker.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
