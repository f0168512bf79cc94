/*
 * Binds one chat message to its row. setMessage stores the item and registers for its changes.
 * executeBindings reads all of the item's values together, then sets the bubble, gravity, padding,
 * header visibility, name-line text and body. A new item and a property change reported as field 0
 * both set bit 0x1, and invalidateAll sets 0x2. Every step is guarded by their union 0x3, so each
 * pass refreshes the whole row. The flags are read and cleared under the object's lock.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.conversation.message.MessageView;
import pl.fenvitix.whitelabel.components.panes.conversation.message.item.MessageItem;

public class MessageBinding extends AbstractMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // No ids are mapped: all three views are found through their binding tags and fill slots 0
        // to 2.
        includes = null;
        viewsWithIds = null;
    }
    // views
    private final MessageView messageView;
    // dirty flag
    private long dirtyFlags = -1;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared and invalidateAll schedules a first bind before setMessage is ever
        // called. A null item then gives the incoming bubble, gravity 3, no padding, a hidden
        // header and a null body.
        this.nameView.setTag(null);
        this.messageView = (MessageView) bindings[0];
        this.messageView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false.
        if (45 == variableId) {
            setMessage((MessageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setMessage(MessageItem Message) {
        // Registers under local field 0, so the item's change callbacks arrive in onFieldChange
        // with local id 0.
        updateRegistration(0, Message);
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((MessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(MessageItem Message, int fieldId) {
        // Only field id 0 marks the row dirty. Any other reported field returns false and leaves
        // the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes reported during the
        // pass get a pass of their own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long messageTimestamp = 0;
        java.lang.String messageDisplayName = null;
        java.lang.String messageBody = null;
        boolean messageLastInGroup = false;
        Drawable messageBubble = null;
        int messageGravity = 0;
        float messagePadding = 0;
        boolean messageHasDisplayName = false;
        boolean messageHasHeader = true;
        int messageHeaderVisibility = 0;
        pl.fenvitix.whitelabel.components.panes.conversation.message.item.MessageItem message = this.message;
        boolean messageMine = false;

        if ((dirtyFlags & 0x3L) != 0) {


                    // All five values are read under one null check. With a null item they keep
                    // their defaults: not mine, timestamp 0, no name, no body and not last in
                    // group.
                    if (message != null) {
                        messageMine = message.isMine();
                        messageTimestamp = message.getTimestamp();
                        messageDisplayName = message.getDisplayName();
                        messageBody = message.getBody();
                        messageLastInGroup = message.isLastInGroup();
                    }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageMine) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // For a message that is not last in its group, this step sets bit 0x10. 0x10 is the
            // only bit from these steps that is read later, and it causes the display name to be
            // checked.
            if((dirtyFlags & 0x3L) != 0) {
                if(messageLastInGroup) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // own messages use the outgoing bubble and are aligned right (5), others left (3)
                messageBubble = getDrawableFromResource(messageView, ((messageMine) ? (R.drawable.outgoing_bubble) : (R.drawable.incoming_bubble)));
                messageGravity = ((messageMine) ? (5) : (3));
                messagePadding = ((messageLastInGroup) ? (this.messageView.getResources().getDimension(R.dimen.spacing_s)) : (0));
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing name counts as no name.
        if ((dirtyFlags & 0x10L) != 0) {
                messageHasDisplayName = !TextUtils.isEmpty(messageDisplayName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The header stays visible for the last message of a group whatever its name.
                // Otherwise the header shows only if the name is non-empty. Example: not last with
                // name "" gives GONE, while last with name null gives VISIBLE.
                if (!messageLastInGroup) {
                    messageHasHeader = messageHasDisplayName;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageHasHeader) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                messageHeaderVisibility = (messageHasHeader) ? View.VISIBLE : View.GONE;
        }
        // All seven view updates share the 0x3 mask and run together. The same gravity value goes
        // to the row and to the body text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nameView.setVisibility(messageHeaderVisibility);
            // The name line is built from the timestamp and the display name together, and it is
            // set even when the header is hidden.
            pl.fenvitix.whitelabel.utils.TimeTextUtils.setTimeText(this.nameView, messageTimestamp, messageDisplayName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.messageView, messageBubble);
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.messageView, messagePadding);
            this.messageView.setGravity(messageGravity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, messageBody);
            this.bodyView.setGravity(messageGravity);
        }
    }
}
