/*
 * Builds the login screen's dependency graph on top of an activity-level parent component. A
 * Builder collects a login module and the parent, and the private constructor runs initialize once
 * to wire a fixed set of providers. Most values are fetched from the parent again on every request
 * and checked for null. The four login-module bindings and the login presenter are created lazily
 * and then cached for the life of one component instance. Component getters and the inject helpers
 * read the parent through the Parent wrapper and pass each value to a per-type field-injector
 * helper; injectLoginView is the only member that uses the cached presenter.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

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
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;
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
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Instances exist only through Builder.build, because the constructor is private, so every
 * instance has both its login module and its parent component set before initialize runs.
 */
public final class DaggerLoginComponent implements LoginScreen.LoginScreenComponent {
  /**
   * Cached GoogleApiClient binding built by the login module from the context provider; nothing is
   * created until the first get, and every later get returns that same object.
   */
  private Provider<com.google.android.gms.common.api.GoogleApiClient> provideGoogleApiClientProvider;

  /**
   * Cached AccessTokenTracker binding built by the login module from the activity event bus
   * provider and the context provider; it is ninth in the presenter's argument list.
   */
  private Provider<com.facebook.AccessTokenTracker> provideFacebookCallbackManagerProvider;

  /**
   * Cached presenter provider, so every LoginView injected through one component instance receives
   * the same presenter object.
   */
  private Provider<pl.fenvitix.whitelabel.components.screens.signin.login.LoginPresenter> loginPresenterProvider;

  /**
   * Reads the context from the parent on every get and caches nothing; three login-module
   * factories and the presenter capture this provider.
   */
  private Provider<Context> getContextProvider;

  /**
   * Cached CallbackManager binding, produced by the login module's LoginManager factory from the
   * context provider.
   */
  private Provider<com.facebook.CallbackManager> provideFacebookProvider;

  /**
   * Cached RestoreAccountData binding whose factory takes only the login module, so creating it
   * asks nothing of the parent.
   */
  private Provider<RestoreAccountData>
      provideRestoreAccountDataProvider;
  /**
   * Wrapper that all component getters and inject helpers read through; the provider classes below
   * instead keep the raw parent component.
   */
  private Parent activityModule;

  /**
   * Yields the parent's getRetrofitScheduler value, as wired in initialize; the presenter receives
   * it as its first argument.
   */
  private Provider<rx.subscriptions.CompositeSubscription> getRetrofitSchedulerProvider;

  /**
   * Yields the parent's getMainScheduler value; the presenter receives it second, so this field
   * and the one above must not be swapped.
   */
  private Provider<rx.subscriptions.CompositeSubscription> getMainSchedulerProvider;

  private Provider<RetrofitService> getRetrofitServiceProvider;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * Supplies the DateTimeFormatter from the parent's getEventRelay, not getEventPublisher; only
   * this one reaches the presenter.
   */
  private Provider<org.joda.time.format.DateTimeFormatter> getEventRelayProvider;

  /**
   * Session-level bus, read from the parent's getSessionComponent on each get.
   */
  private Provider<EventBus> getEventBusProvider;

  /**
   * Activity-level bus, read from the parent's getActivityEventBus; it is a separate binding from
   * the session bus even though both have the same type.
   */
  private Provider<EventBus> getActivityEventBusProvider;

  /**
   * Supplies the parent's ActivityHolder on each get and is passed to the presenter in tenth
   * position.
   */
  private Provider<ActivityHolder> getPresenterProvider;

  private Provider<AnalyticsTracker> getAnalyticsTrackerProvider;

  private Provider<ErrorHandler> getErrorHandlerProvider;

  /**
   * Hands out whatever Realm the parent's getRealmConfig returns on each get; this component
   * neither opens nor closes it.
   */
  private Provider<Realm> getRealmConfigProvider;

  private Provider<TaggedLogger> getTaggedLoggerProvider;

