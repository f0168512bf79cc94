/*
 * Implements two-way binding between the profile edit form and a ProfileEditViewModel. The
 * constructor finds the views once through mapBindings and registers the presenter as observable
 * slot 0. Each property change the presenter reports sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits under the lock, reads only the presenter
 * values whose mask matches, and writes them to the nick and description inputs, the eight
 * switches and labels, and the nick error. User edits flow back through InverseBindingListeners
 * that write switch states, description and nick into the presenter.
 */
package pl.fenvitix.whitelabel.databinding;

import android.view.View;

import pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel;

public class UserProfileEditBindingImpl extends UserProfileEditBinding  {

    /**
     * With no included layouts, mapBindings resolves every slot from this layout's own views.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19 to 45, for views that have an id but no bound expression.
     * mapBindings places these in the same array as slots 0 to 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers must agree with the indices cast in the private constructor; for
        // example, submit at 21 becomes submitButton and toolbar at 20 becomes toolbar.
        sViewsWithIds.put(pl.fenvitix.czater.R.id.edit_profile_background, 19);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.toolbar, 20);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.submit, 21);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.progress, 22);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.nickLabel, 23);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.sex_label, 24);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.spinner_sex, 25);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.age_label, 26);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.spinner_age, 27);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.age_label_suffix, 28);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.eye_label, 29);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.spinner_eye, 30);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.hair_label, 31);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.spinner_hair, 32);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.hair_label_suffix, 33);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.image_camera, 34);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.image_gallery, 35);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.image_profile, 36);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.image_facebook, 37);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.image_instagram, 38);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.location_container, 39);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.zodiac_label, 40);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.spinner_zodiac, 41);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.description_header, 42);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.marital_label, 43);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.spinner_marital, 44);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.looking_label, 45);
    }
    // views
    @android.support.annotation.NonNull
    private final pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileView mboundView0;
    // listeners
    private android.databinding.InverseBindingListener settingSwitchListener4 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.settingSwitch[4]
            boolean puremjectsearch27attributes_is_like_me_enabled4 = settingSwitch4.isChecked();
            // mPresenter is read once into a local, so the null check and the write act on the
            // same object even if the field is reassigned between them.
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                // setTo writes the array element in place and raises no change notification, so no
                // rebind follows a toggle. With no presenter the toggle is not stored, and a later
                // setPresenter resets the switch from the new presenter's array.
                setTo(presenter.getSettingSwitch(), 4, puremjectsearch27attributes_is_like_me_enabled4);
            }
        }
    };
    private android.databinding.InverseBindingListener settingSwitchListener0 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.settingSwitch[0]
            boolean puremjectsearch27attributes_is_like_me_enabled0 = settingSwitch0.isChecked();
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                // This index must equal the one executeBindings reads into settingSwitch0; if the
                // two differed, the switch would store into one slot and display another.
                setTo(presenter.getSettingSwitch(), 0, puremjectsearch27attributes_is_like_me_enabled0);
            }
        }
    };
    private android.databinding.InverseBindingListener settingSwitchListener1 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.settingSwitch[1]
            boolean puremjectsearch27attributes_is_like_me_enabled1 = settingSwitch1.isChecked();
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                setTo(presenter.getSettingSwitch(), 1, puremjectsearch27attributes_is_like_me_enabled1);
            }
        }
    };
    private android.databinding.InverseBindingListener settingSwitchListener2 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.settingSwitch[2]
            boolean puremjectsearch27attributes_is_like_me_enabled2 = settingSwitch2.isChecked();
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                setTo(presenter.getSettingSwitch(), 2, puremjectsearch27attributes_is_like_me_enabled2);
            }
        }
    };
    /**
     * The listeners are declared in the same scrambled order as the fields, 4, 0, 1, 2, 6, 5, 3,
     * 7; only the index passed to setTo ties each one to its slot.
     */
    private android.databinding.InverseBindingListener settingSwitchListener6 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.settingSwitch[6]
            boolean puremjectsearch27attributes_is_like_me_enabled6 = settingSwitch6.isChecked();
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                setTo(presenter.getSettingSwitch(), 6, puremjectsearch27attributes_is_like_me_enabled6);
            }
        }
    };
    private android.databinding.InverseBindingListener settingSwitchListener5 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.settingSwitch[5]
            boolean puremjectsearch27attributes_is_like_me_enabled5 = settingSwitch5.isChecked();
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                setTo(presenter.getSettingSwitch(), 5, puremjectsearch27attributes_is_like_me_enabled5);
            }
        }
    };
    private android.databinding.InverseBindingListener settingSwitchListener3 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.settingSwitch[3]
            boolean puremjectsearch27attributes_is_like_me_enabled3 = settingSwitch3.isChecked();
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                setTo(presenter.getSettingSwitch(), 3, puremjectsearch27attributes_is_like_me_enabled3);
            }
        }
    };
    private android.databinding.InverseBindingListener settingSwitchListener7 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.settingSwitch[7]
            boolean puremjectsearch27attributes_is_like_me_enabled7 = settingSwitch7.isChecked();
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                setTo(presenter.getSettingSwitch(), 7, puremjectsearch27attributes_is_like_me_enabled7);
            }
        }
    };
    /**
     * Fires on text changes of textInput and passes its whole current text to setDescription.
     */
    private android.databinding.InverseBindingListener textInputWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.description
            String puremjectsearch27description = android.databinding.adapters.TextViewBindingAdapter.getTextString(textInput);
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                // Any later rebind writes the description back through
                // TextViewBindingAdapter.setText, which leaves the view untouched when the text is
                // already equal, so an edit does not loop or move the cursor.
                presenter.setDescription(puremjectsearch27description);
            }
        }
    };
    /**
     * Does the same for nicknameInput into setNick. The length filter that executeBindings places
     * on this view limits how much text can reach the presenter.
     */
    private android.databinding.InverseBindingListener nicknameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.nick
            String puremjectsearch27nick = android.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameInput);
            ProfileEditViewModel presenter = mPresenter;
            if (presenter != null) {
                presenter.setNick(puremjectsearch27nick);
            }
        }
    };

    /**
     * mapBindings walks the view tree under root once and returns 46 slots, which the private
     * constructor casts. The count must cover the highest slot used, 45.
     */
    public UserProfileEditBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root EditProfileView, and slots 1 and 2 are nicknameInput and textInput. The 1
     * passed first means a single observable slot, used by the presenter.
     */
    private UserProfileEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.support.v7.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.support.v7.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.support.v7.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.support.v7.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.SwitchCompat) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[42]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[38]
            , (pl.fenvitix.whitelabel.views.HexImageView) bindings[36]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.Spinner) bindings[44]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.Spinner) bindings[41]
            , (android.widget.ImageView) bindings[21]
            , (android.support.v7.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[40]
            );
        // Tags on the views in slots 0 to 18 are cleared once lookup is done, leaving each view's
        // tag free for other use.
        this.settingSwitch4.setTag(null);
        this.settingLabel4.setTag(null);
        this.settingSwitch0.setTag(null);
        this.settingLabel0.setTag(null);
        this.settingSwitch1.setTag(null);
        this.settingLabel1.setTag(null);
        this.settingSwitch2.setTag(null);
        this.settingLabel2.setTag(null);
        this.settingSwitch6.setTag(null);
        this.settingLabel6.setTag(null);
        this.settingSwitch5.setTag(null);
        this.settingLabel5.setTag(null);
        this.settingSwitch3.setTag(null);
        this.settingLabel3.setTag(null);
        this.settingSwitch7.setTag(null);
        this.settingLabel7.setTag(null);
        this.textInput.setTag(null);
        // The root is not among the base-class fields, so it is kept here, typed as
        // EditProfileView.
        this.mboundView0 = (pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileView) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameInput.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Starts the first pass with only 0x80 set. Every mask in executeBindings contains 0x80,
        // so the first pass runs every block, including listener installation. Because mPresenter
        // is still null, the defaults are written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned here, not OR-ed, so the initial all-ones value is replaced by
        // 0x80. Nothing is lost, because 0x80 alone already selects every block.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings for later rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setPresenter or field change until the executeBindings that clears
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 10 is accepted, the same id that setPresenter passes to notifyPropertyChanged. Any
     * other id returns false, meaning the variable was not applied.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setPresenter((pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@android.support.annotation.Nullable pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel Presenter) {
        // Registration comes first, so the binding stops observing the previous presenter and
        // observes this one as local field 0 before any rebind reads it. With null it only
        // unregisters.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new presenter refreshes all presenter-driven
            // views. The listeners, which are guarded by 0x80, are left in place.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself learn that its presenter changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so every notification that arrives here comes
        // from the presenter. Returning false causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onPresenterFieldChanged((pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterFieldChanged(pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel Presenter, int fieldId) {
        // Maps to 0x1, the same bit setPresenter sets, so this notification refreshes every
        // presenter-driven view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Field ids not listed here are ignored and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. A change that arrives while the views
        // are being written therefore sets a fresh bit and gets its own later pass instead of
        // being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // read presenter
            pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel presenter = mPresenter;
            // These defaults remain when the presenter is null or a read block is skipped. A
            // skipped value is never written, because each write block below uses the same mask as
            // its read.
            int presenterMaxTextLength = 0;
            String presenterDescription = null;
            String presenterAttributeLabelsIndex5 = null;
            String presenterAttributeLabelsIndex2 = null;
            String presenterAttributeLabelsIndex4 = null;
            String presenterAttributeLabelsIndex0 = null;
            String presenterAttributeLabelsIndex1 = null;
            String presenterAttributeLabelsIndex6 = null;
            String presenterAttributeLabelsIndex7 = null;
            String presenterAttributeLabelsIndex3 = null;
            boolean presenterSettingSwitchIndex5 = false;
            boolean presenterSettingSwitchIndex6 = false;
            boolean presenterSettingSwitchIndex3 = false;
            boolean presenterSettingSwitchIndex4 = false;
            boolean presenterSettingSwitchIndex1 = false;
            boolean presenterSettingSwitchIndex2 = false;
            boolean presenterSettingSwitchIndex0 = false;
            boolean presenterSettingSwitchIndex7 = false;
            boolean presenterShowLocationInvalidState = false;
            java.lang.String presenterNick = null;
            java.lang.String nickInvalidStateValue = null;

            // 0xff is the presenter bit, the six field bits and 0x80 together; if none of them is
            // set, every read is skipped.
            if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0x83L) != 0) {

                        // read presenter ? presenter.maxTextLength : 0
                        presenterMaxTextLength = ((presenter) != (null)) ? presenter.getMaxTextLength() : 0;
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        // read presenter ? presenter.description : null
                        presenterDescription = ((presenter) != (null)) ? presenter.getDescription() : null;
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read presenter ? presenter.attributeLabels : null
                        boolean presenterAttributeLabelsJavaLangObjectNull = false;
                        // read presenter.attributeLabels
                        java.lang.String[] presenterAttributeLabels = null;

                        presenterAttributeLabelsJavaLangObjectNull = (presenter) != (null);
                        if (presenterAttributeLabelsJavaLangObjectNull) {

                            presenterAttributeLabels = presenter.getAttributeLabels();
                        }

                        // The same boolean is reused, first for a non-null presenter and then for
                        // a non-null array, so either a null presenter or a null array leaves all
                        // eight labels null.
                        presenterAttributeLabelsJavaLangObjectNull = (presenterAttributeLabels) != (null);
                    // getFromArray returns null for an index past the array's end, so an array
                    // with fewer than eight labels blanks the missing rows instead of throwing.
                    if (presenterAttributeLabelsJavaLangObjectNull) {

                            // read presenter.attributeLabels[5]
                            presenterAttributeLabelsIndex5 = getFromArray(presenterAttributeLabels, 5);
                        // read presenter.attributeLabels[0]
                        presenterAttributeLabelsIndex0 = getFromArray(presenterAttributeLabels, 0);
                        // read presenter.attributeLabels[1]
                        presenterAttributeLabelsIndex1 = getFromArray(presenterAttributeLabels, 1);
                        // read presenter.attributeLabels[6]
                        presenterAttributeLabelsIndex6 = getFromArray(presenterAttributeLabels, 6);
                        // read presenter.attributeLabels[7]
                        presenterAttributeLabelsIndex7 = getFromArray(presenterAttributeLabels, 7);
                        // read presenter.attributeLabels[2]
                        presenterAttributeLabelsIndex2 = getFromArray(presenterAttributeLabels, 2);
                        // read presenter.attributeLabels[4]
                        presenterAttributeLabelsIndex4 = getFromArray(presenterAttributeLabels, 4);
                        // read presenter.attributeLabels[3]
                        presenterAttributeLabelsIndex3 = getFromArray(presenterAttributeLabels, 3);
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        // read presenter ? presenter.settingSwitch : null
                        boolean presenterSettingSwitchJavaLangObjectNull = false;
                        // read presenter.settingSwitch
                        boolean[] presenterSettingSwitch = null;

                        presenterSettingSwitchJavaLangObjectNull = (presenter) != (null);
                        if (presenterSettingSwitchJavaLangObjectNull) {

                            presenterSettingSwitch = presenter.getSettingSwitch();
                        }

                        presenterSettingSwitchJavaLangObjectNull = (presenterSettingSwitch) != (null);
                    // Likewise, a short or missing switch array leaves the missing switches
                    // unchecked.
                    if (presenterSettingSwitchJavaLangObjectNull) {

                            // read presenter.settingSwitch[5]
                            presenterSettingSwitchIndex5 = getFromArray(presenterSettingSwitch, 5);
                        // read presenter.settingSwitch[6]
                        presenterSettingSwitchIndex6 = getFromArray(presenterSettingSwitch, 6);
                        // read presenter.settingSwitch[3]
                        presenterSettingSwitchIndex3 = getFromArray(presenterSettingSwitch, 3);
                        // read presenter.settingSwitch[4]
                        presenterSettingSwitchIndex4 = getFromArray(presenterSettingSwitch, 4);
                        // read presenter.settingSwitch[1]
                        presenterSettingSwitchIndex1 = getFromArray(presenterSettingSwitch, 1);
                        // read presenter.settingSwitch[0]
                        presenterSettingSwitchIndex0 = getFromArray(presenterSettingSwitch, 0);
                        // read presenter.settingSwitch[7]
                        presenterSettingSwitchIndex7 = getFromArray(presenterSettingSwitch, 7);
                        // read presenter.settingSwitch[2]
                        presenterSettingSwitchIndex2 = getFromArray(presenterSettingSwitch, 2);
                    }
                }
                // The boolean is recorded only in the local copy, as 0x200 when true or 0x100 when
                // false; mDirtyFlags never holds these bits.
                if ((dirtyFlags & 0x87L) != 0) {

                            // read presenter.showLocationInvalidState
                            presenterShowLocationInvalidState = ((presenter) != (null)) ? presenter.isShowLocationInvalidState() : false;
                        if((dirtyFlags & 0x87L) != 0) {
                            if(presenterShowLocationInvalidState) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {

                        // read presenter ? presenter.nick : null
                        presenterNick = ((presenter) != (null)) ? presenter.getNick() : null;
                }
        }

            // 0x200 is set only inside the 0x87 block, so the error text is built only when that
            // block read the flag as true.
            if ((dirtyFlags & 0x200L) != 0) {
                int presenterMaxCount = 0;
                // maxTextLength is read again here because the 0x83 block may not have run. After
                // a change on field 9 alone, dirtyFlags is 0x4, and 0x4 & 0x83 is 0, so the
                // message would otherwise show 0 as the length.
                if (presenter != null) {
                    // read presenter.maxCount
                    presenterMaxCount = presenter.getMaxCount();
                    // read presenter.maxTextLength
                    presenterMaxTextLength = presenter.getMaxTextLength();
                }
                // The resource is formatted with maxCount first and maxTextLength second; for
                // example, 3 and 20 fill the first and second placeholders in that order.
                nickInvalidStateValue = String.format(nicknameInput.getResources().getString(pl.fenvitix.czater.R.string.error_wrong_nickname), presenterMaxCount, presenterMaxTextLength);
            }
        // the nickname error is shown only while presenter.showLocationInvalidState is set
        if ((dirtyFlags & 0x87L) != 0) {
                if (!presenterShowLocationInvalidState) {
                        nickInvalidStateValue = null;
                }
        }
        else {
                // Outside the 0x87 case this value is never used, because setError below is
                // guarded by the same mask.
                nickInvalidStateValue = null;
        }
        // On the first pass the switches are set before their listeners are attached, so these
        // initial setChecked calls cannot reach the inverse listeners.
        if ((dirtyFlags & 0xa1L) != 0) {

            // CompoundButtonBindingAdapter.setChecked does nothing when the state already matches,
            // so a user toggle followed by a rebind does not flip the switch again.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch4, presenterSettingSwitchIndex4);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch0, presenterSettingSwitchIndex0);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch1, presenterSettingSwitchIndex1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch2, presenterSettingSwitchIndex2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch6, presenterSettingSwitchIndex6);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch5, presenterSettingSwitchIndex5);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch3, presenterSettingSwitchIndex3);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSwitch7, presenterSettingSwitchIndex7);
        }
        // Listeners are attached only when 0x80 is set, which only invalidateAll does. Later
        // presenter changes keep the same listener objects, which read mPresenter each time they
        // fire.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch4, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingSwitchListener4);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch0, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingSwitchListener0);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch1, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingSwitchListener1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch2, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingSwitchListener2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch6, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingSwitchListener6);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch5, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingSwitchListener5);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch3, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingSwitchListener3);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch7, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingSwitchListener7);
            // The three null callbacks leave the inverse listener as the only text callback on
            // each input.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInputWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameWatcher);
        }
        // Labels and switches use the same index, so row N shows attributeLabels[N] beside
        // settingSwitch[N].
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLabel4, presenterAttributeLabelsIndex4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLabel0, presenterAttributeLabelsIndex0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLabel1, presenterAttributeLabelsIndex1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLabel2, presenterAttributeLabelsIndex2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLabel6, presenterAttributeLabelsIndex6);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLabel5, presenterAttributeLabelsIndex5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLabel3, presenterAttributeLabelsIndex3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingLabel7, presenterAttributeLabelsIndex7);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, presenterDescription);
        }
        // The length filter is set before the nick text is written, so when shown, a nick longer
        // than maxTextLength is cut by that filter.
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.nicknameInput, presenterMaxTextLength);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            // A null value clears any error currently shown on the field.
            this.nicknameInput.setError(nickInvalidStateValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameInput, presenterNick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: presenter
        0x2L..0x40L: presenter field ids 42, 9, 31, 29, 48, 17
        0x80L: initial binding of all views
        0x100L / 0x200L: presenter.showLocationInvalidState false / true
    */
}
