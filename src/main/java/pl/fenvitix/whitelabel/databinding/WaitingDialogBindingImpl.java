/*
 * Attaches a waiting dialog layout to WaitingDialogBindingBase without bound variables.
 * mapBindings fills slot 0 with the root and slots 1 to 4 from viewIdIndexes. The private
 * constructor casts them into the base fields, clears the root tag and calls invalidateAll. Each
 * rebind pass only clears the dirty bit, so hasPendingBindings is true just between invalidateAll
 * and the next executeBindings.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.fenvitix.czater.R;

public class WaitingDialogBindingImpl extends WaitingDialogBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.securityImage, 1);
        viewIdIndexes.put(R.id.waitingInstructionText, 2);
        viewIdIndexes.put(R.id.changeDataButton, 3);
        viewIdIndexes.put(R.id.closeButton, 4);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public WaitingDialogBindingImpl(final DataBindingComponent bindingComponent, View contextView) {
        // Five slots: the root plus four ids.
        this(bindingComponent, contextView, mapBindings(bindingComponent, contextView, 5, includes, viewIdIndexes));
    }

    private WaitingDialogBindingImpl(DataBindingComponent bindingComponent, View contextView, Object[] mapBindings) {
        // Slots 3 and 4 become changeDataButton and closeButton, following the base constructor's
        // parameter order. A swapped index either fails the cast or binds the wrong view without
        // any error.
        super(bindingComponent,
            contextView,
            0
            , (MaterialButton) mapBindings[3]
            , (MaterialButton) mapBindings[4]
            , (ImageView) mapBindings[1]
            , (TextView) mapBindings[2]
        );
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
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
        // No local fields are registered, so every id returns false and no field change requests a
        // rebind.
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
