/*
 * Builds the object graph for the user profile screen on top of a parent activity component that
 * the Builder requires. Values shared with the rest of the app come from that parent in one of two
 * ways. The component getters and field-injection helpers read it through the Parent wrapper, and
 * small Provider classes ask it each time get() runs. Every parent-supplied value passes a null
 * check that throws NullPointerException. Only the Facebook callback manager and the profile
 * presenter are created here, each wrapped in DoubleCheck so that the activity, its view and
 * getPresenter4 share one presenter per component instance.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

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
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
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

/** Component for the user profile screen, built on top of the activity component. */
public final class DaggerUserProfileComponent implements UserProfileActivity.UserProfileComponent {
  /**
   * Parent wrapper over the activity component given to the Builder. It is assigned once in
   * initialize and read by every component getter and inject helper, which query it at call time
   * rather than caching results.
   */
  private Parent activityModule;

  /**
   * Reads the parent's getRetrofitScheduler on each get(). It has the same type as
   * observableProvider2, so only its position in the presenter factory call tells them apart, and
   * swapping the two would still compile.
   */
  private Provider<rx.subscriptions.CompositeSubscription> observableProvider;

  /**
   * Reads the parent's getMainScheduler on each get() and is passed second to the presenter
   * factory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> observableProvider2;

  private Provider<TaggedLogger> loggerProvider;

  /**
   * Reads the parent's getPresenter, which supplies the ActivityHolder.
   */
  private Provider<ActivityHolder> activityHolderProvider;

  /**
   * Reads the parent's getAnalytics, while eventBusProvider2 reads getSessionComponent. Both are
   * EventBus, so the factory distinguishes them only by argument order.
   */
  private Provider<EventBus> eventBusProvider;

  private Provider<EventBus> eventBusProvider2;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Reads the parent's getPreferences, which supplies the BackHandlerStack.
   */
  private Provider<BackHandlerStack> backHandlerStackProvider;

  /**
   * Reads the parent's getAuthComponent, which supplies the transition state.
   */
  private Provider<ScreenTransition.TransitionState> transitionStateProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Reads the parent's getBooleanSubject, the same subject the gallery pager and cloud messaging
   * service receive as their resumed subject.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservableProvider;

  /**
   * DoubleCheck scopes this to the component: the first get() asks the FacebookModule factory for
   * a CallbackManager, and every later get() returns that same object.
   */
  private Provider<com.facebook.CallbackManager> facebookProvider;

  /**
   * DoubleCheck scopes this like facebookProvider: the presenter is built on the first get() and
   * then shared by getPresenter4, injectUserProfileActivity and injectUserProfileActivityView.
   */
  private Provider<UserProfilePresenter> userProfileProvider;

  /**
   * Only Builder.build reaches this, and it has already rejected a missing activity component, so
   * initialize can use builder.activityModule without a null test.
   */
  private DaggerUserProfileComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set the activity component through activityModule or activityComponent before calling build(),
   * otherwise build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers without requesting anything. The provider constructors only store the
   * component, and DoubleCheck defers the factory call until the first get(), so no parent getter
   * runs during construction.
   */
  private void initialize(final Builder builder) {

    this.activityModule = new Parent(builder.activityModule);
    // The provider classes hold the raw activity component, not the Parent wrapper, so their get()
    // calls the parent's own method names such as getRetrofitScheduler and getSessionComponent.
    this.observableProvider = new ActivityModule_ObservableProvider(builder.activityModule);
    this.observableProvider2 = new ActivityModule_ObservableProvider2(builder.activityModule);
    this.loggerProvider = new ActivityModule_UtilsProvider(builder.activityModule);
    this.activityHolderProvider = new ActivityModule_ActivityProvider(builder.activityModule);
    this.eventBusProvider = new ClientComponent_ClientProvider(builder.activityModule);
    this.eventBusProvider2 = new ActivityModule_IntegerProvider(builder.activityModule);
    this.analyticsTrackerProvider = new ActivityModule_WindowProvider(builder.activityModule);
    this.backHandlerStackProvider = new ActivityModule_ViewProvider(builder.activityModule);
    this.transitionStateProvider = new ActivityModule_PresenterProvider(builder.activityModule);
    this.apiServiceProvider = new ActivityModule_HandlerProvider(builder.activityModule);
    this.retrofitServiceProvider = new ActivityModule_RetrofitServiceProvider(builder.activityModule);
    this.booleanObservableProvider = new ActivityModule_BooleanObservableProvider(builder.activityModule);
    // facebookProvider must be assigned before the presenter factory call below reads it; moving
    // this statement after that call would hand the factory a null provider.
    this.facebookProvider =
        DoubleCheck.provider(FacebookModule_ProvideFactory.create(builder.userProfileModule));
    // The factory takes thirteen providers by position. Apart from the two CompositeSubscription
    // and the two EventBus providers each type appears once, so this order must stay in step with
    // UserProfilePresenterFactory.create.
    this.userProfileProvider =
        DoubleCheck.provider(
            UserProfilePresenterFactory.create(
                observableProvider,
                observableProvider2,
                loggerProvider,
                activityHolderProvider,
                eventBusProvider,
                eventBusProvider2,
                analyticsTrackerProvider,
                backHandlerStackProvider,
                transitionStateProvider,
                apiServiceProvider,
                retrofitServiceProvider,
                booleanObservableProvider,
                facebookProvider));
  }

