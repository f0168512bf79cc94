/*
 * Builds the user profile screen's dependency graph by forwarding every request to the
 * activity-level UserProfileActivity.UserProfileComponent it is created from. Builder collects
 * that activity component, and build wraps it in the private Parent adapter. Parent gives the
 * parent's getters the names this class calls them by. Each public getter reads from that adapter
 * and null-checks the result. Each inject method hands its target to a private helper, which sets
 * fields one at a time through static injector classes. The alias getters near the end send the
 * interface's other getter names to the same values, and no value is cached here.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.content.Context;

import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivityInjector;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivityView;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileViewInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.DialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialogInjector;
import pl.fenvitix.whitelabel.components.panes.ParentComponentAdapter;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingInjector;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationInjector;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintInjector;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Screen component for the user profile; every dependency is taken from the activity component.
 */
public final class UserProfileComponent implements UserProfileScreenController.UserProfileScreenComponent {
  /**
   * The component's only state: the activity component wrapped in Parent, set once in initialize
   * and read by every getter and injection helper. Nothing is stored beyond it, so each call asks
   * the parent again, and whether two calls yield the same object depends entirely on what the
   * parent returns.
   */
  private Parent activityModule;

  /**
   * Reachable only through Builder.build, which has already rejected a missing activity component,
   * so initialize never wraps null.
   */
  private UserProfileComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Entry point for building; the Builder constructor is private, so this is the only way to
   * obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads just the builder's activity component, once, at construction. Changing the builder
   * afterwards has no effect on a component already built, and the screen module passed to the
   * builder is never read here.
   */
  private void initialize(Builder builder) {

    // The wrapper lets the getter names used throughout this class, such as getEventBus or
    // getIoScheduler, resolve to the names the parent uses, such as getSessionComponent or
    // getDateTimeFormatter.
    this.activityModule = new Parent(builder.activityModule);
  }

  /**
   * Fills the given App's fields through injectApp; the returned instance is dropped because the
   * caller already holds it. The same shape holds for every public inject overload below.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Every getter in this class follows one pattern: ask activityModule, then pass the result
   * through Preconditions.checkNotNull. That call returns the same reference unchanged or throws
   * NullPointerException with the quoted message, so a null from the parent fails here instead of
   * later at the point of use.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(
        activityModule.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Context is one of the getters Parent does not rename, so it resolves through the adapter
   * superclass under this same name.
   */
  @Override
  public Context getContext() {

    return Preconditions.checkNotNull(
        activityModule.getContext(),
        "Cannot return null from a non-@Nullable component method");

  }


