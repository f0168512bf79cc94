/*
 * Wraps a splash layout whose root is a SplashActivityView holding one FrameLayout container, and
 * passes the container to SplashContainerBinding. Nothing is bound from data. The dirty flag only
 * tells hasPendingBindings whether executeBindings has run since the last invalidateAll.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

public class SplashActivityBinding extends SplashContainerBinding     {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This one id fills slot 1, and slot 0 is the root, so mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.container, 1);
    }
    private long mDirtyFlags = -1L;
    private final pl.fenvitix.whitelabel.activity.splash.SplashActivityView splashView;

    public SplashActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SplashActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.splashView = (pl.fenvitix.whitelabel.activity.splash.SplashActivityView) bindings[0];
        // The root's tag is reset, this binding is recorded on the root, and the first bind is
        // queued, in that order.
        this.splashView.setTag(null);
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
        // No views are updated here; clearing the flag is the whole pass.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
