/*
 * Holds the image, title text and frame container of a selectable photo item as final fields,
 * which a subclass fills once from views it has looked up.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class PhotoSelectionBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;
    public final FrameLayout container;

    /**
     * PhotoItemBinding passes 0 for localFieldCount, so no observables are tracked.
     */
    protected PhotoSelectionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, TextView titleView, FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.container = container;
    }

}
