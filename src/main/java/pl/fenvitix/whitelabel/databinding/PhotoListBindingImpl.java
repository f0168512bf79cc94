/*
 * Finds the photo list views once through mapBindings and passes them to PhotoListBinding. With no
 * variables and nothing observed, the dirty flag only records that a pass is pending:
 * invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListView;

public class PhotoListBindingImpl extends PhotoListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids in this table fill slots 1 to 3; slot 0 is read as the PhotoListView in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.fenvitix.czater.R.id.photo_recycler, 1);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.progress, 2);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.fab, 3);
    }
    // views
    private final PhotoListView photoListView;

    public PhotoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots cover indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is registered, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[3]
            , (RecyclerView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.photoListView = (PhotoListView) bindings[0];
        this.photoListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass, since there are no expressions
            // to evaluate.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
