/*
 * Binds the update screen, which has no variables and no observed fields. Each child view is found
 * by id and passed to the base class. The constructor and invalidateAll still set the dirty flag
 * and request a rebind, and executeBindings only clears that flag. So hasPendingBindings returns
 * true only between those calls.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.update.UpdateView;
import pl.fenvitix.whitelabel.utils.IntroVideoTextureView;

public class UpdateBindingImpl extends UpdateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids come from two R classes. Slots 1 to 5 must match the casts in the private
        // constructor: 1 video, 2 title, 3 subtitle, 4 image and 5 action button.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(com.firebase.ui.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(com.firebase.ui.R.id.image, 4);
        sViewsWithIds.put(R.id.action, 5);
    }
    private long mDirtyFlags = -1L;
    private final UpdateView updateView;

    public UpdateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UpdateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange never receives a registered source and always returns
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (IntroVideoTextureView) bindings[1]
            );
        this.updateView = (UpdateView) bindings[0];
        // Only the root's tag is cleared, because the child views are found by id rather than by
        // tag.
        this.updateView.setTag(null);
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
            // No view depends on data, so the pass ends once the flags are reset.
            mDirtyFlags = 0;
        }
    }
}
