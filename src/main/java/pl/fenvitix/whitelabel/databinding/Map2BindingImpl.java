/*
 * Binds a ToggleState to the map screen: its disabled flag hides or shows the overlay layout, and
 * its enabled flag picks the friends button icon. The views are found once in the constructor
 * through mapBindings and handed to Map2Binding. Setting the model, a change to either
 * ObservableBoolean, or invalidateAll sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs are marked: 0x1 disabled changed, 0x2 enabled changed, 0x4 model replaced, 0x8 full
 * refresh.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import pl.fenvitix.whitelabel.components.screens.map2.Map2View;
import pl.fenvitix.whitelabel.components.screens.map2.state.ToggleState;
import pl.fenvitix.whitelabel.views.HexButton;

public class Map2BindingImpl extends Map2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids in this table fill slots 3 to 11 of the bindings array; the constructor reads slots 0 to
     * 2 as well.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.fenvitix.czater.R.id.map, 3);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.toolbar, 4);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.text1, 5);
        sViewsWithIds.put(com.firebase.ui.R.id.text2, 6);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.action, 7);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.textZoomInfo, 8);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.button_panel, 9);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.close, 10);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.chat, 11);
    }
    // views
    private final Map2View map2View;

    public Map2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover indexes 0 to 11, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private Map2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables registered in executeBindings, in
        // slots 0 and 1.
        super(bindingComponent, root, 2
            , (Button) bindings[7]
            , (LinearLayout) bindings[9]
            , (HexButton) bindings[11]
            , (HexButton) bindings[10]
            , (LinearLayout) bindings[1]
            , (HexButton) bindings[2]
            , (MapView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (Toolbar) bindings[4]
            );
        // Clears the tags on the views that carry bindings, and setRootTag then ties this binding
        // to the root view.
        this.overlayLayout.setTag(null);
        this.friendsButton.setTag(null);
        // Slot 0 is cast to Map2View and kept only in this class.
        this.map2View = (Map2View) bindings[0];
        this.map2View.setTag(null);
        setRootTag(root);
        // The first pass runs with every part marked, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used in executeBindings, 0xd and 0xe, so a full
                // refresh updates both the overlay and the friends icon.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is the view model's variable id, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (18 == variableId) {
            setViewModel((ToggleState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ToggleState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model refreshes both views, and the next pass moves
            // both observable registrations to the new model's fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for disabled, 1 for enabled.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onViewModelFlagChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelStateChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFlagChanged(android.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        // fieldId 0 reports a change to the whole observable, which is how ObservableBoolean
        // signals set(); other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelStateChanged(android.databinding.ObservableBoolean ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelDisabled = null;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        ToggleState viewModel = this.mViewModel;
        int viewModelNegativeVisibilityViewGONEViewVISIBLE = 0;
        Drawable friendsButtonAndroidDrawableVectorButtonFriendsDeleteFriendsButtonAndroidDrawableVectorButtonFriends = null;
        boolean viewModelDisabledAll = false;
        boolean viewModelEnabledAll = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: disabled or the whole model changed. A change to enabled
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                // Listens to the current disabled observable in slot 0 and replaces any earlier
                // listener there, so later changes come back through onFieldChange; with a null
                // model, null is registered.
                updateRegistration(0, viewModelDisabled);


                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledAll = viewModelDisabled.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelDisabledAll) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.disabled.get() ? View.GONE : View.VISIBLE
                viewModelNegativeVisibilityViewGONEViewVISIBLE = ((viewModelDisabledAll) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, if only disabled changed, dirtyFlags is 0x1,
            // 0x1 & 0xe is 0, and the icon is not reloaded.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                // Slot 1 matches case 1 in onFieldChange.
                updateRegistration(1, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledAll = viewModelEnabled.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelEnabledAll) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.enabled.get() ? @drawable/vector_button_friends_delete : @drawable/vector_button_friends
                friendsButtonAndroidDrawableVectorButtonFriendsDeleteFriendsButtonAndroidDrawableVectorButtonFriends = ((viewModelEnabledAll) ? (getDrawableFromResource(this.friendsButton, pl.fenvitix.czater.R.drawable.vector_button_friends_delete)) : (getDrawableFromResource(this.friendsButton, pl.fenvitix.czater.R.drawable.vector_button_friends)));
            }
        }
        // Views are written only after all reads, using the same masks, so each view is touched
        // only when its inputs may have changed.
        if ((0xdL & dirtyFlags) != 0) {

            this.overlayLayout.setVisibility(viewModelNegativeVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Enabled true gives the delete-friends drawable; false or a null model gives the
            // plain friends drawable.
            this.friendsButton.setIcon(friendsButtonAndroidDrawableVectorButtonFriendsDeleteFriendsButtonAndroidDrawableVectorButtonFriends);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
