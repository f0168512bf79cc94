/*
 * Binds a layout whose only view is the root: mapBindings gets a one-slot array and no id map. The
 * binding cycle is kept here with a dirty flag of its own, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the transparent horizontal list page, which has the root only. There are no bound
 * expressions.
 */
public class TransparentViewBinding extends LayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * It starts with all bits set, so a pass is pending even before invalidateAll runs; only zero
     * counts as bound.
     */
    private long mDirtyFlags = -1L;
    private final pl.fenvitix.whitelabel.components.screens.horizontallist.transparent.TransparentView transparentView;

    public TransparentViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TransparentViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.transparentView = (pl.fenvitix.whitelabel.components.screens.horizontallist.transparent.TransparentView) bindings[0];
        this.transparentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is written under the lock before requestRebind, so a hasPendingBindings call on
        // another thread already sees the pass as pending.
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
        // With localFieldCount 0 there are no observed fields, so no change ever asks for a
        // rebind.
        return false;
    }

}
