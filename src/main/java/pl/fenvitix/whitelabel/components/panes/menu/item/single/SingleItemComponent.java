/*
 * Supplies the dependencies of a single-item pane by forwarding requests to an enclosing
 * activity-level component. A Builder must receive that activity component before build() creates
 * an instance. initialize() then wraps the component in the Parent adapter and in four small
 * Provider classes. Almost every getter and inject helper reads a value from Parent at call time,
 * null-checks it, and either returns it or passes it to a static injector helper that sets it on
 * the target. The only dependency built here is the SingleItemPresenter; it is created from the
 * four providers and memoized, so every SingleItemView injected by one instance shares it.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.single;

import android.content.Context;

import com.bumptech.glide.load.model.Headers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;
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
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Instances exist only through Builder.build(), because the constructor is private. Each instance
 * owns one memoized presenter, so building a second component yields a second, independent
 * presenter.
 */
public final class SingleItemComponent implements SingleItemPane.SingleItemComponent {
  /**
   * This provider is wrapped in DoubleCheck in initialize(). The first get() runs the factory and
   * every later get() returns that same result, so the presenter lives as long as this component.
   */
  private Provider<SingleItemPresenter> menuItemProvider;

  /**
   * Reads getLogger() from the raw activity component on every get(). Only the presenter factory
   * uses it.
   */
  private Provider<TaggedLogger> loggerProvider;

  /**
   * Yields the CompositeSubscription from the raw component's getRetrofitScheduler(), fetched
   * again on each get(). It is the first argument to the presenter factory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  /**
   * Yields the EventBus returned by the raw component's getAnalytics(), not the one behind
   * getEventBus(). It is the fourth argument to the presenter factory.
   */
  private Provider<EventBus> analyticsProvider;

  /**
   * Yields the CompositeSubscription from the raw component's getMainScheduler(). It is the second
   * argument to the presenter factory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Adapter over the activity component. Every public getter and every inject helper except
   * injectSingleItemView reads through it, while the four provider fields hold the raw component
   * instead.
   */
  private Parent activityModule;

