/*
 * Holds five views of a details row (a divider, an icon and three text views) as public final
 * fields, so callers reach them without lookups. A concrete subclass finds the views and passes
 * them to the protected constructor.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DetailsBaseBinding extends ViewDataBinding {

    public final View dividerView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots
     * updateRegistration may use.
     */
    protected DetailsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View dividerView, ImageView iconView, TextView titleView, TextView subtitleView, TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

}
