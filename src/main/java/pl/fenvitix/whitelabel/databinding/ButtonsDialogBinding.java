/*
 * Binds a LinearLayout-rooted dialog layout with a title, a message and two material buttons, and
 * no data variables. Views are mapped once into a slot array and cast into the base fields, and a
 * dirty flag under the instance lock tracks pending rebinds.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.firebase.ui.R;

public class ButtonsDialogBinding extends ButtonsDialogBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The title id is read from the com.firebase.ui R class imported above, the others from
        // pl.fenvitix.czater.R; only the integer id matters to the lookup.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(pl.fenvitix.czater.R.id.message, 2);
        viewsWithIds.put(pl.fenvitix.czater.R.id.actionCancel, 3);
        viewsWithIds.put(pl.fenvitix.czater.R.id.actionOk, 4);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ButtonsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ButtonsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes cancel, OK, message, title in that order, so the slots go in
        // as 3, 4, 2, 1 rather than in numeric order.
        super(bindingComponent, root, 0
                , (android.support.design.button.MaterialButton) bindings[3]
                , (android.support.design.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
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
        // True until executeBindings zeroes the flag: -1L after construction, 1 after
        // invalidateAll, 0 only once a rebind has run.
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
