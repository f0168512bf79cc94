/*
 * Builds the profile screen's dependency graph on top of an already built
 * ProfileActivity.ProfileActivityComponent, which it keeps as activityModule and reads for every
 * shared service. Builder collects that parent component and a ProfileModule.ProfileProviders, and
 * the private constructor runs initialize once to turn both into Provider fields. Some are small
 * inner classes that forward each get() to one parent getter; others are DoubleCheck-wrapped
 * factories for objects the profile module creates. Those providers feed ProfileFactory, whose
 * single cached ProfilePresenter is returned by getProfilePresenter and injected into ProfileView.
 * The other public methods either pass a null-checked parent value straight through or fill fields
 * of activities, services and dialogs through their injector classes.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.support.v4.view.ViewPager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityView;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityViewInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfileState;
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
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.components.screens.profile.data.ProfileDetails;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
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
 * Beyond activityModule, the only state is the provider fields. Every pass-through getter and
 * private injector calls activityModule on each use, so whatever the parent returns at that moment
 * is what callers get. The DoubleCheck providers set up in initialize keep the first instance they
 * produce for the life of this component.
 */
public final class ProfileComponent implements ProfileModule.DI {
  /**
   * Parent component for the activity scope. It is assigned once in initialize from the builder,
   * where build has already rejected null, and it is read by every pass-through getter and private
   * injector below.
   */
  private ProfileActivity.ProfileActivityComponent activityModule;

  /**
   * Backed by the activity component's getRetrofitScheduler through ProfileDataProvider; it is the
   * first argument passed to ProfileFactory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> profileDataProvider;

  /**
   * Backed by the activity component's getMainScheduler through ProfileRepositoryProvider; it is
   * the second ProfileFactory argument and has the same type as profileDataProvider.
   */
  private Provider<rx.subscriptions.CompositeSubscription> profileStoreProvider;

  /**
   * Supplies the TaggedLogger from the activity component's getLogger, asked again on each get();
   * third ProfileFactory argument.
   */
  private Provider<TaggedLogger> clockProvider;

  /**
   * Supplies the ScreenPagerAdapter from the activity component's getPagerAdapter; fourth
   * ProfileFactory argument.
   */
  private Provider<ScreenPagerAdapter> eventBusProvider;

  /**
   * Page transformer made by the profile module's PageChangeListenerFactory; DoubleCheck keeps one
   * instance per component.
   */
  private Provider<ViewPager.PageTransformer> viewPagerListenerProvider;

  /**
   * Supplies the activity component's getRetrofitService; sixth ProfileFactory argument.
   */
  private Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Supplies the ErrorHandler from the activity component's getErrorHandler; seventh
   * ProfileFactory argument.
   */
  private Provider<ErrorHandler> schedulerProvider;

  /**
   * Supplies the activity component's getAnalyticsEventBus; eighth ProfileFactory argument.
   */
  private Provider<EventBus> repositoryProvider;

  /**
   * Supplies the activity component's getEventBus; ninth ProfileFactory argument, right after
   * repositoryProvider. The two hand out two buses from different parent getters under the same
   * type.
   */
  private Provider<EventBus> serviceLocatorProvider;

  /**
   * Supplies the ApiService from the activity component's getApiService; tenth ProfileFactory
   * argument.
   */
  private Provider<ApiService> handlerProvider;

  /**
   * List made by the profile module and cached by DoubleCheck, so every get() on this component
   * returns the same list object.
   */
  private Provider<List<Object>> listProvider;

  /**
   * Map from String keys to ProfileDetails, made once by the profile module and shared for this
   * component's lifetime.
   */
  private Provider<Map<String, ProfileDetails>> mapProvider;

  /**
   * Supplies the BackHandlerStack from the activity component's getBackHandlerStack; thirteenth
   * ProfileFactory argument.
   */
  private Provider<BackHandlerStack> navigatorProvider;

  /**
   * UserInfo subject made by the profile module and cached. userInfoSubject returns this same
   * instance, so outside code and ProfileFactory receive one subject.
   */
  private Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoProvider;

