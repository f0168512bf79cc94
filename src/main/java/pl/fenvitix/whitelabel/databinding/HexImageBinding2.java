/*
 * Finds two HexImageView children of a FrameLayout root and exposes them through
 * HexImagePairBinding. There are no variables or observed fields, so rebinding only clears the
 * single pending flag that the constructor's invalidateAll sets.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.views.HexImageView;

public class HexImageBinding2 extends HexImagePairBinding     {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hex_image, 1);
        // Slot 1 (hex_image) becomes firstImage and slot 2 (hex_imageb) becomes secondImage. Slot
        // 0 is the root, for three slots in all.
        sViewsWithIds.put(R.id.hex_imageb, 2);
    }
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public HexImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HexImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HexImageView) bindings[1]
            , (HexImageView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Resets the root's tag after mapping, then records this binding on the root view and
        // schedules the first bind.
        this.rootLayout.setTag(null);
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
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
