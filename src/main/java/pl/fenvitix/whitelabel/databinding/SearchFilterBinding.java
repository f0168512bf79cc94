/*
 * Abstract binding for the search filter panel that keeps two bindable inputs, a
 * SearchCriteriaViewModel and a list of strings, plus public final references to the panel's
 * views. After storing each view under its first name, the constructor stores many of the same
 * objects again under a second set of names, so two fields can point at one widget. Writes go
 * through the abstract setItems and setFilterModel, which a subclass implements; setRadiusValues
 * and setCriteria are thin aliases for them.
 */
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

public abstract class SearchFilterBinding extends ViewDataBinding {

  /**
   * This class never assigns it; assignment is left to setFilterModel in a subclass.
   */
  protected SearchCriteriaViewModel filterModel;

  /**
   * Never assigned in this class; setRadiusValues reaches it only through the abstract setItems.
   */
  protected List<String> items;

  /**
   * Also exposed as locationLabel.
   */
  public final TextView title;

  /**
   * The same range seek bar is also exposed as ageRange, so changes made through either name act
   * on one widget.
   */
  public final ExtendedRangeSeekBar priceRangeSeekBar;

  /**
   * Also exposed as closeButton.
   */
  public final ImageView closeIcon;

  /**
   * A plain View, also exposed as dimOverlay.
   */
  public final View separator;

  /**
   * Also exposed as everyoneButton; sortByPopularityButton and sortByRatingButton are likewise
   * maleButton and femaleButton.
   */
  public final RadioButton sortByDateButton;

  public final TextView sortByDateLabel;

  /**
   * Also exposed as extendedFilters, and sortByPriceRow below is also moreButton.
   */
  public final LinearLayout sortByDateRow;

  public final LinearLayout sortByPriceRow;

  public final CheckedTextView onlineOption;

  public final TextView onlineLabel;

  public final FrameLayout ageContainer;

  public final TextView ageLabel;

  /**
   * Also exposed as formContent, and ageContainer above is also locationContainer.
   */
  public final LinearLayout ageRow;

  public final RadioButton sortByPopularityButton;

  public final TextView sortByPopularityLabel;

  public final TextView genderLabel;

  /**
   * Also exposed as panel.
   */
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

  /**
   * Also exposed as radiusSeekBar.
   */
  public final AppCompatSeekBar distanceSeekBar;

  public final ImageView resetIcon;

  public final LinearLayout cityRow;

  /**
   * Also exposed as searchInput, while cityLabel is also titleLabel and cityRow is also
   * searchButton.
   */
  public final EditText cityInput;

  public final TextView cityLabel;

  public final LinearLayout distanceRow;

  public final TextView distanceLabel;

  /**
   * bottomDivider, like ageLabel, distanceRow and photoToggle, gets no second name.
   */
  public final View bottomDivider;

  /**
   * Also exposed as toolbarLayout.
   */
  public final LinearLayout footerRow;

  public final RadioButton sortByRatingButton;

  /**
   * The names the search presenter uses for the views above; each is the same view as the field
   * it is assigned from in the constructor.
   */
  public final LinearLayout panel;

  public final View dimOverlay;

  public final LinearLayout toolbarLayout;

  public final LinearLayout formContent;

  public final LinearLayout extendedFilters;

  public final ImageView searchIcon;

  public final LinearLayout searchButton;

  public final FrameLayout locationContainer;

  public final RadioButton femaleButton;

  public final RadioButton maleButton;

  public final RadioButton everyoneButton;

  public final ExtendedRangeSeekBar ageRange;

  public final AppCompatSeekBar radiusSeekBar;

  public final EditText searchInput;

  public final TextView radiusValue;

  public final TextView radiusUnit;

  public final TextView radiusLabel;

  public final ImageView closeButton;

  public final TextView titleLabel;

  public final TextView filtersLabel;

  public final TextView sexLabel;

  public final TextView locationLabel;

  public final LinearLayout moreButton;

  public final CheckedTextView moreToggle;

  public final ToggleButton newUsersToggle;

  public final CheckedTextView newUsersLabel;

  public final CheckedTextView photoLabel;

  public final ToggleButton hairToggle;

  public final CheckedTextView hairLabel;

  public final ToggleButton eyesToggle;

  public final CheckedTextView eyesLabel;

  public final ToggleButton zodiacToggle;

  public final CheckedTextView zodiacLabel;

  public final ToggleButton relationsToggle;

  public final CheckedTextView relationsLabel;

  public final ToggleButton statusToggle;

  public final CheckedTextView statusLabel;

  /**
   * The subclass supplies every view in this positional order. Many neighbouring parameters share
   * a type, such as ToggleButton, CheckedTextView and RadioButton, so a swapped argument compiles
   * and binds the wrong widget, and through the block below binds its second name wrongly too.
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
    // Each second name receives the exact object stored above, never a new view. For example,
    // after this block radiusSeekBar == distanceSeekBar and hairToggle == femaleToggle, so an
    // update made through one name is visible through the other.
    this.panel = genderRow;
    this.dimOverlay = separator;
    this.toolbarLayout = footerRow;
    this.formContent = ageRow;
    this.extendedFilters = sortByDateRow;
    this.searchIcon = resetIcon;
    this.searchButton = cityRow;
    this.locationContainer = ageContainer;
    this.femaleButton = sortByRatingButton;
    this.maleButton = sortByPopularityButton;
    this.everyoneButton = sortByDateButton;
    this.ageRange = priceRangeSeekBar;
    this.radiusSeekBar = distanceSeekBar;
    this.searchInput = cityInput;
    this.radiusValue = sortByPopularityLabel;
    this.radiusUnit = genderLabel;
    this.radiusLabel = sortByDateLabel;
    this.closeButton = closeIcon;
    this.titleLabel = cityLabel;
    this.filtersLabel = onlineLabel;
    this.sexLabel = distanceLabel;
    this.locationLabel = title;
    this.moreButton = sortByPriceRow;
    this.moreToggle = onlineOption;
    // The toggle and option pairs carry over under new names: the anyGender pair becomes newUsers,
    // female becomes hair, male becomes eyes, vip becomes zodiac and video becomes status.
    this.newUsersToggle = anyGenderToggle;
    this.newUsersLabel = anyGenderOption;
    this.photoLabel = verifiedOption;
    this.hairToggle = femaleToggle;
    this.hairLabel = femaleOption;
    this.eyesToggle = maleToggle;
    this.eyesLabel = maleOption;
    this.zodiacToggle = vipToggle;
    this.zodiacLabel = vipOption;
    this.relationsToggle = verifiedToggle;
    this.relationsLabel = photoOption;
    this.statusToggle = videoToggle;
    this.statusLabel = videoOption;
  }

  /**
   * Implemented by a subclass; this class calls it only from setRadiusValues.
   */
  public abstract void setItems(List<String> items);

  /**
   * Implemented by a subclass; this class calls it only from setCriteria.
   */
  public abstract void setFilterModel(SearchCriteriaViewModel filterModel);

  /**
   * Passes the list through unchanged, so how null or an empty list is handled depends on the
   * subclass's setItems.
   */
  public void setRadiusValues(List<String> radiusValues) {
    setItems(radiusValues);
  }

  /**
   * Same delegation for the view model: setCriteria(x) behaves exactly like setFilterModel(x).
   */
  public void setCriteria(SearchCriteriaViewModel criteria) {
    setFilterModel(criteria);
  }
}
