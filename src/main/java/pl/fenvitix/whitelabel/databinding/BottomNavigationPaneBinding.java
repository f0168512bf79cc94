/*
 * Binds a pane layout that includes the pane_header layout as a nested binding, next to a bottom
 * navigation view and a menu list. The header binding is registered as contained, and three calls
 * are forwarded to it. invalidateAll also invalidates the header, hasPendingBindings also asks the
 * header, and executeBindings runs the header's bindings after clearing its own flag. The pane
 * itself binds no variables.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;

public class BottomNavigationPaneBinding extends BottomNavigationBinding     {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray  sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 contains one include, the pane_header layout, placed in slot 1. Slots
        // 2 and 3 come from the ids below, which makes the four slots mapBindings is asked for.
        sIncludes.setIncludes(
            0, new String [] {"pane_header"},
            new int[] {1}, new int[] {R.layout.pane_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_navigation_view, 2);
        sViewsWithIds.put(R.id.menu_recycler, 3);
    }

    private long mDirtyFlags = -1L;
    private final HeaderBinding paneHeader;
    private final LinearLayout rootLayout;

    public BottomNavigationPaneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomNavigationPaneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.paneHeader = (HeaderBinding) bindings[1];
        // Registers the header with the library as a child binding of this one.
        setContainedBinding(paneHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        paneHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header bind counts as pending here even when this binding's own flag is clear.
        if (paneHeader.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(paneHeader);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
