package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

import android.content.Context;

import b.a.c_2;

import io.realm.ai;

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
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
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
 * Serves the reset-password screen. Every getter and every inject method except the one for
 * ResetPwView forwards to the single ActivityComponent given to the builder. Nothing is cached
 * here, so each call re-reads the activity component at that moment.
 */
public final class DaggerResetPwComponent implements ResetPwScreen.ResetPwComponent {

  /**
   * Assigned once in initialize and never reassigned. Because build() rejects a missing value, it
   * is non-null for the whole life of this object.
   */
  private ActivityComponent activityComponent;

  /**
   * The only binding assembled here instead of forwarded. populateView is its sole reader.
   */
  private javax.a.a_2<ResetPwPresenter> presenterProvider;

  /**
   * Backed by getRetrofitScheduler, not getMainScheduler. observableProvider has the same type and
   * is the one that yields the main scheduler.
   */
  private javax.a.a_2<j.j.b_2> subjectProvider;

  /**
   * Same type as subjectProvider, but reads getMainScheduler.
   */
  private javax.a.a_2<j.j.b_2> observableProvider;

  private javax.a.a_2<TaggedLogger> utilsProvider;

  /**
   * Filled from getAnalytics, not getSessionComponent, although both return EventBus. Only the
   * getter name tells the two apart.
   */
  private javax.a.a_2<EventBus> storageProvider;

  /**
   * Backed by provideEventBus. provideStickyBus returns the same type and is not used by any
   * provider here.
   */
  private javax.a.a_2<org.a.a.e.b_2> eventBusProvider;

  /**
   * Private, so build() is the only way to create an instance, and build() has already rejected a
   * missing activityComponent.
   */
  private DaggerResetPwComponent(ResetPwComponentBuilder builder) {

    initialize(builder);
  }

  public static ResetPwComponentBuilder builder() {
    return new ResetPwComponentBuilder();
  }

