/*
 * Builds the dependency graph for a hex row list item on top of a parent main screen injector.
 * Almost every dependency is fetched from that parent on demand and checked for null; the only
 * values owned here are four memoized values built from the HexRowModule colors module and a
 * single memoized HexRowPresenter. Callers obtain an instance through Builder, which refuses to
 * build until both the colors module and the screen injector are set. The private constructor then
 * runs initialize, which wires the providers in dependency order. The public inject methods push
 * dependencies into target objects through setter-style injector helpers, and the getters expose
 * the parent's objects unchanged.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.ArrayList;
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
import pl.fenvitix.whitelabel.components.screens.main.MainPresenter;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.main.MainView;
import pl.fenvitix.whitelabel.components.screens.main.MainViewMembersInjector;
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
 * Implements the row component contract by forwarding to screenComponent, so a value obtained here
 * is whatever the parent injector hands out at the moment of the call; only the
 * DoubleCheck-wrapped providers keep their first result for the lifetime of this instance.
 */
public final class MultiHexComponentImpl implements HexRowModule.HexRowComponent {

  /**
   * Parent injector that every getter, inject helper and forwarding provider reads from; it is set
   * once in initialize and must be non-null, which Builder.build enforces.
   */
  private MainScreenModule.MainScreenInjector screenComponent;

  private Provider<Context> contextProvider;

  private Provider<TaggedLogger> loggerProvider;

  private Provider<AvatarUrls> avatarUrlsProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Feeds the presenter factory with the parent's getRetrofitScheduler result, re-read on every
   * get rather than cached.
   */
  private Provider<rx.subscriptions.CompositeSubscription> primaryBusProvider;

  /**
   * Feeds the presenter factory with the parent's getMainScheduler result, so the two
   * CompositeSubscription providers read different parent methods despite sharing a type.
   */
  private Provider<rx.subscriptions.CompositeSubscription> secondaryBusProvider;

  /**
   * Memoized through DoubleCheck, so ShortAnimTimeFactory runs at most once per component, the
   * first time the presenter factory asks for it.
   */
  private Provider<Long> longValueProvider;

  /**
   * The three Integer providers are told apart only by the factory behind each (FrameColorFactory,
   * TransparentColorFactory, WhiteTransparentColorFactory); swapping them changes which argument
   * slot of the presenter factory gets which value.
   */
  private Provider<Integer> firstIntegerProvider;

  private Provider<Integer> secondIntegerProvider;

  private Provider<Integer> thirdIntegerProvider;

  private Provider<ActivityHolder> activityProvider;

  /**
   * Delivers the parent's getIdSubject result, not getInvitationsSubject, to the presenter
   * factory.
   */
  private Provider<rx.subjects.BehaviorSubject<String>> stringListProvider;

  /**
   * Delivers the parent's getAnalyticsBus result, not getEventBus, even though both return
   * EventBus.
   */
  private Provider<EventBus> configProvider;

  private Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Holds the single HexRowPresenter for this component; every HexRowView injected through the
   * same component receives the same presenter.
   */
  private Provider<HexRowPresenter> hexRowPresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already rejected missing
   * inputs before this runs.
   */
  private MultiHexComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for construction; chain setHexRowModule and setScreenComponent, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning is suppressed because the nested provider classes implement the raw
   * Provider type and are assigned to typed Provider fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must come first: every provider created below captures this field, and any left null would
    // throw on its first get.
    this.screenComponent = builder.screenComponent;

    // Provider objects are cheap wrappers; nothing is read from the parent here, only when get is
    // later called.
    this.primaryBusProvider = new PrimaryBusProvider(screenComponent);

    this.secondaryBusProvider = new SecondaryBusProvider(screenComponent);

    this.loggerProvider = new LoggerProvider(screenComponent);

    this.contextProvider = new ContextProvider(screenComponent);

    // contextProvider has to be assigned on the line above before this; passing a still-null field
    // would make the factory fail when first resolved. Because DoubleCheck keeps the first result,
    // the Context read at that moment decides the value for the component's whole life.
    this.longValueProvider = DoubleCheck.provider(ShortAnimTimeFactory.create(builder.hexRowModule, contextProvider));

    this.avatarUrlsProvider = new AvatarUrlsProvider(screenComponent);

