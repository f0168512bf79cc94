/*
 * Binding for the message-box screen that binds no data. It maps the root and five id-marked child
 * views into the base class fields, and otherwise keeps only the bookkeeping the binding framework
 * requires. setVariable and onFieldChange always return false, so the only dirty bit ever set is
 * 0x1 from invalidateAll, and executeBindings just clears it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxView;

public class MessageBoxBinding extends AbstractMessageBoxBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Each id goes into the slot the constructor casts for that view. Slot 0 is left for the
        // root view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.messages_icon, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.titleToolbarTextView, 3);
        viewsWithIds.put(R.id.swipe_layout, 4);
        viewsWithIds.put(R.id.recycler, 5);
    }
    // views
    private final MessageBoxView messageBoxView;
    // dirty flag
    private long dirtyFlags = -1;

    public MessageBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private MessageBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable model is registered here. Each cast
        // must match the slot numbers above, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.messageBoxView = (MessageBoxView) bindings[0];
        // The root was located through its binding tag. That tag is cleared before setRootTag ties
        // the binding to the root view.
        this.messageBoxView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is bound, so a pass only copies and clears the flags under the lock;
        // hasPendingBindings then reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
