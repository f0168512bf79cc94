/*
 * Builds the search screen's dependency graph on top of an activity component and hands those
 * dependencies to screens, dialogs and services. A Builder collects a RadiusValues module and an
 * ActivityComponent, build() checks both, and initialize() wires lazy providers that read the
 * activity component on demand. Two of those providers are memoized by DoubleCheck: the radius
 * string list and the SearchPresenter. The presenter is built from ten providers and reached only
 * when a SearchView is injected. Every other interface method forwards to the activity component
 * through the Parent wrapper, null-checks the result, and pushes the values into the target
 * through that type's static injector helpers.
 */
package pl.fenvitix.whitelabel.components.screens.search;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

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
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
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
import pl.fenvitix.whitelabel.components.dialogs.RequestDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialogInjector;
import pl.fenvitix.whitelabel.components.screens.search.SearchModule.SearchViewComponent;
import pl.fenvitix.whitelabel.components.screens.search.SearchModule.RadiusValues;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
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

// Search screen component; apart from its own presenter every binding is taken from the activity component.
public final class DaggerSearchComponent implements SearchViewComponent {
  /**
   * Wraps the builder's activity component. Every public getter and every private injectX method
   * reads through it, so the mapping from this file's getter names to the parent's getter names
   * lives in Parent.
   */
  private Parent activityComponent;

  /**
   * Yields the activity component's retrofit scheduler through SharedSettingsProvider and goes
   * first into the search factory. Like the other unscoped providers here, it asks the parent
   * again on each get().
   */
  private Provider<rx.subscriptions.CompositeSubscription> settingsProvider;

  /**
   * This holds the provider that yields the activity component's main scheduler. It goes second
   * into the search factory. Both fields share the type CompositeSubscription, so swapping them still compiles
   * but hands each scheduler to the other slot.
   */
  private Provider<rx.subscriptions.CompositeSubscription> sharedSettingsProvider;

  /**
   * TaggedLogger taken from getImageLoader16. It is the third argument to the search factory.
   */
  private Provider<TaggedLogger> imageLoaderProvider;

  /**
   * EventBus taken from the parent's getAnalytics, not from getSessionComponent. It is the fourth
   * factory argument.
   */
  private Provider<EventBus> configProvider;

  /**
   * BackHandlerStack taken from the parent's getPreferences. It is the fifth factory argument.
   */
  private Provider<BackHandlerStack> fileStoreProvider;

  /**
   * Parent context. Its only consumer here is the radius values factory, not the search factory.
   */
  private Provider<Context> contextProvider;

  /**
   * Radius values list built once per component from the module and the context. It is the sixth
   * factory argument.
   */
  private Provider<List<String>> stringListProvider;

  /**
   * ActivityHolder taken from the parent's getPresenter. It is the seventh factory argument.
   */
  private Provider<ActivityHolder> navigatorProvider;

  /**
   * ApiService taken from the parent's getApiService. It is the eighth factory argument.
   */
  private Provider<ApiService> cacheProvider;

  /**
   * AnalyticsTracker taken from the parent's getAnalyticsTracker. It is the ninth factory
   * argument.
   */
  private Provider<AnalyticsTracker> routerProvider;

  /**
   * String map taken from the parent's getQueryMap. It is the tenth and last factory argument.
   */
  private Provider<LinkedHashMap<String, String>> mapProvider;

