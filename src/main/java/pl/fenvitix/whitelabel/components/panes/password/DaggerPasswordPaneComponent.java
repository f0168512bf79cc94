/*
 * Wires the password pane's presenter, and a wide set of other injection targets, to objects
 * supplied by a parent ActivityComponent, using Dagger's provider and precondition helpers. A
 * Builder must receive both a PaneModule and the ActivityComponent before build() succeeds. The
 * constructor then runs initialize, which wraps the parent in the Parent adapter and sets up the
 * provider fields. DoubleCheck caches the PasswordModel and PasswordPresenter once per component
 * instance; every other value is fetched from the parent on each request and checked for null. The
 * inject methods pass those values to each target through static setter helpers, and the getters
 * re-export the parent's objects to callers of this component.
 */
package pl.fenvitix.whitelabel.components.panes.password;

import android.content.Context;

import io.realm.Realm;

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
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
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
import pl.fenvitix.whitelabel.components.panes.password.PasswordPane.PaneInjector;
import pl.fenvitix.whitelabel.components.panes.password.PasswordPane.PaneModule;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.components.panes.ParentComponentAdapter;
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
 * Implements PaneInjector by forwarding almost everything to the parent component. Only the
 * PasswordView path builds new objects here: the presenter and its model.
 */
public final class DaggerPasswordPaneComponent implements PaneInjector {
  /**
   * Each of the seven provider fields below exists only to be passed to PasswordPresenterFactory.
   * The injection and getter methods go through activityModule instead.
   */
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Backed by RxAProvider. It holds no value, so each get() asks the parent's getRetrofitScheduler
   * again.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> rxAProvider;

  /**
   * Backed by RxBProvider, which reads getMainScheduler. Its type matches rxAProvider, so only the
   * argument position tells the two apart.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> rxBProvider;

  /**
   * Backed by UtilsProvider, which calls the parent's getLogger. Parent.getUtils also calls
   * getLogger, so both paths reach the same parent method.
   */
  private javax.inject.Provider<TaggedLogger> utilsProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model from the PaneModule and every
   * later get() on this component returns that same object.
   */
  private javax.inject.Provider<PasswordModel> passwordModelProvider;

  /**
   * Backed by InteractorProvider, which reads the parent's getAnalytics rather than
   * getSessionComponent, even though both return EventBus.
   */
  private javax.inject.Provider<EventBus> interactorProvider;

  private javax.inject.Provider<ActivityHolder> activityProvider;

  /**
   * DoubleCheck-wrapped, so one presenter is created per component, lazily, on the first
   * PasswordView injection. Each later PasswordView shares it.
   */
  private javax.inject.Provider<PasswordPresenter> presenterProvider;

  /**
   * Despite the field name, this holds the Parent adapter built around the ActivityComponent, not
   * a module. Every getter and inject helper reads through it.
   */
  private Parent activityModule;

