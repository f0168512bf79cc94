/*
 * Maps the main activity layout's views and passes them to MainActivityBinding, with a
 * MainActivityView as the root. It binds no data. The dirty flag is set by invalidateAll and
 * cleared by executeBindings, and it only tells hasPendingBindings whether a bind pass is still
 * due.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

public class MainActivityBinding2 extends pl.fenvitix.whitelabel.databinding.MainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.supercontainer, 3);
        // There are five slots in all: slot 0 is the root view and the rest come from these ids.
        sViewsWithIds.put(R.id.navigation_view, 4);
    }
    private long mDirtyFlags = -1L;

    public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the parent's order: container (slot 2), coordinator (1), root (0),
        // navigation_view (4), supercontainer (3). Slots 2 and 3 are both FrameLayout, so swapping
        // them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (pl.fenvitix.whitelabel.activity.main.MainActivityView) bindings[0]
            , (android.support.design.widget.NavigationView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Resets the tag of the inherited mainActivityView field, then records this binding on the
        // root and queues the first bind.
        this.mainActivityView.setTag(null);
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
