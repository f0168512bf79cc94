/*
 * Shows a bottom-sheet search filter that reads and writes a shared SearchCriteriaViewModel and
 * turns the user's input into a search request. The constructor injects the dependencies. show()
 * then builds the sheet, colours its widgets with profile colours captured at construction, and
 * adds Rx subscriptions to the injected CompositeSubscription. The sex buttons set the view
 * model's visible and online flags, which buildSearchRequest later maps to a sex value. The search
 * icon, the search label or the send key copy the age range, build the request and submit it; on
 * success they dismiss the sheet and emit a result event. A separate chain uses the pending flag
 * and pressedSubject to record a radius change once the seek bar is released.
 */
package pl.fenvitix.whitelabel.components.dialogs.sheets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.dialogs.BaseDialogPresenter;
import pl.fenvitix.whitelabel.components.panes.location.LocationPaneComponent;
import pl.fenvitix.whitelabel.components.panes.location.LocationView;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.databinding.SearchBindingBase;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ColorStateListUtils;
import pl.fenvitix.whitelabel.utils.DrawableUtils;

public class SearchFilterDialog extends BaseDialogPresenter<PokeMatchingItem, String, Dialog> {


	/**
	 * Filled by the constructor's inject call; every subscription made in show() is added here.
	 */
	@Inject
	rx.subscriptions.CompositeSubscription subscriptions;
	@Inject
	AnalyticsTracker tracker;
	@Inject
	ApiService searchApi;
	@Inject
	EventBus eventBus;
	@Inject
	ActivityHolder activityHolder;

	/**
	 * Shared criteria object: the sex buttons and the age range write into it, and
	 * buildSearchRequest reads everything back from it.
	 */
	private SearchCriteriaViewModel searchFilter;
	/**
	 * Radius labels bound into the layout; buildSearchRequest picks one by the view model's
	 * getAgeGroup() index, so that index must stay within this list.
	 */
	private List<String> radiusOptions;

	/**
	 * Carries a true each time a radius change starts being watched; its subscriber in show()
	 * starts a new polling stream for each value.
	 */
	private final rx.subjects.BehaviorSubject<Boolean> pressedSubject = rx.subjects.BehaviorSubject.create();
	/**
	 * True while a seek bar press is being watched, so further summary text changes are ignored;
	 * the polling stream sets it back to false on release.
	 */
	private final AtomicBoolean pending = new AtomicBoolean(false);

	/**
	 * Profile colours are read once, when the dialog is constructed, into final fields, so a sheet
	 * that is already built keeps them.
	 */
	private final int accentColor = UserProfile.INSTANCE.getAccentColor();
	private final int darkAccentColor = UserProfile.INSTANCE.getDarkAccentColor();
	private final int highlightColor = UserProfile.INSTANCE.getAccentColor();
	private final int backgroundColor = UserProfile.INSTANCE.getBackgroundColor();
	private final int darkBackgroundColor = UserProfile.INSTANCE.getDarkBackgroundColor();

	public SearchFilterDialog(Context context,
							  SearchCriteriaViewModel searchFilter,
							  List<String> radiusOptions) {
		super(context);
		this.searchFilter = searchFilter;
		this.radiusOptions = radiusOptions;
		((ScopedActivity.ActivityComponent) ServiceLocator.getService(context)).inject(this);
	}

	@Override
	public void show(PokeMatchingItem viewModel, boolean cancelable, mortar.PopupPresenter<PokeMatchingItem, String> callback) {
		// Base handling runs first; a new sheet and binding are built on every call, so repeated
		// calls add more subscriptions to the same CompositeSubscription.
		super.show(viewModel, cancelable, callback);

		final BottomSheetDialog dialog = new BottomSheetDialog(context, pl.fenvitix.czater.R.style.SearchBottomSheetDialogTheme);
		final SearchBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.popup_search, null, false);

		dialog.setContentView(binding.getRoot());
		// Any dismissal, including the one after a successful search, goes to onDismiss and emits
		// a CancelSignal.
		dialog.setOnDismissListener(this::onDismiss);
		dialog.show();

