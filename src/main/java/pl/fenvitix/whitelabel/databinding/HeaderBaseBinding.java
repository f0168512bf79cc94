/*
 * Keeps the title text view and image view of a header layout in final fields, each set once by a
 * subclass's constructor.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView imageView;

    /**
     * HeaderBinding2 passes 0 for localFieldCount, so it observes nothing.
     */
    protected HeaderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
    }

}
