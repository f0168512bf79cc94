/*
 * Runs a horizontally paged list of user profile cards and keeps its colors, images and
 * selected-user details in step with the pager. A search builds the page list through several
 * stages: the user search, optional VIP placeholders, an optional profile form at the front and an
 * optional transparent tail page. A single placeholder page replaces the list when the search
 * fails or finds nobody. Scroll events cross-fade two image views and blend per-page color
 * schemes, and page selection publishes the shown user's id, which bind turns into a profile load.
 * Most state lives in Rx subjects shared between the pipelines that initView wires up. bind must
 * run before initView, and unbind releases the fallback background bitmap.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import pl.fenvitix.animation.AnimatorObservable;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.bus.ViewPagerPageScrollOnSubscribe;
import pl.fenvitix.whitelabel.bus.ViewPagerObservables;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.ProfileFormPane;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.events.ProfileSearchEvent;
import pl.fenvitix.whitelabel.components.panes.menu.index.MenuIndex;
import pl.fenvitix.whitelabel.components.panes.menu.index.MenuPlaceholder;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.FavouriteStatusEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.ProfileEvent;
import pl.fenvitix.whitelabel.components.screens.horizontallist.empty.EmptyComponent;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ColorScheme;
import pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor.LookingForItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.transparent.TransparentItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.vip.VipItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;
import pl.fenvitix.whitelabel.components.screens.main.events.SearchLoadingEvent;
import pl.fenvitix.whitelabel.components.screens.main.events.SearchRequestEvent;
import pl.fenvitix.whitelabel.components.screens.verticallist.placeholder.VerticalListPlaceholder;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.MessageHolder;
import pl.fenvitix.whitelabel.data.TextHolder;
import pl.fenvitix.whitelabel.data.TitleHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RatingEvent;
import pl.fenvitix.whitelabel.models.rest.RatingInfo;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.models.rest.RequestUpdateProfile;
import pl.fenvitix.whitelabel.models.rest.ResponseMessageStatus;
import pl.fenvitix.whitelabel.models.rest.ResponseProfile;
import pl.fenvitix.whitelabel.models.rest.SearchResult;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.DrawableFactory;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.Logger;

/**
 * None of the non-private fields below are assigned in this class, and the constructor is empty,
 * so they must all be set before bind runs. bind and initView dereference them directly.
 */
public class HorizontalListPresenter extends LifecycleComponent<HorizontalListView> {
    /**
     * Set once in initView from the activity's orientation. updateListLayout reads it to size the
     * pager, and appendTransparentItem reads it to decide whether to add a tail page.
     */
    private boolean isPortrait;

    Context context;
    /**
     * onSearchRequest raises this flag and searchProfiles consumes it with getAndSet(false). As a
     * result, only the first placeholder search after a SearchRequestEvent passes true to
     * getSearchRequest.
     */
    AtomicBoolean refreshFlag;
    /**
     * Maps a scheme key to its ColorScheme. initView and applyHeaderColors rebuild the
     * "default_colors" entry from UserProfile, and registerColorScheme adds entries for any
     * ColorScheme posted on the bus. updateColors falls back to "default_colors" for any page that
     * is not an ImageItem.
     */
    Map<String, ColorScheme> colorSchemes;
    /**
     * Bound to the layout in initView. The page-type branches in onPageSelected, applyItems and
     * bindUserInfo toggle its visible, refreshing, enabled and error flags.
     */
    HorizontalListViewModel viewState;

    // listeners
    ViewPager.PageTransformer pageChangeListener;

    // repositories
    RetrofitService service;
    /**
     * Only the second element of forAvatar's result is used, as the image URL of each ImageItem
     * built in toUserPair.
     */
    AvatarUrls imageLoader;
    ApiService profileRepository;

    // data
    javax.inject.Provider<ScreenPagerAdapter> adapter;
    /**
     * Pager positions index this list. It is cleared and refilled in place, and every such change
     * is followed by pagerAdapter.notifyDataSetChanged.
     */
    List<Object> items;

    // animators
    TypeEvaluator colorEvaluator;
    /**
     * Interpolator for the 200 ms AnimatorSet built in applyColorScheme.
     */
    TimeInterpolator interpolator;

    // event buses
    EventBus eventBus;
    /**
     * A second bus. FavouriteStatusEvent is merged from both buses, while SearchRequestEvent and
     * MessageHolder are read only from this one.
     */
    EventBus eventObservable;

    /**
     * updateListLayout writes into the Point returned by getValue and re-emits that same object. A
     * Point must therefore already be present before the footer's first global layout.
     */
    rx.subjects.BehaviorSubject<Point> sizeSubject;
    /**
     * Latest profile of the shown user. isNotEmpty uses it as a guard, so the menu opens only once
     * some profile has been emitted.
     */
    rx.subjects.BehaviorSubject<UserInfo> userInfoSubject;
    /**
     * Id of the user on the current page. Placeholder pages set it to null, and each non-empty id
     * starts a profile load in bind.
     */
    rx.subjects.BehaviorSubject<String> currentUserIdSubject;
    /**
     * Each emission starts a user search in initView. getValue() is also unboxed in setListEnabled
     * and createPlaceholder, so the subject must hold a value before those run.
     */
    rx.subjects.BehaviorSubject<Boolean> lookingForSubject;

    /**
     * Supplies the activity used for orientation checks, for the shared-element transition and for
     * startPostponedEnterTransition.
     */
    ActivityHolder activity;
    /**
     * Indexes at which VipItem pages are inserted, taken in list order. Each index applies to the
     * list as already grown by the earlier insertions.
     */
    ArrayList<Integer> vipPositions;
    AnalyticsTracker analytics;
    /**
     * handle is called with true for rating and profile-update failures.
     */
    ErrorHandler crashReporter;

    /**
     * Schemes that passed animateToColorScheme. The pipeline on this subject animates the three
     * color subjects toward them.
     */
    private final rx.subjects.PublishSubject<ColorScheme> colorSchemeSubject = rx.subjects.PublishSubject.create();

    /**
     * Keys of schemes that match the page currently shown. findColorScheme resolves them again
     * from colorSchemes.
     */
    private final rx.subjects.PublishSubject<String> colorKeySubject = rx.subjects.PublishSubject.create();
    /**
     * URL for the background image view; an empty string means no image. buildProfileIntent reads
     * its latest value directly.
     */
    private final rx.subjects.BehaviorSubject<String> backgroundImageSubject = rx.subjects.BehaviorSubject.create();
    /**
     * URL for the transition image view, with the same empty-string convention. buildProfileIntent
     * reads it for odd pages.
     */
    private final rx.subjects.BehaviorSubject<String> transitionImageSubject = rx.subjects.BehaviorSubject.create();

    /**
     * This and the next two subjects hold the colors currently painted. Both the per-frame scroll
     * blending in updateColors and the animators in applyColorScheme write to them.
     */
    private final rx.subjects.BehaviorSubject<Integer> darkBackgroundColor = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Integer> backgroundColor = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Integer> accentColor = rx.subjects.BehaviorSubject.create();
    /**
     * Fraction from 0 to 1 computed in updateColors. setTransitionAlpha splits it between the two
     * image views.
     */
    private final rx.subjects.BehaviorSubject<Float> transitionProgress = rx.subjects.BehaviorSubject.create();
    /**
     * Every value this class emits here is false. setListEnabled turns each one into enabling the
     * view.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loading = rx.subjects.BehaviorSubject.create();
    /**
     * Lets code select a page manually. It is merged with the pager's own selection events, so
     * onPageSelected also runs when the pager position does not change.
     */
    private final rx.subjects.PublishSubject<Integer> pageSelection = rx.subjects.PublishSubject.create();
    /**
     * Starts the placeholder path: searchProfiles, then loadPlaceholder, then applyItems. It fires
     * on SearchRequestEvent and whenever the user search fails or comes back empty.
     */
    private final rx.subjects.PublishSubject<Boolean> searchTrigger = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<Boolean> progressVisible = rx.subjects.PublishSubject.create();