  /**
   * Supplies the activity component's idSubject as a String subject; fifteenth ProfileFactory
   * argument.
   */
  private Provider<rx.subjects.BehaviorSubject<String>> titleProvider;

  /**
   * Supplies the activity component's themeSubject, a ProfileState subject; sixteenth
   * ProfileFactory argument.
   */
  private Provider<rx.subjects.BehaviorSubject<ProfileState>> itemListProvider;

  /**
   * Supplies the activity component's messagesSubject; seventeenth ProfileFactory argument.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> errorStateProvider;

  /**
   * Supplies the activity component's inboxSubject; eighteenth ProfileFactory argument.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> loadingStateProvider;

  /**
   * Supplies the activity component's getAvatarUrls; nineteenth ProfileFactory argument.
   */
  private Provider<AvatarUrls> utilityProvider;

  /**
   * TypeEvaluator made by the profile module, cached per component.
   */
  private Provider<TypeEvaluator> typeEvaluatorProvider;

  /**
   * TimeInterpolator made by the profile module, cached per component.
   */
  private Provider<TimeInterpolator> interpolatorProvider;

  /**
   * Supplies the activity component's getActivityHolder; twenty-second ProfileFactory argument.
   */
  private Provider<ActivityHolder> activityProvider;

  /**
   * Supplies the activity component's getContext. It is passed both to ProfileViewModelFactory and
   * as the last ProfileFactory argument.
   */
  private Provider<Context> contextProvider;

  /**
   * ProfileViewModel built by the profile module with contextProvider as input. After the first
   * get(), DoubleCheck returns that same model.
   */
  private Provider<ProfileViewModel> profileViewModelProvider;

  /**
   * Supplies the activity component's getAnalyticsTracker; twenty-fourth ProfileFactory argument.
   */
  private Provider<AnalyticsTracker> preferencesProvider;

  /**
   * Boolean subject made by the profile module and cached. flagSubject returns this same instance,
   * so callers of flagSubject and ProfileFactory share it.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> visibleStateProvider;

  /**
   * Integer made by the profile module. Because it is cached, the value is fixed after the first
   * get().
   */
  private Provider<Integer> eventTypeProvider;

  /**
   * Supplies the activity component's getScreenUtils. It is used only as input to
   * provideMenuProvider and is not passed to ProfileFactory.
   */
  private Provider<ScreenFactory> settingsProvider;

  /**
   * MenuAdapter factory built from the profile module and settingsProvider. It is not wrapped in
   * DoubleCheck, so this component adds no caching of its own to it.
   */
  private Provider<MenuAdapter> provideMenuProvider;

