/*
 * Builds the object graph for the main screen from two inputs, a MainScreenProviders module and
 * the parent MainActivityComponent, which the Builder collects and checks before construction.
 * initialize() fills a set of Provider fields: providers backed by the module are wrapped in
 * DoubleCheck so each value is made once per component, while the rest forward every get() to the
 * parent. Those providers are passed in a fixed order to MainPresenterFactory, which yields the
 * one MainPresenter of this component. The public getters and inject methods then hand either
 * parent objects, read through the Parent wrapper and checked with checkNotNull, or the cached
 * module values to the app, services, activities, dialogs and views.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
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
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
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
import pl.fenvitix.whitelabel.components.screens.main.header.ColorSettings;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.data.VipRandomParams;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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
 * Dagger component for the main screen - dependencies passed from [MainActivity.MainActivityComponent]
 * and providers set from the main screen module.
 */
public final class MainScreenComponent implements MainScreenModule.MainScreenInjector {

    /**
     * Each provider field is assigned once, in initialize(), and only read afterwards. The
     * parent-backed ones hold no value of their own and ask the parent on every get(), while the
     * DoubleCheck-wrapped ones keep the first value they produce for the life of this component.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Yields the bus from the parent's getSessionComponent(), the same object the component's
     * getEventBus() returns.
     */
    private Provider<EventBus> providePrefsProvider;
    /**
     * Yields the bus from the parent's getAnalytics(), the same object getBus() returns. The two
     * EventBus providers differ only in which parent method they read, so their order in the
     * presenter arguments is what tells them apart.
     */
    private Provider<EventBus> providePresenterPrefsProvider;
    /**
     * Forwards to the parent's getRetrofitService() each time it is asked.
     */
    private Provider<RetrofitService> provideRetrofitServiceProvider;
    /**
     * Reads the parent's getRetrofitScheduler(). The value is a CompositeSubscription, not a
     * scheduler object, and it is the first argument MainPresenterFactory receives.
     */
    private Provider<rx.subscriptions.CompositeSubscription> provideIoSchedulerProvider;
    /**
     * Reads the parent's getMainScheduler(), the same CompositeSubscription that the dialogs
     * receive as their disposables or subscriptions.
     */
    private Provider<rx.subscriptions.CompositeSubscription> provideUiSchedulerProvider;
    /**
     * Forwards to the parent's getLogger(), the same logger that is set on services, MainActivity
     * and MainView.
     */
    private Provider<TaggedLogger> provideLoggerProvider;
    /**
     * Backed by the parent's getAtomicBoolean(), one of three separate AtomicBoolean sources used
     * in this file.
     */
    private Provider<AtomicBoolean> provideLoadingFlagProvider;
    /**
     * Forwards to the parent's getActivityHolder(), the holder that is also injected into
     * activities, transitions and several dialogs.
     */
    private Provider<ActivityHolder> provideActivityProvider;
    /**
     * Backed by the parent's getRealmConfigHolder(), which returns a Realm.
     */
    private Provider<Realm> provideRealmProvider;
    /**
     * Backed by the parent's getApiService().
     */
    private Provider<ApiService> provideCacheHelperProvider;

    /**
     * Backed by the parent's getErrorHandler().
     */
    private Provider<ErrorHandler> provideSessionProvider;
    /**
     * Holds the ColorSettings that ColorSettingsFactory builds from the module; it is built lazily
     * on first use and then reused.
     */
    private Provider<ColorSettings> providePresenterProvider;
    /**
     * Backed by the parent's getBackHandlerStack().
     */
    private Provider<BackHandlerStack> provideBackHandlerStackProvider;
    /**
     * Backed by the parent's getMessagesIconViewModel().
     */
    private Provider<MessagesIconViewModel> provideMessagesIconViewModelProvider;
    /**
     * Backed by the parent's getAnalyticsTracker().
     */
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    /**
     * Backed by the parent's getIdSubject(); the invitations subject is a different parent getter
     * and is not reached through this provider.
     */
    private Provider<rx.subjects.BehaviorSubject<String>> provideStringStreamProvider;
    /**
     * Backed by the parent's getAtomicBooleanFlag(), the same flag that MainActivity receives as
     * its consumed field.
     */
    private Provider<AtomicBoolean> provideAtomicBooleanProvider;
    /**
     * Backed by the parent's getActiveFlag(), the method that the component's getFlag() also
     * forwards to.
     */
    private Provider<AtomicBoolean> provideAtomicBooleanFlagProvider;
    /**
     * Backed by the parent's getCounter().
     */
    private Provider<AtomicInteger> provideCounterProvider;

    /**
     * Cached list from RadiusValuesFactory, which is given the module and the context provider
     * when it is created.
     */
    private Provider<List<String>> provideRadiusValuesProvider;
    /**
     * Cached RequestSearch from RequestSearchFactory, which is likewise given the module and the
     * context provider.
     */
    private Provider<RequestSearch> provideRequestSearchProvider;
    /**
     * Cached SearchCriteriaViewModel. Its factory receives the cached radius and request
     * providers, so any value it pulls from them is the same instance the rest of this component
     * sees.
     */
    private Provider<SearchCriteriaViewModel> providesSearchPresenterProvider;
    /**
     * Cached list that getEmptyIds() returns.
     */
    private Provider<ArrayList<Integer>> provideArrayIdsProvider;
    /**
     * Cached VipRandomParams built from the module and passed on to the presenter.
     */
    private Provider<VipRandomParams> provideVipRandomParamsProvider;
    /**
     * Cached subject that getLoadingState() returns; it is built from the module rather than read
     * from the parent.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> provideLoadingStateProvider;
    /**
     * Memoized MainPresenter provider. Both getMainPresenter() and MainView injection read from
     * it, so they share a single presenter.
     */
    private Provider<MainPresenter> presenterProvider;
    /**
     * Parent activity component.
     */
    private Parent mainActivityComponent;

    /**
     * Private, so Builder.build(), which rejects a missing module or parent, is the only way to
     * create a component. All wiring is done inside initialize().
     */
    private MainScreenComponent(final Builder builder) {
        initialize(builder);
    }

