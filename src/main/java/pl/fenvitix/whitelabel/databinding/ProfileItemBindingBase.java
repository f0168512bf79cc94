package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Base for a user profile photo page: the photo, the favourite toggle, the trash icon and the
 * content block with its title, message and description.
 */
public abstract class ProfileItemBindingBase extends NoVariableBinding {

    public final TextView descView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView messageView;
    public final TextView titleView;
    public final ToggleButton toggleButton;
    public final ImageView trashView;

    protected ProfileItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView descView, ImageView imageView, LinearLayout linearLayout, TextView messageView, TextView titleView, ToggleButton toggleButton, ImageView trashView) {
        super(bindingComponent, root, localFieldCount);
        this.descView = descView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.messageView = messageView;
        this.titleView = titleView;
        this.toggleButton = toggleButton;
        this.trashView = trashView;
    }
}
