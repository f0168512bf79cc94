/*
 * Binds a layout whose root is a ConversationEmptyView and exposes its single image through the
 * ImageBinding fields. The layout carries no expressions, so the only state is mDirtyFlags.
 * Construction and invalidateAll set it to 1 and request a rebind, hasPendingBindings reports it,
 * and executeBindings just clears it without touching any view.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.firebase.ui.R;

import pl.fenvitix.whitelabel.components.panes.conversation.empty.ConversationEmptyView;

public class ConversationEmptyBinding extends ImageBinding  {

    private final ConversationEmptyView emptyView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image id to slot 1 of the bindings array; slot 0 is the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1L;

    public ConversationEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the bindings array length: one slot for the root and one for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConversationEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);

        this.emptyView = (ConversationEmptyView) bindings[0];
        this.emptyView.setTag(null);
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
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }

}
