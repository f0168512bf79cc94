/*
 * Wires a password dialog layout to PasswordDialogBindingBase without binding any variables. The
 * public constructor lets mapBindings find the five views by id, and the private one casts them
 * into the base fields, clears the root frame's tag and calls invalidateAll. Later rebind passes
 * just reset the dirty bits, so the binding has pending work only between an invalidateAll and the
 * next executeBindings.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.fenvitix.czater.R;

public class PasswordDialogBindingImpl extends PasswordDialogBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slots run 1 to 5 because slot 0 is taken by the root frame; the constructor relies on
        // these exact numbers for its casts.
        viewIdIndexes.put(R.id.password_container, 1);
        viewIdIndexes.put(R.id.email_phone_container, 2);
        viewIdIndexes.put(R.id.action_cancel, 3);
        viewIdIndexes.put(R.id.action_ok, 4);
        viewIdIndexes.put(R.id.progress, 5);
    }

    private final FrameLayout rootFrame;
    private long dirtyFlags = -1;

    public PasswordDialogBindingImpl(final DataBindingComponent bindingComponent, View contextView) {
        // Six slots: the root plus five ids.
        this(bindingComponent, contextView, mapBindings(bindingComponent, contextView, 6, includes, viewIdIndexes));
    }

    private PasswordDialogBindingImpl(DataBindingComponent bindingComponent, View contextView, Object[] mapBindings) {
        // Slots are passed in the base constructor's order, so slot 3 becomes actionCancel and
        // slot 1 becomes passwordContainer. Changing an index here without changing viewIdIndexes
        // would cast the wrong view.
        super(bindingComponent,
            contextView,
            0
            , (TextView) mapBindings[3]
            , (TextView) mapBindings[4]
            , (FrameLayout) mapBindings[2]
            , (FrameLayout) mapBindings[1]
            , (ProgressBar) mapBindings[5]
        );
        this.rootFrame = (FrameLayout) mapBindings[0];
        this.rootFrame.setTag(null);
        setRootTag(contextView);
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
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
