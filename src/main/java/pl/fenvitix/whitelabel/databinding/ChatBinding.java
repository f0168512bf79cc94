/*
 * Locates the chat screen's views under a RelativeLayout root and passes them to ChatBaseBinding.
 * Nothing is bound from data, so the dirty flag only records whether a bind pass is pending.
 * invalidateAll sets it and executeBindings clears it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.views.HexButton;

public class ChatBinding extends ChatBaseBinding     {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.text_input_layout, 2);
        sViewsWithIds.put(R.id.attachment, 3);
        // The text input is looked up with an id from the com.firebase.ui R class rather than the
        // app's own R class. The layout's input id has to match that id for slot 4 to be filled.
        sViewsWithIds.put(com.firebase.ui.R.id.text, 4);
        sViewsWithIds.put(R.id.send, 5);
        sViewsWithIds.put(R.id.chat_recycler, 6);
        sViewsWithIds.put(R.id.camera, 7);
        sViewsWithIds.put(R.id.album, 8);
        sViewsWithIds.put(R.id.facebook, 9);
        sViewsWithIds.put(R.id.instagram, 10);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ChatBinding(DataBindingComponent bindingComponent, View root) {
        // There are eleven slots: the root in slot 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: album 8, attachment
        // 3, camera 7, chat_recycler 6, facebook 9, instagram 10, send 5, text 4,
        // text_input_layout 2, top_bar 1.
        super(bindingComponent, root, 0
            , (HexButton) bindings[8]
            , (HexButton) bindings[3]
            , (HexButton) bindings[7]
            , (RecyclerView) bindings[6]
            , (HexButton) bindings[9]
            , (HexButton) bindings[10]
            , (ImageView) bindings[5]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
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
