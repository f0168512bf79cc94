package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;

import io.realm.ai;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.main.MainActivityInjector;
import pl.fenvitix.whitelabel.activity.main.MainActivityPresenter;
import pl.fenvitix.whitelabel.activity.main.MainActivityView;
import pl.fenvitix.whitelabel.activity.main.MainActivityViewInjector;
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
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.cache.ImageEntry;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;
import pl.fenvitix.whitelabel.components.screens.main.MainPresenter;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.main.MainView;
import pl.fenvitix.whitelabel.components.screens.main.MainViewMembersInjector;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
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
 * This is the component for the horizontal list screen. Bindings owned by this screen come from
 * the HorizontalListModule passed to the builder. Every other binding is read from mainComponent,
 * which is the only dependency kept apart from the provider fields. Instances come only from
 * Builder.build(), because the constructor is private.
 */
public final class HorizontalListComponentImpl implements HorizontalListScreen.HorizontalListComponent {
  private MainScreenModule.MainScreenInjector mainComponent;

  private javax.a.a_2<j.j.b_2> retrofitSchedulerProvider;

  private javax.a.a_2<j.j.b_2> mainSchedulerProvider;

  private javax.a.a_2<TaggedLogger> taggedLoggerProvider;

  private javax.a.a_2<ScreenPagerAdapter> screenPagerAdapterProvider;

  private javax.a.a_2<ViewPager.g_2> viewPagerProvider;

  private javax.a.a_2<RetrofitService> retrofitProvider;

  private javax.a.a_2<ErrorHandler> errorHandlerProvider;

  private javax.a.a_2<EventBus> analyticsBusProvider;

  private javax.a.a_2<EventBus> eventBusProvider;

  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<ApiService> helperProvider;

  private javax.a.a_2<List<Object>> listProvider;

  private javax.a.a_2<Map<String, ImageEntry>> mapProvider;

  private javax.a.a_2<j.i.a_2<UserInfo>> userInfoSubjectProvider;

  private javax.a.a_2<j.i.a_2<String>> idSubjectProvider;

  private javax.a.a_2<j.i.a_2<Boolean>> booleanSubjectProvider;

  private javax.a.a_2<AvatarUrls> avatarUrlsProvider;

  private javax.a.a_2<TypeEvaluator> evaluatorProvider;

  private javax.a.a_2<TimeInterpolator> interpolatorProvider;

  private javax.a.a_2<ActivityHolder> activityHolderProvider;

  private javax.a.a_2<AtomicBoolean> atomicBooleanProvider;

  private javax.a.a_2<HorizontalListViewModel> viewModelProvider;

  private javax.a.a_2<j.i.a_2<Point>> pointObservableProvider;

  private javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

  private javax.a.a_2<ArrayList<Integer>> integerListProvider;

  private javax.a.a_2<HorizontalListPresenter> horizontalListPresenterProvider;

