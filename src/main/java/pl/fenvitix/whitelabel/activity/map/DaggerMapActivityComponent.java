/*
 * Builds and hands out the object graph for the map screen on top of a parent activity component.
 * Builder collects that parent and an optional map data module; initialize wraps the parent in
 * lookup providers and feeds them to the map screen factory. The many getters and inject methods
 * forward to the parent through Parent, null-checking each value. Scoped MapScreen and MapData
 * instances are kept in DoubleCheck providers, so MapActivity, MapActivityView and the two public
 * getters share them. A component must come from Builder.build, which fails if no parent activity
 * component was set.
 */
package pl.fenvitix.whitelabel.activity.map;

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
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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

public final class DaggerMapActivityComponent implements MapActivity.MapActivityComponent {
  /**
   * Wraps the parent component passed to the builder; every getter and inject method reads its
   * dependencies through this one object, so it must be assigned before anything else in
   * initialize.
   */
  private Parent activityComponent;

  /**
   * The unscoped providers below each hold the parent component and call one of its getters on
   * every get(), so each call reaches the parent again rather than reusing a stored value.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  private Provider<TaggedLogger> loggerProvider;

  private Provider<ActivityHolder> activityHolderProvider;

  private Provider<EventBus> secondEventBusProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<BackHandlerStack> backHandlerStackProvider;

  private Provider<ScreenTransition.TransitionState> transitionStateProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<RetrofitService> retrofitServiceProvider;

  private Provider<rx.subjects.BehaviorSubject<Boolean>> booleanSubjectProvider;

  /**
   * Scoped via DoubleCheck, so the first get() builds the MapScreen and later calls, from any of
   * the methods that need it, return that same instance.
   */
  private Provider<MapScreen> mapScreenProvider;

  /**
   * Also scoped via DoubleCheck; built from the builder's map module on first use and then reused
   * for the component's whole life.
   */
  private Provider<MapData> mapDataProvider;

  /**
   * Only Builder.build calls this, after it has filled in a default map module and checked that
   * the activity component is present.
   */
  private DaggerMapActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: set the activity component, optionally set a map module, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider field passed to MapScreenFactory.create must already be
   * assigned, because create receives the field values as they stand at the call; a provider
   * assigned after that call would reach the factory as null.
   */
  private void initialize(final Builder builder) {
    // builder.activityModule is non-null here because build() throws before construction when it
    // is missing.
    this.activityComponent = new Parent(builder.activityModule);

    // Each of these twelve providers wraps the same activity component and differs only in which
    // parent getter it calls.
    this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(builder.activityModule);

    this.mainSchedulerProvider = new MainSchedulerProvider(builder.activityModule);

    this.loggerProvider = new LoggerProvider(builder.activityModule);

    this.activityHolderProvider = new ActivityHolderProvider(builder.activityModule);

    this.secondEventBusProvider = new SecondEventBusProvider(builder.activityModule);

    this.eventBusProvider = new EventBusProvider(builder.activityModule);

    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.activityModule);

    this.backHandlerStackProvider = new BackHandlerStackProvider(builder.activityModule);

    this.transitionStateProvider = new TransitionStateProvider(builder.activityModule);

    this.apiServiceProvider = new ApiServiceProvider(builder.activityModule);