  /**
   * LocationService receives its logger, event bus, Retrofit service and error handler through
   * injectLocationService.
   */
  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(
        activityModule.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this name to the adapter's getDateTimeFormatter. The alias getDateTimeFormatter on
   * this class returns this getter, so both names give whatever formatter the parent supplies at
   * that moment.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getIoScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getIoScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike getIoScheduler, this name is not remapped in Parent, so it passes through to the
   * adapter superclass unchanged.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getComputationScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getComputationScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {

    return Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        activityModule.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        activityModule.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectGalleryViewPager(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * The same logger is handed to LocationService, CloudMessagingService, MintService and
   * PokeMatchingDialog by their injection helpers, each fetching it anew from the parent.
   */
  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(
        activityModule.getLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(
        activityModule.getSharedCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        activityModule.getSharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(
        activityModule.getRealmConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(
        activityModule.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the adapter's getHeadersProvider; the alias getHeadersProvider below comes
   * back through here.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getAuthHeaders() {
    return Preconditions.checkNotNull(
        activityModule.getAuthHeaders(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityModule.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the adapter's getEnabledFlag, and the alias getEnabledFlag on this class
   * returns this getter, so the two names read one value.
   */
  @Override
  public AtomicBoolean getFirstFlag() {
    return Preconditions.checkNotNull(
        activityModule.getFirstFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(
        activityModule.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityModule.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The BehaviorSubject handed to ActivityGalleryViewPager as its resumed subject and to
   * CloudMessagingService through setSubject. Both helpers take it from this same parent getter.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getSubject() {
    return Preconditions.checkNotNull(
        activityModule.getSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the adapter's getDisabledFlag; the alias getDisabledFlag below routes back
   * through here.
   */
  @Override
  public AtomicBoolean getSecondFlag() {
    return Preconditions.checkNotNull(
        activityModule.getSecondFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Not remapped in Parent, so the name reaches the adapter unchanged, unlike the first and second
   * flags.
   */
  @Override
  public AtomicBoolean getThirdFlag() {
    return Preconditions.checkNotNull(
        activityModule.getThirdFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * checkNotNull returns its argument itself, so callers of the three map getters hold the very
   * maps the parent returns, and writes to them are visible to anyone else holding those
   * references.
   */
  @Override
  public LinkedHashMap<String, String> getFirstMap() {
    return Preconditions.checkNotNull(
        activityModule.getFirstMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondMap() {
    return Preconditions.checkNotNull(
        activityModule.getSecondMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdMap() {
    return Preconditions.checkNotNull(
        activityModule.getThirdMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returned as is, so increments by a caller act on the object the parent handed out, not on a
   * copy.
   */
  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        activityModule.getCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only the activity holder is set for a plain ScopedActivity; see injectScopedActivity.
   */
  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  /**
   * ScreenTransition gets five values; see injectScreenTransition for which getter feeds which
   * setter.
   */
  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * Along with getMainScheduler, returns an RxJava CompositeSubscription. The main one is what the
   * dialogs and ScreenTransition receive as their main scheduler.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(
        activityModule.getScreenFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(
        activityModule.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityModule.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(
        activityModule.getTransitionState(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(
        activityModule.getBackHandlerStack(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getPagerAdapter() {
    return Preconditions.checkNotNull(
        activityModule.getPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getRecyclerAdapter() {
    return Preconditions.checkNotNull(
        activityModule.getRecyclerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(
        activityModule.getPaletteColorProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the adapter's getAnalytics, and the alias getAnalytics on this class
   * returns this getter. The value goes to several dialogs' setSecondEventBus and to
   * DialogPresenterInjector.setSessionCache.
   */
  @Override
  public EventBus getSecondEventBus() {
    return Preconditions.checkNotNull(
        activityModule.getSecondEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each dialog overload below delegates to a helper that sets only the fields that dialog type
   * takes, in a fixed order.
   */
  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    injectPokeOutDialogPresenter(pokeOutDialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog pokeMatchingDialog) {
    injectPokeMatchingDialog(pokeMatchingDialog);
  }

  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    injectAcceptTermsDialog(acceptTermsDialog);
  }

  @Override
  public void inject(SearchFilterDialog searchFilterDialog) {
    injectSearchFilterDialog(searchFilterDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheetDialog) {
    injectMenuSheetDialog(menuSheetDialog);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheetDialog) {
    injectConversationSheetDialog(conversationSheetDialog);
  }

  /**
   * The activity gets both its activity holder and its presenter; see injectUserProfileActivity.
   */
  @Override
  public void inject(UserProfileActivity userProfileActivity) {
    injectUserProfileActivity(userProfileActivity);
  }

  @Override
  public void inject(UserProfileActivityView userProfileActivityView) {
    injectUserProfileActivityView(userProfileActivityView);
  }

  /**
   * Unlike most getters, Parent answers this by calling the activity component directly rather
   * than through the adapter. UserProfileActivity and UserProfileActivityView both obtain their
   * presenter along this path.
   */
  @Override
  public UserProfilePresenter getPresenter4() {
    return Preconditions.checkNotNull(
        activityModule.getPresenter4(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also read straight from the activity component by Parent, not through the adapter superclass.
   */
  @Override
  public com.facebook.CallbackManager getFacebookManager() {
    return Preconditions.checkNotNull(
        activityModule.getFacebookManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /*
   * The canonical names of the getters this component implements under other names, so that a
   * call under any name of the parent interfaces' getter rings reaches them.
   */
  @Override
  public EventBus getSessionComponent() {
    // Trace: getSessionComponent on this class calls this.getEventBus, which asks
    // activityModule.getEventBus, which in Parent calls the adapter's getSessionComponent. The two
    // names do not loop into each other because the call crosses to the separate Parent object,
    // and both return the same bus.
    return getEventBus();
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    // Trace: getDateTimeFormatter calls getIoScheduler here, which reaches Parent.getIoScheduler
    // and then the adapter's getDateTimeFormatter, so both names yield one formatter.
    return getIoScheduler();
  }

  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    // Same routing: getHeadersProvider goes through getAuthHeaders to the adapter's
    // getHeadersProvider.
    return getAuthHeaders();
  }

  @Override
  public AtomicBoolean getEnabledFlag() {
    // getEnabledFlag calls getFirstFlag, which Parent sends to the adapter's getEnabledFlag.
    return getFirstFlag();
  }

  @Override
  public AtomicBoolean getDisabledFlag() {
    // getDisabledFlag calls getSecondFlag, which Parent sends to the adapter's getDisabledFlag.
    return getSecondFlag();
  }

  @Override
  public EventBus getAnalytics() {
    // getAnalytics here returns an EventBus, the second bus, by going through getSecondEventBus to
    // the adapter's getAnalytics.
    return getSecondEventBus();
  }

  /**
   * Each value is null-checked just before its setter runs. A null at the second step therefore
   * throws after the first field is already set, leaving the App partly injected. SharedCore
   * becomes the account store and SharedUser the session store.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance,
        Preconditions.checkNotNull(activityModule.getSharedCore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance,
        Preconditions.checkNotNull(activityModule.getSharedUser(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance,
        Preconditions.checkNotNull(activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;

  }

  /**
   * Same pattern for LocationService: fetch, null-check and set each of four values in turn, then
   * return the instance.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance,
        Preconditions.checkNotNull(activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance,
        Preconditions.checkNotNull(activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance,
        Preconditions.checkNotNull(activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance,
        Preconditions.checkNotNull(activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The gallery pager gets the Context, the auth headers and the shared BehaviorSubject, the last
   * one as its resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance,
        Preconditions.checkNotNull(activityModule.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance,
        Preconditions.checkNotNull(activityModule.getAuthHeaders(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance,
        Preconditions.checkNotNull(activityModule.getSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;

  }

  /**
   * CloudMessagingService receives the event bus, avatar URLs, the same subject getter the gallery
   * uses, and the logger.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance,
        Preconditions.checkNotNull(activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance,
        Preconditions.checkNotNull(activityModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setSubject(instance,
        Preconditions.checkNotNull(activityModule.getSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance,
        Preconditions.checkNotNull(activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MintService receives both the Retrofit service and the API service, plus the event bus and
   * logger.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance,
        Preconditions.checkNotNull(activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance,
        Preconditions.checkNotNull(activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance,
        Preconditions.checkNotNull(activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance,
        Preconditions.checkNotNull(activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The smallest injection: only the activity holder, the same helper call
   * injectUserProfileActivity starts with.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance,
        Preconditions.checkNotNull(activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity holder goes to setActivity, the AnalyticsTracker to setViewTracker, and the main
   * CompositeSubscription to setMainScheduler. The navigator and transition state go in last.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance,
        Preconditions.checkNotNull(activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance,
        Preconditions.checkNotNull(activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance,
        Preconditions.checkNotNull(activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance,
        Preconditions.checkNotNull(activityModule.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance,
        Preconditions.checkNotNull(activityModule.getTransitionState(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The set-password dialog takes five values, including both the API service and the Retrofit
   * service.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance,
        Preconditions.checkNotNull(activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(instance,
        Preconditions.checkNotNull(activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance,
        Preconditions.checkNotNull(activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance,
        Preconditions.checkNotNull(activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance,
        Preconditions.checkNotNull(activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The restore-password dialog takes the Retrofit service but no API service, and is the only
   * dialog here that receives the first event bus.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance,
        Preconditions.checkNotNull(activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance,
        Preconditions.checkNotNull(activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance,
        Preconditions.checkNotNull(activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance,
        Preconditions.checkNotNull(activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance,
        Preconditions.checkNotNull(activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The poke-out presenter takes just the main scheduler, analytics and error handler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance,
        Preconditions.checkNotNull(activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance,
        Preconditions.checkNotNull(activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance,
        Preconditions.checkNotNull(activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The widest injection, with ten values through DialogPresenterInjector. setSessionCache
   * receives the second event bus from getSecondEventBus, while setEventBus receives the first.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance,
        Preconditions.checkNotNull(activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance,
        Preconditions.checkNotNull(activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance,
        Preconditions.checkNotNull(activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance,
        Preconditions.checkNotNull(activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance,
        Preconditions.checkNotNull(activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance,
        Preconditions.checkNotNull(activityModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance,
        Preconditions.checkNotNull(activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance,
        Preconditions.checkNotNull(activityModule.getSecondEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance,
        Preconditions.checkNotNull(activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance,
        Preconditions.checkNotNull(activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The terms dialog takes the second event bus, the activity holder and the main scheduler.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setSecondEventBus(instance,
        Preconditions.checkNotNull(activityModule.getSecondEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance,
        Preconditions.checkNotNull(activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance,
        Preconditions.checkNotNull(activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The search filter dialog takes five values, including the API service and the second event
   * bus.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance,
        Preconditions.checkNotNull(activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setAnalytics(instance,
        Preconditions.checkNotNull(activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance,
        Preconditions.checkNotNull(activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSecondEventBus(instance,
        Preconditions.checkNotNull(activityModule.getSecondEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance,
        Preconditions.checkNotNull(activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The menu sheet takes only analytics and the second event bus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.setAnalytics(instance,
        Preconditions.checkNotNull(activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.setSecondEventBus(instance,
        Preconditions.checkNotNull(activityModule.getSecondEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The conversation sheet's only dependency is the second event bus.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.setSecondEventBus(instance,
        Preconditions.checkNotNull(activityModule.getSecondEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the activity holder through ScopedActivityInjector, the same call injectScopedActivity
   * makes, and then the presenter from getPresenter4.
   */
  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance,
        Preconditions.checkNotNull(activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    UserProfileActivityInjector.setPresenter(instance,
        Preconditions.checkNotNull(activityModule.getPresenter4(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The view takes only the presenter, read from the same getPresenter4 path as the activity's.
   */
  private UserProfileActivityView injectUserProfileActivityView(UserProfileActivityView instance) {
    UserProfileViewInjector.setPresenter(instance,
        Preconditions.checkNotNull(activityModule.getPresenter4(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the activity component that build requires. A screen module is accepted for
   * compatibility but not stored, so it has no effect on the built component.
   */
  public static final class Builder {
    /**
     * Null until activityModule or userProfileComponent is called; build checks it.
     */
    private UserProfileActivity.UserProfileComponent activityModule;

    private Builder() {

    }

    /**
     * Returns the screen-component interface type, not UserProfileComponent itself.
     */
    public UserProfileScreenController.UserProfileScreenComponent build() {
      // Example: builder().build() with no activity component set throws IllegalStateException,
      // whose message is the canonical name of UserProfileActivity.UserProfileComponent followed
      // by " must be set".
      if (activityModule == null) {
        throw new IllegalStateException(UserProfileActivity.UserProfileComponent.class.getCanonicalName() + " must be set");
      }
      // Calling build twice yields two components wrapping the same activity component, each with
      // its own Parent adapter.
      return new UserProfileComponent(this);
    }

    @Deprecated
    public Builder screenModule(UserProfileScreenController.UserProfileScreenModule screenModule) {
      // A null module throws NullPointerException without a message. Any other module is dropped,
      // and returning this keeps call chains working.
      Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder activityModule(UserProfileActivity.UserProfileComponent activityModule) {
      // Null is rejected here with NullPointerException, so build's own check only catches the
      // case where no setter was called at all. Calling this twice keeps the last component.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The names UserProfileScreenController.convert uses for activityModule and screenModule.
     */
    public Builder userProfileComponent(UserProfileActivity.UserProfileComponent component) {
      // Forwards to activityModule, so the same null check and last-call-wins rule apply.
      return activityModule(component);
    }

    public Builder module(UserProfileScreenController.UserProfileScreenModule module) {
      // Forwards to the deprecated screenModule, which only null-checks the module.
      return screenModule(module);
    }
  }

  /**
   * The activity component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Held besides the superclass's copy so that getPresenter4 and getFacebookManager can call the
     * activity component directly.
     */
    private final UserProfileActivity.UserProfileComponent parent;

    Parent(UserProfileActivity.UserProfileComponent parent) {
      // Gives the adapter the same component. Every getter not declared below, such as getContext,
      // getLogger or getApiService, is inherited from it.
      super(parent);
      this.parent = parent;
    }

    /**
     * Each of the six renames below turns one name this component uses into the name the adapter
     * uses, so renaming an interface getter means updating both this class and its alias block.
     */
    EventBus getEventBus() {
      return getSessionComponent();
    }

    org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return getDateTimeFormatter();
    }

    com.bumptech.glide.load.model.Headers getAuthHeaders() {
      return getHeadersProvider();
    }

    AtomicBoolean getFirstFlag() {
      return getEnabledFlag();
    }

    AtomicBoolean getSecondFlag() {
      return getDisabledFlag();
    }

    EventBus getSecondEventBus() {
      return getAnalytics();
    }

    /**
     * Bypasses the adapter and asks the activity component directly.
     */
    UserProfilePresenter getPresenter4() {
      return parent.getPresenter4();
    }

    /**
     * Likewise read straight from the activity component.
     */
    com.facebook.CallbackManager getFacebookManager() {
      return parent.getFacebookManager();
    }
  }
}
