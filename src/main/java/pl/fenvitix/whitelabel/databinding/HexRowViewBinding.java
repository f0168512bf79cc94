/*
 * Binds the hex row root: with no ids to map, mapBindings fills one slot, the HexRowView root. The
 * dirty flag only records a pending rebind; invalidateAll sets it and executeBindings clears it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the hex row root only; HexRowPresenter adds the hex items itself. There are no bound
 * expressions.
 */
public class HexRowViewBinding extends LayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is looked up by id; the row's hex items are added by
     * HexRowPresenter, so there are none to map here.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final pl.fenvitix.whitelabel.components.panes.listitems.multihex.HexRowView hexRowView;

    public HexRowViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HexRowViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views go up to LayoutBinding; only the root is kept.
        super(bindingComponent, root, 0);
        this.hexRowView = (pl.fenvitix.whitelabel.components.panes.listitems.multihex.HexRowView) bindings[0];
        this.hexRowView.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so hasPendingBindings is true
        // right after construction.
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
        // The layout binds no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
