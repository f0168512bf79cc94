/*
 * Concrete binding that copies a ProfileViewModel's observable fields into the profile screen's
 * views. Setting the model through setVariable or setProfileViewModel, or any registered
 * observable firing, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits. It then re-registers only the observables
 * whose own bit, or the model or invalidate-all bit, is set, computes text and visibility values,
 * and writes them only to the views that depend on a set bit. invalidateAll sets a dedicated bit
 * that every mask includes, which forces a full pass.
 */
package pl.fenvitix.whitelabel.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
import pl.fenvitix.whitelabel.views.HexImageView;
import pl.fenvitix.whitelabel.views.NestedViewPager;
import pl.fenvitix.whitelabel.views.PagerContainer;

public class ProfileBinding2 extends ProfileBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for the include table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to fixed slots 15–34 of the bindings
     * array. Slots 0–14 hold the root and the views with expressions, which mapBindings finds
     * through their layout tags. The casts in the private constructor depend on these slot
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.anchor, 15);
        sViewsWithIds.put(R.id.transitionImage, 16);
        sViewsWithIds.put(R.id.backgroundImage, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.content, 19);
        // This id constant is taken from the FirebaseUI R class rather than the app's R class; it
        // fills slot 20, which the constructor casts to ProgressBar.
        sViewsWithIds.put(com.firebase.ui.R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.avatar, 21);
        sViewsWithIds.put(R.id.descriptionLayout, 22);
        sViewsWithIds.put(R.id.additionalRootLayout, 23);
        sViewsWithIds.put(R.id.additionalInfoLayout, 24);
        sViewsWithIds.put(R.id.eyeLabel, 25);
        sViewsWithIds.put(R.id.hairLabel, 26);
        sViewsWithIds.put(R.id.zodiacSignLabel, 27);
        sViewsWithIds.put(R.id.maritalStatusLabel, 28);
        sViewsWithIds.put(R.id.pager_container, 29);
        sViewsWithIds.put(R.id.photo_pager, 30);
        sViewsWithIds.put(R.id.snackBarAnchor, 31);
        sViewsWithIds.put(R.id.bottom_bar, 32);
        sViewsWithIds.put(R.id.fab, 33);
        sViewsWithIds.put(R.id.bottom_sheet_container, 34);
    }
    /**
     * The root view of the layout, taken from slot 0 and typed as ProfileView.
     */
    private final ProfileView profileView;

    /**
     * mapBindings walks the view tree under root once and fills a 35-element array (slots 0–34),
     * which the private constructor then hands out.
     */
    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, one for each localFieldId 0–12 handled in
        // onFieldChange. Each cast index must match the slot the layout or sViewsWithIds assigns;
        // a mismatch fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 13
            , (LinearLayout) bindings[24]
            , (ScrollView) bindings[23]
            , (TextView) bindings[6]
            , (CoordinatorLayout) bindings[15]
            , (HexImageView) bindings[21]
            , (ImageView) bindings[17]
            , (FrameLayout) bindings[14]
            , (BottomAppBar) bindings[32]
            , (FrameLayout) bindings[34]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (FloatingActionButton) bindings[33]
            , (TextView) bindings[10]
            , (TextView) bindings[26]
            , (GridLayout) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[28]
            , (PagerContainer) bindings[29]
            , (NestedViewPager) bindings[30]
            , (ProgressBar) bindings[20]
            , (TextView) bindings[5]
            , (CoordinatorLayout) bindings[31]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Toolbar) bindings[18]
            , (ImageView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[27]
            );
        // mapBindings has already used these views' tags to find their slots, so they are cleared
        // now that the views are mapped.
        this.ageText.setTag(null);
        this.blockedLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.expandIndicator.setTag(null);
        this.expectedRelationText.setTag(null);
        this.eyeText.setTag(null);
        this.hairText.setTag(null);
        this.infoGrid.setTag(null);
        this.maritalStatusText.setTag(null);
        this.profileView = (ProfileView) bindings[0];
        this.profileView.setTag(null);
        this.sexText.setTag(null);
        this.statusText.setTag(null);
        this.cityText.setTag(null);
        this.nickText.setTag(null);
        this.zodiacSignText.setTag(null);
        // eyesLabel is filled from slot 25 (the eyeLabel id) after super returns, not through the
        // base constructor.
        this.eyesLabel = (TextView) bindings[25];
        // Associates the root view with this binding so the binding can be looked up from the
        // view.
        this.setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2000 (invalidate all). Every mask tested in executeBindings
     * includes 0x2000, so the next pass re-reads and re-applies every value. Per-field bits set
     * earlier are dropped, which loses nothing because 0x2000 covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the all-ones start value, means executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 18 is handled; it is the same id passed to notifyPropertyChanged. Other ids
     * return false, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(11, ...) runs first so the change listener moves from the old model to
     * the new one, or is removed for null; later property changes on the model then reach
     * onChangeModel. The field is then stored, bit 0x800 is set and a rebind is requested. Because
     * every block's mask includes 0x800, a new model refreshes every view.
     */
    @Override
    public void setProfileViewModel(ProfileViewModel profileViewModel) {
        updateRegistration(11, profileViewModel);
        this.mProfileViewModel = profileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot passed to
     * updateRegistration, so each cast relies on executeBindings registering the matching type in
     * that slot; for example, slot 5 always receives the ObservableInt age. Unknown slots return
     * false, and then no rebind happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHair((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAvailability((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMaritalStatus((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeZodiacSign((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeEye((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAge((ObservableInt) object, fieldId);
            case 6 :
                return onChangeShowExpandIndicator((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeNick((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeBlocked((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeCity((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeModel((ProfileViewModel) object, fieldId);
            case 12 :
                return onChangeWoman((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit and returns true when fieldId is 0, the id the code
     * treats as a whole-value change; any other fieldId returns false and leaves the flags alone.
     * Example: hair.set fires slot 0 with fieldId 0 and sets 0x1, so the next pass runs only the
     * blocks and setters whose mask includes 0x1.
     */
    private boolean onChangeHair(ObservableField<String> profileViewModelHair, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailability(ObservableField<String> profileViewModelAvailability, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaritalStatus(ObservableField<String> profileViewModelMaritalStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZodiacSign(ObservableField<String> profileViewModelZodiacSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEye(ObservableField<String> profileViewModelEye, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAge(ObservableInt profileViewModelAge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowExpandIndicator(ObservableBoolean profileViewModelShowExpandIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNick(ObservableField<String> profileViewModelNick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> profileViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlocked(ObservableBoolean profileViewModelBlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCity(ObservableField<String> profileViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the model itself with fieldId 0 sets the model bit 0x800, which every
     * block's mask includes, so all values are re-read.
     */
    private boolean onChangeModel(ProfileViewModel profileViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWoman(ObservableBoolean profileViewModelWoman, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block's mask is its own bit OR 0x800 (model) OR 0x2000 (invalidate all); for example,
     * hair uses 0x2801 = 0x2000 | 0x800 | 0x1. A block re-registers its observable, or unregisters
     * it when the model or field is null, and reads the value. The matching setter below tests the
     * same mask, so a view is written only when its inputs may have changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive while the views are being
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass sees the same model reference.
        ProfileViewModel profileViewModel = mProfileViewModel;
        String profileViewModelHair;
        String profileViewModelAvailability;
        String profileViewModelMaritalStatus;
        String profileViewModelEye;
        boolean profileViewModelShowExpandIndicator;
        int expandIndicatorVisibility;
        int descriptionVisibility;
        int blockedVisibility;
        String sexString;
        String profileViewModelNick;
        String profileViewModelZodiacSign;
        String ageString;
        String profileViewModelCity;
        String expectedRelationString;
        int cityVisibility;

        // 0x3fff covers bits 0–13. When none of them is set, the else branch gives the locals
        // default values only so they are definitely assigned; no setter runs, because every
        // setter mask lies within 0x3fff.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x2801L) != 0) {
                // A null model yields a null observable, which updateRegistration treats as
                // unregistering slot 0, and the text becomes null.
                ObservableField<String> hair = profileViewModel != null ? profileViewModel.hair : null;
                updateRegistration(0, hair);
                profileViewModelHair = hair != null ? hair.get() : null;
            } else {
                profileViewModelHair = null;
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                ObservableField<String> availability = profileViewModel != null ? profileViewModel.availability : null;
                updateRegistration(1, availability);
                profileViewModelAvailability = availability != null ? availability.get() : null;
            } else {
                profileViewModelAvailability = null;
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                ObservableField<String> maritalStatus = profileViewModel != null ? profileViewModel.maritalStatus : null;
                updateRegistration(2, maritalStatus);
                profileViewModelMaritalStatus = maritalStatus != null ? maritalStatus.get() : null;
            } else {
                profileViewModelMaritalStatus = null;
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                ObservableField<String> zodiacSign = profileViewModel != null ? profileViewModel.zodiacSign : null;
                updateRegistration(3, zodiacSign);
                profileViewModelZodiacSign = zodiacSign != null ? zodiacSign.get() : null;
            } else {
                profileViewModelZodiacSign = null;
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                ObservableField<String> eye = profileViewModel != null ? profileViewModel.eye : null;
                updateRegistration(4, eye);
                profileViewModelEye = eye != null ? eye.get() : null;
            } else {
                profileViewModelEye = null;
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                // A missing age observable reads as 0, so ageText still shows age_format applied
                // to 0 rather than staying blank.
                ObservableInt age = profileViewModel != null ? profileViewModel.age : null;
                updateRegistration(5, age);
                int profileViewModelAge = age != null ? age.get() : 0;
                ageString = ageText.getResources().getString(R.string.age_format, Integer.valueOf(profileViewModelAge));
            } else {
                ageString = null;
            }
            long showExpandIndicatorFlags = dirtyFlags & 0x2840L;
            if (showExpandIndicatorFlags != 0) {
                ObservableBoolean showExpandIndicator = profileViewModel != null ? profileViewModel.showExpandIndicator : null;
                updateRegistration(6, showExpandIndicator);
                profileViewModelShowExpandIndicator = showExpandIndicator != null ? showExpandIndicator.get() : false;
                if (showExpandIndicatorFlags != 0) {
                    if (profileViewModelShowExpandIndicator) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // The same boolean also sets infoGrid's clickability below, so the grid is
                // clickable exactly when the indicator is visible.
                expandIndicatorVisibility = profileViewModelShowExpandIndicator ? View.VISIBLE : View.GONE;
            } else {
                profileViewModelShowExpandIndicator = false;
                // This 0 (VISIBLE) is never applied: the expandIndicator setter tests the same
                // 0x2840 mask that was just found clear. The same holds for the other visibility
                // defaults.
                expandIndicatorVisibility = 0;
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                ObservableField<String> nick = profileViewModel != null ? profileViewModel.nick : null;
                updateRegistration(7, nick);
                profileViewModelNick = nick != null ? nick.get() : null;
            } else {
                profileViewModelNick = null;
            }
            long descriptionFlags = dirtyFlags & 0x2900L;
            if (descriptionFlags != 0) {
                ObservableField<String> description = profileViewModel != null ? profileViewModel.description : null;
                updateRegistration(8, description);
                // Only whether the description is empty is used. TextUtils.isEmpty treats null and
                // "" alike, so a null model or field hides descriptionText; its text is not set in
                // this method.
                boolean descriptionEmpty = TextUtils.isEmpty(description != null ? description.get() : null);
                if (descriptionFlags != 0) {
                    if (descriptionEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            } else {
                descriptionVisibility = 0;
            }
            // expectedRelation is a plain String, not an observable, so nothing is registered for
            // it. It is refreshed only when the model bit or the invalidate-all bit is set;
            // changing it in place without a model change leaves the old text.
            if ((dirtyFlags & 0x2800L) != 0) {
                String profileViewModelExpectedRelation = profileViewModel != null ? profileViewModel.expectedRelation : null;
                expectedRelationString = expectedRelationText.getResources().getString(R.string.additional_info_expected_relation, profileViewModelExpectedRelation);
            } else {
                expectedRelationString = null;
            }
            long blockedFlags = dirtyFlags & 0x2a00L;
            if (blockedFlags != 0) {
                ObservableBoolean blocked = profileViewModel != null ? profileViewModel.blocked : null;
                updateRegistration(9, blocked);
                boolean profileViewModelBlocked = blocked != null ? blocked.get() : false;
                if (blockedFlags != 0) {
                    if (profileViewModelBlocked) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // blockedLayout is shown only while blocked reads true; a null model or observable
                // reads as false and hides it.
                blockedVisibility = profileViewModelBlocked ? View.VISIBLE : View.GONE;
            } else {
                blockedVisibility = 0;
            }
            long cityFlags = dirtyFlags & 0x2c00L;
            if (cityFlags != 0) {
                ObservableField<String> city = profileViewModel != null ? profileViewModel.city : null;
                updateRegistration(10, city);
                profileViewModelCity = city != null ? city.get() : null;
                // An empty or null city hides cityText, but its text is still written; for
                // example, "" sets empty text and GONE together.
                boolean cityEmpty = TextUtils.isEmpty(profileViewModelCity);
                if (cityFlags != 0) {
                    if (cityEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                cityVisibility = cityEmpty ? View.GONE : View.VISIBLE;
            } else {
                profileViewModelCity = null;
                cityVisibility = 0;
            }
            // The mask 0x3800 is 0x2000 | 0x800 | 0x1000. A null model or observable reads as
            // false, so sexText then shows R.string.man.
            long womanFlags = dirtyFlags & 0x3800L;
            if (womanFlags != 0) {
                ObservableBoolean woman = profileViewModel != null ? profileViewModel.woman : null;
                updateRegistration(12, woman);
                boolean profileViewModelWoman = woman != null ? woman.get() : false;
                if (womanFlags != 0) {
                    if (profileViewModelWoman) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                Resources resources;
                int sexStringId;
                if (profileViewModelWoman) {
                    resources = sexText.getResources();
                    sexStringId = R.string.woman;
                } else {
                    resources = sexText.getResources();
                    sexStringId = R.string.man;
                }
                sexString = resources.getString(sexStringId);
            } else {
                sexString = null;
            }
        } else {
            ageString = null;
            expectedRelationString = null;
            blockedVisibility = 0;
            profileViewModelHair = null;
            sexString = null;
            profileViewModelShowExpandIndicator = false;
            expandIndicatorVisibility = 0;
            profileViewModelCity = null;
            profileViewModelAvailability = null;
            cityVisibility = 0;
            profileViewModelEye = null;
            profileViewModelMaritalStatus = null;
            descriptionVisibility = 0;
            profileViewModelNick = null;
            profileViewModelZodiacSign = null;
        }
        // Setters run only after every value is computed. Each setter reuses its block's mask, so
        // a value default-filled above is never written to a view.
        if ((dirtyFlags & 0x2820L) != 0) {
            TextViewBindingAdapter.setText(this.ageText, ageString);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            this.blockedLayout.setVisibility(blockedVisibility);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            this.expandIndicator.setVisibility(expandIndicatorVisibility);
            this.infoGrid.setClickable(profileViewModelShowExpandIndicator);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(this.expectedRelationText, expectedRelationString);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            TextViewBindingAdapter.setText(this.eyeText, profileViewModelEye);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.hairText, profileViewModelHair);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            TextViewBindingAdapter.setText(this.maritalStatusText, profileViewModelMaritalStatus);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.sexText, sexString);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, profileViewModelAvailability);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, profileViewModelCity);
            this.cityText.setVisibility(cityVisibility);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            TextViewBindingAdapter.setText(this.nickText, profileViewModelNick);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            TextViewBindingAdapter.setText(this.zodiacSignText, profileViewModelZodiacSign);
        }
    }
    /**
     * Pending-change bits, read and written only under synchronized(this); bits 0–13 drive the
     * masks. The all-ones start value marks everything pending until the constructor's
     * invalidateAll replaces it with 0x2000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hair
        flag 1 (0x2L): availability
        flag 2 (0x4L): maritalStatus
        flag 3 (0x8L): zodiacSign
        flag 4 (0x10L): eye
        flag 5 (0x20L): age
        flag 6 (0x40L): showExpandIndicator
        flag 7 (0x80L): nick
        flag 8 (0x100L): description
        flag 9 (0x200L): blocked
        flag 10 (0x400L): city
        flag 11 (0x800L): profileViewModel
        flag 12 (0x1000L): woman
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): blocked false
        flag 15 (0x8000L): blocked true
        flag 16 (0x10000L): city not empty
        flag 17 (0x20000L): city empty
        flag 18 (0x40000L): description not empty
        flag 19 (0x80000L): description empty
        flag 20 (0x100000L): woman false
        flag 21 (0x200000L): woman true
        flag 22 (0x400000L): showExpandIndicator false
        flag 23 (0x800000L): showExpandIndicator true
    flag mapping end
    */
    }
