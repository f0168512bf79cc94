/*
 * Drives a user-profile screen: it loads one user by id, first from a local cache and then from
 * the server, binds the result to a view model and the view, and builds an image pager whose pages
 * blend the screen's background, accent and text colors while scrolling. It also handles blocking,
 * favourites, abuse reports, the location map and opening the conversation dialog. State moves
 * through Rx subjects. userIdSubject starts the load chain in addLoadSubscriptions,
 * userInfoSubject feeds every binding set up in initialize, expandSubject and collapseSubject
 * drive the conversation dialog and the peek state, and the three color subjects hold the colors
 * that scroll blending, color animations and the map intent all read or write. profilesById
 * collects per-image color details arriving on the event bus. initialize needs an attached view,
 * and several callbacks read userInfoSubject.getValue() on the assumption that a user has already
 * been emitted.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.animation.AnimationObservable;
import pl.fenvitix.animation.AnimatorObservable;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.map.MapActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileState;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.events.ConversationFlag;
import pl.fenvitix.whitelabel.components.panes.conversation.events.ConversationStateIdle;
import pl.fenvitix.whitelabel.components.panes.conversation.events.ConversationStateNone;
import pl.fenvitix.whitelabel.components.panes.image.ImagePane;
import pl.fenvitix.whitelabel.components.panes.image.url.ImageUrl;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.BlockStatusEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.EmptyEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.FavouriteStatusEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.FlagEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.ProfileEvent;
import pl.fenvitix.whitelabel.components.screens.main.events.ExpandProfileEvent;
import pl.fenvitix.whitelabel.components.screens.main.shape.CornerConfig;
import pl.fenvitix.whitelabel.components.screens.profile.data.FloatValue;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.components.screens.profile.data.ProfileDetails;
import pl.fenvitix.whitelabel.components.screens.profile.data.StringValue;
import pl.fenvitix.whitelabel.events.CollapseEvent;
import pl.fenvitix.whitelabel.data.MessageHolder;
import pl.fenvitix.whitelabel.events.ShowConversationEvent;
import pl.fenvitix.whitelabel.events.SnackbarEvent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.models.rest.GalleryPicture;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RatingEvent;
import pl.fenvitix.whitelabel.models.rest.RatingInfo;
import pl.fenvitix.whitelabel.models.rest.ResponseMessageStatus;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.bus.ViewPagerPageScrollOnSubscribe.PageScrollEvent;
import pl.fenvitix.whitelabel.bus.ViewPagerObservables;
import pl.fenvitix.whitelabel.rx.dialogs.Dialogs;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.Log2;
import pl.fenvitix.whitelabel.utils.Logger;

/**
 * Registers itself with the BackHandlerStack when subscriptions are added and unregisters on
 * detach, so handleBackPress can collapse the peeked view before the activity handles back.
 */
public class ProfilePresenter extends LifecycleComponent<ProfileView> implements BackHandlerStack.BackHandler {

    javax.inject.Provider<MenuAdapter> menuPaneProvider;
    Context context;
    /**
     * Starts as the signed-in user's dark accent in initialize and is replaced by storeDarkAccent
     * whenever a selected page has details; openMap sends it as the map's second text color.
     */
    private int darkAccentColor;
    /**
     * Running counter that buildGallery resets and toImagePane pre-increments, so the n-th gallery
     * picture is compared as n against maxPictures.
     */
    private int pictureCount;
    /**
     * Square edge of the gallery computed on the first layout; resizeGallery restores it when the
     * description collapses.
     */
    private int peekHeight;
    /**
     * True from the moment the conversation dialog is requested until a ConversationStateNone
     * event arrives; while true, expand and collapse requests are dropped and incoming messages
     * are ignored by the shake chain.
     */
    private boolean conversationOpen;
    javax.inject.Provider<ScreenPagerAdapter> galleryAdapterProvider;
    ViewPager.PageTransformer pageChangeListener;
    RetrofitService retrofitService;
    ErrorHandler errorHandler;
    EventBus eventBus;
    EventBus messageBus;
    ApiService apiService;
    /**
     * Backing list of the gallery adapter; showGallery replaces its contents, and pager positions
     * are used directly as indexes into it, with items cast to ImagePane in several places.
     */
    List<Object> items;
    /**
     * Keyed by each ProfileDetails' image URL; filled from bus events and read by page selection,
     * page scroll and selected-URL handling to look up per-image colors.
     */
    Map<String, ProfileDetails> profilesById;
    BackHandlerStack registry;
    rx.subjects.BehaviorSubject<UserInfo> userInfoSubject;
    rx.subjects.BehaviorSubject<String> userIdSubject;
    rx.subjects.BehaviorSubject<ProfileState> profileDataSubject;
    rx.subjects.BehaviorSubject<Boolean> expandSubject;
    rx.subjects.BehaviorSubject<Boolean> collapseSubject;
    AvatarUrls avatarUrls;
    TypeEvaluator colorEvaluator;
    TimeInterpolator interpolator;
    ActivityHolder activityHolder;
    ProfileViewModel profileViewModel;
    AnalyticsTracker analytics;
    /**
     * Holds the VIP-gallery flag from the user's own profile; putGalleryUrls calls
     * getValue().booleanValue() on it, so it must have received a value before an image is opened.
     */
    rx.subjects.BehaviorSubject<Boolean> expandedSubject;
    /**
     * Cap on gallery pictures: panes at or past this count are flagged in toImagePane, and
     * putGalleryUrls trims preview URLs to it.
     */
    Integer maxPictures;
    /**
     * Receives details whose colors differ from the current ones; each emission starts its own
     * color animation in animateColors.
     */
    private rx.subjects.PublishSubject<ProfileDetails> profileChangeSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.BehaviorSubject<String> currentImageUrlSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<String> nextImageUrlSubject = rx.subjects.BehaviorSubject.create();
    /**
     * The three color subjects hold the live screen colors; onProfileState seeds them, and scroll
     * blending and animation updates overwrite them. hasColorChanged, animateColors and openMap
     * unbox getValue(), so they need a prior value.
     */
    private final rx.subjects.BehaviorSubject<Integer> backgroundColorSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Integer> accentColorSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Integer> textColorSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Alpha split between the two background images, from 0 to 1; applyImageFraction turns it into
     * two alphas that sum to 0.5.
     */
    private final rx.subjects.BehaviorSubject<Float> imageFractionSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Starts true, so the view stays disabled; within this class only a non-OK map result pushes
     * false.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create(Boolean.valueOf(true));
    /**
     * Drives the bottom bar favourite icon; it is updated optimistically on each like click,
     * before the server replies.
     */
    private final rx.subjects.BehaviorSubject<Boolean> favouriteSubject = rx.subjects.BehaviorSubject.create(Boolean.valueOf(true));
    /**
     * The only value pushed is true, so distinct lets the message box be inflated at most once.
     */
    private final rx.subjects.PublishSubject<Boolean> messageBoxSubject = rx.subjects.PublishSubject.create();
    /**
     * Starts false, which isRequested drops; requestConversation pushes the outcome of the expand
     * chain here.
     */
    private final rx.subjects.BehaviorSubject<Boolean> conversationRequestSubject = rx.subjects.BehaviorSubject.create(Boolean.valueOf(false));
    private final rx.subjects.PublishSubject<String> selectedUrlSubject = rx.subjects.PublishSubject.create();
    /**
     * When set, showGallery clears it and triggers the location action instead of re-emitting the
     * expand and collapse values.
     */
    private AtomicBoolean showLocationOnLoad = new AtomicBoolean();
    private rx.subjects.BehaviorSubject<Boolean> backgroundLoadedSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Its values are only a signal: the chain toggles the view model's blocked flag rather than
     * using the emitted Boolean.
     */
    private rx.subjects.BehaviorSubject<Boolean> blockClickSubject = rx.subjects.BehaviorSubject.create();
    private rx.subjects.BehaviorSubject<Void> reportAbuseSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Location and like clicks push null here; the chains read the current user and view model
     * instead of the value.
     */
    private final rx.subjects.BehaviorSubject<String> locationClickSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<String> likeClickSubject = rx.subjects.BehaviorSubject.create();

    ProfilePresenter() {}

    /**
     * Sets up the data side: it registers as back handler, marks the screen loading, starts the
     * user load chain, clears conversationOpen on ConversationStateNone, and fetches the user's
     * own profile once at start and again after every activity result with request code 37.
     */
    @Override
    protected void addLoadSubscriptions(mortar.MortarScope scope) {
        super.addLoadSubscriptions(scope);
        registry.addHandler(this);

        // Re-marks loading each time the scope loads, so the view starts disabled until loading is
        // turned off.
        loadingSubject.onNext(true);

        // Empty ids are skipped. For each id the locally cached user is emitted first
        // (getProfileById pushes it into userInfoSubject), then the server copy is fetched and
        // handed to apiService.emitUserInfo, whose output becomes the final userInfoSubject value.
        // If the server call fails, nothing follows for that id, so only the cached or placeholder
        // user stays shown.
        addScopeSubscription(userIdSubject.filter(s -> isNotEmpty(s))
                .cache()
                .flatMap(s -> (rx.Observable<UserInfo>) getProfileById(s))
                .flatMap(info -> (rx.Observable<UserInfo>) fetchServerProfile(info))
                .flatMap(info -> (rx.Observable<UserInfo>) emitUserInfo(info))
                .subscribe((rx.functions.Action1<UserInfo>) this::onUserDataDownloaded)
        );
        addScopeSubscription(eventBus.ofType(ConversationStateNone.class)
                .subscribe((rx.functions.Action1<ConversationStateNone>) this::hideConversationDialog));

        // The immediate true makes getMyProfile run once at start; every later result event with
        // request code 37 runs it again. The VIP-gallery flag of each successful reply is written
        // to expandedSubject.
        addScopeSubscription(
                rx.Observable.merge(eventBus.ofType(ActivityResultEvent.class).filter(event -> isProfileRefreshResult(event)),
                        rx.Observable.just(Boolean.valueOf(true))).subscribeOn(rx.schedulers.Schedulers.io())
                        .flatMap(o -> getMyProfile((Object) o))
                        .subscribe((rx.functions.Action1<Boolean>) b1 -> setConversationHidden(b1)));
    }