    /**
     * Returns an empty builder. Both the module setter and the parent setter must be called before
     * build(), or build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills every provider field from the builder's two inputs. Each DoubleCheck provider is
     * created only after the providers it is given, so none of them captures a field that is still
     * null. The builder has already rejected null inputs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // This local shadows the field of the same name and has a different type. The provider
        // classes below keep this raw parent, while the component's own getters go through the
        // Parent wrapper stored in the field.
        final MainActivity.MainActivityComponent mainActivityComponent =
                builder.mainActivityComponent;
        // Wraps the parent so the getters in this class can use names such as getBus() and
        // getEventBus(). For example, getBus() ends up calling the parent's getAnalytics(), and
        // getEventBus() calls its getSessionComponent().
        this.mainActivityComponent = new Parent(mainActivityComponent);

        // Parent-backed providers keep only a reference to the parent and call it on every get(),
        // so they always reflect what the parent supplies at that moment.
        this.provideIoSchedulerProvider =
                new IoSchedulerProvider(mainActivityComponent);
        this.provideUiSchedulerProvider =
                new UiSchedulerProvider(mainActivityComponent);
        this.provideLoggerProvider =
                new LoggerProvider(mainActivityComponent);
        this.provideContextProvider =
                new ContextProvider(mainActivityComponent);
        this.providePresenterPrefsProvider =
                new PresenterPrefsProvider(mainActivityComponent);
        this.providePrefsProvider =
                new PrefsProvider(mainActivityComponent);
        this.provideRetrofitServiceProvider =
                new RetrofitServiceProvider(mainActivityComponent);
        this.provideLoadingFlagProvider =
                new LoadingFlagProvider(mainActivityComponent);
        this.provideActivityProvider =
                new ActivityProvider(mainActivityComponent);
        this.provideSessionProvider =
                new SessionProvider(mainActivityComponent);
        // Every get() on this provider calls the parent's getRealmConfigHolder() again; no Realm
        // is stored here.
        this.provideRealmProvider =
                new RealmProvider(mainActivityComponent);

        // DoubleCheck makes this lazy and memoized: ColorSettingsFactory runs on the first get()
        // only, and later calls return that same ColorSettings.
        this.providePresenterProvider =
                DoubleCheck.provider(ColorSettingsFactory.create(builder.mainScreenProviders));

        this.provideBackHandlerStackProvider =
                new BackHandlerStackProvider(mainActivityComponent);
        this.provideMessagesIconViewModelProvider =
                new MessagesIconViewModelProvider(mainActivityComponent);
        // Must come after provideContextProvider, which it captures. It is in turn captured by the
        // search view model provider below, so it must also be assigned before that one.
        this.provideRadiusValuesProvider =
                DoubleCheck.provider(
                        RadiusValuesFactory.create(builder.mainScreenProviders, provideContextProvider));
        // Also captures the context provider and must exist before
        // providesSearchPresenterProvider, which is given it.
        this.provideRequestSearchProvider =
                DoubleCheck.provider(
                        RequestSearchFactory.create(builder.mainScreenProviders, provideContextProvider));
        // Depends on the two providers just above. If those assignments were moved after this one,
        // the factory would capture null providers.
        this.providesSearchPresenterProvider =
                DoubleCheck.provider(
                        SearchParamsFactory.create(
                                builder.mainScreenProviders,
                                provideContextProvider,
                                provideRadiusValuesProvider,
                                provideRequestSearchProvider));
        this.provideCacheHelperProvider =
                new CacheHelperProvider(mainActivityComponent);
        this.provideAnalyticsTrackerProvider =
                new AnalyticsTrackerProvider(mainActivityComponent);
        this.provideStringStreamProvider =
                new StringStreamProvider(mainActivityComponent);
        this.provideAtomicBooleanProvider =
                new AtomicBooleanProvider(mainActivityComponent);
        this.provideAtomicBooleanFlagProvider =
                new AtomicBooleanFlagProvider(mainActivityComponent);
        this.provideCounterProvider =
                new CounterProvider(mainActivityComponent);
        // Module-backed and memoized, so every getEmptyIds() call returns the same list object;
        // changes one caller makes to it are seen by all later callers.
        this.provideArrayIdsProvider =
                DoubleCheck.provider(ArrayIdsFactory.create(builder.mainScreenProviders));
        this.provideVipRandomParamsProvider =
                DoubleCheck.provider(VipRandomParamsFactory.create(builder.mainScreenProviders));
        // The memoized subject returned by getLoadingState(). Subscribers on any path share its
        // single instance and its latest value.
        this.provideLoadingStateProvider =
                DoubleCheck.provider(LoadingStateFactory.create(builder.mainScreenProviders));
        // Keep this as the last assignment. MainPresenterFactory.create reads each provider field
        // as it stands at this point, so a field that is still null here reaches the factory as
        // null. The arguments are positional, and several share a type: two Provider<EventBus>,
        // two Provider<CompositeSubscription> and three Provider<AtomicBoolean>. Swapping two of them still
        // compiles but gives the presenter the wrong object. Because of DoubleCheck, the presenter
        // is built on the first get() and that one instance is reused for the life of this
        // component.
        this.presenterProvider =
                DoubleCheck.provider(MainPresenterFactory.create(
                        provideIoSchedulerProvider,
                        provideUiSchedulerProvider,
                        provideLoggerProvider,
                        provideContextProvider,
                        providePresenterPrefsProvider,
                        providePrefsProvider,
                        provideRetrofitServiceProvider,
                        provideLoadingFlagProvider,
                        provideActivityProvider,
                        provideSessionProvider,
                        provideRealmProvider,
                        providePresenterProvider,
                        provideBackHandlerStackProvider,
                        provideMessagesIconViewModelProvider,
                        provideRadiusValuesProvider,
                        providesSearchPresenterProvider,
                        provideCacheHelperProvider,
                        provideAnalyticsTrackerProvider,
                        provideStringStreamProvider,
                        provideAtomicBooleanProvider,
                        provideAtomicBooleanFlagProvider,
                        provideCounterProvider,
                        provideArrayIdsProvider,
                        provideVipRandomParamsProvider,
                        provideLoadingStateProvider));
    }

    /**
     * Sets the App's account, session and Retrofit fields from the parent. The helper returns the
     * instance, but that return value is dropped here.
     */
    @Override
    public void inject(final App app) {
        injectApp(app);
    }

