/*
 * Binds an image message bubble: mapBindings fills three slots (the MessageImageView root, the
 * image and the text), and the two children go up to MessageImageBindingBase. setItem stores the
 * item, marks the binding dirty and requests a rebind; executeBindings then sets the root
 * background from the item. The item has to be set through setItem, because setVariable accepts
 * nothing.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.conversation.image.MessageImageView;
import pl.fenvitix.whitelabel.components.panes.conversation.image.item.ImageItem;

/**
 * Binds an image message: the item picks the bubble background. MessageImagePresenter loads the
 * image, tints the bubble and colours the text itself.
 */
public class MessageImageBinding extends MessageImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    /**
     * Starts with all bits set; setItem ORs in the 0x1 bit and executeBindings clears every bit.
     */
    private long mDirtyFlags = -1L;
    private final MessageImageView messageImageView;

    public MessageImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.messageImageView = (MessageImageView) bindings[0];
        this.messageImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is known for item, which callers set through setItem.
        return false;
    }

    @Override
    public void setItem(ImageItem item) {
        // Stored before the flag is raised, so the rebind that follows reads the new item.
        this.item = item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        // Own images use the outgoing bubble, others the incoming one, as in MessageBinding.
        if (item != null) {
            // With a null item the background is left unchanged; since setVariable rejects every
            // variable, only setItem can make item non-null here.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.messageImageView,
                    getDrawableFromResource(messageImageView, item.isMine() ? R.drawable.outgoing_bubble : R.drawable.incoming_bubble));
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so a change inside it shows only after another setItem or
        // invalidateAll.
        return false;
    }

}
