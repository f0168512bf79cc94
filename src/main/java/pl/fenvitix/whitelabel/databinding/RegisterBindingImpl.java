/*
 * Binds the registration form's views to a RegisterViewModel in both directions. The constructor
 * collects the views, and invalidateAll then marks every binding dirty. setViewModel and the
 * change callbacks from the model and its observables set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock and refreshes only the views whose masks contain a
 * set bit. Listeners installed on a full rebind carry the typed nickname and the check box state
 * back into the model. A new binding needs a bit set by a trigger method and a mask that tests
 * that bit.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.signin.register.RegisterView;
import pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel;
import pl.fenvitix.whitelabel.views.HexImageView;

public class RegisterBindingImpl extends RegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 1 to 4 are missing because those views
     * have binding expressions and mapBindings finds them through their layout tags; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_sex, 5);
        sViewsWithIds.put(R.id.spinner_age, 6);
        sViewsWithIds.put(R.id.image_camera, 7);
        sViewsWithIds.put(R.id.image_gallery, 8);
        sViewsWithIds.put(R.id.image_profile, 9);
        sViewsWithIds.put(R.id.image_facebook, 10);
        sViewsWithIds.put(R.id.image_instagram, 11);
        sViewsWithIds.put(R.id.location_container, 12);
    }
    /**
     * The root view from slot 0; it is kept only so its tag can be cleared.
     */
    private final RegisterView registerView;
    // writes the typed nickname back into the view model
    private android.databinding.InverseBindingListener nicknameChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String nicknameJavaLangObjectNull = null;
            nicknameJavaLangObjectNull = android.databinding.adapters.TextViewBindingAdapter.getTextString(nickname);
            RegisterViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if(viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> viewModelemail = viewModel.getNickname();
                boolean viewModelemailJavaLangObjectNull = (viewModelemail) != (null);
                if(viewModelemailJavaLangObjectNull) {
                    viewModelemail.set(nicknameJavaLangObjectNull);
                }
            }
        }
    };
    // writes the check box state back into the view model
    private android.databinding.InverseBindingListener termsChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean termsCheckBoxJavaLangObjectNull = false;
            termsCheckBoxJavaLangObjectNull = termsCheckBox.isChecked();
            RegisterViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if(viewModelJavaLangObjectNull) {
                viewModel.setButtonEnabled(termsCheckBoxJavaLangObjectNull);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100 before the
     * first bind. Bit legend: 0x1 is the enable observable, 0x2 the nickname observable, 0x4 a new
     * or wholly changed model, 0x8 to 0x80 one model property id each, and 0x100 a full rebind.
     * executeBindings adds bits 0x200 to 0x4000 to its local copy to record branch outcomes.
     */
    private long mDirtyFlags = -1L;

    public RegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, with the root, the tagged views and
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 registration slots are used: 0 for the enable observable, 1 for the nickname
        // observable and 2 for the view model. Slot 5 goes to spinnerSex and slot 6 to spinnerAge,
        // as in sViewsWithIds.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[11]
            , (HexImageView) bindings[9]
            , (FrameLayout) bindings[12]
            , (TextInputEditText) bindings[1]
            , (MaterialButton) bindings[4]
            , (Spinner) bindings[6]
            , (Spinner) bindings[5]
            , (CheckBox) bindings[2]
            , (TextView) bindings[3]
            );
        this.registerView = (RegisterView) bindings[0];
        // These views were found through their layout tags, and the tags are cleared once the
        // views are held in fields.
        this.registerView.setTag(null);
        this.nickname.setTag(null);
        this.submitButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.termsErrorView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings set every view and install the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x100 is in every mask that
                // executeBindings tests, so any other pending bits add nothing.
                mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        // 18 is this layout's id for the viewModel variable. Any other id returns false, so the
        // caller can tell the variable was not accepted.
        if (18 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RegisterViewModel ViewModel) {
        // Moves registration slot 2 from the old model to the new one, so property callbacks from
        // a replaced model stop reaching onFieldChange; passing null only unregisters.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every view mask, so a new model refreshes every view. It does not
            // reinstall the listeners, which depend only on 0x100.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. fieldId is the property id the
        // source reported, where 0 means the whole object changed.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onNicknameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelChanged((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(android.databinding.ObservableBoolean viewModelbuttonEnable, int fieldId) {
        // An ObservableBoolean notifies with id 0. Other ids return false, and no rebind is
        // scheduled for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNicknameChanged(android.databinding.ObservableField<java.lang.String> viewModelemail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(RegisterViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit, and unlisted ids return false. Example: id 21 sets
        // 0x10, and only mask 0x13c contains that bit, so only the nickname error is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelEnableFloat1 = 0f;
        android.databinding.ObservableBoolean viewModelEnable = null;
        boolean viewModelEnableGet = false;
        boolean viewModelButtonEnabled = false;
        android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        boolean viewModelemailHasError = false;
        boolean viewModelTermsError = false;
        int viewModelMaxSize = 0;
        java.lang.String viewModelemailGet = null;
        java.lang.String viewModelError = null;
        int viewModelMinSize = 0;
        java.lang.String viewModelNicknameMessage = null;
        java.lang.String viewModelemailHasErrorViewModelemailHasError12 = null;
        RegisterViewModel viewModel = mViewModel;

        // 0x1ff covers every trigger bit from 0x1 through 0x100. If none is set, the defaults
        // above stay as they are.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // 0x105 matches a full rebind, a model change or a change in the enable
                // observable.
                if ((dirtyFlags & 0x105L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enable
                            viewModelEnable = viewModel.getSubmitEnabled();
                        }
                        // Re-registers slot 0 to whatever observable the model returns now, so a
                        // replaced ObservableBoolean is watched instead of the old one.
                        updateRegistration(0, viewModelEnable);

                        // If the model or the observable is missing, viewModelEnableGet stays
                        // false, which gives the button an alpha of 0.5.
                        if (viewModelEnable != null) {
                            // read viewModel.enable.get()
                            viewModelEnableGet = viewModelEnable.get();
                        }
                        if(viewModelEnableGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                        // the submit button is dimmed while disabled
                        viewModelEnableFloat1 = (viewModelEnableGet) ? (1.0f) : (0.5f);
                }
                // 0x144 adds property bit 0x40 to the full-rebind and model bits.
                if ((dirtyFlags & 0x144L) != 0) {
                        if (viewModel != null) {
                            viewModelButtonEnabled = viewModel.isButtonEnabled();
                        }
                }
                // Property bits 0x8, 0x10 and 0x20 each make the nickname error stale.
                if ((dirtyFlags & 0x13cL) != 0) {
                        if (viewModel != null) {
                            viewModelemailHasError = viewModel.isNicknameError();
                        }
                        // 0x400 makes the error message get formatted below; 0x200 leaves it null.
                        if(viewModelemailHasError) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                // 0x184 adds property bit 0x80. A true terms error gives the
                // error_no_terms_accepted text, and false gives null, which clears the error on
                // termsErrorView.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            viewModelTermsError = viewModel.isTermsError();
                        }
                        if(viewModelTermsError) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                        viewModelError = (viewModelTermsError) ? (String.format(this.termsErrorView.getResources().getString(R.string.error_no_terms_accepted))) : (null);
                }
                if ((dirtyFlags & 0x10cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.maxSize
                            viewModelMaxSize = viewModel.getNicknameMaxLen();
                        }
                }
                // 0x106 matches a full rebind, a model change or a change in the nickname
                // observable, and slot 1 is then moved to the current observable.
                if ((dirtyFlags & 0x106L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmail = viewModel.getNickname();
                        }
                        updateRegistration(1, viewModelEmail);

                        if (viewModelEmail != null) {
                            // read viewModel.email.get()
                            viewModelemailGet = viewModelEmail.get();
                        }
                }
        }
        // Runs only when the nickname error is set. The max length is read again because mask
        // 0x10c may not have matched: if only property bit 0x10 fired, viewModelMaxSize would
        // still be 0. With min 3 and max 20, those two numbers fill the error_wrong_nickname
        // format in that order.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.minSize
                    viewModelMinSize = viewModel.getNicknameMinLen();
                    viewModelMaxSize = viewModel.getNicknameMaxLen();
                }
                viewModelNicknameMessage = String.format(this.nickname.getResources().getString(R.string.error_wrong_nickname), viewModelMinSize, viewModelMaxSize);
        }
        // Without an error the result is null, and setError(null) removes any error shown on the
        // field.
        if ((dirtyFlags & 0x13cL) != 0) {
                viewModelemailHasErrorViewModelemailHasError12 = (viewModelemailHasError) ? (viewModelNicknameMessage) : (null);
        }

        if ((dirtyFlags & 0x10cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.nickname, viewModelMaxSize);
        }
        if ((dirtyFlags & 0x13cL) != 0) {
            this.nickname.setError(viewModelemailHasErrorViewModelemailHasError12);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelemailGet);
        }
        // Only 0x100 installs the text watcher and the checked-change listener, so they are
        // attached once per full invalidation and not on each model change.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickname, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (CompoundButton.OnCheckedChangeListener)null, termsChanged);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // View.setAlpha exists only from API 11, so on older builds the button keeps its
            // default alpha.
            if (getBuildSdkInt() >= 11) {

                    this.submitButton.setAlpha(viewModelEnableFloat1);
            }
        }
        // The check box follows isButtonEnabled on a full rebind, a model change or a change in
        // property bit 0x40.
        if ((dirtyFlags & 0x144L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelButtonEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.termsErrorView.setError(viewModelError);
        }
    }
}