  /**
   * One SearchPresenter per component instance. It is read only by injectSearchView, so the
   * presenter and its ten dependencies are first resolved on the first SearchView injection.
   */
  private Provider<SearchPresenter> presenterProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or activity
   * component, so initialize can read both builder fields without checks.
   */
  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call starts from an empty Builder. build() throws until both radiusValues (or module) and
   * activityComponent have been supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * No parent getter runs here: the provider objects only capture the activity component, and the
   * DoubleCheck wrappers defer their factories until the first get(). The order still matters,
   * because contextProvider must be assigned before it is passed into RadiusValuesFactory, and all
   * ten providers must be assigned before SearchDataFactory.create receives them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Parent receives the raw ActivityComponent, while the nested provider classes below keep the
    // raw component themselves and do not go through this wrapper.
    this.activityComponent = new Parent(builder.activityComponent);
    // The field names run crosswise to the class names: settingsProvider holds a
    // SharedSettingsProvider, which returns the retrofit scheduler, and sharedSettingsProvider
    // holds a SettingsProvider, which returns the main scheduler.
    this.settingsProvider = new SharedSettingsProvider(builder.activityComponent);
    this.sharedSettingsProvider = new SettingsProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.configProvider = new ConfigProvider(builder.activityComponent);
    this.fileStoreProvider = new FileStoreProvider(builder.activityComponent);
    this.contextProvider = new ContextProvider(builder.activityComponent);
    // DoubleCheck memoizes. The first get() runs the radius values factory with the module and a
    // context; later calls return that same list for the life of this component.
    this.stringListProvider =
        DoubleCheck.provider(RadiusValuesFactory.create(builder.module, contextProvider));
    this.navigatorProvider = new NavigatorProvider(builder.activityComponent);
    this.cacheProvider = new CacheProvider(builder.activityComponent);

