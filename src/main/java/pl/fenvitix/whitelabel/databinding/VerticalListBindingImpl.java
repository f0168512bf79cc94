/*
 * Binds the vertical list layout by locating its views, but its binding pass writes nothing to
 * them: executeBindings only consumes the dirty flags. The two setters just keep their models in
 * fields for other code to read. setVariable accepts no variable id, so the models can be set only
 * through the typed setters.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.verticallist.VerticalUserListView;
import pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel.VerticalListItemViewModel;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;

public class VerticalListBindingImpl extends VerticalListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three id-only views fill slots 1 to 3. Slot 0 is the tagged root, a
        // VerticalUserListView.
        sViewsWithIds.put(R.id.bg_container, 1);
        sViewsWithIds.put(R.id.backgroundImage, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    /**
     * Every bit is set at creation. The constructor's invalidateAll then replaces this value with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    private final VerticalUserListView userListView;

    public VerticalListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VerticalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, matching the two slots onFieldChange handles.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (ScrollView) bindings[1]
                , (RecyclerView) bindings[3]
                );
        this.userListView = (VerticalUserListView) bindings[0];
        this.userListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setMessagesIconViewModel(MessagesIconViewModel messagesIconViewModel) {
        // Stores the model only. It sets no dirty bit and requests no rebind.
        this.messagesIconViewModel = messagesIconViewModel;
    }

    @Override
    public void setViewModel(VerticalListItemViewModel verticalList) {
        // Also only stores the model, in the verticalListViewModel field rather than a field named
        // after the parameter.
        this.verticalListViewModel = verticalList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the messages-icon model and slot 1 the list model. A field id of 0 marks
        // bit 0x1 or 0x2 and returns true, which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onMessagesIconChanged((MessagesIconViewModel) object, fieldId);
            case 1 :
                return onViewModelChanged((VerticalListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onMessagesIconChanged(MessagesIconViewModel MessagesIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(VerticalListItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits under the lock, so hasPendingBindings reports false after a
        // pass. No view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
