/*
 * Binds the loading screen layout, which has no variables or observables. The constructor finds
 * the root view and three id views, hands the images and progress bar to SplashBinding, and
 * schedules one pass. Each pass only clears the dirty flags, so the binding never pushes values
 * into its views.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.loading.LoadingView;

/**
 * CHECKSTYLE:OFF
 */
public class LoadingBinding extends SplashBinding 
{
    /**
     * No included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(com.firebase.ui.R.id.progress_bar, 3);
    }
    /**
     * All bits set, so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    private final LoadingView loadingView;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero registration slots, because nothing here is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.loadingView = (LoadingView) bindings[0];
        this.loadingView.setTag(null);
        setRootTag(root);
        // Schedules a pass; the pass only resets mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; no bit has a meaning of its own.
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
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings return false after the pass; nothing is
        // applied to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever asks for a rebind.
        return false;
    }
}
