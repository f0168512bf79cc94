/*
 * Binds the search-criteria layout to a SearchCriteriaViewModel and a list of option labels in
 * both directions. Setters and change callbacks only OR bits into dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads just the model values
 * the bits call for and pushes them to the views. Two InverseBindingListeners carry user edits of
 * the age seek bar and search text back into the model. Bit 0x100, set only by invalidateAll,
 * forces a full rebind and attaches those listeners.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.views.ExtendedRangeSeekBar;

public class SearchBindingImpl extends SearchBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids for views the code reaches but never binds. The root and the seven views that receive
     * bound values fill slots 0 to 7, and none of them appear here.
     */
    private static final SparseIntArray indexesById = new SparseIntArray();

    static {
        indexesById.put(R.id.search_by_nick_layout, 8);
        indexesById.put(R.id.searchInputLayout, 9);
        indexesById.put(R.id.search_sex_age_layout, 10);
        indexesById.put(R.id.sex_label, 11);
        indexesById.put(R.id.sex_group, 12);
        indexesById.put(R.id.age_label, 13);
        indexesById.put(R.id.search_location_layout, 14);
        indexesById.put(R.id.location_label, 15);
        indexesById.put(R.id.location_container, 16);
        indexesById.put(R.id.distance_label, 17);
        indexesById.put(R.id.range_value_suffix, 18);
        indexesById.put(R.id.search_icon_layout, 19);
        indexesById.put(R.id.search_label, 20);
        indexesById.put(R.id.search_icon, 21);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener ageSeekBarprogressAttrChanged = new InverseBindingListener() {
        // Runs when the age seek bar's progress changes and copies the new progress into
        // viewModel.setAgeGroup. Nothing happens while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.ageGroup
            int progressViewModelPropertyGet = ageSeekBar.getProgress();
            SearchCriteriaViewModel viewModel = SearchBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModel.setAgeGroup(progressViewModelPropertyGet);
            }
        }
    };
    /**
     * Writes edited search text into the model's query field, and is skipped when either the model
     * or its query field is null. When the value differs, setting the field notifies
     * onChangeSearchText, which marks bit 0x2.
     */
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.query
            String searchInputText = TextViewBindingAdapter.getTextString(searchInput);
            SearchCriteriaViewModel viewModel = SearchBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelQuery = viewModel.getQuery();
                if (viewModelQuery != null) {
                    viewModelQuery.set(searchInputText);
                }
            }
        }
    };
    private long dirtyFlags = -1;

    private SearchBindingImpl(DataBindingComponent bindingComponent, View contextView, Object[] mapBindings) {
        // localFieldCount is 2: slot 0 watches the view model and slot 1 watches its query field.
        // The view arguments are cast from mapBindings slots in the base constructor's parameter
        // order.
        super(bindingComponent,
            contextView,
            2
            , (TextView) mapBindings[13]
            , (ExtendedRangeSeekBar) mapBindings[5]
            , (RadioButton) mapBindings[3]
            , (TextView) mapBindings[17]
            , (FrameLayout) mapBindings[16]
            , (TextView) mapBindings[15]
            , (RadioButton) mapBindings[4]
            , (TextView) mapBindings[7]
            , (TextView) mapBindings[18]
            , (LinearLayout) mapBindings[8]
            , (AppCompatSeekBar) mapBindings[6]
            , (ImageView) mapBindings[21]
            , (LinearLayout) mapBindings[19]
            , (TextInputEditText) mapBindings[1]
            , (TextInputLayout) mapBindings[9]
            , (TextView) mapBindings[20]
            , (LinearLayout) mapBindings[14]
            , (LinearLayout) mapBindings[0]
            , (GridLayout) mapBindings[10]
            , (LinearLayout) mapBindings[12]
            , (TextView) mapBindings[11]
            , (RadioButton) mapBindings[2]
        );
        this.rangeSeekBar.setTag(null);
        this.sexRadioFirst.setTag(null);
        this.sexRadioSecond.setTag(null);
        this.searchSummary.setTag(null);
        this.ageSeekBar.setTag(null);
        this.searchInput.setTag(null);
        this.searchRootLayout.setTag(null);
        this.sexRadioThird.setTag(null);
        setRootTag(contextView);
        invalidateAll();
    }

    public SearchBindingImpl(final DataBindingComponent bindingComponent, View contextView) {
        this(bindingComponent, contextView, mapBindings(bindingComponent, contextView, 22, includes, indexesById));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 lies inside every mask executeBindings tests except 0x5400, which it reaches
            // through the bits the online branch adds. One invalidateAll therefore refreshes every
            // bound view and re-attaches both listeners.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids it does not know, so callers can tell the variable was not
        // applied. A known id paired with a value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        if (25 == variableId) {
            setOptions((List<String>) variable);
        }
        else if (18 == variableId) {
            setViewModel((SearchCriteriaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOptions(List<String> options) {
        // Bit 0x4 feeds only masks 0x104 and 0x185, so a new list resets the seek bar maximum, its
        // progress and the summary label but touches no other view.
        this.options = options;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SearchCriteriaViewModel viewModel) {
        // Registering slot 0 first drops any listener on the previous model, so only the new model
        // can mark fields dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every value mask except 0x104 and 0x100, so the seek bar maximum and
            // the listeners stay as they are.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel) object, fieldId);
            case 1:
                return onChangeSearchText((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SearchCriteriaViewModel viewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchText(ObservableField<String> query, int fieldId) {
        // Only the whole-field notification, id 0, is handled; it sets 0x2, which outside the
        // 0x1ff branch only mask 0x103 tests, to refresh the search input text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // options also feeds seekBarMax. Because 0x104 is a subset of 0x185, its test reduces to
        // 0x104: five options give a maximum of 4, and null or empty options give -1.
        List<String> options = this.options;
        SearchCriteriaViewModel viewModel = this.viewModel;
        // the seek bar picks an index into options, so its maximum is the last index
        int seekBarMax = (dirtyFlags & 0x185L) != 0 && (dirtyFlags & 0x104L) != 0
                ? (options != null ? options.size() : 0) - 1 : 0;
        // These locals are filled only when their bits are dirty and otherwise hold zeros, false
        // or null. Those defaults never reach a view, because the same masks guard each setter
        // below.
        int viewModelMaxAge;
        boolean viewModelIsOnline;
        boolean viewModelNotOnline;
        int viewModelMinAge;
        int viewModelAgeGroup;
        String optionsLabelAgeGroup;
        String viewModelQueryText;
        // 0x1ff covers every bit a setter, listener or invalidateAll can set, so this branch runs
        // on any rebind that has work.
        if ((dirtyFlags & 0x1ffL) != 0) {
            viewModelMaxAge = (dirtyFlags & 0x121L) != 0 && viewModel != null ? viewModel.getMaxAge() : 0;
            if ((dirtyFlags & 0x119L) != 0) {
                if (viewModel != null) {
                    viewModelIsOnline = viewModel.isOnline();
                } else {
                    viewModelIsOnline = false;
                }
                // The bits ORed in here are markers telling the next block which branch is live:
                // 0x400 and 0x4000 when online, 0x200 and 0x2000 when not, then 0x1000 or 0x800
                // from the negation.
                if (viewModelIsOnline) {
                    dirtyFlags |= 0x400L | 0x4000L;
                } else {
                    dirtyFlags |= 0x200L | 0x2000L;
                }
                viewModelNotOnline = !viewModelIsOnline;
                if (viewModelNotOnline) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            } else {
                viewModelIsOnline = false;
                viewModelNotOnline = false;
            }
            viewModelMinAge = (dirtyFlags & 0x141L) != 0 && viewModel != null ? viewModel.getMinAge() : 0;
            if ((dirtyFlags & 0x185L) != 0) {
                if (viewModel != null) {
                    viewModelAgeGroup = viewModel.getAgeGroup();
                } else {
                    viewModelAgeGroup = 0;
                }
                // The label is the option at the model's age group index; for example, age group 2
                // with options [a, b, c] shows c. With null options it is null.
                optionsLabelAgeGroup = options != null ? getFromList(options, viewModelAgeGroup) : null;
            } else {
                optionsLabelAgeGroup = null;
                viewModelAgeGroup = 0;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                ObservableField<String> viewModelQuery;
                if (viewModel != null) {
                    viewModelQuery = viewModel.getQuery();
                } else {
                    viewModelQuery = null;
                }
                // Re-registering slot 1 on every query read moves the watch to whatever
                // ObservableField the current model returns, or clears it when there is none.
                updateRegistration(1, viewModelQuery);
                if (viewModelQuery != null) {
                    viewModelQueryText = viewModelQuery.get();
                } else {
                    viewModelQueryText = null;
                }
            } else {
                viewModelQueryText = null;
            }
        } else {
            optionsLabelAgeGroup = null;
            viewModelQueryText = null;
            viewModelAgeGroup = 0;
            viewModelMaxAge = 0;
            viewModelIsOnline = false;
            viewModelNotOnline = false;
            viewModelMinAge = 0;
        }
        boolean viewModelIsVisible;
        boolean sexRadioSecondChecked;
        // 0x5400 is hit whenever the online branch ran, since that branch adds 0x400 and 0x4000
        // when online and 0x1000 when not. isVisible is therefore read exactly when the radio
        // group is rebound.
        if ((dirtyFlags & 0x5400L) != 0) {
            if (viewModel != null) {
                viewModelIsVisible = viewModel.isVisible();
            } else {
                viewModelIsVisible = false;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                sexRadioSecondChecked = !viewModelIsVisible;
            } else {
                sexRadioSecondChecked = false;
            }
        } else {
            viewModelIsVisible = false;
            sexRadioSecondChecked = false;
        }
        boolean sexRadioThirdChecked;
        if ((dirtyFlags & 0x119L) != 0) {
            // first: isOnline && isVisible, second: isOnline && !isVisible, third: !isOnline && isVisible
            if (!viewModelIsOnline) {
                sexRadioSecondChecked = false;
            }
            if (viewModelNotOnline) {
                sexRadioThirdChecked = viewModelIsVisible;
            } else {
                sexRadioThirdChecked = false;
            }
            // Clearing visibility when offline turns the value into the first radio's state; for
            // example, offline and not visible leaves all three radios unchecked.
            if (!viewModelIsOnline) {
                viewModelIsVisible = false;
            }
            if (sexRadioSecondChecked) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
            if (sexRadioThirdChecked) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            if (viewModelIsVisible) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        } else {
            viewModelIsVisible = false;
            sexRadioThirdChecked = false;
            sexRadioSecondChecked = false;
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.rangeSeekBar.setSelectedMaxValue(viewModelMaxAge);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.rangeSeekBar.setSelectedMinValue(viewModelMinAge);
        }
        if ((dirtyFlags & 0x119L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sexRadioFirst, viewModelIsVisible);
            CompoundButtonBindingAdapter.setChecked(this.sexRadioSecond, sexRadioSecondChecked);
            CompoundButtonBindingAdapter.setChecked(this.sexRadioThird, sexRadioThirdChecked);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            TextViewBindingAdapter.setText(this.searchSummary, optionsLabelAgeGroup);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The maximum is applied before the progress below, because a SeekBar clamps progress
            // to its current maximum and a larger age group would otherwise be cut down.
            this.ageSeekBar.setMax(seekBarMax);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            SeekBarBindingAdapter.setProgress(this.ageSeekBar, viewModelAgeGroup);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full invalidation, not on every pass; the null
            // arguments leave the other seek bar and text callbacks unset.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.ageSeekBar, (SeekBarBindingAdapter.OnStartTrackingTouch) null,
                    (SeekBarBindingAdapter.OnStopTrackingTouch) null, (SeekBarBindingAdapter.OnProgressChanged) null,
                    ageSeekBarprogressAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelQueryText);
        }
    }
}