  /**
   * Only build() calls this, after rejecting a missing activity component, so initialize() never
   * receives a null parent on that path.
   */
  private SingleItemComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. activityModule() must be called on it before build(), or build()
   * throws.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wraps the builder's component so the getters below can use the adapter's method names; for
    // example, getEventBus() maps to getSessionComponent().
    this.activityModule = new Parent(builder.activityModule);
    this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(builder.activityModule);
    this.mainSchedulerProvider = new MainSchedulerProvider(builder.activityModule);
    this.loggerProvider = new LoggerProvider(builder.activityModule);
    this.analyticsProvider = new AnalyticsProvider(builder.activityModule);
    // DoubleCheck.provider memoizes the factory's provider. Example: with two SingleItemView
    // injections, the first get() builds a presenter from the current values of the four
    // providers, and the second returns that same object without asking the parent again.
    this.menuItemProvider = DoubleCheck.provider(SingleItemPresenterFactory.create(retrofitSchedulerProvider, mainSchedulerProvider, loggerProvider, analyticsProvider));
  }

  @Override
  public void inject(App app) {
    // The App receives its account, session and Retrofit objects through injectApp. The return
    // value of that helper is discarded here.
    injectApp(app);
  }

  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager galleryViewPager) {
    injectGalleryViewPager(galleryViewPager);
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
   * Every getter in this class follows one shape. The value comes from Parent at call time, and
   * Preconditions.checkNotNull turns a null from the parent into a NullPointerException with the
   * shown message rather than passing null on.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Nothing is cached in this class, so a second getContext() call asks the parent again.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(activityModule.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The date and time formatter getters return the same Joda type and differ only in which parent
   * getter they call, so callers must pick the right one by method.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateFormatter() {
    return Preconditions.checkNotNull(activityModule.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getTimeFormatter() {
    return Preconditions.checkNotNull(activityModule.getTimeFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(activityModule.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(activityModule.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(activityModule.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(activityModule.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Typed as Realm; callers get whatever Realm object the parent returns on each call.
   */
  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(activityModule.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Routed through Parent.getAuthHeaders(), which delegates to the adapter's getHeadersProvider().
   */
  @Override
  public Headers getAuthHeaders() {
    return Preconditions.checkNotNull(activityModule.getAuthHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The AtomicBoolean is handed out as the reference the parent returns, with no copy made here. A
   * caller that flips it changes that object.
   */
  @Override
  public AtomicBoolean getForegroundState() {
    return Preconditions.checkNotNull(activityModule.getForegroundState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(activityModule.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's BehaviorSubject as is. The cloud-messaging service and the gallery
   * activity are injected with it too, through this same Parent getter.
   */
  @Override
  public BehaviorSubject<Boolean> getResumedSubject() {
    return Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getReadOnlyFlag() {
    return Preconditions.checkNotNull(activityModule.getReadOnlyFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getSearchingFlag() {
    return Preconditions.checkNotNull(activityModule.getSearchingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * These three maps are returned as the parent's LinkedHashMap references without copying, so
   * insertion order and any edits belong to the parent's map.
   */
  @Override
  public LinkedHashMap<String, String> getScreenNames() {
    return Preconditions.checkNotNull(activityModule.getScreenNames(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getTrackedEvents() {
    return Preconditions.checkNotNull(activityModule.getTrackedEvents(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getActionNames() {
    return Preconditions.checkNotNull(activityModule.getActionNames(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The pane counter is the parent's AtomicInteger reference, not a per-component counter.
   */
  @Override
  public AtomicInteger getPaneCounter() {
    return Preconditions.checkNotNull(activityModule.getPaneCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity activity) {
    // Only the ActivityHolder is set on the activity; see injectActivity.
    injectActivity(activity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    // Delegates to injectFragment, which sets five values on the transition in a fixed order.
    injectFragment(transition);
  }

  /**
   * Reads through the Parent adapter, while retrofitSchedulerProvider reads the same-named getter
   * on the raw component.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(activityModule.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Dialog injectors below use this value for their subscription and disposable fields; they read
   * it through this same Parent getter.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(activityModule.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(activityModule.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(activityModule.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(activityModule.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(activityModule.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(activityModule.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A second EventBus getter. getEventBus() goes through Parent's getSessionComponent(), while
   * this calls getAnalytics(), so the two may return different buses.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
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
  public void inject(SingleItemView singleItemView) {
    // The only inject entry whose value does not come from the parent; see injectSingleItemView.
    injectSingleItemView(singleItemView);
  }

  /**
   * Sets three fields in order: account, session, Retrofit. If a later getter returns null, the
   * NullPointerException stops the sequence after the earlier setters have already run, leaving
   * the App partly injected. The same holds for every inject helper below.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(activityModule.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(activityModule.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives four values: the logger, the EventBus from getEventBus(), the Retrofit service and
   * the ErrorHandler.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the shared ActivityInjector helper to set the context, the auth headers from
   * Parent.getAuthHeaders() and the resumed BehaviorSubject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(
      ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(activityModule.getAuthHeaders(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the EventBus from getEventBus(), avatar URLs, the resumed BehaviorSubject and the
   * logger, in that order.
   */
  private CloudMessagingService injectCloudMessagingService(
      CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setResumedSubject(instance, Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives both a RetrofitService and an ApiService, plus the EventBus from getEventBus() and
   * the logger.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ScopedActivityInjector.injectActivity is given the ActivityHolder from the parent, not the
   * activity instance itself.
   */
  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivity(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters: ActivityHolder, AnalyticsTracker as view tracker, main CompositeSubscription,
   * TreeNavigator and TransitionState.
   */
  private ScreenTransition injectFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(activityModule.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setDisposables gets the CompositeSubscription from getMainScheduler(), and setAccountService
   * gets the ApiService.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the same main CompositeSubscription getter as the other dialogs, plus the EventBus
   * from getEventBus().
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings is handed the ErrorHandler. The other two values are the main
   * CompositeSubscription and the AnalyticsTracker.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets ten values through DialogPresenterInjector. setSettings receives the ErrorHandler,
   * setSessionCache the EventBus from getAnalytics(), and setNavigator the ActivityHolder, while
   * setEventBus takes the bus from getEventBus().
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus is given the getAnalytics() bus rather than the one behind getEventBus(), and
   * setNavigator the ActivityHolder.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * As in the accept-terms dialog, setEventBus receives the getAnalytics() bus. It is set between
   * the ApiService and the ActivityHolder.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the EventBus from getAnalytics(), and injectAnalytics the
   * AnalyticsTracker.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The single value set, via injectPresenter, is the EventBus from getAnalytics().
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SingleItemView injectSingleItemView(SingleItemView instance) {
    // menuItemProvider is memoized, so a second SingleItemView injected by this component gets the
    // same presenter as the first. The four provider values are read only during that first get().
    SingleItemViewInjector.setPresenter(instance, SingleItemComponent.this.menuItemProvider.get());
    return instance;
  }

  /**
   * Collects the one required input. build() can be called repeatedly, each time creating a
   * separate component with its own presenter.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule() is called; build() checks it.
     */
    private ScopedActivity.ActivityComponent activityModule;

    private Builder() {
    }

    // The module is not used by this component; the argument is only null-checked.
    @Deprecated
    public Builder setDependencyModule(SingleItemPane.SingleItemModule singleItemModule) {
      Preconditions.checkNotNull(singleItemModule);
      return this;
    }

    public Builder activityModule(ScopedActivity.ActivityComponent activityComponent) {
      // A null argument fails here with a NullPointerException, so only an omitted call reaches
      // the IllegalStateException in build(). Calling this twice keeps the last component.
      this.activityModule = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SingleItemPane.SingleItemComponent build() {
      // The exception message is the activity component's canonical class name followed by " must
      // be set".
      if(activityModule == null) {
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new SingleItemComponent(this);
    }
  }

  /**
   * Holds the raw activity component and calls getAnalytics() on every get(). Any caching comes
   * from the DoubleCheck wrapper around the presenter provider, not from this class.
   */
  private static class AnalyticsProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent component;

    AnalyticsProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as AnalyticsProvider, for getLogger().
   */
  private static class LoggerProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent component;

    LoggerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(component.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for getMainScheduler(). A null result throws a NullPointerException at get()
   * time, which happens when the presenter is first built.
   */
  private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent component;

    MainSchedulerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for getRetrofitScheduler().
   */
  private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent component;

    RetrofitSchedulerProvider(ScopedActivity.ActivityComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(component.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Passes the raw activity component to ParentComponentAdapter, which this class extends with
     * two renamed getters.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Maps getSessionComponent() to getEventBus(). It is read by getEventBus() and by the
     * LocationService, CloudMessagingService, MintService, RestorePasswordDialog and
     * PokeMatchingDialog helpers.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return getSessionComponent();
    }

    /**
     * Maps getHeadersProvider() to getAuthHeaders(). It is read by getAuthHeaders() and
     * injectGalleryViewPager.
     */
    com.bumptech.glide.load.model.Headers getAuthHeaders() {
      return getHeadersProvider();
    }
  }
}
