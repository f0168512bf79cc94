/*
 * Assembles the dependencies of the empty-conversation view from a parent activity-level
 * component. A Builder takes that parent, and the constructor sets up an adapter over it plus five
 * small providers. Nearly every public getter forwards to the parent and turns a null result into
 * a NullPointerException, so this component creates no objects of its own apart from the
 * conversation-empty presenter, which is made once and cached. Each inject overload passes its
 * target to a private helper that writes parent-supplied values into it through static setter
 * classes. All state is set in the constructor, so build() must succeed before any getter or
 * inject call.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty;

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
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
 * Everything this component exposes is resolved through the parent given to the builder; its only
 * object kept across calls is the cached presenter.
 */
public final class ConversationEmptyComponentImpl implements ConversationEmptyPane.ConversationEmptyViewComponent {
  /**
   * Adapter around the builder's parent that maps four getters onto differently named adapter
   * methods. The getters of this class call through it, while the five providers below keep the
   * raw ActivityComponent.
   */
  private Parent parentComponent;

  /**
   * Supplies the parent's getRetrofitScheduler value; it fills the presenter factory's first
   * argument.
   */
  private Provider<rx.subscriptions.CompositeSubscription> dispatcherProvider;

  /**
   * Supplies the parent's getMainScheduler value; it fills the factory's second argument.
   */
  private Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

  /**
   * Despite its name, it supplies the parent's TaggedLogger from getLogger.
   */
  private Provider<TaggedLogger> preferencesProvider;

  /**
   * Supplies an EventBus read from the parent's getAnalytics, not from getEventBus.
   */
  private Provider<EventBus> settingsProvider;

  /**
   * Supplies the parent's Context; it is the factory's last argument.
   */
  private Provider<Context> contextProvider;

  /**
   * The only provider here that keeps what it creates. Every ConversationEmptyView injected
   * through one component instance therefore gets the same presenter.
   */
  private Provider<ConversationEmptyPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already made sure a parent is
   * set. Every field is assigned here, before the object is handed out.
   */
  private ConversationEmptyComponentImpl(Builder builder) {
    inject(builder);
  }

  /**
   * Each call returns a new Builder with no parent set; builders share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider must be created last, because the factory call reads the five provider
   * fields. Moving it above them would hand the factory null fields. This private overload differs
   * from the public inject methods only by its Builder parameter.
   */
  private void inject(final Builder builder) {
    // Parent wraps the same ActivityComponent that the providers below capture, so both routes
    // read from one parent object.
    this.parentComponent = new Parent(builder.parentComponent);
    // Each provider only stores the parent. Nothing is read from it until get() runs, so creating
    // the providers cannot fail on a missing dependency.
    this.dispatcherProvider = new DispatcherProvider(builder.parentComponent);
    this.schedulerProvider = new SchedulerProvider(builder.parentComponent);
    this.preferencesProvider = new PreferencesProvider(builder.parentComponent);
    this.settingsProvider = new SettingsProvider(builder.parentComponent);
    this.contextProvider = new ContextProvider(builder.parentComponent);
    // Argument order matters here. The first two providers have the same type, Provider<rx.subscriptions.CompositeSubscription>,
    // so swapping them still compiles but gives the presenter the retrofit and main schedulers in
    // each other's places. DoubleCheck makes the presenter a lazy singleton for this component: it
    // is built on the first get(), and after that every caller gets the same instance, with
    // creation guarded by a lock.
    this.presenterProvider = DoubleCheck.provider(ConversationEmptyPresenterFactory.create(dispatcherProvider, schedulerProvider, preferencesProvider, settingsProvider, contextProvider));
  }