		binding.setOptions(radiusOptions);
		binding.setViewModel(searchFilter);

		// mutate() gives this icon its own drawable state, so the tint applied further down does
		// not change other users of the same resource.
		binding.searchIcon.setImageDrawable(DrawableCompat.wrap(ContextCompat.getDrawable(context,
				R.drawable.selector_icon_search)).mutate());

		binding.sexRadioThird.setButtonDrawable(DrawableUtils.createStateDrawable(context,
				R.drawable.vector_search_ico_venus,
				R.drawable.vector_search_ico_venus_active,
				darkAccentColor, accentColor));
		binding.sexRadioSecond.setButtonDrawable(DrawableUtils.createStateDrawable(context,
				R.drawable.vector_search_ico_mars,
				R.drawable.vector_search_ico_mars_active,
				darkAccentColor, accentColor));
		binding.sexRadioFirst.setButtonDrawable(DrawableUtils.createStateDrawable(context,
				R.drawable.vector_search_ico_mars_and_venus,
				R.drawable.vector_search_ico_mars_and_venus_active,
				darkAccentColor, accentColor));

		binding.rangeSeekBar.setActiveColor(accentColor);
		binding.rangeSeekBar.setDefaultColor(darkAccentColor);
		binding.rangeSeekBar.setTextAboveThumbsColor(highlightColor);