    /**
     * Sets the logger, bus, Retrofit service and error handler on the LocationService.
     */
    @Override
    public void inject(final LocationService locationService) {
        injectLocationService(locationService);
    }

    /**
     * Sets the context, auth headers and resumed subject on the gallery pager activity.
     */
    @Override
    public void inject(final ActivityGalleryViewPager activityGalleryViewPager) {
        injectGalleryViewPager(activityGalleryViewPager);
    }

    /**
     * Sets four fields on CloudMessagingService, each read from the parent at the moment of this
     * call.
     */
    @Override
    public void inject(final CloudMessagingService cloudMessagingService) {
        injectCloudMessagingService(cloudMessagingService);
    }

    /**
     * Sets the Retrofit service, bus, logger and ApiService on MintService.
     */
    @Override
    public void inject(final MintService mintService) {
        injectMintService(mintService);
    }

    /**
     * Returns the bus from the parent's getSessionComponent(), read through getEventBus().
     */
    @Override
    public EventBus getSessionComponent() {
        return getEventBus();
    }

    /**
     * Goes through Parent.getEventBus(), which calls the parent's getSessionComponent().
     * checkNotNull throws NullPointerException with the given message if the parent returns null,
     * so callers never get null from here.
     */
    public EventBus getEventBus() {
        return checkNotNull(mainActivityComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent does not declare getContext(), so this call resolves to its base class. The same
     * applies to most of the forwarding getters below that have no matching method in Parent.
     */
    @Override
    public Context getContext() {
        return checkNotNull(mainActivityComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getNetworkMonitor() {
        return checkNotNull(mainActivityComponent.getNetworkMonitor(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns a Joda DateTimeFormatter from the parent's getPrimaryPrefs(); the primary and
     * secondary formatters come from two separate parent getters.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getPrimaryPrefs() {
        return checkNotNull(mainActivityComponent.getPrimaryPrefs(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getSecondaryPrefs() {
        return checkNotNull(mainActivityComponent.getSecondaryPrefs(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        return checkNotNull(mainActivityComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return checkNotNull(mainActivityComponent.getInstagramService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return checkNotNull(mainActivityComponent.getGoogleMapsService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger getLogger() {
        return checkNotNull(mainActivityComponent.getLogger(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getSharedCore() {
        return checkNotNull(mainActivityComponent.getSharedCore(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getSharedUser() {
        return checkNotNull(mainActivityComponent.getSharedUser(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the Realm from the parent's getRealmConfigHolder(), the same call that RealmProvider
     * makes for the presenter.
     */
    @Override
    public Realm getRealmConfigHolder() {
        return checkNotNull(mainActivityComponent.getRealmConfigHolder(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getAvatarUrls() {
        return checkNotNull(mainActivityComponent.getAvatarUrls(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Maps getHeadersProvider to the parent's getAuthHeaders(), the Glide Headers that the gallery
     * pager also receives.
     */
    @Override
    public com.bumptech.glide.load.model.Headers getHeadersProvider() {
        return checkNotNull(mainActivityComponent.getAuthHeaders(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's ApiService, which is also set on several dialogs and on MintService.
     */
    @Override
    public ApiService getApiService() {
        return checkNotNull(mainActivityComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the same AtomicBoolean that LoadingFlagProvider gives the presenter.
     */
    @Override
    public AtomicBoolean getAtomicBoolean() {
        return checkNotNull(mainActivityComponent.getAtomicBoolean(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return checkNotNull(mainActivityComponent.getErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return checkNotNull(mainActivityComponent.getMessagesIconViewModel(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's boolean subject. The gallery pager receives it as its resumed subject,
     * and CloudMessagingService receives it as its foreground state.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
        return checkNotNull(mainActivityComponent.getBooleanSubject(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads the parent's getAtomicBooleanFlag(), the value AtomicBooleanProvider supplies and
     * MainActivity receives as its consumed field.
     */
    @Override
    public AtomicBoolean getAtomicBooleanFlag() {
        return checkNotNull(mainActivityComponent.getAtomicBooleanFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Goes through getFlag() to the parent's getActiveFlag(); AtomicBooleanFlagProvider reads that
     * same parent method directly.
     */
    @Override
    public AtomicBoolean getActiveFlag() {
        return getFlag();
    }

    /**
     * Parent maps getFlag() to the parent's getActiveFlag(), so the name used here differs from
     * the parent's own name for it.
     */
    public AtomicBoolean getFlag() {
        return checkNotNull(mainActivityComponent.getFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The three maps come from three separate parent getters and are passed on without being
     * merged.
     */
    @Override
    public LinkedHashMap<String, String> getFirstMap() {
        return checkNotNull(mainActivityComponent.getFirstMap(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getSecondMap() {
        return checkNotNull(mainActivityComponent.getSecondMap(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getThirdMap() {
        return checkNotNull(mainActivityComponent.getThirdMap(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's AtomicInteger counter, the same one CounterProvider gives the
     * presenter.
     */
    @Override
    public AtomicInteger getCounter() {
        return checkNotNull(mainActivityComponent.getCounter(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets only the activity holder on the ScopedActivity.
     */
    @Override
    public void inject(final ScopedActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    /**
     * Sets five fields on the ScreenTransition.
     */
    @Override
    public void inject(final ScreenTransition fragment) {
        injectFragment(fragment);
    }

    /**
     * Returns the CompositeSubscription from the parent's getRetrofitScheduler(), the same value
     * IoSchedulerProvider passes to the presenter.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return checkNotNull(mainActivityComponent.getRetrofitScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the main CompositeSubscription. The dialogs receive it as their disposables or
     * subscriptions, and the presenter receives it as its second argument.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return checkNotNull(mainActivityComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's ScreenFactory; no provider in this component reads it.
     */
    @Override
    public ScreenFactory getScreenFactory() {
        return checkNotNull(mainActivityComponent.getScreenFactory(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder getActivityHolder() {
        return checkNotNull(mainActivityComponent.getActivityHolder(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return checkNotNull(mainActivityComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's transition state, the same object that is set on each ScreenTransition.
     */
    @Override
    public ScreenTransition.TransitionState getTransitionState() {
        return checkNotNull(mainActivityComponent.getTransitionState(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the same BackHandlerStack that BackHandlerStackProvider gives the presenter.
     */
    @Override
    public BackHandlerStack getBackHandlerStack() {
        return checkNotNull(mainActivityComponent.getBackHandlerStack(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return checkNotNull(mainActivityComponent.getScreenPagerAdapter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
        return checkNotNull(mainActivityComponent.getScreenRecyclerAdapter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getPaletteColorProvider() {
        return checkNotNull(mainActivityComponent.getPaletteColorProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getAnalytics returns an EventBus, not the AnalyticsTracker. It forwards through getBus() to
     * the parent's getAnalytics().
     */
    @Override
    public EventBus getAnalytics() {
        return getBus();
    }

    /**
     * Parent maps getBus() to the parent's getAnalytics(). Several dialogs receive this bus, while
     * others receive the getEventBus() bus.
     */
    public EventBus getBus() {
        return checkNotNull(mainActivityComponent.getBus(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets five fields on the SetPasswordDialog.
     */
    @Override
    public void inject(final SetPasswordDialog setPasswordDialog) {
        injectSetPasswordDialog(setPasswordDialog);
    }

    @Override
    public void inject(final RestorePasswordDialog restorePasswordDialog) {
        injectRestorePasswordDialog(restorePasswordDialog);
    }

    /**
     * Sets the subscriptions, analytics and settings fields on the PokeOutDialogPresenter.
     */
    @Override
    public void inject(final PokeOutDialogPresenter pokeOutDialogPresenter) {
        injectPokeOutDialogPresenter(pokeOutDialogPresenter);
    }

    /**
     * PokeMatchingDialog receives the largest set of dependencies in this file, ten in all.
     */
    @Override
    public void inject(final PokeMatchingDialog pokeMatchingDialog) {
        injectPokeMatchingDialog(pokeMatchingDialog);
    }

    @Override
    public void inject(final AcceptTermsDialog acceptTermsDialog) {
        injectAcceptTermsDialog(acceptTermsDialog);
    }

    @Override
    public void inject(final SearchFilterDialog searchFilterDialog) {
        injectSearchFilterDialog(searchFilterDialog);
    }

    @Override
    public void inject(final MenuSheetDialog menuSheetDialog) {
        injectMenuSheetDialog(menuSheetDialog);
    }

    @Override
    public void inject(final ConversationSheetDialog conversationSheetDialog) {
        injectConversationSheetDialog(conversationSheetDialog);
    }

    /**
     * MainActivity is given the activity holder plus four of its own fields.
     */
    @Override
    public void inject(final MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * Interface entry point; it forwards to the inject(MainActivityView) overload below.
     */
    @Override
    public void injectView(final MainActivityView mainActivityView) {
        inject(mainActivityView);
    }

    /**
     * Sets only the parent's MainActivityPresenter on the view.
     */
    public void inject(final MainActivityView mainActivityView) {
        injectMainActivityView(mainActivityView);
    }

    /**
     * Returns the parent's presenter, not the MainPresenter of this component. Parent maps
     * getMainActivityPresenter() to the parent's getPresenter3().
     */
    @Override
    public MainActivityPresenter getPresenter3() {
        return getMainActivityPresenter();
    }

    public MainActivityPresenter getMainActivityPresenter() {
        return checkNotNull(mainActivityComponent.getMainActivityPresenter(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's id subject, the one StringStreamProvider gives the presenter.
     */
    @Override
    public rx.subjects.BehaviorSubject<String> getIdSubject() {
        return checkNotNull(mainActivityComponent.getIdSubject(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's invitations subject, which MainActivity receives in its idSubject slot.
     */
    @Override
    public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
        return checkNotNull(mainActivityComponent.getInvitationsSubject(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * MainView is the only inject target here that receives this component's own MainPresenter.
     */
    @Override
    public void inject(final MainView view) {
        injectMainView(view);
    }

    /**
     * Returns this component's memoized presenter. The first call builds it, and later calls
     * return the same instance.
     */
    @Override
    public MainPresenter getPresenter6() {
        return getMainPresenter();
    }

    /**
     * There is no checkNotNull here, unlike the parent-forwarding getters. The result is whatever
     * MainPresenterFactory produced on the first get().
     */
    public MainPresenter getMainPresenter() {
        return presenterProvider.get();
    }

    /**
     * Returns the single list ArrayIdsFactory produced for this component. Entries added by one
     * caller remain for the next.
     */
    @Override
    public ArrayList<Integer> getEmptyIds() {
        return provideArrayIdsProvider.get();
    }

    /**
     * Returns the memoized loading subject from LoadingStateFactory, shared by every caller of
     * this component.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
        return provideLoadingStateProvider.get();
    }

    /**
     * Injects required dependencies to [App] class.
     */
    private App injectApp(final App instance) {

        // Each value is fetched from the parent and null-checked just before its setter runs. If a
        // later value is null, the NullPointerException comes after the earlier fields are already
        // set, leaving the instance partly injected.
        AppFieldInjector.setAccountStore(instance,
                checkNotNull(mainActivityComponent.getSharedCore(),
                        "Cannot return null from a non-@Nullable component method"));

        // The session slot receives the parent's SharedUser, and the account slot above receives
        // SharedCore.
        AppFieldInjector.setSessionStore(instance,
                checkNotNull(mainActivityComponent.getSharedUser(),
                        "Cannot return null from a non-@Nullable component method"));

        AppFieldInjector.setRetrofitService(instance,
                checkNotNull(mainActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));

        // Returns the same instance it was given; the public inject(App) discards it.
        return instance;
    }

    /**
     * Injects required dependencies to [LocationService] class.
     */
    private LocationService injectLocationService(final LocationService instance) {

        // All four LocationService values are read from the parent at injection time.
        LocationInjector.setLogger(instance,
                checkNotNull(mainActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));

        // The bus set here is the getEventBus() bus, meaning the parent's getSessionComponent().
        LocationInjector.setEventBus(instance,
                checkNotNull(mainActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));

        LocationInjector.setRetrofitService(instance,
                checkNotNull(mainActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));

        LocationInjector.setErrorHandler(instance,
                checkNotNull(mainActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [ActivityGalleryViewPager] class.
     */
    private ActivityGalleryViewPager injectGalleryViewPager(final ActivityGalleryViewPager instance) {

        // The context comes from the parent's getContext(), the same one ContextProvider supplies.
        ActivityInjector.injectContext(instance,
                checkNotNull(mainActivityComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"));

        // The auth headers come from the parent's getAuthHeaders(), the same Headers that
        // getHeadersProvider() returns.
        ActivityInjector.injectAuthHeaders(instance,
                checkNotNull(mainActivityComponent.getAuthHeaders(),
                        "Cannot return null from a non-@Nullable component method"));

        // The resumed subject is the parent's getBooleanSubject().
        ActivityInjector.injectResumedSubject(instance,
                checkNotNull(mainActivityComponent.getBooleanSubject(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [CloudMessagingService] class.
     */
    private CloudMessagingService injectCloudMessagingService(final CloudMessagingService instance) {

        // Receives the session bus from getEventBus().
        CloudMessagingInjector.setEventBus(instance,
                checkNotNull(mainActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));

        // The image URL slot receives the parent's AvatarUrls.
        CloudMessagingInjector.setImageUrlProvider(instance,
                checkNotNull(mainActivityComponent.getAvatarUrls(),
                        "Cannot return null from a non-@Nullable component method"));

        // The foreground state is the same boolean subject the gallery pager receives as its
        // resumed subject.
        CloudMessagingInjector.setForegroundState(instance,
                checkNotNull(mainActivityComponent.getBooleanSubject(),
                        "Cannot return null from a non-@Nullable component method"));

        CloudMessagingInjector.setLogger(instance,
                checkNotNull(mainActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [MintService] class.
     */
    private MintService injectMintService(final MintService instance) {

        // MintService receives four values, each null-checked before its setter runs.
        MintInjector.setRetrofitService(instance,
                checkNotNull(mainActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));

        MintInjector.setEventBus(instance,
                checkNotNull(mainActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));

        MintInjector.setLogger(instance,
                checkNotNull(mainActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));

        MintInjector.setApiService(instance,
                checkNotNull(mainActivityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [ScopedActivity] class.
     */
    private ScopedActivity injectBaseActivity(final ScopedActivity instance) {

        // Only the activity holder is set, so a ScopedActivity injected here gets none of the
        // parent's other objects.
        ScopedActivityInjector.injectActivityHolder(instance,
                checkNotNull(mainActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [ScreenTransition] class.
     */
    private ScreenTransition injectFragment(final ScreenTransition instance) {

        // The activity slot receives the ActivityHolder.
        TransitionInjector.setActivity(instance,
                checkNotNull(mainActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));

        // The view tracker slot receives the AnalyticsTracker.
        TransitionInjector.setViewTracker(instance,
                checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));

        // The main scheduler is a CompositeSubscription from getMainScheduler().
        TransitionInjector.setMainScheduler(instance,
                checkNotNull(mainActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));

        TransitionInjector.setNavigator(instance,
                checkNotNull(mainActivityComponent.getNavigator(),
                        "Cannot return null from a non-@Nullable component method"));

        // Every ScreenTransition injected by this component shares the one transition state object
        // from the parent.
        TransitionInjector.setState(instance,
                checkNotNull(mainActivityComponent.getTransitionState(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [SetPasswordDialog] class.
     */
    private SetPasswordDialog injectSetPasswordDialog(final SetPasswordDialog instance) {

        // The disposables slot receives the main scheduler, a CompositeSubscription. The matching setters for
        // RestorePasswordDialog, PokeOutDialogPresenter and AcceptTermsDialog receive it too.
        SetPasswordDialogInjector.setDisposables(instance,
                checkNotNull(mainActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));

        // The account service slot receives the parent's ApiService.
        SetPasswordDialogInjector.setAccountService(instance,
                checkNotNull(mainActivityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));

        SetPasswordDialogInjector.setRetrofitService(instance,
                checkNotNull(mainActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));

        SetPasswordDialogInjector.setErrorHandler(instance,
                checkNotNull(mainActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));

        // The analytics slot receives the AnalyticsTracker, not the getAnalytics() bus.
        SetPasswordDialogInjector.setAnalytics(instance,
                checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [RestorePasswordDialog] class.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(final RestorePasswordDialog instance) {

        // Receives the same main CompositeSubscription as SetPasswordDialog.
        RestorePasswordDialogInjector.setDisposables(instance,
                checkNotNull(mainActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));

        RestorePasswordDialogInjector.setRetrofitService(instance,
                checkNotNull(mainActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));

        RestorePasswordDialogInjector.setErrorHandler(instance,
                checkNotNull(mainActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));

        RestorePasswordDialogInjector.setAnalytics(instance,
                checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));

        // The bus here is the getEventBus() bus (session component). AcceptTermsDialog and
        // SearchFilterDialog instead receive the getBus() bus.
        RestorePasswordDialogInjector.setEventBus(instance,
                checkNotNull(mainActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [PokeOutDialogPresenter] class.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(final PokeOutDialogPresenter instance) {

        // The subscriptions slot receives the main CompositeSubscription.
        PokeOutDialogPresenterInjector.setSubscriptions(instance,
                checkNotNull(mainActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));

        PokeOutDialogPresenterInjector.setAnalytics(instance,
                checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));

        // The settings slot receives the ErrorHandler.
        PokeOutDialogPresenterInjector.setSettings(instance,
                checkNotNull(mainActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [PokeMatchingDialog] class.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(final PokeMatchingDialog instance) {

        // These setters come from DialogPresenterInjector rather than an injector named after this
        // dialog.
        DialogPresenterInjector.setMainScheduler(instance,
                checkNotNull(mainActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));

        DialogPresenterInjector.setApiService(instance,
                checkNotNull(mainActivityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));

        DialogPresenterInjector.setRetrofitService(instance,
                checkNotNull(mainActivityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));

        DialogPresenterInjector.setLogger(instance,
                checkNotNull(mainActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));

        // As in PokeOutDialogPresenter, the settings slot receives the ErrorHandler.
        DialogPresenterInjector.setSettings(instance,
                checkNotNull(mainActivityComponent.getErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));

        DialogPresenterInjector.setAvatarUrls(instance,
                checkNotNull(mainActivityComponent.getAvatarUrls(),
                        "Cannot return null from a non-@Nullable component method"));

        // The app-config slot receives the session bus (getEventBus), and the session-cache slot
        // below receives the analytics bus (getBus), so the two slots get different EventBus
        // objects.
        DialogPresenterInjector.setAppConfig(instance,
                checkNotNull(mainActivityComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method"));

        DialogPresenterInjector.setSessionCache(instance,
                checkNotNull(mainActivityComponent.getBus(),
                        "Cannot return null from a non-@Nullable component method"));

        DialogPresenterInjector.setAnalytics(instance,
                checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));

        // The navigator slot receives the ActivityHolder, as AcceptTermsDialog's navigator does.
        DialogPresenterInjector.setNavigator(instance,
                checkNotNull(mainActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [AcceptTermsDialog] class.
     */
    private AcceptTermsDialog injectAcceptTermsDialog(final AcceptTermsDialog instance) {

        // The EventBus slot receives the getBus() bus, meaning the parent's getAnalytics(), not
        // getEventBus().
        AcceptTermsDialogInjector.setEventBus(instance,
                checkNotNull(mainActivityComponent.getBus(),
                        "Cannot return null from a non-@Nullable component method"));

        AcceptTermsDialogInjector.setNavigator(instance,
                checkNotNull(mainActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));

        // The disposables slot receives the main CompositeSubscription.
        AcceptTermsDialogInjector.setDisposables(instance,
                checkNotNull(mainActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [SearchFilterDialog] class.
     */
    private SearchFilterDialog injectSearchFilterDialog(final SearchFilterDialog instance) {

        // SearchFilterDialog receives five values, all taken from the parent.
        SearchFilterDialogInjector.setMainScheduler(instance,
                checkNotNull(mainActivityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));

        SearchFilterDialogInjector.setTracker(instance,
                checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));

        SearchFilterDialogInjector.setApiService(instance,
                checkNotNull(mainActivityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));

        // Receives the getBus() bus, the same one AcceptTermsDialog gets.
        SearchFilterDialogInjector.setEventBus(instance,
                checkNotNull(mainActivityComponent.getBus(),
                        "Cannot return null from a non-@Nullable component method"));

        SearchFilterDialogInjector.setActivityHolder(instance,
                checkNotNull(mainActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [MenuSheetDialog] class.
     */
    private MenuSheetDialog injectMenuSheetDialog(final MenuSheetDialog instance) {

        // The analytics slot receives the AnalyticsTracker.
        MenuSheetInjector.injectAnalytics(instance,
                checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method"));

        // The router slot receives the getBus() EventBus.
        MenuSheetInjector.injectRouter(instance,
                checkNotNull(mainActivityComponent.getBus(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [ConversationSheetDialog] class.
     */
    private ConversationSheetDialog injectConversationSheetDialog(final ConversationSheetDialog instance) {

        // The presenter slot receives the getBus() EventBus; it is the only value set on this
        // dialog.
        ConversationSheetInjector.injectPresenter(instance,
                checkNotNull(mainActivityComponent.getBus(),
                        "Cannot return null from a non-@Nullable component method"));

        return instance;
    }

    /**
     * Injects required dependencies to [MainActivity] class.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity1) {

        // MainActivity first receives the same activity holder that injectBaseActivity sets, then
        // its own four fields.
        ScopedActivityInjector.injectActivityHolder(mainActivity1,
                checkNotNull(mainActivityComponent.getActivityHolder(),
                        "Cannot return null from a non-@Nullable component method"));

        // The presenter here is the parent's MainActivityPresenter, not the MainPresenter held by
        // presenterProvider.
        MainActivityInjector.injectPresenter(mainActivity1,
                checkNotNull(mainActivityComponent.getMainActivityPresenter(),
                        "Cannot return null from a non-@Nullable component method"));

        // The helper slot receives the TaggedLogger.
        MainActivityInjector.injectHelper(mainActivity1,
                checkNotNull(mainActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));

        // The idSubject slot receives the invitations subject, while the presenter's string stream
        // is backed by getIdSubject().
        MainActivityInjector.injectIdSubject(mainActivity1,
                checkNotNull(mainActivityComponent.getInvitationsSubject(),
                        "Cannot return null from a non-@Nullable component method"));

        // The consumed slot receives the parent's getAtomicBooleanFlag().
        MainActivityInjector.injectConsumed(mainActivity1,
                checkNotNull(mainActivityComponent.getAtomicBooleanFlag(),
                        "Cannot return null from a non-@Nullable component method"));

        return mainActivity1;
    }

    /**
     * Injects required dependencies to [MainActivityView] class.
     */
    private MainActivityView injectMainActivityView(MainActivityView mainActivityView1) {

        // Sets only the parent's MainActivityPresenter, the same one MainActivity receives.
        MainActivityViewInjector.injectPresenter(mainActivityView1,
                checkNotNull(mainActivityComponent.getMainActivityPresenter(),
                        "Cannot return null from a non-@Nullable component method"));

        return mainActivityView1;
    }

    /**
     * Injects required dependencies to [MainView] class.
     */
    private MainView injectMainView(MainView mainView1) {

        // The first MainView injection triggers the presenter's construction through DoubleCheck,
        // and later injections reuse that instance. A failure inside MainPresenterFactory
        // therefore surfaces here, before the logger is set.
        MainViewMembersInjector.setPresenter(mainView1,
                presenterProvider.get());
        // The helper slot receives the parent's TaggedLogger.
        MainViewMembersInjector.setHelper(mainView1,
                checkNotNull(mainActivityComponent.getLogger(),
                        "Cannot return null from a non-@Nullable component method"));

        return mainView1;
    }

    /**
     * Builder for [MainScreenComponent]
     * Both the module and the parent component must be set before [build].
     *
     */
    public static final class Builder {

        /**
         * Stays null until setMainModule or providers is called; build() rejects null.
         */
        private MainScreenModule.MainScreenProviders mainScreenProviders;
        /**
         * Stays null until setActivityComponent or initialize is called; build() rejects null.
         */
        private MainActivity.MainActivityComponent mainActivityComponent;

        private Builder() {
        }

        /**
         * Checks the module first, so when both inputs are missing the exception names
         * MainScreenProviders. The result is typed as the injector interface, not as
         * MainScreenComponent.
         */
        public MainScreenModule.MainScreenInjector build() {
            if (mainScreenProviders == null) {
                throw new IllegalStateException(MainScreenModule.MainScreenProviders.class.getCanonicalName() + " must be set");
            }
            if (mainActivityComponent == null) {
                throw new IllegalStateException(MainActivity.MainActivityComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() creates a new component with its own DoubleCheck caches, so two builds
            // from the same inputs yield two different MainPresenter instances.
            return new MainScreenComponent(this);
        }

        /**
         * Main screen module setter.
         * @return screen component builder
         */
        public Builder setMainModule(final MainScreenModule.MainScreenProviders mainScreenProviders) {
            // checkNotNull throws NullPointerException at once on a null argument, so null fails
            // here rather than at build().
            this.mainScreenProviders = checkNotNull(mainScreenProviders);
            return this;
        }

        /**
         * Alias for setMainModule. If both are called, the last value wins.
         */
        public Builder providers(MainScreenModule.MainScreenProviders mainScreenProviders) {
            return setMainModule(mainScreenProviders);
        }

        /**
         * Parent activity component setter.
         * @return screen component builder
         */
        public Builder setActivityComponent(final MainActivity.MainActivityComponent mainActivityComponent) {
            // Rejects null immediately, like setMainModule.
            this.mainActivityComponent = checkNotNull(mainActivityComponent);
            return this;
        }

        /**
         * Alias for setActivityComponent. It only stores the parent; the component's wiring runs
         * in initialize() when build() constructs it.
         */
        public Builder initialize(MainActivity.MainActivityComponent mainActivityComponent) {
            return setActivityComponent(mainActivityComponent);
        }
    }

    /**
     * Providers below delegate to the parent activity component.
     */
    private static class IoSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {

        /**
         * Captured at construction and never reassigned, so each get() asks this same parent.
         */
        private final MainActivity.MainActivityComponent mainActivityComponent;

        IoSchedulerProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return provideIoScheduler();
        }

        /**
         * Reads getRetrofitScheduler() on every call. The presenter receives this provider as its
         * first positional argument.
         */
        public rx.subscriptions.CompositeSubscription provideIoScheduler() {
            return checkNotNull(mainActivityComponent.getRetrofitScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This serves getMainScheduler(). Both scheduler providers are Provider<CompositeSubscription>, so they
     * differ only in the parent method they call.
     */
    private static class UiSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        UiSchedulerProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return provideUiScheduler();
        }

        /**
         * Reads getMainScheduler(); swapping it with the IO provider would still compile but would
         * hand over the other CompositeSubscription.
         */
        public rx.subscriptions.CompositeSubscription provideUiScheduler() {
            return checkNotNull(mainActivityComponent.getMainScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoggerProvider implements Provider<TaggedLogger> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        LoggerProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public TaggedLogger get() {
            return provideLogger();
        }

        /**
         * Calls the parent's getLogger() on every get(), with no caching.
         */
        public TaggedLogger provideLogger() {
            return checkNotNull(mainActivityComponent.getLogger(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Context factory.
     *
     */
    private static class ContextProvider implements Provider<Context> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        ContextProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public Context get() {
            return provideContext();
        }

        /**
         * Calls the parent's getContext() on every get(). The radius, request and search providers
         * capture this provider, not a Context.
         */
        public Context provideContext() {
            return checkNotNull(mainActivityComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenter's sixth argument.
     */
    private static class PrefsProvider implements Provider<EventBus> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        PrefsProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public EventBus get() {
            return providePrefs();
        }

        /**
         * Calls getSessionComponent() on the raw parent, so it yields the same bus as the
         * component's getEventBus().
         */
        public EventBus providePrefs() {
            return checkNotNull(mainActivityComponent.getSessionComponent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenter's fifth argument, placed just before PrefsProvider.
     */
    private static class PresenterPrefsProvider implements Provider<EventBus> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        PresenterPrefsProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public EventBus get() {
            return providePresenterPrefs();
        }

        /**
         * Calls getAnalytics() on the raw parent, matching getBus() rather than getEventBus().
         */
        public EventBus providePresenterPrefs() {
            return checkNotNull(mainActivityComponent.getAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Retrofit client factory.
     *
     */
    private static class RetrofitServiceProvider implements Provider<RetrofitService> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        RetrofitServiceProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public RetrofitService get() {
            return provideRetrofitService();
        }

        public RetrofitService provideRetrofitService() {
            return checkNotNull(mainActivityComponent.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoadingFlagProvider implements Provider<AtomicBoolean> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        LoadingFlagProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public AtomicBoolean get() {
            return provideLoadingFlag();
        }

        /**
         * Reads the parent's getAtomicBoolean(), the same flag that the component's
         * getAtomicBoolean() returns.
         */
        public AtomicBoolean provideLoadingFlag() {
            return checkNotNull(mainActivityComponent.getAtomicBoolean(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * [ActivityHolder] provider.
     *
     */
    private static class ActivityProvider implements Provider<ActivityHolder> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        ActivityProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public ActivityHolder get() {
            return provideActivity();
        }

        /**
         * Reads the parent's getActivityHolder() on each call.
         */
        public ActivityHolder provideActivity() {
            return checkNotNull(mainActivityComponent.getActivityHolder(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Error handler provider.
     *
     */
    private static class SessionProvider implements Provider<ErrorHandler> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        SessionProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public ErrorHandler get() {
            return provideSession();
        }

        /**
         * Returns the ErrorHandler, read from the parent each time.
         */
        public ErrorHandler provideSession() {
            return checkNotNull(mainActivityComponent.getErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RealmProvider implements Provider<Realm> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        RealmProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public Realm get() {
            return provideRealm();
        }

        /**
         * Returns the Realm from getRealmConfigHolder(), asked for again on each get().
         */
        public Realm provideRealm() {
            return checkNotNull(mainActivityComponent.getRealmConfigHolder(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BackHandlerStackProvider implements Provider<BackHandlerStack> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        BackHandlerStackProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public BackHandlerStack get() {
            return provideBackHandlerStack();
        }

        /**
         * Reads the parent's BackHandlerStack each time; nothing is stored here.
         */
        public BackHandlerStack provideBackHandlerStack() {
            return checkNotNull(mainActivityComponent.getBackHandlerStack(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MessagesIconViewModelProvider implements Provider<MessagesIconViewModel> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        MessagesIconViewModelProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public MessagesIconViewModel get() {
            return provideMessagesIconViewModel();
        }

        /**
         * Reads the parent's MessagesIconViewModel each time.
         */
        public MessagesIconViewModel provideMessagesIconViewModel() {
            return checkNotNull(mainActivityComponent.getMessagesIconViewModel(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CacheHelperProvider implements Provider<ApiService> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        CacheHelperProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public ApiService get() {
            return provideCacheHelper();
        }

        /**
         * Returns the parent's ApiService.
         */
        public ApiService provideCacheHelper() {
            return checkNotNull(mainActivityComponent.getApiService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        AnalyticsTrackerProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return provideAnalyticsTracker();
        }

        /**
         * Returns the parent's AnalyticsTracker.
         */
        public AnalyticsTracker provideAnalyticsTracker() {
            return checkNotNull(mainActivityComponent.getAnalyticsTracker(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class StringStreamProvider implements Provider<rx.subjects.BehaviorSubject<String>> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        StringStreamProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public rx.subjects.BehaviorSubject<String> get() {
            return provideStringStream();
        }

        /**
         * Uses getIdSubject(); no provider in this component reads getInvitationsSubject().
         */
        public rx.subjects.BehaviorSubject<String> provideStringStream() {
            return checkNotNull(mainActivityComponent.getIdSubject(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AtomicBooleanProvider implements Provider<AtomicBoolean> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        AtomicBooleanProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public AtomicBoolean get() {
            return provideAtomicBoolean();
        }

        /**
         * Uses getAtomicBooleanFlag(). The class name and the source method differ from those of
         * AtomicBooleanFlagProvider below.
         */
        public AtomicBoolean provideAtomicBoolean() {
            return checkNotNull(mainActivityComponent.getAtomicBooleanFlag(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AtomicBooleanFlagProvider implements Provider<AtomicBoolean> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        AtomicBooleanFlagProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public AtomicBoolean get() {
            return provideAtomicBooleanFlag();
        }

        /**
         * Uses getActiveFlag(), the same parent method that the component's getFlag() forwards to.
         */
        public AtomicBoolean provideAtomicBooleanFlag() {
            return checkNotNull(mainActivityComponent.getActiveFlag(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CounterProvider implements Provider<AtomicInteger> {

        private final MainActivity.MainActivityComponent mainActivityComponent;

        CounterProvider(final MainActivity.MainActivityComponent mainActivityComponent) {
            this.mainActivityComponent = mainActivityComponent;
        }

        @Override
        public AtomicInteger get() {
            return provideCounter();
        }

        /**
         * Returns the parent's AtomicInteger counter.
         */
        public AtomicInteger provideCounter() {
            return checkNotNull(mainActivityComponent.getCounter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<MainActivity.MainActivityComponent> {
        /**
         * Passes the raw parent to the base class. The parent field used by the getters below is
         * declared there, not in this class.
         */
        Parent(MainActivity.MainActivityComponent parent) {
            super(parent);
        }

        /**
         * Forwards to the parent's method of the same name.
         */
        pl.fenvitix.whitelabel.chat.ApiService getApiService() {
            return parent.getApiService();
        }

        java.util.concurrent.atomic.AtomicBoolean getAtomicBoolean() {
            return parent.getAtomicBoolean();
        }

        java.util.concurrent.atomic.AtomicBoolean getAtomicBooleanFlag() {
            return parent.getAtomicBooleanFlag();
        }

        /**
         * Maps getBus() to the parent's getAnalytics(), so every getBus() caller in this file
         * receives that bus.
         */
        pl.fenvitix.whitelabel.bus.EventBus getBus() {
            return parent.getAnalytics();
        }

        /**
         * Maps getEventBus() to the parent's getSessionComponent().
         */
        pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
            return parent.getSessionComponent();
        }

        /**
         * Maps getFlag() to the parent's getActiveFlag().
         */
        java.util.concurrent.atomic.AtomicBoolean getFlag() {
            return parent.getActiveFlag();
        }

        rx.subjects.BehaviorSubject<String> getIdSubject() {
            return parent.getIdSubject();
        }

        /**
         * Forwards to the parent's invitations subject, which is distinct in name from the id
         * subject above.
         */
        rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
            return parent.getInvitationsSubject();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return parent.getLogger();
        }

        /**
         * Maps getMainActivityPresenter() to the parent's getPresenter3().
         */
        pl.fenvitix.whitelabel.activity.main.MainActivityPresenter getMainActivityPresenter() {
            return parent.getPresenter3();
        }

        /**
         * Forwards directly to the parent's getNetworkMonitor().
         */
        pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
            return parent.getNetworkMonitor();
        }

        /**
         * The primary and secondary formatters forward to two separate parent getters.
         */
        org.joda.time.format.DateTimeFormatter getPrimaryPrefs() {
            return parent.getPrimaryPrefs();
        }

        org.joda.time.format.DateTimeFormatter getSecondaryPrefs() {
            return parent.getSecondaryPrefs();
        }
    }
}
