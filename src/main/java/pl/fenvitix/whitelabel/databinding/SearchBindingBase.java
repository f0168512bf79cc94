/*
 * Declares the views of a search-criteria layout plus its two bindable inputs, a list of option
 * labels and a SearchCriteriaViewModel. Views are public final fields set once from constructor
 * arguments. The inputs live in protected fields that a subclass's setters write and its rebind
 * pass reads. In SearchBindingImpl these inputs drive the range seek bar, the age seek bar, the
 * three radio buttons, the summary text and the search input. The remaining labels and layouts are
 * only exposed for code to reach.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.views.ExtendedRangeSeekBar;

public abstract class SearchBindingBase extends ViewDataBinding {
    public final TextView ageLabel;
    public final ExtendedRangeSeekBar rangeSeekBar;
    public final RadioButton sexRadioFirst;
    public final TextView distanceLabel;
    public final FrameLayout locationContainer;
    public final TextView locationLabel;
    public final RadioButton sexRadioSecond;
    public final TextView searchSummary;
    public final TextView rangeValueSuffix;
    public final LinearLayout searchByNickLayout;
    public final AppCompatSeekBar ageSeekBar;
    public final ImageView searchIcon;
    public final LinearLayout searchIconLayout;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchInputLayout;
    public final TextView searchLabel;
    public final LinearLayout searchLocationLayout;
    public final LinearLayout searchRootLayout;
    public final GridLayout searchSexAgeLayout;
    public final LinearLayout sexGroup;
    public final TextView sexLabel;
    public final RadioButton sexRadioThird;
    /**
     * Labels that the age seek bar indexes into: the subclass shows options[ageGroup] in
     * searchSummary and sets the seek bar maximum to the last index. Null is accepted and leaves
     * the summary text null.
     */
    protected List<String> options;
    /**
     * Source of both one-way values and two-way writes. It may be null, in which case the subclass
     * binds zeros, false and null text and drops changes coming back from the views.
     */
    protected SearchCriteriaViewModel viewModel;

    protected SearchBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView ageLabel, ExtendedRangeSeekBar rangeSeekBar, RadioButton sexRadioFirst
        , TextView distanceLabel, FrameLayout locationContainer, TextView locationLabel
        , RadioButton sexRadioSecond, TextView searchSummary, TextView rangeValueSuffix
        , LinearLayout searchByNickLayout, AppCompatSeekBar ageSeekBar, ImageView searchIcon
        , LinearLayout searchIconLayout, TextInputEditText searchInput, TextInputLayout searchInputLayout
        , TextView searchLabel, LinearLayout searchLocationLayout, LinearLayout searchRootLayout
        , GridLayout searchSexAgeLayout, LinearLayout sexGroup, TextView sexLabel
        , RadioButton sexRadioThird) {
        super(bindingComponent, root, localFieldCount);
        this.ageLabel = ageLabel;
        this.rangeSeekBar = rangeSeekBar;
        this.sexRadioFirst = sexRadioFirst;
        this.distanceLabel = distanceLabel;
        this.locationContainer = locationContainer;
        this.locationLabel = locationLabel;
        this.sexRadioSecond = sexRadioSecond;
        this.searchSummary = searchSummary;
        this.rangeValueSuffix = rangeValueSuffix;
        this.searchByNickLayout = searchByNickLayout;
        this.ageSeekBar = ageSeekBar;
        this.searchIcon = searchIcon;
        this.searchIconLayout = searchIconLayout;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.searchLabel = searchLabel;
        this.searchLocationLayout = searchLocationLayout;
        this.searchRootLayout = searchRootLayout;
        this.searchSexAgeLayout = searchSexAgeLayout;
        this.sexGroup = sexGroup;
        this.sexLabel = sexLabel;
        this.sexRadioThird = sexRadioThird;
    }

    /**
     * The implementation stores the list and schedules a rebind; a later call replaces the list
     * rather than adding to it.
     */
    public abstract void setOptions(List<String> options);

    /**
     * The implementation also registers for the model's property changes, so swapping models stops
     * updates from the old one.
     */
    public abstract void setViewModel(SearchCriteriaViewModel viewModel);
}
