/*
 * Builds the object graph for the location pane from two inputs, a location module and an activity
 * component, and hands those objects out through getters and inject methods. Builder.build checks
 * that both inputs are set, and then the constructor runs initialize to wire the providers. Four
 * of them are memoized with DoubleCheck, so each component instance has one predictions list, one
 * GoogleApiClient, one LocationViewModel and one presenter. The other providers ask the activity
 * component again on every get(). Getters and all inject methods except injectLocationView read
 * through the Parent wrapper, and Preconditions.checkNotNull turns any null from the activity
 * component into a NullPointerException.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.content.Context;
import android.widget.ArrayAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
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
import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.Prediction;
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

// Component for the location pane; everything not provided by the location module comes from the activity component.
public final class LocationComponent implements LocationPaneComponent.LocationViewComponent {
  /**
   * Reads getRetrofitScheduler() from the activity component through DispatcherProvider on every
   * get(), with no caching at this level.
   */
  private Provider<rx.subscriptions.CompositeSubscription> dispatcherProvider;

  /**
   * Reads getMainScheduler() through ExecutorProvider. This is the presenter's second argument,
   * and it is also the scheduler handed to the fragment and dialog injectors.
   */
  private Provider<rx.subscriptions.CompositeSubscription> executorProvider;

  /**
   * Yields the TaggedLogger from the activity component's getLogger().
   */
  private Provider<TaggedLogger> sessionManagerProvider;

  /**
   * Yields the EventBus returned by getAnalytics(), which is not the one getEventBus() returns. It
   * is the presenter's fourth argument.
   */
  private Provider<EventBus> locationProvider;

  /**
   * Yields getSessionComponent(), the same call Parent.getEventBus() makes, so the presenter's
   * fifth argument lines up with this component's getEventBus().
   */
  private Provider<EventBus> componentProvider;

  /**
   * Context from the activity component. It also feeds the GoogleApiClient factory, so it has to
   * be assigned before googleApiClientProvider is built.
   */
  private Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so the adapter factory and the presenter factory both receive one
   * shared list instance per component.
   */
  private Provider<List<Prediction>> predictionsProvider;

  /**
   * Built from the location module, the activity holder and the shared predictions list. Unlike
   * the predictions list, it is not wrapped in DoubleCheck here.
   */
  private Provider<ArrayAdapter<Prediction>> predictionAdapterProvider;

  /**
   * Reads getGoogleMapsService() from the activity component; only the presenter factory receives
   * it.
   */
  private Provider<GoogleMapsRetrofitService> mapsServiceProvider;

  /**
   * One GoogleApiClient per component, created from the location module and the context on the
   * first get() and reused after that.
   */
  private Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider;

  /**
   * One LocationViewModel per component, produced by LocationInteractorFactory from the location
   * module.
   */
  private Provider<LocationViewModel> locationManagerProvider;

  /**
   * Reads the activity component's getPresenter(), which yields an ActivityHolder. Both the
   * adapter factory and the presenter factory take it.
   */
  private Provider<ActivityHolder> activityHolderProvider;

  /**
   * Yields the AnalyticsTracker from getAnalyticsTracker(); it is the presenter's thirteenth
   * argument.
   */
  private Provider<AnalyticsTracker> preferencesProvider;

  /**
   * String produced by AddressFactory from the location module. It is not wrapped in DoubleCheck
   * here and is passed as the presenter's last argument.
   */
  private Provider<String> locationTag;

  /**
   * Only injectLocationView reads this, so every LocationView injected through the same component
   * receives the same presenter.
   */
  private Provider<LocationPresenter> locationPresenterProvider;

  /**
   * Parent wrapper over the builder's activity component. Public getters and inject methods read
   * through it, while the nested Provider classes keep the raw activity component instead.
   */
  private Parent activityModule;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * modules are present.
   */
  private LocationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Both setLocationModule and setActivityModule must be called on the returned builder before
   * build(), or build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. A provider handed to a factory must already be set,
   * or the factory would capture null: predictions and the activity holder go to the adapter, the
   * context goes to the API client, and all of them go to the presenter.
   */
  private void initialize(final Builder builder) {
    this.activityModule = new Parent(builder.activityModule);
    this.dispatcherProvider = new DispatcherProvider(builder.activityModule);
    this.executorProvider = new ExecutorProvider(builder.activityModule);
    this.sessionManagerProvider = new SessionManagerProvider(builder.activityModule);
    this.locationProvider = new LocationProvider(builder.activityModule);
    this.componentProvider = new ComponentProvider(builder.activityModule);
    this.contextProvider = new ContextProvider(builder.activityModule);
    // DoubleCheck.provider delays creating the list until the first get() and returns that same
    // list afterwards.
    this.predictionsProvider =
        DoubleCheck.provider(PredictionsFactory.create(builder.locationModule));
    // Assigned after predictionsProvider and before predictionAdapterProvider, which takes both of
    // them as arguments.
    this.activityHolderProvider = new ActivityProvider(builder.activityModule);
    this.predictionAdapterProvider =
        AdapterFactory.create(
            builder.locationModule, activityHolderProvider, predictionsProvider);
    this.mapsServiceProvider = new MapsServiceProvider(builder.activityModule);
    // The context provider passed here must already be non-null, which is why contextProvider is
    // assigned above.
    this.googleApiClientProvider =
        DoubleCheck.provider(GoogleApiClientFactory.create(builder.locationModule, contextProvider));
    this.locationManagerProvider =
        DoubleCheck.provider(LocationInteractorFactory.create(builder.locationModule));
    this.preferencesProvider = new UtilsProvider(builder.activityModule);
    // This is the last input the presenter factory needs, so it sits just before
    // locationPresenterProvider is built.
    this.locationTag = AddressFactory.create(builder.locationModule);
    // Argument order must match LocationPresenterFactory.create exactly. dispatcherProvider and
    // executorProvider are both rx.subscriptions.CompositeSubscription, and locationProvider and componentProvider are both
    // EventBus. Swapping either pair still compiles, but it hands the presenter the retrofit
    // scheduler in place of the main one, or getAnalytics() in place of getEventBus(). The
    // DoubleCheck wrapper means one presenter per component instance.
    this.locationPresenterProvider =
        DoubleCheck.provider(
            LocationPresenterFactory.create(
                dispatcherProvider,
                executorProvider,
                sessionManagerProvider,
                locationProvider,
                componentProvider,
                contextProvider,
                predictionsProvider,
                predictionAdapterProvider,
                mapsServiceProvider,
                googleApiClientProvider,
                locationManagerProvider,
                activityHolderProvider,
                preferencesProvider,
                locationTag));
  }

  /**
   * Delegates to injectApp. Each inject overload here forwards to a private helper, and Java picks
   * the overload from the argument's static type.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Forwards to injectLocationService, which sets four fields from the activity component.
   */
  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  /**
   * Forwards to injectGalleryPager.
   */
  @Override
  public void inject(ActivityGalleryViewPager holder) {
    injectGalleryPager(holder);
  }

  /**
   * Forwards to injectCloudMessaging.
   */
  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessaging(cloudMessagingService);
  }

  /**
   * Forwards to injectMint.
   */
  @Override
  public void inject(MintService mintService) {
    injectMint(mintService);
  }

  /**
   * Goes through Parent.getEventBus(), which returns getSessionComponent(). A null value throws
   * NullPointerException with the message shown, so callers never receive null.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(
        activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getConnectionMonitor() {
    return Preconditions.checkNotNull(
        activityModule.getConnectionMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a DateTimeFormatter from the activity component under this name. getRxBusAlt reads a
   * second formatter of the same type, so the two are told apart only by method name.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getRxBus() {
    return Preconditions.checkNotNull(
        activityModule.getRxBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getRxBusAlt() {
    return Preconditions.checkNotNull(
        activityModule.getRxBusAlt(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Same source that MapsServiceProvider reads for the presenter, but reached through the Parent
   * wrapper.
   */
  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        activityModule.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(
        activityModule.getLogger(), "Cannot return null from a non-@Nullable component method");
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
        activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(
        activityModule.getGlideRequests(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityModule.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the activity component's getEnabledFlag().
   */
  @Override
  public AtomicBoolean getBusyFlag() {
    return Preconditions.checkNotNull(activityModule.getBusyFlag(), "Cannot return null from a non-@Nullable component method");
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

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getLocationEnabledSubject() {
    return Preconditions.checkNotNull(
        activityModule.getLocationEnabledSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to getDisabledFlag().
   */
  @Override
  public AtomicBoolean getRefreshFlag() {
    return Preconditions.checkNotNull(
        activityModule.getRefreshFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to getActiveFlag(). Three AtomicBoolean getters share one type, so picking
   * the wrong name still compiles.
   */
  @Override
  public AtomicBoolean getSyncFlag() {
    return Preconditions.checkNotNull(activityModule.getSyncFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * First of three LinkedHashMap<String, String> getters. getAddressMap and getCoordinatesMap have
   * the same type, so only the method name separates them.
   */
  @Override
  public LinkedHashMap<String, String> getPredictionsMap() {
    return Preconditions.checkNotNull(
        activityModule.getPredictionsMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getAddressMap() {
    return Preconditions.checkNotNull(
        activityModule.getAddressMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getCoordinatesMap() {
    return Preconditions.checkNotNull(
        activityModule.getCoordinatesMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        activityModule.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to injectActivity, which sets a single ActivityHolder.
   */
  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectActivity(scopedActivity);
  }

  /**
   * Forwards to injectFragment, which sets five fields.
   */
  @Override
  public void inject(ScreenTransition screenTransition) {
    injectFragment(screenTransition);
  }

  /**
   * Read through Parent, while DispatcherProvider calls the activity component's
   * getRetrofitScheduler() directly.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The main scheduler. injectFragment and the dialog injectors receive it, never the retrofit
   * scheduler.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(
        activityModule.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The ActivityHolder handed to injectActivity, injectFragment, SearchFilterDialog,
   * PokeMatchingDialog and AcceptTermsDialog, and to the presenter via activityHolderProvider.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(
        activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityModule.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityModule.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityModule.getScreenPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(
        activityModule.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        activityModule.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A second EventBus, separate from getEventBus(). MenuSheetDialog's router,
   * ConversationSheetDialog's presenter, SearchFilterDialog's event bus, AcceptTermsDialog's event
   * bus and PokeMatchingDialog's session cache all receive this one.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to injectMediaPane, which fills SetPasswordDialog.
   */
  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectMediaPane(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    // Forwards to injectPaneOne, which fills RestorePasswordDialog.
    injectPaneOne(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    // Forwards to injectPaneFive.
    injectPaneFive(pokeOutDialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog pokeMatchingDialog) {
    // Forwards to injectPaneThree, the largest injector here with ten bindings.
    injectPaneThree(pokeMatchingDialog);
  }

  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    // Forwards to injectPaneFour.
    injectPaneFour(acceptTermsDialog);
  }

  @Override
  public void inject(SearchFilterDialog searchFilterDialog) {
    injectSearchFilter(searchFilterDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheetDialog) {
    // Forwards to injectPaneSix.
    injectPaneSix(menuSheetDialog);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheetDialog) {
    // Forwards to injectPaneSeven.
    injectPaneSeven(conversationSheetDialog);
  }

  /**
   * LocationView is the only target that receives an object built by this component rather than
   * one passed through from the activity component.
   */
  @Override
  public void inject(LocationView locationView) {
    injectLocationView(locationView);
  }

  /**
   * Each value is checked just before its setter runs. If the activity component yields null,
   * NullPointerException is thrown after the earlier setters have already run, leaving the
   * instance partly filled. The returned instance is ignored by inject(App).
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityModule.getSharedCore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityModule.getSharedUser(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the service the logger, the getEventBus() bus, the retrofit service and the error
   * handler, in that order and under the same null rule as injectApp.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectAuthHeaders receives the com.bumptech.glide.load.model.Headers from getGlideRequests(). injectResumedSubject
   * receives the same Boolean subject that CloudMessagingService gets.
   */
  private ActivityGalleryViewPager injectGalleryPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityModule.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            activityModule.getGlideRequests(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLocationEnabledSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Besides the location-enabled subject it shares with the gallery pager, the service gets the
   * getEventBus() bus, the avatar URLs and the logger.
   */
  private CloudMessagingService injectCloudMessaging(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLocationEnabledSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLocationEnabledSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets both RetrofitService and ApiService, which are separate bindings from the activity
   * component, plus the getEventBus() bus and the logger.
   */
  private MintService injectMint(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A single binding: the ActivityHolder from getPresenter().
   */
  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.inject(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets five fields. setScheduler receives the main scheduler, and setState receives the
   * TransitionState returned by getAuthComponent().
   */
  private ScreenTransition injectFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityModule.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectAnalytics takes the AnalyticsTracker, while injectRouter takes the getAnalytics()
   * EventBus. The similar names reach different types.
   */
  private MenuSheetDialog injectPaneSix(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only binding is the getAnalytics() EventBus, passed to injectPresenter.
   */
  private ConversationSheetDialog injectPaneSeven(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five bindings, ending with the ActivityHolder. setEventBus receives getAnalytics(), not
   * getEventBus().
   */
  private SearchFilterDialog injectSearchFilter(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSubscriptions receives the main scheduler and setSettings receives the ErrorHandler.
   */
  private PokeOutDialogPresenter injectPaneFive(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both EventBus values go in: getEventBus() through setEventBus, and getAnalytics() through
   * setSessionCache.
   */
  private PokeMatchingDialog injectPaneThree(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets three fields: the getAnalytics() bus, the ActivityHolder and the main scheduler.
   */
  private AcceptTermsDialog injectPaneFour(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setAccountService receives the ApiService, and setDisposables receives the main scheduler.
   */
  private SetPasswordDialog injectMediaPane(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same bindings as the set-password dialog except ApiService, plus the getEventBus() bus at the
   * end.
   */
  private RestorePasswordDialog injectPaneOne(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call creates the presenter through DoubleCheck, and later calls on this component
   * return that same instance.
   */
  private LocationView injectLocationView(LocationView instance) {
    LocationViewInjector.injectPresenter(instance, locationPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters return the builder so calls can be chained.
   */
  public static final class Builder {
    /**
     * Required. If it is still null at build(), IllegalStateException names the location module
     * class.
     */
    private LocationPaneComponent.LocationModule locationModule;

    /**
     * Required, and it becomes the Parent wrapper and the source for every nested Provider.
     */
    private ActivityComponent activityModule;

    private Builder() {}

    /**
     * The location module is checked first, so when both inputs are missing the exception names
     * only the location module.
     */
    public LocationPaneComponent.LocationViewComponent build() {
      if (locationModule == null) {
        throw new IllegalStateException(
            LocationPaneComponent.LocationModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new LocationComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException. A second call replaces the earlier
     * module.
     */
    public Builder setLocationModule(LocationPaneComponent.LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    /**
     * Same null rule and replacement behaviour as setLocationModule.
     */
    public Builder setActivityModule(ActivityComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  /**
   * Like the other Provider classes below, keeps the raw activity component and calls it on every
   * get(), so whether an object is reused depends on the activity component. A null value throws
   * NullPointerException.
   */
  private static class SessionManagerProvider implements Provider<TaggedLogger> {
    private final ActivityComponent module;

    SessionManagerProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          module.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getRetrofitScheduler(). ExecutorProvider supplies the other rx.subscriptions.CompositeSubscription binding, the main
   * scheduler.
   */
  private static class DispatcherProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent module;

    DispatcherProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          module.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Main-scheduler counterpart to DispatcherProvider, read with getMainScheduler().
   */
  private static class ExecutorProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent module;

    ExecutorProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          module.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getSessionComponent(), the getter Parent.getEventBus() also uses, so this bus matches
   * what getEventBus() exposes.
   */
  private static class ComponentProvider implements Provider<EventBus> {
    private final ActivityComponent module;

    ComponentProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          module.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getAnalytics(), so this supplies the second EventBus binding, not the getEventBus() one.
   */
  private static class LocationProvider implements Provider<EventBus> {
    private final ActivityComponent module;

    LocationProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          module.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the presenter and the GoogleApiClient factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ActivityComponent module;

    ContextProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          module.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AnalyticsTracker from getAnalyticsTracker() to the presenter.
   */
  private static class UtilsProvider implements Provider<AnalyticsTracker> {
    private final ActivityComponent module;

    UtilsProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          module.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getGoogleMapsService() to the presenter.
   */
  private static class MapsServiceProvider implements Provider<GoogleMapsRetrofitService> {
    private final ActivityComponent module;

    MapsServiceProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public GoogleMapsRetrofitService get() {
      return Preconditions.checkNotNull(
          module.getGoogleMapsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getPresenter(), whose result is an ActivityHolder. The adapter factory and the presenter
   * factory both take this provider.
   */
  private static class ActivityProvider implements Provider<ActivityHolder> {
    private final ActivityComponent module;

    ActivityProvider(ActivityComponent module) {
      this.module = module;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(
          module.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The activity component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Passes the activity component to ParentComponentAdapter, which holds it.
     */
    Parent(ActivityComponent parent) {
      super(parent);
    }

    /**
     * Exposes getSessionComponent() as getEventBus(), the name used by the public getter and by
     * the inject methods that set an event bus.
     */
    EventBus getEventBus() {
      return getSessionComponent();
    }

    /**
     * Exposes getEnabledFlag() as getBusyFlag().
     */
    AtomicBoolean getBusyFlag() {
      return getEnabledFlag();
    }

    /**
     * Exposes getDisabledFlag() as getRefreshFlag().
     */
    AtomicBoolean getRefreshFlag() {
      return getDisabledFlag();
    }

    /**
     * Exposes getActiveFlag() as getSyncFlag().
     */
    AtomicBoolean getSyncFlag() {
      return getActiveFlag();
    }
  }
}
