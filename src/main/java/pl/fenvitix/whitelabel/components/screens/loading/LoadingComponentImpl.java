package pl.fenvitix.whitelabel.components.screens.loading;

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
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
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

/**
 * Loading screen component: holds only the parent activity component and forwards every getter to
 * it. The one object put together here is the LoadingPresenter given to LoadingView.
 */
public final class LoadingComponentImpl implements LoadingScreen.LoadingScreenComponent {
  /**
   * Assigned once in initialize and never changed; build() refuses to run without it, so it is set
   * for the whole life of this object.
   */
  private ScopedActivity.ActivityComponent parentComponent;

  /**
   * Private, so instances come only from LoadingComponentBuilder.build().
   */
  private LoadingComponentImpl(LoadingComponentBuilder builder) {
    initialize(builder);
  }

  public static LoadingComponentBuilder builder() {
    return new LoadingComponentBuilder();
  }

  private void initialize(LoadingComponentBuilder builder) {
    this.parentComponent = builder.parentComponent;
  }

  @Override
  public void injectApp(App app) {
    injectAppDependencies(app);
  }

  @Override
  public void injectLocationService(LocationService locationService) {
    injectLocationDependencies(locationService);
  }

  @Override
  public void injectGalleryViewPager(ActivityGalleryViewPager galleryViewPager) {
    injectGalleryDependencies(galleryViewPager);
  }

