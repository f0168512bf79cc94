/*
 * Supplies the dependencies for the progress pane and its view by forwarding every request to the
 * activity component it wraps. The Builder requires an ActivityComponent, which initialize wraps
 * in the Parent adapter. Each public getter and each private inject helper reads through that
 * adapter and throws NullPointerException if it yields null. The inject overloads route each
 * target type to a private helper, which passes dependencies one by one to that type's static
 * injector in a fixed order. For ProgressView, a fresh ProgressPane is built, given its
 * subscriptions and logger, and then stored as the view's presenter.
 */
package pl.fenvitix.whitelabel.components.panes.progress;

import android.content.Context;

import dagger.internal.Preconditions;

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
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.DialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetInjector;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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

public final class DaggerProgressComponent implements ProgressPaneFactory.ProgressComponent {
  /**
   * The Parent adapter is the only state this class holds. It is assigned once in initialize,
   * before any getter or inject helper can be reached, because the constructor is the only place
   * it is set.
   */
  private Parent activityComponent;

  /**
   * Private, so Builder.build is the only way to create an instance, and build has already
   * rejected a missing activity component.
   */
  private DaggerProgressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the builder's ActivityComponent in Parent. Because build refuses to get here without
   * one, Parent never receives null by this path.
   */
  private void initialize(final Builder builder) {

    this.activityComponent = new Parent(builder.activityComponent);
  }

  /**
   * Each inject override hands its argument to a private helper below and discards the returned
   * instance. The helper mutates the same object, so callers see the fields set after the call.
   */
  @Override
  public void inject(App arg0) {
    injectApp(arg0);
  }

  @Override
  public void inject(LocationService arg0) {
    injectLocationService(arg0);
  }

  @Override
  public void inject(ActivityGalleryViewPager arg0) {
    injectGalleryViewPager(arg0);
  }

  @Override
  public void inject(CloudMessagingService arg0) {
    injectCloudMessagingService(arg0);
  }

  @Override
  public void inject(MintService arg0) {
    injectMintService(arg0);
  }

