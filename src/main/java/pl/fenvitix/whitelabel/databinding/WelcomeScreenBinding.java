/*
 * Maps the welcome screen's four buttons and its WelcomeView root, and passes them to
 * WelcomeBinding. No values are bound, so the lifecycle methods only keep one pending flag.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

public class WelcomeScreenBinding extends pl.fenvitix.whitelabel.databinding.WelcomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.login, 3);
        // Slots 1 to 4 hold map, list, login and main. Slot 0 is the root, for five slots in all.
        sViewsWithIds.put(R.id.main, 4);
    }
    private long mDirtyFlags = -1L;

    public WelcomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WelcomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four buttons share the Button type, so their order matters: login (slot 3), list
        // (2), main (4), map (1), then the root view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (pl.fenvitix.whitelabel.components.screens.welcome.WelcomeView) bindings[0]
            );
        // Resets the tag through the inherited welcomeView field, records this binding on the
        // root, then queues the first bind.
        this.welcomeView.setTag(null);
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