  /**
   * The unchecked suppression covers assigning the raw javax.a.a_2 provider classes below to the
   * typed provider fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ResetPwComponentBuilder builder) {

    this.activityComponent = builder.activityComponent;
    // Every provider field must be assigned before the create call below, because that call
    // receives the field values as they are at that moment. Moving it above these lines would pass
    // null providers.
    this.subjectProvider = new SubjectProvider(builder.activityComponent);
    this.observableProvider = new ObservableProvider(builder.activityComponent);
    this.utilsProvider = new UtilsProvider(builder.activityComponent);
    this.storageProvider = new StorageProvider(builder.activityComponent);
    this.eventBusProvider = new EventBusProvider(builder.activityComponent);
    // ResetPwFactory.create takes its providers by position. subjectProvider and
    // observableProvider share the type j.j.b_2, so swapping them still compiles but swaps which
    // scheduler reaches each parameter. The same is true of any two arguments that come to share a
    // type.
    this.presenterProvider =
        b.a.a_2.a(
            ResetPwFactory.create(
                subjectProvider, observableProvider, utilsProvider, storageProvider,
                    eventBusProvider));
  }

  /**
   * Two getters return EventBus. This one reads getSessionComponent, and getAnalytics reads
   * getAnalytics. Keep them apart when wiring, since the compiler cannot.
   */
  @Override
  public EventBus getSessionComponent() {
    // Every getter in this class has this shape: ask activityComponent again and pass the result
    // through c_2.a together with the non-@Nullable message.
    return c_2.a(
        activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return c_2.a(
        activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor provideCache() {
    return c_2.a(
        activityComponent.provideCache(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * provideEventBus and provideStickyBus share a type. The presenter's providers use only
   * provideEventBus.
   */
  @Override
  public org.a.a.e.b_2 provideEventBus() {
    return c_2.a(
        activityComponent.provideEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.a.a.e.b_2 provideStickyBus() {
    return c_2.a(
        activityComponent.provideStickyBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return c_2.a(
        activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return c_2.a(
        activityComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return c_2.a(
        activityComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger provideUtils() {
    return c_2.a(
        activityComponent.provideUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore provideAppConfig() {
    return c_2.a(
        activityComponent.provideAppConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser provideSessionConfig() {
    return c_2.a(
        activityComponent.provideSessionConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ai provideRealm() {
    return c_2.a(
        activityComponent.provideRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls provideAnalytics() {
    return c_2.a(
        activityComponent.provideAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.a.a.d.c.e_2 provideImageLoader() {
    return c_2.a(
        activityComponent.provideImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService provideNetworkState() {
    return c_2.a(
        activityComponent.provideNetworkState(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * provideRunningFlag, provideLoadingFlag and provideVisibleFlag all return AtomicBoolean and map
   * to separate activityComponent methods. Mixing them up compiles silently.
   */
  @Override
  public AtomicBoolean provideRunningFlag() {
    return c_2.a(
        activityComponent.provideRunningFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler provideLocationSource() {
    return c_2.a(
        activityComponent.provideLocationSource(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker provideWorker() {
    return c_2.a(
        activityComponent.provideWorker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel provideMessagesIconViewModel() {
    return c_2.a(
        activityComponent.provideMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.i.a_2<Boolean> provideBooleanSubject() {
    return c_2.a(
        activityComponent.provideBooleanSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideLoadingFlag() {
    return c_2.a(
        activityComponent.provideLoadingFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideVisibleFlag() {
    return c_2.a(
        activityComponent.provideVisibleFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * provideParams, provideHeaders and provideQueries share the type LinkedHashMap<String, String>,
   * so only the method name keeps them distinct.
   */
  @Override
  public LinkedHashMap<String, String> provideParams() {
    return c_2.a(
        activityComponent.provideParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideHeaders() {
    return c_2.a(
        activityComponent.provideHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideQueries() {
    return c_2.a(
        activityComponent.provideQueries(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger provideCounter() {
    return c_2.a(
        activityComponent.provideCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getRetrofitScheduler and getMainScheduler share the type j.j.b_2. Pick by name when adding a
   * consumer.
   */
  @Override
  public j.j.b_2 getRetrofitScheduler() {
    return c_2.a(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.j.b_2 getMainScheduler() {
    return c_2.a(
        activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return c_2.a(
        activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    return c_2.a(
        activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return c_2.a(
        activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TransitionState getAuthComponent() {
    return c_2.a(
        activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return c_2.a(
        activityComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getNetworkMonitor() {
    return c_2.a(
        activityComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return c_2.a(
        activityComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return c_2.a(
        activityComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getAnalytics() {
    return c_2.a(
        activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The inject methods below discard what the populate helpers return. Each helper only sets
   * fields on the given instance and hands it back.
   */
  @Override
  public void injectApp(App app) {
    populateApp(app);
  }

  @Override
  public void injectLocationService(LocationService locationService) {
    populateLocationService(locationService);
  }

  @Override
  public void injectGalleryPager(ActivityGalleryViewPager activityGalleryViewPager) {
    populateGalleryPager(activityGalleryViewPager);
  }

  @Override
  public void injectMessagingService(CloudMessagingService cloudMessagingService) {
    populateMessagingService(cloudMessagingService);
  }

  @Override
  public void injectMintService(MintService mintService) {
    populateMintService(mintService);
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    populateActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    populateFragment(screenTransition);
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    populateSetPasswordDialog(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    populateRestorePasswordDialog(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    populatePokeOutDialogPresenter(pokeOutDialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog pokeMatchingDialog) {
    populatePokeMatchingDialog(pokeMatchingDialog);
  }

  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    populateAcceptTermsDialog(acceptTermsDialog);
  }

  @Override
  public void inject(SearchFilterDialog searchFilterDialog) {
    populateSearchFilterDialog(searchFilterDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheetDialog) {
    populateMenuSheetDialog(menuSheetDialog);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheetDialog) {
    populateConversationSheetDialog(conversationSheetDialog);
  }

  @Override
  public void inject(ResetPwView resetPwView) {
    populateView(resetPwView);
  }

  /**
   * Three setters, each fed from a fresh activityComponent call. Injecting the same App twice
   * overwrites the fields with whatever the component returns then.
   */
  private App populateApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        c_2.a(
            activityComponent.provideAppConfig(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        c_2.a(
            activityComponent.provideSessionConfig(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        c_2.a(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LocationService populateLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        c_2.a(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    // The location service's event bus is the one from getSessionComponent, not getAnalytics.
    LocationInjector.setEventBus(
        instance,
        c_2.a(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        c_2.a(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        c_2.a(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ActivityGalleryViewPager populateGalleryPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        c_2.a(
            activityComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    // injectAuthHeaders is fed from provideImageLoader. When rewiring, go by the getter, not the
    // setter name.
    ActivityInjector.injectAuthHeaders(
        instance,
        c_2.a(
            activityComponent.provideImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        c_2.a(
            activityComponent.provideBooleanSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CloudMessagingService populateMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        c_2.a(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(
        instance,
        c_2.a(
            activityComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        instance,
        c_2.a(
            activityComponent.provideBooleanSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        c_2.a(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MintService populateMintService(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        c_2.a(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        c_2.a(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        c_2.a(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        c_2.a(
            activityComponent.provideNetworkState(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity populateActivity(ScopedActivity instance) {
    ScopedActivityInjector.setPresenter(
        instance,
        c_2.a(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScreenTransition populateFragment(ScreenTransition instance) {
    // setActivity receives the ActivityHolder from getPresenter.
    TransitionInjector.setActivity(
        instance,
        c_2.a(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        c_2.a(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        c_2.a(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        c_2.a(
            activityComponent.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        c_2.a(
            activityComponent.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SetPasswordDialog populateSetPasswordDialog(SetPasswordDialog instance) {
    // The value passed to setDisposables is the main scheduler, not the retrofit one.
    SetPasswordDialogInjector.setDisposables(
        instance,
        c_2.a(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        c_2.a(
            activityComponent.provideNetworkState(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        c_2.a(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        c_2.a(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        c_2.a(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RestorePasswordDialog populateRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance,
        c_2.a(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        c_2.a(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        c_2.a(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        c_2.a(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        c_2.a(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeOutDialogPresenter populatePokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance,
        c_2.a(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        c_2.a(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        c_2.a(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeMatchingDialog populatePokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        c_2.a(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        c_2.a(
            activityComponent.provideNetworkState(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        c_2.a(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        c_2.a(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        c_2.a(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        c_2.a(
            activityComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    // setAppConfig and setSessionCache both take an EventBus, one from getSessionComponent and one
    // from getAnalytics. Exchanging the two getters would still compile, so check the pairing by
    // name when editing.
    DialogPresenterInjector.setAppConfig(
        instance,
        c_2.a(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        c_2.a(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        c_2.a(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(
        instance,
        c_2.a(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AcceptTermsDialog populateAcceptTermsDialog(AcceptTermsDialog instance) {
    // This dialog's event bus comes from getAnalytics, unlike RestorePasswordDialog, which uses
    // getSessionComponent.
    AcceptTermsDialogInjector.setEventBus(
        instance,
        c_2.a(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    // setDisposables receives the ActivityHolder from getPresenter.
    AcceptTermsDialogInjector.setDisposables(
        instance,
        c_2.a(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(
        instance,
        c_2.a(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchFilterDialog populateSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        c_2.a(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        c_2.a(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        c_2.a(
            activityComponent.provideNetworkState(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        c_2.a(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        c_2.a(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MenuSheetDialog populateMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        c_2.a(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    // injectRouter takes the EventBus from getAnalytics.
    MenuSheetInjector.injectRouter(
        instance,
        c_2.a(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConversationSheetDialog populateConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        c_2.a(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ResetPwView populateView(ResetPwView instance) {
    // This is the only populate helper that does not read activityComponent directly. The
    // presenter comes from presenterProvider, that is, from the five providers wired in
    // initialize, passed through b.a.a_2.a.
    ResetPwViewSetter.setPresenter(instance, presenterProvider.a());
    return instance;
  }

  public static final class ResetPwComponentBuilder {

    private ActivityComponent activityComponent;

    private ResetPwComponentBuilder() {}

    /**
     * Throws IllegalStateException naming ActivityComponent when setActivityModule was never
     * called. Every forwarding method and provider depends on that value, so the check happens
     * here rather than at first use.
     */
    public ResetPwScreen.ResetPwComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPwComponent(this);
    }

    /**
     * The module is passed to c_2.a and then dropped. It never reaches the component, so calling
     * this changes nothing that gets injected.
     */
    @Deprecated
    public ResetPwComponentBuilder addModule(ResetPwScreen.ResetPwModule resetPwModule) {
      c_2.a(resetPwModule);
      return this;
    }

    /**
     * Despite its name, this takes the ActivityComponent itself, not a module. A later call
     * replaces an earlier one.
     */
    public ResetPwComponentBuilder setActivityModule(ActivityComponent activityComponent) {
      this.activityComponent = c_2.a(activityComponent);
      return this;
    }
  }

  /**
   * The providers below keep only the component reference and call it on every a(). Each call
   * returns whatever the activity component hands out at that time. None of them stores a result.
   */
  private static class ObservableProvider implements javax.a.a_2 {
    private final ActivityComponent component;

    ObservableProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public j.j.b_2 a() {
      return c_2.a(
          component.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the EventBus from getAnalytics, not the one from getSessionComponent.
   */
  private static class StorageProvider implements javax.a.a_2 {
    private final ActivityComponent component;

    StorageProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public EventBus a() {
      return c_2.a(
          component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventBusProvider implements javax.a.a_2 {
    private final ActivityComponent component;

    EventBusProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public org.a.a.e.b_2 a() {
      return c_2.a(
          component.provideEventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the result of getRetrofitScheduler.
   */
  private static class SubjectProvider implements javax.a.a_2 {
    private final ActivityComponent component;

    SubjectProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public j.j.b_2 a() {
      return c_2.a(
          component.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements javax.a.a_2 {
    private final ActivityComponent component;

    UtilsProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public TaggedLogger a() {
      return c_2.a(
          component.provideUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
