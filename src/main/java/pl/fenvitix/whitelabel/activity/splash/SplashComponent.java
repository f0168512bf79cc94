/*
 * Builds the splash screen's dependency graph on top of an ActivityComponent passed in through
 * Builder. Most getters and inject methods read that parent on every call and turn a null into a
 * NullPointerException via checkNotNull. The splash presenter is the one object created here: it
 * is built once from thirteen providers, each forwarding to one parent getter. Callers must call
 * Builder.setActivityComponent (or activityComponent), then build, and only then the inject and
 * getter methods. The activityComponent field wraps the parent in Parent, which maps some of this
 * class's getter names onto differently named parent getters.
 */
package pl.fenvitix.whitelabel.activity.splash;

import android.content.Context;

import dagger.internal.DoubleCheck;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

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
import pl.fenvitix.whitelabel.activity.splash.SplashActivity.SplashActivityComponent;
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
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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

import static dagger.internal.Preconditions.checkNotNull;

// Splash screen component: exposes the activity component's dependencies and provides the splash presenter.
public final class SplashComponent implements SplashActivityComponent{
  /**
   * Wrapped by DoubleCheck in initialize, so the first get() creates the SplashActivityPresenter
   * and every later get() on this component returns that same instance.
   */
  private Provider<SplashActivityPresenter> presenterProvider;
  /**
   * Filled by DeviceDataProvider, which reads the parent's getAnalytics(), not
   * getSessionComponent().
   */
  private Provider<EventBus> appDataProvider;
  /**
   * Filled by AtomicBooleanProvider, which reads the parent's getDisabledFlag(), the same flag
   * getDisabledFlag() here returns.
   */
  private Provider<AtomicBoolean> atomicBooleanProvider;
  /**
   * Filled by ResourceProvider, which reads the parent's getAuthComponent().
   */
  private Provider<TransitionState> resourceProvider;
  private Provider<RetrofitService> retrofitServiceProvider;
  /**
   * Filled by PreferencesProvider, which reads the parent's getPreferences().
   */
  private Provider<BackHandlerStack> preferencesProvider;
  /**
   * Filled by LazyBooleanProvider, which reads the parent's getResumedSubject(), the subject also
   * handed to the gallery pager and the cloud messaging service.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> lazyBooleanProvider;
  private Provider<ApiService> networkProvider;
  /**
   * The parent wrapped in Parent; the getters and injectors below all read through this wrapper,
   * while the provider classes hold the unwrapped ActivityComponent.
   */
  private Parent activityComponent;
  private Provider<AnalyticsTracker> configProvider;
  /**
   * Filled by AppDataProvider, which reads the parent's getSessionComponent(), the same EventBus
   * that getEventBus() returns.
   */
  private Provider<EventBus> deviceDataProvider;
  private Provider<ActivityHolder> activityProvider;
  private Provider<TaggedLogger> utilsProvider;
  /**
   * Filled by RepositoryProvider from getMainScheduler(). It has the same CompositeSubscription
   * type as sessionProvider, which reads getRetrofitScheduler(), so only argument order tells the
   * two apart.
   */
  private Provider<rx.subscriptions.CompositeSubscription> repositoryProvider;
  private Provider<rx.subscriptions.CompositeSubscription> sessionProvider;
  /**
   * Private so that instances come only from Builder.build(), which has already checked that a
   * parent component was supplied.
   */
  private SplashComponent(Builder builder) {
    this.initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Resolves nothing from the parent. Each provider stores the ActivityComponent and calls it
   * again on every get(), so the eager work is limited to wrapping the parent and building the
   * memoized presenter provider.
   */
  private void initialize(final Builder builder) {
    this.activityComponent= new Parent(builder.activityComponent);
    this.sessionProvider = new SessionProvider(builder.activityComponent);
    this.repositoryProvider = new RepositoryProvider(builder.activityComponent);
    this.utilsProvider = new UtilsProvider(builder.activityComponent);
    this.activityProvider = new ActivityProvider(builder.activityComponent);
    this.appDataProvider = new DeviceDataProvider(builder.activityComponent);
    this.deviceDataProvider = new AppDataProvider(builder.activityComponent);
    this.configProvider = new ConfigProvider(builder.activityComponent);
    this.preferencesProvider = new PreferencesProvider(builder.activityComponent);
    this.resourceProvider = new ResourceProvider(builder.activityComponent);
    this.networkProvider = new NetworkProvider(builder.activityComponent);
    this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityComponent);
    this.lazyBooleanProvider = new LazyBooleanProvider(builder.activityComponent);
    this.atomicBooleanProvider = new AtomicBooleanProvider(builder.activityComponent);
    // Providers, not values, are passed to the factory. The argument order must match
    // SplashActivityPresenterFactory.create: swapping the two EventBus providers or the two
    // CompositeSubscription providers would still compile but would hand the presenter the other
    // object.
    this.presenterProvider = DoubleCheck.provider(SplashActivityPresenterFactory.create(sessionProvider, repositoryProvider, utilsProvider, activityProvider, appDataProvider, deviceDataProvider, configProvider, preferencesProvider, resourceProvider, networkProvider, retrofitServiceProvider, lazyBooleanProvider, atomicBooleanProvider));
  }