		// SRC_IN replaces the thumb's colour with the accent and keeps its shape; MULTIPLY blends
		// the accent into the progress track's existing colours.
		binding.ageSeekBar.getThumb().setColorFilter(
				new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_IN));
		binding.ageSeekBar.getProgressDrawable().setColorFilter(
				new PorterDuffColorFilter(accentColor, PorterDuff.Mode.MULTIPLY));

		binding.searchInput.setHighlightColor(accentColor);
		binding.searchInput.setTextColor(accentColor);
		binding.searchInput.setHighlightColor(backgroundColor);
		binding.searchInput.setHintTextColor(accentColor);
		binding.searchInput.getBackground().setColorFilter(
				accentColor, PorterDuff.Mode.SRC_IN);
		binding.searchInputLayout.setDefaultHintTextColor(
				ColorStateListUtils.create(accentColor, accentColor, backgroundColor));

		binding.searchSummary.setTextColor(accentColor);
		binding.rangeValueSuffix.setTextColor(accentColor);
		binding.searchSummary.getBackground().setColorFilter(
				accentColor, PorterDuff.Mode.SRC_IN);
		DrawableCompat.setTint(binding.searchIcon.getDrawable(), accentColor);
		binding.searchSummary.setTextColor(accentColor);

		binding.locationLabel.setTextColor(highlightColor);
		binding.ageLabel.setTextColor(highlightColor);
		binding.sexLabel.setTextColor(highlightColor);
		binding.distanceLabel.setTextColor(highlightColor);
		binding.searchLabel.setTextColor(highlightColor);

		binding.searchByNickLayout.getBackground().setColorFilter(
				darkBackgroundColor, PorterDuff.Mode.SRC_IN);
		binding.searchSexAgeLayout.getBackground().setColorFilter(
				darkBackgroundColor, PorterDuff.Mode.SRC_IN);
		binding.searchLocationLayout.getBackground().setColorFilter(
				darkBackgroundColor, PorterDuff.Mode.SRC_IN);
		binding.searchIconLayout.getBackground().setColorFilter(
				darkBackgroundColor, PorterDuff.Mode.SRC_IN);

		// The pane gets the photo flag, the location and the distances copied from the view model
		// at this moment, together with the string search:filter.
		final LocationView pane = (LocationView) PaneInflater.inflatePane(
				new LocationPaneComponent(searchFilter.isWithPhoto(), searchFilter.getLocation(),
						searchFilter.getMaxDistance(), searchFilter.getMinDistance(), "search:filter"), binding.locationContainer);

		pane.getPresenter().setColors(backgroundColor, accentColor, accentColor);

		// Records an event for every click on the second sex button, without the throttle used by
		// the stream below, which also watches this button.
		subscriptions.add(com.jakewharton.rxbinding.view.RxView
				.clicks(binding.sexRadioSecond)
				.doOnNext(this::onSearchClicked)
				.subscribe());

		// The second button maps to true and the third to false. throttleFirst keeps the first
		// click within 100 ms and drops the rest, so a double tap applies the choice once.
		subscriptions.add(rx.Observable.merge(
					com.jakewharton.rxbinding.view.RxView.clicks(binding.sexRadioSecond).map(SearchFilterDialog::emitTrue),
					com.jakewharton.rxbinding.view.RxView.clicks(binding.sexRadioThird).map(SearchFilterDialog::emitFalse))
					.throttleFirst(100L, TimeUnit.MILLISECONDS)
					.doOnNext(this::trackSexChoice)
					.subscribe(this::applySexFilter));


		// The first button stands for all sexes and sets both flags to true.
		subscriptions.add(com.jakewharton.rxbinding.view.RxView
				.clicks(binding.sexRadioFirst)
				.throttleFirst(100L, TimeUnit.MILLISECONDS)
				.doOnNext(this::trackSearchAll)
				.subscribe(this::selectAllSexes));

		// A TextView holds one editor-action listener, so the search and the keyboard handling
		// below share one subscription to it.
		final rx.Observable<TextViewEditorActionEvent> editorActions = com.jakewharton.rxbinding.widget.RxTextView
				.editorActionEvents(binding.searchInput).share();

		// Three triggers start a search: the icon, the label, or an editor action equal to
		// IME_ACTION_SEND, mapped to a null Void so that all three carry the same type. After the
		// 100 ms throttle, the age range is copied into the view model before the request is
		// built, so the request sees the current seek bar values. flatMap runs the API call, and
		// an error yields no item, so dismissAndNavigate runs only after a success and the chain
		// stays subscribed for the next tap.
		subscriptions.add(rx.Observable.merge(
					com.jakewharton.rxbinding.view.RxView
							.clicks(binding.searchIcon)
							.doOnNext(this::trackSearchIconTap),
					com.jakewharton.rxbinding.view.RxView
							.clicks(binding.searchLabel)
							.doOnNext(this::trackSearchButtonTap),
					editorActions.map(TextViewEditorActionEvent::actionId)
							.filter(SearchFilterDialog::isEnterKey)
							.doOnNext(this::trackEnterSearch)
							.map(SearchFilterDialog::ignoreValue))
				.throttleFirst(100L, TimeUnit.MILLISECONDS)
				.doOnNext(id -> applyAgeRange(binding, id))
				.map(id -> buildSearchRequest(id))
				.flatMap(this::sendSearch)
				.subscribe(request -> dismissAndNavigate(dialog, request)));

		// textChangeEvents emits the current text on subscribe, and skip drops every event of the
		// first second, so that event and any text set during setup are not counted.
		// consumeFirstTap then lets a change through only when pending was false, and sets pending
		// to true in the same atomic step.
		subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView
				.textChangeEvents(binding.searchSummary).skip(1L, TimeUnit.SECONDS)
				.filter(this::consumeFirstTap)
				.subscribe(this::emitPressed));

		// Each true in pressedSubject starts its own polling stream from pressedAfterDelay;
		// flatMap keeps earlier streams running until they complete.
		subscriptions.add(pressedSubject.flatMap(pressed ->
				pressedAfterDelay(binding, pressed)).subscribe());

		// Shares the editorActions stream with the search chain, so both see every editor action.
		subscriptions.add(editorActions
				.subscribe(key ->
				hideKeyboardOnDone(binding, key)));

		// Applies the bindings set above now rather than on the next frame, so the layout shows
		// the options and the view model at once.
		binding.executePendingBindings();
	}

	/**
	 * Called for every dismissal, whether by the user or by dismissAndNavigate.
	 */
	private void onDismiss(DialogInterface dialogInterface) {
		eventBus.emit(new CancelSignal());
	}

	private void onSearchClicked(Void ingored) {
		tracker.trackEvent("Klik szukaj m\u0119\u017cczy\u017ani", "button:click", UserProfile.INSTANCE.getUserId());
	}

	private static Boolean emitTrue(Void useless) {
		return true;
	}

	private static Boolean emitFalse(Void ingored) {
		return false;
	}

	private void trackSexChoice(Boolean visible) {
		tracker.trackEvent(visible ? "Klik szukaj m\u0119\u017cczy\u017ani" : "Klik szukaj kobiety",
				"button:click", UserProfile.INSTANCE.getUserId());
	}

	/**
	 * true (second button) gives visible=true and online=false; false (third button) gives
	 * visible=false and online=true; buildSearchRequest decodes these pairs into MALE and FEMALE.
	 */
	private void applySexFilter(Boolean visible) {
		searchFilter.setVisible(visible);
		searchFilter.setOnline(!visible);
	}

	private void trackSearchAll(Void ignored) {
		tracker.trackEvent("Klik szukaj wszyscy", "button:click", UserProfile.INSTANCE.getUserId());
	}

	private void selectAllSexes(Void ignored) {
		searchFilter.setVisible(true);
		searchFilter.setOnline(true);
	}

	private void trackSearchIconTap(Void ignored) {
		tracker.trackEvent("Klik SZUKAJ/LUPA", "button:click", UserProfile.INSTANCE.getUserId());
	}

	private void trackSearchButtonTap(Void ignored) {
		tracker.trackEvent("Klik SZUKAJ/LUPA", "button:click", UserProfile.INSTANCE.getUserId());
	}

	private static Boolean isEnterKey(Integer actionId) {
		// Only the send action triggers a search; IME_ACTION_NEXT is handled by hideKeyboardOnDone
		// instead.
		return actionId == EditorInfo.IME_ACTION_SEND;
	}

	private void trackEnterSearch(Integer actionId) {
		tracker.trackEvent("Klik SZUKAJ/ENTER", "button:click", UserProfile.INSTANCE.getUserId());
	}

	/**
	 * intValue() drops any fraction of the seek bar's Number values, so 24.9 would become 24. The
	 * background swap happens before the request is sent, so it stays even if the request fails.
	 */
	private void applyAgeRange(SearchBindingBase binding, Void ingored) {
		searchFilter.setMinAge(binding.rangeSeekBar.getSelectedMinValue().intValue());
		searchFilter.setMaxAge(binding.rangeSeekBar.getSelectedMaxValue().intValue());
		binding.searchIconLayout.setBackgroundResource(R.drawable.selector_icon_search_expanded);
	}

	private RequestSearch buildSearchRequest(Void ingored) {
		RequestSearch requestSearch = new RequestSearch();

		// The query is trimmed, so surrounding spaces never reach the pattern.
		requestSearch.setPattern(searchFilter.getQuery().get().trim());
		// online false gives MALE; online true with visible false gives FEMALE; both true, as set
		// by the first button, gives null.
		requestSearch.setSex(!searchFilter.isOnline() ? "MALE"
				: !searchFilter.isVisible() ? "FEMALE" : null);
		requestSearch.setMinAge(searchFilter.getMinAge());
		requestSearch.setMaxAge(searchFilter.getMaxAge());
		// getAgeGroup() is an index into radiusOptions: with options [a, b, c], index 1 sends b,
		// and any index outside 0..2 throws IndexOutOfBoundsException.
		requestSearch.setRadius(radiusOptions.get(searchFilter.getAgeGroup()));
		requestSearch.setCity(searchFilter.getLocation());
		requestSearch.setCityLatitude(searchFilter.getMaxDistance());
		requestSearch.setCityLongitude(searchFilter.getMinDistance());

		requestSearch.setShowExtendedForm(searchFilter.isBusy());
		requestSearch.setOnlyNewUsers(searchFilter.getNewCriteria().isEnabled());
		requestSearch.setOnlyWithPicture(searchFilter.getPhotoCriteria().isEnabled());

		requestSearch.setUseFilterExpectedRelation(searchFilter.getRelationsCriteria().isEnabled());
		requestSearch.setUseFilterEyesColor(searchFilter.getEyesCriteria().isEnabled());
		requestSearch.setUseFilterHairColor(searchFilter.getHairCriteria().isEnabled());
		requestSearch.setUseFilterRelationship(searchFilter.getStatusCriteria().isEnabled());
		requestSearch.setUseFilterZodiac(searchFilter.getZodiacCriteria().isEnabled());

		// Each criterion sends only its first selected value, alongside the enabled flag set
		// above.
		requestSearch.setEyeColor(searchFilter.getEyesCriteria().getFirstSelected());
		requestSearch.setHairColor(searchFilter.getHairCriteria().getFirstSelected());
		requestSearch.setZodiacSign(searchFilter.getZodiacCriteria().getFirstSelected());
		requestSearch.setRelationshipStatus(searchFilter.getStatusCriteria().getFirstSelected());
		requestSearch.setExpectedRelation(searchFilter.getRelationsCriteria().getFirstSelected());

		return requestSearch;
	}

	private rx.Observable<RequestSearch> sendSearch(RequestSearch search) {
		// A failed save leaves the sheet open instead of ending the search stream with an error.
		return searchApi.prepareSearch(search).onErrorResumeNext(rx.Observable.empty());
	}

	/**
	 * Dismissing fires the dismiss listener, so a CancelSignal is emitted in addition to this
	 * ActivityResultEvent.
	 */
	private void dismissAndNavigate(BottomSheetDialog dialog, RequestSearch ingored) {
		dialog.dismiss();
		eventBus.emit(new ActivityResultEvent(28, -1, null));
	}

	private Boolean consumeFirstTap(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent ignored) {
		// getAndSet returns the old value: false lets this change through and leaves pending true,
		// so later changes are dropped until the polling stream writes false.
		return !pending.getAndSet(true);
	}

	private void emitPressed(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent ignored) {
		pressedSubject.onNext(true);
	}

	// After a short delay, remembers whether the seek bar is still held and tracks the change once it is released.
	private rx.Observable pressedAfterDelay(SearchBindingBase binding, Boolean ingored) {
		// interval ticks every 500 ms, the first tick at 500 ms, and each tick writes the press
		// state into pending. takeWhile ends the stream at the first false, so pending is left
		// false and the event is recorded exactly once; a bar that is not held at the first tick
		// is tracked right away.
		return rx.Observable.interval(500L, TimeUnit.MILLISECONDS)
			.map(id -> isSeekbarPressed(binding, id))
			.doOnNext(pending::set)
			.doOnNext(this::trackRadiusChanged)
			.takeWhile(SearchFilterDialog::passThrough);
	}

	/**
	 * The Long tick index is ignored; only the seek bar's current press state matters.
	 */
	private static Boolean isSeekbarPressed(SearchBindingBase binding, Long id) {
		return binding.ageSeekBar.isPressed();
	}

	private void trackRadiusChanged(Boolean values) {
		if (!values) {
			tracker.trackEvent("Modyfikacja promienia km", "search:filter",
					UserProfile.INSTANCE.getUserId());
		}
	}

	private void hideKeyboardOnDone(SearchBindingBase binding, TextViewEditorActionEvent key) {
		// Only the next action hides the keyboard; the send action is left to the search chain.
		if (key.actionId() == EditorInfo.IME_ACTION_NEXT) {
			// Takes the input service from the activity held by activityHolder, hides the keyboard
			// for the sheet's window, then clears focus from the input.
			InputMethodManager imm = (InputMethodManager)
					activityHolder.getActivityRef().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
			binding.searchInput.clearFocus();
		}
	}

	/**
	 * Identity predicate for takeWhile, so polling goes on while the bar is held.
	 */
	private static Boolean passThrough(Boolean isPressed) {
		return isPressed;
	}

	/**
	 * Drops the action id so that editor actions match the Void clicks they are merged with.
	 */
	private static Void ignoreValue(Integer actionId) {
		return null;
	}

}
