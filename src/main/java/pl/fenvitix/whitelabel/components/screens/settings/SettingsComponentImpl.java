/*
 * Builds the dependency graph for the settings screen on top of a
 * ScopedActivity.ActivityComponent, which the Builder requires before it will construct anything.
 * initialize wraps that component in Parent, which renames parent getters to the names this class
 * calls. It also creates thin providers that read the component on demand and feed a
 * SettingsPresenter that is created once and then cached. The component getters and the inject
 * helpers for the app, services, activities and dialogs fetch their values from Parent through a
 * non-null check at call time. SettingsView is the only target that receives the cached presenter.
 * Fields are assigned only during construction, so after build the only state that changes is the
 * presenter cache.
 */
package pl.fenvitix.whitelabel.components.screens.settings;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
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
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.TrackedDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialogInjector;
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
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Can only be created through builder(), because the constructor is private; Builder.build has
 * already verified that the activity component is present before initialize runs.
 */
public final class SettingsComponentImpl implements SettingsScreen.SettingsInjector {
  /**
   * Wraps the activity component; every getter and every inject helper except injectSettingsView
   * reads through this wrapper rather than through the providers below.
   */
  private Parent activityModule;

  /**
   * Backed by ScopeProvider, which reads getRetrofitScheduler. It has the same
   * CompositeSubscription type as mainSchedulerProvider, so the compiler cannot catch a swap of
   * the two in the factory call.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  /**
   * Backed by ViewModelProvider, which reads getMainScheduler on the activity component.
   */
  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  private Provider<TaggedLogger> loggerProvider;

  /**
   * Backed by EventBusProvider, which reads getAnalytics, not getSessionComponent, even though
   * both getters yield an EventBus.
   */
  private Provider<EventBus> eventBusProvider;

  private Provider<Realm> realmProvider;

  private Provider<RetrofitService> retrofitProvider;

  /**
   * Backed by the component's getErrorHandler; the getter on this class that returns the same type
   * is named getSessionStore.
   */
  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Backed by the component's getAccessHelper, which returns the ApiService.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Backed by the component's getPresenter, which returns an ActivityHolder, not a presenter of
   * this screen.
   */
  private Provider<ActivityHolder> activityProvider;

  /**
   * Backed by the component's getUserSession, which returns the AnalyticsTracker.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Dagger's DoubleCheck wraps the factory, so the first get() creates the SettingsPresenter and
   * every later get() on this component returns that same instance, with thread-safe
   * initialization.
   */
  private Provider<SettingsPresenter> settingsProvider;