  private HorizontalListComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned exactly once here. Order matters: a field used as an argument
   * must be assigned above the line that uses it, or the consumer receives null in its place.
   */
  private void initialize(final Builder builder) {
    this.mainComponent = builder.mainComponent;
    this.retrofitSchedulerProvider =
        new RetrofitSchedulerProvider(builder.mainComponent);
    this.mainSchedulerProvider =
        new MainSchedulerProvider(builder.mainComponent);
    this.taggedLoggerProvider =
        new TaggedLoggerProvider(builder.mainComponent);
    this.screenPagerAdapterProvider =
        new ScreenPagerAdapterProvider(builder.mainComponent);
    // These fields are built from the screen's own module (builder.component): viewPagerProvider,
    // listProvider, mapProvider, userInfoSubjectProvider, evaluatorProvider, interpolatorProvider,
    // viewModelProvider and pointObservableProvider. The remaining fields use the provider classes
    // at the end of this file, which read from mainComponent.
    this.viewPagerProvider =
        b.a.a_2.a(ViewPagerFactory.create(builder.component));
    this.retrofitProvider =
        new RetrofitProvider(builder.mainComponent);
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.mainComponent);
    this.analyticsBusProvider =
        new AnalyticsBusProvider(builder.mainComponent);
    this.eventBusProvider =
        new EventBusProvider(builder.mainComponent);
    this.contextProvider =
        new ContextProvider(builder.mainComponent);
    this.helperProvider =
        new HelperProvider(builder.mainComponent);
    this.listProvider =
        b.a.a_2.a(ItemsFactory.create(builder.component));
    this.mapProvider =
        b.a.a_2.a(ImageCacheFactory.create(builder.component));
    this.userInfoSubjectProvider =
        b.a.a_2.a(UserInfoSubjectFactory.create(builder.component));
    // The presenter's String subject comes from getIdSubject(). MainActivity is given
    // getInvitationsSubject() instead, which has the same type.
    this.idSubjectProvider =
        new IdSubjectProvider(builder.mainComponent);
    // The presenter's Boolean subject comes from getBooleanSubject(). ActivityGalleryViewPager and
    // CloudMessagingService are given provideBooleanObservable() instead, which has the same type.
    this.booleanSubjectProvider =
        new BooleanSubjectProvider(builder.mainComponent);
    this.avatarUrlsProvider =
        new AvatarUrlsProvider(builder.mainComponent);
    this.evaluatorProvider =
        b.a.a_2.a(ColorEvaluatorFactory.create(builder.component));
    this.interpolatorProvider =
        b.a.a_2.a(InterpolatorFactory.create(builder.component));
    this.activityHolderProvider =
        new ActivityHolderProvider(builder.mainComponent);
    // The presenter's AtomicBoolean comes from provideAtomicBoolean(). provideConsumedFlag() and
    // provideSecondaryFlag() are separate methods of the same type, so swapping one for another
    // would still compile.
    this.atomicBooleanProvider =
        new ResumedProvider(builder.mainComponent);
    this.viewModelProvider =
        b.a.a_2.a(AdapterFactory.create(builder.component));
    // This takes contextProvider as an argument, so it must stay below the assignment of
    // contextProvider.
    this.pointObservableProvider =
        b.a.a_2.a(ScreenSizeFactory.create(builder.component, contextProvider));
    this.analyticsTrackerProvider =
        new AnalyticsTrackerProvider(builder.mainComponent);
    this.integerListProvider =
        new EmptyIdsProvider(builder.mainComponent);
    // This must stay the last assignment in initialize. It captures the current value of every
    // field above, so a field moved below this line would be passed in as null. Arguments are
    // matched by position to HorizontalListFactory.create. retrofitSchedulerProvider and
    // mainSchedulerProvider have the same type, and so do analyticsBusProvider and
    // eventBusProvider. Swapping either pair still compiles and hands the presenter the wrong
    // object.
    this.horizontalListPresenterProvider =
        b.a.a_2.a(HorizontalListFactory.create(
            retrofitSchedulerProvider,
            mainSchedulerProvider,
            taggedLoggerProvider,
            screenPagerAdapterProvider,
            viewPagerProvider,
            retrofitProvider,
            errorHandlerProvider,
            analyticsBusProvider,
            eventBusProvider,
            contextProvider,
            helperProvider,
            listProvider,
            mapProvider,
            userInfoSubjectProvider,
            idSubjectProvider,
            booleanSubjectProvider,
            avatarUrlsProvider,
            evaluatorProvider,
            interpolatorProvider,
            activityHolderProvider,
            atomicBooleanProvider,
            viewModelProvider,
            pointObservableProvider,
            analyticsTrackerProvider,
            integerListProvider));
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
   * This getter and the other pass-through getters below keep no copy. They call mainComponent on
   * every call, so each result is whatever mainComponent returns at that moment.
   */
  @Override
  public EventBus getSessionComponent() {
    return b.a.c_2.a(
        mainComponent.getSessionComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return b.a.c_2.a(
        mainComponent.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor provideFormatter() {
    return b.a.c_2.a(
        mainComponent.provideFormatter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.a.a.e.b_2 provideEventBus() {
    return b.a.c_2.a(
        mainComponent.provideEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.a.a.e.b_2 provideBus() {
    return b.a.c_2.a(
        mainComponent.provideBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return b.a.c_2.a(
        mainComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return b.a.c_2.a(
        mainComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return b.a.c_2.a(
        mainComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger provideTaggedLogger() {
    return b.a.c_2.a(
        mainComponent.provideTaggedLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore provideAppPrefs() {
    return b.a.c_2.a(
        mainComponent.provideAppPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser provideAppSettings() {
    return b.a.c_2.a(
        mainComponent.provideAppSettings(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ai provideRealm() {
    return b.a.c_2.a(
        mainComponent.provideRealm(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls provideAvatarUrls() {
    return b.a.c_2.a(
        mainComponent.provideAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.a.a.d.c.e_2 provideImageLoader() {
    return b.a.c_2.a(
        mainComponent.provideImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService provideHelper() {
    return b.a.c_2.a(
        mainComponent.provideHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideAtomicBoolean() {
    return b.a.c_2.a(
        mainComponent.provideAtomicBoolean(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return b.a.c_2.a(
        mainComponent.provideErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker provideAnalyticsTracker() {
    return b.a.c_2.a(
        mainComponent.provideAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel provideMessagesIconViewModel() {
    return b.a.c_2.a(
        mainComponent.provideMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.i.a_2<Boolean> provideBooleanObservable() {
    return b.a.c_2.a(
        mainComponent.provideBooleanObservable(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideConsumedFlag() {
    return b.a.c_2.a(
        mainComponent.provideConsumedFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideSecondaryFlag() {
    return b.a.c_2.a(
        mainComponent.provideSecondaryFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideFirstLinkedMap() {
    return b.a.c_2.a(
        mainComponent.provideFirstLinkedMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideSecondLinkedMap() {
    return b.a.c_2.a(
        mainComponent.provideSecondLinkedMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideThirdLinkedMap() {
    return b.a.c_2.a(
        mainComponent.provideThirdLinkedMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger provideAtomicInteger() {
    return b.a.c_2.a(
        mainComponent.provideAtomicInteger(),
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
   * getRetrofitScheduler and getMainScheduler return the same type. Callers choose between them
   * only by method name.
   */
  @Override
  public j.j.b_2 getRetrofitScheduler() {
    return b.a.c_2.a(
        mainComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.j.b_2 getMainScheduler() {
    return b.a.c_2.a(
        mainComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return b.a.c_2.a(
        mainComponent.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    return b.a.c_2.a(
        mainComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return b.a.c_2.a(
        mainComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return b.a.c_2.a(
        mainComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return b.a.c_2.a(
        mainComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getNetworkMonitor() {
    return b.a.c_2.a(
        mainComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return b.a.c_2.a(
        mainComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return b.a.c_2.a(
        mainComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getAnalytics and getSessionComponent both return EventBus. They are separate methods, and the
   * injectors below use one or the other per field.
   */
  @Override
  public EventBus getAnalytics() {
    return b.a.c_2.a(
        mainComponent.getAnalytics(),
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

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void injectView(MainActivityView mainActivityView) {
    injectMainActivityView(mainActivityView);
  }

  @Override
  public MainActivityPresenter getMainActivityPresenter() {
    return b.a.c_2.a(
        mainComponent.getMainActivityPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.i.a_2<String> getIdSubject() {
    return b.a.c_2.a(
        mainComponent.getIdSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.i.a_2<String> getInvitationsSubject() {
    return b.a.c_2.a(
        mainComponent.getInvitationsSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MainView mainView) {
    injectMainView(mainView);
  }

  @Override
  public MainPresenter getMainPresenter() {
    return b.a.c_2.a(
        mainComponent.getMainPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ArrayList<Integer> getEmptyIds() {
    return b.a.c_2.a(
        mainComponent.getEmptyIds(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public j.i.a_2<Boolean> getBooleanSubject() {
    return b.a.c_2.a(
        mainComponent.getBooleanSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HorizontalListView horizontalListView) {
    injectHorizontalListView(horizontalListView);
  }

  @Override
  public HorizontalListPresenter getHorizontalListPresenter() {
    return horizontalListPresenterProvider.a();
  }

  /**
   * The screen size comes from the screen module's factory, which was given contextProvider when
   * initialize ran.
   */
  @Override
  public j.i.a_2<Point> getScreenSize() {
    return pointObservableProvider.a();
  }

  /**
   * Only these three fields of App are set. The account store receives the SharedCore from
   * provideAppPrefs(), and the session store receives the SharedUser from provideAppSettings().
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance,
        b.a.c_2.a(
            mainComponent.provideAppPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance,
        b.a.c_2.a(
            mainComponent.provideAppSettings(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance,
        b.a.c_2.a(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.injectLogger(instance,
        b.a.c_2.a(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectEventBus(instance,
        b.a.c_2.a(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectRetrofitService(instance,
        b.a.c_2.a(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectErrorHandler(instance,
        b.a.c_2.a(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectAuthHeaders receives whatever provideImageLoader() returns. injectResumedSubject
   * receives provideBooleanObservable(), which is a different method from getBooleanSubject() even
   * though both return the same type.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance,
        b.a.c_2.a(
            mainComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance,
        b.a.c_2.a(
            mainComponent.provideImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance,
        b.a.c_2.a(
            mainComponent.provideBooleanObservable(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus and injectEventBus calls in this class take one of two EventBus bindings. Here it
   * is getSessionComponent(), the same one used by LocationService and MintService.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(instance,
        b.a.c_2.a(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectAvatarUrls(instance,
        b.a.c_2.a(
            mainComponent.provideAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectBooleanSubject(instance,
        b.a.c_2.a(
            mainComponent.provideBooleanObservable(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectLogger(instance,
        b.a.c_2.a(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MintService injectMintService(MintService instance) {
    MintInjector.injectRetrofitService(instance,
        b.a.c_2.a(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectEventBus(instance,
        b.a.c_2.a(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectLogger(instance,
        b.a.c_2.a(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectApiService(instance,
        b.a.c_2.a(
            mainComponent.provideHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ActivityHolder comes from getPresenter(). ScreenTransition, MainActivity and several
   * dialogs use the same source.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance,
        b.a.c_2.a(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.injectActivityHolder(instance,
        b.a.c_2.a(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectAnalyticsTracker(instance,
        b.a.c_2.a(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectMainScheduler(instance,
        b.a.c_2.a(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectNavigator(instance,
        b.a.c_2.a(
            mainComponent.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectTransitionState(instance,
        b.a.c_2.a(
            mainComponent.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setDisposables is given the main scheduler from getMainScheduler(). RestorePasswordDialog,
   * AcceptTermsDialog and SearchFilterDialog do the same, as does setSubscriptions in
   * PokeOutDialogPresenter.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance,
        b.a.c_2.a(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance,
        b.a.c_2.a(
            mainComponent.provideHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance,
        b.a.c_2.a(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance,
        b.a.c_2.a(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance,
        b.a.c_2.a(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(instance,
        b.a.c_2.a(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance,
        b.a.c_2.a(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance,
        b.a.c_2.a(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance,
        b.a.c_2.a(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance,
        b.a.c_2.a(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the ErrorHandler from provideErrorHandler(). setSettings in
   * PokeMatchingDialog receives the same binding.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance,
        b.a.c_2.a(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance,
        b.a.c_2.a(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance,
        b.a.c_2.a(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PokeMatchingDialog goes through DialogPresenterInjector rather than an injector of its own. It
   * receives both EventBus bindings: setEventBus gets getSessionComponent() and setSessionCache
   * gets getAnalytics().
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setScheduler(instance,
        b.a.c_2.a(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance,
        b.a.c_2.a(
            mainComponent.provideHelper(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance,
        b.a.c_2.a(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance,
        b.a.c_2.a(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance,
        b.a.c_2.a(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance,
        b.a.c_2.a(
            mainComponent.provideAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance,
        b.a.c_2.a(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance,
        b.a.c_2.a(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance,
        b.a.c_2.a(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance,
        b.a.c_2.a(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus here receives getAnalytics(). In RestorePasswordDialog and PokeMatchingDialog,
   * setEventBus receives getSessionComponent() instead.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance,
        b.a.c_2.a(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance,
        b.a.c_2.a(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance,
        b.a.c_2.a(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * As in AcceptTermsDialog, setEventBus receives getAnalytics(), and setDisposables receives the
   * main scheduler.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setDisposables(instance,
        b.a.c_2.a(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance,
        b.a.c_2.a(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance,
        b.a.c_2.a(
            mainComponent.provideHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance,
        b.a.c_2.a(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance,
        b.a.c_2.a(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the EventBus from getAnalytics().
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance,
        b.a.c_2.a(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance,
        b.a.c_2.a(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectPresenter receives the EventBus from getAnalytics(), not a presenter object.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance,
        b.a.c_2.a(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ScopedActivity field is set with the same call and source that injectScopedActivity uses,
   * then the MainActivity fields are set. injectHelper receives the TaggedLogger. injectIdSubject
   * receives getInvitationsSubject(), not getIdSubject(). injectConsumed receives
   * provideConsumedFlag().
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance,
        b.a.c_2.a(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectPresenter(instance,
        b.a.c_2.a(
            mainComponent.getMainActivityPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectHelper(instance,
        b.a.c_2.a(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectIdSubject(instance,
        b.a.c_2.a(
            mainComponent.getInvitationsSubject(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectConsumed(instance,
        b.a.c_2.a(
            mainComponent.provideConsumedFlag(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainActivityView injectMainActivityView(MainActivityView instance) {
    MainActivityViewInjector.injectPresenter(instance,
        b.a.c_2.a(
            mainComponent.getMainActivityPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainView injectMainView(MainView instance) {
    MainViewMembersInjector.setPresenter(instance,
        b.a.c_2.a(
            mainComponent.getMainPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    MainViewMembersInjector.setLogger(instance,
        b.a.c_2.a(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter is injected, and it comes from this component's own provider rather than
   * from mainComponent. getHorizontalListPresenter reads the same field, so a change to how the
   * presenter is built reaches both the view and that getter.
   */
  private HorizontalListView injectHorizontalListView(HorizontalListView instance) {
    HorizontalListViewInjector.injectPresenter(instance, horizontalListPresenterProvider.a());
    return instance;
  }

  /**
   * Builders are obtained only through HorizontalListComponentImpl.builder(), because the
   * constructor below is private.
   */
  public static final class Builder {
    private HorizontalListScreen.HorizontalListModule component;

    private MainScreenModule.MainScreenInjector mainComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called before build(). If either value is unset, an
     * IllegalStateException is thrown whose message names the missing type, for example the
     * canonical name of HorizontalListModule followed by " must be set". The component reads both
     * values during construction and keeps no reference to the builder. Calling a setter again
     * after build() therefore does not change a component that has already been built.
     */
    public HorizontalListScreen.HorizontalListComponent build() {
      if (component == null) {
        throw new IllegalStateException(
            HorizontalListScreen.HorizontalListModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(
            MainScreenModule.MainScreenInjector.class.getCanonicalName() + " must be set");
      }
      return new HorizontalListComponentImpl(this);
    }

    /**
     * This returns the same builder so the two setters can be chained before build().
     */
    public Builder setComponent(HorizontalListScreen.HorizontalListModule component) {
      this.component = b.a.c_2.a(component);
      return this;
    }

    public Builder setMainComponent(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = b.a.c_2.a(mainComponent);
      return this;
    }
  }

  // Providers that expose bindings of the main screen component.

  private static class RetrofitSchedulerProvider implements javax.a.a_2 {
    /**
     * Each provider class below holds only mainComponent and asks it again on every get(). Nothing
     * is kept between calls. a() just returns get(), so a call through the field type and a direct
     * get() give the same result.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    RetrofitSchedulerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public j.j.b_2 get() {
      return b.a.c_2.a(
          mainComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainSchedulerProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    MainSchedulerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public j.j.b_2 get() {
      return b.a.c_2.a(
          mainComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaggedLoggerProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    TaggedLoggerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public TaggedLogger get() {
      return b.a.c_2.a(
          mainComponent.provideTaggedLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads mainComponent.getNetworkMonitor(), the method that returns ScreenPagerAdapter in
   * this interface.
   */
  private static class ScreenPagerAdapterProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    ScreenPagerAdapterProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public ScreenPagerAdapter get() {
      return b.a.c_2.a(
          mainComponent.getNetworkMonitor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    RetrofitProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public RetrofitService get() {
      return b.a.c_2.a(
          mainComponent.getRetrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    ErrorHandlerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public ErrorHandler get() {
      return b.a.c_2.a(
          mainComponent.provideErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads getAnalytics(), one of the two EventBus bindings. EventBusProvider reads the other
   * one.
   */
  private static class AnalyticsBusProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    AnalyticsBusProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public EventBus get() {
      return b.a.c_2.a(
          mainComponent.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads getSessionComponent(), the EventBus binding that LocationService, MintService and
   * CloudMessagingService also receive.
   */
  private static class EventBusProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    EventBusProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public EventBus get() {
      return b.a.c_2.a(
          mainComponent.getSessionComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    ContextProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public Context get() {
      return b.a.c_2.a(
          mainComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads provideHelper(), which returns the ApiService.
   */
  private static class HelperProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    HelperProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public ApiService get() {
      return b.a.c_2.a(
          mainComponent.provideHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IdSubjectProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    IdSubjectProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public j.i.a_2<String> get() {
      return b.a.c_2.a(
          mainComponent.getIdSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BooleanSubjectProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    BooleanSubjectProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public j.i.a_2<Boolean> get() {
      return b.a.c_2.a(
          mainComponent.getBooleanSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AvatarUrlsProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    AvatarUrlsProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public AvatarUrls get() {
      return b.a.c_2.a(
          mainComponent.provideAvatarUrls(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads getPresenter(), the method that returns ActivityHolder in this interface.
   */
  private static class ActivityHolderProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    ActivityHolderProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public ActivityHolder get() {
      return b.a.c_2.a(
          mainComponent.getPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads provideAtomicBoolean(), not provideConsumedFlag() or provideSecondaryFlag().
   */
  private static class ResumedProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    ResumedProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public AtomicBoolean get() {
      return b.a.c_2.a(
          mainComponent.provideAtomicBoolean(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsTrackerProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    AnalyticsTrackerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public AnalyticsTracker get() {
      return b.a.c_2.a(
          mainComponent.provideAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads getEmptyIds(). The presenter receives that list as its ArrayList<Integer> argument.
   */
  private static class EmptyIdsProvider implements javax.a.a_2 {
    private final MainScreenModule.MainScreenInjector mainComponent;

    @Override
    public Object a() {
      return get();
    }

    EmptyIdsProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public ArrayList<Integer> get() {
      return b.a.c_2.a(
          mainComponent.getEmptyIds(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