  /**
   * Routes to injectApp, which sets the account store, the session store and the retrofit service
   * on the App.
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
  public void inject(ActivityGalleryViewPager pager) {
    injectGalleryViewPager(pager);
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
   * Like every getter below, this calls the parent again on each call and caches nothing, so
   * repeated calls return whatever the parent returns then. A null becomes a NullPointerException
   * with the message shown. This one goes through Parent to getSessionComponent.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitorService() {
    return Preconditions.checkNotNull(parentComponent.getNetworkMonitorService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The value is a joda DateTimeFormatter despite the name, and Parent routes it to
   * getDateTimeFormatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getIoScheduler() {
    return Preconditions.checkNotNull(parentComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent does not remap this getter, so the call goes to the method of the same name inherited
   * from ParentComponentAdapter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getComputationScheduler() {
    return Preconditions.checkNotNull(parentComponent.getComputationScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(parentComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(parentComponent.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(parentComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent routes this to getEnabledFlag.
   */
  @Override
  public AtomicBoolean getRunningFlag() {
    return Preconditions.checkNotNull(parentComponent.getRunningFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(parentComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    return Preconditions.checkNotNull(parentComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent routes this to getDisabledFlag.
   */
  @Override
  public AtomicBoolean getPausedFlag() {
    return Preconditions.checkNotNull(parentComponent.getPausedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Not remapped by Parent, unlike the running and paused flags.
   */
  @Override
  public AtomicBoolean getDetachedFlag() {
    return Preconditions.checkNotNull(parentComponent.getDetachedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's map as it stands; this method makes no copy of its own, and the same
   * holds for the second and third maps.
   */
  @Override
  public LinkedHashMap<String, String> getFirstMap() {
    return Preconditions.checkNotNull(parentComponent.getFirstMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondMap() {
    return Preconditions.checkNotNull(parentComponent.getSecondMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdMap() {
    return Preconditions.checkNotNull(parentComponent.getThirdMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    injectFragment(transition);
  }

  /**
   * The same CompositeSubscription that DispatcherProvider feeds the presenter, except that this
   * getter goes through the adapter while the provider calls the ActivityComponent directly.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also used by SchedulerProvider for the presenter, and by most injection helpers below as the
   * main scheduler.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(parentComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ActivityHolder. It is unrelated to the ConversationEmptyPresenter held in
   * presenterProvider, and several helpers below pass it on as the activity holder.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(parentComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A second EventBus getter, read from the parent's getAnalytics, while getEventBus goes through
   * getSessionComponent. Each injection helper below picks one of the two per setter, so check
   * which one a target expects before changing either getter.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The public inject overloads dispatch on the argument's static type. The helper names such as
   * injectPresenterI do not describe the target, so follow the parameter type when tracing a path.
   */
  @Override
  public void inject(RestorePasswordDialog dialog) {
    injectPresenterI(dialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter presenter) {
    injectPresenterE(presenter);
  }

  @Override
  public void inject(PokeMatchingDialog dialog) {
    injectPresenterG(dialog);
  }

  @Override
  public void inject(AcceptTermsDialog dialog) {
    injectPresenterM(dialog);
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    injectPresenterK(dialog);
  }

  @Override
  public void inject(SearchFilterDialog dialog) {
    injectAdapterE(dialog);
  }

  @Override
  public void inject(MenuSheetDialog dialog) {
    injectAdapterC(dialog);
  }

  @Override
  public void inject(ConversationSheetDialog dialog) {
    injectAdapterA(dialog);
  }

  /**
   * The only inject path that touches presenterProvider; every other helper reads straight from
   * the parent.
   */
  @Override
  public void inject(ConversationEmptyView view) {
    injectConversationEmptyView(view);
  }

  /**
   * Every helper calls its setters in order and returns the instance it was given. If a parent
   * getter yields null, the NullPointerException is thrown after the earlier setters have run,
   * which leaves the instance partly injected.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets four values; its EventBus comes from getEventBus, not getAnalytics.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Glide Headers from getGlideRequests are passed in as the auth headers, next to the context
   * and the resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(parentComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(parentComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The resumed BehaviorSubject is given to setForegroundState; the gallery pager reads it from
   * the same parent getter.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(instance, Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(parentComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets both network entry points, the RetrofitService and the ApiService, plus the getEventBus
   * bus and the logger.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * An activity receives only the ActivityHolder from getPresenter.
   */
  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five values; setState receives the ScreenTransition.TransitionState that the parent's
   * getAuthComponent returns.
   */
  private ScreenTransition injectFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ApiService from getApiService goes to setAccountService, next to the RetrofitService and
   * the error and analytics helpers.
   */
  private SetPasswordDialog injectPresenterK(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Its EventBus comes from getAnalytics, not getEventBus, unlike the restore-password dialog.
   */
  private AcceptTermsDialog injectPresenterM(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Its EventBus comes from getEventBus, and it otherwise matches the set-password dialog's
   * scheduler, retrofit, error and analytics setters.
   */
  private RestorePasswordDialog injectPresenterI(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * With ten setters this is the largest helper here, and it takes both buses: getEventBus goes to
   * setEventBus and the getAnalytics EventBus goes to setSessionCache.
   */
  private PokeMatchingDialog injectPresenterG(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A single setter, which receives the getAnalytics EventBus.
   */
  private ConversationSheetDialog injectAdapterA(ConversationSheetDialog instance) {
    ConversationSheetInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the getAnalytics EventBus, and injectAnalytics receives the
   * AnalyticsTracker.
   */
  private MenuSheetDialog injectAdapterC(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The EventBus here is the getAnalytics one, set after the scheduler, tracker and ApiService.
   */
  private SearchFilterDialog injectAdapterE(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSubscriptions receives the main-scheduler CompositeSubscription and setSettings receives
   * the ErrorHandler, so the setter names do not match the value types.
   */
  private PokeOutDialogPresenter injectPresenterE(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * On the first call DoubleCheck runs the factory, which reads the five providers. For example,
   * if three views are injected from one component, the factory runs once and all three hold one
   * presenter.
   */
  private ConversationEmptyView injectConversationEmptyView(ConversationEmptyView instance) {
    ConversationEmptyViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Feeds the presenter's first argument from ActivityComponent.getRetrofitScheduler. It reads the
   * parent on each get(), and caching is left to the DoubleCheck around the presenter.
   */
  private static class DispatcherProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent parentComponent;

    DispatcherProvider(ActivityComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return getDispatcher();
    }

    /**
     * Public, but callable only within this file because the nested class is private.
     */
    public rx.subscriptions.CompositeSubscription getDispatcher() {
      return Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Has the same Provider type as DispatcherProvider but reads getMainScheduler; the two differ
   * only in which parent method they call.
   */
  private static class SchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent parentComponent;

    SchedulerProvider(ActivityComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return getScheduler();
    }

    public rx.subscriptions.CompositeSubscription getScheduler() {
      return Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite its name, it returns the parent's logger from getLogger.
   */
  private static class PreferencesProvider implements Provider<TaggedLogger> {
    private final ActivityComponent parentComponent;

    PreferencesProvider(ActivityComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public TaggedLogger get() {
      return getPreferences();
    }

    public TaggedLogger getPreferences() {
      return Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite its name, it returns the EventBus from the parent's getAnalytics, the same source the
   * other getAnalytics users below read.
   */
  private static class SettingsProvider implements Provider<EventBus> {
    private final ActivityComponent parentComponent;

    SettingsProvider(ActivityComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public EventBus get() {
      return getSettings();
    }

    public EventBus getSettings() {
      return Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the Context on every get(), with no caching in this class.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ActivityComponent parentComponent;

    ContextProvider(ActivityComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Context get() {
      return getContext();
    }

    public Context getContext() {
      return Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the one required input, the parent ActivityComponent, until build().
   */
  public static final class Builder {
    private ActivityComponent parentComponent;

    private Builder() {
    }

    /**
     * A null module causes a NullPointerException, but the module is otherwise ignored: nothing is
     * stored and build() never reads it.
     */
    @Deprecated
    public Builder module(ConversationEmptyPane.ConversationEmptyModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null parent fails here right away with a NullPointerException, and a second call replaces
     * the parent set earlier.
     */
    public Builder parentComponent(ActivityComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Each call makes a new component with its own presenter cache. Two components built from one
     * builder share the parent but not the presenter.
     */
    public ConversationEmptyPane.ConversationEmptyViewComponent build() {
      // A missing parent fails here with an IllegalStateException naming ActivityComponent, rather
      // than later inside a getter.
      if (parentComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new ConversationEmptyComponentImpl(this);
    }
  }

  /**
   * The parent component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Hands the parent to the adapter superclass, whose methods the remapped getters below call.
     */
    Parent(ActivityComponent parent) {
      super(parent);
    }

    /**
     * Serves the outer getEventBus, which reaches the parent's session component through the
     * adapter.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return getSessionComponent();
    }

    /**
     * Serves the outer getIoScheduler through the adapter's getDateTimeFormatter.
     */
    org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return getDateTimeFormatter();
    }

    /**
     * Serves the outer getRunningFlag through getEnabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getRunningFlag() {
      return getEnabledFlag();
    }

    /**
     * Serves the outer getPausedFlag through getDisabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getPausedFlag() {
      return getDisabledFlag();
    }
  }
}