    /**
     * Fallback bitmap, set in bind and taken back in unbind. It is shown for empty transition URLs
     * and for empty background URLs on pages whose error flag is off.
     */
    private AtomicReference<Bitmap> defaultBackground = new AtomicReference<>();
    /**
     * Copied from MyProfile.getDefaultValues during each search. While it is true, a
     * ProfileFormPane sits at index 0 and the selected user's index is shifted by one.
     * removeProfileForm clears it.
     */
    private boolean showProfileForm = false;
    /**
     * Margin handed to ProfileFormPane. updateListLayout sets it to 0 in portrait and to half the
     * page width in landscape.
     */
    private final rx.subjects.BehaviorSubject<Integer> pageMargin = rx.subjects.BehaviorSubject.create();

    HorizontalListPresenter() {}

    @Override protected void bind(mortar.MortarScope scope) {
        super.bind(scope);
        // Fills the fallback background before any image pipeline subscribes. unbind hands this
        // bitmap back.
        defaultBackground.set(com.f.a_2.a(context.getResources(), R.drawable.grid_bg_gray));
        // cache() shares one upstream subscription to the id subject. Null and empty ids are
        // dropped, and each remaining id becomes one profile load whose UserInfo is pushed into
        // userInfoSubject.
        addScopeSubscription(currentUserIdSubject.cache().filter(userId -> isUserIdValid(userId)).flatMap(userId -> loadProfile(userId)).subscribe(
            (rx.functions.Action1<UserInfo>) info -> emitProfile(info)));
    }

    /**
     * TextUtils.isEmpty treats null like "", so both values return false here.
     */
    private static Boolean isUserIdValid(String userId) {
        return !TextUtils.isEmpty(userId);
    }

    /**
     * Loads on the io scheduler. Any failure is swapped for a stub UserInfo carrying the id and an
     * empty string. Because of that, this chain never ends with an error, and the scope
     * subscription in bind keeps receiving later ids.
     */
    private rx.Observable loadProfile(String userId) {
        return profileRepository.loadUserInfo(userId, "")//
               .subscribeOn(rx.schedulers.Schedulers.io())//
               .onErrorResumeNext(e -> onProfileLoadError(userId, e))//
               .doOnNext((rx.functions.Action1<UserInfo>) info -> emitDiscProfile(info));
    }

    /**
     * Returns the stub UserInfo(userId, "") so the caller still gets one item for this id.
     */
    private rx.Observable onProfileLoadError(String userId, Throwable e) {
        Logger.warn(this, "no profile on disc! userId: " + userId);
        return rx.Observable.just(new UserInfo(userId, ""));
    }

    private void emitDiscProfile(UserInfo info) {
        userInfoSubject.onNext(info);
    }

    private void emitProfile(UserInfo info) {
        userInfoSubject.onNext(info);
    }