  @Override
  public void injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
    injectMessagingDependencies(cloudMessagingService);
  }

  @Override
  public void injectMintService(MintService mintService) {
    injectMintDependencies(mintService);
  }

  /**
   * Every getter below stores nothing and calls parentComponent each time, passing the result and
   * the same message through b.a.c_2.a. Names often differ from return types (this one yields an
   * EventBus), so go by the type.
   */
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

  /**
   * Shares its return type with getStickyEventBus; only the parent method called tells them apart,
   * so swapping the two still compiles.
   */
  @Override
  public org.a.a.e.b_2 getEventBus() {
    return b.a.c_2.a(
        parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.a.a.e.b_2 getStickyEventBus() {
    return b.a.c_2.a(
        parentComponent.getStickyEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return b.a.c_2.a(
        parentComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return b.a.c_2.a(
        parentComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return b.a.c_2.a(
        parentComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getPreferences7() {
    return b.a.c_2.a(
        parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getDatabase() {
    return b.a.c_2.a(
        parentComponent.getDatabase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getCache() {
    return b.a.c_2.a(parentComponent.getCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ai getRealm() {
    return b.a.c_2.a(parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getDispatcher() {
    return b.a.c_2.a(
        parentComponent.getDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.a.a.d.c.e_2 getImageLoader14() {
    return b.a.c_2.a(
        parentComponent.getImageLoader14(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getLocationProvider() {
    return b.a.c_2.a(
        parentComponent.getLocationProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getLoadingFlag, getRunningFlag and getVisibleFlag all return AtomicBoolean; only
   * getLoadingFlag is used here, as the presenter's navigation-started flag.
   */
  @Override
  public AtomicBoolean getLoadingFlag() {
    return b.a.c_2.a(
        parentComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getNavigator4() {
    return b.a.c_2.a(
        parentComponent.getNavigator4(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getScreenRouter() {
    return b.a.c_2.a(
        parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return b.a.c_2.a(
        parentComponent.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.i.a_2<Boolean> getBooleanSubject() {
    return b.a.c_2.a(
        parentComponent.getBooleanSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getRunningFlag() {
    return b.a.c_2.a(
        parentComponent.getRunningFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getVisibleFlag() {
    return b.a.c_2.a(
        parentComponent.getVisibleFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three map getters share one type; mixing them up compiles silently.
   */
  @Override
  public LinkedHashMap<String, String> getFirstMap() {
    return b.a.c_2.a(
        parentComponent.getFirstMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondMap() {
    return b.a.c_2.a(
        parentComponent.getSecondMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdMap() {
    return b.a.c_2.a(
        parentComponent.getThirdMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return b.a.c_2.a(
        parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity target) {
    injectActivityDependencies(target);
  }

  @Override
  public void inject(ScreenTransition target) {
    injectFragmentDependencies(target);
  }

  /**
   * getRetrofitScheduler and getMainScheduler share type j.j.b_2; LoadingPresenter gets both, each
   * through its own setter.
   */
  @Override
  public j.j.b_2 getRetrofitScheduler() {
    return b.a.c_2.a(
        parentComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.j.b_2 getMainScheduler() {
    return b.a.c_2.a(
        parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return b.a.c_2.a(
        parentComponent.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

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
        parentComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return b.a.c_2.a(
        parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getNetworkMonitor() {
    return b.a.c_2.a(
        parentComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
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
   * Same type as getSessionComponent. The injectors below use both:
   * DialogPresenterInjector.setEventBus takes getSessionComponent while setAnalyticsBus,
   * AcceptTermsDialogInjector.setEventBus and MenuSheetInjector.injectRouter take this one.
   */
  @Override
  public EventBus getAnalytics() {
    return b.a.c_2.a(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Account store comes from getDatabase (SharedCore), session store from getCache (SharedUser).
   * Returns the same app it was given.
   */
  private App injectAppDependencies(App app) {
    AppFieldInjector.setAccountStore(app,
        b.a.c_2.a(parentComponent.getDatabase(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(app,
        b.a.c_2.a(parentComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(app,
        b.a.c_2.a(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return app;
  }

  /**
   * The logger is the TaggedLogger from getPreferences7, and the error handler is the ErrorHandler
   * from getNavigator4.
   */
  private LocationService injectLocationDependencies(LocationService locationService) {
    LocationInjector.setLogger(locationService,
        b.a.c_2.a(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(locationService,
        b.a.c_2.a(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(locationService,
        b.a.c_2.a(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(locationService, b.a.c_2.a(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    return locationService;
  }

  /**
   * injectAuthHeaders is given the value of getImageLoader14, and the resumed subject is the
   * shared Boolean subject.
   */
  private ActivityGalleryViewPager injectGalleryDependencies(ActivityGalleryViewPager galleryViewPager) {
    ActivityInjector.injectContext(galleryViewPager, b.a.c_2.a(parentComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
            galleryViewPager,
        b.a.c_2.a(parentComponent.getImageLoader14(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
            galleryViewPager,
        b.a.c_2.a(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return galleryViewPager;
  }

  /**
   * The image URL provider is the AvatarUrls from getDispatcher. The foreground state is the same
   * Boolean subject the gallery activity gets.
   */
  private CloudMessagingService injectMessagingDependencies(CloudMessagingService cloudMessagingService) {
    CloudMessagingInjector.setEventBus(cloudMessagingService,
        b.a.c_2.a(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(
        cloudMessagingService,
        b.a.c_2.a(parentComponent.getDispatcher(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        cloudMessagingService,
        b.a.c_2.a(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(cloudMessagingService,
        b.a.c_2.a(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    return cloudMessagingService;
  }

  /**
   * setApiService takes the ApiService from getLocationProvider, not the RetrofitService set just
   * before it.
   */
  private MintService injectMintDependencies(MintService mintService) {
    MintInjector.setRetrofitService(mintService,
        b.a.c_2.a(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(mintService,
        b.a.c_2.a(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(mintService,
        b.a.c_2.a(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(mintService,
        b.a.c_2.a(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    return mintService;
  }

  /**
   * A ScopedActivity gets only its ActivityHolder, taken from getPresenter.
   */
  private ScopedActivity injectActivityDependencies(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance,
        b.a.c_2.a(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The transition state comes from getAuthComponent and the view tracker from getScreenRouter.
   */
  private ScreenTransition injectFragmentDependencies(ScreenTransition instance) {
    TransitionInjector.setActivity(instance,
        b.a.c_2.a(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance,
        b.a.c_2.a(parentComponent.getScreenRouter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance,
        b.a.c_2.a(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance,
        b.a.c_2.a(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance,
        b.a.c_2.a(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    injectSetPasswordDialogDependencies(dialog);
  }

  @Override
  public void inject(RestorePasswordDialog dialog) {
    injectRestorePasswordDialogDependencies(dialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter dialogPresenter) {
    injectPokeOutDialogPresenterDependencies(dialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog dialog) {
    injectPokeMatchingDialogDependencies(dialog);
  }

  @Override
  public void inject(AcceptTermsDialog dialog) {
    injectAcceptTermsDialogDependencies(dialog);
  }

  @Override
  public void inject(SearchFilterDialog dialog) {
    injectSearchFilterDialogDependencies(dialog);
  }

  @Override
  public void inject(MenuSheetDialog dialog) {
    injectMenuSheetDialogDependencies(dialog);
  }

  @Override
  public void inject(ConversationSheetDialog dialog) {
    injectConversationSheetDialogDependencies(dialog);
  }

  @Override
  public void inject(LoadingView view) {
    injectLoadingViewDependencies(view);
  }

  /**
   * The account service is the ApiService from getLocationProvider.
   */
  private SetPasswordDialog injectSetPasswordDialogDependencies(SetPasswordDialog dialog) {
    SetPasswordDialogInjector.setMainScheduler(dialog,
        b.a.c_2.a(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(dialog,
        b.a.c_2.a(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(dialog,
        b.a.c_2.a(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(dialog, b.a.c_2.a(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(dialog, b.a.c_2.a(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private RestorePasswordDialog injectRestorePasswordDialogDependencies(RestorePasswordDialog dialog) {
    RestorePasswordDialogInjector.setMainScheduler(dialog, b.a.c_2.a(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(dialog,
        b.a.c_2.a(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(dialog, b.a.c_2.a(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(dialog, b.a.c_2.a(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(dialog,
        b.a.c_2.a(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private PokeOutDialogPresenter injectPokeOutDialogPresenterDependencies(PokeOutDialogPresenter dialogPresenter) {
    PokeOutDialogPresenterInjector.setMainScheduler(dialogPresenter, b.a.c_2.a(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(dialogPresenter, b.a.c_2.a(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(dialogPresenter, b.a.c_2.a(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    return dialogPresenter;
  }

  /**
   * Uses DialogPresenterInjector, not a PokeMatching injector, and sets ten fields; the EventBus
   * from getSessionComponent and the one from getAnalytics go to different setters.
   */
  private PokeMatchingDialog injectPokeMatchingDialogDependencies(PokeMatchingDialog dialog) {
    DialogPresenterInjector.setMainScheduler(dialog, b.a.c_2.a(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(dialog,
        b.a.c_2.a(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(dialog,
        b.a.c_2.a(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(dialog,
        b.a.c_2.a(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(dialog, b.a.c_2.a(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(dialog,
        b.a.c_2.a(parentComponent.getDispatcher(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(dialog,
        b.a.c_2.a(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalyticsBus(dialog, b.a.c_2.a(parentComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(dialog, b.a.c_2.a(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(dialog, b.a.c_2.a(parentComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private AcceptTermsDialog injectAcceptTermsDialogDependencies(AcceptTermsDialog dialog) {
    AcceptTermsDialogInjector.setEventBus(dialog, b.a.c_2.a(parentComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(dialog, b.a.c_2.a(parentComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(dialog, b.a.c_2.a(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private SearchFilterDialog injectSearchFilterDialogDependencies(SearchFilterDialog dialog) {
    SearchFilterDialogInjector.setMainScheduler(dialog, b.a.c_2.a(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(dialog, b.a.c_2.a(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(dialog,
        b.a.c_2.a(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(dialog, b.a.c_2.a(parentComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(dialog, b.a.c_2.a(parentComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  /**
   * injectAnalytics gets the AnalyticsTracker from getScreenRouter; injectRouter gets the EventBus
   * from getAnalytics.
   */
  private MenuSheetDialog injectMenuSheetDialogDependencies(MenuSheetDialog dialog) {
    MenuSheetInjector.injectAnalytics(dialog, b.a.c_2.a(parentComponent.getScreenRouter(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(dialog, b.a.c_2.a(parentComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  /**
   * Its only field is the EventBus from getAnalytics, set through injectPresenter.
   */
  private ConversationSheetDialog injectConversationSheetDialogDependencies(ConversationSheetDialog dialog) {
    ConversationSheetInjector.injectPresenter(dialog, b.a.c_2.a(parentComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  /**
   * The presenter from LoadingPresenter_Factory.create() is filled in by injectPresenter before
   * the view sees it. Nothing here keeps it, so every inject(LoadingView) call fetches and fills
   * one again.
   */
  private LoadingView injectLoadingViewDependencies(LoadingView view) {
    LoadingViewInjector.setPresenter(view, injectPresenter(LoadingPresenter_Factory.create()));
    return view;
  }

  /**
   * LifecycleComponentInjector fields (schedulers, logger) come first, then LoadingPresenter's own
   * fields. injectApiService takes the RetrofitService, injectApi takes the ApiService from
   * getLocationProvider.
   */
  private LoadingPresenter injectPresenter(LoadingPresenter presenter) {
    LifecycleComponentInjector.setRetrofitScheduler(presenter,
        b.a.c_2.a(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setMainScheduler(presenter,
        b.a.c_2.a(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLogger(presenter,
        b.a.c_2.a(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectEventBus(presenter,
        b.a.c_2.a(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectBus(presenter,
        b.a.c_2.a(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectContext(presenter,
        b.a.c_2.a(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectActivityHolder(presenter,
        b.a.c_2.a(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectApiService(presenter,
        b.a.c_2.a(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectErrorHandler(presenter, b.a.c_2.a(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectApi(presenter,
        b.a.c_2.a(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // The navigation-started flag is the parent's AtomicBoolean; no new flag is made here.
    LoadingPresenter_MembersInjector.injectNavigationStarted(presenter,
        b.a.c_2.a(parentComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method"));
    return presenter;
  }

  /**
   * setParentComponent is required before build(); setLoadingScreenModule may be skipped.
   */
  public static final class LoadingComponentBuilder {
    private ScopedActivity.ActivityComponent parentComponent;

    private LoadingComponentBuilder() {}

    // The module provides nothing; the argument is only checked for null.
    @Deprecated
    public LoadingComponentBuilder setLoadingScreenModule(LoadingScreen.LoadingScreenModule loadingScreenModule) {
      b.a.c_2.a(loadingScreenModule);
      return this;
    }

    public LoadingComponentBuilder setParentComponent(ScopedActivity.ActivityComponent parentComponent) {
      // The value goes through b.a.c_2.a before it is stored; build() still checks for null on its
      // own.
      this.parentComponent = b.a.c_2.a(parentComponent);
      return this;
    }

    public LoadingScreen.LoadingScreenComponent build() {
      // Fails when setParentComponent was never called, with the message
      // "pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent must be set".
      if (parentComponent == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new LoadingComponentImpl(this);
    }
  }
}