  /**
   * Delegates to injectApp, which sets the account store, session store and Retrofit service from
   * the parent.
   */
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager pager) {
    injectGalleryViewPager(pager);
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
   * getEventBus reads Parent.getEventBus, which calls the parent's getSessionComponent, so this
   * returns what the parent's method of the same name returns, with null turned into an exception.
   */
  @Override
  public EventBus getSessionComponent() {
    return getEventBus();
  }

  public EventBus getEventBus() {
    return Preconditions.checkNotNull(
        activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * As with every getter backed by activityModule, a null from the parent raises
   * NullPointerException carrying the message below instead of being returned.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getConnectivityMonitor() {
    return Preconditions.checkNotNull(
        activityModule.getConnectivityMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getIoScheduler forwards to the parent's getDateTimeFormatter, so this getter hands
   * through the parent's formatter under its own name.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNull(
        activityModule.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getUiScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getUiScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        activityModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        activityModule.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        activityModule.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(
        activityModule.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(
        activityModule.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        activityModule.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(
        activityModule.getRealmConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(
        activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(
        activityModule.getGlideRequests(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityModule.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getBooleanFlag() {
    return Preconditions.checkNotNull(
        activityModule.getBooleanFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(
        activityModule.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(
        activityModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityModule.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    return Preconditions.checkNotNull(
        activityModule.getBooleanSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through getLoadingFlag and Parent.getLoadingFlag to the parent's getDisabledFlag, so both
   * names here yield the parent's disabled flag.
   */
  @Override
  public AtomicBoolean getDisabledFlag() {
    return getLoadingFlag();
  }

  public AtomicBoolean getLoadingFlag() {
    return Preconditions.checkNotNull(
        activityModule.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the parent's getActiveFlag through getRunningFlag and Parent.getRunningFlag, so both
   * names yield the same flag.
   */
  @Override
  public AtomicBoolean getActiveFlag() {
    return getRunningFlag();
  }

  public AtomicBoolean getRunningFlag() {
    return Preconditions.checkNotNull(
        activityModule.getRunningFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getMapOne() {
    return Preconditions.checkNotNull(
        activityModule.getMapOne(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getMapTwo() {
    return Preconditions.checkNotNull(
        activityModule.getMapTwo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getMapThree() {
    return Preconditions.checkNotNull(
        activityModule.getMapThree(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        activityModule.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    injectScreenTransition(transition);
  }

  /**
   * The same parent value observableProvider supplies to the presenter, read here through Parent
   * at call time.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same parent value observableProvider2 supplies to the presenter. It is also what the
   * password, poke, terms and search dialogs receive for their subscriptions.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(
        activityModule.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This ActivityHolder is what the scoped activity, the screen transition and several dialogs
   * receive as their activity holder.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(
        activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityModule.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityModule.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getNetworkMonitor forwards to the parent's getScreenPagerAdapter, so the adapter comes
   * from the parent's method of the same name.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityModule.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(
        activityModule.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        activityModule.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This EventBus comes from the parent's getAnalytics and is a different source from
   * getSessionComponent. The terms, search, menu and conversation sheet injections take this one.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each dialog inject delegates to a private helper that fills fields from the parent at call
   * time, so injecting the same dialog again reads the parent afresh.
   */
  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialog) {
    injectPokeOutDialog(pokeOutDialog);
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
   * Sets the activity holder first and then the component-scoped presenter.
   */
  @Override
  public void inject(UserProfileActivity userProfileActivity) {
    injectUserProfileActivity(userProfileActivity);
  }

  /**
   * The view receives the same presenter instance as the activity because both read the
   * DoubleCheck-scoped provider.
   */
  @Override
  public void inject(UserProfileActivityView userProfileActivityView) {
    injectUserProfileActivityView(userProfileActivityView);
  }

  /**
   * The first call on this component creates the presenter through UserProfilePresenterFactory.
   * Later calls and the two presenter inject helpers return that same instance.
   */
  @Override
  public UserProfilePresenter getPresenter4() {
    return userProfileProvider.get();
  }

  /**
   * Returns the component-scoped CallbackManager; the presenter factory is given this same
   * provider.
   */
  @Override
  public com.facebook.CallbackManager getFacebookManager() {
    return facebookProvider.get();
  }

  /**
   * Reads each value from the parent at call time and sets it through AppFieldInjector. A null
   * read throws NullPointerException, and setters that already ran keep their values. Returns the
   * instance it received.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityModule.getSharedCore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityModule.getSharedUser(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus set here is the parent's getSessionComponent value, reached through
   * Parent.getEventBus.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The pager's auth headers come from the parent's Glide Headers value, and its resumed subject
   * is the BehaviorSubject that booleanObservableProvider also supplies to the presenter.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityModule.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            activityModule.getGlideRequests(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.getBooleanSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Shares the resumed BehaviorSubject with the gallery pager; the event bus is the session one
   * from getSessionComponent.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.getBooleanSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same four-step pattern as the location service, with ApiService in place of the error
   * handler.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectApiService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the activity holder is set; injectUserProfileActivity repeats this exact step before
   * adding the presenter.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The transition state comes from the parent's getAuthComponent, the same source
   * transitionStateProvider reads for the presenter.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(
            activityModule.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectTransitionState(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The disposables slot gets the parent's main CompositeSubscription, the value the presenter
   * receives as its second argument.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the same sources as the set-password dialog minus the ApiService, plus the session event
   * bus.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the parent's ErrorHandler; the subscriptions come from the main
   * CompositeSubscription.
   */
  private PokeOutDialogPresenter injectPokeOutDialog(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten fields are set. Two EventBus values go in: the session bus through setEventBus and the
   * getAnalytics bus through setAnalyticsEventBus. Only the setter called tells them apart.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalyticsEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus here receives the getAnalytics bus, not the session bus that getEventBus returns.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * As in the terms dialog, setEventBus takes the getAnalytics bus rather than the session bus.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the getAnalytics EventBus, the same value injectAnalytics' neighbouring
   * dialogs get as their event bus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The sheet's presenter slot receives the getAnalytics EventBus, and no other dependency is set.
   */
  private ConversationSheetDialog injectConversationSheetDialog(
      ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity-holder step mirrors injectScopedActivity and runs first, so a null holder throws
   * before the presenter is created or fetched.
   */
  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    ScopedActivityInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    // On the first presenter request for this component this triggers creation; otherwise it hands
    // over the instance already shared with the view and getPresenter4.
    UserProfileActivityInjector.setPresenter(instance, userProfileProvider.get());
    return instance;
  }

  /**
   * Only the presenter is set; the view gets no activity holder from this component.
   */
  private UserProfileActivityView injectUserProfileActivityView(UserProfileActivityView instance) {
    UserProfileViewInjector.setPresenter(instance, userProfileProvider.get());
    return instance;
  }

  // The providers below expose single dependencies of the activity component.

  private static class ActivityModule_BooleanObservableProvider
      implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
    /**
     * Holds the raw parent component. get() queries it on every call, so this provider caches
     * nothing.
     */
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_BooleanObservableProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> get() {
      return Preconditions.checkNotNull(
          activityComponent.getBooleanSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getRetrofitService on every get().
   */
  private static class ActivityModule_RetrofitServiceProvider implements Provider<RetrofitService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_RetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(
          activityComponent.getRetrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getApiService on every get().
   */
  private static class ActivityModule_HandlerProvider implements Provider<ApiService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_HandlerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          activityComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getAuthComponent on every get(); backs transitionStateProvider.
   */
  private static class ActivityModule_PresenterProvider
      implements Provider<ScreenTransition.TransitionState> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_PresenterProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ScreenTransition.TransitionState get() {
      return Preconditions.checkNotNull(
          activityComponent.getAuthComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getPreferences on every get(); backs backHandlerStackProvider.
   */
  private static class ActivityModule_ViewProvider implements Provider<BackHandlerStack> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_ViewProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public BackHandlerStack get() {
      return Preconditions.checkNotNull(
          activityComponent.getPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getAnalyticsTracker on every get(); backs analyticsTrackerProvider.
   */
  private static class ActivityModule_WindowProvider implements Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_WindowProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          activityComponent.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getSessionComponent on every get(); backs eventBusProvider2.
   */
  private static class ActivityModule_IntegerProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_IntegerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          activityComponent.getSessionComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getAnalytics on every get(); backs eventBusProvider.
   */
  private static class ClientComponent_ClientProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ClientComponent_ClientProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          activityComponent.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getPresenter on every get(); backs activityHolderProvider.
   */
  private static class ActivityModule_ActivityProvider implements Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_ActivityProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(
          activityComponent.getPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getLogger on every get(); backs loggerProvider.
   */
  private static class ActivityModule_UtilsProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_UtilsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          activityComponent.getLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getMainScheduler on every get(); backs observableProvider2.
   */
  private static class ActivityModule_ObservableProvider2 implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_ObservableProvider2(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the parent's getRetrofitScheduler on every get(); backs observableProvider.
   */
  private static class ActivityModule_ObservableProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityModule_ObservableProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs. One builder can call build() more than once, and each call makes a
   * new component with its own presenter and callback manager.
   */
  public static final class Builder {
    /**
     * Optional: build() fills it with a new FacebookModule when absent, and that module stays in
     * the builder for later builds.
     */
    private FacebookModule userProfileModule;

    /**
     * Required: build() refuses to create a component without it.
     */
    private ScopedActivity.ActivityComponent activityModule;

    private Builder() {

    }

    /**
     * Defaults the FacebookModule first, then checks the activity component. Without one it throws
     * IllegalStateException with the interface's canonical name plus " must be set", e.g.
     * "pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent must be set".
     */
    public UserProfileActivity.UserProfileComponent build() {
      if (userProfileModule == null) {
        this.userProfileModule = new FacebookModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserProfileComponent(this);
    }

    public Builder userProfileModule(FacebookModule userProfileModule) {
      // A null argument is rejected here with NullPointerException, so build() only needs to
      // detect a module that was never set.
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
      return this;
    }

    public Builder activityModule(ScopedActivity.ActivityComponent activityModule) {
      // A null argument throws NullPointerException at once, leaving any earlier value in place.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    // The names UserProfileActivity uses for the two setters above.
    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      return activityModule(activityComponent);
    }

    public Builder facebookModule(FacebookModule facebookModule) {
      return userProfileModule(facebookModule);
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * The parent field read by the getters below is inherited from ActivityComponentParent.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    java.util.concurrent.atomic.AtomicBoolean getBooleanFlag() {
      return parent.getBooleanFlag();
    }

    /**
     * Maps this file's getEventBus name onto the parent's getSessionComponent.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    /**
     * Backs getDateTimeFormatter above by reading the parent's getDateTimeFormatter.
     */
    org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return parent.getDateTimeFormatter();
    }

    /**
     * Backs getLoadingFlag and getDisabledFlag above by reading the parent's getDisabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
      return parent.getDisabledFlag();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    /**
     * Backs getScreenPagerAdapter above by reading the parent's getScreenPagerAdapter.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    /**
     * Backs getRunningFlag and getActiveFlag above by reading the parent's getActiveFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getRunningFlag() {
      return parent.getActiveFlag();
    }
  }
}
