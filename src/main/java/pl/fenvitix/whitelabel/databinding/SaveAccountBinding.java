/*
 * Concrete binding for the save-account layout that only locates views: it fills a 9-slot array
 * with mapBindings, passes eight views to SaveAccountBindingBase and keeps the root
 * SaveAccountView. It declares no variables and observes no fields, so setVariable and
 * onFieldChange always return false and executeBindings only clears the dirty flags.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.saveaccount.SaveAccountView;
import pl.fenvitix.whitelabel.utils.IntroVideoTextureView;

public class SaveAccountBinding extends SaveAccountBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.scroll_root, 2);
        sViewsWithIds.put(R.id.securityImage, 3);
        sViewsWithIds.put(R.id.nickName, 4);
        // The password slot uses the id from the com.firebase.ui R class rather than the app's own
        // R class.
        sViewsWithIds.put(com.firebase.ui.R.id.password, 5);
        sViewsWithIds.put(R.id.passwordPatternContainer, 6);
        sViewsWithIds.put(R.id.startButton, 7);
        sViewsWithIds.put(R.id.cancelButton, 8);
    }

    private final SaveAccountView saveAccountView;

    private long mDirtyFlags = -1L;

    public SaveAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, SaveAccountBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SaveAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which never reports a change. Index 0 is
        // the root and every other index follows the static block, so for example slot 8 is the
        // cancel button.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[8]
                , (TextView) bindings[4]
                , (TextInputEditText) bindings[5]
                , (FrameLayout) bindings[6]
                , (NestedScrollView) bindings[2]
                , (ImageView) bindings[3]
                , (MaterialButton) bindings[7]
                , (IntroVideoTextureView) bindings[1]
        );
        this.saveAccountView = (SaveAccountView) bindings[0];
        this.saveAccountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // With no variables to apply, consuming the flags is all a rebind does, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
