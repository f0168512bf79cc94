/*
 * Binds a layout whose root is an EmptyView and gives its icon, title and message to
 * EmptyStateBinding. No expressions are bound, so the binding only sets mDirtyFlags to 1 on
 * construction or invalidateAll and clears it in executeBindings.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.empty.EmptyView;

public class EmptyViewBinding extends EmptyStateBinding {

    private final EmptyView emptyView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All ones until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (message) is message, slot 1 (test_animation) is icon and slot 2 (title) is
        // title.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[2]);

        this.emptyView = (EmptyView) bindings[0];
        // Clears the tag the binding framework used to locate the root.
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
        sViewsWithIds.put(R.id.test_animation, 1);
        // The title id comes from the com.firebase.ui R class; the other two come from the app's
        // R.
        sViewsWithIds.put(com.firebase.ui.R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
    }

}
