/*
 * Binds a layout that is a single FrameLayout with no data variables, so the only view kept is the
 * root itself, which doubles as the base class's frameLayout field.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FrameBinding extends FrameBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no child view is mapped by id; only the root slot is used.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root at 0, which the constructor casts to FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        // The root is the frameLayout field here, so its tag is cleared through that field before
        // setRootTag attaches this binding.
        this.frameLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no variables to bind
    }

}
