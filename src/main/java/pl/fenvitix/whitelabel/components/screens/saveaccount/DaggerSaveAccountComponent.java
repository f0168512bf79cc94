/*
 * Builds the object graph for the save-account screen on top of an activity-level
 * ScopedActivity.ActivityComponent. A Builder requires a module and that parent component, and the
 * constructor wires every provider at once, so an instance is fully populated when build returns.
 * Most getters and inject methods read a parent value through the Parent wrapper and null-check it
 * before returning or assigning it. Only the save-account view model, the email form model and the
 * presenter are built here, from the module and their factories, and each is cached per component
 * instance. SaveAccountView receives that cached presenter, while dialogs, services, App and
 * activities get parent-held objects set field by field through their injector helpers.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount;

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
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.screens.saveaccount.limits.SaveAccountLimits;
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
 * Apart from the three DoubleCheck providers, an instance holds only references to its parent. Two
 * instances built from the same Builder therefore share parent objects but each gets its own
 * presenter, view model and email form model.
 */
public final class DaggerSaveAccountComponent implements SaveAccountModule.SaveAccountComponent {
  /**
   * Name-mapping wrapper around the parent component; the public getters and inject helpers read
   * through it. The nested Provider classes read the raw parent instead.
   */
  private Parent activityComponent;

  /**
   * Both this and mainSchedulerProvider are Provider<CompositeSubscription>. Only the parent
   * getter each calls tells them apart, so their position in the presenter factory call decides
   * which one the presenter treats as which.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Backed by the parent's getLogger(), whereas the component's own logger() goes through the
   * Parent wrapper.
   */
  private Provider<TaggedLogger> taggedLoggerProvider;

  /**
   * Supplies the ActivityHolder that the parent exposes under getPresenter().
   */
  private Provider<ActivityHolder> activityHolderProvider;

  private Provider<ApiService> apiServiceProvider;

  /**
   * SaveAccountLimits built from the module and cached, so the presenter and anything else using
   * this provider share one object per component.
   */
  private Provider<SaveAccountLimits> viewModelProvider;

  /**
   * Session event bus, read from the parent's getSessionComponent(). It has the same type as
   * analyticsEventBusProvider, so the compiler will not catch a swap of the two.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Second EventBus, read from the parent's getAnalytics(), the same bus the dialog helpers below
   * receive from getAnalytics().
   */
  private Provider<EventBus> analyticsEventBusProvider;

  private Provider<RetrofitService> retrofitServiceProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Flag objects come from the parent on each get. Nothing is stored here, so the presenter holds
   * whatever AtomicBoolean the parent returns.
   */
  private Provider<AtomicBoolean> busyProvider;

  private Provider<AtomicBoolean> passwordDialogOpenProvider;

  /**
   * Counter read from the parent's securityLevel(), through AtomicIntegerProvider.
   */
  private Provider<AtomicInteger> securityLevelProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Email form state built from the module and cached per component, like viewModelProvider.
   */
  private Provider<EmailFormModel> emailFormModelProvider;

  /**
   * Cached presenter: the first get runs SaveAccountPresenterFactory, and every later get returns
   * that same presenter.
   */
  private Provider<SaveAccountPresenter> presenterProvider;

