/*
 * Binds a layout whose root is a GroupItemView and gives its name label and item container to
 * GroupHeaderBinding. The layout binds no expressions, so construction and invalidateAll set
 * mDirtyFlags to 1 and request a rebind, and executeBindings only clears it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.menu.item.group.GroupItemView;

public class GroupItemBinding extends GroupHeaderBinding {
    private final GroupItemView groupItemView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public GroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus group_name and item_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (group_name) becomes groupName and slot 2 (item_container) becomes itemContainer.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2]);

        this.groupItemView = (GroupItemView) bindings[0];
        // Clears the lookup tag the binding framework left on the root.
        this.groupItemView.setTag(null);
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
            // Clearing is the whole bind; hasPendingBindings then returns false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_name, 1);
        sViewsWithIds.put(R.id.item_container, 2);
    }

}