  /**
   * Only Builder.build calls this, after checking both modules, so initialize can use them without
   * further null checks.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for wiring: set loginModule and activityModule (or activityComponent), then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be assigned before any getter or inject helper runs, since all of them read this field
    // and would otherwise throw a NullPointerException.
    this.activityModule = new Parent(builder.activityModule);
    // Reads getRetrofitScheduler from the parent, while the provider on the next assignment reads
    // getMainScheduler.
    this.getRetrofitSchedulerProvider =
        new SchedulerMainProvider(builder.activityModule);
    this.getMainSchedulerProvider =
        new SchedulerIoProvider(builder.activityModule);
    this.getRetrofitServiceProvider =
        new RetrofitProvider(builder.activityModule);
    this.getApiServiceProvider = new ApiServiceProvider(builder.activityModule);
    // Assigned before the Google client, Facebook tracker and LoginManager factories that capture
    // it; if it were set later, those factories would hold null.
    this.getContextProvider = new ContextProvider(builder.activityModule);
    // Bindings from the login module are created once per component.
    this.provideGoogleApiClientProvider =
        DoubleCheck.provider(LoginModuleGoogleApiClientFactory.create(
            builder.loginModule, this.getContextProvider));
    // Relay formatter provider, fed to the presenter in thirteenth position.
    this.getEventRelayProvider = new EventRelayProvider(builder.activityModule);
    this.getEventBusProvider = new EventBusProvider(builder.activityModule);
    // Must be assigned before the tracker factory below, which captures this provider as an
    // argument.
    this.getActivityEventBusProvider = new ActivityEventBusProvider(builder.activityModule);
    this.provideFacebookCallbackManagerProvider =
        DoubleCheck.provider(LoginModuleFacebookCallbackManagerFactory.create(
            builder.loginModule,
            this.getActivityEventBusProvider,
            this.getContextProvider));
    // Provides the ActivityHolder rather than a bus, despite the field's name.
    this.getPresenterProvider =
        new ActivityBusProvider(builder.activityModule);
    this.getAnalyticsTrackerProvider = new AnalyticsTrackerProvider(builder.activityModule);
    this.getErrorHandlerProvider = new ErrorHandlerProvider(builder.activityModule);
    this.getRealmConfigProvider = new RealmConfigProvider(builder.activityModule);
    this.getTaggedLoggerProvider = new TaggedLoggerProvider(builder.activityModule);
    // Cached binding that needs no parent value, so it can be created at any point relative to the
    // parent-backed providers.
    this.provideRestoreAccountDataProvider =
        DoubleCheck.provider(LoginModuleRestoreAccountDataFactory.create(
            builder.loginModule));
    // LoginManager factory result stored as the CallbackManager provider; the presenter receives
    // it eighth, just before the tracker.
    this.provideFacebookProvider =
        DoubleCheck.provider(LoginModuleLoginManagerFactory.create(
            builder.loginModule, this.getContextProvider));
    // Must come last, since it takes seventeen providers assigned above. The presenter and its
    // four DoubleCheck dependencies are lazy: none are constructed until the first
    // injectLoginView. Arguments are positional. The two CompositeSubscription schedulers and the two EventBus
    // providers share a type, so swapping either pair compiles but hands the presenter the wrong
    // instance.
    this.loginPresenterProvider =
        DoubleCheck.provider(LoginPresenterProvider.create(
            this.getRetrofitSchedulerProvider,
            this.getMainSchedulerProvider,
            this.getTaggedLoggerProvider,
            this.provideGoogleApiClientProvider,
            this.getEventBusProvider,
            this.getActivityEventBusProvider,
            this.getContextProvider,
            this.provideFacebookProvider,
            this.provideFacebookCallbackManagerProvider,
            this.getPresenterProvider,
            this.getRetrofitServiceProvider,
            this.getErrorHandlerProvider,
            this.getEventRelayProvider,
            this.getRealmConfigProvider,
            this.getApiServiceProvider,
            this.provideRestoreAccountDataProvider,
            this.getAnalyticsTrackerProvider));
  }

  /**
   * Fills three App fields through injectApp; none of the cached login bindings are touched.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Delegates through a public pass-through to the private helper that sets four service fields.
   */
  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  /**
   * Public pass-through for callers holding the concrete class; the field setting happens in
   * injectLocationService2.
   */
  public void injectLocationService(LocationService locationService) {
    injectLocationService2(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager galleryViewPager) {
    injectGalleryViewPager(galleryViewPager);
  }

  /**
   * Same pass-through pattern as the other service injectors; the work happens in
   * injectGalleryViewPager2.
   */
  public void injectGalleryViewPager(ActivityGalleryViewPager galleryViewPager) {
    injectGalleryViewPager2(galleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  /**
   * Pass-through to injectCloudMessagingService2, which sets four fields.
   */
  public void injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService2(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * Pass-through to injectMintService2, which sets four fields.
   */
  public void injectMintService(MintService mintService) {
    injectMintService2(mintService);
  }

  /**
   * Returns the session bus via getEventBus, whose Parent getter maps back to the parent's
   * getSessionComponent, so both names yield the parent's session bus.
   */
  @Override
  public EventBus getSessionComponent() {
    return getEventBus();
  }

  public EventBus getEventBus() {
    // Asks the parent again on each call rather than caching; checkNotNull throws a
    // NullPointerException carrying this message when the parent returns null, so a missing
    // binding shows up at call time, not at build.
    return Preconditions.checkNotNull(
        activityModule.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityModule.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(
        activityModule.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads getEventPublisher, a different parent method from getEventRelay below, although both
   * return a DateTimeFormatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getEventPublisher() {
    return Preconditions.checkNotNull(
        activityModule.getEventPublisher(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Relay formatter, the same source the presenter's formatter provider reads.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getEventRelay() {
    return Preconditions.checkNotNull(
        activityModule.getEventRelay(),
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
  public TaggedLogger getTaggedLogger() {
    return Preconditions.checkNotNull(
        activityModule.getTaggedLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public pl.fenvitix.whitelabel.preferences.SharedCore getSharedCore() {
    return Preconditions.checkNotNull(
        activityModule.getSharedCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public pl.fenvitix.whitelabel.preferences.SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        activityModule.getSharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each call returns whatever the parent hands out; any Realm lifecycle is left to the parent.
   */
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

  @Override
  public com.bumptech.glide.load.model.Headers getImageHeaders() {
    return Preconditions.checkNotNull(
        activityModule.getImageHeaders(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityModule.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * First of three AtomicBoolean getters; they differ only by the parent method each calls, so
   * pick the getter, not the type.
   */
  @Override
  public AtomicBoolean getAtomicFlag() {
    return Preconditions.checkNotNull(
        activityModule.getAtomicFlag(),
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

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBehaviorSubject() {
    return Preconditions.checkNotNull(
        activityModule.getBehaviorSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the parent's getFirstAtomicFlag through the Parent wrapper.
   */
  @Override
  public AtomicBoolean getFirstAtomicFlag() {
    return Preconditions.checkNotNull(
        activityModule.getFirstAtomicFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls Parent.getSecondAtomicFlag, which forwards to the parent's getActiveFlag, so this name
   * lines up with the parent method that answers.
   */
  @Override
  public AtomicBoolean getActiveFlag() {
    return Preconditions.checkNotNull(
        activityModule.getSecondAtomicFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Three maps share the type LinkedHashMap<String, String>; only the called parent method tells
   * them apart.
   */
  @Override
  public LinkedHashMap<String, String> getMapOne() {
    return Preconditions.checkNotNull(
        activityModule.getMapOne(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getMapTwo() {
    return Preconditions.checkNotNull(
        activityModule.getMapTwo(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getMapThree() {
    return Preconditions.checkNotNull(
        activityModule.getMapThree(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getAtomicCounter() {
    return Preconditions.checkNotNull(
        activityModule.getAtomicCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity activity) {
    injectScopedActivity(activity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    injectScreenTransition(transition);
  }

  /**
   * Same source the presenter's first scheduler argument reads.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same source the presenter's second scheduler argument reads, and the value most dialog helpers
   * below inject.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(
        activityModule.getScreenUtils(),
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

  /**
   * Returns the ScreenTransition.TransitionState from the parent's getAuthComponent;
   * injectScreenTransition passes the same value to setState.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityModule.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(
        activityModule.getBackHandlerStack(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityModule.getScreenPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(
        activityModule.getScreenRecyclerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(
        activityModule.getPaletteColorProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Activity-level bus, distinct from getEventBus; the sheet dialogs and several other dialogs
   * receive this one.
   */
  @Override
  public EventBus getActivityEventBus() {
    return Preconditions.checkNotNull(
        activityModule.getActivityEventBus(),
        "Cannot return null from a non-@Nullable component method");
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
   * Only injection that uses the login module's bindings, through the cached presenter.
   */
  @Override
  public void inject(LoginView loginView) {
    injectLoginView(loginView);
  }

  /**
   * SharedCore goes to the account store and SharedUser to the session store; each value is
   * checked right before its setter, so a null from a later getter throws after earlier fields
   * were already set.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(
        activityModule.getSharedCore(),
        "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(
        activityModule.getSharedUser(),
        "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets logger, session bus, Retrofit service and error handler; the null check runs before each
   * setter.
   */
  private LocationService injectLocationService2(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(
        activityModule.getTaggedLogger(),
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityModule.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(
        activityModule.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the context, the image Headers and the BehaviorSubject<Boolean> that the cloud
   * messaging service also receives from the same parent method.
   */
  private ActivityGalleryViewPager injectGalleryViewPager2(
      ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(
        activityModule.getContext(),
        "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(
        activityModule.getImageHeaders(),
        "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(
        activityModule.getBehaviorSubject(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Session bus, AvatarUrls, the shared BehaviorSubject and the logger, in that order.
   */
  private CloudMessagingService injectCloudMessagingService2(
      CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityModule.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(instance, Preconditions.checkNotNull(
        activityModule.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(
        activityModule.getBehaviorSubject(),
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(
        activityModule.getTaggedLogger(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four fields; both the Retrofit service and the ApiService come from the parent on every
   * injection.
   */
  private MintService injectMintService2(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityModule.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(
        activityModule.getTaggedLogger(),
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(
        activityModule.getApiService(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the ActivityHolder; scopes and other fields are not handled here.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(
        activityModule.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters: setActivity takes the ActivityHolder, setViewTracker the analytics tracker,
   * setMainScheduler the main CompositeSubscription, setNavigator the TreeNavigator and setState
   * the TransitionState.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(
        activityModule.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(
        activityModule.getNavigator(),
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(
        activityModule.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setAccountService receives the ApiService; the Retrofit service is set separately.
   */
  private SetPasswordDialog injectSetPasswordDialog(
      SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(
        activityModule.getApiService(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(
        activityModule.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the session bus, not the activity bus, unlike the accept-terms and search dialogs.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(
      RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(
        activityModule.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityModule.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSubscriptions takes the main CompositeSubscription and setSettings takes the ErrorHandler;
   * values are matched by type here, not by setter name.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(
      PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(
        activityModule.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Largest helper, with ten setters; it gets both buses, the session bus through setEventBus and
   * the activity bus through setSessionCache, plus the ActivityHolder through setNavigator.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(
      PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(instance, Preconditions.checkNotNull(
        activityModule.getApiService(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(
        activityModule.getTaggedLogger(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(
        activityModule.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarHelper(instance, Preconditions.checkNotNull(
        activityModule.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityModule.getEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(
        activityModule.getActivityEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(
        activityModule.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Activity bus, ActivityHolder as navigator and the main CompositeSubscription.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(
      AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityModule.getActivityEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(instance, Preconditions.checkNotNull(
        activityModule.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets the activity bus together with the tracker, ApiService and ActivityHolder.
   */
  private SearchFilterDialog injectSearchFilterDialog(
      SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(
        activityModule.getApiService(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityModule.getActivityEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setNavigator(instance, Preconditions.checkNotNull(
        activityModule.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the activity bus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(
        activityModule.getActivityEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Single setter: injectPresenter receives the activity bus.
   */
  private ConversationSheetDialog injectConversationSheetDialog(
      ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(
        activityModule.getActivityEventBus(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call builds the presenter through the cached provider; every later call, for any
   * LoginView, returns that same presenter.
   */
  private LoginView injectLoginView(LoginView instance) {
    LoginViewInjector.injectPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Mutable holder with no reset; build can be called again and each call makes an independent
   * component with its own cached presenter.
   */
  public static final class Builder {
    private LoginScreen.LoginModule loginModule;

    private ScopedActivity.ActivityComponent activityModule;

    private Builder() {  }

    /**
     * Both modules are required; a missing one throws IllegalStateException naming the missing
     * type instead of failing later inside initialize.
     */
    public LoginScreen.LoginScreenComponent build() {
      if (loginModule == null) {
          throw new IllegalStateException(LoginScreen.LoginModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
          throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * A null argument throws a NullPointerException right away, so build only ever sees unset
     * fields, never fields explicitly set to null.
     */
    public Builder loginModule(LoginScreen.LoginModule module) {
      this.loginModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Shares one field with activityComponent below; whichever of the two is called last wins.
     */
    public Builder activityModule(ScopedActivity.ActivityComponent component) {
      this.activityModule = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Alias that stores into the same field as activityModule.
     */
    public Builder activityComponent(ScopedActivity.ActivityComponent component) {
      return activityModule(component);
    }
  }

  /**
   * Every provider class below has this shape: it keeps the raw parent, calls one parent getter on
   * each get, caches nothing and throws a NullPointerException on null.
   */
  private static class TaggedLoggerProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent activityModule;

    TaggedLoggerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      TaggedLogger provided =
          Preconditions.checkNotNull(
              activityModule.getTaggedLogger(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Reads getMainScheduler and backs getMainSchedulerProvider, despite the Io in its name.
   */
  private static class SchedulerIoProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityModule;

    SchedulerIoProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      rx.subscriptions.CompositeSubscription provided =
          Preconditions.checkNotNull(
              activityModule.getMainScheduler(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Reads getRetrofitScheduler and backs getRetrofitSchedulerProvider.
   */
  private static class SchedulerMainProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityModule;

    SchedulerMainProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      rx.subscriptions.CompositeSubscription provided =
          Preconditions.checkNotNull(
              activityModule.getRetrofitScheduler(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RetrofitProvider implements Provider<RetrofitService> {
    private final ScopedActivity.ActivityComponent activityModule;

    RetrofitProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public RetrofitService get() {
      RetrofitService provided =
          Preconditions.checkNotNull(
              activityModule.getRetrofitService(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ScopedActivity.ActivityComponent activityModule;

    ApiServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public ApiService get() {
      ApiService provided =
          Preconditions.checkNotNull(
              activityModule.getApiService(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent activityModule;

    AnalyticsTrackerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provided =
          Preconditions.checkNotNull(
              activityModule.getAnalyticsTracker(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ScopedActivity.ActivityComponent activityModule;

    ErrorHandlerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public ErrorHandler get() {
      ErrorHandler provided =
          Preconditions.checkNotNull(
              activityModule.getErrorHandler(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final ScopedActivity.ActivityComponent activityModule;

    ContextProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public Context get() {
      Context provided =
          Preconditions.checkNotNull(
              activityModule.getContext(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Reads getEventRelay, the same method the component's getEventRelay reaches.
   */
  private static class EventRelayProvider implements Provider<org.joda.time.format.DateTimeFormatter> {
    private final ScopedActivity.ActivityComponent activityModule;

    EventRelayProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public org.joda.time.format.DateTimeFormatter get() {
      org.joda.time.format.DateTimeFormatter provided =
          Preconditions.checkNotNull(
              activityModule.getEventRelay(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RealmConfigProvider implements Provider<Realm> {
    private final ScopedActivity.ActivityComponent activityModule;

    RealmConfigProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public Realm get() {
      Realm provided =
          Preconditions.checkNotNull(
              activityModule.getRealmConfig(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Calls the parent's getSessionComponent directly, which is the same source Parent.getEventBus
   * forwards to.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityModule;

    EventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public EventBus get() {
      EventBus provided =
          Preconditions.checkNotNull(
              activityModule.getSessionComponent(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Returns the ActivityHolder, and it is the object behind getPresenterProvider.
   */
  private static class ActivityBusProvider implements Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent activityModule;

    ActivityBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public ActivityHolder get() {
      ActivityHolder provided =
          Preconditions.checkNotNull(
              activityModule.getActivityHolder(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Reads getActivityEventBus; the presenter receives it sixth, right after the session bus.
   */
  private static class ActivityEventBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityModule;

    ActivityEventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityModule = activityComponent;
    }

    @Override
    public EventBus get() {
      EventBus provided =
          Preconditions.checkNotNull(
              activityModule.getActivityEventBus(),
              "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * Hands the component to the superclass, which holds the parent field that the forwarders
     * below read.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    rx.subjects.BehaviorSubject<Boolean> getBehaviorSubject() {
      return parent.getBehaviorSubject();
    }

    /**
     * Maps getEventBus to the parent's getSessionComponent, so the session bus is what callers of
     * getEventBus get.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    org.joda.time.format.DateTimeFormatter getEventPublisher() {
      return parent.getEventPublisher();
    }

    /**
     * Kept separate from getEventPublisher above, because each reaches a different parent method.
     */
    org.joda.time.format.DateTimeFormatter getEventRelay() {
      return parent.getEventRelay();
    }

    java.util.concurrent.atomic.AtomicBoolean getFirstAtomicFlag() {
      return parent.getFirstAtomicFlag();
    }

    com.bumptech.glide.load.model.Headers getImageHeaders() {
      return parent.getImageHeaders();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return parent.getNetworkMonitor();
    }

    /**
     * Maps getSecondAtomicFlag to the parent's getActiveFlag; the component's getActiveFlag calls
     * this method.
     */
    java.util.concurrent.atomic.AtomicBoolean getSecondAtomicFlag() {
      return parent.getActiveFlag();
    }
  }
}