  /**
   * The only source of the screen-level ProfilePresenter; both getProfilePresenter and
   * injectProfileView2 read it, so they share one instance.
   */
  private Provider<ProfilePresenter> providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which checks both inputs before this runs.
   */
  private ProfileComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. Callers set the profile providers and the activity component on the returned
   * Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Order matters wherever one provider is passed into another:
   * contextProvider must be assigned before profileViewModelProvider, settingsProvider before
   * provideMenuProvider, and every field before providePresenterProvider. Java passes each field's
   * value at that moment, and a field not yet assigned is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Kept for the pass-through getters and the private injectors, which read the parent directly
    // rather than going through the provider fields.
    this.activityModule = builder.activityModule;
    // None of the forwarding providers calls the parent here. Each one only stores the reference
    // and asks the parent again on every get().
    this.profileDataProvider = new ProfileDataProvider(builder.activityModule);
    this.profileStoreProvider = new ProfileRepositoryProvider(builder.activityModule);
    this.clockProvider = new ClockProvider(builder.activityModule);
    this.eventBusProvider = new EventBusProvider(builder.activityModule);
    // With DoubleCheck, the profile module's factory runs at most once, on the first get(), and
    // later calls receive the cached object.
    this.viewPagerListenerProvider =
        DoubleCheck.provider(PageChangeListenerFactory.create(builder.profileModule));
    this.retrofitServiceProvider = new RetrofitProvider(builder.activityModule);
    this.schedulerProvider = new SchedulerProvider(builder.activityModule);
    this.repositoryProvider = new RepositoryProvider(builder.activityModule);
    this.serviceLocatorProvider = new ServiceLocatorProvider(builder.activityModule);
    this.handlerProvider = new HandlerProvider(builder.activityModule);
    // Cached per component instance rather than globally: each new ProfileComponent starts with
    // its own DoubleCheck wrapper, so it builds its own list.
    this.listProvider = DoubleCheck.provider(ListFactory.create(builder.profileModule));
    this.mapProvider = DoubleCheck.provider(ProfileMapFactory.create(builder.profileModule));
    this.navigatorProvider = new NavigatorProvider(builder.activityModule);
    // Cached like the list and map. This is the subject that userInfoSubject also returns.
    this.userInfoProvider = DoubleCheck.provider(UserInfoFactory.create(builder.profileModule));
    this.titleProvider = new TitleProvider(builder.activityModule);
    this.itemListProvider = new ItemListProvider(builder.activityModule);
    this.errorStateProvider = new ErrorStateProvider(builder.activityModule);
    this.loadingStateProvider = new LoadingStateProvider(builder.activityModule);
    this.utilityProvider = new UtilityProvider(builder.activityModule);
    this.typeEvaluatorProvider =
        DoubleCheck.provider(EvaluatorFactory.create(builder.profileModule));
    this.interpolatorProvider =
        DoubleCheck.provider(InterpolatorFactory.create(builder.profileModule));
    this.activityProvider = new ActivityProvider(builder.activityModule);
    this.contextProvider = new ContextProvider(builder.activityModule);
    // Depends on contextProvider, which is why that field is assigned on the line above.
    this.profileViewModelProvider =
        DoubleCheck.provider(ProfileViewModelFactory.create(builder.profileModule, contextProvider));
    this.preferencesProvider = new PreferencesProvider(builder.activityModule);
    // The DoubleCheck wrapper makes this the one Boolean subject that both flagSubject and
    // ProfileFactory receive.
    this.visibleStateProvider =
        DoubleCheck.provider(BooleanFactory.create(builder.profileModule));
    this.eventTypeProvider =
        DoubleCheck.provider(IntegerFactory.create(builder.profileModule));
    this.settingsProvider = new SettingsProvider(builder.activityModule);
    // Not cached here. Unlike the other objects the profile module creates, this factory is used
    // as it is.
    this.provideMenuProvider =
        ProfileMenuFactory.create(builder.profileModule, settingsProvider);
    // ProfileFactory.create takes its providers by position, and several share a type:
    // profileDataProvider and profileStoreProvider are both Provider<CompositeSubscription>, repositoryProvider
    // and serviceLocatorProvider are both Provider<EventBus>, and errorStateProvider,
    // loadingStateProvider and visibleStateProvider are all Provider<BehaviorSubject<Boolean>>. Swapping
    // two of the same type still compiles but hands the presenter the wrong scheduler, bus or
    // subject. DoubleCheck builds the presenter on the first get() and returns that same instance
    // for the life of this component.
    this.providePresenterProvider =
        DoubleCheck.provider(ProfileFactory.create(
            profileDataProvider,
            profileStoreProvider,
            clockProvider,
            eventBusProvider,
            viewPagerListenerProvider,
            retrofitServiceProvider,
            schedulerProvider,
            repositoryProvider,
            serviceLocatorProvider,
            handlerProvider,
            listProvider,
            mapProvider,
            navigatorProvider,
            userInfoProvider,
            titleProvider,
            itemListProvider,
            errorStateProvider,
            loadingStateProvider,
            utilityProvider,
            typeEvaluatorProvider,
            interpolatorProvider,
            activityProvider,
            profileViewModelProvider,
            preferencesProvider,
            visibleStateProvider,
            eventTypeProvider,
            provideMenuProvider,
            contextProvider));
  }

  // App/ActivityComponent members under their canonical names; each forwards to the method this
  // component already has under its own name.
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
    injectGalleryViewPager(activityGalleryViewPager);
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
    // Answers with the activity component's getEventBus, the same value getEventBus returns.
    return getEventBus();
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    // The formatter comes from the parent's getClock, not from getClockSource.
    return getClock();
  }

  @Override
  public AtomicBoolean getEnabledFlag() {
    // The enabled flag is the parent's loading flag.
    return getLoadingFlag();
  }

  @Override
  public AtomicBoolean getDisabledFlag() {
    // The disabled flag is the parent's refresh flag.
    return getRefreshFlag();
  }

  @Override
  public AtomicBoolean getActiveFlag() {
    // The active flag is the parent's busy flag.
    return getBusyFlag();
  }

  @Override
  public LinkedHashMap<String, String> getZodiacMap() {
    // The zodiac map is the parent's header map, not its param map or extra map.
    return getHeaderMap();
  }

  public void injectApp(App app) {
    // The private helper returns the same instance it filled in, and that return value is dropped
    // here. The same holds for the four public inject methods below.
    injectApp2(app);
  }

  public void injectLocationService(LocationService locationService) {
    injectLocationService2(locationService);
  }

  public void injectGalleryViewPager(ActivityGalleryViewPager activityGalleryViewPager) {
    injectActivityGalleryViewPager(activityGalleryViewPager);
  }

  public void injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService2(cloudMessagingService);
  }

  public void injectMintService(MintService mintService) {
    injectMintService2(mintService);
  }

  public EventBus getEventBus() {
    // Every pass-through getter below follows this pattern: it asks activityModule on each call
    // and throws NullPointerException with the shown message if the parent returns null, so
    // callers never receive null from this component.
    return Preconditions.checkNotNull(
        activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(
        activityModule.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Public but not an override; getDateTimeFormatter reaches the parent's getClock through this
   * method.
   */
  public org.joda.time.format.DateTimeFormatter getClock() {
    return Preconditions.checkNotNull(
        activityModule.getClock(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getClockSource() {
    return Preconditions.checkNotNull(
        activityModule.getClockSource(),
        "Cannot return null from a non-@Nullable component method");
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
        activityModule.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    return Preconditions.checkNotNull(
        activityModule.getHeadersProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityModule.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reached both directly and through getEnabledFlag.
   */
  public AtomicBoolean getLoadingFlag() {
    return Preconditions.checkNotNull(
        activityModule.getLoadingFlag(),
        "Cannot return null from a non-@Nullable component method");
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
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    return Preconditions.checkNotNull(
        activityModule.getResumedSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reached both directly and through getDisabledFlag.
   */
  public AtomicBoolean getRefreshFlag() {
    return Preconditions.checkNotNull(
        activityModule.getRefreshFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reached both directly and through getBusyFlag via getActiveFlag.
   */
  public AtomicBoolean getBusyFlag() {
    return Preconditions.checkNotNull(
        activityModule.getBusyFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reached both directly and through getZodiacMap.
   */
  public LinkedHashMap<String, String> getHeaderMap() {
    return Preconditions.checkNotNull(
        activityModule.getHeaderMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getParamMap() {
    return Preconditions.checkNotNull(
        activityModule.getParamMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getExtraMap() {
    return Preconditions.checkNotNull(
        activityModule.getExtraMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        activityModule.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    // Fills only the activity holder. injectProfileActivity repeats the same call for
    // ProfileActivity.
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * This and getMainScheduler both return CompositeSubscription. profileDataProvider reads this
   * one and profileStoreProvider reads getMainScheduler.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // Several of the dialog injectors below pass this subscription into setters named after
    // disposables, subscriptions, a scheduler or a navigator.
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

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(
        activityModule.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(
        activityModule.getTransitionState(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(
        activityModule.getBackHandlerStack(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getPagerAdapter() {
    return Preconditions.checkNotNull(
        activityModule.getPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getRecyclerAdapter() {
    return Preconditions.checkNotNull(
        activityModule.getRecyclerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(
        activityModule.getPaletteColorProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A separate parent getter from getEventBus even though both return EventBus. The injectors
   * below choose one or the other per setter, and repositoryProvider reads this one.
   */
  @Override
  public EventBus getAnalyticsEventBus() {
    return Preconditions.checkNotNull(
        activityModule.getAnalyticsEventBus(),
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

  /**
   * ProfileActivity is filled from the activity-scope presenter and subjects, not from this
   * component's providers.
   */
  public void injectActivity(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  public void injectView(ProfileActivityView profileActivityView) {
    injectProfileActivityView(profileActivityView);
  }

  /**
   * Written fully qualified because the unqualified ProfilePresenter in this package names the
   * profile screen's presenter, which is a different type.
   */
  public pl.fenvitix.whitelabel.activity.profile.ProfilePresenter presenter() {
    return Preconditions.checkNotNull(
        activityModule.presenter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same parent subject that titleProvider hands to ProfileFactory, read from the parent on
   * each call.
   */
  public rx.subjects.BehaviorSubject<String> idSubject() {
    return Preconditions.checkNotNull(
        activityModule.idSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also the source that errorStateProvider hands to ProfileFactory.
   */
  public rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
    return Preconditions.checkNotNull(
        activityModule.messagesSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also the source that loadingStateProvider hands to ProfileFactory.
   */
  public rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
    return Preconditions.checkNotNull(
        activityModule.inboxSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also the source that itemListProvider hands to ProfileFactory.
   */
  public rx.subjects.BehaviorSubject<ProfileState> themeSubject() {
    return Preconditions.checkNotNull(
        activityModule.themeSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectProfileView(ProfileView profileView) {
    injectProfileView2(profileView);
  }

  @Override
  public ProfilePresenter getScreenProfilePresenter() {
    // Returns the same cached presenter as getProfilePresenter.
    return getProfilePresenter();
  }

  public ProfilePresenter getProfilePresenter() {
    // The first call runs the ProfileFactory-backed provider through DoubleCheck; every later call
    // on this component returns that same presenter.
    return providePresenterProvider.get();
  }

  @Override
  public rx.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
    // Returns the same cached object that ProfileFactory gets from userInfoProvider.
    return userInfoProvider.get();
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> flagSubject() {
    // Returns the cached Boolean subject from visibleStateProvider, not one of the parent's
    // Boolean subjects.
    return visibleStateProvider.get();
  }

  /**
   * Sets three App fields in order, and each value is null-checked just before its setter. If
   * getSharedUser returned null, the account store would already be set and the retrofit service
   * would not.
   */
  private App injectApp2(App instance) {
    AppFieldInjector.injectAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityModule.getSharedCore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.injectSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityModule.getSharedUser(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four LocationService fields in order: logger, event bus, retrofit service, error handler. A
   * null from a later getter leaves the earlier fields set.
   */
  private LocationService injectLocationService2(LocationService instance) {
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
   * The gallery view pager receives the Context, the Glide Headers through injectAuthHeaders, and
   * the resumed subject.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(
      ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityModule.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            activityModule.getHeadersProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.getResumedSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the event bus, the avatar URLs as the image URL provider, the resumed subject as the
   * foreground state, then the logger.
   */
  private CloudMessagingService injectCloudMessagingService2(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectImageUrlProvider(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectForegroundState(
        instance,
        Preconditions.checkNotNull(
            activityModule.getResumedSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the retrofit service, event bus, logger and ApiService, in that order.
   */
  private MintService injectMintService2(MintService instance) {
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

  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters run through TransitionInjector. The activity holder goes in as the activity, the
   * analytics tracker as the view tracker, the main-scheduler subscription as the main scheduler,
   * then the navigator and the transition state.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityModule.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            activityModule.getTransitionState(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills five fields: the main-scheduler subscription as disposables, the ApiService as the
   * account service, then the retrofit service, error handler and analytics tracker.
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
   * Like the set-password dialog, but with no ApiService, and the event bus is set last.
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
   * Three setters; setSettings receives the ErrorHandler from getErrorHandler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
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
   * Ten setters in a fixed order. setNavigator receives the main-scheduler subscription,
   * setSettings the error handler, and setSessionCache the analytics event bus, so check which
   * parent getter backs a setter rather than relying on its name before changing one.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setNavigator(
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
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the analytics event bus, the activity holder as the navigator, and the main-scheduler
   * subscription as disposables.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the main-scheduler subscription as the scheduler, the tracker, the ApiService as the
   * search API, the analytics event bus, and the activity holder.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setScheduler(
        instance,
        Preconditions.checkNotNull(
            activityModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(
        instance,
        Preconditions.checkNotNull(
            activityModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the analytics tracker, then the analytics event bus as the router.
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
            activityModule.getAnalyticsEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A single setter: the analytics event bus goes in through injectPresenter.
   */
  private ConversationSheetDialog injectConversationSheetDialog(
      ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityModule.getAnalyticsEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Starts with the ScopedActivityInjector call, so ProfileActivity gets the activity holder the
   * same way any ScopedActivity does. It then sets the activity-scope presenter, the id, theme,
   * messages and inbox subjects, and finally the logger through injectPreferences.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ScopedActivityInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityModule.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectIdSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.idSubject(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectThemeSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.themeSubject(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectMessagesSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.messagesSubject(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectInboxSubject(
        instance,
        Preconditions.checkNotNull(
            activityModule.inboxSubject(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPreferences(
        instance,
        Preconditions.checkNotNull(
            activityModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the activity-scope presenter from activityModule, unlike injectProfileView2, which uses
   * this component's screen presenter.
   */
  private ProfileActivityView injectProfileActivityView(ProfileActivityView instance) {
    ProfileActivityViewInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityModule.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses this component's cached presenter. The first ProfileView injected triggers the
   * presenter's creation, and every later view injected by this component shares it.
   */
  private ProfileView injectProfileView2(ProfileView instance) {
    ProfileViewInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * In each forwarding provider class below, the constructor stores the parent component, and
   * every get() calls one parent getter and null-checks the result. Nothing is cached, so whether
   * two gets return one object depends on the parent. This class uses getRetrofitScheduler.
   */
  private static final class ProfileDataProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    ProfileDataProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same return type as ProfileDataProvider but backed by a different parent getter,
   * getMainScheduler.
   */
  private static final class ProfileRepositoryProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    ProfileRepositoryProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's TaggedLogger from getLogger; it backs clockProvider, the third
   * ProfileFactory argument.
   */
  private static final class ClockProvider implements Provider<TaggedLogger> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    ClockProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public TaggedLogger get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's pager adapter; it backs eventBusProvider, the fourth ProfileFactory
   * argument.
   */
  private static final class EventBusProvider implements Provider<ScreenPagerAdapter> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    EventBusProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public ScreenPagerAdapter get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getPagerAdapter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getRetrofitService; it backs the sixth ProfileFactory argument.
   */
  private static final class RetrofitProvider implements Provider<RetrofitService> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    RetrofitProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public RetrofitService get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getRetrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's ErrorHandler; it backs schedulerProvider, the seventh ProfileFactory
   * argument.
   */
  private static final class SchedulerProvider implements Provider<ErrorHandler> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    SchedulerProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public ErrorHandler get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the analytics event bus; it backs repositoryProvider, the eighth ProfileFactory
   * argument.
   */
  private static final class RepositoryProvider implements Provider<EventBus> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    RepositoryProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public EventBus get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getAnalyticsEventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getEventBus; it backs serviceLocatorProvider, the ninth ProfileFactory argument, which
   * shares its type with the eighth.
   */
  private static final class ServiceLocatorProvider implements Provider<EventBus> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    ServiceLocatorProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public EventBus get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getEventBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ApiService; it backs handlerProvider, the tenth ProfileFactory argument.
   */
  private static final class HandlerProvider implements Provider<ApiService> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    HandlerProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public ApiService get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the BackHandlerStack; it backs navigatorProvider, the thirteenth ProfileFactory
   * argument.
   */
  private static final class NavigatorProvider implements Provider<BackHandlerStack> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    NavigatorProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public BackHandlerStack get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getBackHandlerStack(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns idSubject; it backs titleProvider, the fifteenth ProfileFactory argument.
   */
  private static final class TitleProvider implements Provider<rx.subjects.BehaviorSubject<String>> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    TitleProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.idSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns themeSubject; it backs itemListProvider, the sixteenth ProfileFactory argument.
   */
  private static final class ItemListProvider implements Provider<rx.subjects.BehaviorSubject<ProfileState>> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    ItemListProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public rx.subjects.BehaviorSubject<ProfileState> get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.themeSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns messagesSubject; it backs errorStateProvider, the seventeenth ProfileFactory argument.
   */
  private static final class ErrorStateProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    ErrorStateProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.messagesSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns inboxSubject; it backs loadingStateProvider, the eighteenth ProfileFactory argument.
   */
  private static final class LoadingStateProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    LoadingStateProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.inboxSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getAvatarUrls; it backs utilityProvider, the nineteenth ProfileFactory argument.
   */
  private static final class UtilityProvider implements Provider<AvatarUrls> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    UtilityProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public AvatarUrls get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getAvatarUrls(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ActivityHolder; it backs activityProvider, the twenty-second ProfileFactory
   * argument.
   */
  private static final class ActivityProvider implements Provider<ActivityHolder> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    ActivityProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public ActivityHolder get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getActivityHolder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getContext; it backs contextProvider, which feeds both the view model factory and the
   * last ProfileFactory argument.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    ContextProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public Context get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AnalyticsTracker; it backs preferencesProvider, the twenty-fourth ProfileFactory
   * argument.
   */
  private static final class PreferencesProvider implements Provider<AnalyticsTracker> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    PreferencesProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public AnalyticsTracker get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getScreenUtils; it backs settingsProvider, which only the menu factory consumes.
   */
  private static final class SettingsProvider implements Provider<ScreenFactory> {
    private final ProfileActivity.ProfileActivityComponent activityModule;

    SettingsProvider(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = activityModule;
    }

    @Override
    public ScreenFactory get() {
      // This method is used for resolving dependency in DI
      return Preconditions.checkNotNull(
          activityModule.getScreenUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs. Each setter rejects null at once with NullPointerException, build
   * rejects a missing input with IllegalStateException naming its class, and setting one twice
   * keeps the later value.
   */
  public static final class Builder {
    private ProfileModule.ProfileProviders profileModule;

    private ProfileActivity.ProfileActivityComponent activityModule;

    private Builder() {
    }

    /**
     * Checks profileModule first, so with neither input set the message names
     * ProfileModule.ProfileProviders.
     */
    public ProfileModule.ProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException(
            ProfileModule.ProfileProviders.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(
            ProfileActivity.ProfileActivityComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only inside the constructor, so changing it after build does not
      // affect the returned component.
      return new ProfileComponent(this);
    }

    public Builder setProfileModule(ProfileModule.ProfileProviders profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    /**
     * Called by ProfileModule.convert with the activity scope's component, which is the
     * ProfileActivityComponent.
     */
    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      // The cast throws ClassCastException for any other ActivityComponent. A null passes the cast
      // and then fails the null check in setActivityModule.
      return setActivityModule((ProfileActivity.ProfileActivityComponent) activityComponent);
    }

    /**
     * Alias of setProfileModule with the same null check.
     */
    public Builder providers(ProfileModule.ProfileProviders providers) {
      return setProfileModule(providers);
    }

    /**
     * Stores the parent component that initialize later hands to every forwarding provider.
     */
    public Builder setActivityModule(ProfileActivity.ProfileActivityComponent activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
