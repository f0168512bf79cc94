/*
 * Turns a MyProfile and a ProfileBindingState into the profile screen's texts and visibilities,
 * and redoes only the parts whose inputs changed. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under a lock
 * and writes the derived values to the views. Bit 0x1 marks the loading observable, 0x2 the view
 * model, 0x4 the profile and 0x8 a full invalidation, so profile work runs under mask 0xc and
 * status-icon work under mask 0xb. The view model is observed; the profile is not.
 */
package pl.fenvitix.whitelabel.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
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

import io.realm.RealmList;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileView;
import pl.fenvitix.whitelabel.components.screens.userprofile.state.ProfileBindingState;
import pl.fenvitix.whitelabel.models.rest.AdditionalInfo;
import pl.fenvitix.whitelabel.models.rest.ExpectedRelation;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.views.HexButton;
import pl.fenvitix.whitelabel.views.HexImageView;
import pl.fenvitix.whitelabel.views.NestedViewPager;
import pl.fenvitix.whitelabel.views.PagerContainer;

public class UserProfileBindingImpl extends UserProfileBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 14 to 40 of the bindings array. Slots 0 to 13 are found from
     * the layout's binding tags instead, and the constructor clears each of those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backgroundImage, 14);
        sViewsWithIds.put(R.id.transitionImage, 15);
        sViewsWithIds.put(R.id.anchor, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.edit_profile, 18);
        sViewsWithIds.put(R.id.content, 19);
        // This id comes from the firebase-ui library's R class, so the layout must use that same
        // id or slot 20 stays empty.
        sViewsWithIds.put(com.firebase.ui.R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.header, 21);
        sViewsWithIds.put(R.id.avatar, 22);
        sViewsWithIds.put(R.id.descriptionLayout, 23);
        sViewsWithIds.put(R.id.additionalRootLayout, 24);
        sViewsWithIds.put(R.id.additionalInfoLayout, 25);
        sViewsWithIds.put(R.id.zodiacSignLabel, 26);
        sViewsWithIds.put(R.id.zodiacSign, 27);
        sViewsWithIds.put(R.id.maritalStatusLabel, 28);
        sViewsWithIds.put(R.id.maritalStatus, 29);
        sViewsWithIds.put(R.id.pager_container, 30);
        sViewsWithIds.put(R.id.photo_pager, 31);
        sViewsWithIds.put(R.id.button_panel, 32);
        sViewsWithIds.put(R.id.photo, 33);
        sViewsWithIds.put(R.id.facebook, 34);
        sViewsWithIds.put(R.id.instagram, 35);
        sViewsWithIds.put(R.id.bottom_sheet_container, 36);
        sViewsWithIds.put(R.id.submenu_overlay, 37);
        sViewsWithIds.put(R.id.submenu_container, 38);
        sViewsWithIds.put(R.id.camera, 39);
        sViewsWithIds.put(R.id.drive, 40);
    }

    /**
     * Every bit is set at creation, so a new binding counts as pending. The constructor's
     * invalidateAll then replaces this value with 0x8.
     */
    private long mDirtyFlags = -1L;

    // views
    private final UserProfileView userProfileView;

    /**
     * These three layouts are kept private because only executeBindings uses them, to toggle
     * visibility. They come from tagged slots 11, 12 and 6.
     */
    private final LinearLayout zodiacSignLayout;

    private final LinearLayout maritalStatusLayout;

    private final LinearLayout hairColorLayout;

    /**
     * mapBindings walks the inflated root once and fills a 41-slot array, indexed by tag number
     * and by sViewsWithIds. The private constructor then unpacks that array.
     */
    public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field expects, so a layout view of another type fails here
     * with ClassCastException. Passing 2 reserves the observable slots used by setViewModel and
     * executeBindings.
     */
    private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[25]
                , (ScrollView) bindings[24]
                , (TextView) bindings[4]
                , (CoordinatorLayout) bindings[16]
                , (HexImageView) bindings[22]
                , (ImageView) bindings[14]
                , (FrameLayout) bindings[36]
                , (LinearLayout) bindings[32]
                , (HexButton) bindings[39]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[23]
                , (HexButton) bindings[40]
                , (ImageView) bindings[18]
                , (ImageView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (HexButton) bindings[34]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (GridLayout) bindings[21]
                , (HexButton) bindings[35]
                , (TextView) bindings[29]
                , (TextView) bindings[28]
                , (PagerContainer) bindings[30]
                , (HexButton) bindings[33]
                , (NestedViewPager) bindings[31]
                , (ProgressBar) bindings[20]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[38]
                , (FrameLayout) bindings[37]
                , (TextView) bindings[1]
                , (Toolbar) bindings[17]
                , (ImageView) bindings[15]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                );
        // The tags were needed only to locate these views. Clearing them leaves each view's tag
        // free for other use.
        this.ageText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusIcon.setTag(null);
        this.expectedRelationsText.setTag(null);
        this.eyeColorLabel.setTag(null);
        this.eyeColorText.setTag(null);
        this.hairColorLabel.setTag(null);
        this.hairColorText.setTag(null);
        this.userProfileView = (UserProfileView) bindings[0];
        this.userProfileView.setTag(null);
        this.zodiacSignLayout = (LinearLayout) bindings[11];
        this.zodiacSignLayout.setTag(null);
        this.maritalStatusLayout = (LinearLayout) bindings[12];
        this.maritalStatusLayout.setTag(null);
        this.hairColorLayout = (LinearLayout) bindings[6];
        this.hairColorLayout.setTag(null);
        this.sexText.setTag(null);
        this.nickText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, so the views show empty-profile defaults even before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate bit and falls inside both masks 0xc and 0xb, so the next pass
            // rebinds everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means no pass has run since the
            // last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter. An unknown id returns false and stores
        // nothing, and a value of the wrong type throws ClassCastException.
        if (49 == variableId) {
            setProfile((MyProfile) variable);
        }
        else if (18 == variableId) {
            setViewModel((ProfileBindingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(MyProfile profile) {
        this.profile = profile;
        synchronized(this) {
            // Only the profile bit is set. The profile object is never registered for callbacks,
            // so edits inside it need another setProfile call to show.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProfileBindingState viewModel) {
        // Registers the new state as local field 1, so its change callbacks reach
        // onViewModelChanged. This happens before the field is stored.
        updateRegistration(1, viewModel);

        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field slot: 0 is the loading observable registered in
        // executeBindings, and 1 is the view model registered in setViewModel. Returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onStatusObservableChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((ProfileBindingState) object, fieldId);
        }
        return false;
    }
    private boolean onStatusObservableChanged(ObservableBoolean StatusObservable, int fieldId) {
        // Only a field id of 0 marks bit 0x1. Any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ProfileBindingState ViewModel, int fieldId) {
        // A field id of 0 marks bit 0x2, the same bit setViewModel uses, so the next pass looks up
        // the loading observable again and re-registers it.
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
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProfile profile = this.profile;
        ProfileBindingState viewModel = this.viewModel;
        // Profile-derived values are recomputed when the profile bit 0x4 or the invalidate bit 0x8
        // is set.
        long profileDirtyFlags = dirtyFlags & 0xcL;
        int hairColorLayoutVisibility = 0;
        String profileNick;
        String ageFormatted;
        boolean hairColorEmpty;
        boolean eyeColorEmpty;
        int descriptionVisibility;
        int zodiacSignVisibility;
        int maritalStatusVisibility;
        int expectedRelationsVisibility;
        String sexString;
        int hairColorVisibility;
        int eyeColorVisibility;
        if (profileDirtyFlags != 0) {
            int profileAge;
            AdditionalInfo profileAdditionalInfo;
            String profileSex;
            // A null profile binds as age 0, no nick, no extra info and the man label, because
            // only the exact string FEMALE selects the woman label.
            if (profile != null) {
                profileAge = profile.getAge();
                profileNick = profile.getNick();
                profileAdditionalInfo = profile.getAdditionalInfo();
                profileSex = profile.getSex();
            } else {
                profileSex = null;
                profileAge = 0;
                profileNick = null;
                profileAdditionalInfo = null;
            }
            // Example: an age of 27 is passed to the age_format string resource. A null profile
            // still yields a formatted 0 rather than an empty text.
            ageFormatted = ageText.getResources().getString(R.string.age_format, Integer.valueOf(profileAge));
            // The match is case-sensitive, so female, Female and null all count as not female.
            boolean female = "FEMALE".equals(profileSex);
            if (profileDirtyFlags != 0) {
                if (female) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            String hairColor;
            String description;
            RealmList<ExpectedRelation> expectedRelations;
            String zodiacSign;
            String eyeColor;
            String maritalStatus;
            // Without additional info every optional field is null, so all of its rows below end
            // up GONE.
            if (profileAdditionalInfo != null) {
                hairColor = profileAdditionalInfo.getHairColor();
                description = profileAdditionalInfo.getDescription();
                expectedRelations = profileAdditionalInfo.getExpectedRelations();
                zodiacSign = profileAdditionalInfo.getZodiacSign();
                eyeColor = profileAdditionalInfo.getEyeColor();
                maritalStatus = profileAdditionalInfo.getMaritalStatus();
            } else {
                hairColor = null;
                description = null;
                expectedRelations = null;
                zodiacSign = null;
                eyeColor = null;
                maritalStatus = null;
            }
            Resources sexResources;
            int sexStringId;
            if (female) {
                sexResources = sexText.getResources();
                sexStringId = R.string.woman;
            } else {
                sexResources = sexText.getResources();
                sexStringId = R.string.man;
            }
            sexString = sexResources.getString(sexStringId);
            // TextUtils.isEmpty treats null and the empty string alike. A string of spaces counts
            // as non-empty and keeps its row visible.
            hairColorEmpty = TextUtils.isEmpty(hairColor);
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            boolean zodiacSignEmpty = TextUtils.isEmpty(zodiacSign);
            eyeColorEmpty = TextUtils.isEmpty(eyeColor);
            boolean maritalStatusEmpty = TextUtils.isEmpty(maritalStatus);
            if ((dirtyFlags & 0xcL) != 0) {
                if (hairColorEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (zodiacSignEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (eyeColorEmpty) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (maritalStatusEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // A null list counts as zero relations. Example: a list of two gives a count of 2, so
            // the expected-relations text is VISIBLE; an empty list hides it.
            int expectedRelationsCount = expectedRelations != null ? expectedRelations.size() : 0;
            hairColorVisibility = hairColorEmpty ? View.GONE : View.VISIBLE;
            descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            zodiacSignVisibility = zodiacSignEmpty ? View.GONE : View.VISIBLE;
            eyeColorVisibility = eyeColorEmpty ? View.GONE : View.VISIBLE;
            maritalStatusVisibility = maritalStatusEmpty ? View.GONE : View.VISIBLE;
            boolean hasExpectedRelations = expectedRelationsCount > 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (hasExpectedRelations) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            expectedRelationsVisibility = hasExpectedRelations ? View.VISIBLE : View.GONE;
        } else {
            // When neither 0x4 nor 0x8 is set, these placeholders are never written to views,
            // because the view writes below use the same 0xc test.
            hairColorVisibility = 0;
            hairColorEmpty = false;
            descriptionVisibility = 0;
            zodiacSignVisibility = 0;
            expectedRelationsVisibility = 0;
            eyeColorEmpty = false;
            ageFormatted = null;
            maritalStatusVisibility = 0;
            profileNick = null;
            eyeColorVisibility = 0;
            sexString = null;
        }
        // Status-icon work runs when the loading bit 0x1, the view-model bit 0x2 or the invalidate
        // bit 0x8 is set.
        long viewModelDirtyFlags = dirtyFlags & 0xbL;
        int statusIconVisibility;
        if (viewModelDirtyFlags != 0) {
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            } else {
                viewModelLoading = null;
            }
            // Points local field 0 at the current view model's loading observable, so toggling it
            // reaches onStatusObservableChanged and rebinds the icon.
            updateRegistration(0, viewModelLoading);
            boolean loading;
            if (viewModelLoading != null) {
                loading = viewModelLoading.get();
            } else {
                // A missing view model or a missing loading observable counts as not loading,
                // which hides the status icon.
                loading = false;
            }
            if (viewModelDirtyFlags != 0) {
                if (loading) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            statusIconVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            statusIconVisibility = 0;
        }
        // Reuses the emptiness flags from the profile block under the same 0xc test, so both flags
        // are computed whenever this block runs. Example: hair brown with an empty eye colour
        // hides only the eye label and text, and hairColorLayoutVisibility stays at its initial 0,
        // which is View.VISIBLE.
        long hairEyeDirtyFlags = dirtyFlags & 0xcL;
        if (hairEyeDirtyFlags != 0) {
            // the hair/eye color row is hidden only when both values are empty
            boolean hairAndEyeColorEmpty = hairColorEmpty && eyeColorEmpty;
            if (hairEyeDirtyFlags != 0) {
                if (hairAndEyeColorEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (hairAndEyeColorEmpty) {
                hairColorLayoutVisibility = View.GONE;
            }
        }
        // All profile views are written together, even when only one value changed, because a
        // single profile bit covers them all.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.ageText, ageFormatted);
            this.descriptionText.setVisibility(descriptionVisibility);
            this.expectedRelationsText.setVisibility(expectedRelationsVisibility);
            this.eyeColorLabel.setVisibility(eyeColorVisibility);
            this.eyeColorText.setVisibility(eyeColorVisibility);
            this.hairColorLabel.setVisibility(hairColorVisibility);
            this.hairColorText.setVisibility(hairColorVisibility);
            this.zodiacSignLayout.setVisibility(zodiacSignVisibility);
            this.maritalStatusLayout.setVisibility(maritalStatusVisibility);
            this.hairColorLayout.setVisibility(hairColorLayoutVisibility);
            TextViewBindingAdapter.setText(this.sexText, sexString);
            TextViewBindingAdapter.setText(this.nickText, profileNick);
        }
        // Written only when the loading, view-model or invalidate bit is set, so a profile-only
        // change leaves the icon as it was.
        if ((dirtyFlags & 0xbL) != 0) {
            this.statusIcon.setVisibility(statusIconVisibility);
        }
    }
}
