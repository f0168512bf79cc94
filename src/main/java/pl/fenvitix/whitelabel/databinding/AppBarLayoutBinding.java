/*
 * Locates the views of a layout that has an app bar, a toolbar and a content container under a
 * LinearLayout root, and hands them to ToolbarBaseBinding. The layout binds no data, so the
 * dirty-flag cycle only tracks whether a bind pass is pending. invalidateAll sets a single bit,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;

public class AppBarLayoutBinding extends ToolbarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // Slot 0 is the root. The super call passes slots 1, 3 and 2, in the appBarLayout,
        // container, toolbar order the base constructor expects.
        sViewsWithIds.put(R.id.container, 3);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // This only clears the flag; no view value is written, so hasPendingBindings becomes false
        // after the first pass.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
