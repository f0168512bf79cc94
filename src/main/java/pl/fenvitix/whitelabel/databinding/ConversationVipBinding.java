/*
 * Binds a layout whose root is a ConversationVipView and passes its button and two text views to
 * ActionTextBinding. The layout has no expressions, so the dirty flag is set to 1 on construction
 * or invalidateAll and simply cleared by executeBindings.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.conversation.vip.ConversationVipView;

public class ConversationVipBinding extends ActionTextBinding {

    private final ConversationVipView vipView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All ones until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ConversationVipBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three ids from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConversationVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (action) becomes actionButton, slot 1 (text1) becomes title and slot 2 (text2)
        // becomes subtitle.
        super(bindingComponent, root, 0, (Button) bindings[3], (TextView) bindings[1],
                (TextView) bindings[2]);

        this.vipView = (ConversationVipView) bindings[0];
        // Clears the framework's lookup tag on the root view.
        this.vipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        // This id comes from the com.firebase.ui R class, while text1 and action come from the
        // app's R.
        sViewsWithIds.put(com.firebase.ui.R.id.text2, 2);
        sViewsWithIds.put(R.id.action, 3);
    }

}
