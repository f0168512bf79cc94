/*
 * Binds a search-filter layout in both directions to two variables, a SearchCriteriaViewModel and
 * a list of strings. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and writes to the views just the
 * values whose bits are set. The model is observed in registration slot 0 and its query
 * ObservableField in slot 1, so changes inside either trigger a rebind; the list is re-read only
 * when setItems is called. Two inverse listeners copy seek-bar progress and edited text back into
 * the model.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.search.SearchView;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.views.ExtendedRangeSeekBar;

public class SearchViewBinding extends SearchFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. The table fills slots 8 to 41, leaving
     * slots 0 to 7 for the tagged views that this class writes to and whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 8);
        sViewsWithIds.put(R.id.root, 9);
        sViewsWithIds.put(R.id.main_container, 10);
        sViewsWithIds.put(R.id.toolbar_frame, 11);
        sViewsWithIds.put(R.id.back_arrow, 12);
        sViewsWithIds.put(R.id.sex_label, 13);
        sViewsWithIds.put(R.id.sex_group, 14);
        sViewsWithIds.put(R.id.age_label, 15);
        sViewsWithIds.put(R.id.location_label, 16);
        sViewsWithIds.put(R.id.location_container, 17);
        sViewsWithIds.put(R.id.distance_label, 18);
        sViewsWithIds.put(R.id.range_value_suffix, 19);
        sViewsWithIds.put(R.id.extended_search_container, 20);
        sViewsWithIds.put(R.id.extended_search_label, 21);
        sViewsWithIds.put(R.id.search_criteria_new_icon, 22);
        sViewsWithIds.put(R.id.search_criteria_new_label, 23);
        sViewsWithIds.put(R.id.search_criteria_photo_icon, 24);
        sViewsWithIds.put(R.id.search_criteria_photo_label, 25);
        sViewsWithIds.put(R.id.search_criteria_hair_icon, 26);
        sViewsWithIds.put(R.id.search_criteria_hair_label, 27);
        sViewsWithIds.put(R.id.search_criteria_eyes_icon, 28);
        sViewsWithIds.put(R.id.search_criteria_eyes_label, 29);
        sViewsWithIds.put(R.id.search_criteria_zodiac_icon, 30);
        sViewsWithIds.put(R.id.search_criteria_zodiac_label, 31);
        sViewsWithIds.put(R.id.search_criteria_relations_icon, 32);
        sViewsWithIds.put(R.id.search_criteria_relations_label, 33);
        sViewsWithIds.put(R.id.search_criteria_status_icon, 34);
        sViewsWithIds.put(R.id.search_criteria_status_label, 35);
        sViewsWithIds.put(R.id.background_transition_view, 36);
        sViewsWithIds.put(R.id.search_icon_layout, 37);
        sViewsWithIds.put(R.id.search_label, 38);
        sViewsWithIds.put(R.id.search_icon, 39);
        sViewsWithIds.put(R.id.extended_search_indicator, 40);
        sViewsWithIds.put(R.id.extended_search_indicator_label, 41);
    }

    // views
    private final SearchView searchView;
    // Inverse Binding Event Handlers
    private InverseBindingListener seekBarListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse handler for distanceSeekBar: the current progress becomes the model's age
            // group, and nothing is written while no model is set. Progress serves as an index
            // into items, so with five items it runs 0 to 4.
            int curLeft = distanceSeekBar.getProgress();
            SearchCriteriaViewModel ageGroup = filterModel;
            if (ageGroup!=null) {
                ageGroup.setAgeGroup(curLeft);
            }
        }
    };
    /**
     * Inverse handler for cityInput: the edited text goes into the model's query field. Setting
     * that ObservableField fires onChangeQuery, which flags 0x2 and schedules a pass that writes
     * the text back. When the model or its query is null, the edit is dropped.
     */
    private InverseBindingListener queryListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            String capturedText = TextViewBindingAdapter.getTextString(cityInput);
            SearchCriteriaViewModel query = filterModel;
            if (query!=null) {
                ObservableField<String> search = query.getQuery();
                if (search!=null) {
                    search.set(capturedText);
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    private SearchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The number 2 is the count of observed local fields: slot 0 for the model and slot 1 for
        // its query field.
        super(bindingComponent, root, 2
                , (TextView) bindings[16]
                , (ExtendedRangeSeekBar) bindings[5]
                , (ImageView) bindings[12]
                , (View) bindings[36]
                , (RadioButton) bindings[3]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[40]
                , (CheckedTextView) bindings[41]
                , (TextView) bindings[21]
                , (FrameLayout) bindings[17]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[10]
                , (RadioButton) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[9]
                , (ToggleButton) bindings[28]
                , (CheckedTextView) bindings[29]
                , (ToggleButton) bindings[26]
                , (CheckedTextView) bindings[27]
                , (ToggleButton) bindings[22]
                , (CheckedTextView) bindings[23]
                , (ToggleButton) bindings[32]
                , (CheckedTextView) bindings[25]
                , (ToggleButton) bindings[24]
                , (CheckedTextView) bindings[33]
                , (ToggleButton) bindings[34]
                , (CheckedTextView) bindings[35]
                , (ToggleButton) bindings[30]
                , (CheckedTextView) bindings[31]
                , (AppCompatSeekBar) bindings[6]
                , (ImageView) bindings[39]
                , (LinearLayout) bindings[37]
                , (EditText) bindings[1]
                , (TextView) bindings[38]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[13]
                , (View) bindings[8]
                , (LinearLayout) bindings[11]
                , (RadioButton) bindings[2]
        );
        // Clears the tags mapBindings used to find the bound views; slot 0 is the root SearchView,
        // which this class keeps privately.
        this.priceRangeSeekBar.setTag(null);
        this.sortByDateButton.setTag(null);
        this.sortByPopularityButton.setTag(null);
        this.searchView = (SearchView) bindings[0];
        this.searchView.setTag(null);
        this.sortByPopularityLabel.setTag(null);
        this.distanceSeekBar.setTag(null);
        this.cityInput.setTag(null);
        this.sortByRatingButton.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from it;
        // invalidateAll then flags a full first pass.
        setRootTag(root);
        invalidateAll();
    }

    public SearchViewBinding(DataBindingComponent bindingComponent, View root) {
        // 42 is the size of the bindings array, one slot for each index 0 through 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit: every view-writing test in executeBindings
                // includes it. The next pass therefore rewrites every view and re-attaches both
                // inverse listeners, so replacing the pending bits loses nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 25 and 18 select items and filterModel. A value that is not a List or not a
        // SearchCriteriaViewModel throws ClassCastException at the cast, and any other id returns
        // false without touching the binding.
        if (25 == variableId) {
            setItems((List<String>) variable);
        }
        else if (18 == variableId) {
            setFilterModel((SearchCriteriaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(List<String> Items) {
        // The list is stored without being registered as an observable, so later changes to its
        // contents reach the views only through another setItems call. Bit 0x4 reruns the seek bar
        // maximum and the selected-item label.
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setFilterModel(SearchCriteriaViewModel FilterModel) {
        // updateRegistration moves slot 0 observation to the new model, so a previously set model
        // no longer marks this binding dirty; passing null just stops observing.
        updateRegistration(0, FilterModel);
        this.filterModel = FilterModel;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the model, so replacing the model refreshes all
            // model-derived views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object fires; slot 0 is the model and slot 1 its query field.
        // Returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchCriteriaViewModel) object, fieldId);
            case 1 :
                return onChangeQuery((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchCriteriaViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it is flagged like a new model with 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other field ids are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeQuery(ObservableField<String> Query, int fieldId) {
        // Only a whole-value change of the query field (id 0) is flagged. It sets 0x2, which
        // reruns just the query read and the cityInput text.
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
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a change made while the views are
            // being written sets fresh bits and leads to a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<String> items = this.items;
        SearchCriteriaViewModel filterModel = this.filterModel;
        // last valid index of items
        int itemsMaxIndex = 0;
        // The second test alone decides, since every bit of 0x104 is also in 0x185. Example: five
        // items give itemsMaxIndex 4, while a null or empty list gives -1.
        if ((dirtyFlags & 0x185L) != 0 && (dirtyFlags & 0x104L) != 0) {
            itemsMaxIndex = ((items != null) ? items.size() : 0) - 1;
        }
        int ageGroupMaxValue;
        boolean visible;
        boolean notVisible;
        int minAgeMinValue;
        int ageGroup;
        String selectedItem;
        String queryGet;
        // 0x1ff covers all bits set from outside this method; without any of them every model
        // value falls back to zero, false or null.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x121L) != 0 && filterModel != null) {
                ageGroupMaxValue = filterModel.getMaxAge();
            } else {
                ageGroupMaxValue = 0;
            }
            // Visibility sets derived bits that steer the later online read. Visible adds 0x400
            // and 0x4000; not visible adds 0x200, 0x2000 and 0x1000. So isOnline is read on both
            // paths, but notOnline is computed only when visible; a null model counts as not
            // visible.
            if ((dirtyFlags & 0x119L) != 0) {
                // read viewModel.isVisible()
                visible = ((filterModel != null) ? filterModel.isVisible() : false);
                if ((dirtyFlags & 0x119L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x400L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x2000L;
                    }
                }
                notVisible = !visible;
                if ((dirtyFlags & 0x119L) != 0) {
                    if (notVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                visible = false;
                notVisible = false;
            }
            if ((dirtyFlags & 0x141L) != 0 && filterModel != null) {
                // read viewModel.minAge
                minAgeMinValue = filterModel.getMinAge();
            } else {
                minAgeMinValue = 0;
            }
            if ((dirtyFlags & 0x185L) != 0) {
                // read viewModel.ageGroup
                ageGroup = ((filterModel != null) ? filterModel.getAgeGroup() : 0);
                selectedItem = ((items != null) ? getFromList(items, ageGroup) : null);
            } else {
                selectedItem = null;
                ageGroup = 0;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                // read viewModel.query
                ObservableField<String> query = ((filterModel != null) ? filterModel.getQuery() : null);
                updateRegistration(1, query);
                queryGet = ((query != null) ? query.get() : null);
            } else {
                queryGet = null;
            }
        } else {
            selectedItem = null;
            queryGet = null;
            ageGroup = 0;
            ageGroupMaxValue = 0;
            visible = false;
            notVisible = false;
            minAgeMinValue = 0;
        }
        boolean online;
        boolean notOnline;
        if ((dirtyFlags & 0x5400L) != 0) {
            // read viewModel.isOnline()
            online = ((filterModel != null) ? filterModel.isOnline() : false);
            if ((dirtyFlags & 0x400L) != 0) {
                notOnline = !online;
            } else {
                notOnline = false;
            }
        } else {
            online = false;
            notOnline = false;
        }
        boolean visibleAndNotOnline;
        boolean notVisibleAndOnline;
        boolean visibleAndOnline;
        if ((dirtyFlags & 0x119L) != 0) {
            visibleAndNotOnline = visible ? notOnline : false;
            notVisibleAndOnline = notVisible ? online : false;
            visibleAndOnline = visible ? online : false;
            if ((dirtyFlags & 0x119L) != 0) {
                if (visibleAndNotOnline) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x119L) != 0) {
                if (notVisibleAndOnline) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x119L) != 0) {
                if (visibleAndOnline) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            visibleAndOnline = false;
            notVisibleAndOnline = false;
            visibleAndNotOnline = false;
        }
        // The range seek bar takes its upper value from getMaxAge and its lower from getMinAge,
        // each only when its own bit, the model bit or a full refresh is set.
        if ((dirtyFlags & 0x121L) != 0) {
            this.priceRangeSeekBar.setSelectedMaxValue(ageGroupMaxValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.priceRangeSeekBar.setSelectedMinValue(minAgeMinValue);
        }
        if ((dirtyFlags & 0x119L) != 0) {
            // At most one button ends up checked: visible and online checks sortByDateButton,
            // visible and offline sortByPopularityButton, hidden and online sortByRatingButton,
            // and hidden and offline none.
            CompoundButtonBindingAdapter.setChecked(this.sortByDateButton, visibleAndOnline);
            CompoundButtonBindingAdapter.setChecked(this.sortByPopularityButton, visibleAndNotOnline);
            CompoundButtonBindingAdapter.setChecked(this.sortByRatingButton, notVisibleAndOnline);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            TextViewBindingAdapter.setText(this.sortByPopularityLabel, selectedItem);
        }
        // The maximum follows the list size, so seek-bar progress maps one to one onto list
        // indices.
        if ((dirtyFlags & 0x104L) != 0) {
            this.distanceSeekBar.setMax(itemsMaxIndex);
        }
        // 0x181 leaves out 0x4, so a new items list resets the maximum but not the progress.
        if ((dirtyFlags & 0x181L) != 0) {
            SeekBarBindingAdapter.setProgress(this.distanceSeekBar, ageGroup);
        }
        // The inverse listeners are attached only on a full refresh, which the constructor's
        // invalidateAll guarantees for the first pass. The null arguments leave the adapters'
        // other callbacks unset.
        if ((dirtyFlags & 0x100L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.distanceSeekBar
                    , (SeekBarBindingAdapter.OnStartTrackingTouch)null
                    , (SeekBarBindingAdapter.OnStopTrackingTouch)null
                    , (SeekBarBindingAdapter.OnProgressChanged)null
                    , seekBarListener);
            TextViewBindingAdapter.setTextWatcher(this.cityInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , queryListener);
        }
        // Writes the model's query into cityInput; together with queryListener this completes the
        // two-way text binding.
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, queryGet);
        }
    }

}