  /**
   * Sets the app's account store, session store and Retrofit service from the parent's SharedCore,
   * SharedUser and RetrofitService.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Gives the location service the logger, session event bus, Retrofit service and error handler.
   */
  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  /**
   * Gives the gallery pager the context, Glide headers and the resumed subject.
   */
  @Override
  public void inject(ActivityGalleryViewPager galleryViewPager) {
    injectGalleryViewPager(galleryViewPager);
  }

  /**
   * Gives the cloud messaging service the session event bus, avatar URLs, resumed subject and
   * logger.
   */
  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  /**
   * Gives the mint service the Retrofit service, session event bus, logger and ApiService.
   */
  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * The call chain is getSessionComponent() to getEventBus() to Parent.getEventBus() to the
   * parent's getSessionComponent(), so both names yield one object.
   */
  @Override
  public EventBus getSessionComponent() {
    return getEventBus();
  }

  /**
   * If the parent returns null, this throws NullPointerException with the message below rather
   * than returning null. Every other checkNotNull getter in this class works the same way.
   */
  public EventBus getEventBus() {
    return checkNotNull(activityComponent.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent declares no getContext(), so this call resolves to the method inherited from
   * ActivityComponentParent.
   */
  @Override
  public Context getContext() {
    return checkNotNull(activityComponent.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getNetworkMonitor() calls getConnectivity(), which calls Parent.getConnectivity(), which
   * returns the parent's getNetworkMonitor().
   */
  @Override
  public NetworkMonitor getNetworkMonitor() {
    return getConnectivity();
  }

  public NetworkMonitor getConnectivity() {
    return checkNotNull(activityComponent.getConnectivity(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    // Parent.getCache() returns the parent's getDateTimeFormatter(), so this method passes the
    // parent's formatter on under its own name.
    return checkNotNull(activityComponent.getCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getTempCache() {
    // Forwards directly to the parent's getTempCache(), which is a separate call from
    // getDateTimeFormatter().
    return checkNotNull(activityComponent.getTempCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return checkNotNull(activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return checkNotNull(activityComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return checkNotNull(activityComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return checkNotNull(activityComponent.getLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return checkNotNull(activityComponent.getSharedCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return checkNotNull(activityComponent.getSharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the Realm the parent supplies on each call; no instance is kept here.
   */
  @Override
  public Realm getRealmConfig() {
    return checkNotNull(activityComponent.getRealmConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return checkNotNull(activityComponent.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The Headers value is also what the gallery pager receives as its auth headers.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return checkNotNull(activityComponent.getGlideRequests(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return checkNotNull(activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getEnabledFlag() calls getFlag(), which calls Parent.getFlag(), which returns the parent's
   * getEnabledFlag().
   */
  @Override
  public AtomicBoolean getEnabledFlag() {
    return getFlag();
  }

  public AtomicBoolean getFlag() {
    return checkNotNull(activityComponent.getFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return checkNotNull(activityComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return checkNotNull(activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return checkNotNull(activityComponent.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same subject reaches the presenter through lazyBooleanProvider, so a value emitted by any
   * holder is seen by all of them.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    return checkNotNull(activityComponent.getResumedSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getDisabledFlag() calls getBusyFlag(), which calls Parent.getBusyFlag(), which returns the
   * parent's getDisabledFlag(). That is the flag AtomicBooleanProvider gives the presenter.
   */
  @Override
  public AtomicBoolean getDisabledFlag() {
    return getBusyFlag();
  }

  public AtomicBoolean getBusyFlag() {
    return checkNotNull(activityComponent.getBusyFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getActiveFlag() calls getReadyFlag(), which calls Parent.getReadyFlag(), which returns the
   * parent's getActiveFlag().
   */
  @Override
  public AtomicBoolean getActiveFlag() {
    return getReadyFlag();
  }

  public AtomicBoolean getReadyFlag() {
    return checkNotNull(activityComponent.getReadyFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getPrefsMap() {
    return checkNotNull(activityComponent.getPrefsMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getEyeColorMap() calls getTagMap(), which calls Parent.getTagMap(), which returns the parent's
   * getEyeColorMap().
   */
  @Override
  public LinkedHashMap<String, String> getEyeColorMap() {
    return getTagMap();
  }

  public LinkedHashMap<String, String> getTagMap() {
    return checkNotNull(activityComponent.getTagMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getNameMap() {
    return checkNotNull(activityComponent.getNameMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return checkNotNull(activityComponent.getCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets only the ActivityHolder. A SplashActivity passed to inject(SplashActivity) gets this same
   * holder plus the presenter.
   */
  @Override
  public void inject(ScopedActivity activity) {
    injectActivityBase(activity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * This is the CompositeSubscription that sessionProvider hands to the presenter; the transitions
   * and dialogs get getMainScheduler() instead.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return checkNotNull(activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Passed to ScreenTransition and to every dialog injected here except MenuSheetDialog and
   * ConversationSheetDialog, and to the presenter through repositoryProvider.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return checkNotNull(activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return checkNotNull(activityComponent.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ActivityHolder, which is given to scoped activities, transitions,
   * PokeMatchingDialog, SearchFilterDialog and AcceptTermsDialog, where it fills the navigator
   * slot.
   */
  @Override
  public ActivityHolder getPresenter() {
    return checkNotNull(activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return checkNotNull(activityComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the TransitionState that both ScreenTransition and the presenter receive.
   */
  @Override
  public TransitionState getAuthComponent() {
    return checkNotNull(activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return checkNotNull(activityComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return checkNotNull(activityComponent.getScreenPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return checkNotNull(activityComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return checkNotNull(activityComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This EventBus is a separate parent getter from getSessionComponent(). It is what the dialogs
   * receive as event bus, session cache, router or presenter, and what appDataProvider gives the
   * presenter.
   */
  @Override
  public EventBus getAnalytics() {
    return checkNotNull(activityComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Injects the set-password dialog with the main CompositeSubscription, ApiService, Retrofit
   * service, error handler and tracker.
   */
  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog(restorePasswordDialog);
  }

  /**
   * Injects the poke-out presenter with the main CompositeSubscription and tracker, and passes the
   * error handler into its settings slot.
   */
  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    injectPokeOutDialogPresenter(pokeOutDialogPresenter);
  }

  /**
   * Injects the poke-matching dialog with ten parent values through DialogPresenterInjector.
   */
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
   * Injects the activity holder and the shared presenter.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Injects only the presenter, the same instance the SplashActivity gets from this component.
   */
  @Override
  public void inject(SplashActivityView splashActivityView) {
    injectSplashActivityView(splashActivityView);
  }

  /**
   * Each value is fetched from the parent when this runs. If a getter returns null, the
   * NullPointerException stops the method with the earlier setters already applied; the other
   * inject helpers behave the same.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, checkNotNull(activityComponent.getSharedCore(),
        "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, checkNotNull(activityComponent.getSharedUser(),
        "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets logger, event bus, Retrofit service and error handler in that order, each read freshly
   * from the parent.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, checkNotNull(activityComponent.getLogger(),
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The auth headers come from getGlideRequests(), and the resumed subject lets the pager observe
   * the one subject shared across this graph.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, checkNotNull(activityComponent.getContext(),
        "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, checkNotNull(activityComponent.getGlideRequests(),
        "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, checkNotNull(activityComponent.getResumedSubject(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus here is getEventBus(), which is the parent's session bus, not the getAnalytics()
   * bus that the dialogs receive.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, checkNotNull(activityComponent.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setResumedSubject(instance, checkNotNull(activityComponent.getResumedSubject(),
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, checkNotNull(activityComponent.getLogger(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the same four parent lookups as the location service, except that ApiService replaces the
   * error handler.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, checkNotNull(activityComponent.getLogger(),
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, checkNotNull(activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Shared by every ScopedActivity injected through this component; only the ActivityHolder is
   * set.
   */
  private ScopedActivity injectActivityBase(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance, checkNotNull(activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ActivityHolder is passed as the transition's activity, and the TransitionState comes from
   * getAuthComponent(), the same one ResourceProvider gives the presenter.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, checkNotNull(activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, checkNotNull(activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setScheduler(instance, checkNotNull(activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, checkNotNull(activityComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, checkNotNull(activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ApiService fills the account service slot, and the main CompositeSubscription is used as the
   * dialog's disposables.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance, checkNotNull(activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, checkNotNull(activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Similar to the set-password dialog, but it takes the session event bus instead of ApiService.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(instance, checkNotNull(activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The error handler is passed to setSettings; the subscriptions come from the main
   * CompositeSubscription.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, checkNotNull(activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, checkNotNull(activityComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets ten fields in order. setSessionCache receives the getAnalytics() EventBus, while
   * setEventBus receives the session bus from getEventBus(), so this dialog holds both buses.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, checkNotNull(activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, checkNotNull(activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, checkNotNull(activityComponent.getLogger(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, checkNotNull(activityComponent.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, checkNotNull(activityComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, checkNotNull(activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The EventBus slot takes the getAnalytics() bus, and the navigator slot takes the
   * ActivityHolder from getPresenter().
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, checkNotNull(activityComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(instance, checkNotNull(activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance, checkNotNull(activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus comes from getAnalytics(), and the tracker from getAnalyticsTracker().
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, checkNotNull(activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, checkNotNull(activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, checkNotNull(activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, checkNotNull(activityComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, checkNotNull(activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The router slot receives the getAnalytics() EventBus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, checkNotNull(activityComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter slot receives the getAnalytics() EventBus; it is the only value set on this
   * dialog.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, checkNotNull(activityComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the holder before the presenter. The presenter is the memoized instance, not a new one
   * per activity.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance, checkNotNull(activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    // The first get() on this component runs the presenter factory; later calls, including the one
    // from injectSplashActivityView, return that same object.
    SplashActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private SplashActivityView injectSplashActivityView(SplashActivityView instance) {
    // If the view is injected before the activity, this call is the one that creates the
    // presenter; the activity then receives the same instance.
    SplashActivityViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the parent component. It must be set before build(), and the last value set wins.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;
    private Builder() {
    }
    public SplashActivityComponent build() {
      // Reached only if no setter was called, since the setters reject null. The message reads
      // pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent must be set.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new SplashComponent(this);
    }
    @Deprecated
    public Builder setSplashActivityModule(SplashActivityModule splashActivityModule) {
      // Throws NullPointerException for a null module, then returns the builder so calls can be
      // chained.
      checkNotNull(splashActivityModule);
      return this;
    }

    /**
     * Same behaviour as setSplashActivityModule, including the null check.
     */
    public Builder splashActivityModule(SplashActivityModule splashActivityModule) {
      return setSplashActivityModule(splashActivityModule);
    }
    public Builder setActivityComponent(ActivityComponent activityComponent) {
      // The single-argument checkNotNull throws NullPointerException, so a null parent is never
      // stored.
      this.activityComponent = checkNotNull(activityComponent);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Alias for setActivityComponent with the same null rejection.
      return setActivityComponent(activityComponent);
    }
  }

  /**
   * Serves the parent's Retrofit CompositeSubscription. Like every provider class below, it caches
   * nothing and reads the parent on every get().
   */
  private static class SessionProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent activityComponent;

    SessionProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public rx.subscriptions.CompositeSubscription get() {
      // Here the null check runs on each get(), not at construction, so a parent that later
      // returns null fails only at that call.
      return checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the main CompositeSubscription and feeds repositoryProvider.
   */
  private static class RepositoryProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent activityComponent;

    RepositoryProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the parent's TaggedLogger through utilsProvider.
   */
  private static class UtilsProvider implements Provider<TaggedLogger> {
    private final ActivityComponent activityComponent;

    UtilsProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public TaggedLogger get() {
      return checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the ActivityHolder from getPresenter() through activityProvider.
   */
  private static class ActivityProvider implements Provider<ActivityHolder> {
    private final ActivityComponent activityComponent;

    ActivityProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public ActivityHolder get() {
      return checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the getAnalytics() EventBus and is assigned to appDataProvider.
   */
  private static class DeviceDataProvider implements Provider<EventBus> {
    private final ActivityComponent activityComponent;

    DeviceDataProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public EventBus get() {
      return checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the getSessionComponent() EventBus and is assigned to deviceDataProvider.
   */
  private static class AppDataProvider implements Provider<EventBus> {
    private final ActivityComponent activityComponent;

    AppDataProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public EventBus get() {
      return checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the AnalyticsTracker through configProvider.
   */
  private static class ConfigProvider implements Provider<AnalyticsTracker> {
    private final ActivityComponent activityComponent;

    ConfigProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public AnalyticsTracker get() {
      return checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the BackHandlerStack from getPreferences() through preferencesProvider.
   */
  private static class PreferencesProvider implements Provider<BackHandlerStack> {
    private final ActivityComponent activityComponent;

    PreferencesProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public BackHandlerStack get() {
      return checkNotNull(activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the TransitionState from getAuthComponent() through resourceProvider.
   */
  private static class ResourceProvider implements Provider<TransitionState> {
    private final ActivityComponent activityComponent;

    ResourceProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public TransitionState get() {
      return checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the ApiService through networkProvider.
   */
  private static class NetworkProvider implements Provider<ApiService> {
    private final ActivityComponent activityComponent;

    NetworkProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public ApiService get() {
      return checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the RetrofitService through retrofitServiceProvider.
   */
  private static class RetrofitServiceProvider implements Provider<RetrofitService> {
    private final ActivityComponent activityComponent;

    RetrofitServiceProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public RetrofitService get() {
      return checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the resumed BehaviorSubject through lazyBooleanProvider.
   */
  private static class LazyBooleanProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
    private final ActivityComponent activityComponent;

    LazyBooleanProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public rx.subjects.BehaviorSubject<Boolean> get() {
      return checkNotNull(activityComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getDisabledFlag() directly on the ActivityComponent rather than through
   * Parent.getBusyFlag(), but both reach the same parent getter.
   */
  private static class AtomicBooleanProvider implements Provider<AtomicBoolean> {
    private final ActivityComponent activityComponent;

    AtomicBooleanProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }


    @Override
    public AtomicBoolean get() {
      return checkNotNull(activityComponent.getDisabledFlag(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ActivityComponent> {
    /**
     * The getters below read the parent through the inherited parent field.
     */
    Parent(ActivityComponent parent) {
      super(parent);
    }

    /**
     * Forwards to the parent getter of the same name.
     */
    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    /**
     * Returns the parent's getDisabledFlag(); getBusyFlag() and getDisabledFlag() in the outer
     * class both end here.
     */
    java.util.concurrent.atomic.AtomicBoolean getBusyFlag() {
      return parent.getDisabledFlag();
    }

    /**
     * Returns the parent's getDateTimeFormatter() under the name getCache() that the outer class
     * calls.
     */
    org.joda.time.format.DateTimeFormatter getCache() {
      return parent.getDateTimeFormatter();
    }

    /**
     * Returns the parent's getNetworkMonitor(); this is the end of the getConnectivity() chain.
     */
    pl.fenvitix.whitelabel.network2.NetworkMonitor getConnectivity() {
      return parent.getNetworkMonitor();
    }

    /**
     * Returns the parent's getSessionComponent(), the source of the session EventBus.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    /**
     * Returns the parent's getEnabledFlag(), which is a different parent getter from the one
     * behind getBusyFlag().
     */
    java.util.concurrent.atomic.AtomicBoolean getFlag() {
      return parent.getEnabledFlag();
    }

    /**
     * Forwards to the parent getter of the same name.
     */
    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    /**
     * Forwards to the parent getter of the same name.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    /**
     * Forwards to the parent getter of the same name.
     */
    java.util.LinkedHashMap<String, String> getNameMap() {
      return parent.getNameMap();
    }

    /**
     * Forwards to the parent getter of the same name.
     */
    java.util.LinkedHashMap<String, String> getPrefsMap() {
      return parent.getPrefsMap();
    }

    /**
     * Returns the parent's getActiveFlag(); this is the end of the getReadyFlag() chain.
     */
    java.util.concurrent.atomic.AtomicBoolean getReadyFlag() {
      return parent.getActiveFlag();
    }

    /**
     * Returns the parent's getEyeColorMap(); this is the end of the getTagMap() chain.
     */
    java.util.LinkedHashMap<String, String> getTagMap() {
      return parent.getEyeColorMap();
    }

    /**
     * Forwards to the parent getter of the same name.
     */
    org.joda.time.format.DateTimeFormatter getTempCache() {
      return parent.getTempCache();
    }
  }
}
