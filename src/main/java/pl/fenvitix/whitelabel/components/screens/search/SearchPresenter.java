/*
 * Drives a slide-in search panel: it themes the form from the user profile colors, keeps
 * SearchCriteriaViewModel in step with clicks, toggles, dialogs and location events, and turns a
 * search click or editor action into a RequestSearch sent through ApiService. onBind registers the
 * back handler and the location listener, bindView wires the view streams as load subscriptions,
 * and unbind removes the handler. The close button, a click on the root view, a back press and a
 * successful search each push a boolean into resultSubject. Its one chain plays the slide-out
 * animation and then finishes the activity, marking it cancelled for false. Radius edits are
 * watched by a polling loop guarded by an AtomicBoolean, so only one poll runs at a time.
 */
package pl.fenvitix.whitelabel.components.screens.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.animation.AnimatorObservable;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.location.LocationPaneComponent;
import pl.fenvitix.whitelabel.components.panes.location.LocationView;
import pl.fenvitix.whitelabel.components.panes.location.event.LocationStatusEvent;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchOption;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ColorStates;
import pl.fenvitix.whitelabel.utils.DrawableFactory;
import pl.fenvitix.whitelabel.views.ExtendedRangeSeekBar;

/**
 * Registered on BackHandlerStack between onBind and unbind; its back handling feeds the same close
 * path as the close button.
 */
public class SearchPresenter extends LifecycleComponent<SearchView> implements BackHandlerStack.BackHandler {

    /**
     * Carries the outcome of closing: false for the close button, a root-view click or back, and
     * true after a search request succeeded. Back-pressure buffering and concatMap downstream
     * queue repeated emissions, so each one plays its own slide-out in order.
     */
    private final rx.subjects.PublishSubject<Boolean> resultSubject = rx.subjects.PublishSubject.create();
    /**
     * Profile colors are read once, at construction, into final fields, so later profile changes
     * do not retheme a panel that is already showing.
     */
    private final int accentColor;
    private final int backgroundColor;
    private final int accentTextColor;
    /**
     * Starts a radius polling loop each time it receives true. Being a BehaviorSubject, it replays
     * the last true to a new subscriber, so once a radius edit has happened, a view bound again
     * starts one poll straight away.
     */
    private final rx.subjects.BehaviorSubject<Boolean> radiusTouchSubject = rx.subjects.BehaviorSubject.create();
    /**
     * True while a radius poll is running; it is claimed by the text-change filter and written
     * with the pressed state on every poll tick.
     */
    private final AtomicBoolean radiusClickGuard = new AtomicBoolean(false);
    private final int darkAccentColor;
    private final int darkBackgroundColor;

    /**
     * Package-private and never assigned here. They must be set before onBind, which uses
     * registrar and eventBus, and before bindView uses the rest.
     */
    ActivityHolder activityProvider;
    BackHandlerStack registrar;
    ApiService searchRepository;
    SearchCriteriaViewModel filterState;
    EventBus eventBus;
    List<String> radiusValues;
    AnalyticsTracker analytics;
    LinkedHashMap<String, String> choices;

    SearchPresenter() {
        this.darkBackgroundColor = UserProfile.INSTANCE.getDarkBackgroundColor();
        this.accentColor = UserProfile.INSTANCE.getAccentColor();
        this.darkAccentColor = UserProfile.INSTANCE.getDarkAccentColor();
        this.backgroundColor = UserProfile.INSTANCE.getBackgroundColor();
        // Reads the same getter as accentColor, so text color and accent color hold equal values.
        this.accentTextColor = UserProfile.INSTANCE.getAccentColor();
    }

    @Override
    protected void onBind(mortar.MortarScope injectionScope) {
        super.onBind(injectionScope);
        registrar.addHandler(this);
        // Consecutive equal location events are dropped. This subscription is added with
        // addScopeSubscription rather than as one of the per-view load subscriptions used in
        // bindView.
        addScopeSubscription(eventBus.ofType(LocationStatusEvent.class).distinctUntilChanged().subscribe(this::updateLocation));
    }

