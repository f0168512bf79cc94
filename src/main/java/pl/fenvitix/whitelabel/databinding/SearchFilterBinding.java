package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSeekBar;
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

import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.views.ExtendedRangeSeekBar;

/**
 * Base for the search filter layout binding. It exposes every row, label and toggle as a public
 * final view field set once in the constructor.
 */
public abstract class SearchFilterBinding extends ViewDataBinding {

  /**
   * filterModel and items are only declared here. The abstract setters below are where a subclass
   * receives new values.
   */
  protected SearchCriteriaViewModel filterModel;

  protected List<String> items;

  public final TextView title;

  public final ExtendedRangeSeekBar priceRangeSeekBar;

  public final ImageView closeIcon;

  public final View separator;

  public final RadioButton sortByDateButton;

  public final TextView sortByDateLabel;

  public final LinearLayout sortByDateRow;

  public final LinearLayout sortByPriceRow;

  public final CheckedTextView onlineOption;

  public final TextView onlineLabel;

  public final FrameLayout ageContainer;

  public final TextView ageLabel;

  public final LinearLayout ageRow;

  public final RadioButton sortByPopularityButton;

  public final TextView sortByPopularityLabel;

  public final TextView genderLabel;

  public final LinearLayout genderRow;

  public final ToggleButton maleToggle;

  public final CheckedTextView maleOption;

  public final ToggleButton femaleToggle;

  public final CheckedTextView femaleOption;

  public final ToggleButton anyGenderToggle;

  public final CheckedTextView anyGenderOption;

  public final ToggleButton verifiedToggle;

  public final CheckedTextView verifiedOption;

  public final ToggleButton photoToggle;

  public final CheckedTextView photoOption;

  public final ToggleButton videoToggle;

  public final CheckedTextView videoOption;

  public final ToggleButton vipToggle;

  public final CheckedTextView vipOption;

  public final AppCompatSeekBar distanceSeekBar;

  public final ImageView resetIcon;

  public final LinearLayout cityRow;

  public final EditText cityInput;

  public final TextView cityLabel;

  public final LinearLayout distanceRow;

  public final TextView distanceLabel;

  public final View bottomDivider;

  public final LinearLayout footerRow;

  public final RadioButton sortByRatingButton;

  /**
   * All views are positional. Many neighbours share a type (TextView, LinearLayout, ToggleButton,
   * CheckedTextView), so a swapped argument compiles and silently binds the wrong view.
   */
  protected SearchFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView title, ExtendedRangeSeekBar priceRangeSeekBar, ImageView closeIcon, View separator,
      RadioButton sortByDateButton, TextView sortByDateLabel, LinearLayout sortByDateRow,
      LinearLayout sortByPriceRow, CheckedTextView onlineOption, TextView onlineLabel,
      FrameLayout ageContainer, TextView ageLabel, LinearLayout ageRow,
      RadioButton sortByPopularityButton, TextView sortByPopularityLabel, TextView genderLabel,
      LinearLayout genderRow, ToggleButton maleToggle, CheckedTextView maleOption,
      ToggleButton femaleToggle, CheckedTextView femaleOption, ToggleButton anyGenderToggle,
      CheckedTextView anyGenderOption, ToggleButton verifiedToggle, CheckedTextView verifiedOption,
      ToggleButton photoToggle, CheckedTextView photoOption, ToggleButton videoToggle,
      CheckedTextView videoOption, ToggleButton vipToggle, CheckedTextView vipOption,
      AppCompatSeekBar distanceSeekBar, ImageView resetIcon, LinearLayout cityRow, EditText cityInput,
      TextView cityLabel, LinearLayout distanceRow, TextView distanceLabel, View bottomDivider,
      LinearLayout footerRow, RadioButton sortByRatingButton) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.priceRangeSeekBar = priceRangeSeekBar;
    this.closeIcon = closeIcon;
    this.separator = separator;
    this.sortByDateButton = sortByDateButton;
    this.sortByDateLabel = sortByDateLabel;
    this.sortByDateRow = sortByDateRow;
    this.sortByPriceRow = sortByPriceRow;
    this.onlineOption = onlineOption;
    this.onlineLabel = onlineLabel;
    this.ageContainer = ageContainer;
    this.ageLabel = ageLabel;
    this.ageRow = ageRow;
    this.sortByPopularityButton = sortByPopularityButton;
    this.sortByPopularityLabel = sortByPopularityLabel;
    this.genderLabel = genderLabel;
    this.genderRow = genderRow;
    this.maleToggle = maleToggle;
    this.maleOption = maleOption;
    this.femaleToggle = femaleToggle;
    this.femaleOption = femaleOption;
    this.anyGenderToggle = anyGenderToggle;
    this.anyGenderOption = anyGenderOption;
    this.verifiedToggle = verifiedToggle;
    this.verifiedOption = verifiedOption;
    this.photoToggle = photoToggle;
    this.photoOption = photoOption;
    this.videoToggle = videoToggle;
    this.videoOption = videoOption;
    this.vipToggle = vipToggle;
    this.vipOption = vipOption;
    this.distanceSeekBar = distanceSeekBar;
    this.resetIcon = resetIcon;
    this.cityRow = cityRow;
    this.cityInput = cityInput;
    this.cityLabel = cityLabel;
    this.distanceRow = distanceRow;
    this.distanceLabel = distanceLabel;
    this.bottomDivider = bottomDivider;
    this.footerRow = footerRow;
    this.sortByRatingButton = sortByRatingButton;
  }

  /**
   * No null contract is declared here. Each subclass decides how a null list or model is handled.
   */
  public abstract void setItems(List<String> items);

  public abstract void setFilterModel(SearchCriteriaViewModel filterModel);
}
