/*
 * Binds a layout whose root is a ConversationPokeView and hands its six id-mapped views to
 * HexImageBinding. No expressions are bound, so construction and invalidateAll set mDirtyFlags to
 * 1 and request a rebind, and executeBindings only clears the flag.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.conversation.poke.ConversationPokeView;
import pl.fenvitix.whitelabel.views.HexImageView;

public class ConversationPokeBinding extends HexImageBinding  {

    private final ConversationPokeView pokeView;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All ones until the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ConversationPokeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConversationPokeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of numeric order: image is backgroundImage, avatar is
        // leftAvatar, container is matchLayout, title is matchMessage, subtitle is matchValue and
        // badge is rightAvatar. Changing the static block means changing these indexes too.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (HexImageView) bindings[3],
                (FrameLayout) bindings[1], (TextView) bindings[6],
                (TextView) bindings[5], (HexImageView) bindings[4]);

        this.pokeView = (ConversationPokeView) bindings[0];
        // Clears the tag the binding framework used to find the root view.
        this.pokeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout binds no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags is the whole bind, after which hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matchLayout, 1);
        sViewsWithIds.put(R.id.backgroundImage, 2);
        sViewsWithIds.put(R.id.leftAvatar, 3);
        sViewsWithIds.put(R.id.rightAvatar, 4);
        sViewsWithIds.put(R.id.matchValue, 5);
        sViewsWithIds.put(R.id.matchMessage, 6);
    }

}
