package pl.fenvitix.whitelabel.components.panes.empty;

import android.content.Context;

import io.realm.ai;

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
 * Component for the empty pane. Everything except the EmptyView presenter is read straight from
 * parentComponent on each call; this class keeps no other state.
 */
public final class EmptyPaneComponentImpl implements EmptyPane.EmptyPaneComponent {
  /**
   * Despite its name, this provider supplies the EventBus from getAnalytics, not the one from
   * getSessionComponent.
   */
  private javax.a.a_2<EventBus> settingsProvider;

  private javax.a.a_2<Context> contextProvider;

  /**
   * Supplies the parent's getRetrofitScheduler value; secondObservableProvider supplies
   * getMainScheduler. Both share the type j.j.b_2, so mixing them up still compiles.
   */
  private javax.a.a_2<j.j.b_2> firstObservableProvider;

  private javax.a.a_2<j.j.b_2> secondObservableProvider;

  private javax.a.a_2<TaggedLogger> utilsProvider;

  private javax.a.a_2<EmptyPresenter> presenterProvider;

  /**
   * Set once in initialize and never replaced; every getter and injector reads through it.
   */
  private ScopedActivity.ActivityComponent parentComponent;

  /**
   * Reached only through Builder.build, which has already thrown if no parent component was set.
   */
  private EmptyPaneComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers created here keep only a reference to the parent. They call its getters when a()
   * is invoked, not now, so the parent must still answer when the presenter is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.parentComponent = builder.parentComponent;
    this.firstObservableProvider =
        new FirstObservableProvider(builder.parentComponent);
    this.secondObservableProvider =
        new SecondObservableProvider(builder.parentComponent);
    this.utilsProvider =
        new UtilsProvider(builder.parentComponent);
    this.settingsProvider =
        new SettingsProvider(builder.parentComponent);
    this.contextProvider =
        new ContextProvider(builder.parentComponent);
    // EmptyPaneFactory.create takes its providers by position. Passing the two scheduler providers
    // in the other order would hand the presenter the main scheduler where the retrofit one was
    // expected, with no compile error.
    this.presenterProvider =
        b.a.a_2.a(EmptyPaneFactory.create(firstObservableProvider, secondObservableProvider, utilsProvider, settingsProvider, contextProvider));
  }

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
    injectGalleryPager(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  @Override
  public EventBus getSessionComponent() {
    return b.a.c_2.a(
      parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return b.a.c_2.a(
      parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getRepository() {
    return b.a.c_2.a(
      parentComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.a.a.e.b_2 getEventBus() {
    return b.a.c_2.a(
      parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.a.a.e.b_2 getSecondEventBus() {
    return b.a.c_2.a(
      parentComponent.getSecondEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return b.a.c_2.a(
      parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return b.a.c_2.a(
      parentComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return b.a.c_2.a(
      parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getUtils() {
    return b.a.c_2.a(
      parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getAppConfig() {
    return b.a.c_2.a(
      parentComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getAppSession() {
    return b.a.c_2.a(
      parentComponent.getAppSession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ai getRealm() {
    return b.a.c_2.a(
      parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getNetworkUtils() {
    return b.a.c_2.a(
      parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.a.a.d.c.e_2 getImageLoader5() {
    return b.a.c_2.a(
      parentComponent.getImageLoader5(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getTracker returns the ApiService. Several injectors below use it as their api or account
   * service.
   */
  @Override
  public ApiService getTracker() {
    return b.a.c_2.a(
      parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getRunningFlag() {
    return b.a.c_2.a(
      parentComponent.getRunningFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getPermissions returns the ErrorHandler that the dialogs and LocationService receive.
   */
  @Override
  public ErrorHandler getPermissions() {
    return b.a.c_2.a(
      parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getNavigator2 returns the AnalyticsTracker. It is the value that the setAnalytics, setTracker
   * and setViewTracker calls receive.
   */
  @Override
  public AnalyticsTracker getNavigator2() {
    return b.a.c_2.a(
      parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return b.a.c_2.a(
      parentComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.i.a_2<Boolean> getVisibilitySubject() {
    return b.a.c_2.a(
      parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getConnectedFlag() {
    return b.a.c_2.a(
      parentComponent.getConnectedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getActiveFlag() {
    return b.a.c_2.a(
      parentComponent.getActiveFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getPendingMap() {
    return b.a.c_2.a(
      parentComponent.getPendingMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getCacheMap() {
    return b.a.c_2.a(
      parentComponent.getCacheMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getLabelMap() {
    return b.a.c_2.a(
      parentComponent.getLabelMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return b.a.c_2.a(
      parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectFragment(screenTransition);
  }

  /**
   * The retrofit and main schedulers have the same type. Only the getter name tells them apart.
   */
  @Override
  public j.j.b_2 getRetrofitScheduler() {
    return b.a.c_2.a(
      parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.j.b_2 getMainScheduler() {
    return b.a.c_2.a(
      parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return b.a.c_2.a(
      parentComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getPresenter returns the ActivityHolder, which the setActivity and setActivityHolder calls
   * receive.
   */
  @Override
  public ActivityHolder getPresenter() {
    return b.a.c_2.a(
      parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return b.a.c_2.a(
      parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return b.a.c_2.a(
      parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return b.a.c_2.a(
      parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getNetworkMonitor() {
    return b.a.c_2.a(
      parentComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return b.a.c_2.a(
      parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return b.a.c_2.a(
      parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This is a second EventBus getter, separate from getSessionComponent. Each injector below picks
   * one of the two explicitly.
   */
  @Override
  public EventBus getAnalytics() {
    return b.a.c_2.a(
      parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectUtilsComponent(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectSettingsComponent(restorePasswordDialog);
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

  @Override
  public void inject(EmptyView emptyView) {
    injectEmptyView(emptyView);
  }

  /**
   * Each injectX helper reads the parent's values at the moment of injection, so a later inject
   * call picks up whatever the parent returns then. The returned instance is ignored by the inject
   * overrides.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, b.a.c_2.a(
        parentComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, b.a.c_2.a(
        parentComponent.getAppSession(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, b.a.c_2.a(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, b.a.c_2.a(
        parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    // LocationService, CloudMessagingService, MintService and RestorePasswordDialog take the
    // getSessionComponent EventBus.
    LocationInjector.setEventBus(instance, b.a.c_2.a(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, b.a.c_2.a(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, b.a.c_2.a(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ActivityGalleryViewPager injectGalleryPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, b.a.c_2.a(
        parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    // The auth headers field receives the value of getImageLoader5.
    ActivityInjector.injectAuthHeaders(instance, b.a.c_2.a(
        parentComponent.getImageLoader5(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, b.a.c_2.a(
        parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, b.a.c_2.a(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, b.a.c_2.a(
        parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setVisibilitySubject(instance, b.a.c_2.a(
        parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, b.a.c_2.a(
        parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, b.a.c_2.a(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, b.a.c_2.a(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, b.a.c_2.a(
        parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, b.a.c_2.a(
        parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.setPresenter(instance, b.a.c_2.a(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScreenTransition injectFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, b.a.c_2.a(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, b.a.c_2.a(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, b.a.c_2.a(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, b.a.c_2.a(
        parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, b.a.c_2.a(
        parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SetPasswordDialog injectUtilsComponent(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, b.a.c_2.a(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    // The account service is the same ApiService that getTracker returns.
    SetPasswordDialogInjector.setAccountService(instance, b.a.c_2.a(
        parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, b.a.c_2.a(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, b.a.c_2.a(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, b.a.c_2.a(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RestorePasswordDialog injectSettingsComponent(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, b.a.c_2.a(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, b.a.c_2.a(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, b.a.c_2.a(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, b.a.c_2.a(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, b.a.c_2.a(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, b.a.c_2.a(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, b.a.c_2.a(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, b.a.c_2.a(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, b.a.c_2.a(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, b.a.c_2.a(
        parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, b.a.c_2.a(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, b.a.c_2.a(
        parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, b.a.c_2.a(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, b.a.c_2.a(
        parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    // PokeMatchingDialog receives both EventBus values: getSessionComponent as its event bus and
    // getAnalytics as its session cache.
    DialogPresenterInjector.setEventBus(instance, b.a.c_2.a(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, b.a.c_2.a(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    // Its analytics field gets the AnalyticsTracker from getNavigator2, not the EventBus passed
    // just above.
    DialogPresenterInjector.setAnalytics(instance, b.a.c_2.a(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivity(instance, b.a.c_2.a(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    // Unlike the services, this dialog's event bus is the getAnalytics one.
    AcceptTermsDialogInjector.setEventBus(instance, b.a.c_2.a(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivity(instance, b.a.c_2.a(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, b.a.c_2.a(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, b.a.c_2.a(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, b.a.c_2.a(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, b.a.c_2.a(
        parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    // Like AcceptTermsDialog, this dialog takes the getAnalytics EventBus.
    SearchFilterDialogInjector.setEventBus(instance, b.a.c_2.a(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, b.a.c_2.a(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, b.a.c_2.a(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    // The router is the getAnalytics EventBus.
    MenuSheetInjector.injectRouter(instance, b.a.c_2.a(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConversationSheetDialog injectConversationSheetDialog(
      ConversationSheetDialog instance) {
    // The presenter here is the getAnalytics EventBus, not an EmptyPresenter.
    ConversationSheetInjector.injectPresenter(instance, b.a.c_2.a(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EmptyView injectEmptyView(EmptyView instance) {
    // This is the only injection that uses this component's own provider rather than the parent.
    // Whether each call yields a new presenter depends on the wrapper built in initialize.
    EmptyViewInjector.injectPresenter(instance, presenterProvider.a());
    return instance;
  }

  /**
   * Collects the parent component before construction. No other input is kept.
   */
  public static final class Builder {
    private ScopedActivity.ActivityComponent parentComponent;

    private Builder() {
    }

    public EmptyPane.EmptyPaneComponent build() {
      // An unset parent component fails here with the parent interface's canonical name, rather
      // than later on first use.
      if (parentComponent == null) {
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new EmptyPaneComponentImpl(this);
    }

    /**
     * The module is passed to b.a.c_2.a and then dropped. Nothing from it reaches the component,
     * so calling this or not changes nothing.
     */
    @Deprecated
    public Builder module(EmptyPane.EmptyPaneModule emptyPaneModule) {
      b.a.c_2.a(emptyPaneModule);
      return this;
    }

    public Builder parentComponent(ScopedActivity.ActivityComponent parentComponent) {
      // Calling this again replaces the earlier parent. The last value set before build wins.
      this.parentComponent = b.a.c_2.a(parentComponent);
      return this;
    }
  }

  /**
   * Holds no value of its own. Every a() call asks the parent for its retrofit scheduler again.
   */
  private static class FirstObservableProvider implements javax.a.a_2 {
    private final ScopedActivity.ActivityComponent activityComponent;

    FirstObservableProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object a() {
      return getFirstObservable();
    }

    public j.j.b_2 getFirstObservable() {
      return b.a.c_2.a(
          activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as FirstObservableProvider, but reads the main scheduler.
   */
  private static class SecondObservableProvider implements javax.a.a_2 {
    private final ScopedActivity.ActivityComponent activityComponent;

    SecondObservableProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object a() {
      return getSecondObservable();
    }

    public j.j.b_2 getSecondObservable() {
      return b.a.c_2.a(
          activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements javax.a.a_2 {
    private final ScopedActivity.ActivityComponent activityComponent;

    UtilsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object a() {
      return getUtils();
    }

    public TaggedLogger getUtils() {
      return b.a.c_2.a(
          activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's Context on each a() call; nothing is stored here.
   */
  private static class ContextProvider implements javax.a.a_2 {
    private final ScopedActivity.ActivityComponent activityComponent;

    ContextProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object a() {
      return getContext();
    }

    public Context getContext() {
      return b.a.c_2.a(
          activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the getAnalytics EventBus, matching getAnalytics on the component rather than
   * getSessionComponent.
   */
  private static class SettingsProvider implements javax.a.a_2 {
    private final ScopedActivity.ActivityComponent activityComponent;

    SettingsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object a() {
      return getSettings();
    }

    public EventBus getSettings() {
      return b.a.c_2.a(
          activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
