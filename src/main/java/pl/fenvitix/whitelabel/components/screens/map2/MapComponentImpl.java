/*
 * Builds the dependency-injection component for the map screen. Nearly everything it hands out is
 * read from a parent map-activity component. Builder collects a MapModule and that parent, and
 * build() checks both before the constructor runs initialize. initialize wraps the parent in
 * Parent for the provision and injection methods and makes plain per-call providers for the Map2
 * presenter factory. The presenter, user-info subject and toggle state are the only objects made
 * here. Each is cached once per component instance through DoubleCheck, and the presenter reaches
 * code only through injectMap2View.
 */
package pl.fenvitix.whitelabel.components.screens.map2;

import android.content.Context;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.bumptech.glide.load.model.Headers;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.activity.map.MapActivity;
import pl.fenvitix.whitelabel.activity.map.MapActivityInjector;
import pl.fenvitix.whitelabel.activity.map.MapActivityView;
import pl.fenvitix.whitelabel.activity.map.MapActivityViewInjector;
import pl.fenvitix.whitelabel.activity.map.MapData;
import pl.fenvitix.whitelabel.activity.map.MapScreen;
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
import pl.fenvitix.whitelabel.components.screens.map2.state.ToggleState;
import pl.fenvitix.whitelabel.components.screens.map2.di.MapComponent;
import pl.fenvitix.whitelabel.components.screens.map2.di.MapModule;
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
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Map screen component; its provisions and injections are taken from the map activity component.
 */
public final class MapComponentImpl implements MapComponent {
    /**
     * This and the other provider fields are read only in initialize, where they become inputs to
     * the Map2 presenter factory. This one asks the parent's getRetrofitScheduler on every get()
     * and caches nothing.
     */
    private Provider<CompositeSubscription> ioSchedulerProvider;

    /**
     * Same type as ioSchedulerProvider but reads the parent's getMainScheduler. The two can be
     * swapped without a compile error, so their argument positions in initialize matter.
     */
    private Provider<CompositeSubscription> mainSchedulerProvider;

    private Provider<TaggedLogger> loggerProvider;

    /**
     * Reads the parent's getSettingsEventBus on each get().
     */
    private Provider<EventBus> secondSettingsProvider;

    /**
     * Reads the parent's getSessionComponent, not getSettingsEventBus. It and
     * secondSettingsProvider therefore come from two different parent getters of the same type.
     */
    private Provider<EventBus> settingsProvider;

    private Provider<ActivityHolder> activityHolderProvider;

    /**
     * Yields the parent's MapData on each get(), not a presenter object.
     */
    private Provider<MapData> mapPresenterProvider;

    private Provider<RetrofitService> retrofitServiceProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    /**
     * DoubleCheck-wrapped: the first get() asks the module-made provider, and every later get()
     * returns that same subject. Only the Map2 presenter factory consumes it.
     */
    private Provider<BehaviorSubject<UserInfo>> userInfoSubjectProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * DoubleCheck-wrapped like userInfoSubjectProvider, so one ToggleState is shared by everything
     * this component instance builds from it.
     */
    private Provider<ToggleState> toggleStateProvider;

    /**
     * Cached presenter provider. The first get() builds the presenter through Map2Factory, and
     * later calls return that object. Every Map2View injected by one component instance therefore
     * shares a single presenter.
     */
    private Provider<Map2Component> map2PresenterProvider;

    /**
     * Parent wrapper around the raw parent component. All public provision methods and private
     * injectors read through it, while the nested provider classes hold the raw component instead.
     */
    private Parent mapActivityComponent;

