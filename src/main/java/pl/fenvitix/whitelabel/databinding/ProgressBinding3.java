/*
 * Binding for the progress screen layout, whose views carry no binding expressions. The two views
 * found by id are passed to AnimatedSvgBindingBase, and the root ProgressView is kept here.
 * executeBindings only clears the dirty bit, so no values are ever written to views.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.progress.ProgressView;
import pl.fenvitix.whitelabel.utils.AnimatedSvgView;

public class ProgressBinding3 extends AnimatedSvgBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 of the 3-slot array (slot 0 is the root) hold the background image and the
        // SVG view; the casts in the private constructor depend on these numbers.
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.animated_svg_view, 2);
    }
    private final ProgressView progressView;

    public ProgressBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgressBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (AnimatedSvgView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.progressView = (ProgressView) bindings[0];
        this.progressView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit is 0x1; hasPendingBindings stays true until executeBindings clears it.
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
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Clears the pending bits under the lock so hasPendingBindings turns false; there is nothing
     * to bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end
    */
    }
