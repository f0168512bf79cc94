/*
 * Supplies dependencies to the header pane and to a set of screens, dialogs and services by
 * forwarding almost every request to a parent ScopedActivity.ActivityComponent. A builder collects
 * that parent. The constructor then runs initialize, which wraps the parent in the Parent adapter
 * kept in module and creates thirteen Provider objects, each reading one parent getter whenever
 * get() runs. Provision methods, and the private fill methods behind each inject method, ask
 * module again on every call and throw NullPointerException when the parent hands back null. The
 * one object this component creates and then keeps is the HeaderPane given to HeaderView, shared
 * by every HeaderView injected through the same instance.
 */
package pl.fenvitix.whitelabel.components.panes.header;

import android.content.Context;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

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
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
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
 * Each instance keeps its own memoized HeaderPane. Two components built from the same parent
 * therefore give their HeaderViews different HeaderPane objects, while every other value still
 * comes from that shared parent.
 */
public final class DaggerHeaderComponent implements HeaderPaneDefinition.HeaderPaneComponent {
  /**
   * Reads getAvatarUrls() from the parent on each get(). It is the last argument handed to
   * HeaderPaneFactory.create.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.utils.AvatarUrls> utilsProvider;

  /**
   * Reached only through HeaderComponentBuilder.build, which has already rejected a missing
   * parent. initialize therefore never wraps or stores a null ActivityComponent.
   */
  private DaggerHeaderComponent(HeaderComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder with no parent set. module(...) must be called before
   * build(), or build throws IllegalStateException.
   */
  public static HeaderComponentBuilder builder() {
    return new HeaderComponentBuilder();
  }

  /**
   * Assigns every field in a fixed order: the Parent adapter first, then the thirteen
   * parent-backed providers, and headerPresenter last, because its factory call takes those
   * provider fields as arguments. Nothing is fetched from the parent here; each provider only
   * stores builder.module and queries it later, when get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HeaderComponentBuilder builder) {

    // Every provision and fill method reads from module. The providers below hold the raw
    // ActivityComponent from the builder instead, so both routes reach the same parent object by
    // different paths.
    this.module = new Parent(builder.module);
    // Backed by MainSchedulerProvider, whose get() calls the parent's getRetrofitScheduler().
    this.ioSchedulerProvider =
        new MainSchedulerProvider(builder.module);
    // Backed by BusinessSchedulerProvider, whose get() calls the parent's getMainScheduler().
    this.mainSchedulerProvider =
        new BusinessSchedulerProvider(builder.module);
    // Its get() calls the parent's getLogger() and returns a TaggedLogger.
    this.sessionManagerProvider =
        new SessionManagerProvider(builder.module);
    // Its get() calls the parent's getAnalytics(), which yields an EventBus.
    this.settingsProvider =
        new SettingsProvider(builder.module);
    this.contextProvider =
        new ContextProvider(builder.module);
    this.messagesViewModelProvider =
        new MessagesIconViewModelProvider(builder.module);
    // Its get() calls the parent's getDeviceInfo() and returns a PaletteColorProvider.
    this.networkConfigProvider =
        new NetworkConfigProvider(builder.module);
    this.activityProvider =
        new ActivityProvider(builder.module);
    this.instagramServiceProvider =
        new InstagramServiceProvider(builder.module);
    // Its get() calls the parent's getAnalyticsTracker().
    this.userSessionProvider =
        new UserSessionProvider(builder.module);
    // Its get() returns whatever Realm the parent's getRealmConfig() hands out. No code here opens
    // or closes that Realm.
    this.realmProvider =
        new RealmProvider(builder.module);
    // Its get() calls the parent's provideHeaderHelper() and returns an ApiService.
    this.headerPresenterProvider =
        new HeaderPresenterProvider(builder.module);
    // This assignment must stay above the headerPresenter assignment. Java passes the current
    // field values to HeaderPaneFactory.create, so any provider assigned after that call would be
    // passed as null.
    this.utilsProvider =
        new UtilsProvider(builder.module);
    // DoubleCheck.provider memoizes, so HeaderPane is not built here but on the first get(). The
    // same instance is then returned for the life of this component, even under concurrent calls.
    // HeaderPaneFactory.create takes its thirteen providers by position. ioSchedulerProvider and
    // mainSchedulerProvider share the type rx.subscriptions.CompositeSubscription, so swapping them still compiles but hands each
    // scheduler to the other's parameter.
    this.headerPresenter =
        dagger.internal.DoubleCheck.provider(
            HeaderPaneFactory.create(
                ioSchedulerProvider,
                mainSchedulerProvider,
                sessionManagerProvider,
                settingsProvider,
                contextProvider,
                messagesViewModelProvider,
                networkConfigProvider,
                activityProvider,
                instagramServiceProvider,
                userSessionProvider,
                realmProvider,
                headerPresenterProvider,
                utilsProvider));
  }

  /**
   * Sets three App fields through AppFieldInjector; fillApp shows which parent value each one
   * receives.
   */
  @Override
  public void injectApp(App app) {
    fillApp(app);
  }

  @Override
  public void injectLocationService(LocationService service) {
    // Delegates to fillLocationService, which sets four fields in order.
    fillLocationService(service);
  }

  @Override
  public void injectGalleryPager(ActivityGalleryViewPager pager) {
    // The gallery pager receives a Context, Glide Headers and the shared BehaviorSubject; see
    // fillGalleryPager.
    fillGalleryPager(pager);
  }

  @Override
  public void injectCloudMessagingService(CloudMessagingService service) {
    fillCloudMessagingService(service);
  }

  @Override
  public void injectMintService(MintService service) {
    fillMintService(service);
  }

  @Override
  public EventBus getSessionComponent() {
    // Follows the pattern every provision method below uses. The value from module is returned
    // unchanged, or a NullPointerException with the quoted message is thrown if it is null.
    // Nothing is cached, so each call asks the parent again.
    return dagger.internal.Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor provideFeatureFlags() {
    return dagger.internal.Preconditions.checkNotNull(module.provideFeatureFlags(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the parent's getDateTimeFormatter().
   */
  @Override
  public org.joda.time.format.DateTimeFormatter provideEventBus() {
    return dagger.internal.Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter provideStickyEventBus() {
    // Parent declares no provideStickyEventBus, so this call resolves to the method inherited from
    // ParentComponentAdapter.
    return dagger.internal.Preconditions.checkNotNull(module.provideStickyEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return dagger.internal.Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return dagger.internal.Preconditions.checkNotNull(module.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return dagger.internal.Preconditions.checkNotNull(module.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger provideSessionManager() {
    // Parent maps this to getLogger(), the same parent getter that sessionManagerProvider calls
    // directly.
    return dagger.internal.Preconditions.checkNotNull(module.provideSessionManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore provideAdsConfig() {
    return dagger.internal.Preconditions.checkNotNull(module.provideAdsConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser provideAdsCache() {
    return dagger.internal.Preconditions.checkNotNull(module.provideAdsCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm provideRealm() {
    // Parent maps this to getRealmConfig(). The result is the Realm instance itself, handed out as
    // the parent supplies it.
    return dagger.internal.Preconditions.checkNotNull(module.provideRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls provideAnalytics() {
    // Despite the name, this yields AvatarUrls: Parent maps it to getAvatarUrls().
    return dagger.internal.Preconditions.checkNotNull(module.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers provideImageLoader() {
    // Parent maps this to getHeadersProvider(), which supplies Glide request Headers.
    return dagger.internal.Preconditions.checkNotNull(module.provideImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService provideHeaderHelper() {
    return dagger.internal.Preconditions.checkNotNull(module.provideHeaderHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideAtomicFlag() {
    // provideAtomicFlag, provideStateFlag and provideStatusFlag all return AtomicBoolean. Each
    // forwards to the Parent method of its own name, so whether they hand out one shared object or
    // separate ones is decided by the parent.
    return dagger.internal.Preconditions.checkNotNull(module.provideAtomicFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return dagger.internal.Preconditions.checkNotNull(module.provideErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker provideUserSession() {
    // Parent maps this to getAnalyticsTracker(); fillFragment and most dialog fill methods inject
    // the same value.
    return dagger.internal.Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel provideMessagesIconViewModel() {
    return dagger.internal.Preconditions.checkNotNull(module.provideMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> provideBooleanSubject() {
    // The same BehaviorSubject reaches ActivityGalleryViewPager and CloudMessagingService through
    // their fill methods, whenever the parent returns one object for every call.
    return dagger.internal.Preconditions.checkNotNull(module.provideBooleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideStateFlag() {
    return dagger.internal.Preconditions.checkNotNull(module.provideStateFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideStatusFlag() {
    return dagger.internal.Preconditions.checkNotNull(module.provideStatusFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideStringMap() {
    // provideStringMap, provideOrderedMap and provideEntryMap share the type LinkedHashMap<String,
    // String>. Each forwards to its own same-named method on module, so callers must use the right
    // method, because the type alone does not tell them apart.
    return dagger.internal.Preconditions.checkNotNull(module.provideStringMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideOrderedMap() {
    return dagger.internal.Preconditions.checkNotNull(module.provideOrderedMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideEntryMap() {
    return dagger.internal.Preconditions.checkNotNull(module.provideEntryMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger provideCounter() {
    return dagger.internal.Preconditions.checkNotNull(module.provideCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity activity) {
    // Only the ActivityHolder from getPresenter() is set.
    fillActivity(activity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    // Routed to fillFragment, which sets five fields.
    fillFragment(transition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    // Read from module on every call, while ioSchedulerProvider reaches the parent's
    // getRetrofitScheduler() directly, without going through module.
    return dagger.internal.Preconditions.checkNotNull(module.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // Read from module. Several fill methods also pass this same source to their setMainScheduler
    // setters.
    return dagger.internal.Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return dagger.internal.Preconditions.checkNotNull(module.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    return dagger.internal.Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return dagger.internal.Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return dagger.internal.Preconditions.checkNotNull(module.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return dagger.internal.Preconditions.checkNotNull(module.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return dagger.internal.Preconditions.checkNotNull(module.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return dagger.internal.Preconditions.checkNotNull(module.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return dagger.internal.Preconditions.checkNotNull(module.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getAnalytics() {
    return dagger.internal.Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    fillSetPasswordDialog(dialog);
  }

  @Override
  public void inject(RestorePasswordDialog dialog) {
    fillRestorePasswordDialog(dialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter presenter) {
    fillPokeOutDialogPresenter(presenter);
  }

  @Override
  public void inject(PokeMatchingDialog dialog) {
    fillPokeMatchingDialog(dialog);
  }

  @Override
  public void inject(AcceptTermsDialog dialog) {
    fillAcceptTermsDialog(dialog);
  }

  @Override
  public void inject(SearchFilterDialog dialog) {
    fillSearchFilterDialog(dialog);
  }

  @Override
  public void inject(MenuSheetDialog dialog) {
    fillMenuSheetDialog(dialog);
  }

  @Override
  public void inject(ConversationSheetDialog dialog) {
    fillConversationSheetDialog(dialog);
  }

  @Override
  public void inject(HeaderView view) {
    // The only inject method whose value comes from a field held by this component rather than
    // from module.
    fillHeaderView(view);
  }

  /**
   * Each argument is fetched and null-checked right before its own setter runs. If a later getter
   * returns null, the earlier setters have already run, so the App is left partly filled when the
   * NullPointerException propagates. The instance passed in is returned.
   */
  private App fillApp(App instance) {
    // setAccountStore receives the SharedCore from provideAdsConfig. The next line gives
    // setSessionStore the SharedUser from provideAdsCache.
    AppFieldInjector.setAccountStore(instance, dagger.internal.Preconditions.checkNotNull(module.provideAdsConfig(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, dagger.internal.Preconditions.checkNotNull(module.provideAdsCache(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The logger comes from provideSessionManager, which is the parent's getLogger(). The event bus
   * comes from getSessionComponent.
   */
  private LocationService fillLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(module.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(module.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectAuthHeaders receives the Glide Headers that Parent obtains through getHeadersProvider().
   * injectResumedSubject receives the BehaviorSubject<Boolean> from provideBooleanSubject.
   */
  private ActivityGalleryViewPager fillGalleryPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, dagger.internal.Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, dagger.internal.Preconditions.checkNotNull(module.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, dagger.internal.Preconditions.checkNotNull(module.provideBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setAvatarUrls is fed by provideAnalytics, which Parent maps to getAvatarUrls(). The logger
   * again comes from provideSessionManager.
   */
  private CloudMessagingService fillCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, dagger.internal.Preconditions.checkNotNull(module.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setBooleanSubject(instance, dagger.internal.Preconditions.checkNotNull(module.provideBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(module.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setApiService receives the ApiService from provideHeaderHelper, the same source used by the
   * SetPassword, PokeMatching and SearchFilter dialogs.
   */
  private MintService fillMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(module.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, dagger.internal.Preconditions.checkNotNull(module.provideHeaderHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A single setter runs, so a null from getPresenter() leaves the activity untouched before the
   * exception is thrown.
   */
  private ScopedActivity fillActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, dagger.internal.Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setViewTracker gets the AnalyticsTracker from provideUserSession. setState gets the
   * ScreenTransition.TransitionState from getAuthComponent. setActivity gets the ActivityHolder
   * from getPresenter.
   */
  private ScreenTransition fillFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, dagger.internal.Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, dagger.internal.Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, dagger.internal.Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, dagger.internal.Preconditions.checkNotNull(module.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setAccountService receives the ApiService from provideHeaderHelper, and setAnalytics receives
   * the AnalyticsTracker from provideUserSession.
   */
  private SetPasswordDialog fillSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, dagger.internal.Preconditions.checkNotNull(module.provideHeaderHelper(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(module.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the same scheduler, RetrofitService, ErrorHandler and tracker sources as
   * fillSetPasswordDialog, plus the EventBus from getSessionComponent.
   */
  private RestorePasswordDialog fillRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(module.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the ErrorHandler from provideErrorHandler.
   */
  private PokeOutDialogPresenter fillPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, dagger.internal.Preconditions.checkNotNull(module.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This is the largest fill method, with ten setters. setAppConfig and setSessionCache both
   * receive EventBus values, from getSessionComponent and getAnalytics respectively. setNavigator
   * receives the ActivityHolder from getPresenter.
   */
  private PokeMatchingDialog fillPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, dagger.internal.Preconditions.checkNotNull(module.provideHeaderHelper(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(module.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance, dagger.internal.Preconditions.checkNotNull(module.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, dagger.internal.Preconditions.checkNotNull(module.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(instance, dagger.internal.Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, dagger.internal.Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(instance, dagger.internal.Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Its event bus comes from getAnalytics rather than getSessionComponent, unlike the service fill
   * methods above.
   */
  private AcceptTermsDialog fillAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, dagger.internal.Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSearchApi receives the ApiService from provideHeaderHelper, and setTracker receives the
   * AnalyticsTracker.
   */
  private SearchFilterDialog fillSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, dagger.internal.Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(instance, dagger.internal.Preconditions.checkNotNull(module.provideHeaderHelper(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, dagger.internal.Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter is given the EventBus from getAnalytics.
   */
  private MenuSheetDialog fillMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectPresenter is given the EventBus from getAnalytics.
   */
  private ConversationSheetDialog fillConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * headerPresenter.get() builds the HeaderPane on the first HeaderView injection. Any failure in
   * building it therefore surfaces from this inject call, and later HeaderViews reuse the stored
   * instance.
   */
  private HeaderView fillHeaderView(HeaderView instance) {
    HeaderViewInjector.injectPresenter(instance, headerPresenter.get());
    return instance;
  }

  /**
   * Collects the one required parent component. build() can be called more than once, and each
   * call creates an independent component with its own HeaderPane.
   */
  public static final class HeaderComponentBuilder {
    /**
     * Stays null until module(...) is called. build() checks this field.
     */
    private ScopedActivity.ActivityComponent module;

    private HeaderComponentBuilder() {}

    /**
     * Throws IllegalStateException naming ScopedActivity.ActivityComponent when no parent was set.
     * Otherwise it hands this builder to the private constructor.
     */
    public HeaderPaneDefinition.HeaderPaneComponent build() {
      if (module == null) {
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeaderComponent(this);
    }

    // The module provides nothing to this component; the argument is only null-checked.
    @Deprecated
    public HeaderComponentBuilder addCompatModule(HeaderPaneDefinition.HeaderPaneModule header_pane_module) {
      dagger.internal.Preconditions.checkNotNull(header_pane_module);
      return this;
    }

    /**
     * A null argument throws NullPointerException right here, so build's own check only catches
     * the case where this method was never called. A second call replaces the earlier parent.
     */
    public HeaderComponentBuilder module(ScopedActivity.ActivityComponent module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Holds a MainSchedulerProvider, which reads getRetrofitScheduler() from the parent.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  /**
   * Holds a BusinessSchedulerProvider, which reads getMainScheduler() from the parent.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  private javax.inject.Provider<pl.fenvitix.whitelabel.utils.TaggedLogger> sessionManagerProvider;

  private javax.inject.Provider<pl.fenvitix.whitelabel.bus.EventBus> settingsProvider;

  private javax.inject.Provider<android.content.Context> contextProvider;

  private javax.inject.Provider<MessagesIconViewModel> messagesViewModelProvider;

  private javax.inject.Provider<pl.fenvitix.whitelabel.utils.PaletteColorProvider> networkConfigProvider;

  private javax.inject.Provider<pl.fenvitix.whitelabel.activity.ActivityHolder> activityProvider;

  private javax.inject.Provider<InstagramService> instagramServiceProvider;

  private javax.inject.Provider<pl.fenvitix.whitelabel.utils.AnalyticsTracker> userSessionProvider;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private javax.inject.Provider<pl.fenvitix.whitelabel.chat.ApiService> headerPresenterProvider;

  /**
   * The memoized provider set last in initialize. fillHeaderView is its only reader.
   */
  private javax.inject.Provider<HeaderPane> headerPresenter;

  /**
   * The Parent adapter around the builder's ActivityComponent. Every provision and fill method
   * reads from it.
   */
  private Parent module;

  /**
   * Stores the parent and asks for getRetrofitScheduler() on every get(), with no caching. A null
   * from the parent raises NullPointerException at get() time, not when the component is built.
   */
  private static class MainSchedulerProvider implements javax.inject.Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent component;

    MainSchedulerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return dagger.internal.Preconditions.checkNotNull(component.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like MainSchedulerProvider, but it reads the parent's getMainScheduler().
   */
  private static class BusinessSchedulerProvider implements javax.inject.Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent component;

    BusinessSchedulerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return dagger.internal.Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getLogger() on each get(), null-checked.
   */
  private static class SessionManagerProvider implements javax.inject.Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent component;

    SessionManagerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public TaggedLogger get() {
      return dagger.internal.Preconditions.checkNotNull(component.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getAnalytics(), typed as EventBus.
   */
  private static class SettingsProvider implements javax.inject.Provider<pl.fenvitix.whitelabel.bus.EventBus> {
    private final ScopedActivity.ActivityComponent component;

    SettingsProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return dagger.internal.Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements javax.inject.Provider<android.content.Context> {
    private final ScopedActivity.ActivityComponent component;

    ContextProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return dagger.internal.Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's provideMessagesIconViewModel() on each get().
   */
  private static class MessagesIconViewModelProvider implements javax.inject.Provider<MessagesIconViewModel> {
    private final ScopedActivity.ActivityComponent component;

    MessagesIconViewModelProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public MessagesIconViewModel get() {
      return dagger.internal.Preconditions.checkNotNull(component.provideMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkConfigProvider implements javax.inject.Provider<PaletteColorProvider> {
    private final ScopedActivity.ActivityComponent component;

    NetworkConfigProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public PaletteColorProvider get() {
      return dagger.internal.Preconditions.checkNotNull(component.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getPresenter(), an ActivityHolder. fillActivity and fillFragment use the
   * same getter through module.
   */
  private static class ActivityProvider implements javax.inject.Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent component;

    ActivityProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public ActivityHolder get() {
      return dagger.internal.Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InstagramServiceProvider implements javax.inject.Provider<InstagramService> {
    private final ScopedActivity.ActivityComponent component;

    InstagramServiceProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public InstagramService get() {
      return dagger.internal.Preconditions.checkNotNull(component.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserSessionProvider implements javax.inject.Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent component;

    UserSessionProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return dagger.internal.Preconditions.checkNotNull(component.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() returns whatever getRealmConfig() yields. Repeated calls are not collapsed into one
   * Realm here.
   */
  private static class RealmProvider implements javax.inject.Provider<Realm> {
    private final ScopedActivity.ActivityComponent component;

    RealmProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public Realm get() {
      return dagger.internal.Preconditions.checkNotNull(component.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls provideHeaderHelper() on the raw parent, while the provision method of the same name
   * goes through the Parent adapter.
   */
  private static class HeaderPresenterProvider implements javax.inject.Provider<ApiService> {
    private final ScopedActivity.ActivityComponent component;

    HeaderPresenterProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return dagger.internal.Preconditions.checkNotNull(component.provideHeaderHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getAvatarUrls(), which Parent also exposes as provideAnalytics.
   */
  private static class UtilsProvider implements javax.inject.Provider<AvatarUrls> {
    private final ScopedActivity.ActivityComponent component;

    UtilsProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public AvatarUrls get() {
      return dagger.internal.Preconditions.checkNotNull(component.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Passes the parent to ParentComponentAdapter. Getters that Parent does not declare, such as
     * getSessionComponent, are inherited from that class.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Renames getDateTimeFormatter() so that provideEventBus returns a DateTimeFormatter.
     */
    org.joda.time.format.DateTimeFormatter provideEventBus() {
      return getDateTimeFormatter();
    }

    /**
     * Renames getLogger().
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger provideSessionManager() {
      return getLogger();
    }

    /**
     * Renames getRealmConfig().
     */
    io.realm.Realm provideRealm() {
      return getRealmConfig();
    }

    /**
     * Renames getAvatarUrls().
     */
    pl.fenvitix.whitelabel.utils.AvatarUrls provideAnalytics() {
      return getAvatarUrls();
    }

    /**
     * Renames getHeadersProvider().
     */
    com.bumptech.glide.load.model.Headers provideImageLoader() {
      return getHeadersProvider();
    }

    /**
     * Renames getAnalyticsTracker().
     */
    pl.fenvitix.whitelabel.utils.AnalyticsTracker provideUserSession() {
      return getAnalyticsTracker();
    }
  }
}
