/*
 * Abstract base of the binding for one message row; it holds the two text views passed to its
 * constructor and the message item that a subclass stores when setMessage is called.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.panes.conversation.message.item.MessageItem;

public abstract class AbstractMessageBinding extends ViewDataBinding {

    /**
     * Holds the last item given to setMessage; it stays null until the first call, and the
     * subclass reads it on each rebind.
     */
    protected MessageItem message;

    // views
    public final android.widget.TextView bodyView;
    public final android.widget.TextView nameView;

    protected AbstractMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nameView, TextView bodyView) {
        super(bindingComponent, root, localFieldCount);
        this.bodyView = bodyView;
        this.nameView = nameView;
    }
    public abstract void setMessage(MessageItem message);
}
