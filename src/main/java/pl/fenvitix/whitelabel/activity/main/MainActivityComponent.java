/*
 * Wires the main screen's objects on top of an activity-level parent graph. A Builder collects the
 * main-activity module and the parent graph. initialize then wraps each needed parent getter in a
 * Provider and feeds seventeen of them into the presenter factory. After that, the public getters
 * and inject methods hand out either parent objects or the cached presenter and subjects. Every
 * value taken from the parent passes through Preconditions.checkNotNull, so a parent getter that
 * returns null fails right there with a NullPointerException instead of leaving a null field
 * behind. The presenter, the id subject and the invitations subject are each cached once per
 * instance through DoubleCheck, so the activity, its view and later callers all see the same
 * objects.
 */
package pl.fenvitix.whitelabel.activity.main;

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
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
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
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements the component interface nested in MainActivity. An instance is tied to the one parent
 * graph given to its Builder, and most of its methods forward to that parent rather than create
 * anything themselves.
 */
public final class MainActivityComponent implements MainActivity.MainActivityComponent {
  /**
   * Parent wrapper around the builder's parent graph. Each getter and inject method goes back to
   * the parent through it on every call; this class keeps no copy of the values it hands out.
   */
  private Parent activityComponent;

  /**
   * This provider and the ones after it, except the menu, presenter and subject providers, are
   * nested Get...Provider objects. They re-read the parent on each get() and hold no value of
   * their own, which lets the presenter factory take each dependency in the same Provider form.
   */
  private Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  private Provider<TaggedLogger> loggerProvider;

  private Provider<ActivityHolder> activityHolderProvider;

  private Provider<EventBus> localEventBusProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<BackHandlerStack> screenStackProvider;

  private Provider<ScreenTransition.TransitionState> screenConfigProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<RetrofitService> retrofitServiceProvider;

  private Provider<rx.subjects.BehaviorSubject<Boolean>> resumedSubjectProvider;

  private Provider<Context> contextProvider;

  private Provider<ScreenFactory> screenFactoryProvider;

  /**
   * Comes from the module's menu-presenter factory with the screen-factory provider as input. It
   * is not wrapped in DoubleCheck, so this class adds no caching to it.
   */
  private Provider<MenuAdapter> menuPresenterProvider;

  private Provider<AtomicBoolean> consumedFlagProvider;

  private Provider<AtomicBoolean> pendingFlagProvider;

  /**
   * Cached through DoubleCheck, so the presenter (through its factory), MainActivity (through
   * injectMainActivity) and getInvitationsSubject all receive one and the same subject.
   */
  private Provider<rx.subjects.BehaviorSubject<String>> invitationsSubjectProvider;

  /**
   * One presenter per instance of this class. MainActivity, MainActivityView, getPresenter3 and
   * presenter() all read it through this provider.
   */
  private Provider<MainActivityPresenter> presenterProvider;

  /**
   * Cached through DoubleCheck. Within this class only getIdSubject reads it, and the presenter
   * factory does not receive it.
   */
  private Provider<rx.subjects.BehaviorSubject<String>> idSubjectProvider;

