/*
 * Data binding implementation for the conversation bottom layout. mapBindings fills an 11-slot
 * array, with the root ConversationBottomView in slot 0 and the views listed in the static table
 * in slots 1 to 10. The private constructor then hands those slots to the parent's fields. The
 * layout has no variables or observed fields, so the cycle of invalidateAll, hasPendingBindings
 * and executeBindings only sets and clears a flag.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

public class ConversationBottomBindingImpl extends ConversationBottomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the slot numbers must stay in line
        // with the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.text_input_layout, 2);
        sViewsWithIds.put(R.id.attachment, 3);
        sViewsWithIds.put(com.firebase.ui.R.id.text, 4);
        sViewsWithIds.put(R.id.send, 5);
        sViewsWithIds.put(R.id.chat_recycler, 6);
        sViewsWithIds.put(R.id.camera, 7);
        sViewsWithIds.put(R.id.album, 8);
        sViewsWithIds.put(R.id.facebook, 9);
        sViewsWithIds.put(R.id.instagram, 10);
    }
    // views
    private final pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomView conversationBottomView;
    // non-zero while bindings are waiting to be executed
    private long mDirtyFlags = -1L;

    public ConversationBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConversationBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing observable is bound. The slots are passed
        // in the parent constructor's parameter order, so album is slot 8 and the top bar is slot
        // 1.
        super(bindingComponent, root, 0
            , (pl.fenvitix.whitelabel.views.HexButton) bindings[8]
            , (pl.fenvitix.whitelabel.views.HexButton) bindings[3]
            , (pl.fenvitix.whitelabel.views.HexButton) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (pl.fenvitix.whitelabel.views.HexButton) bindings[9]
            , (pl.fenvitix.whitelabel.views.HexButton) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.conversationBottomView = (pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomView) bindings[0];
        // Clears the root view's tag before setRootTag links this binding to the root.
        this.conversationBottomView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bindings as pending, so the next rebind runs executeBindings;
                // hasPendingBindings stays true until that run sets the flags back to 0.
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
        // The layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
