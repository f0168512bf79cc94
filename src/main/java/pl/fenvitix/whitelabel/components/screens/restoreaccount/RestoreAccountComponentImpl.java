/*
 * Assembles the dependencies of the restore-account screen on top of an activity-level
 * ScopedActivity.ActivityComponent, which the Builder requires together with a
 * RestoreAccountProviders module before build() creates the component. initialize() wires one
 * javax.inject.Provider per presenter dependency. Most of them forward each get() to a getter of
 * the activity module. The view model, the two form models and the presenter are wrapped in
 * DoubleCheck instead, so each component instance creates them once. The component's getters and
 * inject helpers read the activity module through the Parent wrapper and null-check every value at
 * the moment of the call, while RestoreAccountView alone is served from this component's own graph
 * and receives the cached presenter.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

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
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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

// Dagger component for the restore-account screen; shared dependencies come from the activity component.
public final class RestoreAccountComponentImpl implements RestoreAccountModule.RestoreAccountComponent {
  /**
   * Wraps the builder's activity module. Every component getter, and every member-injection helper
   * except the one for RestoreAccountView, reads its values through this field, so they all see
   * the same parent object as the forwarding providers.
   */
  private Parent activityComponent;

  /**
   * Re-reads getRetrofitScheduler() on each get(). It shares its CompositeSubscription type with
   * mainSchedulerProvider, so only the argument position in the factory call tells the two apart.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  /**
   * Re-reads getMainScheduler() on each get() and keeps nothing of its own; the value can change
   * if the parent starts returning a different CompositeSubscription.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Forwards to getLogger() of the activity module on every get().
   */
  private javax.inject.Provider<TaggedLogger> taggedLoggerProvider;

  /**
   * Reads getLoadingBus() of the activity module. busProvider also yields an EventBus but reads
   * getSessionComponent(), so the two hand out different buses whenever the parent returns
   * different objects from those getters.
   */
  private javax.inject.Provider<EventBus> loadingBusProvider;

  /**
   * Forwards to getRetrofitService() on each get(); there is no caching here, unlike the
   * DoubleCheck-wrapped providers.
   */
  private javax.inject.Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Forwards to getErrorHandler() of the activity module on each get().
   */
  private javax.inject.Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Held in DoubleCheck, so the first get() asks the factory built from the restore-account
   * module, and every later call returns that same RestoreAccountViewModel for the life of this
   * component.
   */
  private javax.inject.Provider<RestoreAccountViewModel> viewModelProvider;

  /**
   * Reads getSessionComponent() of the activity module through EventBusProvider. This is the same
   * source that getEventBus() and Parent.getEventBus use, and a different one from
   * loadingBusProvider.
   */
  private javax.inject.Provider<EventBus> busProvider;

  /**
   * Forwards to getApiService() of the activity module on each get().
   */
  private javax.inject.Provider<ApiService> apiServiceProvider;

  /**
   * Yields the parent's ActivityHolder through the class named ActivityComponentProvider, which
   * calls getActivityHolder() on every get().
   */
  private javax.inject.Provider<ActivityHolder> activityHolderProvider;

  /**
   * Forwards to getContext() of the activity module on each get().
   */
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Forwards to getAnalyticsTracker() of the activity module on each get().
   */
  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Cached in DoubleCheck like viewModelProvider, and built from RestoreAccountEmailFormFactory
   * with the restore-account module.
   */
  private javax.inject.Provider<EmailFormModel> emailFormModelProvider;

  /**
   * Cached in DoubleCheck and built from RestoreAccountPasswordFormFactory with the
   * restore-account module, so one PasswordModel serves the whole component.
   */
  private javax.inject.Provider<PasswordModel> passwordFormModelProvider;

  /**
   * Not cached here. Each get() returns whatever getAttemptCounter() of the activity module
   * returns at that moment, which is the same source as the component's getAttemptCounter().
   */
  private javax.inject.Provider<AtomicInteger> attemptCounterProvider;

  /**
   * Cached presenter. It is the only field provider that any method of this class calls get() on,
   * from injectRestoreAccountView; the others reach the presenter only as factory arguments.
   */
  private javax.inject.Provider<RestoreAccountPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module; initialize can therefore pass both modules on without its own null checks.
   */
  private RestoreAccountComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Building the forwarding providers only stores the activity module, so no parent getter runs
   * here. DoubleCheck also defers calling its wrapped provider until the first get(), which means
   * wiring the graph does no work beyond creating these objects.
   */
  private void initialize(final Builder builder) {

    // Parent gets the same activity module as the providers below, so component getters and
    // presenter dependencies read one parent.
    this.activityComponent = new Parent(builder.activityModule);
    this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(builder.activityModule);
    this.mainSchedulerProvider = new MainSchedulerProvider(builder.activityModule);
    this.taggedLoggerProvider = new TaggedLoggerProvider(builder.activityModule);
    this.loadingBusProvider = new LoadingBusProvider(builder.activityModule);
    this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityModule);
    // DoubleCheck creates the value on the first get() and returns the same instance afterwards,
    // also when calls race from several threads.
    this.viewModelProvider =
        dagger.internal.DoubleCheck.provider(
            RestoreAccountViewModelFactory.create(builder.restoreAccountModule));
    this.busProvider = new EventBusProvider(builder.activityModule);
    this.apiServiceProvider = new ApiServiceProvider(builder.activityModule);
    this.activityHolderProvider = new ActivityComponentProvider(builder.activityModule);
    this.contextProvider = new ContextProvider(builder.activityModule);
    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.activityModule);
    // Same caching rule as the view model: one EmailFormModel per component instance, shared by
    // every presenter this component creates.
    this.emailFormModelProvider =
        dagger.internal.DoubleCheck.provider(
            RestoreAccountEmailFormFactory.create(builder.restoreAccountModule));
    // Same caching rule as above, here for the password form model.
    this.passwordFormModelProvider =
        dagger.internal.DoubleCheck.provider(
            RestoreAccountPasswordFormFactory.create(builder.restoreAccountModule));
    // A plain provider, not DoubleCheck: the counter's identity is whatever the parent returns on
    // each call.
    this.attemptCounterProvider = new AtomicIntegerProvider(builder.activityModule);
    // This must stay the last assignment. create() captures the provider fields as they are at
    // this point, so a provider assigned after this line would be passed in as null. The argument
    // order must match the RestoreAccountPresenter constructor. The compiler will not catch two of
    // the possible swaps, because each pair shares a type: loadingBusProvider with busProvider
    // (both EventBus), and retrofitSchedulerProvider with mainSchedulerProvider (both CompositeSubscription).
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RestoreAccountPresenter_Factory.create(retrofitSchedulerProvider, mainSchedulerProvider,
                taggedLoggerProvider, loadingBusProvider, retrofitServiceProvider,
                errorHandlerProvider, viewModelProvider, busProvider, apiServiceProvider,
                activityHolderProvider, contextProvider, analyticsTrackerProvider,
                emailFormModelProvider, passwordFormModelProvider, attemptCounterProvider));
  }

  /**
   * Each inject overload hands the target to a private helper that sets fields through a static
   * injector class. The helper returns the same instance, and that return value is unused here.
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
    injectActivityGalleryViewPager(activityGalleryViewPager);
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
   * Parent.getEventBus reads the parent's getSessionComponent(), the same source busProvider uses,
   * and not getLoadingBus().
   */
  @Override
  public pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
    // checkNotNull throws NullPointerException carrying this message when the parent returns null,
    // so callers never receive null from this getter or the ones below.
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's getPrimaryDispatcher() value as is; the getter below differs only in
   * reading getSecondaryDispatcher().
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getPrimaryDispatcher() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getPrimaryDispatcher(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getSecondaryDispatcher() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getSecondaryDispatcher(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getSharedCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getSharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns whatever Realm the parent hands out; this component neither opens nor closes it.
   */
  @Override
  public Realm getRealmConfig() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getRealmConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getHeaders reads the parent's getHeadersProvider(). This Glide Headers object is
   * separate from the LinkedHashMap returned by getAuthHeaders().
   */
  @Override
  public com.bumptech.glide.load.model.Headers getHeaders() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getLoadingFlag reads the parent's getEnabledFlag(), so both names yield the same
   * AtomicBoolean.
   */
  @Override
  public AtomicBoolean getLoadingFlag() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getLoadingFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getResumedSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the parent getter of the same name; it is one of three AtomicBoolean getters here, each
   * backed by a different parent getter.
   */
  @Override
  public AtomicBoolean getDisabledFlag() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getDisabledFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getVisibleFlag reads the parent's getActiveFlag().
   */
  @Override
  public AtomicBoolean getVisibleFlag() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getVisibleFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads getZodiacMap() on the wrapper, which forwards to the parent getter of that name.
   */
  @Override
  public LinkedHashMap<String, String> getAuthHeaders() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getZodiacMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getFirstParams and getSecondParams share a type but call distinct parent getters, so swapping
   * them would still compile.
   */
  @Override
  public LinkedHashMap<String, String> getFirstParams() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getFirstParams(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondParams() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getSecondParams(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same parent source as attemptCounterProvider, so the view and this getter see the same counter
   * as long as the parent keeps returning one instance.
   */
  @Override
  public AtomicInteger getAttemptCounter() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getAttemptCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * Both scheduler getters return CompositeSubscription and differ only in the parent getter they
   * call.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ScreenFactory as is, with the same null check as the other getters.
   */
  @Override
  public ScreenFactory getScreenFactory() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getScreenPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards getLoadingBus(). Several dialog helpers below receive this bus rather than the one
   * from getEventBus().
   */
  @Override
  public EventBus getLoadingBus() {
    return dagger.internal.Preconditions.checkNotNull(
        activityComponent.getLoadingBus(), "Cannot return null from a non-@Nullable component method");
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
   * The only target whose injection uses this component's own providers; the other targets get
   * parent values alone.
   */
  @Override
  public void inject(RestoreAccountView restoreAccountView) {
    injectRestoreAccountView(restoreAccountView);
  }

  /**
   * The setters run in order, and a null from any getter throws after the earlier setters have
   * already run, which leaves the app partly injected.
   */
  private App injectApp(App app) {
    // setAccountStore receives the SharedCore, and setSessionStore below receives the SharedUser.
    AppFieldInjector.setAccountStore(
        app,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getSharedCore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        app,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getSharedUser(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        app,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return app;
  }

  /**
   * Four values are taken fresh from the parent on each call; if this service is injected twice,
   * it receives whatever the parent returns the second time.
   */
  private LocationService injectLocationService(LocationService locationService) {
    LocationInjector.setLogger(
        locationService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    // Receives the session-component bus through Parent.getEventBus, not the loading bus.
    LocationInjector.setEventBus(
        locationService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        locationService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        locationService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return locationService;
  }

  /**
   * injectAuthHeaders receives the Glide Headers from getHeaders(), not the LinkedHashMap exposed
   * as getAuthHeaders().
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getHeaders(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getResumedSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the bus, avatar URLs, resumed subject and logger in this order; a null midway stops the
   * sequence with earlier fields already set.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
    CloudMessagingInjector.setEventBus(
        cloudMessagingService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        cloudMessagingService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setResumedSubject(
        cloudMessagingService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getResumedSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        cloudMessagingService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return cloudMessagingService;
  }

  /**
   * MintService gets both RetrofitService and ApiService, each null-checked separately.
   */
  private MintService injectMintService(MintService mintService) {
    MintInjector.setRetrofitService(
        mintService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        mintService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        mintService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        mintService,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return mintService;
  }

  /**
   * Sets only the ActivityHolder; nothing else reaches a ScopedActivity through this component.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five parent values go to the transition: setActivity gets the ActivityHolder, setViewTracker
   * the AnalyticsTracker, and setMainScheduler the main CompositeSubscription.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getTransitionState(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setDisposables receives the main-scheduler CompositeSubscription, and setAccountService the
   * ApiService.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the set-password helper but without ApiService; it adds the session-component bus from
   * getEventBus().
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog
      instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the ErrorHandler, and setSubscriptions the main-scheduler
   * CompositeSubscription.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten values go through DialogPresenterInjector. setNavigator gets the main-scheduler
   * CompositeSubscription, setSettings the ErrorHandler, setAppConfig the AvatarUrls, setEventBus
   * the session-component bus and setSessionCache the loading bus.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setNavigator(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLoadingBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus receives the loading bus here, not getEventBus(); setNavigator gets the
   * ActivityHolder.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLoadingBus(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * As in the accept-terms helper, setEventBus gets the loading bus; setSearchApi receives the
   * ApiService.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setSubscriptions(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLoadingBus(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the loading bus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLoadingBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectPresenter receives the loading bus, not a presenter built by this component.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog
      instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.getLoadingBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call creates the presenter through RestoreAccountPresenter_Factory; any later view
   * injected by this same component receives that same instance.
   */
  private RestoreAccountView injectRestoreAccountView(RestoreAccountView instance) {
    RestoreAccountViewInjector.injectViewModel(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects both modules. Each setter may be called more than once, and the last value wins.
   */
  public static final class Builder {
    private RestoreAccountModule.RestoreAccountProviders restoreAccountModule;

    private ScopedActivity.ActivityComponent activityModule;

    private Builder() {
    }

    /**
     * The restore-account module is checked first, so when both are missing the message names
     * RestoreAccountProviders.
     */
    public RestoreAccountModule.RestoreAccountComponent build() {
      if (restoreAccountModule == null) {
        throw new IllegalStateException(RestoreAccountModule.RestoreAccountProviders.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new RestoreAccountComponentImpl(this);
    }

    /**
     * checkNotNull makes a null argument fail right here with NullPointerException, instead of
     * surfacing later at build().
     */
    public Builder restoreAccountModule(
        RestoreAccountModule.RestoreAccountProviders restoreAccountModule) {
      this.restoreAccountModule = dagger.internal.Preconditions.checkNotNull(restoreAccountModule);
      return this;
    }

    /**
     * Null is rejected immediately, as in the setter above.
     */
    public Builder activityModule(ScopedActivity.ActivityComponent activityModule) {
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The names RestoreAccountModule.convert uses for activityModule and restoreAccountModule.
     */
    public Builder initialize(ScopedActivity.ActivityComponent activityModule) {
      // Sets only activityModule. module() below sets the other field, and build() needs both,
      // whichever mix of aliases and named setters supplies them.
      return activityModule(activityModule);
    }

    /**
     * Alias for restoreAccountModule(), with the same null rejection.
     */
    public Builder module(RestoreAccountModule.RestoreAccountProviders restoreAccountModule) {
      return restoreAccountModule(restoreAccountModule);
    }
  }

  /**
   * Keeps the activity module and re-reads and null-checks the parent on every get(). The
   * forwarding classes below follow the same pattern and differ only in the getter they call.
   */
  private static class RetrofitSchedulerProvider implements javax.inject.Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above, calling getMainScheduler().
   */
  private static class MainSchedulerProvider implements javax.inject.Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    MainSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Re-reads getLogger() on each get(), with no caching.
   */
  private static class TaggedLoggerProvider implements javax.inject.Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    TaggedLoggerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getLoadingBus(). EventBusProvider below returns the same type from
   * getSessionComponent().
   */
  private static class LoadingBusProvider implements javax.inject.Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    LoadingBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getLoadingBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getRetrofitService() on each get().
   */
  private static class RetrofitServiceProvider implements javax.inject.Provider<RetrofitService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RetrofitService get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getRetrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getErrorHandler() on each get().
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<ErrorHandler> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ErrorHandlerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getSessionComponent() rather than a getter named for EventBus, so busProvider shares its
   * source with getEventBus().
   */
  private static class EventBusProvider implements javax.inject.Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    EventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getSessionComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getApiService() on each get().
   */
  private static class ApiServiceProvider implements javax.inject.Provider<ApiService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ApiServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ApiService get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getActivityHolder() despite its class name.
   */
  private static class ActivityComponentProvider implements javax.inject.Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityComponentProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ActivityHolder get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getActivityHolder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getContext() on each get().
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ContextProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getAnalyticsTracker() on each get().
   */
  private static class AnalyticsTrackerProvider implements javax.inject.Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AnalyticsTrackerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getAttemptCounter(), null-checked on each get().
   */
  private static class AtomicIntegerProvider implements javax.inject.Provider<AtomicInteger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AtomicIntegerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AtomicInteger get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getAttemptCounter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * Passes the activity module to the superclass; the parent field used by the methods below
     * comes from there.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * These methods are package-private forwarders without null checks of their own; the callers
     * in the outer class apply checkNotNull.
     */
    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    /**
     * Same parent getter as AtomicIntegerProvider.
     */
    java.util.concurrent.atomic.AtomicInteger getAttemptCounter() {
      return parent.getAttemptCounter();
    }

    /**
     * Kept under the parent's own name; the outer class exposes it as getAuthHeaders().
     */
    java.util.LinkedHashMap<String, String> getZodiacMap() {
      return parent.getZodiacMap();
    }

    java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
      return parent.getDisabledFlag();
    }

    /**
     * Reads getSessionComponent(); EventBusProvider reads the same getter, and getLoadingBus()
     * below is a separate one.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    java.util.LinkedHashMap<String, String> getFirstParams() {
      return parent.getFirstParams();
    }

    /**
     * Maps to getHeadersProvider() on the parent.
     */
    com.bumptech.glide.load.model.Headers getHeaders() {
      return parent.getHeadersProvider();
    }

    pl.fenvitix.whitelabel.bus.EventBus getLoadingBus() {
      return parent.getLoadingBus();
    }

    /**
     * Maps the loading-flag name to the parent's getEnabledFlag().
     */
    java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
      return parent.getEnabledFlag();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return parent.getNetworkMonitor();
    }

    org.joda.time.format.DateTimeFormatter getPrimaryDispatcher() {
      return parent.getPrimaryDispatcher();
    }

    java.util.LinkedHashMap<String, String> getSecondParams() {
      return parent.getSecondParams();
    }

    org.joda.time.format.DateTimeFormatter getSecondaryDispatcher() {
      return parent.getSecondaryDispatcher();
    }

    /**
     * Maps the visible-flag name to the parent's getActiveFlag().
     */
    java.util.concurrent.atomic.AtomicBoolean getVisibleFlag() {
      return parent.getActiveFlag();
    }
  }
}