    /**
     * Wires every pipeline for the newly attached view. Callers must run bind first, because the
     * fallback bitmap and the profile-loading chain come from there. The seed colors are pushed
     * into BehaviorSubjects before the color subscriptions exist, which works because those
     * subjects replay their latest value to new subscribers.
     */
    @Override protected void initView(Bundle bundle) {
        super.initView(bundle);
        HorizontalListView view = getView();
        Context context = view.getContext();

        // One Glide request manager bound to the view's context serves both image pipelines.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        ScreenPagerAdapter pagerAdapter = adapter.get();
        pagerAdapter.setContext(context);
        // The adapter renders this same items list, which the pipelines below refill.
        pagerAdapter.setScreens(items);
        view.binding.setViewModel(viewState);
        isPortrait = false;
        // Only portrait gets the page transformer, and isPortrait records the orientation for
        // later layout and search steps.
        if (activity.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.binding.pager.setPageTransformer(false, pageChangeListener);
            isPortrait = true;
        }
        // Landscape passes a page width of 0.5, while portrait passes -1.
        if (!isPortrait) {
            pagerAdapter.setPageWidth(.5f);
        } else {
            pagerAdapter.setPageWidth(-1);
        }
        // Keeps two pages on each side of the current one attached.
        view.binding.pager.setOffscreenPageLimit(2);
        view.binding.pager.setAdapter(pagerAdapter);
        // mutate() gives this back-arrow drawable its own state, so the tint set in applyTextColor
        // does not spread to other users of the same resource.
        final Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_navigate_back_24dp))
                                     .mutate();

        // A click on a TextHolder first records a picture-view rating. A failed rating call yields
        // nothing, so no profile screen opens for that click. throttleFirst keeps only the first
        // click in each second, and the activity starts on the main thread.
        addLoadSubscription(eventBus.ofType(TextHolder.class)//
                                .flatMap(event -> increaseRating(event))//
                                .throttleFirst(1L, TimeUnit.SECONDS)//
                                .map(event -> buildProfileIntent(context, view, event))//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .subscribe((rx.functions.Action1<Intent>) intent -> startSharedTransition(view, context, intent)));

        // Seeds the three color subjects from the user's profile, so the first frame uses the
        // default scheme before any page scheme arrives.
        darkBackgroundColor.onNext(UserProfile.INSTANCE.getDarkBackgroundColor());
        backgroundColor.onNext(UserProfile.INSTANCE.getBackgroundColor());
        accentColor.onNext(UserProfile.INSTANCE.getAccentColor());
        // The "default_colors" entry is the fallback scheme that updateColors and the placeholder
        // pages rely on.
        colorSchemes.put(
            "default_colors",//
            new ColorScheme("default_colors",//
                UserProfile.INSTANCE.getDarkBackgroundColor(),//
                UserProfile.INSTANCE.getBackgroundColor(),//
                UserProfile.INSTANCE.getAccentColor(),//
                UserProfile.INSTANCE.getDarkAccentColor(),//
                UserProfile.INSTANCE.getLightBackgroundColor()));

        // The background starts at half alpha, tinted with the background color through a MULTIPLY
        // filter. setTransitionAlpha later scales this 0.5 by the scroll progress.
        view.binding.background.setBackgroundColor(UserProfile.INSTANCE.getBackgroundColor());
        view.binding.background.setAlpha(.5f);
        view.binding.background.setColorFilter(UserProfile.INSTANCE.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);

        // Each HeaderPlaceholder rebuilds the default scheme. On a placeholder page, it also
        // re-tints the background.
        addScopeSubscription(eventBus.ofType(HeaderPlaceholder.class)//
                                 .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                 .subscribe((rx.functions.Action1<HeaderPlaceholder>) event -> applyHeaderColors(view, event)));

        // Every posted ColorScheme is stored. Only a scheme whose key matches the current page is
        // forwarded to colorKeySubject for animation, and when the pager is on page 0 it also ends
        // loading.
        addLoadSubscription(eventBus.ofType(ColorScheme.class)//
                                .doOnNext((rx.functions.Action1<ColorScheme>) scheme -> registerColorScheme(scheme))//
                                .map(ColorScheme::getKey)//
                                .filter(key -> isCurrentImage(view, key))//
                                .doOnNext((rx.functions.Action1<String>) colorKeySubject::onNext)//
                                .filter(key -> isFirstPage(view, key))//
                                .subscribe((rx.functions.Action1<String>) key -> hideLoading(key)));

        // Each global layout of the footer recomputes the pager size for the current orientation.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.globalLayouts(view.binding.footer)//
                                .distinct()//
                                .map(event -> isLandscape(event))//
                                .subscribe((rx.functions.Action1<Boolean>) landscape -> updateListLayout(view, landscape)));

        // A key becomes its stored scheme. Unknown keys stop here, and schemes equal to the
        // painted colors are applied at once instead of being animated.
        addLoadSubscription(colorKeySubject//
                                .map(key -> findColorScheme(key))//
                                .filter(scheme -> hasColorScheme(scheme))//
                                .filter(scheme -> animateToColorScheme(scheme))//
                                .doOnNext((rx.functions.Action1<ColorScheme>) colorSchemeSubject::onNext)//
                                .subscribe());

        // flatMap keeps each color animation's observable alive until the AnimatorSet ends. The
        // animations themselves are started on the main thread.
        addLoadSubscription(colorSchemeSubject.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .flatMap(scheme -> applyColorScheme(scheme))//
                                .subscribe());

        // Shows or hides the progress view. The only emitter here is the rating error path.
        addLoadSubscription(progressVisible//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .subscribe((rx.functions.Action1<Boolean>) visible -> setLoadingVisible(view, visible)));

        // Each non-null profile fills the view model and then ends loading.
        addLoadSubscription(userInfoSubject.filter(info -> hasUserInfo(info))//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .doOnNext((rx.functions.Action1<UserInfo>) info -> bindUserInfo(info))//
                                .subscribe((rx.functions.Action1<UserInfo>) info -> onUserInfoLoaded(info)));

        // Enables the view whenever loading is false, and may forward the state as a
        // SearchLoadingEvent.
        addLoadSubscription(loading
                                .subscribe((rx.functions.Action1<Boolean>) isLoading -> setListEnabled(view, isLoading)));

        // color animations
        addLoadSubscription(darkBackgroundColor.distinctUntilChanged().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe((rx.functions.Action1<Integer>) view::setBackgroundColor));
        // distinctUntilChanged drops repeated accent values, so the text, icons and menu are
        // re-tinted only when the color really changes.
        addLoadSubscription(accentColor.distinctUntilChanged().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe((rx.functions.Action1<Integer>) color -> applyTextColor(view, context, drawable, color)));

        // subscription for result listeners
        addLoadSubscription(eventBus.ofType(ActivityResultEvent.class)//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .filter(event -> isProfileRequest(event))//
                                .filter(event -> handleActivityResult(event))//
                                .subscribe((rx.functions.Action1<ActivityResultEvent>) event -> onProfileResult(event)));

        // Ignores menu clicks until some profile has been loaded. It then logs an analytics event
        // and asks to open the current user's profile.
        addLoadSubscription(eventBus.ofType(MenuPlaceholder.class)//
                                .filter(event -> isNotEmpty(event))//
                                .doOnNext((rx.functions.Action1<MenuPlaceholder>) event -> showLookingFor(event))//
                                .subscribe((rx.functions.Action1<MenuPlaceholder>) event -> openMenu(event)));

        // A TitleHolder for the user currently shown marks the poke as viewed.
        addLoadSubscription(eventBus.ofType(TitleHolder.class)//
                                .map(TitleHolder::getUserId)//
                                .filter(userId -> isCurrentUser(userId))//
                                .subscribe((rx.functions.Action1<String>) userId -> markPokeViewed(userId)));

        new AtomicBoolean(false);

        // Favourite changes arrive on either bus, and only those for the shown user update the
        // star.
        addLoadSubscription(rx.Observable.merge(eventBus.ofType(FavouriteStatusEvent.class),
                                    eventObservable.ofType(FavouriteStatusEvent.class))//
                                .filter(event -> isSameUser(event))//
                                .subscribe((rx.functions.Action1<FavouriteStatusEvent>) event -> applyFavourite(event)));

        // Zero progress values are filtered out and repeated values are dropped, so each distinct
        // non-zero progress re-balances the two image alphas once.
        addLoadSubscription(transitionProgress.filter(progress -> isPaymentRequest(progress))//
                                .distinctUntilChanged()//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .subscribe((rx.functions.Action1<Float>) progress -> setTransitionAlpha(view, progress)));

        // distinctUntilChanged means a URL that stays the same through a scroll is loaded once. An
        // empty URL yields the fallback bitmap. Load errors clear the view and emit nothing, so
        // the stream stays alive for the next URL.
        addLoadSubscription(transitionImageSubject//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .distinctUntilChanged()//
                                .cache()//
                                .doOnNext((rx.functions.Action1<String>) url -> logTransitionImageLoad(url))//
                                .flatMap(url -> loadTransitionImage(requestManager, context, view, url))//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .subscribe((rx.functions.Action1<Bitmap>) bitmap -> setTransitionBitmap(view, bitmap)));

        // Same pattern as the transition pipeline. Here an empty URL emits null, which makes
        // setBackgroundBitmap choose between the fallback bitmap and nothing.
        addLoadSubscription(backgroundImageSubject//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .distinctUntilChanged()//
                                .cache()//
                                .doOnNext((rx.functions.Action1<String>) url -> logBackgroundLoad(url))//
                                .flatMap(url -> loadBackgroundImage(requestManager, context, view, url))//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .subscribe((rx.functions.Action1<Bitmap>) bitmap -> setBackgroundBitmap(view, bitmap)));

        // Manual selections and real pager selections share one path. Positions outside the items
        // list are dropped before onPageSelected indexes into it.
        addLoadSubscription(pageSelection//
                                .mergeWith(ViewPagerObservables.pageSelections(view.binding.pager))//
                                .doOnNext((rx.functions.Action1<Integer>) position -> logPageSelection(position))//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .filter(position -> isValidPosition(position))//
                                .subscribe((rx.functions.Action1<Integer>) position -> onPageSelected(position)));

        // Every scroll frame re-blends the colors and picks the image URLs for the two views.
        addLoadSubscription(ViewPagerObservables.pageScrolls(view.binding.pager)//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .doOnNext((rx.functions.Action1<ViewPagerPageScrollOnSubscribe.PageScrollEvent>) event -> updateColors(event))//
                                .subscribe());

        // Each lookingFor emission runs one search. The result is a Pair of the selected user's
        // index and the page list. VIP pages, the profile form and the tail page are added to that
        // list, and it replaces the items. If no user was preselected (an index of -1 or 0), the
        // first page is selected, provided it is a plain ImageItem. Example: an index of -1 with
        // items [ImageItem u1, ...] publishes u1 as the current user id.
        addLoadSubscription(lookingForSubject//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .map(lookingFor -> getCurrentUserId(view, lookingFor))//
                                .flatMap(userId -> (rx.Observable<android.support.v4.util.Pair>) search(userId))//
                                .map(result -> insertVipPlaceholders(result))//
                                .doOnNext((rx.functions.Action1<android.support.v4.util.Pair>) result -> prependProfileForm(result))//
                                .doOnNext((rx.functions.Action1<android.support.v4.util.Pair>) result -> appendTransparentItem(result))//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .map(result -> applySearchItems(pagerAdapter, view, result))//
                                .doOnNext((rx.functions.Action1<Integer>) position -> onPageIdle(position))//
                                .filter(position -> hasSelectedUser(position))//
                                .filter(position -> hasItems(position))//
                                .map(position -> getFirstItem(position))//
                                .filter(item -> isNotVip(item))//
                                .filter(item -> isImageItem(item))//
                                .subscribe((rx.functions.Action1<Object>) item -> selectUser(item)));

        // A scope-level listener: every SearchRequestEvent forces a refresh and shows the
        // placeholder.
        addScopeSubscription(eventObservable.ofType(SearchRequestEvent.class)//
                                 .subscribe((rx.functions.Action1<SearchRequestEvent>) event -> onSearchRequest(event)));

        // Each trigger fetches a search request, falling back to an empty RequestSearch on error.
        // It then loads the user's own profile, builds the matching placeholder page and shows it
        // on the main thread.
        addLoadSubscription(searchTrigger//
                                .flatMap(trigger -> ((rx.Observable<RequestSearch>) searchProfiles(trigger))//
                                    .onErrorResumeNext(e -> onSearchError(e)))//
                                .subscribeOn(rx.schedulers.Schedulers.io())//
                                .flatMap(request -> loadPlaceholder(request))//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .subscribe((rx.functions.Action1<Converter>) screen -> applyItems(pagerAdapter, screen)));

        // Runs only while the profile form is shown. The form page is removed immediately, and
        // then the age and sex from the event are sent to the server and saved locally.
        addLoadSubscription(eventBus.ofType(ProfileSearchEvent.class)//
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//
                                .filter(event -> isProfileFormShown(event))//
                                .doOnNext((rx.functions.Action1<ProfileSearchEvent>) event -> removeProfileForm(pagerAdapter, event))//
                                .flatMap(event -> updateProfile(event))//
                                .subscribe());

        // A message from the user currently shown produces a shake animation. Messages from anyone
        // else are turned into a notification inside isFromDisplayedUser.
        addLoadSubscription(eventObservable.ofType(MessageHolder.class)//
                                .map(MessageHolder::getMessage)//
                                .filter(message -> isFromDisplayedUser(view, context, message))//
                                .map(message -> loadShakeAnimation(message))//
                                .subscribe((rx.functions.Action1<Animation>) animation -> onShakeAnimation(animation)));
    }

    /**
     * Calls the rating endpoint with the session token and a PICTURE_VIEW rating for the clicked
     * user. The server status is then thrown away, and the original TextHolder is passed on.
     */
    private rx.Observable<TextHolder> increaseRating(TextHolder event) {
        return service.increaseRating(
                MintSettings.INSTANCE.getSesionToken(),
                new RatingInfo(event.getUserId(), RatingEvent.PICTURE_VIEW))//
                .subscribeOn(rx.schedulers.Schedulers.io())//
                .onErrorResumeNext(e -> mapRatingResult(event, e))//
                .map(status -> passRatingThrough(event, status));
    }

    /**
     * Reports the error, hides the progress view and returns an empty observable. As a result,
     * flatMap drops this click instead of ending the stream.
     */
    private rx.Observable<ResponseMessageStatus> mapRatingResult(TextHolder event, Throwable e) {
        Logger.error(this, "increase rating error for: " + event.getUserId(), e);
        crashReporter.handle(e, true);
        progressVisible.onNext(false);
        return rx.Observable.empty();
    }

    /**
     * Packs the clicked user's id and the three current colors into the intent. The image URL
     * follows the parity rule in updateColors: an even current page uses the background URL and an
     * odd page uses the transition URL. For example, page 3 sends transitionImageSubject's value.
     */
    private Intent buildProfileIntent(Context context, HorizontalListView view, TextHolder event) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(ProfileActivity.EXTRA_USER_ID, event.getUserId());
        intent.putExtra(ProfileActivity.EXTRA_ACCENT_COLOR, accentColor.getValue());
        intent.putExtra(ProfileActivity.EXTRA_DARK_BACKGROUND_COLOR, darkBackgroundColor.getValue());
        intent.putExtra(ProfileActivity.EXTRA_BACKGROUND_COLOR, backgroundColor.getValue());
        intent.putExtra(ProfileActivity.EXTRA_IMAGE_URL, (view.binding.pager.getCurrentItem() % 2 == 0 ? backgroundImageSubject : transitionImageSubject).getValue());
        return intent;
    }

    /**
     * Pairs sex, age, nick and city with their transition names for the shared-element animation.
     * Request code 0x26 is the same value isProfileRequest matches.
     */
    private void startSharedTransition(HorizontalListView view, Context context, Intent intent) {
        List<android.support.v4.util.Pair<View, String>> list = new LinkedList<>();
        list.add(new android.support.v4.util.Pair<>(view.binding.sex, context.getString(R.string.transition_event_sex)));
        list.add(new android.support.v4.util.Pair<>(view.binding.age, context.getString(R.string.transition_event_age)));
        list.add(new android.support.v4.util.Pair<>(view.binding.nick, context.getString(R.string.transition_event_nick)));
        list.add(new android.support.v4.util.Pair<>(view.binding.city, context.getString(R.string.transition_event_city)));
        android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity.getActivity(),
                list.toArray(new android.support.v4.util.Pair[list.size()]));
        android.support.v4.app.ActivityCompat.startActivityForResult(activity.getActivity(), intent, 0x26, options.toBundle());
    }

    /**
     * Rebuilds the default scheme from the current profile colors. The background is re-tinted
     * only while viewState.visible is true, which is the placeholder state set by the page
     * handlers.
     */
    private void applyHeaderColors(HorizontalListView view, HeaderPlaceholder event) {
        colorSchemes.put(
            "default_colors",//
            new ColorScheme("default_colors",//
                UserProfile.INSTANCE.getDarkBackgroundColor(),//
                UserProfile.INSTANCE.getBackgroundColor(),//
                UserProfile.INSTANCE.getAccentColor(),//
                UserProfile.INSTANCE.getDarkAccentColor(),//
                UserProfile.INSTANCE.getLightBackgroundColor()));
        if (viewState.visible.get()) {
            view.binding.background//
                .setColorFilter(UserProfile.INSTANCE.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        }
    }

    private void registerColorScheme(ColorScheme scheme) {
        colorSchemes.put(scheme.getKey(), scheme);
    }

    /**
     * True only when the pager's current position is in range and holds a HorizontalListItem whose
     * key equals the given one. Any other page type, or a position out of range, gives false.
     */
    private Boolean isCurrentImage(HorizontalListView view, String key) {
        int currentItem = view.binding.pager.getCurrentItem();
        if (currentItem >= 0 && currentItem < items.size()) {
            Object o = items.get(currentItem);
            if (o instanceof HorizontalListItem) {
                return key.equals(((HorizontalListItem) o).getKey());
            }
        }
        return false;
    }

    /**
     * Looks only at the pager position, not at the key, so any scheme for the current image ends
     * loading when that page is index 0.
     */
    private static Boolean isFirstPage(HorizontalListView view, String key) {
        return view.binding.pager.getCurrentItem() == 0;
    }

    private void hideLoading(String key) {
        loading.onNext(false);
    }

    /**
     * The layout event is ignored, and the activity's configuration decides the result.
     */
    private Boolean isLandscape(Void event) {
        return activity.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Fits the pager between the header and the footer. Example: header bottom 200, footer top
     * 1200, container width 800, spacing 16. min is the smaller of (1000 * 0.8968 = 896) and (800
     * - 32 = 768), which is 768. Height is 768 / 0.8968 ≈ 856 in portrait and 768 / 0.9468 ≈ 811
     * in landscape. Landscape then makes the pager 1536 wide with a left margin of 384.
     */
    private void updateListLayout(HorizontalListView view, Boolean landscape) {
        int bottom = view.binding.header.getBottom();
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.spacing_m);
        // The spacing is shifted left by one, which doubles it to give a margin on both sides.
        int min = Math.min((int) ((view.binding.footer.getTop() - bottom) * .8968f), view.binding.container.getWidth() - (dimensionPixelSize << 1));
        int height = (int) (min / ((landscape ? .05f : 0) + .8968f));
        // The same Point object is updated and re-emitted, so anything holding it sees the new
        // size.
        Point point = sizeSubject.getValue();
        point.x = min;
        point.y = height;
        sizeSubject.onNext(point);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.binding.pager.getLayoutParams();
        layoutParams.height = height;
        // Portrait shows one page at width min. Landscape doubles the width and publishes the left
        // margin for the profile form.
        if (isPortrait) {
            layoutParams.width = min;
            layoutParams.leftMargin = 0;
            pageMargin.onNext(0);
        } else {
            layoutParams.width = min * 2;
            layoutParams.leftMargin = min / 2;
            pageMargin.onNext(layoutParams.leftMargin);
        }
    }

    /**
     * Returns null for a key that has not been registered yet, and the next filter drops it.
     */
    private ColorScheme findColorScheme(String key) {
        return colorSchemes.get(key);
    }

    private static Boolean hasColorScheme(ColorScheme scheme) {
        return scheme != null;
    }

    /**
     * Returns true when any of the three colors differs from the painted ones, which leads to an
     * animation. When all three match, the same values are re-emitted directly and false stops the
     * chain.
     */
    private Boolean animateToColorScheme(ColorScheme scheme) {
        if (darkBackgroundColor.getValue() != scheme.getDarkBackgroundColor() || backgroundColor.getValue() != scheme.getBackgroundColor() || accentColor.getValue() != scheme.getAccentColor()) {
            return true;
        } else {
            accentColor.onNext(scheme.getAccentColor());
            backgroundColor.onNext(scheme.getBackgroundColor());
            darkBackgroundColor.onNext(scheme.getDarkBackgroundColor());
            return false;
        }
    }

    /**
     * Builds three color animators from the subjects' current values to the scheme. Each is added
     * with a separate play() call, so all three start together and run for 200 ms. Every frame
     * writes the blended color back into its subject, which repaints through the color
     * subscriptions. The returned observable follows the running set.
     */
    private rx.Observable applyColorScheme(ColorScheme scheme) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.setInterpolator(interpolator);
        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(darkBackgroundColor.getValue(), scheme.getDarkBackgroundColor());
        animator.setEvaluator(colorEvaluator);
        animator.addUpdateListener(updated -> onDarkColorAnimated(updated));
        ValueAnimator animator1 = new ValueAnimator();
        animator1.setIntValues(backgroundColor.getValue(), scheme.getBackgroundColor());
        animator1.setEvaluator(colorEvaluator);
        animator1.addUpdateListener(updated -> onBackgroundColorAnimated(updated));
        ValueAnimator animator2 = new ValueAnimator();
        animator2.setIntValues(accentColor.getValue(), scheme.getAccentColor());
        animator2.setEvaluator(colorEvaluator);
        animator2.addUpdateListener(updated -> onAccentColorAnimated(updated));
        set.play(animator);
        set.play(animator1);
        set.play(animator2);
        set.start();
        return AnimatorObservable.fromAnimator(set);
    }

    private void onDarkColorAnimated(ValueAnimator animator) {
        darkBackgroundColor.onNext((Integer) animator.getAnimatedValue());
    }

    private void onBackgroundColorAnimated(ValueAnimator animator) {
        backgroundColor.onNext((Integer) animator.getAnimatedValue());
    }

    private void onAccentColorAnimated(ValueAnimator animator) {
        accentColor.onNext((Integer) animator.getAnimatedValue());
    }

    private static void setLoadingVisible(HorizontalListView view, Boolean visible) {
        if (visible) {
            view.binding.progress.setVisibility(View.VISIBLE);
        } else {
            view.binding.progress.setVisibility(View.GONE);
        }
    }

    private static Boolean hasUserInfo(UserInfo info) {
        return info != null;
    }

    /**
     * Copies the profile into the view model. Only the exact value "FEMALE" sets female. The city
     * goes through capitalizeFully, so "nEW yORK" becomes "New York". Clearing visible and
     * refreshing takes the view out of the placeholder state.
     */
    private void bindUserInfo(UserInfo info) {
        viewState.age.set(info.getAge());
        viewState.female.set("FEMALE".equals(info.getSex()));
        viewState.title.set(info.getNick());
        viewState.city.set(org.apache.commons.lang3.text.WordUtils.capitalizeFully(info.getCity()));
        viewState.favourite.set(info.getFavourite());
        viewState.galleryCount.set(info.getGalleryPictureCounter());
        viewState.pokeViewed.set(info.getPokeViewed());
        viewState.refreshing.set(false);
        viewState.visible.set(false);
    }

    private void onUserInfoLoaded(UserInfo info) {
        loading.onNext(false);
    }

    /**
     * The view is enabled exactly when loading is false. A SearchLoadingEvent is emitted while
     * loading, or whenever lookingFor is false.
     */
    private void setListEnabled(HorizontalListView view, Boolean isLoading) {
        view.setEnabled(!isLoading);
        if (isLoading || !lookingForSubject.getValue()) {
            eventBus.emit(new SearchLoadingEvent(isLoading));
        }
    }

    /**
     * Tints the five labels, rebuilds the photo-count icon in the new color and tints the
     * back-arrow drawable. It also broadcasts the color as a MenuIndex so that listeners on the
     * bus can follow it.
     */
    private void applyTextColor(HorizontalListView view, Context context, Drawable drawable, Integer color) {
        view.binding.city.setTextColor(color);
        view.binding.age.setTextColor(color);
        view.binding.sex.setTextColor(color);
        view.binding.nick.setTextColor(color);
        view.binding.label.setTextColor(color);
        view.binding.photoCount.setImageDrawable(DrawableFactory.createStateDrawable(context, R.drawable.vector_photo_count, color, color));

        android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable, color);
        eventBus.emit(new MenuIndex(color));
    }

    /**
     * 0x26 is the request code used in startSharedTransition.
     */
    private static Boolean isProfileRequest(ActivityResultEvent event) {
        return event.getRequestCode() == 0x26;
    }

    /**
     * A result other than RESULT_OK ends loading and stops the event here.
     */
    private Boolean handleActivityResult(ActivityResultEvent event) {
        if (event.getResultCode() == Activity.RESULT_OK) {
            return true;
        } else {
            loading.onNext(false);
            return false;
        }
    }

    /**
     * The event is ignored. The check passes once userInfoSubject holds any profile.
     */
    private Boolean isNotEmpty(MenuPlaceholder event) {
        return userInfoSubject.getValue() != null;
    }

    private void showLookingFor(MenuPlaceholder event) {
        analytics.trackEvent(
            "Klik Pokaż kartę chatu", "grid2:click",
            UserProfile.INSTANCE.getUserId());
    }

    private void openMenu(MenuPlaceholder event) {
        eventBus.emit(new ProfileEvent(currentUserIdSubject.getValue(), true, false, false));
    }

    /**
     * Calls equals on the event's id, so a TitleHolder must carry a non-null user id.
     */
    private Boolean isCurrentUser(String userId) {
        return userId.equals(currentUserIdSubject.getValue());
    }

    private void markPokeViewed(String userId) {
        viewState.pokeViewed.set(true);
    }

    /**
     * Same comparison as isCurrentUser, so the event's user id must not be null.
     */
    private Boolean isSameUser(FavouriteStatusEvent event) {
        return event.getUserId().equals(currentUserIdSubject.getValue());
    }

    private void applyFavourite(FavouriteStatusEvent event) {
        viewState.favourite.set(event.getFavourite());
    }

    /**
     * Passes any non-zero progress, and the boxed Float is unboxed for the comparison.
     */
    private static Boolean isPaymentRequest(Float progress) {
        return progress != 0;
    }

    /**
     * Splits the 0.5 maximum alpha between the two views. Example: a progress of 0.25 gives the
     * background 0.125 and the transition image 0.375.
     */
    private static void setTransitionAlpha(HorizontalListView view, Float progress) {
        view.binding.background.setAlpha(.5f * progress);
        view.binding.transitionImage.setAlpha(.5f * (1 - progress));
    }

    private void logTransitionImageLoad(String url) {
        Logger.debug(this, "load transition image " + url);
    }

    /**
     * An empty URL yields the fallback bitmap. "vip_value", the URL that insertVipPlaceholders
     * gives every VipItem, loads the vip_on drawable. Any other URL is loaded as a rounded bitmap.
     */
    private rx.Observable loadTransitionImage(com.bumptech.glide.RequestManager requestManager, Context context, HorizontalListView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.equals("vip_value")) {
                return ImageLoader.loadResourceBitmap(requestManager, context, R.drawable.vip_on)//
                           .onErrorResumeNext(e -> onTransitionVipError(view, e));
            } else {
                return ImageLoader.loadRoundedBitmap(requestManager, context, url)//
                           .onErrorResumeNext(e -> onTransitionImageError(view, e));
            }
        }
        return rx.Observable.just(defaultBackground.get());
    }

    /**
     * A failed VIP image hides the transition view and emits nothing, which keeps the pipeline
     * running.
     */
    private rx.Observable onTransitionVipError(HorizontalListView view, Throwable e) {
        Logger.error(this, "error ", e);
        view.binding.transitionImage.setImageBitmap(null);
        view.binding.transitionImage.setVisibility(View.INVISIBLE);
        return rx.Observable.empty();
    }

    /**
     * A failed user image only clears the bitmap, and unlike the VIP case the view stays visible.
     */
    private rx.Observable onTransitionImageError(HorizontalListView view, Throwable e) {
        Logger.error(this, "error ", e);
        view.binding.transitionImage.setImageBitmap(null);
        return rx.Observable.empty();
    }

    private static void setTransitionBitmap(HorizontalListView view, Bitmap bitmap) {
        view.binding.transitionImage.setImageBitmap(bitmap);
    }

    private void logBackgroundLoad(String url) {
        Logger.debug(this, "load background " + url);
    }

    /**
     * Mirrors loadTransitionImage, except that an empty URL emits null instead of the fallback.
     * setBackgroundBitmap then handles that null.
     */
    private rx.Observable loadBackgroundImage(com.bumptech.glide.RequestManager requestManager, Context context, HorizontalListView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.equals("vip_value")) {
                return ImageLoader.loadResourceBitmap(requestManager, context, R.drawable.vip_on)//
                           .onErrorResumeNext(e -> onBackgroundVipError(view, e));
            } else {
                return ImageLoader.loadRoundedBitmap(requestManager, context, url)//
                           .onErrorResumeNext(e -> onBackgroundImageError(view, e));
            }
        }
        return rx.Observable.just((Object) null);
    }

    /**
     * Clears and hides the background. The next bitmap passed to setBackgroundBitmap makes it
     * visible again.
     */
    private rx.Observable onBackgroundVipError(HorizontalListView view, Throwable e) {
        Logger.error(this, "error ", e);
        view.binding.background.setImageBitmap(null);
        view.binding.background.setVisibility(View.INVISIBLE);
        return rx.Observable.empty();
    }

    private rx.Observable onBackgroundImageError(HorizontalListView view, Throwable e) {
        Logger.error(this, "error ", e);
        view.binding.background.setImageBitmap(null);
        view.binding.background.setVisibility(View.INVISIBLE);
        return rx.Observable.empty();
    }

    /**
     * A null bitmap shows the fallback unless the error flag is set, and the flag is set on VIP
     * pages. Either way, the background color tint is then applied. A real bitmap is shown without
     * a filter. Both cases end by making the view visible, which undoes the hiding done by the
     * error handlers.
     */
    private void setBackgroundBitmap(HorizontalListView view, Bitmap bitmap) {
        if (bitmap == null) {
            if (!viewState.error.get()) {
                view.binding.background.setImageBitmap(defaultBackground.get());
                Log.d("Background last bitmap" , "image " + defaultBackground.get());
            }
            view.binding.background.setColorFilter(UserProfile.INSTANCE.getBackgroundColor(), PorterDuff.Mode.MULTIPLY);
        } else {
            view.binding.background.setImageBitmap(bitmap);
            view.binding.background.setColorFilter(null);
            Log.d("Background bitmap" , "image " + bitmap);
        }
        view.binding.background.setVisibility(View.VISIBLE);
    }

    private void logPageSelection(Integer position) {
        Logger.debug(this, "pageSelection " + position);
    }

    /**
     * Rejects negative positions and positions at or past the end of items.
     */
    private Boolean isValidPosition(Integer position) {
        return items.size() > position && position >= 0;
    }

    /**
     * Sets the view model flags for the type of the selected page. LookingForItem and
     * EmptyComponent clear the current user. A VipItem sets the error flag and leaves the current
     * user id unchanged. An ImageItem publishes its user id, and a ProfileFormPane enables input.
     * VipItem is tested before ImageItem, so a page matching both is handled as VIP.
     */
    private void onPageSelected(Integer position) {
        if (items.get(position) instanceof LookingForItem) {
            viewState.visible.set(true);
            viewState.refreshing.set(true);
            viewState.enabled.set(false);
            currentUserIdSubject.onNext(null);
        } else if (items.get(position) instanceof EmptyComponent) {
            viewState.visible.set(true);
            viewState.refreshing.set(false);
            viewState.enabled.set(false);
            currentUserIdSubject.onNext(null);
        } else if (items.get(position) instanceof VipItem) {
            viewState.error.set(true);
            viewState.visible.set(true);
            viewState.refreshing.set(false);
            viewState.enabled.set(false);
        } else if (items.get(position) instanceof ImageItem) {
            viewState.visible.set(false);
            viewState.refreshing.set(false);
            viewState.error.set(false);
            viewState.title.notifyChange();
            ImageItem item = (ImageItem) items.get(position);
            currentUserIdSubject.onNext(item.getUserId());
        } else if (!(items.get(position) instanceof TransparentItem)
                && items.get(position) instanceof ProfileFormPane) {
            viewState.visible.set(true);
            viewState.refreshing.set(false);
            viewState.enabled.set(true);
            viewState.error.set(false);
            viewState.notifyChange();
        }
        // Called on every selection, so a postponed enter transition can continue once a page is
        // chosen.
        android.support.v4.app.ActivityCompat.startPostponedEnterTransition(activity.getActivity());
    }

    /**
     * Chooses the images and colors while pages slide. Each image stays on one view through a
     * scroll pass. Example: page 2 shows item 2 on the background and item 3 on the transition
     * view. Page 3 swaps the pair, so item 3 stays on the transition view and item 4 arrives on
     * the background. Because of this, distinctUntilChanged in the image pipelines avoids
     * reloading images.
     */
    private void updateColors(ViewPagerPageScrollOnSubscribe.PageScrollEvent event) {
        boolean isImage = items.get(event.position) instanceof ImageItem;
        ImageItem nextItem = null;
        ImageItem currentItem;
        if (isImage) {
            currentItem = (ImageItem) items.get(event.position);
        } else {
            currentItem = null;
        }
        float progress;
        ColorScheme fromScheme;
        ColorScheme toScheme;
        // For even pages, the progress runs from 1 down to 0 as the offset grows. Example: an
        // offset of 0.3 gives 0.7, so the background keeps 0.35 alpha and the transition view gets
        // 0.15.
        if (event.position % 2 == 0) {
            progress = 1 - event.offset;
            // On the last page there is no next item, so the current item is also used as the
            // target and the colors stay put.
            if (event.position + 1 < items.size()) {
                if (items.get(event.position + 1) instanceof ImageItem) {
                    nextItem = (ImageItem) items.get(event.position + 1);
                }
            } else {
                nextItem = currentItem;
            }
            fromScheme = colorSchemes.get(currentItem != null ? currentItem.getKey() : "default_colors");
            toScheme = colorSchemes.get(nextItem != null ? nextItem.getKey() : "default_colors");
        } else {
            // For odd pages, the progress equals the offset. The swap below puts the next item on
            // the background and the current item on the transition view.
            progress = event.offset;
            if (event.position + 1 < items.size()) {
                if (items.get(event.position + 1) instanceof ImageItem) {
                    nextItem = (ImageItem) items.get(event.position + 1);
                }
            } else {
                nextItem = currentItem;
            }
            toScheme = colorSchemes.get(nextItem != null ? nextItem.getKey() : "default_colors");
            fromScheme = colorSchemes.get(currentItem != null ? currentItem.getKey() : "default_colors");
            // odd pages show the next item as background and the current one as transition image
            ImageItem swapped = nextItem;
            nextItem = currentItem;
            currentItem = swapped;
        }
        backgroundImageSubject.onNext(currentItem != null ? currentItem.getUrl() : "");
        transitionImageSubject.onNext(nextItem != null ? nextItem.getUrl() : "");
        transitionProgress.onNext(progress);

        // With no scheme for the next page, the colors hold the current scheme. With no current
        // scheme either, no color is emitted for this frame.
        if (toScheme == null) {
            toScheme = fromScheme;
        }
        if (fromScheme != null) {
            // The colors always blend by the raw offset, whatever the parity. Example: an offset
            // of 0.3 moves 30% of the way from the current page's scheme to the next page's
            // scheme.
            darkBackgroundColor.onNext((Integer) colorEvaluator.evaluate(event.offset, fromScheme.getDarkBackgroundColor(), toScheme.getDarkBackgroundColor()));
            backgroundColor.onNext((Integer) colorEvaluator.evaluate(event.offset, fromScheme.getBackgroundColor(), toScheme.getBackgroundColor()));
            accentColor.onNext((Integer) colorEvaluator.evaluate(event.offset, fromScheme.getAccentColor(), toScheme.getAccentColor()));
        } else {
            Logger.debug(this, "update color empty " + (currentItem != null ? currentItem.getKey() : "profile form"));
        }
    }

    /**
     * The lookingFor value is ignored. The result is the id of the ImageItem on the current page,
     * and it is null for VIP pages, other page types and positions out of range.
     */
    private String getCurrentUserId(HorizontalListView view, Boolean lookingFor) {
        int currentItem = view.binding.pager.getCurrentItem();
        if (currentItem < items.size() && currentItem >= 0) {
            Object o = items.get(currentItem);
            if (o instanceof VipItem) {
                return null;
            } else if (o instanceof ImageItem) {
                return ((ImageItem) o).getUserId();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Loads the user's own profile and records whether the profile form should lead the list. It
     * then runs the user search and builds the pages. Each failure, or a search with no valid
     * users, fires searchTrigger so the placeholder path runs, and this observable then emits
     * nothing.
     */
    private rx.Observable search(String userId) {
        return profileRepository.getMyProfile()//
               .subscribeOn(rx.schedulers.Schedulers.io())//
               .onErrorResumeNext(e -> onMyProfileError(e))//
               .doOnNext((rx.functions.Action1<MyProfile>) profile -> rememberDefaultValues(profile))//
               .flatMap(profile -> loadSearchResult(profile))//
               .filter(result -> isSearchResultValid(result))//
               .flatMap(result -> toScreens(userId, result));
    }

    /**
     * Logs the failure, switches to the placeholder path and returns an empty observable so the
     * search chain stops quietly.
     */
    private rx.Observable<MyProfile> onMyProfileError(Throwable e) {
        Logger.error(this, "search result error", e);
        searchTrigger.onNext(true);
        return rx.Observable.empty();
    }

    private void rememberDefaultValues(MyProfile profile) {
        showProfileForm = profile.getDefaultValues();
    }

    private rx.Observable<SearchResult> loadSearchResult(MyProfile profile) {
        return profileRepository.searchUsers()//
               .onErrorResumeNext(e -> onSearchResultError(e));
    }

    /**
     * Logs the failure, switches to the placeholder path and returns an empty observable so no
     * page list is built.
     */
    private rx.Observable onSearchResultError(Throwable e) {
        Logger.error(this, "search result error", e);
        searchTrigger.onNext(true);
        return rx.Observable.empty();
    }

    /**
     * A null result, or one that is not valid, not loaded or has no users, switches to the
     * placeholder path and is dropped.
     */
    private Boolean isSearchResultValid(SearchResult result) {
        if (result == null || !result.isValid() || !result.isLoaded() || result.getUsers().isEmpty()) {
            searchTrigger.onNext(true);
            return false;
        }
        return true;
    }

    /**
     * Walks the users in order and records the index of the user to preselect. The id already in
     * currentUserIdSubject wins over the userId argument. Example: users a, b, c with b selected
     * leaves the counters at 3 and 1, giving Pair(1, [ImageItem a, b, c]). When nobody matches,
     * the index stays -1.
     */
    private rx.Observable toScreens(String userId, SearchResult result) {
        // counters[0]: position of the current user, counters[1]: position of the selected user
        final int[] counters = {0, -1};
        final String selectedUserId = currentUserIdSubject.getValue() != null ? currentUserIdSubject.getValue() : userId;
        return rx.Observable.from(result.getUsers())//
               .map(info -> toUserPair(info))//
               .doOnNext((rx.functions.Action1<android.support.v4.util.Pair>) pair -> trackUserPosition(selectedUserId, counters, pair))//
               .map(pair -> toImageItem(pair))//
               .toList()//
               .map(list -> toSelection(counters, list));
    }

    private android.support.v4.util.Pair toUserPair(UserInfo info) {
        return new android.support.v4.util.Pair<>(info.getUserId(), imageLoader.forAvatar(info.getAvatar(), null).second);
    }

    /**
     * Only the first match is recorded, and the running position advances for every user.
     */
    private static void trackUserPosition(String selectedUserId, int[] counters, android.support.v4.util.Pair pair) {
        if (selectedUserId != null && counters[1] < 0 && selectedUserId.equals(pair.first)) {
            counters[1] = counters[0];
        }
        counters[0]++;
    }

    private static Object toImageItem(android.support.v4.util.Pair pair) {
        return new ImageItem((String) pair.first, (String) pair.second);
    }

    private static android.support.v4.util.Pair toSelection(int[] counters, List list) {
        return new android.support.v4.util.Pair<>(counters[1], list);
    }

    /**
     * Runs only when VIP modules are off. The selected index is shifted by each insert at or
     * before it. Example: vipPositions [2, 5], six users and a selected index of 3. The insert at
     * 2 makes seven pages, and 3 >= 2 counts one shift. The insert at 5 makes eight pages, and 3 +
     * 1 < 5, so there is no shift. The result is Pair(4, list). A selected index of -1 is never
     * shifted.
     */
    private android.support.v4.util.Pair insertVipPlaceholders(android.support.v4.util.Pair result) {
        if (!UserProfile.INSTANCE.getVipModules()) {
            int inserted = 0;
            for (Integer position : vipPositions) {
                if (position < ((List) result.second).size()) {
                    ((List) result.second).add(position, new VipItem("-1", "vip_value"));
                    // Compared against the index shifted by the pages inserted so far.
                    if ((Integer) result.first + inserted >= position) {
                        inserted++;
                    }
                }
            }
            if (inserted > 0) {
                return new android.support.v4.util.Pair<>(((Integer) result.first) + inserted, result.second);
            }
        }
        return result;
    }

    /**
     * The index shift caused by this page is applied later, in applySearchItems.
     */
    private void prependProfileForm(android.support.v4.util.Pair result) {
        if (showProfileForm) {
            ((List) result.second).add(0, new ProfileFormPane(pageMargin));
        }
    }

    /**
     * In landscape, when there are at least two pages, a transparent page is appended at the end.
     */
    private void appendTransparentItem(android.support.v4.util.Pair result) {
        if (!isPortrait && ((List) result.second).size() > 1) {
            ((List) result.second).add(((List) result.second).size(),
                    new TransparentItem("-1", null));
        }
    }

    /**
     * Replaces all pages with the search result. A found user is opened without animation, one
     * page further on when the form leads the list. Otherwise page 0 is chosen. Its selection is
     * pushed manually, and a zero-distance fake drag is posted to run after layout so scroll
     * handling runs for page 0. The index returned is the unshifted one.
     */
    private Integer applySearchItems(ScreenPagerAdapter pagerAdapter, HorizontalListView view, android.support.v4.util.Pair result) {
        items.clear();
        items.addAll(((List) result.second));
        pagerAdapter.notifyDataSetChanged();
        if ((Integer) result.first >= 0) {
            view.binding.pager.setCurrentItem((Integer) result.first + (showProfileForm && ((Integer) result.first >= 0) ? 1 : 0), false);
        } else {
            view.binding.pager.setCurrentItem(0);
            pageSelection.onNext(0);
            view.binding.pager.post(() -> resetPagerOffset(view));
        }
        return (Integer) result.first;
    }

    /**
     * beginFakeDrag returns false while a drag is already in progress, and in that case nothing is
     * done.
     */
    private static void resetPagerOffset(HorizontalListView view) {
        if (view.binding.pager.beginFakeDrag()) {
            view.binding.pager.fakeDragBy(0.0F);
            view.binding.pager.endFakeDrag();
        }
    }

    /**
     * The first page set is in place, so loading ends whatever the index.
     */
    private void onPageIdle(Integer position) {
        loading.onNext(false);
    }

    /**
     * Passes only for 0 or -1, meaning the user was first or was not found. In those cases the
     * first page may be selected automatically.
     */
    private static Boolean hasSelectedUser(Integer position) {
        return position <= 0;
    }

    private Boolean hasItems(Integer position) {
        return items.size() > 0;
    }

    private Object getFirstItem(Integer position) {
        return items.get(0);
    }

    private static Boolean isNotVip(Object item) {
        return !(item instanceof VipItem);
    }

    private static Boolean isImageItem(Object item) {
        return item instanceof ImageItem;
    }

    private void selectUser(Object item) {
        currentUserIdSubject.onNext(((ImageItem) item).getUserId());
    }

    /**
     * The flag is raised before the trigger fires, so the searchProfiles call that the trigger
     * starts sees it.
     */
    private void onSearchRequest(SearchRequestEvent event) {
        refreshFlag.set(true);
        searchTrigger.onNext(true);
    }

    /**
     * Uses the default radius string. getAndSet(false) clears the refresh flag in the same step,
     * so repeated triggers after one request do not force another refresh.
     */
    private rx.Observable searchProfiles(Boolean trigger) {
        return profileRepository.getSearchRequest(context.getString(R.string.search_radius_default_value), refreshFlag.getAndSet(false));
    }

    /**
     * Substitutes an empty RequestSearch, so the placeholder is still shown after a failure.
     */
    private rx.Observable<RequestSearch> onSearchError(Throwable e) {
        Logger.error(this, "empty request search", e);
        return rx.Observable.just(new RequestSearch());
    }

    /**
     * The request is not used further. Only the user's own profile decides the placeholder, and an
     * empty MyProfile stands in when that load fails.
     */
    private rx.Observable loadPlaceholder(RequestSearch request) {
        return profileRepository.getMyProfile()//
               .subscribeOn(rx.schedulers.Schedulers.io())//
               .onErrorResumeNext(e -> defaultProfile(e))//
               .map(profile -> createPlaceholder(profile));
    }

    private static rx.Observable<MyProfile> defaultProfile(Throwable e) {
        return rx.Observable.just(new MyProfile());
    }

    /**
     * Any sex other than "MALE", including a missing one, picks the girl artwork.
     * lookingForSubject must hold a value, and its value chooses between a LookingForItem and an
     * EmptyComponent. The gallery count is reset to 0.
     */
    private Converter createPlaceholder(MyProfile profile) {
        boolean male = "MALE".equals(profile.getSex());
        viewState.galleryCount.set(0);
        if (lookingForSubject.getValue()) {
            return new LookingForItem("default_colors", null, !male ? R.drawable.selector_empty_list_girl : R.drawable.selector_empty_list_boy);
        } else {
            return new EmptyComponent("default_colors", null, !male ? R.drawable.selector_empty_list_girl : R.drawable.selector_empty_list_boy);
        }
    }

    /**
     * Replaces the whole list with the single placeholder page. A LookingForItem keeps refreshing
     * and leaves loading as it is. An EmptyComponent ends loading and tells listeners to show the
     * vertical-list placeholder.
     */
    private void applyItems(ScreenPagerAdapter pagerAdapter, Converter screen) {
        boolean lookingFor = screen instanceof LookingForItem;
        viewState.visible.set(true);
        viewState.refreshing.set(lookingFor);
        viewState.error.set(false);
        viewState.enabled.set(false);
        viewState.notifyChange();

        items.clear();
        items.add(screen);
        pagerAdapter.notifyDataSetChanged();

        if (!lookingFor) {
            loading.onNext(false);
            eventBus.emit(new VerticalListPlaceholder());
        }
    }

    /**
     * The event is ignored. Only the current showProfileForm value matters.
     */
    private Boolean isProfileFormShown(ProfileSearchEvent event) {
        return showProfileForm;
    }

    /**
     * The form is always at index 0 while showProfileForm is true, because prependProfileForm
     * inserts it there. Removing it shifts every later pager position down by one.
     */
    private void removeProfileForm(ScreenPagerAdapter pagerAdapter, ProfileSearchEvent event) {
        showProfileForm = false;
        items.remove(0);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Re-reads the user's own profile so the update keeps the fields the form does not edit. Every
     * failure below is logged and turned into an empty observable, so the ProfileSearchEvent
     * subscription survives errors.
     */
    private rx.Observable updateProfile(ProfileSearchEvent event) {
        return profileRepository.getMyProfile()//
               .onErrorResumeNext(e -> onGetProfileError(e))//
               .flatMap(profile -> sendProfileUpdate(event, profile));
    }

    private rx.Observable<MyProfile> onGetProfileError(Throwable e) {
        Logger.error(this, "get profile error", e);
        return rx.Observable.empty();
    }

    /**
     * Sends the nick, localization flag and additional info from the stored profile, together with
     * the age (as a string) and sex from the form and the push token. The last three request
     * fields are null.
     */
    private rx.Observable sendProfileUpdate(ProfileSearchEvent event, MyProfile profile) {
        return service.updateProfile(
                MintSettings.INSTANCE.getSesionToken(),
                new RequestUpdateProfile(//
                profile.getNick(), String.valueOf(event.getAge()), event.getSex(),//
                MintSettings.INSTANCE.getGcmToken(), profile.getLocalizationAccept(), profile.getAdditionalInfo(), //
                null, null, null)//
                ).subscribeOn(rx.schedulers.Schedulers.io())//
               .onErrorResumeNext(e -> onUpdateError(e))//
               .flatMap(response -> saveUpdatedProfile(event, response));
    }

    private rx.Observable<ResponseProfile> onUpdateError(Throwable e) {
        Logger.error(this, "update error", e);
        crashReporter.handle(e, true);
        return rx.Observable.empty();
    }

    /**
     * Stores the new sex and age locally for the signed-in user, together with the nick the server
     * returned.
     */
    private rx.Observable saveUpdatedProfile(ProfileSearchEvent event, ResponseProfile response) {
        return profileRepository.saveProfile(//
                UserProfile.INSTANCE.getUserId(), event.getSex(), event.getAge(), response.getNick())//
                .onErrorResumeNext(e -> onSaveProfileError(e));
    }

    private rx.Observable onSaveProfileError(Throwable e) {
        Logger.error(this, "update profile error", e);
        return rx.Observable.empty();
    }

    /**
     * Returns true only when the current page is a non-VIP ImageItem whose user sent the message.
     * Otherwise, including when the sender id is null, it emits a notification whose button opens
     * a conversation with the sender, and then returns false.
     */
    private Boolean isFromDisplayedUser(HorizontalListView view, Context context, Message message) {
        int currentItem = view.binding.pager.getCurrentItem();
        if (currentItem >= 0 && currentItem < items.size()) {
            Object o = items.get(currentItem);
            if (!(o instanceof VipItem)
                    && o instanceof ImageItem
                    && message.getSenderId() != null && message.getSenderId().equals(((ImageItem) o).getUserId())) {
                return true;
            }
        }

        eventBus.emit(new ButtonItem(context.getString(R.string.new_message_snack_notification, message.getSenderName()), R.string.new_message_ok,
                clicked -> openConversation(message, clicked)));

        return false;
    }

    private void openConversation(Message message, View view) {
        eventBus.emit(new ProfileEvent(message.getSenderId(), true, false, true));
    }

    /**
     * Loads a new shake animation for each message that passes the filter.
     */
    private Animation loadShakeAnimation(Message message) {
        return AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    /**
     * getAndSet(null) takes the fallback bitmap out exactly once. A second unbind therefore finds
     * null and skips the hand-back.
     */
    @Override protected void unbind() {
        super.unbind();
        final Bitmap oldBackground = defaultBackground.getAndSet(null);
        if (oldBackground != null) {
            com.f.b_2.a(oldBackground);
        }
    }

    /**
     * The rating status is discarded, and the click event continues down the chain unchanged.
     */
    private static TextHolder passRatingThrough(TextHolder event, ResponseMessageStatus status) {
        return event;
    }

    private static void onShakeAnimation(Animation animation) {
    }

    private static void onProfileResult(ActivityResultEvent event) {
    }
}
