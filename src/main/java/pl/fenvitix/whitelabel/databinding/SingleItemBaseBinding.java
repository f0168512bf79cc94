/*
 * Holds an item's image, container, title text and right icon as final fields, each set once by a
 * subclass from views it has found.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SingleItemBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView titleView;
    public final ImageView rightIconView;

    /**
     * The two ImageView parameters share a type, so passing them in the wrong order compiles but
     * swaps the fields.
     */
    protected SingleItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, LinearLayout container, TextView titleView, ImageView rightIconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
        this.rightIconView = rightIconView;
    }

}
