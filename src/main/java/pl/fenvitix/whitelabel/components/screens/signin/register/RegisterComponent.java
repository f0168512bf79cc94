/*
 * Builds the dependency graph for the register screen from two inputs, a RegisterProviders module
 * and the surrounding activity component, both supplied through Builder. Most graph entries are
 * thin providers that ask the activity component for an object on every get(). The screen-specific
 * entries are built from the module and wrapped in DoubleCheck so each is created once per
 * component. The many getters and inject methods read the activity component through the Parent
 * wrapper and reject null results. inject(RegisterView) is the only path that reaches the register
 * presenter, which is assembled from all of these providers.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.content.Context;
import android.widget.ArrayAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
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
import pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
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

/** Dagger component for the register screen, delegating shared bindings to the activity component. */
public final class RegisterComponent implements RegisterScreen.RegisterComponent {
  /**
   * Holds the Parent wrapper, not the raw activity component. Every public getter and private
   * inject helper reads through it, so a getter renamed in Parent (getEventBus, getNetworkMonitor)
   * reaches the parent method that Parent maps it to. The forwarding factories, by contrast, keep
   * the raw activity component.
   */
  private Parent activityComponent;

  /**
   * This field and mainSchedulerProvider have the same type and differ only in the parent getter
   * they call: getRetrofitScheduler here, getMainScheduler there. Neither caches, so each get()
   * asks the parent again.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  private Provider<TaggedLogger> loggerProvider;

  /**
   * Supplies the EventBus from the parent's getAnalytics(). eventBusProvider below supplies an
   * EventBus of the same type from getSessionComponent(), so the two are distinct bindings that
   * the type system cannot tell apart.
   */
  private Provider<EventBus> analyticsProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Context> contextProvider;

  private Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Supplies the parent's ErrorHandler through getErrorHandler on every get().
   */
  private Provider<ErrorHandler> settingsProvider;

  private Provider<GoogleMapsRetrofitService> googleMapsServiceProvider;

  /**
   * Supplies the Realm returned by the parent's getRealmConfig().
   */
  private Provider<Realm> realmProvider;

  private Provider<ApiService> apiServiceProvider;

  /**
   * Supplies the DateTimeFormatter from the parent's getMainDispatcher(); getIoDispatcher is not
   * wired into the presenter.
   */
  private Provider<org.joda.time.format.DateTimeFormatter> mainDispatcherProvider;

  /**
   * Supplies the ActivityHolder from the parent's getPresenter(); spinnerAdapterProvider is built
   * from it.
   */
  private Provider<ActivityHolder> activityHolderProvider;

  /**
   * This is the only module-built provider that is not wrapped in DoubleCheck. Any caching is left
   * to the object SpinnerAdapterFactory.create returns.
   */
  private Provider<ArrayAdapter<SpinnerItem>> spinnerAdapterProvider;

  /**
   * This field and the four that follow are built from the module and wrapped in DoubleCheck. The
   * first get() runs the inner factory and later calls return that same object for the life of
   * this component.
   */
  private Provider<com.facebook.CallbackManager> facebookProvider;

  /**
   * This list and spinnerItemsSecondProvider share the type List<SpinnerItem>. They feed both the
   * view model and the presenter in that order, so exchanging them would compile.
   */
  private Provider<List<SpinnerItem>> spinnerItemsProvider;

  private Provider<List<SpinnerItem>> spinnerItemsSecondProvider;

  private Provider<int[]> intArrayProvider;

  private Provider<File> fileProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Built once from the module and the two spinner item lists, then shared by every later get().
   */
  private Provider<RegisterViewModel> registerViewModelProvider;