  /**
   * Returns an EventBus. The helpers below pass this one to LocationService,
   * CloudMessagingService, MintService, RestorePasswordDialog and PokeMatchingDialog as their
   * event bus. It is a different getter from getAnalytics, which also returns an EventBus.
   */
  @Override
  public EventBus getSessionComponent() {
    // checkNotNull throws NullPointerException with this message when the parent yields null, so a
    // missing binding fails at this getter instead of later inside a consumer.
    return Preconditions.checkNotNull(
        activityComponent.getSessionComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    // Context comes straight from the parent. injectGalleryViewPager is the only helper here that
    // uses it.
    return Preconditions.checkNotNull(
        activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getConnectivityMonitor() {
    // NetworkMonitor is only exposed by this getter. No inject helper in this class consumes it.
    return Preconditions.checkNotNull(
        activityComponent.getConnectivityMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a DateTimeFormatter through Parent.getEventBus, which reads the wrapped component's
   * getDateTimeFormatter. ProgressComponent's default getDateTimeFormatter calls this method back,
   * so asking this component for getDateTimeFormatter ends at the wrapped parent's formatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getEventBus() {
    return Preconditions.checkNotNull(
        activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getStateBus() {
    // A second DateTimeFormatter, read from the parent's getStateBus under the same name. It is
    // independent of getEventBus.
    return Preconditions.checkNotNull(
        activityComponent.getStateBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    // The RetrofitService here reaches App, LocationService, MintService, SetPasswordDialog,
    // RestorePasswordDialog and PokeMatchingDialog through their injectors.
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        activityComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        activityComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getTaggedLogger() {
    return Preconditions.checkNotNull(
        activityComponent.getTaggedLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getServiceModule() {
    // SharedCore is read through Parent.getServiceModule. injectApp stores it as the application's
    // account store.
    return Preconditions.checkNotNull(
        activityComponent.getServiceModule(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getNetworkModule() {
    // SharedUser is read through Parent.getNetworkModule. injectApp stores it as the application's
    // session store.
    return Preconditions.checkNotNull(
        activityComponent.getNetworkModule(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return Preconditions.checkNotNull(
        activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAppCache() {
    return Preconditions.checkNotNull(
        activityComponent.getAppCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlideManager() {
    // Returns the Glide Headers object. injectGalleryViewPager hands it to the gallery activity as
    // its auth headers.
    return Preconditions.checkNotNull(
        activityComponent.getGlideManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    // ApiService is used by MintService, SetPasswordDialog (as account service),
    // PokeMatchingDialog (as app config) and SearchFilterDialog.
    return Preconditions.checkNotNull(
        activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getSyncFlag() {
    // Comes from the parent's getEnabledFlag via Parent. getBusyFlag and getPendingFlag read the
    // parent's getDisabledFlag and getActiveFlag, so the three flags stay separate objects from
    // separate parent getters.
    return Preconditions.checkNotNull(
        activityComponent.getSyncFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getClock() {
    // Returns an ErrorHandler read from the parent's getErrorHandler. It becomes the error handler
    // of LocationService, SetPasswordDialog and RestorePasswordDialog, and the settings of
    // PokeOutDialogPresenter and PokeMatchingDialog.
    return Preconditions.checkNotNull(
        activityComponent.getClock(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    // This public getter asks the adapter's getAnalyticsTracker. The inject helpers instead use
    // Parent.getLogger, which forwards to the wrapped component's getAnalyticsTracker.
    return Preconditions.checkNotNull(
        activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    // The gallery activity gets this subject as its resumed subject, and CloudMessagingService
    // gets it as its foreground state. Both receive whatever the parent returns here.
    return Preconditions.checkNotNull(
        activityComponent.getBooleanSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getBusyFlag() {
    // Read from the parent's getDisabledFlag.
    return Preconditions.checkNotNull(
        activityComponent.getBusyFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getPendingFlag() {
    // Read from the parent's getActiveFlag.
    return Preconditions.checkNotNull(
        activityComponent.getPendingFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getHeadersMap() {
    // Maps to the parent's getZodiacMap. The next two map to getEyeColorMap and getHairColorMap,
    // so each returns a different parent map.
    return Preconditions.checkNotNull(
        activityComponent.getHeadersMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getParamsMap() {
    return Preconditions.checkNotNull(
        activityComponent.getParamsMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getCacheMap() {
    return Preconditions.checkNotNull(
        activityComponent.getCacheMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    // Forwarded unchanged. No inject helper in this class reads the counter.
    return Preconditions.checkNotNull(
        activityComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity arg0) {
    // A ScopedActivity receives only its ActivityHolder; see injectActivity.
    injectActivity(arg0);
  }

  @Override
  public void inject(ScreenTransition arg0) {
    injectPaneController(arg0);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    // This CompositeSubscription becomes the pane's scope subscriptions in injectBasePane. It
    // differs from getMainScheduler, which supplies the load subscriptions.
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // Used by injectBasePane for load subscriptions, by injectPaneController, and by six of the
    // eight dialog helpers as their disposables or subscriptions. MenuSheetDialog and
    // ConversationSheetDialog do not take it.
    return Preconditions.checkNotNull(
        activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(
        activityComponent.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    // Returns the ActivityHolder given to ScopedActivity, ScreenTransition, PokeMatchingDialog,
    // AcceptTermsDialog and SearchFilterDialog.
    return Preconditions.checkNotNull(
        activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    // Returns the transition state that injectPaneController stores into each ScreenTransition
    // through setState.
    return Preconditions.checkNotNull(
        activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    // Parent.getNetworkMonitor forwards to the wrapped component's getScreenPagerAdapter, so the
    // returned type matches this method's ScreenPagerAdapter.
    return Preconditions.checkNotNull(
        activityComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    // Read from the parent's getImageLoader under the same name; no helper here consumes it.
    return Preconditions.checkNotNull(
        activityComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        activityComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getAnalytics() {
    // A second EventBus source, separate from getSessionComponent. AcceptTermsDialog and
    // SearchFilterDialog take it as their event bus, MenuSheetDialog as its router,
    // ConversationSheetDialog as its presenter, and PokeMatchingDialog as its session cache.
    return Preconditions.checkNotNull(
        activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  // The helpers keep the names the decompiler gave these dialogs: ListPaneModule = AcceptTermsDialog,
  // ContentPaneSetup = SetPasswordDialog, ContentPaneModule = RestorePasswordDialog, SectionPane =
  // PokeOutDialogPresenter, FooterPane = PokeMatchingDialog, SectionPaneModule = SearchFilterDialog,
  // SectionPaneSetup = MenuSheetDialog, ConversationSheet = ConversationSheetDialog.
  @Override
  public void inject(AcceptTermsDialog arg0) {
    injectListPaneModule(arg0);
  }

  @Override
  public void inject(SetPasswordDialog arg0) {
    injectContentPaneSetup(arg0);
  }

  @Override
  public void inject(RestorePasswordDialog arg0) {
    injectContentPaneModule(arg0);
  }

  @Override
  public void inject(PokeOutDialogPresenter arg0) {
    injectSectionPaneInjector(arg0);
  }

  @Override
  public void inject(PokeMatchingDialog arg0) {
    injectFooterPane(arg0);
  }

  @Override
  public void inject(SearchFilterDialog arg0) {
    injectSectionPaneModule(arg0);
  }

  @Override
  public void inject(MenuSheetDialog arg0) {
    injectSectionPaneSetup(arg0);
  }

  @Override
  public void inject(ConversationSheetDialog arg0) {
    injectConversationSheet(arg0);
  }

  @Override
  public void inject(ProgressView arg0) {
    // ProgressView is the one target ProgressComponent itself declares. Every call builds a new
    // pane, so injecting the same view twice replaces its presenter.
    injectProgressView(arg0);
  }

  /**
   * Sets three fields in order. If a getter yields null midway, checkNotNull throws and the fields
   * set before it stay set while later ones remain unset; the same holds for every helper below.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getServiceModule(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getNetworkModule(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the location service a logger, the event bus from getSessionComponent, the Retrofit
   * service and the ErrorHandler from getClock.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getTaggedLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getClock(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The gallery activity gets the context, the Glide headers and the boolean subject, in that
   * order.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getGlideManager(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getBooleanSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The messaging service gets the event bus, the AvatarUrls from getAppCache as its image URL
   * provider, the foreground subject and a logger.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectImageUrlProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAppCache(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectForegroundState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getBooleanSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getTaggedLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MintService gets network access through both RetrofitService and ApiService, plus the event
   * bus and logger.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getTaggedLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the ActivityHolder is injected here. The rest of a ScopedActivity's needs are not
   * supplied by this helper.
   */
  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A ScreenTransition receives the holder, the analytics tracker (through getLogger) as view
   * tracker, the main CompositeSubscription, the navigator and the shared transition state.
   */
  private ScreenTransition injectPaneController(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters: the main subscriptions as disposables, ApiService as account service,
   * RetrofitService, the ErrorHandler and the analytics tracker.
   */
  private SetPasswordDialog injectContentPaneSetup(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getClock(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the set-password helper without ApiService, but with the EventBus from
   * getSessionComponent added last.
   */
  private RestorePasswordDialog injectContentPaneModule(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getClock(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three setters only: subscriptions, the analytics tracker, and the ErrorHandler as settings.
   */
  private PokeOutDialogPresenter injectSectionPaneInjector(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getClock(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The widest helper, with ten setters through DialogPresenterInjector. setNavigator receives the
   * main CompositeSubscription and setAppConfig receives ApiService, so the types passed are set
   * by the getters, not by the setter names.
   */
  private PokeMatchingDialog injectFooterPane(PokeMatchingDialog instance) {
    DialogPresenterInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getTaggedLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getClock(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAppCache(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The dialog gets the EventBus from getAnalytics, the ActivityHolder and the main subscriptions.
   */
  private AcceptTermsDialog injectListPaneModule(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters; the analytics tracker goes in as the tracker and the getAnalytics EventBus as
   * the event bus.
   */
  private SearchFilterDialog injectSectionPaneModule(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only two values: the analytics tracker and the EventBus from getAnalytics as router.
   */
  private MenuSheetDialog injectSectionPaneSetup(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The sheet's single dependency is the EventBus from getAnalytics, passed as its presenter.
   */
  private ConversationSheetDialog injectConversationSheet(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills a bare pane with the same three values that ProgressPaneProvider.createPane sets. Here
   * they come from the parent component instead of Provider fields.
   */
  private ProgressPane injectBasePane(ProgressPane instance) {
    LifecycleComponentInjector.setScopeSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLoadSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getTaggedLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProgressView injectProgressView(ProgressView instance) {
    // ProgressPaneProvider.create returns an uninjected pane. Because injectBasePane runs inside
    // the argument, the view never holds a pane whose subscriptions and logger are unset.
    ProgressViewInjector.setPane(instance, injectBasePane(ProgressPaneProvider.create()));
    return instance;
  }

  /**
   * Collects the one required input, the activity component, before build creates the component.
   */
  public static final class Builder {
    private ScopedActivity.ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming ScopedActivity.ActivityComponent when
     * activityComponent was never called. Otherwise each call returns a new component over the
     * same parent.
     */
    public ProgressPaneFactory.ProgressComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgressComponent(this);
    }

    @Deprecated
    public Builder progressModule(ProgressPaneFactory.ProgressModule ProgressModule) {
      Preconditions.checkNotNull(ProgressModule);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException rather than at build. A second call replaces
     * the first value.
     */
    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Getters with the same name on both sides simply forward. The renaming ones below are what
     * tie this class's names to the parent's.
     */
    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    pl.fenvitix.whitelabel.utils.AvatarUrls getAppCache() {
      return parent.getAppCache();
    }

    java.util.concurrent.atomic.AtomicBoolean getBusyFlag() {
      // getBusyFlag reads the parent's getDisabledFlag.
      return parent.getDisabledFlag();
    }

    java.util.LinkedHashMap<String, String> getCacheMap() {
      // getCacheMap reads the parent's getHairColorMap.
      return parent.getHairColorMap();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler getClock() {
      // getClock reads the parent's getErrorHandler.
      return parent.getErrorHandler();
    }

    org.joda.time.format.DateTimeFormatter getEventBus() {
      // getEventBus reads the parent's getDateTimeFormatter.
      return parent.getDateTimeFormatter();
    }

    com.bumptech.glide.load.model.Headers getGlideManager() {
      return parent.getGlideManager();
    }

    java.util.LinkedHashMap<String, String> getHeadersMap() {
      // getHeadersMap reads the parent's getZodiacMap.
      return parent.getZodiacMap();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker getLogger() {
      // Only the inject helpers call getLogger. It is their sole path to the parent's analytics
      // tracker.
      return parent.getAnalyticsTracker();
    }

    pl.fenvitix.whitelabel.preferences.SharedUser getNetworkModule() {
      return parent.getNetworkModule();
    }

    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      // getNetworkMonitor reads the parent's getScreenPagerAdapter.
      return parent.getScreenPagerAdapter();
    }

    java.util.LinkedHashMap<String, String> getParamsMap() {
      // getParamsMap reads the parent's getEyeColorMap.
      return parent.getEyeColorMap();
    }

    java.util.concurrent.atomic.AtomicBoolean getPendingFlag() {
      // getPendingFlag reads the parent's getActiveFlag.
      return parent.getActiveFlag();
    }

    pl.fenvitix.whitelabel.preferences.SharedCore getServiceModule() {
      return parent.getServiceModule();
    }

    org.joda.time.format.DateTimeFormatter getStateBus() {
      return parent.getStateBus();
    }

    java.util.concurrent.atomic.AtomicBoolean getSyncFlag() {
      // getSyncFlag reads the parent's getEnabledFlag.
      return parent.getEnabledFlag();
    }
  }
}
