/*
 * Binds a LinearLayout-rooted layout with two text views and a button and no data variables. The
 * public constructor maps the view tree into a slot array, the private one casts the slots into
 * the base fields, and a dirty flag guarded by the instance lock records whether a rebind is still
 * pending.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;

public class ActionItemBinding extends ActionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is read as the root
     * in the constructor, so the ids start at 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.text1, 1);
        viewsWithIds.put(com.firebase.ui.R.id.text2, 2);
        viewsWithIds.put(R.id.action, 3);
    }

    private final LinearLayout rootLayout;
    /**
     * Begins at -1L, all bits set, so a rebind counts as pending from the start; invalidateAll
     * sets it to 1 and executeBindings to 0.
     */
    private long dirtyFlags = -1L;

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 4 covers the root plus the three ids above; a smaller count would leave
        // no slot for the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no variables to bind
    }

}