  /**
   * Wrapped in DoubleCheck, so every RegisterView injected by this component receives the same
   * presenter instance.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Private, so a component can only be made through Builder.build, which has already checked that
   * both inputs are non-null.
   */
  private RegisterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point; the caller must set both the module and the activity component before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create(...) call receives the current value of the
   * provider fields it is given. If a field were read before its own assignment, the dependent
   * provider would capture null and fail only later, on its first get().
   */
  private void initialize(final Builder builder) {
    // Only the getters and inject helpers use this wrapper. The provider factories below are
    // handed builder.activityComponent directly.
    this.activityComponent = new Parent(builder.activityComponent);
    // Each of these forwarding factories calls the parent on every get() and adds no caching.
    // Whether the object is shared is therefore up to the parent component.
    this.retrofitSchedulerProvider = new RetrofitSchedulerFactory(builder.activityComponent);
    this.mainSchedulerProvider = new MainSchedulerFactory(builder.activityComponent);
    this.loggerProvider = new LoggerFactory(builder.activityComponent);
    this.analyticsProvider = new AnalyticsFactory(builder.activityComponent);
    this.eventBusProvider = new EventBusFactory(builder.activityComponent);
    this.contextProvider = new ContextFactory(builder.activityComponent);
    this.retrofitServiceProvider = new RetrofitServiceFactory(builder.activityComponent);
    this.settingsProvider = new SettingsFactory(builder.activityComponent);
    this.googleMapsServiceProvider = new GoogleMapsServiceFactory(builder.activityComponent);
    this.realmProvider = new RealmFactory(builder.activityComponent);
    this.apiServiceProvider = new ApiServiceFactory(builder.activityComponent);
    this.mainDispatcherProvider = new MainDispatcherFactory(builder.activityComponent);
    this.activityHolderProvider = new ActivityHolderFactory(builder.activityComponent);
    this.spinnerAdapterProvider =
        SpinnerAdapterFactory.create(builder.registerModule, activityHolderProvider);
    this.facebookProvider =
        DoubleCheck.provider(
            FacebookCallbackManagerProvider.create(builder.registerModule, contextProvider));
    this.spinnerItemsProvider =
        DoubleCheck.provider(SpinnerItemListFactory.create(builder.registerModule, contextProvider));
    // Unlike the neighbouring module providers, this one takes only the module and no context.
    this.spinnerItemsSecondProvider =
        DoubleCheck.provider(AgeOptionsProvider.create(builder.registerModule));
    this.intArrayProvider =
        DoubleCheck.provider(ColorsProvider.create(builder.registerModule, contextProvider));
    this.fileProvider = DoubleCheck.provider(FileFactory.create(builder.registerModule));
    // Assigned late, which still works because only the presenter provider below reads it.
    this.analyticsTrackerProvider = new AnalyticsTrackerFactory(builder.activityComponent);
    // Both spinner item providers must be assigned before this call. They are passed in that
    // order, with the first list before the second.
    this.registerViewModelProvider =
        DoubleCheck.provider(
            SelectionProvider.create(
                builder.registerModule, spinnerItemsProvider, spinnerItemsSecondProvider));
    // Several arguments share a type, so the compiler cannot catch a swap. The two CompositeSubscription
    // schedulers, the two EventBus providers (analytics, then event bus) and the two
    // List<SpinnerItem> providers would all still compile if exchanged, but each consumer would
    // then receive the other binding. Keep this argument order aligned with
    // RegisterPresenterProvider.create.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenterProvider.create(
                retrofitSchedulerProvider,
                mainSchedulerProvider,
                loggerProvider,
                analyticsProvider,
                eventBusProvider,
                contextProvider,
                retrofitServiceProvider,
                settingsProvider,
                googleMapsServiceProvider,
                realmProvider,
                apiServiceProvider,
                mainDispatcherProvider,
                activityHolderProvider,
                spinnerAdapterProvider,
                facebookProvider,
                spinnerItemsProvider,
                spinnerItemsSecondProvider,
                intArrayProvider,
                fileProvider,
                analyticsTrackerProvider,
                registerViewModelProvider));
  }

  /**
   * Delegates to injectApp. The instance that helper returns is discarded here, because the
   * interface method returns void. The other inject overrides follow the same pattern.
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
   * Returns getEventBus(), which goes through Parent.getEventBus to the parent's
   * getSessionComponent(). The name therefore resolves to the same parent method it carries.
   */
  @Override
  public EventBus getSessionComponent() {
    return getEventBus();
  }

  public EventBus getEventBus() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the parent
    // returns null. Every getter below uses this pattern, so a missing upstream binding fails at
    // the call rather than later at first use.
    return Preconditions.checkNotNull(
        activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent declares no getContext, so this call uses the method Parent inherits.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent does not declare getConnectionMonitor either, so the inherited method answers it.
   */
  @Override
  public NetworkMonitor getConnectionMonitor() {
    return Preconditions.checkNotNull(
        activityComponent.getConnectionMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This getter and getIoDispatcher return the same type from separate parent getters, so a swap
   * between them would compile unnoticed.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getMainDispatcher() {
    return Preconditions.checkNotNull(
        activityComponent.getMainDispatcher(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getIoDispatcher() {
    return Preconditions.checkNotNull(
        activityComponent.getIoDispatcher(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        activityComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        activityComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(
        activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * SharedCore and SharedUser (next getter) are read through inherited Parent methods. injectApp
   * reads the same two.
   */
  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(
        activityComponent.getSharedCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        activityComponent.getSharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a Realm, obtained from the parent's getRealmConfig(). RealmFactory calls the same
   * method for realmProvider.
   */
  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(
        activityComponent.getRealmConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(
        activityComponent.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns Glide request Headers. injectGalleryViewPager passes the same object to
   * injectAuthHeaders.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(
        activityComponent.getGlideRequests(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Three getters, this one, getReadOnlyFlag and getForegroundFlag, return AtomicBoolean from
   * three distinct Parent forwarders. Each reaches the parent method of the same name.
   */
  @Override
  public AtomicBoolean getOnlineFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getOnlineFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(
        activityComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(
        activityComponent.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getVisibleSubject() {
    return Preconditions.checkNotNull(
        activityComponent.getVisibleSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getReadOnlyFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getReadOnlyFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getForegroundFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getForegroundFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The sex, age and colour getters all return LinkedHashMap<String, String>. Each is forwarded by
   * Parent to the parent getter of the same name.
   */
  @Override
  public LinkedHashMap<String, String> getSexItems() {
    return Preconditions.checkNotNull(
        activityComponent.getSexItems(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getAgeItems() {
    return Preconditions.checkNotNull(
        activityComponent.getAgeItems(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getColorItems() {
    return Preconditions.checkNotNull(
        activityComponent.getColorItems(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's AtomicInteger from getLaunchCount through Parent's same-named forwarder.
   */
  @Override
  public AtomicInteger getLaunchCount() {
    return Preconditions.checkNotNull(
        activityComponent.getLaunchCount(),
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
   * Reads the scheduler through Parent's inherited getter. retrofitSchedulerProvider instead calls
   * the raw parent's getRetrofitScheduler, and both end at the same parent method.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(
        activityComponent.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns an ActivityHolder. injectScopedActivity, injectScreenTransition and several dialog
   * helpers take their ActivityHolder from this same getter.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(
        activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns ScreenTransition.TransitionState. injectScreenTransition passes it to setState.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a BackHandlerStack from the parent's getPreferences, reached through the inherited
   * Parent method.
   */
  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls activityComponent.getNetworkMonitor(), which Parent maps to
   * parent.getScreenPagerAdapter(). The ScreenPagerAdapter returned here therefore comes from the
   * parent method with the same name as this one.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent forwards getImageLoader to the parent's getImageLoader, which returns a
   * ScreenRecyclerAdapter.
   */
  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(
        activityComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        activityComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the EventBus from getAnalytics(), a binding separate from the one getEventBus returns.
   * The dialog helpers below use one or the other, as each call shows.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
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
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog(restorePasswordDialog);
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
   * The only inject method that uses this component's own providers. All the others read the
   * parent directly through Parent.
   */
  @Override
  public void inject(RegisterView registerView) {
    injectRegisterView(registerView);
  }

  /**
   * Sets three fields in order. If the parent returns null for a later getter, checkNotNull throws
   * after the earlier fields are already set, leaving the App partly injected. Every inject helper
   * below has the same property.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSharedCore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSharedUser(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the LocationService the logger, the EventBus from getEventBus, the RetrofitService and
   * the ErrorHandler, in that order.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the context, the Glide Headers passed as auth headers, and the visible-state
   * BehaviorSubject passed as the resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getGlideRequests(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getVisibleSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The foreground state set here is the BehaviorSubject from getVisibleSubject, not the
   * AtomicBoolean from getForegroundFlag.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getVisibleSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives MintService the RetrofitService, the EventBus from getEventBus, the logger and the
   * ApiService.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ScopedActivity receives only the ActivityHolder that getPresenter returns.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets five fields. The activity is the ActivityHolder from getPresenter and the view tracker is
   * the AnalyticsTracker.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    // The AnalyticsTracker is read straight from the parent's getAnalyticsTracker here, not
    // through analyticsTrackerProvider, which forwards to that same method anyway.
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The disposables passed to this dialog are the main-scheduler CompositeSubscription, and the
   * account service is the ApiService.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same pattern as the set-password dialog, plus the EventBus from getEventBus, with no
   * ApiService.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the ErrorHandler, and the subscriptions are the main-scheduler
   * CompositeSubscription.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets ten fields, the most of any helper here. A null from any later getter leaves the earlier
   * fields already written.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    // setSessionCache receives the EventBus from getAnalytics(), while setEventBus above received
    // the one from getEventBus.
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    // setNavigator receives the ActivityHolder from getPresenter, not the TreeNavigator from
    // getNavigator.
    DialogPresenterInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus here receives the EventBus from getAnalytics(), not from getEventBus.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The EventBus set on this dialog likewise comes from getAnalytics().
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the EventBus from getAnalytics().
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The single field, set through injectPresenter, is the EventBus from getAnalytics().
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call runs the presenter factory through DoubleCheck. Every later RegisterView
   * injected by this component gets that same presenter.
   */
  private RegisterView injectRegisterView(RegisterView instance) {
    RegisterViewInjector.injectPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs. Both are mandatory, and each setter rejects null when it is called.
   */
  public static final class Builder {
    private RegisterScreen.RegisterProviders registerModule;

    private ScopedActivity.ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Checks the module before the activity component. When both are missing, the exception names
     * RegisterProviders.
     */
    public RegisterScreen.RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(
            RegisterScreen.RegisterProviders.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponent(this);
    }

    /**
     * checkNotNull without a message throws NullPointerException at this call, so a null module
     * fails here rather than in build().
     */
    public Builder registerModule(RegisterScreen.RegisterProviders registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    /**
     * Alias that forwards to registerModule, so either name sets the same field.
     */
    public Builder registerProviders(RegisterScreen.RegisterProviders registerModule) {
      return registerModule(registerModule);
    }

    /**
     * Rejects null right away, like registerModule.
     */
    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Alias for activityComponent(...). It is unrelated to the component's private initialize,
     * which runs inside the constructor.
     */
    public Builder initialize(ScopedActivity.ActivityComponent activityComponent) {
      return activityComponent(activityComponent);
    }
  }

  /**
   * Holds the raw activity component. get() re-queries getRetrofitScheduler on each call and
   * throws NullPointerException on null. The factory classes that follow differ only in which
   * parent getter they call.
   */
  private static class RetrofitSchedulerFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitSchedulerFactory(ScopedActivity.ActivityComponent activityComponent) {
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
   * Calls getMainScheduler. It supplies the second CompositeSubscription argument of the
   * presenter.
   */
  private static class MainSchedulerFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    MainSchedulerFactory(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    LoggerFactory(ScopedActivity.ActivityComponent activityComponent) {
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
   * Supplies the ErrorHandler from getErrorHandler.
   */
  private static class SettingsFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    SettingsFactory(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(
          activityComponent.getErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getAnalytics. EventBusFactory below calls getSessionComponent instead, which keeps the
   * two EventBus bindings apart.
   */
  private static class AnalyticsFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    AnalyticsFactory(ScopedActivity.ActivityComponent activityComponent) {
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
   * Calls getSessionComponent, the same parent method Parent.getEventBus uses. So eventBusProvider
   * and getEventBus() resolve to the same parent method.
   */
  private static class EventBusFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    EventBusFactory(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          activityComponent.getSessionComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    ContextFactory(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GoogleMapsServiceFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    GoogleMapsServiceFactory(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public GoogleMapsRetrofitService get() {
      return Preconditions.checkNotNull(
          activityComponent.getGoogleMapsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitServiceFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitServiceFactory(ScopedActivity.ActivityComponent activityComponent) {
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
   * Supplies the Realm from the parent's getRealmConfig.
   */
  private static class RealmFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    RealmFactory(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          activityComponent.getRealmConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    ApiServiceFactory(ScopedActivity.ActivityComponent activityComponent) {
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
   * Supplies the DateTimeFormatter from getMainDispatcher.
   */
  private static class MainDispatcherFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    MainDispatcherFactory(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public org.joda.time.format.DateTimeFormatter get() {
      return Preconditions.checkNotNull(
          activityComponent.getMainDispatcher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ActivityHolder from the parent's getPresenter.
   */
  private static class ActivityHolderFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityHolderFactory(ScopedActivity.ActivityComponent activityComponent) {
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
   * Supplies the AnalyticsTracker from getAnalyticsTracker; it is the second-to-last argument of
   * the presenter factory.
   */
  private static class AnalyticsTrackerFactory implements Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    AnalyticsTrackerFactory(ScopedActivity.ActivityComponent activityComponent) {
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
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * Hands the wrapped component to the superclass. The forwarders below read it back as the
     * inherited parent.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    java.util.LinkedHashMap<String, String> getAgeItems() {
      return parent.getAgeItems();
    }

    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    java.util.LinkedHashMap<String, String> getColorItems() {
      return parent.getColorItems();
    }

    /**
     * One of two forwarders whose name differs from its target: getEventBus calls the parent's
     * getSessionComponent.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    java.util.concurrent.atomic.AtomicBoolean getForegroundFlag() {
      return parent.getForegroundFlag();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    org.joda.time.format.DateTimeFormatter getIoDispatcher() {
      return parent.getIoDispatcher();
    }

    java.util.concurrent.atomic.AtomicInteger getLaunchCount() {
      return parent.getLaunchCount();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    org.joda.time.format.DateTimeFormatter getMainDispatcher() {
      return parent.getMainDispatcher();
    }

    /**
     * The other renamed forwarder: getNetworkMonitor returns the parent's getScreenPagerAdapter,
     * which the outer getScreenPagerAdapter relies on.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    java.util.concurrent.atomic.AtomicBoolean getOnlineFlag() {
      return parent.getOnlineFlag();
    }

    java.util.concurrent.atomic.AtomicBoolean getReadOnlyFlag() {
      return parent.getReadOnlyFlag();
    }

    java.util.LinkedHashMap<String, String> getSexItems() {
      return parent.getSexItems();
    }

    /**
     * Returns the parent's BehaviorSubject. Both injectGalleryViewPager and
     * injectCloudMessagingService receive it through this forwarder.
     */
    rx.subjects.BehaviorSubject<Boolean> getVisibleSubject() {
      return parent.getVisibleSubject();
    }
  }
}