    /**
     * Copies a location event into filterState. Latitude is stored through setMaxDistance and
     * longitude through setMinDistance. The request builder reads them back the same way into
     * cityLatitude and cityLongitude, so these pairs must stay matched.
     */
    private void updateLocation(LocationStatusEvent event) {
        filterState.setWithPhoto(event.isCurrentLocation());
        // Only state 2 carries coordinates and a name. Any other state clears the city and both
        // coordinates, so the request then sends nulls for all three.
        if (event.getState() == 2) {
            LatLng latLng = event.getLatLng();
            filterState.setMaxDistance(latLng.latitude);
            filterState.setMinDistance(latLng.longitude);
            filterState.setLocation(event.getLocationName());
        } else {
            filterState.setLocation(null);
            filterState.setMaxDistance(null);
            filterState.setMinDistance(null);
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);

        SearchView view = getView();
        Context context = view.getContext();

        // Runs the slide-in once the panel has been laid out, because its width is needed to park
        // it just off the right edge. distinct drops repeated equal layout notifications, so the
        // entrance plays once rather than on every layout pass.
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.globalLayouts(view.binding.panel).distinct().concatMap(v -> {
                    // A zero dark background color is not applied here; the toolbar code below
                    // falls back to a resource color in the same case.
                    if (darkBackgroundColor != 0) {
                        view.binding.panel.setBackgroundColor(darkBackgroundColor);
                    }
                    // Setting translation equal to the width puts the panel fully off screen to
                    // the right. The set then animates it to 0 while the dim overlay fades to full
                    // alpha, both over 200 ms with an accelerating curve.
                    view.binding.panel.setTranslationX(view.binding.panel.getWidth());
                    final AnimatorSet setSlideLeft = new AnimatorSet();
                    setSlideLeft.setDuration(200).setInterpolator(new AccelerateInterpolator());
                    ObjectAnimator slideLeft = ObjectAnimator.ofFloat(view.binding.panel, View.TRANSLATION_X, 0f);
                    ObjectAnimator backgroundDim = ObjectAnimator.ofFloat(view.binding.dimOverlay, View.ALPHA, 1f);
                    setSlideLeft.play(slideLeft);
                    setSlideLeft.play(backgroundDim);
                    return AnimatorObservable.startObservable(setSlideLeft).concatMap(aVoid -> AnimatorObservable.fromAnimator(setSlideLeft).distinct());
                }).subscribe(animation -> {
                    // After the entrance finishes, the form is revealed and the panel's background
                    // passes to the form and the filter area. A zero dark color falls back to the
                    // toolbar resource color.
                    view.binding.toolbarLayout.setBackgroundColor(darkBackgroundColor == 0 ? android.support.v4.content.ContextCompat.getColor(context, R.color.toolbar) : darkBackgroundColor);
                    view.binding.formContent.setVisibility(View.VISIBLE);
                    view.binding.panel.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent));
                    view.binding.formContent.setBackgroundColor(darkBackgroundColor);
                    view.binding.extendedFilters.setBackgroundColor(darkBackgroundColor);

                })
        );

        // mutate gives the search icon its own drawable state, so the accent tint applied further
        // down does not change other drawables loaded from the same resource.
        view.binding.searchIcon.setImageDrawable(android.support.v4.graphics.drawable.DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.selector_icon_search)).mutate());

        // These bindings take effect through executePendingBindings at the end of bindView, which
        // pushes the values into the views synchronously.
        view.binding.setRadiusValues(radiusValues);
        view.binding.setCriteria(filterState);

        // The location pane is seeded from the current criteria, so reopening the panel shows the
        // previously chosen place and coordinates.
        LocationView filterLocation = (LocationView) PaneInflater.inflatePane(new LocationPaneComponent(
                filterState.isWithPhoto(),
                filterState.getLocation(),
                filterState.getMaxDistance(),
                filterState.getMinDistance(),
                "search:filter"),
                view.binding.locationContainer);
        filterLocation.getPresenter().setColors(
                backgroundColor,
                accentColor,
                accentColor);
        view.binding.femaleButton.setButtonDrawable(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_search_ico_venus, R.drawable.vector_search_ico_venus_active, darkAccentColor, accentColor));
        view.binding.maleButton.setButtonDrawable(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_search_ico_mars, R.drawable.vector_search_ico_mars_active, darkAccentColor, accentColor));
        view.binding.everyoneButton.setButtonDrawable(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_search_ico_mars_and_venus, R.drawable.vector_search_ico_mars_and_venus_active, darkAccentColor, accentColor));
        view.binding.ageRange.setActiveColor(accentColor);
        view.binding.ageRange.setDefaultColor(darkAccentColor);
        view.binding.ageRange.setTextAboveThumbsColor(accentTextColor);
        // SRC_IN replaces the thumb's own color with the accent, while MULTIPLY keeps the progress
        // drawable's shading and tints it.
        view.binding.radiusSeekBar.getThumb().setColorFilter(new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_IN));
        view.binding.radiusSeekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(accentColor, PorterDuff.Mode.MULTIPLY));
        view.binding.searchInput.setHighlightColor(accentColor);
        view.binding.searchInput.setTextColor(accentColor);
        view.binding.searchInput.setHighlightColor(backgroundColor);
        view.binding.searchInput.setHintTextColor(accentColor);
        view.binding.searchInput.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        view.binding.radiusValue.setTextColor(accentColor);
        view.binding.radiusUnit.setTextColor(accentColor);
        view.binding.radiusValue.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.searchIcon.getDrawable(), accentColor);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.closeButton.getDrawable(), accentColor);
        view.binding.radiusValue.setTextColor(accentColor);
        view.binding.radiusLabel.setTextColor(accentTextColor);
        view.binding.ageLabel.setTextColor(accentTextColor);
        view.binding.titleLabel.setTextColor(accentTextColor);
        view.binding.filtersLabel.setTextColor(accentTextColor);
        view.binding.sexLabel.setTextColor(accentTextColor);
        view.binding.locationLabel.setTextColor(accentTextColor);
        view.binding.moreToggle.setTextColor(accentTextColor);
        view.binding.moreToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_search_more_arrow, R.drawable.vector_search_less_arrow, accentColor, accentColor), null);
        // Each label color list is built from dark accent, accent and dark background.
        // bindFilterRow sets the same list again for the rows it binds.
        view.binding.newUsersLabel.setTextColor(ColorStates.createColorStateList(darkAccentColor, accentColor, darkBackgroundColor));
        view.binding.photoLabel.setTextColor(ColorStates.createColorStateList(darkAccentColor, accentColor, darkBackgroundColor));
        view.binding.eyesLabel.setTextColor(ColorStates.createColorStateList(darkAccentColor, accentColor, darkBackgroundColor));
        view.binding.zodiacLabel.setTextColor(ColorStates.createColorStateList(darkAccentColor, accentColor, darkBackgroundColor));
        view.binding.relationsLabel.setTextColor(ColorStates.createColorStateList(darkAccentColor, accentColor, darkBackgroundColor));
        view.binding.statusLabel.setTextColor(ColorStates.createColorStateList(darkAccentColor, accentColor, darkBackgroundColor));

        view.binding.eyesLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableFactory.createStateDrawable(context, R.drawable.vector_arrow_drop_down, darkAccentColor, accentColor), null);
        view.binding.zodiacLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableFactory.createStateDrawable(context, R.drawable.vector_arrow_drop_down, darkAccentColor, accentColor), null);
        view.binding.relationsLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableFactory.createStateDrawable(context, R.drawable.vector_arrow_drop_down, darkAccentColor, accentColor), null);
        view.binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableFactory.createStateDrawable(context, R.drawable.vector_arrow_drop_down, darkAccentColor, accentColor), null);

        view.binding.newUsersLabel.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.line, R.drawable.line, darkAccentColor, accentColor));
        view.binding.photoLabel.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.line, R.drawable.line, darkAccentColor, accentColor));
        view.binding.eyesLabel.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.line, R.drawable.line, darkAccentColor, accentColor));
        view.binding.zodiacLabel.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.line, R.drawable.line, darkAccentColor, accentColor));
        view.binding.relationsLabel.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.line, R.drawable.line, darkAccentColor, accentColor));
        view.binding.statusLabel.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.line, R.drawable.line, darkAccentColor, accentColor));

        view.binding.newUsersToggle.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_hex_check_empty, R.drawable.vector_hex_check_active, darkAccentColor, accentColor));
        view.binding.photoToggle.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_hex_check_empty, R.drawable.vector_hex_check_active, darkAccentColor, accentColor));
        view.binding.eyesToggle.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_hex_check_empty, R.drawable.vector_hex_check_active, darkAccentColor, accentColor));
        view.binding.zodiacToggle.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_hex_check_empty, R.drawable.vector_hex_check_active, darkAccentColor, accentColor));
        view.binding.relationsToggle.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_hex_check_empty, R.drawable.vector_hex_check_active, darkAccentColor, accentColor));
        view.binding.statusToggle.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_hex_check_empty, R.drawable.vector_hex_check_active, darkAccentColor, accentColor));

        // The more button flips moreToggle and reads its new checked state. That state shows or
        // hides the extended filters and is stored with setBusy, which the request later sends as
        // showExtendedForm.
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.moreButton)
                        .doOnNext(v -> view.binding.moreToggle.toggle())
                        .map(aVoid -> view.binding.moreToggle.isChecked())
                        .subscribe(showFilters -> {
                            filterState.setBusy(showFilters);
                            view.binding.moreToggle.setText(showFilters ? R.string.search_less : R.string.search_more);
                            view.binding.extendedFilters.setVisibility(showFilters ? View.VISIBLE : View.GONE);
                        }));

        // Each row binds a label, its toggle and one SearchOption. The same option objects are
        // read by the request builder through isEnabled and getFirstSelected.
        bindFilterRow(context, view.binding.newUsersLabel, view.binding.newUsersToggle, filterState.getNewCriteria());
        bindFilterRow(context, view.binding.photoLabel, view.binding.photoToggle, filterState.getPhotoCriteria());
        bindFilterRow(context, view.binding.hairLabel, view.binding.hairToggle, filterState.getHairCriteria());
        bindFilterRow(context, view.binding.relationsLabel, view.binding.relationsToggle, filterState.getRelationsCriteria());
        bindFilterRow(context, view.binding.zodiacLabel, view.binding.zodiacToggle, filterState.getZodiacCriteria());
        bindFilterRow(context, view.binding.eyesLabel, view.binding.eyesToggle, filterState.getEyesCriteria());
        bindFilterRow(context, view.binding.statusLabel, view.binding.statusToggle, filterState.getStatusCriteria());


        // Logs each male-button click without throttling; the sex choice itself is set by the
        // merged male and female stream further down.
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.maleButton)
                        .doOnNext(v -> analytics.trackEvent("Klik szukaj mężczyźni", "button:click", UserProfile.INSTANCE.getUserId()))
                        .subscribe());


        // Single close path. The first stage hides the form, waits 600 ms, recolors the
        // backgrounds, then slides the panel out by its width while the overlay fades to 0.
        // concatMap makes a second close wait for the first one, and the last map restores the
        // boolean so the subscriber still knows why the panel closed.
        addLoadSubscription(
                resultSubject
                        .onBackpressureBuffer()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .concatMap(b -> {
                            view.binding.formContent.setVisibility(View.GONE);
                            view.binding.extendedFilters.setVisibility(View.GONE);
                            view.binding.moreButton.setVisibility(View.GONE);
                            final AnimatorSet setSlideRight = new AnimatorSet();
                            setSlideRight.setDuration(200).setInterpolator(new AccelerateInterpolator());
                            ObjectAnimator slideRight = ObjectAnimator.ofFloat(view.binding.panel, View.TRANSLATION_X, view.binding.panel.getWidth());
                            ObjectAnimator backgroundDim = ObjectAnimator.ofFloat(view.binding.dimOverlay, View.ALPHA, 0f);
                            setSlideRight.play(slideRight);
                            setSlideRight.play(backgroundDim);
                            return rx.Observable.timer(600, TimeUnit.MILLISECONDS)
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .flatMap(tick -> {
                                        view.binding.panel.setBackgroundColor(darkBackgroundColor);
                                        view.binding.formContent.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent));
                                        view.binding.toolbarLayout.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent));
                                        return AnimatorObservable.startObservable(setSlideRight).concatMap(aVoid1 ->
                                                AnimatorObservable.fromAnimator(setSlideRight).distinct().map(aBoolean -> b));
                                    });
                        })
                        .subscribe(result -> {
                            // Finishing needs a live activity; with none, nothing is finished. A
                            // false result sets RESULT_CANCELED, while a true result keeps the
                            // RESULT_OK already set by the search subscriber.
                            Activity activity = activityProvider.getActivityRef();
                            if (activity != null) {
                                if (!result) {
                                    activity.setResult(Activity.RESULT_CANCELED);
                                }
                                activity.finish();
                            }
                        }));
        // Male maps to true and female to false. throttleFirst keeps only the first click within
        // 100 ms across both buttons.
        addLoadSubscription(
                rx.Observable.merge(
                        com.jakewharton.rxbinding.view.RxView.clicks(view.binding.maleButton).map(v -> true),
                        com.jakewharton.rxbinding.view.RxView.clicks(view.binding.femaleButton).map(v -> false))
                        .throttleFirst(100, TimeUnit.MILLISECONDS)
                        .doOnNext(openMale -> analytics.trackEvent(openMale ? "Klik szukaj mężczyźni" : "Klik szukaj kobiety", "button:click", UserProfile.INSTANCE.getUserId()))
                        .subscribe(isChecked -> {
                            // The two flags encode the sex for the request. Male gives visible
                            // true and online false, which sends MALE; female gives visible false
                            // and online true, which sends FEMALE.
                            filterState.setVisible(isChecked);
                            filterState.setOnline(!isChecked);
                        }));
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.everyoneButton)
                        .throttleFirst(100, TimeUnit.MILLISECONDS)
                        .doOnNext(v -> analytics.trackEvent("Klik szukaj wszyscy", "button:click", UserProfile.INSTANCE.getUserId()))
                        .subscribe(checked -> {
                            // Setting both flags true makes the request send a null sex.
                            filterState.setVisible(true);
                            filterState.setOnline(true);
                        }));
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.closeButton)
                        .throttleFirst(100, TimeUnit.MILLISECONDS)
                        .subscribe(v -> resultSubject.onNext(false)));
        // Only clicks that reach the root view itself end up here; they close without a result,
        // the same as the close button.
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view)
                        .throttleFirst(100, TimeUnit.MILLISECONDS)
                        .subscribe(v -> resultSubject.onNext(false)));
        // A search starts from the search button or from editor action 4 in the text input. The
        // editor event is mapped to null so that both sources merge as one type.
        addLoadSubscription(
                rx.Observable.merge(
                        com.jakewharton.rxbinding.view.RxView.clicks(view.binding.searchButton)
                                .doOnNext(v -> analytics.trackEvent("Klik SZUKAJ/LUPA", "button:click", UserProfile.INSTANCE.getUserId())),
                        com.jakewharton.rxbinding.widget.RxTextView.editorActions(view.binding.searchInput)
                                .filter(event -> event == 4)
                                .doOnNext(v -> analytics.trackEvent("Klik SZUKAJ/ENTER", "button:click", UserProfile.INSTANCE.getUserId()))
                                .map(aInt -> null))
                        .doOnNext(v -> {
                            // The age range is read from the seek bar at submit time. The
                            // range-change stream below only logs.
                            filterState.setMinAge(view.binding.ageRange.getSelectedMinValue().intValue());
                            filterState.setMaxAge(view.binding.ageRange.getSelectedMaxValue().intValue());
                            view.binding.searchButton.setBackgroundResource(R.drawable.selector_icon_search_expanded);
                        })
                        .map(v -> {
                            RequestSearch request = new RequestSearch();
                            request.setPattern(filterState.getQuery().get().trim());

                            // Truth table: online false gives MALE whatever visible is, online
                            // true with visible false gives FEMALE, and both true gives null.
                            request.setSex(filterState.isOnline() ? (filterState.isVisible() ? null : "FEMALE") : "MALE");
                            request.setMinAge(filterState.getMinAge());
                            request.setMaxAge(filterState.getMaxAge());

                            // getAgeGroup is used as an index into radiusValues, so it must stay
                            // within zero and size minus one. For example, index 2 over ["5",
                            // "10", "25"] sends "25".
                            request.setRadius(radiusValues.get(filterState.getAgeGroup()));
                            request.setCity(filterState.getLocation());
                            // Coordinates come back out of the fields that updateLocation filled:
                            // maxDistance holds the latitude and minDistance the longitude.
                            request.setCityLatitude(filterState.getMaxDistance());
                            request.setCityLongitude(filterState.getMinDistance());
                            request.setShowExtendedForm(filterState.isBusy());
                            // Each use-filter flag mirrors its row's enabled state. The selected
                            // values below are sent whether or not their row is enabled.
                            request.setOnlyNewUsers(filterState.getNewCriteria().isEnabled());
                            request.setOnlyWithPicture(filterState.getPhotoCriteria().isEnabled());
                            request.setUseFilterExpectedRelation(filterState.getRelationsCriteria().isEnabled());
                            request.setUseFilterEyesColor(filterState.getEyesCriteria().isEnabled());
                            request.setUseFilterHairColor(filterState.getHairCriteria().isEnabled());
                            request.setUseFilterRelationship(filterState.getStatusCriteria().isEnabled());
                            request.setUseFilterZodiac(filterState.getZodiacCriteria().isEnabled());
                            request.setEyeColor(filterState.getEyesCriteria().getFirstSelected());
                            request.setHairColor(filterState.getHairCriteria().getFirstSelected());
                            request.setZodiacSign(filterState.getZodiacCriteria().getFirstSelected());
                            request.setRelationshipStatus(filterState.getStatusCriteria().getFirstSelected());
                            request.setExpectedRelation(filterState.getRelationsCriteria().getFirstSelected());
                            return request;
                        })
                        .flatMap(asyncResult -> searchRepository.prepareSearch(asyncResult).onErrorResumeNext(rx.Observable.empty()))
                        .subscribe(result -> {
                            // On success a CancelSignal goes out on the bus. Then RESULT_OK with
                            // an empty intent is set before true is pushed to the close path.
                            // Without an activity neither step happens and the panel stays open.
                            eventBus.emit(new CancelSignal());
                            Activity activity = activityProvider.getActivityRef();
                            Intent resultIntent = new Intent();
                            if (activity != null) {
                                activity.setResult(Activity.RESULT_OK, resultIntent);
                                resultSubject.onNext(true);
                            }
                        }));
        // Age changes are only logged here; the values themselves are read again at submit.
        addLoadSubscription(rangeChanges(view.binding.ageRange)
                .doOnNext(rangeValues -> {
                    analytics.trackEvent("Modyfikacja szukaj po wieku", "search:filter", UserProfile.INSTANCE.getUserId());
                })
                .subscribe());

        // Only one radius watch runs at a time; the guard is released once the seek bar is let go.
        addLoadSubscription(
                com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(view.binding.radiusValue)
                        .skip(1, TimeUnit.SECONDS)
                        .filter(view1 -> !radiusClickGuard.getAndSet(true))
                        .subscribe(event -> {
                            // Reached only after the first second, since skip drops the text
                            // changes made during that time, such as the binding's initial value.
                            // The guard was free and has now been claimed atomically by getAndSet,
                            // so this starts exactly one poll.
                            radiusTouchSubject.onNext(true);
                        }));
        // Each true starts a poll of isPressed every 500 ms, and each tick writes the pressed
        // state into the guard. The first unpressed tick logs one radius event, and takeWhile ends
        // the poll. For a 1.2 s drag, the ticks at 500 and 1000 ms see the bar pressed; the tick
        // at 1500 ms sees it released, logs once and frees the guard.
        addLoadSubscription(radiusTouchSubject.flatMap(pressing ->
                rx.Observable.interval(500, TimeUnit.MILLISECONDS)
                        .map(tick -> view.binding.radiusSeekBar.isPressed())
                        .doOnNext(isPressed -> radiusClickGuard.set(isPressed))
                        .doOnNext(isPressed -> {
                            if (!isPressed) {
                                analytics.trackEvent("Modyfikacja promienia km", "search:filter", UserProfile.INSTANCE.getUserId());
                            }
                        })
                        .takeWhile(aBoolean -> aBoolean))
                .subscribe()
        );

        // Applies pending data-binding changes now, so the views show radiusValues and the
        // criteria before the first frame.
        view.binding.executePendingBindings();
    }


    /**
     * Themes one filter row and wires it to its SearchOption. Simple options flip on a click of
     * either the label or the toggle. Other options pick values in a dialog opened from the label,
     * and their toggle acts as an on/off switch that opens the dialog when nothing is chosen yet.
     */
    private void bindFilterRow(Context context, CheckedTextView labelView, ToggleButton toggle, SearchOption criteria) {
        labelView.setTextColor(ColorStates.createColorStateList(darkAccentColor, accentColor, darkBackgroundColor));
        if (criteria.isMultiple()) {
            // Only multi-choice rows get the drop-down arrow.
            labelView.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableFactory.createStateDrawable(context, R.drawable.vector_arrow_drop_down, darkAccentColor, accentColor), null);
        }
        labelView.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.line, R.drawable.line, darkAccentColor, accentColor));
        toggle.setBackground(DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_hex_check_empty, R.drawable.vector_hex_check_active, darkAccentColor, accentColor));
        // Both views start from the option's enabled state, so the row matches criteria restored
        // from the view model.
        toggle.setChecked(criteria.isEnabled());
        labelView.setChecked(criteria.isEnabled());
        if (criteria.isSimple()) {
            addLoadSubscription(
                    rx.Observable.merge(com.jakewharton.rxbinding.view.RxView.clicks(labelView), com.jakewharton.rxbinding.view.RxView.clicks(toggle))
                            .map(v -> !criteria.isEnabled())
                            .subscribe(state -> {
                                criteria.setEnabled(state);
                                labelView.setChecked(state);
                                toggle.setChecked(state);
                            }));
        } else {
            addLoadSubscription(
                    com.jakewharton.rxbinding.view.RxView.clicks(labelView)
                            .flatMap(view1 -> ObservableFactory.observeSetResult(context, criteria.getTitle(), criteria.getAcceptLabel(), criteria.getCancelLabel(), criteria.getKeys(), criteria.getValues(),
                                    criteria.getSelected(), !criteria.isMultiple(), accentColor, darkAccentColor, backgroundColor, darkBackgroundColor).distinct())
                            .filter(items -> items != null)
                            .subscribe(selected -> {
                                // An empty pick replaces the selection only for multi-choice
                                // options; a single-choice option keeps its previous value.
                                // Enabled then follows whether anything is selected, so clearing
                                // every pick of a multi-choice row unchecks it.
                                if (!selected.isEmpty() || criteria.isMultiple()) {
                                    criteria.setSelected(selected);
                                }
                                boolean selectionExists = !criteria.getSelected().isEmpty();
                                criteria.setEnabled(selectionExists);
                                labelView.setChecked(selectionExists);
                                toggle.setChecked(selectionExists);
                            }));
            addLoadSubscription(
                    com.jakewharton.rxbinding.view.RxView.clicks(toggle)
                            .map(view -> criteria.isEnabled())
                            .filter(enabled -> {
                                if (enabled) {
                                    criteria.setEnabled(false);
                                    toggle.setChecked(false);
                                    labelView.setChecked(false);
                                    return false;
                                }
                                return true;
                            })
                            .filter(enabled -> {
                                if (criteria.getSelected().isEmpty()) {
                                    // callOnClick runs the click listener that RxView installed on
                                    // the label, so the dialog stream above then decides the row's
                                    // enabled state.
                                    labelView.callOnClick();
                                    return false;
                                }
                                return true;
                            })
                            .subscribe(aBoolean -> {
                                // aBoolean is always false here, because enabled rows were
                                // filtered out earlier, so all three become true.
                                labelView.setChecked(!aBoolean);
                                toggle.setChecked(!aBoolean);
                                criteria.setEnabled(!aBoolean);
                            }));
        }

    }

    @Override
    protected void unbind() {
        // Removes the back handler that onBind registered.
        super.unbind();
        registrar.removeHandler(this);
    }

    @Override
    public boolean handleBackPress() {
        // Routes back to the cancel close path, then returns true.
        resultSubject.onNext(false);
        return true;
    }

    /**
     * Wraps the range seek bar's listener as an Observable of (min, max) Pairs. The listener is
     * attached only while the subscriber is still subscribed. It is cleared on unsubscribe through
     * MainThreadSubscription, which runs onUnsubscribe on the main thread.
     */
    static rx.Observable<android.support.v4.util.Pair> rangeChanges(ExtendedRangeSeekBar extendedRangeSeekBar) {
        return rx.Observable.create((rx.Observable.OnSubscribe<android.support.v4.util.Pair>) subscriber -> {
            ExtendedRangeSeekBar.OnRangeSeekBarChangeListener listener = (bar, minValue, maxValue) -> {
                // Values that arrive after unsubscribing are dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new android.support.v4.util.Pair<Object, Object>(minValue, maxValue));
                }
            };
            if (!subscriber.isUnsubscribed()) {
                extendedRangeSeekBar.setOnRangeSeekBarChangeListener(listener);
            }
            subscriber.add(new rx.android.MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    extendedRangeSeekBar.setOnRangeSeekBarChangeListener(null);
                }
            });
        });
    }
}