  /**
   * Private, so Builder.build is the only way in, and build runs only after checking that both the
   * module and the parent are set.
   */
  private MainActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for construction. The returned Builder needs both mainActivityModule and a parent
   * graph (through either applicationComponent or activityComponent) before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. Every provider passed to MainScreenFactory.create must be assigned above
   * that call, because the call reads the field values as they are at that moment. Moving the
   * presenter assignment higher would pass it null providers, since unassigned fields are null.
   */
  private void initialize(Builder builder) {
    // Wraps the parent once, so the getters and inject methods below can reach it under the names
    // this class uses.
    this.activityComponent = new Parent(builder.activityComponent);
    this.ioSchedulerProvider = new GetIoSchedulerProvider(builder.activityComponent);
    this.mainSchedulerProvider = new GetMainSchedulerProvider(builder.activityComponent);
    this.loggerProvider = new GetLoggerProvider(builder.activityComponent);
    this.activityHolderProvider = new GetActivityHolderProvider(builder.activityComponent);
    this.localEventBusProvider = new GetLocalEventBusProvider(builder.activityComponent);
    this.eventBusProvider = new GetEventBusProvider(builder.activityComponent);
    this.analyticsTrackerProvider = new GetAnalyticsTrackerProvider(builder.activityComponent);
    this.screenStackProvider = new GetScreenStackProvider(builder.activityComponent);
    this.screenConfigProvider = new GetScreenConfigProvider(builder.activityComponent);
    this.apiServiceProvider = new GetApiServiceProvider(builder.activityComponent);
    this.retrofitServiceProvider = new GetRetrofitServiceProvider(builder.activityComponent);
    this.resumedSubjectProvider = new GetResumedSubjectProvider(builder.activityComponent);
    this.contextProvider = new GetContextProvider(builder.activityComponent);
    this.screenFactoryProvider = new GetScreenFactoryProvider(builder.activityComponent);
    // Takes screenFactoryProvider as an argument, so it must stay below that field's assignment
    // for the same reason as the presenter.
    this.menuPresenterProvider =
        MainActivityModule_ProvideMenuPresenterFactory.create(
            builder.mainActivityModule, screenFactoryProvider);
    this.consumedFlagProvider = new GetConsumedFlagProvider(builder.activityComponent);
    this.pendingFlagProvider = new GetPendingFlagProvider(builder.activityComponent);
    // DoubleCheck.provider makes the first get() build the subject through the module and return
    // that same object on every later get(), from any thread.
    this.invitationsSubjectProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideInvitationsSubjectFactory.create(builder.mainActivityModule));
    // Wrapped in DoubleCheck, so whichever caller first asks for the presenter builds it, and
    // every later caller gets that same instance. The seventeen arguments follow the parameter
    // order of MainScreenFactory.create, which includes both the session and local event-bus
    // providers and the shared invitations-subject provider.
    this.presenterProvider =
        DoubleCheck.provider(
            MainScreenFactory.create(
                ioSchedulerProvider,
                mainSchedulerProvider,
                loggerProvider,
                activityHolderProvider,
                localEventBusProvider,
                eventBusProvider,
                analyticsTrackerProvider,
                screenStackProvider,
                screenConfigProvider,
                apiServiceProvider,
                retrofitServiceProvider,
                resumedSubjectProvider,
                contextProvider,
                menuPresenterProvider,
                consumedFlagProvider,
                pendingFlagProvider,
                invitationsSubjectProvider));
    // No other provider takes idSubjectProvider as input, so its place after the presenter has no
    // effect on the presenter's wiring.
    this.idSubjectProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideIdSubjectFactory.create(builder.mainActivityModule));
  }

  /**
   * Fills App's account store, session store and retrofit service from the parent; see injectApp.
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
  public void inject(ActivityGalleryViewPager view) {
    injectActivityGalleryViewPager(view);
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
   * Returns the same event bus as eventBus(), which Parent reads from the parent's
   * getSessionComponent.
   */
  @Override
  public EventBus getSessionComponent() {
    return eventBus();
  }

  /**
   * checkNotNull turns a null from the parent into a NullPointerException carrying the message
   * below. Every parent-backed getter after this one follows the same pattern, so none of them
   * ever returns null.
   */
  public EventBus eventBus() {
    return Preconditions.checkNotNull(
        activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        activityComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads Parent.dataManager, which forwards to the parent's getNetworkMonitor; the monitor is
   * returned unchanged.
   */
  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(
        activityComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter dateFormatter() {
    return Preconditions.checkNotNull(
        activityComponent.dateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter timeFormatter() {
    return Preconditions.checkNotNull(
        activityComponent.timeFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService retrofitService() {
    return Preconditions.checkNotNull(
        activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService instagramService() {
    return Preconditions.checkNotNull(
        activityComponent.instagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService googleMapsRetrofitService() {
    return Preconditions.checkNotNull(
        activityComponent.googleMapsRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(
        activityComponent.logger(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads Parent.accountStore, which forwards to the parent's getSharedCore; injectApp uses the
   * same source for setAccountStore.
   */
  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(
        activityComponent.accountStore(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads Parent.sessionStore, which forwards to the parent's getSharedUser; injectApp uses the
   * same source for setSessionStore.
   */
  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        activityComponent.sessionStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm realm() {
    return Preconditions.checkNotNull(
        activityComponent.realm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls avatarUrls() {
    return Preconditions.checkNotNull(
        activityComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers authHeaders() {
    return Preconditions.checkNotNull(
        activityComponent.authHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService apiService() {
    return Preconditions.checkNotNull(
        activityComponent.apiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only exposes the parent's flag. Nothing in this class reads or writes its value.
   */
  @Override
  public AtomicBoolean activeFlag() {
    return Preconditions.checkNotNull(
        activityComponent.activeFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler errorHandler() {
    return Preconditions.checkNotNull(
        activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker analyticsTracker() {
    return Preconditions.checkNotNull(
        activityComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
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
        activityComponent.resumedSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the same parent getter that GetConsumedFlagProvider uses for the presenter and that
   * injectMainActivity uses for the activity.
   */
  @Override
  public AtomicBoolean consumedFlag() {
    return Preconditions.checkNotNull(
        activityComponent.consumedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the same parent getter that GetPendingFlagProvider uses for the presenter.
   */
  @Override
  public AtomicBoolean pendingFlag() {
    return Preconditions.checkNotNull(
        activityComponent.pendingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Labels, parameters and extras come from three separate parent getters. Each is a
   * LinkedHashMap, so iterating over one follows insertion order.
   */
  @Override
  public LinkedHashMap<String, String> labels() {
    return Preconditions.checkNotNull(
        activityComponent.labels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> parameters() {
    return Preconditions.checkNotNull(
        activityComponent.parameters(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> extras() {
    return Preconditions.checkNotNull(
        activityComponent.extras(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger counter() {
    return Preconditions.checkNotNull(
        activityComponent.counter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition baseScreen) {
    injectBaseScreen(baseScreen);
  }

  /**
   * Returns the parent's io-side CompositeSubscription through Parent.ioScheduler. mainScheduler
   * below returns a separate one from the parent's mainScheduler getter.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.ioScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription mainScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory screenFactory() {
    return Preconditions.checkNotNull(
        activityComponent.screenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder activityHolder() {
    return Preconditions.checkNotNull(
        activityComponent.activityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityComponent.navigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the screen TransitionState, read through Parent.screenConfig from the parent's
   * getAuthComponent. The presenter and injectBaseScreen use the same source.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityComponent.screenConfig(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the BackHandlerStack, read through Parent.screenStack from the parent's
   * getPreferences.
   */
  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityComponent.screenStack(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the ScreenPagerAdapter, read through Parent.screenRegistry.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.screenRegistry(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the ScreenRecyclerAdapter, read through Parent.screenTransitions from the parent's
   * getImageLoader.
   */
  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(
        activityComponent.screenTransitions(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the PaletteColorProvider, read through Parent.deviceInfo from the parent's
   * getDeviceInfo.
   */
  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        activityComponent.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A separate parent getter from eventBus(). Each dialog injection below picks one bus or the
   * other, and only the poke-matching dialog takes both.
   */
  @Override
  public EventBus localEventBus() {
    return Preconditions.checkNotNull(
        activityComponent.localEventBus(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Routes to the public inject(MainActivityView) overload, so both entry points set the view's
   * presenter the same way.
   */
  @Override
  public void injectView(MainActivityView mainActivityView) {
    inject(mainActivityView);
  }

  public void inject(MainActivityView mainActivityView) {
    injectMainActivityView(mainActivityView);
  }

  /**
   * getPresenter3 and presenter() both read the cached presenter. The first of these calls, or an
   * earlier injection of MainActivity or its view, is what builds it.
   */
  @Override
  public MainActivityPresenter getPresenter3() {
    return presenter();
  }

  public MainActivityPresenter presenter() {
    return presenterProvider.get();
  }

  /**
   * Returns the cached id subject; the first call builds it through the module.
   */
  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    return idSubjectProvider.get();
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
    return invitationsSubjectProvider.get();
  }

  /**
   * Sets three fields in turn. A null from any parent getter throws before the later setters run,
   * which leaves the App partly filled. Every inject helper below behaves the same way on a null.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.accountStore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.sessionStore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.retrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills LocationService with the logger, the session event bus, the retrofit service and the
   * error handler, all through LocationInjector.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.retrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the gallery pager with the context, the auth headers and the resumed subject through
   * ActivityInjector.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(
      ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            activityComponent.authHeaders(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityComponent.resumedSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the messaging service the session event bus rather than the local one. The resumed
   * subject goes in through setBooleanSubject.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setBooleanSubject(
        instance,
        Preconditions.checkNotNull(
            activityComponent.resumedSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills MintService with the retrofit service, the session event bus, the logger and the api
   * service.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.retrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A plain ScopedActivity only receives the activity holder. injectMainActivity starts with this
   * same setter before adding its own fields.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.activityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills a ScreenTransition with the activity holder (through setActivity), the analytics tracker
   * (through setViewTracker), the main scheduler, the navigator and the TransitionState.
   */
  private ScreenTransition injectBaseScreen(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityComponent.activityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.mainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.screenConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills SetPasswordDialog with five parent objects. It receives no event bus.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.mainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.retrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives RestorePasswordDialog the session event bus through setEventBus. The accept-terms and
   * search-filter dialogs receive the local bus through a setter of the same name.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.mainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.retrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills PokeOutDialogPresenter with the main scheduler, the analytics tracker and the error
   * handler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.mainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses DialogPresenterInjector to set ten fields, including both the session and the local event
   * bus as separate setters.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.mainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.retrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLocalEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.localEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.activityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus receives the local event bus here, not the session one.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.localEventBus(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.activityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.mainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * As with AcceptTermsDialog, setEventBus receives the local event bus.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.mainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.localEventBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.activityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills MenuSheetDialog with the analytics tracker and the local event bus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.localEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills ConversationSheetDialog with the local event bus only.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.localEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the activity holder first through the same helper as injectScopedActivity. Then
   * presenterProvider.get() builds the presenter if no earlier caller has. The invitations subject
   * set afterwards is the same object the presenter received.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ScopedActivityInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.activityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectPresenter(instance, presenterProvider.get());
    MainActivityInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectInvitationsSubject(instance, invitationsSubjectProvider.get());
    MainActivityInjector.injectConsumedFlag(
        instance,
        Preconditions.checkNotNull(
            activityComponent.consumedFlag(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the view the same cached presenter that MainActivity holds, so both talk to one
   * instance.
   */
  private MainActivityView injectMainActivityView(MainActivityView instance) {
    MainActivityViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each nested Get...Provider keeps the raw parent graph rather than the Parent wrapper and calls
   * one getter on every get(), with no caching. A null result throws at that get() call, not at
   * construction.
   */
  private static class GetPendingFlagProvider implements Provider<AtomicBoolean> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetPendingFlagProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AtomicBoolean get() {
      return Preconditions.checkNotNull(
          activityComponent.pendingFlag(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetConsumedFlagProvider implements Provider<AtomicBoolean> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetConsumedFlagProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AtomicBoolean get() {
      return Preconditions.checkNotNull(
          activityComponent.consumedFlag(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetScreenFactoryProvider implements Provider<ScreenFactory> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetScreenFactoryProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ScreenFactory get() {
      return Preconditions.checkNotNull(
          activityComponent.screenFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetContextProvider implements Provider<Context> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetContextProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetResumedSubjectProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetResumedSubjectProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> get() {
      return Preconditions.checkNotNull(
          activityComponent.resumedSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetRetrofitServiceProvider implements Provider<RetrofitService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetRetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(
          activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetApiServiceProvider implements Provider<ApiService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetApiServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          activityComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getAuthComponent, which returns the TransitionState handed to the presenter
   * factory as the screen config.
   */
  private static class GetScreenConfigProvider implements Provider<ScreenTransition.TransitionState> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetScreenConfigProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ScreenTransition.TransitionState get() {
      return Preconditions.checkNotNull(
          activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getPreferences, which returns the BackHandlerStack the presenter receives
   * as its screen stack.
   */
  private static class GetScreenStackProvider implements Provider<BackHandlerStack> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetScreenStackProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public BackHandlerStack get() {
      return Preconditions.checkNotNull(
          activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetAnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetAnalyticsTrackerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          activityComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getSessionComponent, the same source as eventBus().
   * GetLocalEventBusProvider below reads the separate local bus, and the presenter factory takes
   * both.
   */
  private static class GetEventBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetEventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetLocalEventBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetLocalEventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          activityComponent.localEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetActivityHolderProvider implements Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetActivityHolderProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(
          activityComponent.activityHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getLogger, the getter that Parent does not rename.
   */
  private static class GetLoggerProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetLoggerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetMainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetMainSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getRetrofitScheduler. This is the io-side CompositeSubscription, distinct
   * from the one GetMainSchedulerProvider returns.
   */
  private static class GetIoSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    GetIoSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both fields start null. build refuses to continue until each has been set to a non-null value.
   */
  public static final class Builder {
    private MainActivity.MainActivityModule mainActivityModule;

    private ScopedActivity.ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Checks the module first, so builder().build() with neither field set throws an
     * IllegalStateException naming MainActivity.MainActivityModule, not the parent type.
     */
    public MainActivity.MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException(
            MainActivity.MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new MainActivityComponent(this);
    }

    /**
     * checkNotNull rejects a null argument at once with a NullPointerException, so build never
     * sees a null from this path. Calling the setter twice keeps the last module.
     */
    public Builder mainActivityModule(MainActivity.MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    /**
     * Stores into the same field as activityComponent below. Whichever of the two setters runs
     * last decides which parent graph is used.
     */
    public Builder applicationComponent(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Forwards to applicationComponent, so both setter names apply the same null check.
     */
    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      return applicationComponent(activityComponent);
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * Hands the parent graph to the superclass. The methods below read it back through the
     * inherited parent field.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Read by getSharedCore and by injectApp for the App's account store.
     */
    pl.fenvitix.whitelabel.preferences.SharedCore accountStore() {
      return parent.getSharedCore();
    }

    java.util.concurrent.atomic.AtomicBoolean activeFlag() {
      return parent.activeFlag();
    }

    java.util.concurrent.atomic.AtomicBoolean consumedFlag() {
      return parent.consumedFlag();
    }

    /**
     * Used only by getNetworkMonitor in this class.
     */
    pl.fenvitix.whitelabel.network2.NetworkMonitor dataManager() {
      return parent.getNetworkMonitor();
    }

    org.joda.time.format.DateTimeFormatter dateFormatter() {
      return parent.dateFormatter();
    }

    /**
     * Used only by getDeviceInfo in this class.
     */
    pl.fenvitix.whitelabel.utils.PaletteColorProvider deviceInfo() {
      return parent.getDeviceInfo();
    }

    /**
     * Read by eventBus() and by the location, cloud messaging, Mint, restore-password and
     * poke-matching injections.
     */
    pl.fenvitix.whitelabel.bus.EventBus eventBus() {
      return parent.getSessionComponent();
    }

    java.util.LinkedHashMap<String, String> extras() {
      return parent.extras();
    }

    pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService googleMapsRetrofitService() {
      return parent.googleMapsRetrofitService();
    }

    /**
     * Used only by getRetrofitScheduler. The presenter's io provider reads the parent directly
     * through GetIoSchedulerProvider.
     */
    rx.subscriptions.CompositeSubscription ioScheduler() {
      return parent.getRetrofitScheduler();
    }

    java.util.LinkedHashMap<String, String> labels() {
      return parent.labels();
    }

    /**
     * Read by localEventBus() and by the dialog and sheet injections that take the local bus.
     */
    pl.fenvitix.whitelabel.bus.EventBus localEventBus() {
      return parent.localEventBus();
    }

    java.util.LinkedHashMap<String, String> parameters() {
      return parent.parameters();
    }

    java.util.concurrent.atomic.AtomicBoolean pendingFlag() {
      return parent.pendingFlag();
    }

    io.realm.Realm realm() {
      return parent.realm();
    }

    /**
     * Read by getAuthComponent and by injectBaseScreen's setState.
     */
    pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState screenConfig() {
      return parent.getAuthComponent();
    }

    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter screenRegistry() {
      return parent.getScreenPagerAdapter();
    }

    /**
     * Used only by getPreferences. The presenter's stack comes from GetScreenStackProvider
     * instead.
     */
    pl.fenvitix.whitelabel.adapters.BackHandlerStack screenStack() {
      return parent.getPreferences();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter screenTransitions() {
      return parent.getImageLoader();
    }

    /**
     * Read by getSharedUser and by injectApp for the App's session store.
     */
    pl.fenvitix.whitelabel.preferences.SharedUser sessionStore() {
      return parent.getSharedUser();
    }

    org.joda.time.format.DateTimeFormatter timeFormatter() {
      return parent.timeFormatter();
    }
  }
}
