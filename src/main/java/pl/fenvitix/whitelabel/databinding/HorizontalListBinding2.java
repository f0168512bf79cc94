/*
 * Binds a horizontal list screen's views to a HorizontalListViewModel and updates only the views
 * whose inputs changed. setPresenter and the onChange handlers set low bits in a dirty mask.
 * executeBindings takes a snapshot of that mask and clears it, then reads the affected
 * observables. It adds branch bits from their boolean values and uses them to choose between
 * placeholder texts (profile form or search status) and profile data (gender title, location
 * description). invalidateAll sets bit 0x400, which appears in every low mask tested, so it forces
 * a full pass.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;
import pl.fenvitix.whitelabel.views.NestedViewPager;
import pl.fenvitix.whitelabel.views.PagerContainer;

public class HorizontalListBinding2 extends HorizontalListBinding 
{
    /**
     * No included layouts, so mapBindings has no include tags to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 8 to 16 are views found only by id;
     * slots 0 to 7 are the tagged views that receive bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.anchor, 8);
        sViewsWithIds.put(R.id.transitionImage, 9);
        sViewsWithIds.put(R.id.backgroundImage, 10);
        sViewsWithIds.put(R.id.semitoolbar, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(com.firebase.ui.R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.pager_container, 14);
        sViewsWithIds.put(R.id.photo_pager, 15);
        sViewsWithIds.put(com.firebase.ui.R.id.buttonPanel, 16);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x400.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout's root view, taken from slot 0.
     */
    private final HorizontalListView horizontalListView;

    public HorizontalListBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root, seven tagged views and nine id-only views, matching the indices in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HorizontalListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable registration slots; executeBindings and setPresenter use
        // slots 0 to 9.
        super(bindingComponent, root, 10
            , (TextView) bindings[4]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[6]
            , (PagerContainer) bindings[14]
            , (TextView) bindings[5]
            , (NestedViewPager) bindings[15]
            , (ProgressBar) bindings[13]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[9]
            );
        // Clears the layout tags that mapBindings used to find the tagged views.
        this.ageText.setTag(null);
        this.descriptionText.setTag(null);
        this.detailsLayout.setTag(null);
        this.photoIcon.setTag(null);
        this.horizontalListView = (HorizontalListView) bindings[0];
        this.horizontalListView.setTag(null);
        this.photoCounterText.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        // Links this binding to the root view, so the binding can be found from that view.
        setRootTag(root);
        // Schedules the first full pass before any presenter is set; each property then reads as
        // null or its default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x400 is part of every low mask
                // that executeBindings tests.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch-free 0x400, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the presenter. Other ids return false, so the caller learns the
        // variable does not belong to this layout.
        if (18 == variableId) {
            setPresenter((HorizontalListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(HorizontalListViewModel presenter) {
        // Registers the presenter in slot 8, so its own property notifications reach
        // onChangeListModel. Passing null or a new object drops the previous registration.
        updateRegistration(8, presenter);
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x100 is in every low mask, so a new presenter recomputes every bound view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides which property a change belongs to. Each slot holds the
        // observable passed to updateRegistration with that number: 0 profileIncomplete, 1 age, 2
        // placeholderVisible, 3 name, 4 detailsHidden, 5 photoCount, 6 searching, 7 location, 8
        // the presenter, 9 female.
        switch (localFieldId) {
            case 0 :
                return onChangeIsOnline((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAge((ObservableInt) object, fieldId);
            case 2 :
                return onChangeIsVerified((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIsSearching((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePhotoCount((ObservableInt) object, fieldId);
            case 6 :
                return onChangeIsMale((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeListModel((HorizontalListViewModel) object, fieldId);
            case 9 :
                return onChangeHasLocation((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsOnline(ObservableBoolean IsOnline, int fieldId) {
        // Observable wrappers notify with field id 0 for a whole-value change. Returning true
        // tells the base class to schedule a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a change to the observable in slot 0, profileIncomplete.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAge(ObservableInt Age, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2, the age observable; it feeds only the age text mask 0x502.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVerified(ObservableBoolean IsVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4, placeholderVisible; it feeds name and age visibility, description
                    // and title.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8, the name observable.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSearching(ObservableBoolean IsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10, detailsHidden.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhotoCount(ObservableInt PhotoCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20, photoCount; it drives the icon, the counter text and their
                    // visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMale(ObservableBoolean IsMale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40, searching; it is in the title and description masks.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80, location; it is in the description mask.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModel(HorizontalListViewModel ListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100, the same bit setPresenter sets, so presenter-level notifications
                    // recompute everything.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasLocation(ObservableBoolean HasLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200, female; it is in the title mask.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HorizontalListViewModel presenter = this.presenter;
        String ageString;
        int detailsVisibility;
        boolean placeholderVisible;
        int nameVisibility;
        String name;
        String photoCountString;
        int photoVisibility;
        int ageVisibility;
        // 0x7ff covers every low bit: the ten change bits plus the full-invalidate bit 0x400.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // 0x502 = invalidate, presenter or age. Only these inputs alter the age text.
            if ((dirtyFlags & 0x502L) != 0L) {
                ObservableInt presenterAge;
                if (presenter != null) {
                    presenterAge = presenter.age;
                } else {
                    presenterAge = null;
                }
                // Registering, even with null, moves slot 1 to the current presenter's age, so
                // later age changes set bit 0x2.
                updateRegistration(1, presenterAge);
                int age = presenterAge != null ? presenterAge.get() : 0;
                // Example: age 25 formats the age_format resource with 25. A missing presenter or
                // observable formats 0.
                ageString = this.ageText.getResources().getString(R.string.age_format, Integer.valueOf(age));
            } else {
                ageString = null;
            }
            // Stays INVISIBLE when details are hidden; only the not-hidden case below changes it.
            detailsVisibility = View.INVISIBLE;
            // 0x7c5 is the union of every mask that needs placeholderVisible: visibility 0x504,
            // description 0x5c5 and title 0x745.
            if ((dirtyFlags & 0x7c5L) != 0L) {
                ObservableBoolean presenterPlaceholderVisible;
                if (presenter != null) {
                    presenterPlaceholderVisible = presenter.placeholderVisible;
                } else {
                    presenterPlaceholderVisible = null;
                }
                updateRegistration(2, presenterPlaceholderVisible);
                if (presenterPlaceholderVisible != null) {
                    placeholderVisible = presenterPlaceholderVisible.get();
                } else {
                    placeholderVisible = false;
                }
                if ((dirtyFlags & 0x504L) != 0L) {
                    if (placeholderVisible) {
                        dirtyFlags |= 0x1000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x200000000L;
                    }
                }
                // Description branch. Placeholder shown picks 0x400000, the message path through
                // profileIncomplete and searching. Otherwise it picks 0x200000, the location path.
                if ((dirtyFlags & 0x5c5L) != 0L) {
                    if (placeholderVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Title branch. Placeholder shown picks 0x10000000, the form or search title.
                // Otherwise it picks 0x8000000, the gender title.
                if ((dirtyFlags & 0x745L) != 0L) {
                    if (placeholderVisible) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x504L) != 0L) {
                    // INVISIBLE keeps the name's space in the layout while the placeholder shows;
                    // GONE removes the age view's space.
                    nameVisibility = placeholderVisible ? View.INVISIBLE : View.VISIBLE;
                    ageVisibility = placeholderVisible ? View.GONE : View.VISIBLE;
                } else {
                    // Zero values here are never applied, because the setters at the end run only
                    // under the same 0x504 mask.
                    nameVisibility = 0;
                    ageVisibility = 0;
                }
            } else {
                placeholderVisible = false;
                nameVisibility = 0;
                ageVisibility = 0;
            }
            if ((dirtyFlags & 0x508L) != 0L) {
                ObservableField<String> presenterName;
                if (presenter != null) {
                    presenterName = presenter.name;
                } else {
                    presenterName = null;
                }
                // Slot 3 follows the current presenter's name, so later name changes set bit 0x8.
                updateRegistration(3, presenterName);
                if (presenterName != null) {
                    name = presenterName.get();
                } else {
                    // A null name is passed to setText, which leaves the name view empty.
                    name = null;
                }
            } else {
                name = null;
            }
            // 0x510 = invalidate, presenter or detailsHidden.
            long detailsFlags = dirtyFlags & 0x510L;
            if (detailsFlags != 0L) {
                ObservableBoolean presenterDetailsHidden;
                if (presenter != null) {
                    presenterDetailsHidden = presenter.detailsHidden;
                } else {
                    presenterDetailsHidden = null;
                }
                updateRegistration(4, presenterDetailsHidden);
                boolean detailsHidden;
                if (presenterDetailsHidden != null) {
                    detailsHidden = presenterDetailsHidden.get();
                } else {
                    detailsHidden = false;
                }
                if (detailsFlags != 0L) {
                    if (detailsHidden) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Not hidden, including a missing observable, gives VISIBLE; hidden keeps the
                // INVISIBLE default.
                if (!detailsHidden) {
                    detailsVisibility = View.VISIBLE;
                }
            } else {
                detailsVisibility = 0;
            }
            long photoFlags = dirtyFlags & 0x520L;
            if (photoFlags != 0L) {
                ObservableInt presenterPhotoCount;
                if (presenter != null) {
                    presenterPhotoCount = presenter.photoCount;
                } else {
                    presenterPhotoCount = null;
                }
                updateRegistration(5, presenterPhotoCount);
                int photoCount;
                if (presenterPhotoCount != null) {
                    photoCount = presenterPhotoCount.get();
                } else {
                    photoCount = 0;
                }
                // Example: photoCount 0 hides the icon and counter (GONE); photoCount 3 shows
                // them. The counter string is formatted in both cases.
                boolean hasPhotos = photoCount > 0;
                photoCountString = this.photoCounterText.getResources().getString(R.string.photo_count_format, Integer.valueOf(photoCount));
                if (photoFlags != 0L) {
                    if (hasPhotos) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                photoVisibility = hasPhotos ? View.VISIBLE : View.GONE;
            } else {
                photoVisibility = 0;
                photoCountString = null;
            }
        } else {
            ageVisibility = 0;
            photoVisibility = 0;
            ageString = null;
            detailsVisibility = 0;
            photoCountString = null;
            name = null;
            placeholderVisible = false;
            nameVisibility = 0;
        }
        String location;
        boolean locationEmpty;
        boolean profileIncomplete;
        String genderString;
        // Runs when any of the four branch bits was set above, that is, when description or title
        // must be rebuilt.
        if ((dirtyFlags & 0x18600000L) != 0L) {
            // profileIncomplete is needed only on the two placeholder paths, title 0x10000000 and
            // message 0x400000.
            if ((dirtyFlags & 0x10400000L) != 0L) {
                ObservableBoolean presenterProfileIncomplete;
                if (presenter != null) {
                    presenterProfileIncomplete = presenter.profileIncomplete;
                } else {
                    presenterProfileIncomplete = null;
                }
                updateRegistration(0, presenterProfileIncomplete);
                if (presenterProfileIncomplete != null) {
                    profileIncomplete = presenterProfileIncomplete.get();
                } else {
                    profileIncomplete = false;
                }
                // On the placeholder title path, incomplete selects 0x4000, the form title.
                // Complete selects 0x2000, which makes the search status supply the title.
                if ((dirtyFlags & 0x10000000L) != 0L) {
                    if (profileIncomplete) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // On the placeholder message path, incomplete selects 0x4000000, the form
                // description. Complete selects 0x2000000, which makes the search status supply
                // the message.
                if ((dirtyFlags & 0x400000L) != 0L) {
                    if (profileIncomplete) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                profileIncomplete = false;
            }
            // Location is read only on the non-placeholder description path.
            long locationFlags = dirtyFlags & 0x200000L;
            if (locationFlags != 0L) {
                ObservableField<String> presenterLocation;
                if (presenter != null) {
                    presenterLocation = presenter.location;
                } else {
                    presenterLocation = null;
                }
                updateRegistration(7, presenterLocation);
                if (presenterLocation != null) {
                    location = presenterLocation.get();
                } else {
                    location = null;
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a missing location also
                // takes the error branch.
                locationEmpty = TextUtils.isEmpty(location);
                if (locationFlags != 0L) {
                    if (locationEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                location = null;
                locationEmpty = false;
            }
            // Gender is read only on the non-placeholder title path.
            long genderFlags = dirtyFlags & 0x8000000L;
            if (genderFlags != 0L) {
                ObservableBoolean presenterFemale;
                if (presenter != null) {
                    presenterFemale = presenter.female;
                } else {
                    presenterFemale = null;
                }
                updateRegistration(9, presenterFemale);
                boolean female;
                if (presenterFemale != null) {
                    female = presenterFemale.get();
                } else {
                    female = false;
                }
                if (genderFlags != 0L) {
                    if (female) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // True selects the woman resource. False, including a missing observable, selects
                // the man resource.
                genderString = this.titleText.getResources().getString(female ? R.string.woman : R.string.man);
            } else {
                genderString = null;
            }
        } else {
            genderString = null;
            location = null;
            locationEmpty = false;
            profileIncomplete = false;
        }
        // Location path: an empty location shows the error_user_has_no_location resource;
        // otherwise the location text is shown as is.
        String descriptionString = (dirtyFlags & 0x200000L) != 0L
                ? locationEmpty ? this.descriptionText.getResources().getString(R.string.error_user_has_no_location) : location : null;
        String messageString;
        String titleString;
        // searching is needed only when a placeholder path found the profile complete: 0x2000 for
        // the title, 0x2000000 for the message.
        if ((dirtyFlags & 0x2002000L) != 0L) {
            ObservableBoolean presenterSearching;
            if (presenter != null) {
                presenterSearching = presenter.searching;
            } else {
                presenterSearching = null;
            }
            updateRegistration(6, presenterSearching);
            boolean searching;
            if (presenterSearching != null) {
                searching = presenterSearching.get();
            } else {
                searching = false;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (searching) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (searching) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                // Searching shows the searching message; otherwise the no-result message is shown.
                messageString = this.descriptionText.getResources().getString(searching ? R.string.searching_message : R.string.no_search_result_message);
            } else {
                messageString = null;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                // Same choice for the title, using the title resources.
                titleString = this.titleText.getResources().getString(searching ? R.string.searching_title : R.string.no_search_result_title);
            } else {
                titleString = null;
            }
        } else {
            titleString = null;
            messageString = null;
        }
        // On this path, incomplete overrides the title with profile_form_title; complete keeps the
        // search title set above.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (profileIncomplete) {
                titleString = this.titleText.getResources().getString(R.string.profile_form_title);
            }
        } else {
            // Off this path the search title is discarded; the title step below may still supply
            // the gender text.
            titleString = null;
        }
        // On the message path, incomplete overrides with profile_form_description; complete keeps
        // the search message.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (profileIncomplete) {
                messageString = this.descriptionText.getResources().getString(R.string.profile_form_description);
            }
        } else {
            messageString = null;
        }
        // the placeholder state shows the message texts instead of the location and gender
        long descriptionFlags = dirtyFlags & 0x5c5L;
        // Outside the placeholder the description keeps the location text from the location step.
        // Example: placeholder shown, profile complete, searching true gives the searching
        // message.
        if (descriptionFlags != 0L) {
            if (placeholderVisible) {
                descriptionString = messageString;
            }
        } else {
            descriptionString = null;
        }
        // Without the placeholder the title is the gender text. With it, the title is the form
        // title or the search title chosen above.
        long titleFlags = dirtyFlags & 0x745L;
        if (titleFlags != 0L) {
            if (!placeholderVisible) {
                titleString = genderString;
            }
        } else {
            titleString = null;
        }
        // Each setter runs only under the mask that produced its value, so views with unchanged
        // inputs are not touched.
        if ((dirtyFlags & 0x502L) != 0L) {
            TextViewBindingAdapter.setText(this.ageText, ageString);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            // Age and name visibility share mask 0x504, since both depend only on
            // placeholderVisible.
            this.ageText.setVisibility(ageVisibility);
            this.nameText.setVisibility(nameVisibility);
        }
        if (descriptionFlags != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionString);
        }
        if ((dirtyFlags & 0x510L) != 0L) {
            // Details visibility, decided by detailsHidden.
            this.detailsLayout.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            // Icon and counter share photoVisibility, so they appear and hide together.
            this.photoIcon.setVisibility(photoVisibility);
            TextViewBindingAdapter.setText(this.photoCounterText, photoCountString);
            this.photoCounterText.setVisibility(photoVisibility);
        }
        if (titleFlags != 0L) {
            // Title text, under the same mask that computed it.
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if ((dirtyFlags & 0x508L) != 0L) {
            // Name text, under mask 0x508.
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