    // The same pattern repeats for the three Integer values: module plus context provider, wrapped
    // in DoubleCheck so each factory runs at most once even if several threads call get
    // concurrently.
    this.firstIntegerProvider = DoubleCheck.provider(FrameColorFactory.create(builder.hexRowModule, contextProvider));

    this.secondIntegerProvider = DoubleCheck.provider(TransparentColorFactory.create(builder.hexRowModule, contextProvider));

    this.thirdIntegerProvider = DoubleCheck.provider(WhiteTransparentColorFactory.create(builder.hexRowModule, contextProvider));

    // The remaining forwarding providers must all be assigned before the presenter factory line,
    // since that factory captures the provider references it is given at this point.
    this.activityProvider = new ActivityProvider(screenComponent);

    this.configProvider = new ConfigProvider(screenComponent);

    this.stringListProvider = new StringListProvider(screenComponent);

    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(screenComponent);

    this.retrofitServiceProvider = new RetrofitServiceProvider(screenComponent);

    this.errorHandlerProvider = new ErrorHandlerProvider(screenComponent);

    // Argument order must match the factory's parameter order; several arguments share a type (two
    // CompositeSubscription, three Integer), so swapping them still compiles but wires the wrong
    // values. The outer DoubleCheck means the presenter and its dependencies are resolved only on
    // the first injectHexRowView, e.g. three views injected in turn trigger one construction and
    // two cache hits.
    this.hexRowPresenterProvider = DoubleCheck.provider(HexRowPresenterFactory.create(primaryBusProvider, secondaryBusProvider, loggerProvider, longValueProvider, avatarUrlsProvider, firstIntegerProvider, secondIntegerProvider, thirdIntegerProvider, activityProvider, configProvider, contextProvider, stringListProvider, analyticsTrackerProvider, retrofitServiceProvider, errorHandlerProvider));

  }

  /**
   * The inject overloads all delegate to a private helper of matching type, which keeps the public
   * contract separate from the order in which fields are set.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(LocationService service) {
    injectLocationService(service);
  }

  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectGalleryViewPager(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService service) {
    injectCloudMessagingService(service);
  }

  @Override
  public void inject(MintService service) {
    injectMintService(service);
  }

  /**
   * The getters here all forward the parent's result and throw NullPointerException with the shown
   * message if the parent returns null, so a null never leaks to callers of this component.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(screenComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(screenComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(screenComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getIoScheduler() {
    return Preconditions.checkNotNull(screenComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getComputationScheduler() {
    return Preconditions.checkNotNull(screenComponent.getComputationScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(screenComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(screenComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(screenComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(screenComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(screenComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(screenComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(screenComponent.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(screenComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(screenComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(screenComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getPendingFlag() {
    return Preconditions.checkNotNull(screenComponent.getPendingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(screenComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(screenComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    return Preconditions.checkNotNull(screenComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getConsumedFlag() {
    return Preconditions.checkNotNull(screenComponent.getConsumedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getRefreshFlag() {
    return Preconditions.checkNotNull(screenComponent.getRefreshFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getFirstLabels() {
    return Preconditions.checkNotNull(screenComponent.getFirstLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondLabels() {
    return Preconditions.checkNotNull(screenComponent.getSecondLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdLabels() {
    return Preconditions.checkNotNull(screenComponent.getThirdLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(screenComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only the activity holder is set for a plain ScopedActivity; MainActivity gets the same setter
   * plus its own fields in injectMainActivity.
   */
  @Override
  public void inject(ScopedActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void inject(ScreenTransition fragment) {
    injectFragment(fragment);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(screenComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(screenComponent.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(screenComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(screenComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(screenComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(screenComponent.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(screenComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(screenComponent.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(screenComponent.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Other members receive this analytics bus under other names: ConfigProvider, setSessionCache,
   * AcceptTermsDialog's and SearchFilterDialog's setEventBus, MenuSheetInjector.injectRouter and
   * ConversationSheetInjector.injectPresenter all pass getAnalyticsBus.
   */
  @Override
  public EventBus getAnalyticsBus() {
    return Preconditions.checkNotNull(screenComponent.getAnalyticsBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    injectSetPasswordDialog(dialog);
  }

  @Override
  public void inject(RestorePasswordDialog dialog) {
    injectRestorePasswordDialog(dialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter presenter) {
    injectPokeOutDialogPresenter(presenter);
  }

  @Override
  public void inject(PokeMatchingDialog dialog) {
    injectPokeMatchingDialog(dialog);
  }

  @Override
  public void inject(AcceptTermsDialog dialog) {
    injectAcceptTermsDialog(dialog);
  }

  @Override
  public void inject(SearchFilterDialog dialog) {
    injectSearchFilterDialog(dialog);
  }

  @Override
  public void inject(MenuSheetDialog dialog) {
    injectMenuSheetDialog(dialog);
  }

  @Override
  public void inject(ConversationSheetDialog dialog) {
    injectConversationSheetDialog(dialog);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MainActivityView view) {
    injectMainActivityView(view);
  }

  @Override
  public MainActivityPresenter getMainActivityPresenter() {
    return Preconditions.checkNotNull(screenComponent.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    return Preconditions.checkNotNull(screenComponent.getIdSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
    return Preconditions.checkNotNull(screenComponent.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MainView mainView) {
    injectMainView(mainView);
  }

  @Override
  public MainPresenter getMainPresenter() {
    return Preconditions.checkNotNull(screenComponent.getMainPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ArrayList<Integer> getEmptyIds() {
    return Preconditions.checkNotNull(screenComponent.getEmptyIds(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
    return Preconditions.checkNotNull(screenComponent.getLoadingState(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The one injection target served by state owned by this component rather than by the parent.
   */
  @Override
  public void inject(HexRowView hexRowView) {
    injectHexRowView(hexRowView);
  }

  /**
   * Sets three fields in sequence; if the parent returns null for a later one, the earlier fields
   * have already been written before the NullPointerException is thrown. The instance is returned
   * for call chaining, though the public inject method discards it.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(screenComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(screenComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(screenComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four parent lookups are made on each call, so injecting two services yields whatever the
   * parent returns each time, shared or not depending on the parent's own scoping.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(screenComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(screenComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(screenComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(screenComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Glide-type Headers value from getGlideRequests is handed to injectAuthHeaders and the
   * resumed subject to injectResumedSubject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(screenComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(screenComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(screenComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The resumed subject from the parent is passed as the service's foreground state, the same
   * subject the gallery pager receives.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(screenComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(screenComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(screenComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(screenComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Supplies both network entry points, RetrofitService and ApiService, plus the event bus and
   * logger.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(screenComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(screenComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(screenComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(screenComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(screenComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five fields are set in a fixed order; all come from the parent, including the shared
   * TransitionState returned by getTransitionState.
   */
  private ScreenTransition injectFragment(ScreenTransition instance) {
    TransitionInjector.setActivityHolder(instance, Preconditions.checkNotNull(screenComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(screenComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(screenComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Password dialogs receive the main scheduler subscription, analytics and error handling from
   * the parent; this one additionally gets ApiService, which the restore variant does not.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(screenComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(screenComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(screenComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the set-password variant, this one gets the plain EventBus from getEventBus rather than
   * ApiService.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(screenComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(screenComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(screenComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(screenComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten fields are written through DialogPresenterInjector, the largest set in this component; a
   * null from any parent getter stops injection partway with the earlier fields already set.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(screenComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(screenComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(screenComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(screenComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(screenComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(screenComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    // The session cache setter is given the analytics bus returned by getAnalyticsBus.
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(screenComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus setter here is given getAnalyticsBus, not getEventBus.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsBus(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(screenComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(screenComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(screenComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The router setter is given the analytics bus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter setter is given the analytics bus, the only dependency this sheet receives.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(screenComponent.getAnalyticsBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity holder is set through ScopedActivityInjector first, matching plain ScopedActivity
   * injection, before the MainActivity-specific fields.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(screenComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(screenComponent.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectHelper(instance, Preconditions.checkNotNull(screenComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    // The id subject setter receives getInvitationsSubject, while getIdSubject is what
    // StringListProvider passes to the row presenter.
    MainActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(screenComponent.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectConsumed(instance, Preconditions.checkNotNull(screenComponent.getConsumedFlag(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter is set, and it is the same object the parent returns from
   * getMainActivityPresenter for MainActivity.
   */
  private MainActivityView injectMainActivityView(MainActivityView instance) {
    MainActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(screenComponent.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter and logger come from the parent; the logger is passed through setHelper.
   */
  private MainView injectMainView(MainView instance) {
    MainViewMembersInjector.setPresenter(instance, Preconditions.checkNotNull(screenComponent.getMainPresenter(), "Cannot return null from a non-@Nullable component method"));
    MainViewMembersInjector.setHelper(instance, Preconditions.checkNotNull(screenComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calling get here triggers the lazy construction wired in initialize on the first view; later
   * views reuse that presenter.
   */
  private HexRowView injectHexRowView(HexRowView instance) {
    HexRowPresenterInjector.setPresenter(instance, hexRowPresenterProvider.get());
    return instance;
  }

  /**
   * Each nested provider below stores the parent injector and re-queries it on every get, with no
   * caching of its own; memoization happens only where initialize wraps a factory in DoubleCheck.
   */
  private static class PrimaryBusProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    PrimaryBusProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(screenComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the main scheduler subscription while PrimaryBusProvider returns the Retrofit one, so
   * the two are not interchangeable despite the same return type.
   */
  private static class SecondaryBusProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    SecondaryBusProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(screenComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    LoggerProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(screenComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context that the four DoubleCheck factories read; they see it only on their first
   * resolution.
   */
  private static class ContextProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    ContextProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(screenComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AvatarUrlsProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    AvatarUrlsProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public AvatarUrls get() {
      return Preconditions.checkNotNull(screenComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's ActivityHolder, the same object the inject helpers hand to activities,
   * transitions and dialogs.
   */
  private static class ActivityProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    ActivityProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(screenComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getAnalyticsBus, not getEventBus.
   */
  private static class ConfigProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    ConfigProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(screenComponent.getAnalyticsBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getIdSubject, a BehaviorSubject of String despite the provider's name.
   */
  private static class StringListProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    StringListProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> get() {
      return Preconditions.checkNotNull(screenComponent.getIdSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsTrackerProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    AnalyticsTrackerProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(screenComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitServiceProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    RetrofitServiceProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(screenComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last of the forwarding providers; like the others it throws NullPointerException with the
   * shared message when the parent yields null.
   */
  private static class ErrorHandlerProvider implements Provider {
    private final MainScreenModule.MainScreenInjector screenComponent;

    ErrorHandlerProvider(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = screenComponent;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(screenComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; instances come only from the static builder method because
   * the constructor is private.
   */
  public static final class Builder {
    /**
     * Colors module handed to the four memoized factories in initialize; its own contents are not
     * read by this component.
     */
    private HexRowModule.HexRowColors hexRowModule;

    private MainScreenModule.MainScreenInjector screenComponent;

    private Builder() {
    }

    /**
     * Validates both inputs before constructing, so initialize can assume non-null. For example,
     * calling build after only setScreenComponent throws IllegalStateException whose message
     * starts with the colors module's canonical class name.
     */
    public HexRowModule.HexRowComponent build() {
      if (hexRowModule == null) {
        throw new IllegalStateException(HexRowModule.HexRowColors.class.getCanonicalName() + " must be set");
      }
      // Checked after the colors module, so when both are missing the reported error names the
      // colors module.
      if (screenComponent == null) {
        throw new IllegalStateException(MainScreenModule.MainScreenInjector.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in and read once in initialize; changing the builder
      // afterwards does not affect the built component.
      return new MultiHexComponentImpl(this);
    }

    /**
     * Rejects null at the point of setting with NullPointerException rather than deferring to
     * build; calling it twice keeps the last value.
     */
    public Builder setHexRowModule(HexRowModule.HexRowColors hexRowModule) {
      this.hexRowModule = Preconditions.checkNotNull(hexRowModule);
      return this;
    }

    /**
     * Same rule as the module setter: null throws immediately, a repeat call replaces the earlier
     * injector.
     */
    public Builder setScreenComponent(MainScreenModule.MainScreenInjector screenComponent) {
      this.screenComponent = Preconditions.checkNotNull(screenComponent);
      return this;
    }
  }
}
