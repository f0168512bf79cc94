/*
 * Binds the restore-account layout to a RestoreAccountViewModel: its editMode flag shows or hides
 * primaryButton, and its authorizeMode flag picks the text of secondaryButton. setListener and
 * changes to the observed objects set bits in mDirtyFlags. executeBindings later takes and clears
 * those bits and updates only the buttons whose inputs changed. Observer slots 0 and 1 watch the
 * two ObservableBoolean fields and slot 2 watches the view model, and onFieldChange maps each slot
 * back to its bit.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.RestoreAccountView;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;

public class RestoreAccountBinding2 extends RestoreAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids fill slots 3 to 13 of the 14-slot array that mapBindings returns. Slots 0
        // to 2, the root view and the two buttons, have no entry here and are cast from their own
        // positions.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.view_switcher, 5);
        sViewsWithIds.put(R.id.waiting, 6);
        sViewsWithIds.put(R.id.securityImage, 7);
        sViewsWithIds.put(R.id.waiting_title, 8);
        sViewsWithIds.put(R.id.waiting_info, 9);
        sViewsWithIds.put(R.id.waiting_footer, 10);
        sViewsWithIds.put(R.id.password_container, 11);
        sViewsWithIds.put(R.id.email_or_phone_container, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }

    private final RestoreAccountView restoreAccountView;

    // 0x1: editMode, 0x2: authorizeMode, 0x4: view model, 0x8: everything
    private long mDirtyFlags = -1L;

    public RestoreAccountBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, RestoreAccountBinding2.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RestoreAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 3 matches the slots onFieldChange handles. A cast that
        // disagrees with the layout's view type throws ClassCastException.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[1]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[11]
                , (ProgressBar) bindings[13]
                , (ScrollView) bindings[4]
                , (ImageView) bindings[7]
                , (Toolbar) bindings[3]
                , (ViewSwitcher) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.restoreAccountView = (RestoreAccountView) bindings[0];
        this.restoreAccountView.setTag(null);
        // Tags on the two buttons and the root view are cleared before setRootTag ties the root to
        // this binding.
        setRootTag(root);
        // With every bit pending, the first executeBindings sets both buttons even if setListener
        // is never called. A null view model leaves both flags false, so the primary button is
        // GONE and the secondary button shows the save title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 replaces any partial bits and lies inside both masks that executeBindings
                // tests, 0xd and 0xe, so both buttons are rebound.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only variable id 10 is accepted, and it is routed to setListener. Other ids return false
        // to tell the caller this layout lacks that variable, and a value of another type throws
        // ClassCastException.
        if (10 == variableId) {
            setListener((RestoreAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(RestoreAccountViewModel listener) {
        // Slot 2 now observes the new view model, so its whole-object notifications reach
        // onChangeViewModel. Bit 0x4 then makes both buttons re-read editMode and authorizeMode.
        updateRegistration(2, listener);
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEditing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((RestoreAccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * executeBindings registers slot 0 to viewModel.editMode. Only fieldId 0 sets bit 0x1, and any
     * other fieldId returns false; slot 1 follows the same rule for authorizeMode.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditing(ObservableBoolean ViewModelEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RestoreAccountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving while the buttons are
            // updated sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean ViewModelEditing = null;
        RestoreAccountViewModel viewModel = listener;
        java.lang.String viewModelAuthorizeModeButtonTitle = null;
        boolean viewModelAuthorizeModeFalse = false;
        ObservableBoolean ViewModelAuthorizeMode = null;
        int viewModelEditModeViewVISIBLEViewGONE = 0;
        boolean ViewModelEditingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers editMode (0x1), the view model (0x4) and full invalidation (0x8).
            // Example: if only authorizeMode changed, dirtyFlags is 0x2 and 0x2 & 0xd is 0, so
            // this block and the primary-button update are skipped while the 0xe blocks run.
            if ((dirtyFlags & 0xdL) != 0) {
                    ViewModelEditing = viewModel != null ? viewModel.editMode : null;
                    // Registering slot 0 again on each pass keeps it watching the editMode object
                    // of the current view model.
                    updateRegistration(0, ViewModelEditing);

                    if (ViewModelEditing != null) {
                        // read viewModel.editMode.get()
                        ViewModelEditingGet = ViewModelEditing.get();
                    }


                    if((dirtyFlags & 0xdL) != 0) {
                        if(ViewModelEditingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    viewModelEditModeViewVISIBLEViewGONE = ViewModelEditingGet ? View.VISIBLE : View.GONE;
                }
            if ((dirtyFlags & 0xeL) != 0) {
                    ViewModelAuthorizeMode = viewModel != null ? viewModel.authorizeMode : null;
                    updateRegistration(1, ViewModelAuthorizeMode);

                    if (ViewModelAuthorizeMode != null) {
                        // read viewModel.authorizeMode.get()
                        viewModelAuthorizeModeFalse = ViewModelAuthorizeMode.get();
                    }


                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelAuthorizeModeFalse) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // When authorizeMode is true the secondary button reads the update title;
                    // otherwise, including a null view model, it reads the save title. Both
                    // strings come from the button's own resources.
                    viewModelAuthorizeModeButtonTitle = viewModelAuthorizeModeFalse ? secondaryButton.getResources().getString(R.string.secure_account_action_update) : secondaryButton.getResources().getString(R.string.secure_account_action_save);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.primaryButton.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelAuthorizeModeButtonTitle);
        }
    }
}
