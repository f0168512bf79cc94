package pl.fenvitix.whitelabel.components.panes.password;

import android.content.Context;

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
 * Serves PaneInjector for the password pane. Almost every getter and inject helper forwards to the
 * ActivityComponent given to the builder, with the same non-null message on each call. The only
 * bindings this class owns are the password model and the presenter.
 */
public final class DaggerPasswordPaneComponent implements PaneInjector {
  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<j.j.b_2> rxAProvider;

  private javax.a.a_2<j.j.b_2> rxBProvider;

  private javax.a.a_2<TaggedLogger> utilsProvider;

  private javax.a.a_2<PasswordModel> passwordModelProvider;

  private javax.a.a_2<EventBus> interactorProvider;

  private javax.a.a_2<ActivityHolder> activityProvider;

  private javax.a.a_2<PasswordPresenter> presenterProvider;

  private ActivityComponent activityModule;

  /**
   * Reachable only from Builder.build(), which has already rejected a missing module. So
   * initialize always runs with both modules present.
   */
  private DaggerPasswordPaneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Stored because every component getter and inject helper reads this field, not the builder.
    // The builder is not kept after construction.
    this.activityModule = builder.activityModule;
    this.rxAProvider = new RxAProvider(builder.activityModule);
    this.rxBProvider = new RxBProvider(builder.activityModule);
    this.utilsProvider = new UtilsProvider(builder.activityModule);
    this.contextProvider = new ContextProvider(builder.activityModule);
    // This is the only binding taken from passwordModule. No getter exposes it; the presenter is
    // its only consumer.
    this.passwordModelProvider =
        b.a.a_2.a(PaneModelFactory.create(builder.passwordModule));
    this.interactorProvider = new InteractorProvider(builder.activityModule);
    this.activityProvider = new ActivityProvider(builder.activityModule);
    // The presenter is built last because it takes the seven provider fields as arguments. Moving
    // this above any of those assignments would pass a null field instead. The two scheduler
    // providers share the type j.j.b_2, so rxAProvider (retrofit scheduler) must stay first and
    // rxBProvider (main scheduler) second. Swapping them still compiles.
    this.presenterProvider =
        b.a.a_2.a(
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
   * Every public inject method delegates to a private helper and discards the instance that helper
   * returns. The work is the setter calls alone.
   */
  @Override
  public void inject(App app) {
    injectAppDeps(app);
  }

  @Override
  public void inject(LocationService locationService) {
    injectLocationDeps(locationService);
  }

  @Override
  public void injectGalleryPager(ActivityGalleryViewPager activityGalleryViewPager) {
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
   * Two getters return EventBus: this one reads getEventBus() and getAnalytics() reads another
   * getter. Callers choose by method name, since the type cannot tell them apart.
   */
  @Override
  public EventBus getSessionComponent() {
    return b.a.c_2.a(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return b.a.c_2.a(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getDeviceInfo2() {
    return b.a.c_2.a(
        activityModule.getNetworkMonitorService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getRetrofitClient and getRetrofitClientAlt share one return type. Each forwards only to its
   * same-named getter, so a caller must pick by name.
   */
  @Override
  public org.a.a.e.b_2 getRetrofitClient() {
    return b.a.c_2.a(
        activityModule.getRetrofitClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.a.a.e.b_2 getRetrofitClientAlt() {
    return b.a.c_2.a(
        activityModule.getRetrofitClientAlt(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return b.a.c_2.a(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return b.a.c_2.a(
        activityModule.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return b.a.c_2.a(
        activityModule.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getUtils() {
    return b.a.c_2.a(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getPreferences2() {
    return b.a.c_2.a(activityModule.getPreferences2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getCache() {
    return b.a.c_2.a(activityModule.getCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ai getRealm() {
    return b.a.c_2.a(activityModule.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getLogger() {
    return b.a.c_2.a(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.a.a.d.c.e_2 getImageLoader7() {
    return b.a.c_2.a(activityModule.getImageLoader7(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getNetworkMonitor3() {
    return b.a.c_2.a(
        activityModule.getNetworkMonitor3(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getLoadingFlag, getSyncFlag and getRefreshFlag all return AtomicBoolean and map to three
   * different ActivityComponent getters. Mixing them up compiles without warning.
   */
  @Override
  public AtomicBoolean getLoadingFlag() {
    return b.a.c_2.a(activityModule.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getSession() {
    return b.a.c_2.a(activityModule.getSession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalytics6() {
    return b.a.c_2.a(
        activityModule.getAnalytics6(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return b.a.c_2.a(
        activityModule.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.i.a_2<Boolean> getVisibilitySubject() {
    return b.a.c_2.a(
        activityModule.getVisibilitySubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getSyncFlag() {
    return b.a.c_2.a(activityModule.getSyncFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getRefreshFlag() {
    return b.a.c_2.a(activityModule.getRefreshFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getHeaders, getParams and getFields share the type LinkedHashMap<String, String>. Each
   * forwards only to the ActivityComponent getter of the same name.
   */
  @Override
  public LinkedHashMap<String, String> getHeaders() {
    return b.a.c_2.a(activityModule.getHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getParams() {
    return b.a.c_2.a(activityModule.getParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getFields() {
    return b.a.c_2.a(activityModule.getFields(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return b.a.c_2.a(activityModule.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivityDeps(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectTransitionDeps(screenTransition);
  }

  /**
   * getRetrofitScheduler and getMainScheduler share j.j.b_2. The presenter gets them in that order
   * through RxAProvider and RxBProvider.
   */
  @Override
  public j.j.b_2 getRetrofitScheduler() {
    return b.a.c_2.a(
        activityModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.j.b_2 getMainScheduler() {
    return b.a.c_2.a(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return b.a.c_2.a(
        activityModule.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    return b.a.c_2.a(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return b.a.c_2.a(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TransitionState getAuthComponent() {
    return b.a.c_2.a(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return b.a.c_2.a(activityModule.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getNetworkMonitor() {
    return b.a.c_2.a(
        activityModule.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return b.a.c_2.a(activityModule.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return b.a.c_2.a(activityModule.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getAnalytics() {
    return b.a.c_2.a(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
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
    injectPasswordViewDeps(passwordView);
  }

  /**
   * The account store comes from getPreferences2() (SharedCore) and the session store from
   * getCache() (SharedUser). Setter and getter names differ, so this pairing is the only link
   * between them.
   */
  private App injectAppDeps(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        b.a.c_2.a(
            activityModule.getPreferences2(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        b.a.c_2.a(activityModule.getCache(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        b.a.c_2.a(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses getEventBus() for its bus and getSession() for the ErrorHandler.
   */
  private LocationService injectLocationDeps(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        b.a.c_2.a(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        b.a.c_2.a(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        b.a.c_2.a(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        b.a.c_2.a(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectAuthHeaders receives the value of getImageLoader7(), and the resumed subject is the same
   * getVisibilitySubject() value CloudMessagingService gets.
   */
  private ActivityGalleryViewPager injectGalleryDeps(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        b.a.c_2.a(activityModule.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        b.a.c_2.a(
            activityModule.getImageLoader7(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        b.a.c_2.a(
            activityModule.getVisibilitySubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses getEventBus(). getLogger() feeds the image URL provider, while setLogger gets getUtils().
   */
  private CloudMessagingService injectMessagingDeps(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        b.a.c_2.a(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(
        instance,
        b.a.c_2.a(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        instance,
        b.a.c_2.a(
            activityModule.getVisibilitySubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        b.a.c_2.a(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses getEventBus(). The ApiService comes from getNetworkMonitor3().
   */
  private MintService injectMintDeps(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        b.a.c_2.a(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        b.a.c_2.a(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        b.a.c_2.a(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        b.a.c_2.a(
            activityModule.getNetworkMonitor3(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only dependency is the ActivityHolder from getPresenter().
   */
  private ScopedActivity injectScopedActivityDeps(ScopedActivity instance) {
    ScopedActivityInjector.inject(
        instance,
        b.a.c_2.a(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity comes from getPresenter() and the state from getAuthComponent(). The navigator
   * and main scheduler are the same values other targets get.
   */
  private ScreenTransition injectTransitionDeps(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        b.a.c_2.a(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        b.a.c_2.a(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        b.a.c_2.a(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        b.a.c_2.a(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        b.a.c_2.a(
            activityModule.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The account service is the ApiService from getNetworkMonitor3().
   */
  private SetPasswordDialog injectSetPasswordDialogDeps(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(
        instance,
        b.a.c_2.a(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        b.a.c_2.a(
            activityModule.getNetworkMonitor3(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        b.a.c_2.a(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        b.a.c_2.a(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        b.a.c_2.a(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses getEventBus(), unlike AcceptTermsDialog and SearchFilterDialog, which use getAnalytics().
   */
  private RestorePasswordDialog injectRestorePasswordDialogDeps(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(
        instance,
        b.a.c_2.a(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        b.a.c_2.a(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        b.a.c_2.a(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        b.a.c_2.a(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        b.a.c_2.a(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeOutDialogPresenter injectPokeOutDialogDeps(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(
        instance,
        b.a.c_2.a(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        b.a.c_2.a(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(
        instance,
        b.a.c_2.a(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This dialog takes both EventBus getters: setEventBus gets getEventBus() and setSessionCache
   * gets getAnalytics(). Keep the two pairings as they are; exchanging them compiles.
   */
  private PokeMatchingDialog injectPokeMatchingDeps(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        b.a.c_2.a(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        b.a.c_2.a(
            activityModule.getNetworkMonitor3(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        b.a.c_2.a(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        b.a.c_2.a(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(
        instance,
        b.a.c_2.a(activityModule.getSession(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        b.a.c_2.a(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        b.a.c_2.a(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        b.a.c_2.a(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        b.a.c_2.a(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        b.a.c_2.a(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus is fed from getAnalytics(), not getEventBus().
   */
  private AcceptTermsDialog injectAcceptTermsDeps(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        b.a.c_2.a(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        b.a.c_2.a(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(
        instance,
        b.a.c_2.a(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus is fed from getAnalytics(). The search API is the getNetworkMonitor3() value.
   */
  private SearchFilterDialog injectSearchFilterDeps(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        b.a.c_2.a(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        b.a.c_2.a(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(
        instance,
        b.a.c_2.a(
            activityModule.getNetworkMonitor3(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        b.a.c_2.a(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        b.a.c_2.a(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The router is the EventBus from getAnalytics().
   */
  private MenuSheetDialog injectMenuSheetDeps(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        b.a.c_2.a(
            activityModule.getAnalytics6(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        b.a.c_2.a(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The injected presenter is the EventBus from getAnalytics().
   */
  private ConversationSheetDialog injectConversationSheetDeps(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        b.a.c_2.a(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PasswordView injectPasswordViewDeps(PasswordView instance) {
    // PasswordView is the only target filled through presenterProvider. Every other inject helper
    // reads straight from activityModule. Each PasswordView injection makes exactly one a() call
    // on the provider.
    PresenterInjector.injectPresenter(instance, presenterProvider.a());
    return instance;
  }

  /**
   * Each provider class keeps the component reference and calls the getter on every a() call. The
   * value is whatever the component returns at that moment, not one captured when the provider was
   * built.
   */
  private static class ContextProvider implements javax.a.a_2<Context> {
    private final ActivityComponent activityComponent;

    ContextProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public Context a() {
      return b.a.c_2.a(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite its name, this provider reads getAnalytics(), not getEventBus(). Both return EventBus,
   * so this class alone decides which of the two the presenter receives. Pointing it at the other
   * getter would still compile.
   */
  private static class InteractorProvider implements javax.a.a_2<EventBus> {
    private final ActivityComponent activityComponent;

    InteractorProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public EventBus a() {
      return b.a.c_2.a(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityProvider implements javax.a.a_2<ActivityHolder> {
    private final ActivityComponent activityComponent;

    ActivityProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public ActivityHolder a() {
      return b.a.c_2.a(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the first scheduler argument of PasswordPresenterFactory.create from
   * getRetrofitScheduler(). Its pairing with RxBProvider is fixed only by argument position.
   */
  private static class RxAProvider implements javax.a.a_2<j.j.b_2> {
    private final ActivityComponent activityComponent;

    RxAProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public j.j.b_2 a() {
      return b.a.c_2.a(
          activityComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the second scheduler argument from getMainScheduler(). It has the same type as
   * RxAProvider, so the argument order is the only thing telling them apart.
   */
  private static class RxBProvider implements javax.a.a_2<j.j.b_2> {
    private final ActivityComponent activityComponent;

    RxBProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public j.j.b_2 a() {
      return b.a.c_2.a(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements javax.a.a_2<TaggedLogger> {
    private final ActivityComponent activityComponent;

    UtilsProvider(ActivityComponent component) {
      this.activityComponent = component;
    }

    @Override
    public TaggedLogger a() {
      return b.a.c_2.a(activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both modules are required. Setters may be called in any order and repeated; the last value set
   * is kept. build() rejects a missing module with IllegalStateException before any provider is
   * created.
   */
  public static final class Builder {
    private PaneModule passwordModule;

    private ActivityComponent activityModule;

    private Builder() {}

    public PaneInjector build() {
      // passwordModule is checked first, so when both are unset the message names PaneModule, e.g.
      // "...PasswordPane.PaneModule must be set".
      if (passwordModule == null) {
        throw new IllegalStateException(PaneModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordPaneComponent(this);
    }

    public Builder setPasswordModule(PaneModule passwordModule) {
      this.passwordModule = b.a.c_2.a(passwordModule);
      return this;
    }

    public Builder setActivityModule(ActivityComponent activityModule) {
      this.activityModule = b.a.c_2.a(activityModule);
      return this;
    }
  }
}