    // The field is named router, but it is filled by TrackerProvider, which reads
    // getAnalyticsTracker. That is the same parent getter Parent.getRouter uses.
    this.routerProvider = new TrackerProvider(builder.activityComponent);
    this.mapProvider = new LinkedHashMapProvider(builder.activityComponent);
    // Arguments are positional. Both scheduler providers share the type CompositeSubscription, and
    // configProvider and the EventBus getters share EventBus, so reordering same-typed providers
    // still compiles but changes what the presenter receives. The DoubleCheck wrapper makes the
    // presenter a single instance per component.
    this.presenterProvider =
        DoubleCheck.provider(
            SearchDataFactory.create(
                settingsProvider,
                sharedSettingsProvider,
                imageLoaderProvider,
                configProvider,
                fileStoreProvider,
                stringListProvider,
                navigatorProvider,
                cacheProvider,
                routerProvider,
                mapProvider));
  }

  /**
   * Each public inject method hands the target to a private injectX method that sets its fields
   * through that type's static injector class. The instance the private method returns is
   * discarded.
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
  public void inject(ActivityGalleryViewPager activity) {
    injectActivityGalleryViewPager(activity);
  }

  @Override
  public void inject(CloudMessagingService mainService) {
    injectCloudMessagingService(mainService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * This getter and the ones after it follow one pattern: ask Parent, then pass the value through
   * Preconditions.checkNotNull. A null from the parent becomes a NullPointerException carrying the
   * message shown, rather than a null handed to the caller.
   */
  @Override
  public EventBus getSessionComponent() {
    return Preconditions.checkNotNull(
        activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getFileStore() {
    return Preconditions.checkNotNull(
        activityComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the parent's getDateTimeFormatter through Parent.getEventBus, despite the
   * EventBus-like name.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getEventBus() {
    return Preconditions.checkNotNull(
        activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also a DateTimeFormatter, but from the parent's separate getDateFormatter, so getEventBus and
   * getScheduler can return different formatters.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        activityComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        activityComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Source of the TaggedLogger that the location, cloud messaging, mint and poke matching
   * injections set as their logger.
   */
  @Override
  public TaggedLogger getImageLoader16() {
    return Preconditions.checkNotNull(
        activityComponent.getImageLoader16(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getApiConfig() {
    return Preconditions.checkNotNull(
        activityComponent.getApiConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getApiSettings() {
    return Preconditions.checkNotNull(
        activityComponent.getApiSettings(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return Preconditions.checkNotNull(
        activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getUtils() {
    return Preconditions.checkNotNull(
        activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlide() {
    return Preconditions.checkNotNull(
        activityComponent.getGlide(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getCache reads the parent's getApiService, the same getter CacheProvider calls for the
   * search factory.
   */
  @Override
  public ApiService getCache() {
    return Preconditions.checkNotNull(
        activityComponent.getCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getLoading() {
    return Preconditions.checkNotNull(
        activityComponent.getLoading(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the parent's getErrorHandler. The dialogs below receive it either as an
   * error handler or as settings.
   */
  @Override
  public ErrorHandler getSession() {
    return Preconditions.checkNotNull(
        activityComponent.getSession(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the parent's getAnalyticsTracker, the same source as routerProvider.
   */
  @Override
  public AnalyticsTracker getRouter() {
    return Preconditions.checkNotNull(
        activityComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the parent's getBooleanSubject. The gallery activity receives it as its
   * resumed subject, and the cloud messaging service as its foreground state.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getConnectivity() {
    return Preconditions.checkNotNull(
        activityComponent.getConnectivity(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps getFlagA to the parent's getDisabledFlag and getFlagB to its getActiveFlag, so the
   * two AtomicBoolean values are distinct sources.
   */
  @Override
  public AtomicBoolean getFlagA() {
    return Preconditions.checkNotNull(
        activityComponent.getFlagA(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getFlagB() {
    return Preconditions.checkNotNull(
        activityComponent.getFlagB(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the parent's getZodiacMap. The headers map comes from getEyeColorMap, and
   * only getQueryMap keeps its name; getQueryMap is also what mapProvider reads.
   */
  @Override
  public LinkedHashMap<String, String> getParamsMap() {
    return Preconditions.checkNotNull(
        activityComponent.getParamsMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getHeadersMap() {
    return Preconditions.checkNotNull(
        activityComponent.getHeadersMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getQueryMap() {
    return Preconditions.checkNotNull(
        activityComponent.getQueryMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        activityComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Injects only the ActivityHolder from the parent's getPresenter.
   */
  @Override
  public void inject(ScopedActivity activity) {
    injectScopedActivity(activity);
  }

  @Override
  public void inject(ScreenTransition initialScreen) {
    injectScreenTransition(initialScreen);
  }

  /**
   * getRetrofitScheduler and getMainScheduler are both CompositeSubscription. The search factory receives them
   * in that order, first the retrofit one and then the main one.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Most dialog and transition injections use this scheduler as their subscriptions, and
   * SettingsProvider feeds it into the second slot of the search factory.
   */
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
   * ActivityHolder source shared by navigatorProvider, the scoped activity, the transition and
   * several dialogs as their activity, holder or navigator.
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

  @Override
  public TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through Parent.getNetworkMonitor, which returns the parent's getScreenPagerAdapter, so
   * the helper name and the returned type differ.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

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
   * EventBus from the parent's getAnalytics, the same source as configProvider. It is distinct
   * from the EventBus returned by getSessionComponent.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        activityComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    injectSetPasswordDialog(dialog);
  }

  /**
   * RestorePasswordDialog is filled through RequestDialogInjector by injectRequestDialog, not
   * through an injector named after the dialog.
   */
  @Override
  public void inject(RestorePasswordDialog dialog) {
    injectRequestDialog(dialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter presenter) {
    injectPokeOutDialogPresenter(presenter);
  }

  /**
   * PokeMatchingDialog is filled through DialogPresenterInjector by injectDialogPresenter.
   */
  @Override
  public void inject(PokeMatchingDialog dialog) {
    injectDialogPresenter(dialog);
  }

  @Override
  public void inject(AcceptTermsDialog dialog) {
    injectAcceptTermsDialog(dialog);
  }

  @Override
  public void inject(SearchFilterDialog dialogFragment) {
    injectSearchFilterDialog(dialogFragment);
  }

  @Override
  public void inject(MenuSheetDialog bottomSheetDialogFragment) {
    injectMenuSheetDialog(bottomSheetDialogFragment);
  }

  @Override
  public void inject(ConversationSheetDialog sheetDialog) {
    injectConversationSheetDialog(sheetDialog);
  }

  /**
   * The only injection that uses this component's own presenter binding rather than a value read
   * straight from the parent.
   */
  @Override
  public void inject(SearchView view) {
    injectSearchView(view);
  }

  /**
   * Each value is null-checked just before its setter runs. If the second lookup returns null, the
   * account store has already been set when the exception is thrown.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiConfig(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiSettings(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The logger comes from getImageLoader16 and the event bus from getSessionComponent, not from
   * getAnalytics.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getImageLoader16(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets context, headers and the connectivity subject. The subject is stored as the activity's
   * resumed subject.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectGlide(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getGlide(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getConnectivity(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four fields: event bus, avatar URLs, the connectivity subject as foreground state, and
   * the logger.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getConnectivity(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getImageLoader16(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ApiService is taken from getCache, which maps to the parent's getApiService.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getImageLoader16(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters, in order: the ActivityHolder as activity, the tracker, the main scheduler as
   * subscriptions, the navigator, and the transition state from getAuthComponent.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setSubscriptions(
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
   * The event bus here comes from getSessionComponent, unlike the accept terms and search filter
   * dialogs, which take theirs from getAnalytics.
   */
  private RestorePasswordDialog injectRequestDialog(RestorePasswordDialog instance) {
    RequestDialogInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RequestDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RequestDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSession(), "Cannot return null from a non-@Nullable component method"));
    RequestDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    RequestDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ErrorHandler from getSession is stored as this presenter's settings.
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
            activityComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSession(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten setters. Two different EventBus instances are involved: setAppConfig gets the one from
   * getSessionComponent and setSessionCache the one from getAnalytics. The ErrorHandler is stored
   * as settings, and the ActivityHolder as navigator.
   */
  private PokeMatchingDialog injectDialogPresenter(PokeMatchingDialog instance) {
    DialogPresenterInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getImageLoader16(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSession(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus comes from getAnalytics, and the ActivityHolder is stored as navigator.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ApiService from getCache is stored as the account service.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSession(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters, each filled from a parent getter; none uses this component's presenter or radius
   * list.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The router setter receives the AnalyticsTracker, and the analytics setter receives the
   * EventBus from getAnalytics.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter setter receives the EventBus from getAnalytics, not a presenter object.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchView injectSearchView(SearchView instance) {
    // The first call runs SearchDataFactory, which pulls each of the ten providers. Later calls,
    // including those for other SearchView instances built from this component, return that same
    // presenter.
    SearchViewInjector.setCriteria(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once, and build() rejects a missing value, so a component never
   * exists with either input absent.
   */
  public static final class Builder {
    private RadiusValues module;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Checks the module before the activity component. When both are missing, the message names
     * RadiusValues.
     */
    public SearchViewComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            RadiusValues.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on null, so a null is caught here rather than
     * later in build().
     */
    public Builder module(RadiusValues module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The name SearchModule.convert passes the radius values under.
     */
    public Builder radiusValues(RadiusValues module) {
      return module(module);
    }

    /**
     * Stores the parent component that Parent and every nested provider read from.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Returns the retrofit scheduler despite the class name. It is installed in the settingsProvider
   * field and fills the first factory slot.
   */
  private static class SharedSettingsProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent activityComponent;

    SharedSettingsProvider(ActivityComponent activityComponent) {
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
   * Returns the main scheduler. It is installed in the sharedSettingsProvider field and fills the
   * second factory slot.
   */
  private static class SettingsProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent activityComponent;

    SettingsProvider(ActivityComponent activityComponent) {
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
   * Returns the parent's getImageLoader16 value on each get(), uncached.
   */
  private static class ImageLoaderProvider implements Provider<TaggedLogger> {
    private final ActivityComponent activityComponent;

    ImageLoaderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          activityComponent.getImageLoader16(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the EventBus from the parent's getAnalytics.
   */
  private static class ConfigProvider implements Provider<EventBus> {
    private final ActivityComponent activityComponent;

    ConfigProvider(ActivityComponent activityComponent) {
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
   * Returns the BackHandlerStack from the parent's getPreferences.
   */
  private static class FileStoreProvider implements Provider<BackHandlerStack> {
    private final ActivityComponent activityComponent;

    FileStoreProvider(ActivityComponent activityComponent) {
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
   * Read only by the radius values factory, and because that factory is memoized, only once per
   * component.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ActivityHolder from the parent's getPresenter.
   */
  private static class NavigatorProvider implements Provider<ActivityHolder> {
    private final ActivityComponent activityComponent;

    NavigatorProvider(ActivityComponent activityComponent) {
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
   * Calls the parent's getApiService directly, matching what Parent.getCache returns.
   */
  private static class CacheProvider implements Provider<ApiService> {
    private final ActivityComponent activityComponent;

    CacheProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the parent's getAnalyticsTracker, the same getter behind Parent.getRouter.
   */
  private static class TrackerProvider implements Provider<AnalyticsTracker> {
    private final ActivityComponent activityComponent;

    TrackerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's query map, so the search factory and getQueryMap share one source.
   */
  private static class LinkedHashMapProvider implements Provider<LinkedHashMap<String, String>> {
    private final ActivityComponent activityComponent;

    LinkedHashMapProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LinkedHashMap<String, String> get() {
      return Preconditions.checkNotNull(
          activityComponent.getQueryMap(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ActivityComponent> {
    /**
     * The getters below read the parent field held by the superclass, which this constructor
     * fills.
     */
    Parent(ActivityComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.preferences.SharedUser getApiSettings() {
      return parent.getApiSettings();
    }

    /**
     * Renamed lookup: getCache here is getApiService on the parent.
     */
    pl.fenvitix.whitelabel.chat.ApiService getCache() {
      return parent.getApiService();
    }

    rx.subjects.BehaviorSubject<Boolean> getConnectivity() {
      return parent.getBooleanSubject();
    }

    /**
     * getEventBus here is the parent's getDateTimeFormatter; getScheduler further down is the
     * parent's getDateFormatter.
     */
    org.joda.time.format.DateTimeFormatter getEventBus() {
      return parent.getDateTimeFormatter();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getFileStore() {
      return parent.getFileStore();
    }

    java.util.concurrent.atomic.AtomicBoolean getFlagA() {
      return parent.getDisabledFlag();
    }

    java.util.concurrent.atomic.AtomicBoolean getFlagB() {
      return parent.getActiveFlag();
    }

    com.bumptech.glide.load.model.Headers getGlide() {
      return parent.getGlide();
    }

    /**
     * getHeadersMap and getParamsMap return the parent's getEyeColorMap and getZodiacMap
     * respectively.
     */
    java.util.LinkedHashMap<String, String> getHeadersMap() {
      return parent.getEyeColorMap();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getImageLoader16() {
      return parent.getImageLoader16();
    }

    java.util.concurrent.atomic.AtomicBoolean getLoading() {
      return parent.getLoading();
    }

    /**
     * getNetworkMonitor here yields a ScreenPagerAdapter from the parent's getScreenPagerAdapter.
     * Only getScreenPagerAdapter above calls it.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    java.util.LinkedHashMap<String, String> getParamsMap() {
      return parent.getZodiacMap();
    }

    java.util.LinkedHashMap<String, String> getQueryMap() {
      return parent.getQueryMap();
    }

    /**
     * getRouter, getSession and getUtils map to the parent's getAnalyticsTracker, getErrorHandler
     * and getAvatarUrls.
     */
    pl.fenvitix.whitelabel.utils.AnalyticsTracker getRouter() {
      return parent.getAnalyticsTracker();
    }

    org.joda.time.format.DateTimeFormatter getScheduler() {
      return parent.getDateFormatter();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler getSession() {
      return parent.getErrorHandler();
    }

    pl.fenvitix.whitelabel.utils.AvatarUrls getUtils() {
      return parent.getAvatarUrls();
    }
  }
}
