package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.panes.conversation.image.item.ImageItem;

/**
 * Base for an image message: the image and the text under it, plus the ImageItem set through
 * setItem.
 */
public abstract class MessageImageBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;
    /**
     * Stays null until setItem is called.
     */
    protected ImageItem item;

    protected MessageImageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setItem(ImageItem item);
}