    /**
     * Only Builder.build calls this, after it has checked that both the module and the parent are
     * set, so initialize never sees a missing input.
     */
    private MapComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for callers. The Builder constructor is private, so a component can only come
     * from builder() followed by the two setters and build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills every field from the builder. The plain providers and the two module providers must be
     * assigned before map2PresenterProvider, because their current field values are passed to
     * Map2Factory. Moving that assignment earlier would pass nulls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.mapActivityComponent = new Parent(builder.mapActivityComponent);
        this.ioSchedulerProvider = new IoSchedulerProvider(builder.mapActivityComponent);
        this.mainSchedulerProvider = new MainSchedulerProvider(builder.mapActivityComponent);
        this.loggerProvider = new LoggerProvider(builder.mapActivityComponent);
        this.secondSettingsProvider = new SecondSettingsProvider(builder.mapActivityComponent);
        this.settingsProvider = new SettingsProvider(builder.mapActivityComponent);
        this.activityHolderProvider = new ActivityHolderProvider(builder.mapActivityComponent);
        this.mapPresenterProvider = new MapPresenterProvider(builder.mapActivityComponent);
        this.retrofitServiceProvider = new RetrofitServiceProvider(builder.mapActivityComponent);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.mapActivityComponent);
        // DoubleCheck.provider turns the module's provider into one that computes its value once
        // and then returns the cached value for this component's lifetime.
        this.userInfoSubjectProvider =
                DoubleCheck.provider(UserInfoSubjectModule.provide(builder.mapModule));
        this.apiServiceProvider = new ApiServiceProvider(builder.mapActivityComponent);
        this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.mapActivityComponent);
        this.toggleStateProvider = DoubleCheck.provider(ToggleStateModule.provide(builder.mapModule));
        // Thirteen providers go in positional order. ioScheduler/mainScheduler share a type, and
        // so do secondSettings/settings, so a reordering here would still compile but wire the
        // wrong object into the presenter. The values are passed as providers, so this line reads
        // none of the parent's getters.
        this.map2PresenterProvider =
                DoubleCheck.provider(
                        Map2Factory.newInstance(
                                ioSchedulerProvider,
                                mainSchedulerProvider,
                                loggerProvider,
                                secondSettingsProvider,
                                settingsProvider,
                                activityHolderProvider,
                                mapPresenterProvider,
                                retrofitServiceProvider,
                                errorHandlerProvider,
                                userInfoSubjectProvider,
                                apiServiceProvider,
                                analyticsTrackerProvider,
                                toggleStateProvider));
    }

    /**
     * Each public inject method hands its argument to a private ...Members helper and ignores the
     * instance that helper returns.
     */
    @Override
    public void injectApp(App app) {
        injectAppMembers(app);
    }

    @Override
    public void injectLocationService(LocationService locationService) {
        injectLocationServiceMembers(locationService);
    }

    @Override
    public void injectGalleryViewPager(ActivityGalleryViewPager galleryViewPager) {
        injectGalleryViewPagerMembers(galleryViewPager);
    }

    @Override
    public void injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
        injectCloudMessagingServiceMembers(cloudMessagingService);
    }

    @Override
    public void injectMintService(MintService mintService) {
        injectMintServiceMembers(mintService);
    }

    /**
     * Resolves through provideSettings to Parent.getEventBus, which calls the parent's
     * getSessionComponent. The session bus therefore passes through under the same public name.
     */
    @Override
    public EventBus getSessionComponent() {
        return provideSettings();
    }

    /**
     * Public helper used by getSessionComponent. Dagger's checkNotNull throws a
     * NullPointerException carrying the message if the parent yields null. Every provision method
     * below follows the same rule.
     */
    public EventBus provideSettings() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context provideContext() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's NetworkMonitor from getNetworkMonitor. No other object is involved.
     */
    @Override
    public NetworkMonitor provideAppComponent() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getNetworkMonitor(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads getStoreOne, while getDateFormatter reads getStoreTwo. Both are DateTimeFormatter, so
     * crossing them would compile silently.
     */
    @Override
    public DateTimeFormatter getDateTimeFormatter() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getStoreOne(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DateTimeFormatter getDateFormatter() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getStoreTwo(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService provideRetrofitService() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService provideInstagramService() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getInstagramService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService provideGoogleMapsRetrofitService() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getGoogleMapsRetrofitService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger provideLogger() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getLogger(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same parent getter also supplies the account store set on App in injectAppMembers.
     */
    @Override
    public SharedCore provideSharedCore() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getSharedCore(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same parent getter also supplies the session store set on App in injectAppMembers.
     */
    @Override
    public SharedUser provideSharedUser() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getSharedUser(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Hands back whatever Realm object the parent's getRealmConfig yields.
     */
    @Override
    public Realm getRealmConfig() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getRealmConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls provideAvatarUrls() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getAvatarUrls(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent.getImageLoader forwards to the parent's getHeadersProvider, so the name matches at
     * both ends. The same Headers also become the gallery's auth headers.
     */
    @Override
    public Headers getHeadersProvider() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to provideUserSession, which reads the parent's getApiService with the usual null
     * check.
     */
    @Override
    public ApiService getApiService() {
        return provideUserSession();
    }

    public ApiService provideUserSession() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The first of three AtomicBoolean provisions, each read from its own parent getter. Because
     * they share a type, callers tell them apart only by method name.
     */
    @Override
    public AtomicBoolean provideAtomicFlag() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getAtomicFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's ErrorHandler from getErrorHandler, the same value several dialog
     * injectors below receive under setErrorHandler or setSettings.
     */
    @Override
    public ErrorHandler provideUserInfo() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker provideAnalyticsTracker() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel provideMessagesIconViewModel() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getMessagesIconViewModel(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The visibility subject from the parent. The same getter also feeds the gallery's resumed
     * subject and the cloud messaging service's foreground state.
     */
    @Override
    public BehaviorSubject<Boolean> provideBooleanProvider() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getVisibilitySubject(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean provideSecondAtomicFlag() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getSecondAtomicFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean provideThirdAtomicFlag() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getThirdAtomicFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The first of three LinkedHashMap<String, String> provisions, each from a separate parent
     * getter of the matching ordinal name.
     */
    @Override
    public LinkedHashMap<String, String> provideFirstStringMap() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getFirstStringMap(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> provideSecondStringMap() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getSecondStringMap(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> provideThirdStringMap() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getThirdStringMap(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's AtomicInteger as is. Any counting on it happens in whoever calls this.
     */
    @Override
    public AtomicInteger provideCounter() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getCounter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectScopedActivity(ScopedActivity scopedActivity) {
        injectScopedActivityMembers(scopedActivity);
    }

    @Override
    public void injectScreenTransition(ScreenTransition screenTransition) {
        injectScreenTransitionMembers(screenTransition);
    }

    /**
     * Goes through Parent.getIoScheduler, which calls the parent's getRetrofitScheduler. This is
     * the same source ioSchedulerProvider reads.
     */
    @Override
    public CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getIoScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This CompositeSubscription is also what the dialog injectors pass as disposables,
     * subscriptions or main scheduler.
     */
    @Override
    public CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the ScreenFactory the parent yields from getScreenUtils.
     */
    @Override
    public ScreenFactory provideSessionHolder() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getScreenUtils(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder provideActivityHolder() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getActivityHolder(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to the public provideNavigator, which reads the parent's getNavigator with the
     * usual null check.
     */
    @Override
    public TreeNavigator getNavigator() {
        return provideNavigator();
    }

    public TreeNavigator provideNavigator() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState provideTransitionState() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getTransitionState(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack provideBackHandlerStack() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getBackHandlerStack(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter provideScreenPagerAdapter() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getScreenPagerAdapter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter provideScreenRecyclerAdapter() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getScreenRecyclerAdapter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider providePaletteColorProvider() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getPaletteColorProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the settings bus via provideEventBus, not the session bus that getSessionComponent
     * returns. Both are EventBus, so the method name is the only distinction.
     */
    @Override
    public EventBus getAnalytics() {
        return provideEventBus();
    }

    /**
     * Reads the parent's getSettingsEventBus. The accept-terms, search-filter, conversation-sheet
     * and menu-sheet injectors use the same getter.
     */
    public EventBus provideEventBus() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getSettingsEventBus(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectAcceptTermsDialog(AcceptTermsDialog acceptTermsDialog) {
        injectAcceptTermsDialogMembers(acceptTermsDialog);
    }

    @Override
    public void injectPokeOutDialogPresenter(PokeOutDialogPresenter pokeOutDialogPresenter) {
        injectPokeOutDialogPresenterMembers(pokeOutDialogPresenter);
    }

    @Override
    public void injectPokeMatchingDialog(PokeMatchingDialog pokeMatchingDialog) {
        injectPokeMatchingDialogMembers(pokeMatchingDialog);
    }

    @Override
    public void injectRestorePasswordDialog(RestorePasswordDialog restorePasswordDialog) {
        injectRestorePasswordDialogMembers(restorePasswordDialog);
    }

    @Override
    public void injectSetPasswordDialog(SetPasswordDialog setPasswordDialog) {
        injectSetPasswordDialogMembers(setPasswordDialog);
    }

    @Override
    public void injectConversationSheetDialog(
            ConversationSheetDialog conversationSheetDialog) {
        injectConversationSheetDialogMembers(conversationSheetDialog);
    }

    @Override
    public void injectMenuSheetDialog(MenuSheetDialog menuSheetDialog) {
        injectMenuSheetDialogMembers(menuSheetDialog);
    }

    @Override
    public void injectSearchFilterDialog(SearchFilterDialog searchFilterDialog) {
        injectSearchFilterDialogMembers(searchFilterDialog);
    }

    @Override
    public void injectMapActivity(MapActivity mapActivity) {
        injectMapActivityMembers(mapActivity);
    }

    @Override
    public void injectMapActivityView(MapActivityView mapActivityView) {
        injectMapActivityViewMembers(mapActivityView);
    }

    /**
     * Returns the MapScreen the parent yields from getScreenComponent. The map activity and its
     * view are injected with the same getter.
     */
    @Override
    public MapScreen provideMapView() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getScreenComponent(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's MapData, the same source that mapPresenterProvider reads for the Map2
     * presenter factory.
     */
    @Override
    public MapData provideMapPresenter() {
        return Preconditions.checkNotNull(
                mapActivityComponent.getMapData(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The only injection that uses an object built by this component rather than by the parent:
     * the cached Map2 presenter.
     */
    @Override
    public void injectMap2View(Map2View map2View) {
        injectMap2ViewMembers(map2View);
    }

    /**
     * Each getter is null-checked just before its setter runs. A null from a later getter
     * therefore throws after earlier fields are already set, leaving the instance partly injected.
     * The same holds for every ...Members helper below.
     */
    private App injectAppMembers(App instance) {
        AppFieldInjector.setAccountStore(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getSharedCore(),
                        "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getSharedUser(),
                        "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The bus given here is the session bus from getEventBus, not the settings bus that the
     * dialogs use.
     */
    private LocationService injectLocationServiceMembers(LocationService instance) {
        LocationInjector.setLogger(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The auth headers come from getImageLoader, which is the parent's headers provider. The
     * resumed subject is the parent's visibility subject.
     */
    private ActivityGalleryViewPager injectGalleryViewPagerMembers(
            ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getImageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getVisibilitySubject(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The avatar URLs become the image URL provider, and the visibility subject becomes the
     * foreground state. Both are shared with other injections through the same parent getters.
     */
    private CloudMessagingService injectCloudMessagingServiceMembers(
            CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setImageUrlProvider(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAvatarUrls(),
                        "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getVisibilitySubject(),
                        "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the retrofit service, session bus, logger and API service, in that order.
     */
    private MintService injectMintServiceMembers(MintService instance) {
        MintInjector.setRetrofitService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the activity holder. injectMapActivityMembers repeats this exact setter before
     * adding its own fields.
     */
    private ScopedActivity injectScopedActivityMembers(ScopedActivity instance) {
        ScopedActivityInjector.setActivityHolder(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setActivity receives the ActivityHolder and setViewTracker the AnalyticsTracker. The
     * navigator and transition state come from the parent getters of the same names.
     */
    private ScreenTransition injectScreenTransitionMembers(ScreenTransition instance) {
        TransitionInjector.setActivity(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getNavigator(),
                        "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getTransitionState(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setDisposables gets the main-scheduler CompositeSubscription, and setAccountService gets the
     * ApiService.
     */
    private SetPasswordDialog injectSetPasswordDialogMembers(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setDisposables(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Mirrors the set-password wiring but has no ApiService. It ends with the session bus from
     * getEventBus.
     */
    private RestorePasswordDialog injectRestorePasswordDialogMembers(
            RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setDisposables(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Ten setters, the longest wiring here. setSettings receives the ErrorHandler and setNavigator
     * the ActivityHolder. setAppConfig gets the session bus while setSessionCache gets the
     * settings bus; since both are EventBus, swapping those getters would compile unnoticed.
     */
    private PokeMatchingDialog injectPokeMatchingDialogMembers(PokeMatchingDialog instance) {
        DialogPresenterInjector.setMainScheduler(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSettings(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAvatarUrls(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAppConfig(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getSettingsEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setNavigator(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setSettings again receives the ErrorHandler, matching the poke-matching dialog.
     * setSubscriptions receives the main-scheduler CompositeSubscription.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenterMembers(
            PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setSubscriptions(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The bus here is the settings bus from getSettingsEventBus, and setNavigator gets the
     * ActivityHolder.
     */
    private AcceptTermsDialog injectAcceptTermsDialogMembers(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getSettingsEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setNavigator(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setDisposables(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setSearchApi receives the ApiService, and setEventBus the settings bus.
     */
    private SearchFilterDialog injectSearchFilterDialogMembers(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setMainScheduler(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setSearchApi(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getSettingsEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The single value passed as the presenter is the settings EventBus.
     */
    private ConversationSheetDialog injectConversationSheetDialogMembers(
            ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getSettingsEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setRouter receives the settings EventBus, and setAnalytics the AnalyticsTracker.
     */
    private MenuSheetDialog injectMenuSheetDialogMembers(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getSettingsEventBus(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Applies the scoped-activity holder setter first, then the map-specific MapScreen and
     * MapData. A MapActivity injected here gets the same holder a plain ScopedActivity would.
     */
    private MapActivity injectMapActivityMembers(MapActivity instance) {
        ScopedActivityInjector.setActivityHolder(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));
        MapActivityInjector.setScreenComponent(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getScreenComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        MapActivityInjector.setMapData(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getMapData(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gives the view the MapScreen from getScreenComponent.
     */
    private MapActivityView injectMapActivityViewMembers(MapActivityView instance) {
        MapActivityViewInjector.injectComponent(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getScreenComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The first call to map2PresenterProvider.get() builds the presenter, so the first injected
     * Map2View triggers construction. Any failure from the factory surfaces here before the logger
     * is set.
     */
    private Map2View injectMap2ViewMembers(Map2View instance) {
        Map2ViewInjector.setPresenter(instance, map2PresenterProvider.get());
        Map2ViewInjector.setLogger(
                instance,
                Preconditions.checkNotNull(
                        mapActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the two required inputs. Each build() call makes a fresh component with its own
     * cached presenter, subject and toggle state, even when the same builder is reused.
     */
    public static final class Builder {
        private MapModule mapModule;

        private MapActivity.MapActivityComponent mapActivityComponent;

        private Builder() {
        }

        /**
         * mapModule is checked first, so when both inputs are missing the exception names
         * MapModule. A null here means the setter was never called.
         */
        public MapComponent build() {
            if (mapModule == null) {
                throw new IllegalStateException(
                        MapModule.class.getCanonicalName() + " must be set");
            }
            if (mapActivityComponent == null) {
                throw new IllegalStateException(
                        MapActivity.MapActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new MapComponentImpl(this);
        }

        /**
         * checkNotNull throws a NullPointerException on null at once, so build() only ever sees a
         * missing module, never a null one.
         */
        public Builder setMapModule(MapModule mapModule) {
            this.mapModule = Preconditions.checkNotNull(mapModule);
            return this;
        }

        /**
         * Also null-checked on entry. The stored component is the raw parent that both Parent and
         * the nested providers wrap.
         */
        public Builder setMapActivityComponent(
                MapActivity.MapActivityComponent mapActivityComponent) {
            this.mapActivityComponent = Preconditions.checkNotNull(mapActivityComponent);
            return this;
        }
    }

    /**
     * Each nested ...Provider class below holds the raw parent. get() delegates to provide(),
     * which asks the parent on every call and throws a NullPointerException with the message on
     * null. None of them cache, so a new parent value is seen on the next get().
     */
    private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
        private final MapActivity.MapActivityComponent component;

        AnalyticsTrackerProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public AnalyticsTracker get() {
            return provide();
        }

        public AnalyticsTracker provide() {
            return Preconditions.checkNotNull(
                    component.getAnalyticsTracker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiServiceProvider implements Provider<ApiService> {
        private final MapActivity.MapActivityComponent component;

        ApiServiceProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public ApiService get() {
            return provide();
        }

        public ApiService provide() {
            return Preconditions.checkNotNull(
                    component.getApiService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
        private final MapActivity.MapActivityComponent component;

        ErrorHandlerProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public ErrorHandler get() {
            return provide();
        }

        public ErrorHandler provide() {
            return Preconditions.checkNotNull(
                    component.getErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RetrofitServiceProvider implements Provider<RetrofitService> {
        private final MapActivity.MapActivityComponent component;

        RetrofitServiceProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public RetrofitService get() {
            return provide();
        }

        public RetrofitService provide() {
            return Preconditions.checkNotNull(
                    component.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields the parent's MapData for the presenter factory's mapPresenter argument.
     */
    private static class MapPresenterProvider implements Provider<MapData> {
        private final MapActivity.MapActivityComponent component;

        MapPresenterProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public MapData get() {
            return provide();
        }

        public MapData provide() {
            return Preconditions.checkNotNull(
                    component.getMapData(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ActivityHolderProvider implements Provider<ActivityHolder> {
        private final MapActivity.MapActivityComponent component;

        ActivityHolderProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public ActivityHolder get() {
            return provide();
        }

        public ActivityHolder provide() {
            return Preconditions.checkNotNull(
                    component.getActivityHolder(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the parent's getSessionComponent, the same bus Parent.getEventBus returns.
     */
    private static class SettingsProvider implements Provider<EventBus> {
        private final MapActivity.MapActivityComponent component;

        SettingsProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public EventBus get() {
            return provide();
        }

        public EventBus provide() {
            return Preconditions.checkNotNull(
                    component.getSessionComponent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoggerProvider implements Provider<TaggedLogger> {
        private final MapActivity.MapActivityComponent component;

        LoggerProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public TaggedLogger get() {
            return provide();
        }

        public TaggedLogger provide() {
            return Preconditions.checkNotNull(
                    component.getLogger(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getMainScheduler on the raw parent, the getter that also backs getMainScheduler on
     * this component.
     */
    private static class MainSchedulerProvider implements Provider<CompositeSubscription> {
        private final MapActivity.MapActivityComponent component;

        MainSchedulerProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public CompositeSubscription get() {
            return provide();
        }

        public CompositeSubscription provide() {
            return Preconditions.checkNotNull(
                    component.getMainScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the parent's getRetrofitScheduler, the same source Parent.getIoScheduler forwards to.
     */
    private static class IoSchedulerProvider implements Provider<CompositeSubscription> {
        private final MapActivity.MapActivityComponent component;

        IoSchedulerProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public CompositeSubscription get() {
            return provide();
        }

        public CompositeSubscription provide() {
            return Preconditions.checkNotNull(
                    component.getRetrofitScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the parent's getSettingsEventBus, the bus that provideEventBus and the sheet dialogs
     * also use.
     */
    private static class SecondSettingsProvider implements Provider<EventBus> {
        private final MapActivity.MapActivityComponent component;

        SecondSettingsProvider(MapActivity.MapActivityComponent component) {
            this.component = component;
        }

        @Override
        public EventBus get() {
            return provide();
        }

        public EventBus provide() {
            return Preconditions.checkNotNull(
                    component.getSettingsEventBus(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<MapActivity.MapActivityComponent> {
        /**
         * Passes the raw component to the superclass, which exposes it as the inherited parent
         * field every getter here calls.
         */
        Parent(MapActivity.MapActivityComponent parent) {
            super(parent);
        }

        pl.fenvitix.whitelabel.chat.ApiService getApiService() {
            return parent.getApiService();
        }

        /**
         * Maps getEventBus to the parent's getSessionComponent, so in this file "event bus" means
         * the session bus.
         */
        pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
            return parent.getSessionComponent();
        }

        java.util.LinkedHashMap<String, String> getFirstStringMap() {
            return parent.getFirstStringMap();
        }

        pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService getGoogleMapsRetrofitService() {
            return parent.getGoogleMapsRetrofitService();
        }

        /**
         * Maps getImageLoader to the parent's getHeadersProvider, returning Glide Headers.
         */
        com.bumptech.glide.load.model.Headers getImageLoader() {
            return parent.getHeadersProvider();
        }

        /**
         * Maps getIoScheduler to the parent's getRetrofitScheduler.
         */
        rx.subscriptions.CompositeSubscription getIoScheduler() {
            return parent.getRetrofitScheduler();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return parent.getLogger();
        }

        pl.fenvitix.whitelabel.activity.map.MapData getMapData() {
            return parent.getMapData();
        }

        pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
            return parent.getNetworkMonitor();
        }

        pl.fenvitix.whitelabel.activity.map.MapScreen getScreenComponent() {
            return parent.getScreenComponent();
        }

        java.util.concurrent.atomic.AtomicBoolean getSecondAtomicFlag() {
            return parent.getSecondAtomicFlag();
        }

        java.util.LinkedHashMap<String, String> getSecondStringMap() {
            return parent.getSecondStringMap();
        }

        /**
         * Forwards under the same name. This bus comes from a different parent getter than
         * getEventBus.
         */
        pl.fenvitix.whitelabel.bus.EventBus getSettingsEventBus() {
            return parent.getSettingsEventBus();
        }

        /**
         * Forwards to getStoreOne, the source of getDateTimeFormatter. getStoreTwo below backs
         * getDateFormatter.
         */
        org.joda.time.format.DateTimeFormatter getStoreOne() {
            return parent.getStoreOne();
        }

        org.joda.time.format.DateTimeFormatter getStoreTwo() {
            return parent.getStoreTwo();
        }

        java.util.concurrent.atomic.AtomicBoolean getThirdAtomicFlag() {
            return parent.getThirdAtomicFlag();
        }

        java.util.LinkedHashMap<String, String> getThirdStringMap() {
            return parent.getThirdStringMap();
        }
    }
}