  /**
   * Reads every dependency from builder.activityComponent, which build has already checked is
   * non-null.
   */
  private SettingsComponentImpl(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the generic provider assignments below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Parent only stores the component, so nothing is fetched from it here; the getter calls
    // happen later, when a getter or an inject method runs.
    this.activityModule = new Parent(builder.activityComponent);
    // None of these provider constructors calls the component; each one only keeps the reference
    // and reads the component when its get() runs.
    this.retrofitSchedulerProvider = new ScopeProvider(builder.activityComponent);
    this.mainSchedulerProvider = new ViewModelProvider(builder.activityComponent);
    this.loggerProvider = new LoggerProvider(builder.activityComponent);
    this.eventBusProvider = new EventBusProvider(builder.activityComponent);
    this.realmProvider = new RealmProvider(builder.activityComponent);
    this.retrofitProvider = new RetrofitServiceProvider(builder.activityComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityComponent);
    this.apiServiceProvider = new ApiServiceProvider(builder.activityComponent);
    this.activityProvider = new ActivityProvider(builder.activityComponent);
    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.activityComponent);
    // Must be assigned after the ten providers above, because the factory receives the current
    // field values. Built earlier, it would receive null references. The argument order has to
    // match the factory's parameter order, and several neighbours share a type.
    this.settingsProvider =
        DoubleCheck.provider(
            SettingsPresenterFactory.create(
                this.retrofitSchedulerProvider,
                this.mainSchedulerProvider,
                this.loggerProvider,
                this.eventBusProvider,
                this.realmProvider,
                this.retrofitProvider,
                this.errorHandlerProvider,
                this.apiServiceProvider,
                this.activityProvider,
                this.analyticsTrackerProvider));
  }

  /**
   * Delegates to injectApp and discards the returned instance; the fields are set on the object
   * passed in.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectGalleryViewPager(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService message) {
    injectCloudMessagingService(message);
  }

  @Override
  public void inject(MintService mint) {
    injectMintService(mint);
  }

  /**
   * One of two EventBus getters. This one is what LocationService, CloudMessagingService,
   * MintService, RestorePasswordDialog and PokeMatchingDialog receive as their event bus.
   */
  @Override
  public EventBus getSessionComponent() {
    return Preconditions.checkNotNull(
        this.activityModule.getSessionComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the AnalyticsTracker that the dialogs' analytics and tracker setters and
   * ScreenTransition's view tracker receive.
   */
  @Override
  public AnalyticsTracker getUserSession() {
    return Preconditions.checkNotNull(
        this.activityModule.getUserSession(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The second EventBus getter. It feeds AcceptTermsDialog, SearchFilterDialog, both sheet
   * dialogs, PokeMatchingDialog's session cache and, through EventBusProvider, the presenter.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        this.activityModule.getAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent resolves getLabelsMap to the parent's getZodiacMap, so the name here does not match the
   * source getter.
   */
  @Override
  public LinkedHashMap<String, String> getLabelsMap() {
    return Preconditions.checkNotNull(
        this.activityModule.getLabelsMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent resolves getParamsMap to the parent's getEyeColorMap.
   */
  @Override
  public LinkedHashMap<String, String> getParamsMap() {
    return Preconditions.checkNotNull(
        this.activityModule.getParamsMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Like the other component getters, this throws NullPointerException with the fixed message if
   * Parent yields null, instead of returning null.
   */
  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        this.activityModule.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ScreenRecyclerAdapter under the name getImageLoader.
   */
  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(
        this.activityModule.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        this.activityModule.getCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls Parent.getNetworkMonitor, which returns the parent's getScreenPagerAdapter, so the value
   * is the ScreenPagerAdapter despite the intermediate name. The NetworkMonitor type comes from
   * getResources instead.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        this.activityModule.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent resolves getHeadersMap to the parent's getHairColorMap. All three LinkedHashMap getters
   * share one type, so the mapping in Parent alone decides which map a caller gets.
   */
  @Override
  public LinkedHashMap<String, String> getHeadersMap() {
    return Preconditions.checkNotNull(
        this.activityModule.getHeadersMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same BehaviorSubject is handed to ActivityGalleryViewPager as its resumed subject and to
   * CloudMessagingService.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getSubject() {
    return Preconditions.checkNotNull(
        this.activityModule.getSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getFlagA, getFlagB and getFlagC all return AtomicBoolean. Parent maps A to getActiveFlag and B
   * to getDisabledFlag, and passes getFlagC through under the same name.
   */
  @Override
  public AtomicBoolean getFlagC() {
    return Preconditions.checkNotNull(
        this.activityModule.getFlagC(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getFlagB() {
    return Preconditions.checkNotNull(
        this.activityModule.getFlagB(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a BackHandlerStack under the name getPreferences.
   */
  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        this.activityModule.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a ScreenTransition.TransitionState; the same value is passed to ScreenTransition
   * through TransitionInjector.setState.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        this.activityModule.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        this.activityModule.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns an ActivityHolder. ScopedActivity, ScreenTransition, AcceptTermsDialog,
   * SearchFilterDialog and PokeMatchingDialog receive it, and so does the presenter through
   * ActivityProvider.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(
        this.activityModule.getPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(
        this.activityModule.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The main-scheduler CompositeSubscription is what the screen transition and every password,
   * tracked, poke-matching, accept-terms and search-filter dialog receive as their scheduler.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        this.activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same type as getMainScheduler; this value reaches the presenter through
   * retrofitSchedulerProvider and is not injected into any dialog here.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        this.activityModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        this.activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        this.activityModule.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        this.activityModule.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectFragment(screenTransition);
  }

  @Override
  public AtomicBoolean getFlagA() {
    return Preconditions.checkNotNull(
        this.activityModule.getFlagA(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the ApiService under the name getAccessHelper; Parent forwards the call under the same
   * name.
   */
  @Override
  public ApiService getAccessHelper() {
    return Preconditions.checkNotNull(
        this.activityModule.getAccessHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return Preconditions.checkNotNull(
        this.activityModule.getRealm(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent resolves getUtils to the parent's getLogger, so this returns the TaggedLogger.
   */
  @Override
  public TaggedLogger getUtils() {
    return Preconditions.checkNotNull(
        this.activityModule.getUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        this.activityModule.getSharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent resolves getStorage to the parent's getSharedCore; the App receives this value through
   * setAccountStore.
   */
  @Override
  public SharedCore getStorage() {
    return Preconditions.checkNotNull(
        this.activityModule.getStorage(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        this.activityModule.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent resolves getSessionStore to the parent's getErrorHandler; every errorHandler setter in
   * this class reads from here.
   */
  @Override
  public ErrorHandler getSessionStore() {
    return Preconditions.checkNotNull(
        this.activityModule.getSessionStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getAuthHeaders() {
    return Preconditions.checkNotNull(
        this.activityModule.getAuthHeaders(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns AvatarUrls under the name getTimeUtils; CloudMessagingService and PokeMatchingDialog
   * receive it as their avatar URLs.
   */
  @Override
  public AvatarUrls getTimeUtils() {
    return Preconditions.checkNotNull(
        this.activityModule.getTimeUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the NetworkMonitor under the name getResources.
   */
  @Override
  public NetworkMonitor getResources() {
    return Preconditions.checkNotNull(
        this.activityModule.getResources(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        this.activityModule.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getEnvironment and getBus both return a DateTimeFormatter. This one is forwarded under the
   * same name, while getBus comes from the parent's getDateFormatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getEnvironment() {
    return Preconditions.checkNotNull(
        this.activityModule.getEnvironment(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getBus() {
    return Preconditions.checkNotNull(
        this.activityModule.getBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only inject method that draws on settingsProvider, so SettingsView always receives the
   * cached presenter.
   */
  @Override
  public void inject(SettingsView settingsView) {
    injectSettingsView(settingsView);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheetDialog) {
    injectConversationSheetDialog(conversationSheetDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheetDialog) {
    injectMenuSheetDialog(menuSheetDialog);
  }

  @Override
  public void inject(SearchFilterDialog searchFilterDialog) {
    injectSearchFilterDialog(searchFilterDialog);
  }

  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    injectAcceptTermsDialog(acceptTermsDialog);
  }

  @Override
  public void inject(PokeMatchingDialog pokeMatchingDialog) {
    injectPokeMatchingDialog(pokeMatchingDialog);
  }

  /**
   * A PokeOutDialogPresenter is filled by TrackedDialogInjector through injectTrackedDialog.
   */
  @Override
  public void inject(PokeOutDialogPresenter trackedDialog) {
    injectTrackedDialog(trackedDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog(restorePasswordDialog);
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
  }

  /**
   * The setter names do not follow the types: setAccountStore receives the SharedCore from
   * getStorage, and setSessionStore receives the SharedUser. If a later check throws, the setters
   * that already ran stay applied, leaving the instance partly injected.
   */
  private App injectApp(final App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getStorage(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSharedUser(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four fields in order: logger, event bus, retrofit service, error handler. A null from
   * Parent at any step stops the remaining setters.
   */
  private LocationService injectLocationService(final LocationService instance) {
    LocationInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUtils(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionStore(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the gallery activity its Context, Glide Headers and the shared resumed BehaviorSubject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(
      final ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAuthHeaders(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the getSessionComponent bus, AvatarUrls from getTimeUtils, the shared subject and the
   * logger.
   */
  private CloudMessagingService injectCloudMessagingService(final CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getTimeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setSubject(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ApiService here comes from getAccessHelper; the event bus is the getSessionComponent one.
   */
  private MintService injectMintService(final MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUtils(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAccessHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only the ActivityHolder from getPresenter.
   */
  private ScopedActivity injectActivity(final ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the activity holder, the analytics view tracker, the main scheduler, the navigator and
   * the transition state. Each value is fetched fresh from Parent on every call, so Parent decides
   * whether repeated transitions share instances.
   */
  private ScreenTransition injectFragment(final ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUserSession(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes five dependencies; setAnalytics receives the AnalyticsTracker from getUserSession.
   */
  private SetPasswordDialog injectSetPasswordDialog(final SetPasswordDialog instance) {
    SetPasswordDialogInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAccessHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionStore(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUserSession(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like injectSetPasswordDialog, but without an ApiService and with the getSessionComponent event
   * bus added.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(final RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionStore(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUserSession(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Serves PokeOutDialogPresenter through TrackedDialogInjector, with the scheduler, analytics and
   * error handler only.
   */
  private PokeOutDialogPresenter injectTrackedDialog(final PokeOutDialogPresenter instance) {
    TrackedDialogInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TrackedDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUserSession(),
            "Cannot return null from a non-@Nullable component method"));
    TrackedDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionStore(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The widest injection in this class: ten setters. It receives both EventBus values:
   * getSessionComponent through setEventBus, and getAnalytics through setSessionCache.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(final PokeMatchingDialog instance) {
    DialogPresenterInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAccessHelper(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUtils(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionStore(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getTimeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUserSession(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus here receives the getAnalytics bus, not the getSessionComponent one used by the
   * services.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(final AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The tracker is the AnalyticsTracker from getUserSession; the event bus is again the
   * getAnalytics one.
   */
  private SearchFilterDialog injectSearchFilterDialog(final SearchFilterDialog instance) {
    SearchFilterDialogInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUserSession(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAccessHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the EventBus from getAnalytics, not a navigator.
   */
  private MenuSheetDialog injectMenuSheetDialog(final MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getUserSession(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectPresenter receives the EventBus from getAnalytics.
   */
  private ConversationSheetDialog injectConversationSheetDialog(
      final ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            this.activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call makes DoubleCheck build the presenter through the factory, and later calls
   * reuse it. For example, two SettingsView instances injected by one component hold the same
   * SettingsPresenter, while a second component built from the same activity component creates its
   * own.
   */
  private SettingsView injectSettingsView(final SettingsView instance) {
    SettingsViewInjector.setPresenter(instance, this.settingsProvider.get());
    return instance;
  }

  /**
   * Despite the name, this reads getRetrofitScheduler from the component on every get() and caches
   * nothing itself; reuse comes only from the DoubleCheck around the presenter.
   */
  private static class ScopeProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent component;

    ScopeProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          this.component.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getMainScheduler on every get(); it feeds mainSchedulerProvider, the second argument of
   * the factory call.
   */
  private static class ViewModelProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent component;

    ViewModelProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          this.component.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the component's getLogger directly, without going through Parent.
   */
  private static class LoggerProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent component;

    LoggerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          this.component.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAnalytics, so the presenter gets the same EventBus that the dialogs receive from
   * getAnalytics on this class.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent component;

    EventBusProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          this.component.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the component for a Realm on each get(); whether that is the same Realm each time depends
   * on the component.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final ScopedActivity.ActivityComponent component;

    RealmProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          this.component.getRealm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the component's getRetrofitService under the same name.
   */
  private static class RetrofitServiceProvider implements Provider<RetrofitService> {
    private final ScopedActivity.ActivityComponent component;

    RetrofitServiceProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(
          this.component.getRetrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getErrorHandler, the getter that Parent exposes here as getSessionStore.
   */
  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ScopedActivity.ActivityComponent component;

    ErrorHandlerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(
          this.component.getErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAccessHelper, which yields the ApiService.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ScopedActivity.ActivityComponent component;

    ApiServiceProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          this.component.getAccessHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPresenter, which yields the ActivityHolder.
   */
  private static class ActivityProvider implements Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent component;

    ActivityProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(
          this.component.getPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getUserSession, which yields the AnalyticsTracker.
   */
  private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent component;

    AnalyticsTrackerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          this.component.getUserSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the activity component before construction; it holds no other input that affects the
   * graph.
   */
  public static final class Builder {
    private ScopedActivity.ActivityComponent activityComponent;

    private Builder() {}

    /**
     * The module is null-checked and then dropped, so it never changes what the component
     * provides; passing null throws NullPointerException.
     */
    @Deprecated
    public Builder settingsModule(SettingsScreen.SettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException at once; calling this again replaces the earlier
     * component.
     */
    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * For example, builder().build() without activityComponent throws IllegalStateException with
     * the message "pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent must be set",
     * using the nested class's canonical name.
     */
    public SettingsScreen.SettingsInjector build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingsComponentImpl(this);
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * The component passed to super becomes the parent field that every forwarder below calls.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.chat.ApiService getAccessHelper() {
      return parent.getAccessHelper();
    }

    /**
     * Returns the parent's getDateFormatter, so the value named getBus on the outer class is a
     * DateTimeFormatter, not an event bus.
     */
    org.joda.time.format.DateTimeFormatter getBus() {
      return parent.getDateFormatter();
    }

    org.joda.time.format.DateTimeFormatter getEnvironment() {
      return parent.getEnvironment();
    }

    /**
     * getFlagA resolves to getActiveFlag and getFlagB to getDisabledFlag; if those parent getters
     * are swapped here, the outer getFlagA and getFlagB swap meanings with no compile error.
     */
    java.util.concurrent.atomic.AtomicBoolean getFlagA() {
      return parent.getActiveFlag();
    }

    java.util.concurrent.atomic.AtomicBoolean getFlagB() {
      return parent.getDisabledFlag();
    }

    java.util.concurrent.atomic.AtomicBoolean getFlagC() {
      return parent.getFlagC();
    }

    /**
     * Returns getHairColorMap. All three LinkedHashMap forwarders return the same type, so only
     * these bodies tie each outer name to its map.
     */
    java.util.LinkedHashMap<String, String> getHeadersMap() {
      return parent.getHairColorMap();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    /**
     * getLabelsMap is backed by getZodiacMap.
     */
    java.util.LinkedHashMap<String, String> getLabelsMap() {
      return parent.getZodiacMap();
    }

    /**
     * Returns the ScreenPagerAdapter; the outer getScreenPagerAdapter calls this forwarder.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    /**
     * getParamsMap is backed by getEyeColorMap.
     */
    java.util.LinkedHashMap<String, String> getParamsMap() {
      return parent.getEyeColorMap();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getResources() {
      return parent.getResources();
    }

    /**
     * Error handler source for the outer getSessionStore and for every errorHandler setter in the
     * inject helpers.
     */
    pl.fenvitix.whitelabel.utils.ErrorHandler getSessionStore() {
      return parent.getErrorHandler();
    }

    /**
     * Backs getStorage, and through it the App's account store.
     */
    pl.fenvitix.whitelabel.preferences.SharedCore getStorage() {
      return parent.getSharedCore();
    }

    rx.subjects.BehaviorSubject<Boolean> getSubject() {
      return parent.getSubject();
    }

    pl.fenvitix.whitelabel.utils.AvatarUrls getTimeUtils() {
      return parent.getTimeUtils();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker getUserSession() {
      return parent.getUserSession();
    }

    /**
     * Backs getUtils, and through it every logger setter on the services and dialogs.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger getUtils() {
      return parent.getLogger();
    }
  }
}
