/*
 * Binds the reset-password layout, which has no variables and no observed fields. The constructor
 * finds the email field and the reset button by id, clears the root's tag and calls invalidateAll.
 * executeBindings then only takes and clears the dirty flag, because no view depends on data.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.firebase.ui.R;

import pl.fenvitix.whitelabel.components.screens.signin.resetpw.ResetPwView;

public class ResetPwBindingImpl extends ResetPwBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two ids come from different R classes. Each maps to the slot the constructor casts:
        // 1 for the EditText and 2 for the Button.
        sViewsWithIds.put(R.id.email, 1);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.reset, 2);
    }
    private long mDirtyFlags = -1L;
    private final ResetPwView resetPwView;

    public ResetPwBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResetPwBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, to match onFieldChange, which never handles a source.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (Button) bindings[2]
            );
        this.resetPwView = (ResetPwView) bindings[0];
        this.resetPwView.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With nothing to bind, the pass only resets the flags, so hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