  /**
   * Reachable only from Builder.build(). That method has already thrown if either module is
   * missing, so initialize never sees a null module.
   */
  private DaggerPasswordPaneComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both the ActivityComponent and the PaneModule on the returned Builder before
   * calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Parent and the five parent-backed providers below all receive the same ActivityComponent.
    // The providers call it directly, and the getters reach it through Parent's renamed methods.
    this.activityModule = new Parent(builder.activityModule);
    this.rxAProvider = new RxAProvider(builder.activityModule);
    this.rxBProvider = new RxBProvider(builder.activityModule);
    this.utilsProvider = new UtilsProvider(builder.activityModule);
    this.contextProvider = new ContextProvider(builder.activityModule);
    // PaneModelFactory receives the PaneModule from the builder. DoubleCheck then ensures that the
    // module's model-creating code runs at most once for this component.
    this.passwordModelProvider =
        dagger.internal.DoubleCheck.provider(PaneModelFactory.create(builder.passwordModule));
    this.interactorProvider = new InteractorProvider(builder.activityModule);
    // Supplies the ActivityHolder from the parent's getPresenter, the same object that
    // getPresenter() on this component returns.
    this.activityProvider = new ActivityProvider(builder.activityModule);
    // The presenter is built last because it takes the seven provider fields as arguments. Moving
    // this above any of those assignments would pass a null field instead. The two scheduler
    // providers share the type rx.subscriptions.CompositeSubscription, so rxAProvider (retrofit scheduler) must stay first and
    // rxBProvider (main scheduler) second. Swapping them still compiles.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            PasswordPresenterFactory.create(
                rxAProvider,
                rxBProvider,
                utilsProvider,
                contextProvider,
                passwordModelProvider,
                interactorProvider,
                activityProvider));
  }

  /**
   * Each public inject method forwards to a private helper that sets the target's fields and
   * returns the same instance. Here that return value is ignored.
   */
  @Override
  public void inject(App app) {
    injectAppDeps(app);
  }

  @Override
  public void inject(LocationService locationService) {
    // Fills four LocationService dependencies in a fixed order. If one parent getter yields null,
    // the setters already called stay applied.
    injectLocationDeps(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectGalleryDeps(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectMessagingDeps(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintDeps(mintService);
  }

  /**
   * Each component getter asks activityModule on every call and passes the result through
   * checkNotNull. That check throws NullPointerException with the fixed message if the parent
   * returns null. Nothing is cached at this level.
   */
  @Override
  public EventBus getSessionComponent() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getDeviceInfo2() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getNetworkMonitorService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getRetrofitClient and getRetrofitClientAlt share the type DateTimeFormatter, so only the
   * method name selects which parent object is returned. Keep their parent calls paired as they
   * are.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getRetrofitClient() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getRetrofitClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getRetrofitClientAlt() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getRetrofitClientAlt(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Routes through Parent.getUtils, which calls the adapter's getLogger. That is the same source
   * UtilsProvider uses for the presenter.
   */
  @Override
  public TaggedLogger getUtils() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getPreferences2() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getPreferences2(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getCache maps to the adapter's getSharedUser. The App injection below takes the same
   * value for its session store.
   */
  @Override
  public SharedUser getCache() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getImageLoader7() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getImageLoader7(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getNetworkMonitor3() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getNetworkMonitor3(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three AtomicBoolean getters differ only by name. Parent maps getLoadingFlag to
   * getEnabledFlag, getSyncFlag to getDisabledFlag and getRefreshFlag to getActiveFlag.
   */
  @Override
  public AtomicBoolean getLoadingFlag() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getSession resolves to the adapter's getErrorHandler. Several dialogs and the location
   * service receive it through their setErrorHandler calls.
   */
  @Override
  public ErrorHandler getSession() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getSession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalytics6() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getAnalytics6(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getVisibilitySubject() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getVisibilitySubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getSyncFlag() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getSyncFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getRefreshFlag() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getRefreshFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three LinkedHashMap getters share one type. Parent maps getHeaders to getZodiacMap and
   * getParams to getEyeColorMap, while getFields falls through to ParentComponentAdapter itself.
   */
  @Override
  public LinkedHashMap<String, String> getHeaders() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getParams() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getFields() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getFields(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    // Parent defines no getCounter, so this call compiles only because ParentComponentAdapter
    // provides it.
    return dagger.internal.Preconditions.checkNotNull(activityModule.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    // A ScopedActivity receives a single dependency, the ActivityHolder from the parent's
    // getPresenter.
    injectScopedActivityDeps(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    // Fills five ScreenTransition fields from the parent, including the main scheduler and the
    // TransitionState returned by getAuthComponent.
    injectTransitionDeps(screenTransition);
  }

  /**
   * getRetrofitScheduler and getMainScheduler share rx.subscriptions.CompositeSubscription. The presenter gets them in that order
   * through RxAProvider and RxBProvider.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // The main scheduler is the most widely shared value here. The transition, five of the dialogs
    // and the presenter (via RxBProvider) all take it.
    return dagger.internal.Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Despite its name, this returns the parent's ActivityHolder. ActivityProvider and four
   * injection helpers read the same getter.
   */
  @Override
  public ActivityHolder getPresenter() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TransitionState getAuthComponent() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return dagger.internal.Preconditions.checkNotNull(
        activityModule.getScreenPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns an EventBus from the parent's getAnalytics. The presenter, several dialogs and the
   * sheets take their bus from here, while the services use getEventBus. Which object each
   * receives depends on the parent.
   */
  @Override
  public EventBus getAnalytics() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialogDeps(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialogDeps(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    injectPokeOutDialogDeps(pokeOutDialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog pokeMatchingDialog) {
    injectPokeMatchingDeps(pokeMatchingDialog);
  }

  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    injectAcceptTermsDeps(acceptTermsDialog);
  }

  @Override
  public void inject(SearchFilterDialog searchFilterDialog) {
    injectSearchFilterDeps(searchFilterDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheetDialog) {
    injectMenuSheetDeps(menuSheetDialog);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheetDialog) {
    injectConversationSheetDeps(conversationSheetDialog);
  }

  @Override
  public void inject(PasswordView passwordView) {
    // The only injection that uses a provider field instead of the parent directly, so it is also
    // where the presenter and model are first created.
    injectPasswordViewDeps(passwordView);
  }

  /**
   * Sets the App's account store, session store and retrofit service from getPreferences2,
   * getCache and getRetrofitService, in that order.
   */
  private App injectAppDeps(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getPreferences2(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getCache(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LocationService injectLocationDeps(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The gallery activity gets a context, the Glide Headers from getImageLoader7, and the
   * visibility BehaviorSubject as its resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryDeps(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getImageLoader7(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getVisibilitySubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The messaging service shares the visibility subject with the gallery activity, so both observe
   * the same parent-supplied BehaviorSubject.
   */
  private CloudMessagingService injectMessagingDeps(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getVisibilitySubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs four parent objects. The ApiService comes from getNetworkMonitor3, the same getter the
   * set-password, matching and search dialogs use.
   */
  private MintService injectMintDeps(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getNetworkMonitor3(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the other helpers, this delegates to a single ScopedActivityInjector.inject call rather
   * than one setter per field.
   */
  private ScopedActivity injectScopedActivityDeps(ScopedActivity instance) {
    ScopedActivityInjector.inject(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Order of the five setters matters only on failure: a null from a later getter throws after the
   * earlier fields are already set.
   */
  private ScreenTransition injectTransitionDeps(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the set-password dialog the main scheduler, the ApiService, the retrofit service, the
   * error handler and the analytics tracker.
   */
  private SetPasswordDialog injectSetPasswordDialogDeps(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getNetworkMonitor3(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the set-password helper, but without the ApiService and with an event bus taken from
   * getEventBus.
   */
  private RestorePasswordDialog injectRestorePasswordDialogDeps(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The poke-out presenter gets only scheduling, analytics and error handling; no network service
   * is passed to it.
   */
  private PokeOutDialogPresenter injectPokeOutDialogDeps(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The largest injection here, with ten setters through DialogPresenterInjector. Each getter is
   * called afresh, so a parent that returns new objects per call would give this dialog its own
   * instances.
   */
  private PokeMatchingDialog injectPokeMatchingDeps(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getNetworkMonitor3(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes its event bus, activity holder and main scheduler from the parent, the same three the
   * search filter dialog also receives.
   */
  private AcceptTermsDialog injectAcceptTermsDeps(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The search API comes from getNetworkMonitor3 and the tracker from getAnalytics6; both values
   * are null-checked one at a time.
   */
  private SearchFilterDialog injectSearchFilterDeps(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getNetworkMonitor3(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Menu sheets receive only analytics and a router, the router being the EventBus from
   * getAnalytics.
   */
  private MenuSheetDialog injectMenuSheetDeps(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Conversation sheets receive just one value, the EventBus from getAnalytics, through
   * injectPresenter.
   */
  private ConversationSheetDialog injectConversationSheetDeps(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        dagger.internal.Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Because presenterProvider is DoubleCheck-wrapped, every PasswordView injected through this
   * component instance receives the identical PasswordPresenter.
   */
  private PasswordView injectPasswordViewDeps(PasswordView instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Like the other provider classes below, it holds the raw ActivityComponent rather than Parent
   * and re-reads its getter on every get(), caching nothing.
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final ActivityComponent activityComponent;

    ContextProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public Context get() {
      return dagger.internal.Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter's EventBus from getAnalytics, matching getAnalytics() on this component
   * rather than getSessionComponent().
   */
  private static class InteractorProvider implements javax.inject.Provider<EventBus> {
    private final ActivityComponent activityComponent;

    InteractorProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public EventBus get() {
      return dagger.internal.Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter's ActivityHolder from the parent's getPresenter, the same getter the
   * dialog helpers use.
   */
  private static class ActivityProvider implements javax.inject.Provider<ActivityHolder> {
    private final ActivityComponent activityComponent;

    ActivityProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public ActivityHolder get() {
      return dagger.internal.Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * First scheduler argument to PasswordPresenterFactory, read from getRetrofitScheduler on the
   * parent.
   */
  private static class RxAProvider implements javax.inject.Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent activityComponent;

    RxAProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Second scheduler argument, read from getMainScheduler on the parent. It shares its type with
   * RxAProvider, so the compiler cannot catch a swap.
   */
  private static class RxBProvider implements javax.inject.Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent activityComponent;

    RxBProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return dagger.internal.Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getLogger directly on the ActivityComponent. The component's own getUtils reaches the
   * same method through Parent.
   */
  private static class UtilsProvider implements javax.inject.Provider<TaggedLogger> {
    private final ActivityComponent activityComponent;

    UtilsProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public TaggedLogger get() {
      return dagger.internal.Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Either may be set through the set-prefixed methods or
   * through the aliases further down.
   */
  public static final class Builder {
    private PaneModule passwordModule;

    private ActivityComponent activityModule;

    private Builder() {}

    /**
     * Checks only presence; module contents are not inspected. For example, setting only the
     * ActivityComponent fails with
     * "pl.fenvitix.whitelabel.components.panes.password.PasswordPane.PaneModule must be set".
     */
    public PaneInjector build() {
      if (passwordModule == null) {
        throw new IllegalStateException(PaneModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordPaneComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away instead of waiting for build(). A
     * second call replaces the earlier module, so the last value wins.
     */
    public Builder setPasswordModule(PaneModule passwordModule) {
      this.passwordModule = dagger.internal.Preconditions.checkNotNull(passwordModule);
      return this;
    }

    /**
     * Same null rule as the PaneModule setter. The stored component becomes the source for every
     * parent lookup once build() runs.
     */
    public Builder setActivityModule(ActivityComponent activityModule) {
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** The setter names PasswordPane calls: activityComponent sets the parent component, and
     * activityModule (despite its name) sets the PaneModule. */
    public Builder activityComponent(ActivityComponent activityComponent) {
      return setActivityModule(activityComponent);
    }

    public Builder activityModule(PaneModule paneModule) {
      return setPasswordModule(paneModule);
    }
  }

  /**
   * The parent component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Stores nothing itself; the ActivityComponent is handed to ParentComponentAdapter, and all
     * renamed getters below forward to that adapter's methods.
     */
    Parent(ActivityComponent parent) {
      super(parent);
    }

    /**
     * Resolves to the adapter's getSessionComponent, which is what the component's
     * getSessionComponent and the services' setEventBus calls end up reading.
     */
    EventBus getEventBus() {
      return getSessionComponent();
    }

    /**
     * Routes to the adapter's getLogger, the same method UtilsProvider calls on the raw component.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger getUtils() {
      return getLogger();
    }

    /**
     * Routes to the adapter's getSharedUser; App's session store and getCache both depend on it.
     */
    pl.fenvitix.whitelabel.preferences.SharedUser getCache() {
      return getSharedUser();
    }

    /**
     * Routes to getEnabledFlag. Do not confuse it with getSyncFlag and getRefreshFlag, which read
     * different flags of the same type.
     */
    java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
      return getEnabledFlag();
    }

    /**
     * Routes to the adapter's getErrorHandler, the source of every setErrorHandler value in this
     * component.
     */
    pl.fenvitix.whitelabel.utils.ErrorHandler getSession() {
      return getErrorHandler();
    }

    /**
     * Routes to getDisabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getSyncFlag() {
      return getDisabledFlag();
    }

    /**
     * Routes to getActiveFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getRefreshFlag() {
      return getActiveFlag();
    }

    /**
     * Routes to getZodiacMap; getParams below reads a different map of the same LinkedHashMap
     * type.
     */
    java.util.LinkedHashMap<String, String> getHeaders() {
      return getZodiacMap();
    }

    /**
     * Routes to getEyeColorMap. getFields has no entry here and resolves to the adapter's own
     * method.
     */
    java.util.LinkedHashMap<String, String> getParams() {
      return getEyeColorMap();
    }
  }
}