    this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityModule);

    this.booleanSubjectProvider = new BooleanSubjectProvider(builder.activityModule);

    // Map screen and map data are scoped: created once per component.
    this.mapScreenProvider =
        DoubleCheck.provider(
            MapScreenFactory.create(
                retrofitSchedulerProvider,
                mainSchedulerProvider,
                loggerProvider,
                activityHolderProvider,
                secondEventBusProvider,
                eventBusProvider,
                analyticsTrackerProvider,
                backHandlerStackProvider,
                transitionStateProvider,
                apiServiceProvider,
                retrofitServiceProvider,
                booleanSubjectProvider));

    // builder.mapModule is never null at this point: build() substitutes a new MapDataModule when
    // none was given.
    this.mapDataProvider =
        DoubleCheck.provider(MapDataFactory.create(builder.mapModule));
  }

  /**
   * Each inject overload below hands off to a private method that writes dependencies into the
   * target's fields through a static injector helper.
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
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * Reaches the parent's getSessionComponent through getEventBus and Parent.getEventBus, so the
   * interface name and the parent name are the same binding.
   */
  @Override
  public EventBus getSessionComponent() {
    return getEventBus();
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the parent
   * returns null, so a caller never receives null from this or any similar getter.
   */
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(
        activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Like most getters here, this forwards straight to the parent component and checks the result
   * is not null; nothing is cached in this component.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(
        activityComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The value comes through Parent.getIoScheduler, which reads the parent's getDateTimeFormatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNull(
        activityComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded to the parent's getUiScheduler through the wrapped component; throws
   * NullPointerException if the parent yields null.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getUiScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        activityComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        activityComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(
        activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(
        activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        activityComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(
        activityComponent.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(
        activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(
        activityComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves as getEnabledFlag → getFlag → Parent.getFlag → parent.getEnabledFlag, so the same
   * parent flag is returned under both names.
   */
  @Override
  public AtomicBoolean getEnabledFlag() {
    return getFlag();
  }

  /**
   * Public alias kept alongside getEnabledFlag; both go through the same null check and the same
   * parent getter.
   */
  public AtomicBoolean getFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(
        activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(
        activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    return Preconditions.checkNotNull(
        activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves as getDisabledFlag → getFirstFlag → Parent.getFirstFlag → parent.getDisabledFlag.
   */
  @Override
  public AtomicBoolean getDisabledFlag() {
    return getFirstFlag();
  }

  public AtomicBoolean getFirstFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getFirstFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves as getActiveFlag → getSecondFlag → Parent.getSecondFlag → parent.getActiveFlag.
   */
  @Override
  public AtomicBoolean getActiveFlag() {
    return getSecondFlag();
  }

  public AtomicBoolean getSecondFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getSecondFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each of the three map getters returns whatever map the parent exposes under the same name,
   * after the null check.
   */
  @Override
  public LinkedHashMap<String, String> getFirstMap() {
    return Preconditions.checkNotNull(
        activityComponent.getFirstMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondMap() {
    return Preconditions.checkNotNull(
        activityComponent.getSecondMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdMap() {
    return Preconditions.checkNotNull(
        activityComponent.getThirdMap(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The counter comes from the parent on each call; this component keeps no counter of its own.
   */
  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        activityComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only the activity holder is written; no map-specific state is touched for a plain
   * ScopedActivity.
   */
  @Override
  public void inject(ScopedActivity activity) {
    injectScopedActivity(activity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * Same parent getter that RetrofitSchedulerProvider calls when MapScreen is built.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The main subscription holder is shared with several dialogs below, which receive it under
   * names such as disposables or subscriptions.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(
        activityComponent.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(
        activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(
        activityComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(
        activityComponent.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getPagerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getRecyclerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(
        activityComponent.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves as getAnalytics → getSecondEventBus → Parent.getSecondEventBus → parent.getAnalytics,
   * the same event bus SecondEventBusProvider supplies to MapScreen.
   */
  @Override
  public EventBus getAnalytics() {
    return getSecondEventBus();
  }

  public EventBus getSecondEventBus() {
    return Preconditions.checkNotNull(
        activityComponent.getSecondEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeDialog) {
    injectPokeOutDialogPresenter(pokeDialog);
  }

  @Override
  public void inject(PokeMatchingDialog pokeDialog) {
    injectPokeMatchingDialog(pokeDialog);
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
   * Interface method names differ from the private helpers (the helpers end in 2) so the public
   * and private injection methods do not clash.
   */
  @Override
  public void injectMapActivity(MapActivity mapActivity) {
    injectMapActivity2(mapActivity);
  }

  @Override
  public void injectMapActivityView(MapActivityView mapActivityView) {
    injectMapActivityView2(mapActivityView);
  }

  /**
   * Returns the DoubleCheck-held MapScreen, the same instance injected into MapActivity and
   * MapActivityView.
   */
  @Override
  public MapScreen getScreenComponent() {
    return mapScreenProvider.get();
  }

  /**
   * Returns the scoped MapData; the first call builds it from the map module, later calls reuse
   * it.
   */
  @Override
  public MapData getMapData() {
    return mapDataProvider.get();
  }

  /**
   * Sets three fields in order, each read fresh from the parent; if one getter yields null the
   * NullPointerException is thrown after the earlier fields are already set.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(activityComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Logger, event bus, Retrofit service and error handler are written in that order from the
   * parent component.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Glide headers object goes in as the auth headers and the shared Boolean subject as the
   * resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(activityComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the same BehaviorSubject as the gallery pager, so both observe one stream.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setBooleanSubject(instance, Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns the same instance it was given, as every inject helper does; the public inject methods
   * ignore that return value.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Shares its one field write with injectMapActivity2, which repeats it before adding the map
   * parts.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All five fields come from the parent component; the state object is the same one
   * TransitionStateProvider hands to MapScreen.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(activityComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five dependencies are set in order; a null from any parent getter stops injection at that
   * point with the earlier fields already written.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the set-password dialog, but takes an event bus in place of the account service.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The error handler is passed to a setter named for settings; only these three fields are
   * written.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten fields are set, the most of any helper here; both event buses go in, the session one as
   * app config and the second one as session cache, and the activity holder as navigator.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(instance, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(activityComponent.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets the second event bus, the one exposed as getAnalytics, not the session bus.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Also takes the second event bus together with the activity holder and the main subscription
   * holder.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The second event bus is passed to the injector method named for a router.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(activityComponent.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Its only dependency is the second event bus, passed in as the presenter.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(activityComponent.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity holder is set first, as for any ScopedActivity, then the scoped MapScreen and
   * MapData; calling this twice gives the same two instances both times.
   */
  private MapActivity injectMapActivity2(MapActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    MapActivityInjector.setScreenComponent(instance, mapScreenProvider.get());
    MapActivityInjector.setMapData(instance, mapDataProvider.get());
    return instance;
  }

  /**
   * Receives the same MapScreen as MapActivity, so the view and the activity work against one
   * screen object.
   */
  private MapActivityView injectMapActivityView2(MapActivityView instance) {
    MapActivityViewInjector.injectComponent(instance, mapScreenProvider.get());
    return instance;
  }

  /**
   * Mutable builder; its setters return this so calls can be chained before build().
   */
  public static final class Builder {
    /**
     * Optional: left null, build() replaces it with a new MapDataModule.
     */
    private MapDataModule mapModule;

    /**
     * Required: build() throws IllegalStateException if this is still null.
     */
    private ScopedActivity.ActivityComponent activityModule;

    private Builder() {}

    // The map module falls back to a default instance; the activity component is required.
    public MapActivity.MapActivityComponent build() {
      // Defaulting happens only at build time, so a later build() on the same builder reuses the
      // module created here.
      if (mapModule == null) {
        this.mapModule = new MapDataModule();
      }
      // The message uses the canonical class name, so it reads as the fully qualified type name
      // followed by " must be set".
      if (activityModule == null) {
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapActivityComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException rather than being left for build() to
     * replace with a default.
     */
    public Builder mapModule(MapDataModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    /**
     * Rejects null at once, so the IllegalStateException in build() is reached only when this
     * setter was never called.
     */
    public Builder activityModule(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    // The names MapActivity uses for the two setters above.
    public Builder initialize(ScopedActivity.ActivityComponent activityComponent) {
      // Plain alias; behaves exactly like activityModule, including the null check.
      return activityModule(activityComponent);
    }

    /**
     * Plain alias of mapModule; passing null throws rather than falling back to the default.
     */
    public Builder mapDataModule(MapDataModule mapDataModule) {
      return mapModule(mapDataModule);
    }
  }

  /**
   * Lets MapScreenFactory fetch the shared Boolean subject lazily; each get() asks the parent
   * again.
   */
  private static class BooleanSubjectProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    BooleanSubjectProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * The raw Provider type makes get() return Object; the typed work is done in provide().
     */
    @Override
    public Object get() {
      return provide();
    }

    /**
     * Throws NullPointerException with the component message if the parent yields no subject.
     */
    public rx.subjects.BehaviorSubject<Boolean> provide() {
      return Preconditions.checkNotNull(
          activityComponent.getBooleanSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the Retrofit service into MapScreen by reading it from the parent on each call.
   */
  private static class RetrofitServiceProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public RetrofitService provide() {
      return Preconditions.checkNotNull(
          activityComponent.getRetrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the chat ApiService into MapScreen on each call.
   */
  private static class ApiServiceProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    ApiServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public ApiService provide() {
      return Preconditions.checkNotNull(
          activityComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's transition state; the same object goes to ScreenTransition through
   * injectScreenTransition.
   */
  private static class TransitionStateProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    TransitionStateProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public ScreenTransition.TransitionState provide() {
      return Preconditions.checkNotNull(
          activityComponent.getTransitionState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the back handler stack from the parent each time it is asked.
   */
  private static class BackHandlerStackProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    BackHandlerStackProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public BackHandlerStack provide() {
      return Preconditions.checkNotNull(
          activityComponent.getBackHandlerStack(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the analytics tracker from the parent on each get().
   */
  private static class AnalyticsTrackerProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    AnalyticsTrackerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public AnalyticsTracker provide() {
      return Preconditions.checkNotNull(
          activityComponent.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's session event bus, the binding this component also exposes as
   * getSessionComponent and getEventBus.
   */
  private static class EventBusProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    EventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    /**
     * Calls the parent's getSessionComponent directly, without going through Parent.
     */
    public EventBus provide() {
      return Preconditions.checkNotNull(
          activityComponent.getSessionComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getAnalytics event bus, the second of the two buses handed to MapScreen.
   */
  private static class SecondEventBusProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    SecondEventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public EventBus provide() {
      return Preconditions.checkNotNull(
          activityComponent.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the activity holder to MapScreen; dialogs get it through the parent getter instead.
   */
  private static class ActivityHolderProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityHolderProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public ActivityHolder provide() {
      return Preconditions.checkNotNull(
          activityComponent.getActivityHolder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the tagged logger from the parent on every call.
   */
  private static class LoggerProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    LoggerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public TaggedLogger provide() {
      return Preconditions.checkNotNull(
          activityComponent.getLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the main subscription holder, the same parent binding given to the dialogs.
   */
  private static class MainSchedulerProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    MainSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public rx.subscriptions.CompositeSubscription provide() {
      return Preconditions.checkNotNull(
          activityComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Retrofit subscription holder, passed to MapScreenFactory as its first argument.
   */
  private static class RetrofitSchedulerProvider implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public rx.subscriptions.CompositeSubscription provide() {
      return Preconditions.checkNotNull(
          activityComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * Hands the parent component to the base class, whose parent field the getters below read.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Same name on both sides; forwarded unchanged.
     */
    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    /**
     * The parent exposes this bus as getSessionComponent; the outer class reads it under the name
     * getEventBus.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    /**
     * Maps getFirstFlag to the parent's getDisabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getFirstFlag() {
      return parent.getDisabledFlag();
    }

    /**
     * Maps getFlag to the parent's getEnabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getFlag() {
      return parent.getEnabledFlag();
    }

    /**
     * Maps getIoScheduler to the parent's getDateTimeFormatter, which is what the outer
     * getDateTimeFormatter returns.
     */
    org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return parent.getDateTimeFormatter();
    }

    /**
     * Same name on both sides; forwarded unchanged.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    /**
     * Same name on both sides; forwarded unchanged.
     */
    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return parent.getNetworkMonitor();
    }

    /**
     * Same name on both sides; forwarded unchanged.
     */
    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getRecyclerAdapter() {
      return parent.getRecyclerAdapter();
    }

    /**
     * Maps getSecondEventBus to the parent's getAnalytics, the bus several dialogs receive.
     */
    pl.fenvitix.whitelabel.bus.EventBus getSecondEventBus() {
      return parent.getAnalytics();
    }

    /**
     * Maps getSecondFlag to the parent's getActiveFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getSecondFlag() {
      return parent.getActiveFlag();
    }
  }
}
