/*
 * Binds a layout whose root is a ProgressView and gives its progress bar to ProgressBinding.
 * Nothing in the layout is bound to data, so mDirtyFlags is set to 1 by construction or
 * invalidateAll and cleared by executeBindings, which writes no view.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.conversation.progress.ProgressView;

public class ProgressViewBinding extends ProgressBinding {

    private final ProgressView progressView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All ones until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProgressViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the progress id at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]);

        this.progressView = (ProgressView) bindings[0];
        // Clears the lookup tag the binding framework left on the root.
        this.progressView.setTag(null);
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
            // Clearing the flag is the whole bind, so hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the index the constructor casts to ProgressBar.
        sViewsWithIds.put(R.id.progress, 1);
    }

}
