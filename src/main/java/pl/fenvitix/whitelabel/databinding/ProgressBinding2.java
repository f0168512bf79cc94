/*
 * Binds a layout whose only bound view is the root ProgressView, with no variables and no
 * observables. With no id map, mapBindings fills a one-slot array from the root's tag.
 * invalidateAll sets one dirty bit and queues a rebind, and executeBindings only clears that bit.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.whitelabel.components.panes.progress.ProgressView;

public class ProgressBinding2 extends ProgressBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id; only tagged views fill the array.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ProgressView progressView;
    private long mDirtyFlags = -1L;

    public ProgressBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        progressView = (ProgressView) bindings[0];
        // Clearing the tag removes the layout's binding marker; setRootTag then stores this
        // binding on the root view.
        progressView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Once cleared, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