  /**
   * Private, so the only route in is Builder.build, after both inputs have passed its null checks.
   */
  private DaggerSaveAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. create receives the provider fields' current values, so the presenter line
   * must stay after every provider it takes; moved earlier, it would be handed null fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The wrapper and the provider classes below all hold the same parent object from the builder.
    this.activityComponent = new Parent(builder.activityComponent);
    this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(builder.activityComponent);
    this.mainSchedulerProvider = new MainSchedulerProvider(builder.activityComponent);
    this.taggedLoggerProvider = new TaggedLoggerProvider(builder.activityComponent);
    this.activityHolderProvider = new ActivityHolderProvider(builder.activityComponent);
    this.apiServiceProvider = new ApiServiceProvider(builder.activityComponent);
    // DoubleCheck runs the module factory at most once for this component instance, on the first
    // get.
    this.viewModelProvider = DoubleCheck.provider(SaveAccountViewModelFactory.create(builder.module));
    this.eventBusProvider = new EventBusProvider(builder.activityComponent);
    this.analyticsEventBusProvider = new AnalyticsEventBusProvider(builder.activityComponent);
    this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityComponent);
    this.busyProvider = new BusyProvider(builder.activityComponent);
    this.passwordDialogOpenProvider = new PasswordDialogOpenProvider(builder.activityComponent);
    // Named after the value type rather than the field; its get reads the parent's
    // securityLevel().
    this.securityLevelProvider = new AtomicIntegerProvider(builder.activityComponent);
    this.analyticsProvider = new AnalyticsTrackerProvider(builder.activityComponent);
    // Built from the module on first use and cached like the view model.
    this.emailFormModelProvider = DoubleCheck.provider(SaveAccountEmailFormFactory.create(builder.module));
    // The fifteen providers are passed positionally. Same-typed pairs (the two
    // CompositeSubscription, the two EventBus and the two AtomicBoolean providers) would still
    // compile if reordered but would reach the wrong presenter parameters.
    this.presenterProvider = DoubleCheck.provider(SaveAccountPresenterFactory.create(retrofitSchedulerProvider, mainSchedulerProvider, taggedLoggerProvider, activityHolderProvider, apiServiceProvider, viewModelProvider, eventBusProvider, analyticsEventBusProvider, retrofitServiceProvider, errorHandlerProvider, busyProvider, passwordDialogOpenProvider, securityLevelProvider, analyticsProvider, emailFormModelProvider));
  }

  /**
   * Each inject overload hands the target to a private helper that sets its fields. The helper
   * returns the same instance, and the result is dropped here.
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
   * Same session EventBus as eventBus(), which Parent maps to the parent's getSessionComponent().
   */
  @Override
  public EventBus getSessionComponent() {
    return eventBus();
  }

  /**
   * A null from the parent is not passed on: checkNotNull throws NullPointerException with the
   * given message.
   */
  public EventBus eventBus() {
    return Preconditions.checkNotNull(
        activityComponent.eventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * From here on each accessor forwards to the matching getter on the Parent wrapper under the
   * same null check. A failure shows up at the caller as NullPointerException, never as a null
   * return.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        activityComponent.context(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor monitor() {
    return Preconditions.checkNotNull(
        activityComponent.monitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Named like a scheduler but typed DateTimeFormatter; Parent forwards it to the parent's
   * same-named getter, as it does secondScheduler.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter firstScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.firstScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter secondScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.secondScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService retrofitService() {
    return Preconditions.checkNotNull(
        activityComponent.retrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService instagramService() {
    return Preconditions.checkNotNull(
        activityComponent.instagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService googleMapsService() {
    return Preconditions.checkNotNull(
        activityComponent.googleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to logger(), so both names give the same null-checked value.
   */
  @Override
  public TaggedLogger getLogger() {
    return logger();
  }

  public TaggedLogger logger() {
    return Preconditions.checkNotNull(
        activityComponent.logger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore sharedCore() {
    return Preconditions.checkNotNull(
        activityComponent.sharedCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser sharedUser() {
    return Preconditions.checkNotNull(
        activityComponent.sharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the Realm that the parent exposes under realmConfigHolder().
   */
  @Override
  public Realm realmConfigHolder() {
    return Preconditions.checkNotNull(
        activityComponent.realmConfigHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls avatarUrls() {
    return Preconditions.checkNotNull(
        activityComponent.avatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers authHeaders() {
    return Preconditions.checkNotNull(
        activityComponent.authHeaders(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService apiService() {
    return Preconditions.checkNotNull(
        activityComponent.apiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * One of three separate AtomicBoolean getters (pending, busy, passwordDialogOpen), each
   * forwarding to its own parent getter. The shared type means only the name distinguishes them.
   */
  @Override
  public AtomicBoolean pending() {
    return Preconditions.checkNotNull(
        activityComponent.pending(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler errorHandler() {
    return Preconditions.checkNotNull(
        activityComponent.errorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker analyticsTracker() {
    return Preconditions.checkNotNull(
        activityComponent.analyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel messagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.messagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> resumedSubject() {
    return Preconditions.checkNotNull(
        activityComponent.resumedSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean busy() {
    return Preconditions.checkNotNull(
        activityComponent.busy(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean passwordDialogOpen() {
    return Preconditions.checkNotNull(
        activityComponent.passwordDialogOpen(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three options maps are LinkedHashMap, so callers see entries in insertion order.
   */
  @Override
  public LinkedHashMap<String, String> optionsOne() {
    return Preconditions.checkNotNull(
        activityComponent.optionsOne(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> optionsTwo() {
    return Preconditions.checkNotNull(
        activityComponent.optionsTwo(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> optionsThree() {
    return Preconditions.checkNotNull(
        activityComponent.optionsThree(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger securityLevel() {
    return Preconditions.checkNotNull(
        activityComponent.securityLevel(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A ScopedActivity receives only the ActivityHolder, through injectActivity.
   */
  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * Retrofit and main CompositeSubscription are separate parent getters. The injectors below
   * mostly use the main one, under names such as setDisposables or setSubscriptions.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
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

  /**
   * Returns an ActivityHolder despite the name; the ScreenTransition, dialog and activity helpers
   * all pass this value on.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(
        activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ScreenTransition.TransitionState, which injectScreenTransition passes to
   * setState.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the BackHandlerStack the parent exposes under getPreferences().
   */
  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the wrapper's getNetworkMonitor(), which Parent maps to the parent's
   * getScreenPagerAdapter(). The value is therefore the parent's ScreenPagerAdapter, not the
   * NetworkMonitor that monitor() returns.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ScreenRecyclerAdapter under the name getImageLoader.
   */
  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(
        activityComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the PaletteColorProvider the parent exposes as getDeviceInfo().
   */
  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        activityComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The second EventBus, separate from the session bus returned by getSessionComponent() and
   * eventBus().
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        activityComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The dialog and sheet overloads below also forward to their helpers, which read every value
   * from the parent.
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
   * The only inject that uses a value built in this component: the cached presenter.
   */
  @Override
  public void inject(SaveAccountView saveAccountView) {
    injectSaveAccountView(saveAccountView);
  }

  /**
   * Setters run in order, each with its own null check. If a later value is null, the exception
   * leaves the earlier fields already set on the instance.
   */
  private App injectApp(App instance) {
    // The account store is filled from sharedCore, and the session store below from sharedUser.
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(
        activityComponent.sharedCore(), 
        "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(
        activityComponent.sharedUser(), 
        "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityComponent.retrofitService(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Logger, session event bus, retrofit service and error handler, each read from the parent and
   * null-checked.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(
        activityComponent.logger(),
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityComponent.eventBus(),
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityComponent.retrofitService(), 
        "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(
        activityComponent.errorHandler(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The gallery pager gets the context, Glide auth headers and the resumed BehaviorSubject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(
        activityComponent.context(), 
        "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(
        activityComponent.authHeaders(), 
        "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(
        activityComponent.resumedSubject(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setForegroundState receives the resumedSubject that the gallery pager also gets; the event bus
   * is the session bus.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityComponent.eventBus(),
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(
        activityComponent.avatarUrls(), 
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(
        activityComponent.resumedSubject(), 
        "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(
        activityComponent.logger(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mint gets the retrofit service, session event bus, logger and ApiService, in that order.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityComponent.retrofitService(), 
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityComponent.eventBus(),
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(
        activityComponent.logger(),
        "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(
        activityComponent.apiService(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only dependency set is the ActivityHolder returned by getPresenter().
   */
  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.setPresenter(instance, Preconditions.checkNotNull(
        activityComponent.getPresenter(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setActivity receives the ActivityHolder, setViewTracker the AnalyticsTracker, and setState the
   * TransitionState from getAuthComponent().
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(
        activityComponent.getPresenter(), 
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(
        activityComponent.analyticsTracker(), 
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityComponent.getMainScheduler(), 
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(
        activityComponent.getNavigator(), 
        "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(
        activityComponent.getAuthComponent(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setDisposables receives the main CompositeSubscription, and setAccountService the ApiService.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(
        activityComponent.getMainScheduler(), 
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(
        activityComponent.apiService(), 
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityComponent.retrofitService(), 
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(
        activityComponent.errorHandler(), 
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(
        activityComponent.analyticsTracker(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus set here is the session bus from eventBus(), not the analytics bus.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(
        activityComponent.getMainScheduler(), 
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityComponent.retrofitService(), 
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(
        activityComponent.errorHandler(), 
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(
        activityComponent.analyticsTracker(), 
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityComponent.eventBus(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the error handler, the only value passed to it.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(
        activityComponent.getMainScheduler(), 
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(
        activityComponent.analyticsTracker(), 
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(
        activityComponent.errorHandler(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten setters. setAppConfig receives the session EventBus and setSessionCache the analytics
   * EventBus, so the two buses reach this dialog under those names.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityComponent.getMainScheduler(), 
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(
        activityComponent.apiService(), 
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(
        activityComponent.retrofitService(), 
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(
        activityComponent.logger(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(
        activityComponent.errorHandler(), 
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(
        activityComponent.avatarUrls(), 
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(instance, Preconditions.checkNotNull(
        activityComponent.eventBus(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(
        activityComponent.getAnalytics(), 
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(
        activityComponent.analyticsTracker(), 
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivity(instance, Preconditions.checkNotNull(
        activityComponent.getPresenter(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus receives the analytics bus from getAnalytics(), and setNavigator receives the
   * ActivityHolder.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityComponent.getAnalytics(), 
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(instance, Preconditions.checkNotNull(
        activityComponent.getPresenter(), 
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(
        activityComponent.getMainScheduler(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSearchApi receives the ApiService; setEventBus again gets the analytics bus, and
   * setActivityHolder the ActivityHolder.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(
        activityComponent.getMainScheduler(), 
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(
        activityComponent.analyticsTracker(), 
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(instance, Preconditions.checkNotNull(
        activityComponent.apiService(), 
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
        activityComponent.getAnalytics(), 
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(
        activityComponent.getPresenter(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two values: injectAnalytics receives the AnalyticsTracker and injectRouter the analytics
   * EventBus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(
        activityComponent.analyticsTracker(), 
        "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(
        activityComponent.getAnalytics(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectPresenter receives the analytics EventBus from getAnalytics().
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(
        activityComponent.getAnalytics(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call creates the presenter through its factory, and every later SaveAccountView
   * injected by this component gets that same presenter. No checkNotNull is applied to it here.
   */
  private SaveAccountView injectSaveAccountView(SaveAccountView instance) {
    SaveAccountViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build. Each build call creates a new component with its own cached
   * presenter, view model and email form model.
   */
  public static final class Builder {
    private SaveAccountModule.SaveAccountProviders module;

    private ScopedActivity.ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Checks run module first, so with both inputs missing the message names
     * SaveAccountModule.SaveAccountProviders.
     */
    public SaveAccountModule.SaveAccountComponent build() {
      if (module == null) {
        throw new IllegalStateException(SaveAccountModule.SaveAccountProviders.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSaveAccountComponent(this);
    }

    /**
     * A null module fails right here with NullPointerException, not later at build.
     */
    public Builder module(SaveAccountModule.SaveAccountProviders module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same early null check as module(); a later call replaces the earlier value.
     */
    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Alias of activityComponent(...), with the same null check and return value.
     */
    public Builder initialize(ScopedActivity.ActivityComponent activityComponent) {
      return activityComponent(activityComponent);
    }
  }

  /**
   * Each provider class holds the raw parent and, on every get, calls one parent getter and
   * null-checks it. Nothing is cached, so the result is whatever the parent returns at that
   * moment.
   */
  private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    MainSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getLogger(), not logger(), from the parent.
   */
  private static class TaggedLoggerProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    TaggedLoggerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          activityComponent.getLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getPresenter(), which yields the ActivityHolder.
   */
  private static class ActivityHolderProvider implements Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityHolderProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(
          activityComponent.getPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ApiServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          activityComponent.apiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses getSessionComponent(), the same getter Parent.eventBus() maps to, so this provider and
   * eventBus() read the same parent method.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    EventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          activityComponent.getSessionComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the analytics EventBus from getAnalytics(), the second bus the presenter receives.
   */
  private static class AnalyticsEventBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AnalyticsEventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          activityComponent.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitServiceProvider implements Provider<RetrofitService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(
          activityComponent.retrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ErrorHandlerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(
          activityComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads busy(); PasswordDialogOpenProvider reads the separate passwordDialogOpen() flag.
   */
  private static class BusyProvider implements Provider<AtomicBoolean> {
    private final ScopedActivity.ActivityComponent activityComponent;

    BusyProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AtomicBoolean get() {
      return Preconditions.checkNotNull(
          activityComponent.busy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PasswordDialogOpenProvider implements Provider<AtomicBoolean> {
    private final ScopedActivity.ActivityComponent activityComponent;

    PasswordDialogOpenProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AtomicBoolean get() {
      return Preconditions.checkNotNull(
          activityComponent.passwordDialogOpen(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named after its value type; get reads the parent's securityLevel().
   */
  private static class AtomicIntegerProvider implements Provider<AtomicInteger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AtomicIntegerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AtomicInteger get() {
      return Preconditions.checkNotNull(
          activityComponent.securityLevel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads analyticsTracker(), the same parent getter used for the dialogs' analytics setters.
   */
  private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AnalyticsTrackerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          activityComponent.analyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * Passes the parent to the superclass, which holds it as the parent field that the getters
     * below read.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    java.util.concurrent.atomic.AtomicBoolean busy() {
      return parent.busy();
    }

    /**
     * This mapping is why the component's eventBus() returns the parent's session bus from
     * getSessionComponent().
     */
    pl.fenvitix.whitelabel.bus.EventBus eventBus() {
      return parent.getSessionComponent();
    }

    org.joda.time.format.DateTimeFormatter firstScheduler() {
      return parent.firstScheduler();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    /**
     * Returns a ScreenPagerAdapter taken from the parent's getScreenPagerAdapter(); the
     * component's getScreenPagerAdapter() calls this method.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    /**
     * The NetworkMonitor getter, separate from getNetworkMonitor() above despite the similar name.
     */
    pl.fenvitix.whitelabel.network2.NetworkMonitor monitor() {
      return parent.monitor();
    }

    /**
     * The three options maps forward one-to-one to the parent getters of the same names.
     */
    java.util.LinkedHashMap<String, String> optionsOne() {
      return parent.optionsOne();
    }

    java.util.LinkedHashMap<String, String> optionsThree() {
      return parent.optionsThree();
    }

    java.util.LinkedHashMap<String, String> optionsTwo() {
      return parent.optionsTwo();
    }

    java.util.concurrent.atomic.AtomicBoolean passwordDialogOpen() {
      return parent.passwordDialogOpen();
    }

    /**
     * Forwards to the parent's pending(), which is separate from busy() and passwordDialogOpen().
     */
    java.util.concurrent.atomic.AtomicBoolean pending() {
      return parent.pending();
    }

    io.realm.Realm realmConfigHolder() {
      return parent.realmConfigHolder();
    }

    org.joda.time.format.DateTimeFormatter secondScheduler() {
      return parent.secondScheduler();
    }

    /**
     * Same parent getter that AtomicIntegerProvider reads for the presenter.
     */
    java.util.concurrent.atomic.AtomicInteger securityLevel() {
      return parent.securityLevel();
    }
  }
}
