/*
 * Binds an item layout that has no variables. mapBindings fills a five-slot array with the root
 * SingleItemView and four children found by id, and those children are handed to
 * SingleItemBaseBinding. Rebinding only clears the dirty flags, so no view is written here, and
 * hasPendingBindings is true only until that first clear.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.menu.item.single.SingleItemView;

public class SingleItemBinding extends SingleItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot map, matching the casts in the constructor: menu_item 1 goes to container, icon 2
        // to imageView, name 3 to titleView and right_icon 4 to rightIconView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_item, 1);
        sViewsWithIds.put(com.firebase.ui.R.id.icon, 2);
        sViewsWithIds.put(com.firebase.ui.R.id.name, 3);
        sViewsWithIds.put(com.firebase.ui.R.id.right_icon, 4);
    }

    private final SingleItemView singleItemView;
    private long mDirtyFlags = -1L;

    public SingleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SingleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With localFieldCount 0 there are no registration slots, and onFieldChange accordingly
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3], (ImageView) bindings[4]);

        singleItemView = (SingleItemView) bindings[0];
        // Only the root was found by tag, so only its tag is cleared before setRootTag stores this
        // binding on it.
        singleItemView.setTag(null);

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
            // Clearing under the lock is the whole pass; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