    private static Boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Reads the cached user off the main thread. A read error is replaced by a placeholder that
     * carries only the id, and whichever comes out is pushed into userInfoSubject at once, so the
     * screen can render before the server replies.
     */
    private rx.Observable getProfileById(String s) {
        return apiService.getCachedUser(s, "").subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e1 -> fallbackCachedProfile(s, e1))
                .doOnNext((rx.functions.Action1<UserInfo>) info -> saveUserInfo(info));
    }

    /**
     * The placeholder keeps the requested id, so the later server request in fetchServerProfile
     * still targets the right user.
     */
    private rx.Observable fallbackCachedProfile(String s, Throwable e1) {
        Logger.warn(this, "no profile on disc! userId: " + s);
        return rx.Observable.just(new UserInfo(s, ""));
    }

    private void saveUserInfo(UserInfo info) {
        userInfoSubject.onNext(info);
    }

    /**
     * Calls the server with the current session token and the id from the cached or placeholder
     * user, on the io scheduler.
     */
    private rx.Observable fetchServerProfile(UserInfo info) {
        return retrofitService.getUser(MintSettings.INSTANCE.getSesionToken(), info.getUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e1 -> onServerProfileError(info, e1));
    }

    /**
     * The error handler reports the failure and the empty result ends this id's chain without an
     * error, which keeps the outer userIdSubject subscription alive.
     */
    private rx.Observable onServerProfileError(UserInfo info, Throwable e1) {
        Logger.error(this, "no profile on server! userId: " + info.getUserId(), e1);
        errorHandler.handle(e1, true);
        return rx.Observable.empty();
    }

    private rx.Observable emitUserInfo(UserInfo info) {
        return apiService.emitUserInfo(info);
    }

    /**
     * Final step of the load chain; a second value in userInfoSubject re-runs every binding in
     * initialize, including a gallery rebuild.
     */
    private void onUserDataDownloaded(UserInfo userInfo) {
        Logger.debug(this, "USER DATA DOWNLOADED SUCCESSFULLY");

        userInfoSubject.onNext(userInfo);
    }

    private void hideConversationDialog(ConversationStateNone event) {
        Log2.debug("ProfilePresenter", "hide conversation dialog");
        conversationOpen = false;
    }

    /**
     * Request code 37 marks results after which the user's own profile is fetched again.
     */
    private static Boolean isProfileRefreshResult(ActivityResultEvent event) {
        return event.getRequestCode() == 37;
    }

    /**
     * Errors are logged and turned into an empty result, null profiles are dropped, and the
     * VIP-gallery flag is what comes out; the argument is only the trigger and is ignored.
     */
    private rx.Observable getMyProfile(Object o) {
        return apiService.getMyProfile()
                .onErrorResumeNext(e1 -> (rx.Observable<MyProfile>) onMyProfileError(e1))
                .filter(profile -> isProfileNotNull(profile))
                .map(MyProfile::getVipGallery);
    }

    private rx.Observable onMyProfileError(Throwable e1) {
        Logger.error(this, "getmyprofile error", e1);

        return rx.Observable.empty();
    }

    private static Boolean isProfileNotNull(MyProfile profile) {
        return profile != null;
    }

    /**
     * Stores the flag in expandedSubject, which putGalleryUrls reads to decide whether preview
     * URLs are capped.
     */
    private void setConversationHidden(Boolean b1) {
        expandedSubject.onNext(b1);
    }

    /**
     * Builds the view side: it configures the pager, toolbar, bottom bar and icons, then
     * subscribes to each UI, bus and subject stream. Setup steps run before the subscriptions that
     * depend on them, for example the adapter is attached before page events are observed and
     * backIcon is created before the text-color subscription tints it.
     */
    @Override
    protected void initialize(Bundle bundle) {
        super.initialize(bundle);

        ProfileView view = getView();
        Context context = view.getContext();

        // One Glide request manager, bound to the view's context, is shared by the avatar and both
        // background-image loaders.
        com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);

        // items is handed to the adapter here; showGallery later mutates that list and calls
        // notifyDataSetChanged on this adapter.
        ScreenPagerAdapter adapter = galleryAdapterProvider.get();
        adapter.setContext(context);
        adapter.setScreens(items);

        // Initial alphas match a fraction of 1 in applyImageFraction: current image at 0.5, next
        // image hidden.
        view.binding.nextBackgroundImage.setAlpha(0.0F);
        view.binding.backgroundImage.setAlpha(0.5F);
        view.binding.setModel(profileViewModel);
        view.binding.executePendingBindings();

        view.binding.gallery.setPageTransformer(false, pageChangeListener);

        // Keeps two pages on each side alive, so the neighbours used by scroll blending stay
        // created.
        view.binding.gallery.setOffscreenPageLimit(2);
        view.binding.gallery.setAdapter(adapter);

        // mutate gives this icon its own drawable state, so tinting it in applyTextColor does not
        // change other uses of the same resource.
        Drawable backIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context,
                R.drawable.ic_navigate_back_24dp)).mutate();
        view.binding.toolbar.setNavigationIcon(backIcon);
        view.binding.toolbar.inflateMenu(R.menu.profile);
        view.binding.bottomBar.inflateMenu(R.menu.profile_bottom_bar);
        view.binding.expandIndicator.setImageDrawable(DrawableCompat.wrap(ContextCompat.getDrawable(context,
                R.drawable.selector_description_indicator)).mutate());

        CornerConfig cornerConfig = new CornerConfig(20.0F, 20.0F, 0.0F,
                context.getResources().getDimension(R.dimen.max_fab_image_size));
        // The cast requires the bottom bar background to be a MaterialShapeDrawable; its top edge
        // gets the corner config and is redrawn.
        android.support.design.shape.MaterialShapeDrawable background =
                (android.support.design.shape.MaterialShapeDrawable) view.binding.bottomBar.getBackground();
        background.getShapedViewModel().setTopEdge(cornerConfig);
        background.invalidateSelf();

        addLoadSubscription(profileDataSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<ProfileState>) this::onProfileState));

        darkAccentColor = UserProfile.INSTANCE.getDarkAccentColor();

        // Pushed before the expand and collapse chains subscribe below; being BehaviorSubjects,
        // they replay these values to those chains.
        if (activityHolder.getActivity().getIntent()
                .getBooleanExtra(ProfileActivity.EXTRA_SHOW_CONVERSATION, false)) {
            expandSubject.onNext(true);
            collapseSubject.onNext(false);
        }

        // All Void values are null, so distinct passes only the first global layout; the gallery
        // and content sizes are computed once.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.globalLayouts(view.binding.contentContainer)
                .distinct()
                .subscribe((rx.functions.Action1<Void>) v -> onAvatarClick(view, context, v)));

        // Needs a loaded user, turns any request for a blocked user into false, lets only true
        // through and drops it while a conversation is open; a surviving true opens the
        // conversation dialog via conversationRequestSubject. distinctUntilChanged means a
        // repeated true is ignored until a different value arrives, so openMap pushes null and
        // closeConversation pushes false.
        addLoadSubscription(expandSubject.distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(b1 -> emitAlpha(b1))
                .map(b1 -> onGalleryError(b1))
                .filter(b1 -> isTrue(b1))
                .filter(b1 -> fetchUserInfo(b1))
                .subscribe((rx.functions.Action1<Boolean>) b1 -> requestConversation(b1)));

        // Needs a loaded user; a null while the view is in state 2 becomes false, other nulls are
        // dropped, and nothing passes while a conversation is open. true sets state 2 and false
        // sets state 0.
        addLoadSubscription(collapseSubject.distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(b1 -> onPeekState(b1))
                .map(b1 -> isVisibleAlpha(view, b1))
                .filter(b1 -> isValueValid(b1))
                .filter(b1 -> onCollapseState(b1))
                .subscribe((rx.functions.Action1<Boolean>) b1 -> setPeekState(view, b1)));

        addLoadSubscription(messageBus.ofType(CollapseEvent.class)
                .subscribe((rx.functions.Action1<CollapseEvent>) this::onBackPressed));

        // The initial false is dropped by isRequested; a true opens the dialog unless one is
        // already open.
        addLoadSubscription(conversationRequestSubject.filter(b1 -> isRequested(b1))
                .filter(b1 -> isNotBlocked(b1))
                .subscribe((rx.functions.Action1<Boolean>) b1 -> showBlockDialog(context, b1)));

        // Each details event is stored under its URL and paired with the pager's current index.
        // Only details whose URL equals the URL of the pane at that index go on to
        // selectedUrlSubject, which recolors the screen; details for other pages are only stored
        // and used later when scrolling or selecting.
        addLoadSubscription(eventBus.ofType(ProfileDetails.class)
                .doOnNext((rx.functions.Action1<ProfileDetails>) details -> saveProfileDetails(details))
                .map(details -> animateProfile(view, details))
                .filter(pair -> hasKey(pair))
                .filter(pair -> isCurrentImage(pair))
                .doOnNext((rx.functions.Action1<android.support.v4.util.Pair>) pair -> selectUrl(pair))
                .filter(pair -> isFirstPage(pair))
                .subscribe((rx.functions.Action1<android.support.v4.util.Pair>) pair -> ignorePage(pair))
        );

        // Only the block and report-abuse items pass; other toolbar items are ignored here.
        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.itemClicks(view.binding.toolbar)
                .filter(item -> isToolbarAction(item))
                .subscribe((rx.functions.Action1<MenuItem>) item -> onToolbarItem(item))
        );

        // Shared by the block chain's distinct comparator and its error handlers, so a failed
        // request lets the next equal value through.
        AtomicBoolean blockFailed = new AtomicBoolean(false);

        // Each click first pushes false to expandSubject and toggles the view model's blocked
        // flag. The 300 ms debounce sends only the final state of a burst: taps at 0 and 100 ms
        // give true then false, and only false goes out 300 ms after the last tap. concatMap sends
        // requests one at a time. A failed reply reverts the flag; a confirmed one is saved
        // locally, tracked and republished.
        addLoadSubscription(blockClickSubject.doOnNext((rx.functions.Action1<Boolean>) b1 -> closeConversation(b1))
                .map(b1 -> toggleBlocked(b1))
                .throttleWithTimeout(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged((b1, b2) -> isSameBlockState(blockFailed, b1, b2))
                .concatMap((rx.functions.Func1) ((rx.functions.Func1<Boolean, rx.Observable>) b1 -> requestBlock(blockFailed, b1)))
                .filter(pair -> isBlockConfirmed((android.support.v4.util.Pair) pair))
                .flatMap(pair -> saveBlocked((android.support.v4.util.Pair) pair))
                .doOnNext((rx.functions.Action1<UserInfo>) info -> trackBlock(info))
                .subscribe((rx.functions.Action1<UserInfo>) info -> notifyBlockChanged(info))
        );

        // Reads the current user at click time and opens a mail chooser on the main thread.
        addLoadSubscription(reportAbuseSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(v -> currentUserInfo(v))
                .subscribe((rx.functions.Action1<UserInfo>) info -> sendAbuseReport(context, info))
        );

        // Plays the same role for the favourite chain that blockFailed plays for blocking.
        AtomicBoolean favouriteFailed = new AtomicBoolean(false);

        // Same shape as the block chain, but favouriteSubject gets each toggled value at once so
        // the icon follows taps. After each request a FavouriteStatusEvent with the requested
        // state is sent on messageBus before the confirmation check, so on failure the revert in
        // isFavouriteConfirmed runs after listeners have seen the requested value.
        addLoadSubscription(likeClickSubject.map(s -> toggleFavourite(s))
                .doOnNext((rx.functions.Action1<Boolean>) favouriteSubject::onNext)
                .throttleWithTimeout(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged((b1, b2) -> isSameFavouriteState(favouriteFailed, b1, b2))
                .concatMap((rx.functions.Func1) ((rx.functions.Func1<Boolean, rx.Observable>) b1 -> requestFavourite(favouriteFailed, b1)))
                .doOnNext((rx.functions.Action1<android.support.v4.util.Pair>) pair -> emitFavouriteStatus(pair))
                .filter(pair -> isFavouriteConfirmed((android.support.v4.util.Pair) pair))
                .flatMap(pair -> saveFavourite((android.support.v4.util.Pair) pair))
                .doOnNext((rx.functions.Action1<UserInfo>) info -> trackFavourite(info))
                .subscribe((rx.functions.Action1<UserInfo>) info -> notifyFavouriteChanged(info))
        );

        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(view.binding.toolbar)
                .subscribe((rx.functions.Action1<Void>) this::finishOnNavigation));

        // A close event from the gallery finishes the activity after its exit transition.
        addLoadSubscription(view.binding.gallery.closeEvents
                .doOnNext((rx.functions.Action1<Boolean>) this::finishOnDismiss).subscribe());

        // The message box pane is inflated once, attached after its first layout, and then peeking
        // is enabled.
        addLoadSubscription(messageBoxSubject.distinct()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(b1 -> attachMessageBox(view, b1))
                .subscribe((rx.functions.Action1<Void>) v -> enablePeek(view, v))
        );

        // onBackpressureLatest keeps only the newest flag if the main thread falls behind.
        addLoadSubscription(eventBus.ofType(FlagEvent.class)
                .onBackpressureLatest()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(FlagEvent::getFlag)
                .subscribe((rx.functions.Action1<Boolean>) view::setPeekDisabled)
        );

        // Each peek offset is republished on the event bus as a FloatValue.
        addLoadSubscription(view.peekOffsets().subscribe((rx.functions.Action1<Float>) this::emitPeekOffset));

        // A selected URL is resolved to stored details. Its colors are broadcast and its dark
        // accent stored, and an animation starts only if background, accent or text differ from
        // the current values.
        addLoadSubscription(selectedUrlSubject
                .map(s -> findProfileDetails(s))
                .filter(details -> isDetailsPresent(details))
                .doOnNext((rx.functions.Action1<ProfileDetails>) details -> emitColors(details))
                .doOnNext((rx.functions.Action1<ProfileDetails>) details -> storeDarkAccent(details))
                .filter(details -> hasColorChanged(details))
                .doOnNext((rx.functions.Action1<ProfileDetails>) details -> animateTo(details))
                .subscribe()
        );

        // flatMap subscribes to every animation as it arrives, so a new one can start while an
        // earlier one is still running; both write to the same color subjects.
        addLoadSubscription(profileChangeSubject
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(details -> animateColors(details))
                .subscribe()
        );

        // The view model is filled on the emitting thread. The main thread then binds texts and
        // the avatar and updates the favourite icon. The pane list is built on a new thread, with
        // concatMap keeping users in order, and shown back on the main thread.
        addLoadSubscription(
                userInfoSubject.filter(info -> isUserInfoPresent(info))
                        .doOnNext((rx.functions.Action1<UserInfo>) info -> bindUserInfo(info))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext((rx.functions.Action1<UserInfo>) userInfo -> bindDetails(view, context, glide, userInfo))
                        .doOnNext((rx.functions.Action1<UserInfo>) bookedUserInfo -> emitFavourite(bookedUserInfo))
                        .observeOn(rx.schedulers.Schedulers.newThread())
                        .concatMap((rx.functions.Func1) ((rx.functions.Func1<UserInfo, rx.Observable>) bookedUserInfo -> buildGallery(bookedUserInfo)))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((rx.functions.Action1<List>) strings -> showGallery(adapter, view, strings))
        );

        // Only changes reach the view; true disables it and false enables it.
        addLoadSubscription(loadingSubject
                .distinctUntilChanged()
                .cache()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Boolean>) b1 -> setLoading(view, b1))
        );

        addLoadSubscription(backgroundColorSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Integer>) view::setBackgroundColor)
        );

        addLoadSubscription(textColorSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Integer>) color -> applyTextColor(view, backIcon, color))
        );

        // A fraction of exactly 0 is skipped, leaving the previous alpha split in place; repeated
        // values are also skipped.
        addLoadSubscription(imageFractionSubject
                .filter(f -> isNonZero(f))
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Float>) f -> applyImageFraction(view, f))
        );

        // distinctUntilChanged stops repeated URLs from reloading the bitmap, which matters
        // because every scroll event re-pushes both URLs. A failed load emits nothing, so the
        // previous bitmap stays.
        addLoadSubscription(nextImageUrlSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .cache()
                .flatMap(s -> loadNextImage(glide, context, s))
                .subscribe((rx.functions.Action1<Bitmap>) bitmap -> showNextImage(view, bitmap))
        );

        // Same pattern for the current background; each successful load also signals
        // backgroundLoadedSubject.
        addLoadSubscription(currentImageUrlSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .cache()
                .flatMap(s -> loadCurrentImage(glide, context, s))
                .subscribe((rx.functions.Action1<Bitmap>) bitmap -> showCurrentImage(view, bitmap))
        );

        addLoadSubscription(favouriteSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Boolean>) favourite -> updateFavouriteIcon(view, favourite))
        );

        // Positions beyond items, non-image items and images without stored details are skipped;
        // for the rest the page's colors are broadcast as Insets. An error is logged and ends this
        // subscription.
        addLoadSubscription(ViewPagerObservables.pageSelections(view.binding.gallery)
                .filter(position -> isInRange(position))
                .map(position -> itemAt(position))
                .filter(o -> isImagePane((Object) o))
                .map(o -> asImagePane((Object) o))
                .map(pane -> detailsFor(pane))
                .filter(details -> hasDetails(details))
                .onErrorResumeNext(e1 -> onPageChangeError(e1))
                .subscribe((rx.functions.Action1<ProfileDetails>) details -> emitPageColors(details))
        );

        addLoadSubscription(
                ViewPagerObservables.pageScrolls(view.binding.gallery)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext((rx.functions.Action1<PageScrollEvent>) event -> onPageScroll(event)).subscribe());

        addLoadSubscription(
                eventBus.ofType(ExpandProfileEvent.class)
                        .subscribe((rx.functions.Action1<ExpandProfileEvent>) event -> onExpandProfile(event))
        );

        // Each chat-button click is tracked and then requests the conversation through
        // expandSubject.
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.chatButton)
                        .doOnNext((rx.functions.Action1<Void>) v -> trackChatCardClick(v))
                        .subscribe((rx.functions.Action1<Void>) v -> openConversation(v)));

        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(view.binding.bottomBar)
                .subscribe((rx.functions.Action1<Void>) v -> showMenu(context, v)));

        // throttleFirst takes the first item click in each 100 ms window and drops the rest.
        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.itemClicks(view.binding.bottomBar)
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe((rx.functions.Action1<MenuItem>) item -> onBottomBarItem(item)));

        // The location click records a rating event for the viewed user first; if that request
        // fails the chain emits nothing and the map is not opened. Users with neither coordinate
        // get a snackbar instead.
        addLoadSubscription(locationClickSubject.map(s -> currentUser(s))
                .doOnNext((rx.functions.Action1<UserInfo>) info -> trackLocationClick(info))
                .flatMap(info -> (rx.Observable<UserInfo>) increaseRating(info))
                .filter(info -> hasLocation(info))
                .subscribe((rx.functions.Action1<UserInfo>) info -> openMap(info)));

        // Only results for request code 38, the code openMap uses, are handled here; OK reopens
        // the conversation, anything else clears loading inside isResultOk.
        addLoadSubscription(
                eventBus.ofType(ActivityResultEvent.class)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(event -> isMapResult(event))
                        .filter(event -> isResultOk(event))
                        .subscribe((rx.functions.Action1<ActivityResultEvent>) event -> onMapResult(event)));

        // A description limited to one line counts as collapsed, so the click expands it;
        // otherwise it collapses.
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.descriptionToggle)
                        .map(v -> isDescriptionCollapsed(view, v))
                        .subscribe((rx.functions.Action1<Boolean>) b1 -> toggleDescription(context, view, b1)));

        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.blockedOverlay)
                        .subscribe((rx.functions.Action1<Void>) v -> showBlockedError(v)));

        // Block changes published elsewhere for the same user update the view model flag.
        addLoadSubscription(eventBus.ofType(BlockStatusEvent.class)
                .filter(event -> isCurrentUserBlockEvent(event))
                .subscribe((rx.functions.Action1<BlockStatusEvent>) event -> updateBlocked(event)));

        addLoadSubscription(messageBus.ofType(ShowConversationEvent.class)
                .subscribe((rx.functions.Action1<ShowConversationEvent>) event -> onShowConversation(event)));

        // Favourite changes from both buses, including the ones this presenter sends itself,
        // update the view model when they concern the viewed user.
        addLoadSubscription(rx.Observable.merge(eventBus.ofType(FavouriteStatusEvent.class),
                messageBus.ofType(FavouriteStatusEvent.class))
                .filter(event -> isCurrentUserFavouriteEvent(event))
                .subscribe((rx.functions.Action1<FavouriteStatusEvent>) event -> updateFavourite(event)));

        addLoadSubscription(eventBus.ofType(EmptyEvent.class)
                .subscribe((rx.functions.Action1<EmptyEvent>) event -> onCloseRequest(event)));

        addLoadSubscription(eventBus.ofType(ConversationFlag.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<ConversationFlag>) flag -> showConversationIndicator(view, flag)));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView
                .clicks(view.binding.avatar)
                .map(v -> currentAvatar(v))
                .doOnNext((rx.functions.Action1<Avatar>) avatar -> trackAvatarPreview(avatar))
                .subscribe((rx.functions.Action1<Avatar>) avatar -> openAvatarPreview(context, view, avatar)));

        // Each ImageUrl event opens the gallery preview at that URL, with the URL list of every
        // current pane attached.
        addLoadSubscription(eventBus.ofType(ImageUrl.class)
                .map(event -> createGalleryIntent(context, event))
                .flatMap(intent -> addGalleryUrls(intent))
                .doOnNext((rx.functions.Action1<Intent>) intent -> trackGalleryPreview(intent))
                .subscribe((rx.functions.Action1<Intent>) intent -> openGalleryPreview(view, context, intent)));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.longClicks(view.binding.avatar)
                .filter(v -> isStageBuild(v))
                .subscribe((rx.functions.Action1<Void>) v -> openAvatarUrl(v)));

        addLoadSubscription(eventBus.ofType(ConversationStateIdle.class)
                .subscribe((rx.functions.Action1<ConversationStateIdle>) event -> onConversationIdle(event)));

        // Messages are handled only while no conversation dialog is open. A message from the
        // viewed user shakes the chat button; a message from anyone else shows a snackbar inside
        // isFromProfileUser and stops there.
        addLoadSubscription(messageBus.ofType(MessageHolder.class)
                .filter(event -> isConversationClosed(event))
                .map(MessageHolder::getMessage)
                .filter(message -> isFromProfileUser(context, message))
                .map(message -> loadShakeAnimation(message))
                .flatMap(animation -> shakeChatButton(view, animation))
                .subscribe());

        // Subscribing installs a click listener, which makes the container clickable; its clicks
        // do nothing further.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView
                .clicks(view.binding.contentContainer).subscribe());

        // Whichever comes first, the first background bitmap or a 900 ms timer, passes distinct
        // once, since both emit true. Example: the bitmap loads at 400 ms, the enter transition
        // starts at 600 ms and the message box is requested at 900 ms.
        addLoadSubscription(rx.Observable.merge(backgroundLoadedSubject,
                rx.Observable.just(Boolean.valueOf(true))
                        .delay(900L, TimeUnit.MILLISECONDS).map(b1 -> alwaysTrue(b1))).distinct()
                .delay(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((rx.functions.Action1<Boolean>) b1 -> startTransition(b1))
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Boolean>) b1 -> showMessageBox(b1))
        );
    }

    /**
     * An empty image URL leaves the current background as it is; the three colors are always
     * pushed and seed the color subjects.
     */
    private void onProfileState(ProfileState state) {
        if (!TextUtils.isEmpty(state.getImageUrl())) {
            currentImageUrlSubject.onNext(state.getImageUrl());
        }
        textColorSubject.onNext(state.getTextColor());

        accentColorSubject.onNext(state.getAccentColor());
        backgroundColorSubject.onNext(state.getBackgroundColor());
    }

    /**
     * Runs on the first layout, not on a click: the gallery becomes a square whose edge is the
     * smaller of the gap between the description toggle and the bottom bar and the root width
     * minus two spacings. Example: toggle bottom 400, bar top 900, width 720, spacing 16 give
     * min(500, 688) = 500, and a root height of 1000 gives the container 1000 - 400 - 16 = 584.
     */
    private void onAvatarClick(ProfileView view, Context context, Void v) {
        int height = view.binding.root.getHeight();
        int bottom = view.binding.descriptionToggle.getBottom();
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_m);
        int size = Math.min(view.binding.bottomBar.getTop() - bottom, view.binding.root.getWidth() - (spacing << 1));

        peekHeight = size;

        view.binding.contentContainer.getLayoutParams().height = height - bottom - spacing;
        view.binding.gallery.getLayoutParams().height = size;
        view.binding.gallery.getLayoutParams().width = size;
    }

    /**
     * Returns whether any user has been emitted yet; the argument is ignored.
     */
    private Boolean emitAlpha(Boolean b1) {
        return userInfoSubject.hasValue();
    }

    /**
     * A blocked user turns any request into false, so the conversation never opens for them from
     * this chain.
     */
    private Boolean onGalleryError(Boolean b1) {
        return userInfoSubject.getValue().getBlocked() ? Boolean.FALSE : b1;
    }

    private static Boolean isTrue(Boolean b1) {
        return b1 != null && b1;
    }

    /**
     * Passes only while no conversation dialog is open.
     */
    private Boolean fetchUserInfo(Boolean b1) {
        return !conversationOpen;
    }

    private void requestConversation(Boolean b1) {
        conversationRequestSubject.onNext(b1);
    }

    private Boolean onPeekState(Boolean b1) {
        return userInfoSubject.hasValue();
    }

    /**
     * A null arriving while the view is in state 2 becomes false, so it collapses; other nulls
     * stay null and isValueValid drops them.
     */
    private static Boolean isVisibleAlpha(ProfileView view, Boolean b1) {
        return (b1 == null && view.getState() == 2) ? Boolean.FALSE : b1;
    }

    private static Boolean isValueValid(Boolean b1) {
        return b1 != null;
    }

    private Boolean onCollapseState(Boolean b1) {
        return !conversationOpen;
    }

    private static void setPeekState(ProfileView view, Boolean b1) {
        view.setState(b1 ? 2 : 0);
    }

    /**
     * Any CollapseEvent collapses the view, whatever its content.
     */
    private void onBackPressed(CollapseEvent event) {
        collapseSubject.onNext(false);
    }

    /**
     * Passes only while no conversation dialog is open, regardless of the user's blocked state.
     */
    private Boolean isNotBlocked(Boolean b1) {
        return !conversationOpen;
    }

    /**
     * The flag is set before the dialog opens so further requests are filtered out; a
     * ConversationStateNone event clears it. The dialog's result is ignored.
     */
    private void showBlockDialog(Context context, Boolean b1) {
        conversationOpen = true;
        Dialogs.showConversation(context).subscribe();
    }

    private void saveProfileDetails(ProfileDetails details) {
        profilesById.put(details.getUrl(), details);
    }

    /**
     * Pairs the details' URL with the pager's current index for the checks that follow.
     */
    private static android.support.v4.util.Pair animateProfile(ProfileView view, ProfileDetails details) {
        return new android.support.v4.util.Pair<>(details.getUrl(), view.binding.gallery.getCurrentItem());
    }

    private static Boolean hasKey(android.support.v4.util.Pair pair) {
        return pair.first != null;
    }

    /**
     * Casts the pane at the current index to ImagePane and compares its URL with the details' URL.
     */
    private Boolean isCurrentImage(android.support.v4.util.Pair pair) {
        return ((String) pair.first).equals(((ImagePane) items.get((Integer) pair.second))
                .getUrl());
    }

    private void selectUrl(android.support.v4.util.Pair pair) {
        ((rx.subjects.PublishSubject) selectedUrlSubject).onNext(pair.first);
    }

    private static Boolean isFirstPage(android.support.v4.util.Pair pair) {
        return ((Integer) pair.second).intValue() == 0;
    }

    private static void ignorePage(android.support.v4.util.Pair pair) {
    }

    private static Boolean isToolbarAction(MenuItem item) {
        return item.getItemId() == R.id.block_user || item.getItemId() == R.id.report_abuse;
    }

    /**
     * Block pushes true only as a signal; report pushes null, which its chain ignores.
     */
    private void onToolbarItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.block_user:
                blockClickSubject.onNext(true);
                break;
            case R.id.report_abuse:
                reportAbuseSubject.onNext(null);
                break;
        }
    }

    /**
     * Pushing false also resets expandSubject's distinctUntilChanged, so a later true counts as a
     * new request.
     */
    private void closeConversation(Boolean b1) {
        expandSubject.onNext(false);
    }

    private static Boolean isRequested(Boolean b1) {
        return b1;
    }

    /**
     * Uses the view model's toggle result as the state to request, not the emitted value.
     */
    private Boolean toggleBlocked(Boolean b1) {
        return profileViewModel.toggleBlocked();
    }

    // Equal values are let through once after a failed request, so the request is sent again.
    private static Boolean isSameBlockState(AtomicBoolean failed, Boolean b1, Boolean b2) {
        boolean same = false;
        if (b1 == b2 || (b1 != null && b1.equals(b2))) {
            same = true;
        }

        // Example: after a failed request, equal values true and true give same = true & !true =
        // false, so the value goes through again; the flag is now cleared, so the next equal pair
        // is skipped.
        same &= !failed.getAndSet(false);

        return same;
    }

    /**
     * true calls the block endpoint and false the unblock endpoint, both on the io scheduler. Each
     * reply becomes a pair of (requested state, succeeded). An error becomes either an OK status
     * or null, and null maps to succeeded = false.
     */
    private rx.Observable requestBlock(AtomicBoolean failed, Boolean block) {
        if (block) {
            return retrofitService.block(MintSettings.INSTANCE.getSesionToken(), userIdSubject.getValue())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext(e1 -> onBlockError(failed, e1))
                    .map(status -> toBlockedPair((ResponseStatus) status));
        } else {
            return retrofitService.unblock(MintSettings.INSTANCE.getSesionToken(), userIdSubject.getValue())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext(e1 -> onUnblockError(failed, e1))
                    .map(status -> toUnblockedPair((ResponseStatus) status));
        }
    }

    /**
     * USER_ALREADY_BLOCKED is treated as success because the wanted state already holds. Any other
     * error sets the failure flag and emits null, which toBlockedPair turns into (true, false).
     */
    private rx.Observable onBlockError(AtomicBoolean failed, Throwable e1) {
        ErrorMessage message = errorHandler.handle(e1, true);

        Logger.warn(this, "block error: " + message);

        if ("USER_ALREADY_BLOCKED".equals(message.getMessage())) {
            return rx.Observable.just(new ResponseStatus("OK"));
        }

        failed.set(true);

        return rx.Observable.just((Object) null);
    }

    private static android.support.v4.util.Pair toBlockedPair(ResponseStatus status) {
        return new android.support.v4.util.Pair<>(true, status != null && status.isOk());
    }

    /**
     * USER_NOT_BLOCKED counts as success for unblocking; other errors set the failure flag and
     * yield (false, false).
     */
    private rx.Observable onUnblockError(AtomicBoolean failed, Throwable e1) {
        ErrorMessage message = errorHandler.handle(e1, true);

        Logger.warn(this, "unblock error: " + message);

        if ("USER_NOT_BLOCKED".equals(message.getMessage())) {
            return rx.Observable.just(new ResponseStatus("OK"));
        }

        failed.set(true);

        return rx.Observable.just((Object) null);
    }

    private static android.support.v4.util.Pair toUnblockedPair(ResponseStatus status) {
        return new android.support.v4.util.Pair<>(false, status != null && status.isOk());
    }

    /**
     * On failure the view model flag is set back to the opposite of the requested state and the
     * pair is dropped; on success it goes on to be saved.
     */
    private Boolean isBlockConfirmed(android.support.v4.util.Pair pair) {
        if (!(Boolean) pair.second) {
            Logger.debug(this, "revert");
            profileViewModel.blocked.set(!((Boolean) pair.first).booleanValue());

            return false;
        }

        return true;
    }

    /**
     * Persists the new blocked state for the viewed user through apiService; the emitted UserInfo
     * is what the remaining steps use.
     */
    private rx.Observable saveBlocked(android.support.v4.util.Pair pair) {
        return apiService.updateBlocked(userIdSubject.getValue(), ((Boolean) pair.first).booleanValue());
    }

    /**
     * The analytics event name is chosen by the saved blocked flag, and the signed-in user's id is
     * attached.
     */
    private void trackBlock(UserInfo info) {
        analytics.trackEvent(info.getBlocked() ? "Klik Dodaj do Zablokownych" : "Klik Usuń z Zablokownych", "userprofile" +
                ":click", UserProfile.INSTANCE.getUserId());
    }

    private void notifyBlockChanged(UserInfo info) {
        // The stored user with its new blocked flag is the one shown now, so onGalleryError
        // refuses the chat on this screen too.
        userInfoSubject.onNext(info);
        // Broadcasts the viewed user's id as a StringValue after the change.
        eventBus.emit(new StringValue(userIdSubject.getValue()));
    }

    private UserInfo currentUserInfo(Void v) {
        return userInfoSubject.getValue();
    }

    /**
     * The subject line is formatted from a string resource with the user's nick and id and offered
     * through a mail chooser.
     */
    private void sendAbuseReport(Context context, UserInfo info) {
        Activity activity = activityHolder.getActivity();
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                "info@mail.example", null));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                MessageFormat.format(context.getString(R.string.report_abuse_mail_subject), info.getNick(),
                        info.getUserId()));
        activity.startActivity(Intent.createChooser(sendIntent, "Wyślij e-mail"));
    }

    /**
     * Like toggleBlocked, it uses the view model's toggle result rather than the emitted value.
     */
    private Boolean toggleFavourite(String s) {
        return profileViewModel.toggleFavourite();
    }

    /**
     * Same rule as isSameBlockState: equal values pass once after a failed favourite request.
     */
    private static Boolean isSameFavouriteState(AtomicBoolean failed, Boolean b1, Boolean b2) {
        boolean same = false;
        if (b1 == b2 || (b1 != null && b1.equals(b2))) {
            same = true;
        }

        same &= !failed.getAndSet(false);

        return same;
    }

    /**
     * true adds to favourites and false removes, both on the io scheduler; each reply becomes
     * (requested state, succeeded), where an error that yields null means not succeeded.
     */
    private rx.Observable requestFavourite(AtomicBoolean failed, Boolean favourite) {
        if (favourite) {
            return retrofitService.addToFavourites(MintSettings.INSTANCE.getSesionToken(),
                    userIdSubject.getValue())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext(e1 -> onAddFavouriteError(failed, e1))
                    .map(status -> toFavouritePair((ResponseStatus) status));
        } else {
            return retrofitService.removeFromFavourites(MintSettings.INSTANCE.getSesionToken(),
                    userIdSubject.getValue())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext(e1 -> onRemoveFavouriteError(failed, e1))
                    .map(status -> toRemovedFavouritePair(favourite, (ResponseStatus) status));
        }
    }

    /**
     * ALREADY_FAVOURITE is treated as success; other errors set the failure flag and emit null,
     * which gives (true, false).
     */
    private rx.Observable onAddFavouriteError(AtomicBoolean failed, Throwable e1) {
        ErrorMessage message = errorHandler.handle(e1, true);

        Logger.error(this, "add to favourite error " + message, e1);

        if ("ALREADY_FAVOURITE".equals(message.getMessage())) {
            return rx.Observable.just(new ResponseStatus("OK"));
        }

        failed.set(true);

        return rx.Observable.just((Object) null);
    }

    private static android.support.v4.util.Pair toFavouritePair(ResponseStatus status) {
        return new android.support.v4.util.Pair<>(true, status != null && status.isOk());
    }

    /**
     * USER_NOT_FAVOURITE is treated as success when removing; other errors set the failure flag
     * and emit null.
     */
    private rx.Observable onRemoveFavouriteError(AtomicBoolean failed, Throwable e1) {
        ErrorMessage message = errorHandler.handle(e1, true);

        Logger.error(this, "remove from favourite error: " + message, e1);

        if ("USER_NOT_FAVOURITE".equals(message.getMessage())) {
            return rx.Observable.just(new ResponseStatus("OK"));
        }

        failed.set(true);

        return rx.Observable.just((Object) null);
    }

    private static android.support.v4.util.Pair toRemovedFavouritePair(Boolean favourite, ResponseStatus status) {
        return new android.support.v4.util.Pair<>(favourite, status != null && status.isOk());
    }

    /**
     * Sends the requested state for the viewed user on messageBus before it is known whether the
     * server accepted it.
     */
    private void emitFavouriteStatus(android.support.v4.util.Pair pair) {
        messageBus.emit(new FavouriteStatusEvent(userIdSubject.getValue(),
                ((Boolean) pair.first).booleanValue()));
    }

    /**
     * On failure the view model's favourite flag goes back to the opposite of the requested state
     * and the pair is dropped.
     */
    private Boolean isFavouriteConfirmed(android.support.v4.util.Pair pair) {
        if (!(Boolean) pair.second) {
            Logger.debug(this, "revert");
            profileViewModel.favourite.set(!((Boolean) pair.first).booleanValue());

            return false;
        }

        return true;
    }

    private rx.Observable saveFavourite(android.support.v4.util.Pair pair) {
        return apiService.updateFavourite(userIdSubject.getValue(), ((Boolean) pair.first).booleanValue());
    }

    private void trackFavourite(UserInfo info) {
        analytics.trackEvent(info.getFavourite() ? "Klik Dodaj do Ulubionych" : "Klik Usuń z Ulubionych", "userprofile" +
                ":click", UserProfile.INSTANCE.getUserId());
    }

    /**
     * Only broadcasts the user id; unlike notifyBlockChanged, userInfoSubject is not updated.
     */
    private void notifyFavouriteChanged(UserInfo info) {
        eventBus.emit(new StringValue(userIdSubject.getValue()));
    }

    private void finishOnNavigation(Void v) {
        ActivityCompat.finishAfterTransition(activityHolder.getActivity());
    }

    private void finishOnDismiss(Boolean b1) {
        ActivityCompat.finishAfterTransition(activityHolder.getActivity());
    }

    /**
     * Inflates a new message box pane into the view. The returned stream emits after its first
     * layout (all Void values are null, so distinct passes one), by which time the pane has been
     * added as a peek view, so enablePeek runs after the attach.
     */
    private static rx.Observable attachMessageBox(ProfileView view, Boolean b1) {
        View messageBoxView = PaneInflater.inflate(new MessageBoxPane(), view);
        return com.jakewharton.rxbinding.view.RxView.globalLayouts(messageBoxView)
                .distinct()
                .doOnNext((rx.functions.Action1<Void>) v -> attachMessageBoxView(view, messageBoxView, v));
    }

    private static void attachMessageBoxView(ProfileView view, View messageBoxView, Void v) {
        view.addPeekView(view.binding.messageBoxContainer, messageBoxView);
    }

    /**
     * Passes the peek width resource id and enables the view.
     */
    private static void enablePeek(ProfileView view, Void v) {
        view.setPeekWidth(R.dimen.peek_width);
        view.setEnabled(true);
    }

    private void emitPeekOffset(Float f) {
        eventBus.emit(new FloatValue(f.floatValue()));
    }

    private ProfileDetails findProfileDetails(String s) {
        return profilesById.get(s);
    }

    private static Boolean isDetailsPresent(ProfileDetails details) {
        return details != null;
    }

    /**
     * Broadcasts the five colors in the order background, secondary, text, dark accent, accent.
     */
    private void emitColors(ProfileDetails details) {
        eventBus.emit(new Insets(details.getBackgroundColor(), details.getSecondaryColor(), details.getTextColor(),
                details.getDarkAccentColor(), details.getAccentColor()));
    }

    private void storeDarkAccent(ProfileDetails details) {
        darkAccentColor = details.getDarkAccentColor();
    }

    /**
     * Compares only background, accent and text with the current values; secondary and dark accent
     * changes alone start no animation.
     */
    private Boolean hasColorChanged(ProfileDetails details) {
        if (backgroundColorSubject.getValue().intValue() == details.getBackgroundColor()
                && accentColorSubject.getValue().intValue() == details.getAccentColor()
                && textColorSubject.getValue().intValue() == details.getTextColor()) {
            return false;
        }

        return true;
    }

    private void animateTo(ProfileDetails details) {
        profileChangeSubject.onNext(details);
    }

    /**
     * Three animators run together for 200 ms from the current subject values to the targets: one
     * for background, one for accent, one for text. Each frame writes its value back into its
     * subject, whose subscribers apply the color to the view.
     */
    private rx.Observable animateColors(ProfileDetails details) {
        AnimatorSet animator = new AnimatorSet();
        animator.setDuration(200L);
        animator.setInterpolator(interpolator);

        ValueAnimator primary = new ValueAnimator();
        primary.setIntValues(backgroundColorSubject.getValue().intValue(), details.getBackgroundColor());
        primary.setEvaluator(colorEvaluator);
        primary.addUpdateListener(animation -> updateBackgroundColor(animation));

        ValueAnimator bg = new ValueAnimator();
        bg.setIntValues(accentColorSubject.getValue().intValue(), details.getAccentColor());
        bg.setEvaluator(colorEvaluator);
        bg.addUpdateListener(animation -> updateAccentColor(animation));

        ValueAnimator text = new ValueAnimator();
        text.setIntValues(textColorSubject.getValue().intValue(), details.getTextColor());
        text.setEvaluator(colorEvaluator);
        text.addUpdateListener(animation -> updateTextColor(animation));

        animator.play(primary);
        animator.play(bg);
        animator.play(text);

        return AnimatorObservable.start(animator);
    }

    private void updateBackgroundColor(ValueAnimator animator) {
        backgroundColorSubject.onNext((Integer) animator.getAnimatedValue());
    }

    private void updateAccentColor(ValueAnimator animator) {
        accentColorSubject.onNext((Integer) animator.getAnimatedValue());
    }

    private void updateTextColor(ValueAnimator animator) {
        textColorSubject.onNext((Integer) animator.getAnimatedValue());
    }

    private static Boolean isUserInfoPresent(UserInfo info) {
        return info != null;
    }

    /**
     * Copies the user onto the view model. woman is true only for the exact value FEMALE, and the
     * city goes through capitalizeFully, so "NEW york" becomes "New York". getAdditionalInfo must
     * be non-null.
     */
    private void bindUserInfo(UserInfo info) {
        profileViewModel.age.set(info.getAge());
        profileViewModel.woman.set("FEMALE".equals(info.getSex()));
        profileViewModel.nick.set(info.getNick());
        profileViewModel.city.set(org.apache.commons.lang3.text.WordUtils.capitalizeFully(info.getCity()));
        profileViewModel.availability.set(info.getAvailability());
        profileViewModel.blocked.set(info.getBlocked());
        profileViewModel.favourite.set(info.getFavourite());
        profileViewModel.setEyes(info.getAdditionalInfo().getEyeColor());
        profileViewModel.setHair(info.getAdditionalInfo().getHairColor());
        profileViewModel.setZodiac(info.getAdditionalInfo().getZodiacSign());
        profileViewModel.setMaritalStatus(info.getAdditionalInfo().getMaritalStatus());
        profileViewModel.setExpectedRelations(info.getAdditionalInfo().getExpectedRelations());
        profileViewModel.description.set(info.getAdditionalInfo().getDescription());
    }

    /**
     * Fills the two HTML-formatted detail texts from string resources and loads the avatar
     * thumbnail with a sex-dependent placeholder and full disk caching.
     */
    private void bindDetails(ProfileView view, Context context, com.bumptech.glide.RequestManager glide, UserInfo info) {
        view.binding.expectedRelationText.setText(Html.fromHtml(context.getString(R.string.additional_info_expected_relation,
                profileViewModel.expectedRelation)));
        view.binding.descriptionText.setText(Html.fromHtml(context.getString(R.string.additional_info_description,
                profileViewModel.description.get())));

        glide.load(avatarUrls.thumbnailUrl(info.getAvatar()))
                .asBitmap()
                .placeholder(avatarUrls.placeholder(info.getSex()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(view.binding.avatar);
    }

    private void emitFavourite(UserInfo info) {
        favouriteSubject.onNext(info.getFavourite());
    }

    /**
     * The avatar's full-size image is always the first pane and is never flagged; the gallery
     * pictures follow in order. The counter is reset first so each rebuild numbers pictures from
     * 1.
     */
    private rx.Observable buildGallery(UserInfo info) {
        pictureCount = 0;

        return rx.Observable.concat(rx.Observable.just(new ImagePane(false,
                        avatarUrls.fullUrl(info.getAvatar()))),
                rx.Observable.from(info.getGallery())
                        .map(picture -> toImagePane(picture)))
                .toList();
    }

    /**
     * Example with maxPictures = 3: pictures 1 and 2 get false, and pictures 3 and later get true.
     */
    private ImagePane toImagePane(GalleryPicture picture) {
        return new ImagePane(++pictureCount >= maxPictures.intValue(),
                avatarUrls.pictureUrl(picture.getPictureId()));
    }

    /**
     * Replaces the pager contents, then posts the zero-length drag to run after the pager handles
     * the change. The expand indicator shows when the description layout has more than one line or
     * its last line is ellipsized: one line with 5 ellipsized chars shows it, one full line hides
     * it, and no layout yet hides it.
     */
    private void showGallery(ScreenPagerAdapter adapter, ProfileView view, List collection) {
        items.clear();
        items.addAll(collection);
        adapter.notifyDataSetChanged();

        view.binding.gallery.post(() -> nudgeGallery(view));

        Layout layout = view.binding.descriptionText.getLayout();

        if (layout != null) {
            int lineCount = layout.getLineCount();
            int ellipsisCount = 0;
            if (lineCount > 0) {
                ellipsisCount = layout.getEllipsisCount(lineCount - 1);
            }

            profileViewModel.updateVisibilityExpandIndicator(
                    lineCount > 0 && (ellipsisCount > 0 || lineCount > 1));
        } else {
            profileViewModel.updateVisibilityExpandIndicator(false);
        }

        if (showLocationOnLoad.getAndSet(false)) {
            view.binding.bottomBar.getMenu()
                    .performIdentifierAction(R.id.action_location, 0);
        } else {
            // Re-emits the latest collapse and expand values into their chains after the gallery
            // is shown.
            collapseSubject.onNext(collapseSubject.getValue());
            expandSubject.onNext(expandSubject.getValue());
        }

        Logger.debug(this, "UserInfo View attach completed");
    }

    /**
     * Begins a fake drag, moves it by 0 px and ends it; it returns early when the pager refuses
     * the drag or there are no items.
     */
    private void nudgeGallery(ProfileView view) {
        if (!view.binding.gallery
                .beginFakeDrag()
                || items.size() == 0) {
            return;
        }
        view.binding.gallery.fakeDragBy(0.0F);
        view.binding.gallery.endFakeDrag();
    }

    private static void setLoading(ProfileView view, Boolean b1) {
        view.setEnabled(!b1);
    }

    /**
     * Example: color 0xFF112233 tints the bottom bar with 0x78112233, since alpha 120 is 0x78. The
     * chat button's background is cleared and layer 0 of its LayerDrawable takes the color.
     * getItem(0) and getItem(1) require the toolbar menu to have at least two items with icons.
     */
    private void applyTextColor(ProfileView view, Drawable drawable, Integer color) {
        view.binding.bottomBar.setBackgroundTint(ColorStateList.valueOf(ColorUtils
                .setAlphaComponent(color, 120)));

        view.binding.chatButton.setBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(getView().getContext(),
                        com.firebase.ui.R.color.transparent)));

        view.binding.chatButton.setBackgroundTintMode(PorterDuff.Mode.CLEAR);

        DrawableCompat.setTint(((LayerDrawable) view.binding.chatButton.getDrawable()).getDrawable(0),
                color.intValue());

        view.binding.nickText.setTextColor(color);
        view.binding.ageText.setTextColor(color);
        view.binding.cityText.setTextColor(color);
        view.binding.availabilityText.setTextColor(color);
        view.binding.statusText.setTextColor(color);

        view.binding.avatar.setBorderColor(color);
        view.binding.descriptionText.setTextColor(color);
        view.binding.eyesText.setTextColor(color);

        view.binding.hairText.setTextColor(color);
        view.binding.zodiacText.setTextColor(color);
        view.binding.maritalStatusText.setTextColor(color);
        view.binding.expectedRelationText.setTextColor(color);
        view.binding.eyesLabel.setTextColor(color);

        view.binding.hairLabel.setTextColor(color);
        view.binding.zodiacLabel.setTextColor(color);
        view.binding.maritalStatusLabel.setTextColor(color);
        DrawableCompat.setTint(view.binding.expandIndicator.getDrawable(), color.intValue());
        DrawableCompat.setTint(
                view.binding.toolbar.getMenu()
                        .getItem(0)
                        .getIcon(), color.intValue());
        DrawableCompat.setTint(
                view.binding.toolbar.getMenu()
                        .getItem(1)
                        .getIcon(), color.intValue());

        DrawableCompat.setTint(drawable, color.intValue());
    }

    private static Boolean isNonZero(Float f) {
        return f.floatValue() != 0.0F;
    }

    /**
     * The two alphas always sum to 0.5. Example: 0.25 gives 0.125 to the current image and 0.375
     * to the next.
     */
    private static void applyImageFraction(ProfileView view, Float f) {
        view.binding.backgroundImage.setAlpha(f * 0.5f);
        view.binding.nextBackgroundImage.setAlpha(0.5f * (1 - f));
    }

    /**
     * Load errors are logged and swallowed, so the previous bitmap stays on screen.
     */
    private rx.Observable loadNextImage(com.bumptech.glide.RequestManager glide, Context context, String s) {
        return ImageLoader.loadBitmap(glide, context, s).onErrorResumeNext(e1 -> onNextImageError(e1));
    }

    private rx.Observable onNextImageError(Throwable e1) {
        Logger.error(this, "error ", e1);

        return rx.Observable.empty();
    }

    private static void showNextImage(ProfileView view, Bitmap bitmap) {
        view.binding.nextBackgroundImage.setImageBitmap(bitmap);
    }

    private rx.Observable loadCurrentImage(com.bumptech.glide.RequestManager glide, Context context, String s) {
        return ImageLoader.loadBitmap(glide, context, s).onErrorResumeNext(e1 -> onCurrentImageError(e1));
    }

    private rx.Observable onCurrentImageError(Throwable e1) {
        Logger.error(this, "error ", e1);
        return rx.Observable.empty();
    }

    /**
     * Setting the first bitmap also signals backgroundLoadedSubject, which can start the enter
     * transition early.
     */
    private void showCurrentImage(ProfileView view, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 21) {
            view.binding.backgroundImage.setImageBitmap(bitmap);
        } else {
            view.binding.backgroundImage.setImageBitmap(bitmap);
        }
        backgroundLoadedSubject.onNext(true);
    }

    /**
     * Item 1 of the bottom bar menu is the favourite item; its icon switches between the remove
     * and add drawables.
     */
    private static void updateFavouriteIcon(ProfileView view, Boolean favourite) {
        view.binding.bottomBar.getMenu()
                .getItem(1)
                .setIcon(favourite ? R.drawable.vector_toolbar_ico_delete_friend
                        : R.drawable.vector_toolbar_ico_add_friend);
    }

    /**
     * Only the upper bound is checked; pager positions are not negative.
     */
    private Boolean isInRange(Integer position) {
        return position < items.size();
    }

    private Object itemAt(Integer position) {
        return items.get(position);
    }

    private static Boolean isImagePane(Object o) {
        return o instanceof ImagePane;
    }

    private static ImagePane asImagePane(Object o) {
        return ((ImagePane) o);
    }

    private ProfileDetails detailsFor(ImagePane pane) {
        return profilesById.get(pane.getUrl());
    }

    private static Boolean hasDetails(ProfileDetails details) {
        return details != null;
    }

    /**
     * Returning empty completes the stream, so page selections stop being handled after an error.
     */
    private rx.Observable onPageChangeError(Throwable e1) {
        Logger.error(this, "page change error ", e1);
        return rx.Observable.empty();
    }

    private void emitPageColors(ProfileDetails details) {
        eventBus.emit(new Insets(details.getBackgroundColor(), details.getSecondaryColor(), details.getTextColor(),
                details.getDarkAccentColor(), details.getAccentColor()));
    }

    /**
     * event.position is the left page and positionOffset runs from 0 to 1 toward the right one.
     * The backgrounds alternate: on even positions the left page is current and the right is next,
     * with fraction 1 - offset; on odd positions they swap, with fraction offset. Example:
     * position 0 at offset 0.25 shows page 0 at alpha 0.375 and page 1 at 0.125; position 1 at
     * offset 0.25 shows page 2 at 0.125 and page 1 at 0.375. Page 1 stays in the next view across
     * the boundary. Every item is cast to ImagePane.
     */
    private void onPageScroll(PageScrollEvent event) {
        ImagePane pane = (ImagePane) items.get(event.position);

        float percentage;
        ImagePane newPane;
        ProfileDetails oldDetails;
        ProfileDetails tempDetails;
        // On even pages the current pane fades out; on odd pages the following pane is the faded one.
        if (event.position % 2 == 0) {
            percentage = 1.0F - event.positionOffset;

            // At the last page there is no right neighbour, so the same pane is used for both
            // images.
            if (event.position + 1 < items.size()) {
                newPane = (ImagePane) items.get(event.position + 1);
            } else {
                newPane = pane;
            }

            oldDetails = profilesById.get(pane.getUrl());
            tempDetails = profilesById.get(newPane.getUrl());
        } else {
            percentage = event.positionOffset;

            ImagePane followingPane;
            if (event.position + 1 < items.size()) {
                followingPane = (ImagePane) items.get(event.position + 1);
            } else {
                followingPane = pane;
            }
            tempDetails = profilesById.get(followingPane.getUrl());
            oldDetails = profilesById.get(pane.getUrl());
            newPane = pane;
            pane = followingPane;
        }

        currentImageUrlSubject.onNext(pane.getUrl());
        nextImageUrlSubject.onNext(newPane.getUrl());

        imageFractionSubject.onNext(percentage);

        // When the right page has no stored details, the left page's colors are used on both
        // sides, so the colors hold steady.
        if (tempDetails == null) {
            tempDetails = oldDetails;
        }

        // In both branches colors blend from the left page to the right by positionOffset: at
        // offset 0.5 each color is the evaluator's midpoint of the two. Without details for the
        // left page the colors are left unchanged.
        if (oldDetails != null) {
            backgroundColorSubject.onNext(
                    (Integer) colorEvaluator.evaluate(event.positionOffset, oldDetails.getBackgroundColor(),
                            tempDetails.getBackgroundColor()));

            accentColorSubject.onNext(
                    (Integer) colorEvaluator.evaluate(event.positionOffset, oldDetails.getAccentColor(),
                            tempDetails.getAccentColor()));

            textColorSubject.onNext(
                    (Integer) colorEvaluator.evaluate(event.positionOffset, oldDetails.getTextColor(),
                            tempDetails.getTextColor()));
        } else {
            Logger.debug(this, "update color empty " + pane.getUrl());
        }
    }

    private void onExpandProfile(ExpandProfileEvent event) {
        ProfileView view = getView();
        view.setState(2);
    }

    private void trackChatCardClick(Void v) {
        analytics.trackEvent("Klik Pokaż kartę chatu", "userprofile:click", UserProfile.INSTANCE.getUserId());
    }

    private void openConversation(Void v) {
        expandSubject.onNext(true);
    }

    /**
     * Opens the menu dialog; its result is ignored.
     */
    private void showMenu(Context context, Void v) {
        Dialogs.showMenu(context, menuPaneProvider)
                .subscribe();
    }

    /**
     * Item clicks only push signals; the like and location chains read the current view model and
     * user themselves.
     */
    private void onBottomBarItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_like:
                likeClickSubject.onNext(null);
                break;
            case R.id.action_location:
                locationClickSubject.onNext(null);
                break;
        }
    }

    private UserInfo currentUser(String string) {
        return userInfoSubject.getValue();
    }

    private void trackLocationClick(UserInfo info) {
        analytics.trackEvent("Klik Pokaż lokalizację", "userprofile:click", UserProfile.INSTANCE.getUserId());
    }

    /**
     * Records a map-view rating for the user; the reply is discarded and the same UserInfo is
     * passed on. On error nothing is emitted, so the map does not open.
     */
    private rx.Observable increaseRating(UserInfo info) {
        return retrofitService.increaseRating(MintSettings.INSTANCE.getSesionToken(),
                new RatingInfo(info.getUserId(), RatingEvent.PROFILE_MAP))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e1 -> onIncreaseRatingError(info, e1))
                .map(status -> passUserInfo(info, (ResponseMessageStatus) status));
    }

    private rx.Observable onIncreaseRatingError(UserInfo info, Throwable e1) {
        Logger.error(this, "increase rating error for: " + info.getUserId(), e1);
        errorHandler.handle(e1, true);

        return rx.Observable.empty();
    }

    /**
     * Either coordinate being present counts as located; otherwise a snackbar explains it and the
     * chain stops.
     */
    private Boolean hasLocation(UserInfo info) {
        boolean located =
                info != null && (info.getRealLatitude() != null || info.getRealLongitude() != null);

        if (!located) {
            eventBus.emit(new SnackbarEvent(R.string.error_user_has_no_location));
        }

        return located;
    }

    /**
     * The null pushed first counts as a change in expandSubject's distinctUntilChanged and is then
     * dropped by isTrue, so the true sent after a successful map result is seen as new. The map
     * receives the current colors and user data and returns under request code 38.
     */
    private void openMap(UserInfo info) {
        expandSubject.onNext(null);

        Activity activity = activityHolder.getActivity();
        Intent intent = new Intent(activity, MapActivity.class);

        intent.putExtra(MapActivity.EXTRA_LONGITUDE, info.getRealLongitude());
        intent.putExtra(MapActivity.EXTRA_LATITUDE, info.getRealLatitude());

        intent.putExtra(MapActivity.EXTRA_USER_NICK, info.getNick());
        intent.putExtra(MapActivity.EXTRA_USER_CITY,
                org.apache.commons.lang3.text.WordUtils.capitalizeFully(info.getCity()));

        intent.putExtra(MapActivity.EXTRA_TEXT_COLOR, textColorSubject.getValue());
        intent.putExtra(MapActivity.EXTRA_TEXT_SECOND_COLOR, darkAccentColor);
        intent.putExtra(MapActivity.EXTRA_BACKGROUND_COLOR, accentColorSubject.getValue());
        intent.putExtra(MapActivity.EXTRA_USER_ID, userIdSubject.getValue());
        intent.putExtra(MapActivity.EXTRA_USER_FAVOURITE, profileViewModel.favourite.get());

        ActivityCompat.startActivityForResult(activity, intent, 38, null);
    }

    private static Boolean isMapResult(ActivityResultEvent event) {
        return event.getRequestCode() == 38;
    }

    /**
     * A non-OK result also clears loading, which re-enables the view, before being filtered out.
     */
    private Boolean isResultOk(ActivityResultEvent event) {
        if (event.getResultCode() == Activity.RESULT_OK) {
            return true;
        } else {
            loadingSubject.onNext(false);
        }

        return false;
    }

    private void onMapResult(ActivityResultEvent event) {
        expandSubject.onNext(true);
    }

    /**
     * Exactly one max line means the description is collapsed, so the click should expand it.
     */
    private static Boolean isDescriptionCollapsed(ProfileView view, Void v) {
        return 1 == view.binding.descriptionText.getMaxLines();
    }

    /**
     * Expanding allows 10 lines, shows the panel and sizes the scroll area by text length;
     * collapsing allows 1 line, hides the panel and lets the scroll area fill its parent. The
     * gallery resize is posted so it runs after the new line limit has been laid out.
     */
    private void toggleDescription(Context context, ProfileView view, Boolean expand) {
        Animation grow =
                AnimationUtils.loadAnimation(context, R.anim.grow_fade_in_center);
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in_center_no_alpha);
        Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_center_no_alpha);
        view.binding.descriptionContainer.setAnimation(grow);
        view.binding.descriptionText.setMaxLines(expand ? 10 : 1);
        view.binding.galleryContainer.post(() -> resizeGallery(view, expand));

        if (expand) {
            view.binding.gallery.setAnimation(fadeIn);
            view.binding.descriptionPanel.setVisibility(View.VISIBLE);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activityHolder.getActivity()
                    .getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            int height = 0;

            // Example: on a 2000 px tall display a description of 50 or more characters gets a 600
            // px scroll area, a shorter one 400 px.
            if (view.binding.descriptionText.length() >= 50) {
                height = (int) (displayMetrics.heightPixels * 0.3f);
            } else if (view.binding.descriptionText.length() < 50) {
                height = (int) (displayMetrics.heightPixels * 0.2f);
            }

            view.binding.descriptionScroll
                    .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            view.binding.gallery.setAnimation(fadeOut);
            view.binding.descriptionPanel.setVisibility(View.GONE);
            view.binding.descriptionScroll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.binding.expandIndicator.setSelected(expand);
    }

    /**
     * When expanding, the gallery keeps its height but is capped at the container height; when
     * collapsing it returns to the peek size measured on first layout. Width always equals height.
     */
    private void resizeGallery(ProfileView view, Boolean expand) {
        int size = view.binding.gallery.getHeight();

        if (expand) {
            if (size >= view.binding.galleryContainer.getHeight()) {
                size = view.binding.galleryContainer.getHeight();
            }
        } else {
            size = peekHeight;
        }

        view.binding.gallery.getLayoutParams().height = size;
        view.binding.gallery.getLayoutParams().width = size;

        view.binding.gallery.requestLayout();
    }

    private void showBlockedError(Void v) {
        eventBus.emit(new SnackbarEvent(R.string.error_user_blocked));
    }

    /**
     * The event's user id must be non-null, since equals is called on it.
     */
    private Boolean isCurrentUserBlockEvent(BlockStatusEvent event) {
        return event.getUserId().equals(userIdSubject.getValue());
    }

    private void updateBlocked(BlockStatusEvent event) {
        profileViewModel.blocked.set(event.getBlocked());
    }

    private void onShowConversation(ShowConversationEvent event) {
        expandSubject.onNext(true);
    }

    private Boolean isCurrentUserFavouriteEvent(FavouriteStatusEvent event) {
        return event.getUserId().equals(userIdSubject.getValue());
    }

    private void updateFavourite(FavouriteStatusEvent event) {
        profileViewModel.favourite.set(event.getFavourite());
    }

    private void onCloseRequest(EmptyEvent event) {
        collapseSubject.onNext(false);
    }

    /**
     * The indicator is visible only while the flag is enabled.
     */
    private static void showConversationIndicator(ProfileView view, ConversationFlag flag) {
        view.binding.conversationIndicator.setVisibility(flag.getEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires a loaded user; the avatar is read at click time.
     */
    private Avatar currentAvatar(Void v) {
        return userInfoSubject.getValue().getAvatar();
    }

    private void trackAvatarPreview(Avatar avatar) {
        analytics.trackEvent("Klik Pokaż Podgląd Avatara", "userprofile:click", UserProfile.INSTANCE.getUserId());
    }

    /**
     * Starts the single-image viewer with the avatar's full URL as a one-item list, plus its
     * thumbnail, using the avatar view as the shared element; request code 0.
     */
    private void openAvatarPreview(Context context, ProfileView view, Avatar avatar) {
        final Intent intent = new Intent(context, ActivityGalleryViewPager.class);
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(avatarUrls.fullUrl(avatar));
        intent.putExtra("ursl", urls);
        intent.putExtra("thumbnail", avatarUrls.thumbnailUrl(avatar));

        List<android.support.v4.util.Pair> transitions = new LinkedList<>();
        transitions.add(new android.support.v4.util.Pair(view.binding.avatar, context.getString(R.string.transition_event_image)));

        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activityHolder.getActivity(),
                        transitions.toArray(new android.support.v4.util.Pair[transitions.size()]));

        ActivityCompat.startActivityForResult(activityHolder.getActivity(), intent, 0, options.toBundle());
    }

    private static Intent createGalleryIntent(Context context, ImageUrl event) {
        final Intent intent = new Intent(context, ActivityGalleryViewPager.class);
        intent.putExtra("current", event.getUrl());
        return intent;
    }

    /**
     * Collects the URL of every pane, casting each item to ImagePane, stores them on the intent
     * and returns the same intent.
     */
    private rx.Observable addGalleryUrls(Intent intent) {
        return rx.Observable.from(items)
                .map(o -> urlOf((Object) o))
                .toList()
                .doOnNext((rx.functions.Action1<List>) strings -> putGalleryUrls(intent, strings))
                .map(strings -> returnIntent(intent, strings));
    }

    private static String urlOf(Object o) {
        return ((ImagePane) o).getUrl();
    }

    /**
     * When expandedSubject is false the list is cut to maxPictures: 8 URLs with a cap of 5 leave
     * the first 5. The copy into an ArrayList makes the extra a serializable list rather than a
     * subList view.
     */
    private void putGalleryUrls(Intent intent, List allUrls) {
        List urls = allUrls;
        if (!expandedSubject.getValue().booleanValue() && urls.size() > maxPictures.intValue()) {
            urls = urls.subList(0, maxPictures.intValue());
        }

        intent.putExtra("ursl", new ArrayList(urls));
    }

    private static Intent returnIntent(Intent intent, List urls) {
        return intent;
    }

    private void trackGalleryPreview(Intent intent) {
        analytics.trackEvent("Klik Pokaż Podgląd Galerii", "userprofile:click", UserProfile.INSTANCE.getUserId());
    }

    /**
     * Uses the gallery view as the shared element for the transition into the preview; request
     * code 0.
     */
    private void openGalleryPreview(ProfileView view, Context context, Intent intent) {
        List<android.support.v4.util.Pair> transitions = new LinkedList<>();
        transitions.add(new android.support.v4.util.Pair(view.binding.gallery, context.getString(R.string.transition_event_image)));

        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activityHolder.getActivity(),
                        transitions.toArray(new android.support.v4.util.Pair[transitions.size()]));

        ActivityCompat.startActivityForResult(activityHolder.getActivity(), intent, 0, options.toBundle());
    }

    private static Boolean isStageBuild(Void v) {
        return "prod".equals("stage");
    }

    /**
     * A thumbnail URL starting with http opens in an external viewer; anything else is shown as
     * snackbar text.
     */
    private void openAvatarUrl(Void v) {
        final String url = avatarUrls.thumbnailUrl(userInfoSubject.getValue()
                .getAvatar());
        if (url.startsWith("http")) {
            activityHolder.getActivity()
                    .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            eventBus.emit(new SnackbarEvent(url));
        }
    }

    private void onConversationIdle(ConversationStateIdle event) {
        expandSubject.onNext(true);
    }

    private Boolean isConversationClosed(MessageHolder event) {
        return !conversationOpen;
    }

    /**
     * A message from the viewed user returns true so the chat button shakes. Any other sender gets
     * a snackbar naming them, whose action emits a ProfileEvent for that sender, and the message
     * stops here.
     */
    private Boolean isFromProfileUser(Context context, Message message) {
        if (message.getSenderId() != null && message.getSenderId().equals(userIdSubject.getValue())) {
            return true;
        }

        eventBus.emit(
                new SnackbarEvent(
                        context.getString(R.string.new_message_snack_notification,
                                message.getSenderName()),
                        R.string.new_message_ok,
                        view -> openConversationWith(message, view)));

        return false;
    }

    private void openConversationWith(Message message, View view) {
        eventBus.emit(new ProfileEvent(message.getSenderId(), true, false, true));
    }

    /**
     * Loads the shake animation from the injected context field, not from the view's context.
     */
    private Animation loadShakeAnimation(Message message) {
        return AnimationUtils.loadAnimation(
                context, R.anim.shake);
    }

    /**
     * Runs the shake on the main thread; the stream completes when the animation ends.
     */
    private static rx.Observable shakeChatButton(ProfileView view, Animation animation) {
        return AnimationObservable.animate(animation, view.binding.chatButton)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static Boolean alwaysTrue(Boolean b1) {
        return true;
    }

    /**
     * Starts the activity's postponed enter transition on the main thread, once the background or
     * the timer in initialize allows.
     */
    private void startTransition(Boolean b1) {
        ActivityCompat.startPostponedEnterTransition(activityHolder.getActivity());
    }

    private void showMessageBox(Boolean b1) {
        messageBoxSubject.onNext(true);
    }

    /**
     * Removes the back handler that addLoadSubscriptions registered.
     */
    @Override
    protected void onDetach() {
        super.onDetach();
        registry.removeHandler(this);
    }

    /**
     * When detached it returns false so other handlers run. When the view is in any state other
     * than 0 it asks the collapse chain to collapse and consumes the press. In state 0 it lets the
     * press through.
     */
    @Override
    public boolean handleBackPress() {
        if (!isAttached()) {
            return false;
        }

        if (getView().getState() != 0) {
            collapseSubject.onNext(false);
            return true;
        }

        return false;
    }

    /**
     * The rating reply is ignored; only the user is passed on to the location check.
     */
    private static UserInfo passUserInfo(UserInfo info, ResponseMessageStatus status) {
        return info;
    }
}
