/*
 * Builds the dependency graph for the menu pane on top of an activity-level component. A Builder
 * takes the activity component and the menu module's providers, and initialize wires a chain of
 * Provider objects that ends in one cached MenuPresenter. Most public methods pass a value through
 * from the activity component, reached through the Parent wrapper, and throw NullPointerException
 * when that value is null. The inject methods write those same values into services, activities,
 * transitions and dialogs through static injector helpers, fetching each value at the moment of
 * the call. Only inject(MenuView) uses the presenter chain, and the presenter is built on its
 * first call.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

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
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialogInjector;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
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
 * Menu component: exposes the activity component's provisions and injects the menu pane.
 */
public final class MenuComponentImpl implements MenuModule.MenuComponent {
    /**
     * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get()
     * returns that instance. injectMenuView is the only reader of this field after initialize.
     */
    private Provider<MenuPresenter> menuViewModelProvider;
    private Provider<Realm> realmProvider;
    private Provider<ApiService> helperProvider;
    /**
     * Wrapped in DoubleCheck in initialize, so each component instance builds one ItemDecoration
     * and passes that same one to the presenter factory.
     */
    private Provider<RecyclerView.ItemDecoration> recyclerProvider;
    private Provider<Context> contextProvider;
    /**
     * Holds a UtilsProvider, which asks the raw activity component for getAnalyticsTracker on
     * every get().
     */
    private Provider<AnalyticsTracker> navigatorProvider;
    /**
     * Holds an ImageProvider, which returns the EventBus from getAnalytics on the raw component,
     * not the one from getSessionComponent.
     */
    private Provider<pl.fenvitix.whitelabel.bus.EventBus> alertsProvider;
    private Provider<ActivityHolder> activityHelperProvider;
    private Provider<MenuAdapter> menuHelperProvider;
    private Provider<ScreenFactory> clientHolderProvider;
    /**
     * Holds a TaggedLoggerProvider, which reads getLogger on the raw component each time it is
     * asked.
     */
    private Provider<TaggedLogger> sessionProvider;
    private Provider<rx.subscriptions.CompositeSubscription> busOneProvider;
    private Provider<rx.subscriptions.CompositeSubscription> busTwoProvider;
    /**
     * This is the Parent wrapper, not the raw component kept by the Builder. Every public
     * provision method and every inject helper reads through it. The nested providers built in
     * initialize hold the raw component instead, so the same parent value can be reached under two
     * different method names.
     */
    private Parent activityComponent;

    /**
     * Callers must set both the activity component and the menu providers before build(), or
     * build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build(), which has already rejected missing
     * inputs. initialize therefore never sees a null builder field.
     */
    private MenuComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * The suppression covers assigning the nested classes, which implement the raw Provider type,
     * to the typed Provider fields. That assignment is an unchecked conversion.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Wraps the same component that the providers below receive. The public methods and the
        // providers therefore read one source, the public methods under Parent's method names.
        this.activityComponent = new Parent(builder.activityComponent);
        // Each wrapper constructor stores only the component reference. A wrapper's own get() is
        // what asks the component for a value, and a null shows up as an exception there, not
        // here.
        this.busOneProvider = new BusOneProvider(builder.activityComponent);
        this.busTwoProvider = new BusTwoProvider(builder.activityComponent);
        this.sessionProvider = new TaggedLoggerProvider(builder.activityComponent);
        this.clientHolderProvider = new ClientHolderProvider(builder.activityComponent);
        // MenuAdapterFactory receives clientHolderProvider, so this line must stay after that
        // assignment. The adapter provider is not wrapped in DoubleCheck, so this component adds
        // no caching of its own for it.
        this.menuHelperProvider = MenuAdapterFactory.create(
                builder.menuDependencies, clientHolderProvider);
        this.activityHelperProvider = new ActivityHelperProvider(builder.activityComponent);
        this.alertsProvider = new ImageProvider(builder.activityComponent);
        this.navigatorProvider = new UtilsProvider(builder.activityComponent);
        this.contextProvider = new ContextProvider(builder.activityComponent);
        // This decoration factory receives contextProvider, so ContextProvider must be assigned on
        // the line before. Apart from the presenter, this is the only provider here that is
        // cached.
        this.recyclerProvider =
                DoubleCheck.provider(MenuItemDecorationFactory.create(builder.menuDependencies, contextProvider));
        this.helperProvider = new HelperProvider(builder.activityComponent);
        this.realmProvider = new RealmConfigurationProvider(builder.activityComponent);
        // Assigned last because it takes every provider set above. Each factory gets the field's
        // value at the moment of the call, so a provider must be assigned before any factory that
        // uses it. The arguments are positional. busOneProvider and busTwoProvider share the type
        // Provider<rx.subscriptions.CompositeSubscription>, so swapping them still compiles but gives the presenter the
        // getMainScheduler value where it expects the getRetrofitScheduler one, and the reverse.
        // DoubleCheck keeps the first presenter it builds, so every MenuView injected through one
        // component instance gets the same MenuPresenter.
        this.menuViewModelProvider =
                DoubleCheck.provider(
                        MenuPresenterFactory.create(
                                busOneProvider,
                                busTwoProvider,
                                sessionProvider,
                                menuHelperProvider,
                                activityHelperProvider,
                                alertsProvider,
                                navigatorProvider,
                                recyclerProvider,
                                helperProvider,
                                realmProvider));
    }

    /**
     * Each inject method hands off to a private helper that returns its target. The return value
     * is dropped here, so callers get nothing back.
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
    public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
        injectActivityGalleryViewPager(activityGalleryViewPager);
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
     * getSessionComponent and getAnalytics both return EventBus but are separate provisions. The
     * inject helpers choose between them per target: LocationService gets this one as its event
     * bus, while AcceptTermsDialog gets getAnalytics.
     */
    @Override
    public pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // parent returns null. The same check wraps every pass-through below, so none of them ever
        // returns null.
        return Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the NetworkMonitor that Parent takes from the parent's provideRepository.
     */
    @Override
    public NetworkMonitor provideRepository() {
        return Preconditions.checkNotNull(activityComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * provideSubscriber and provideEventPublisher share the DateTimeFormatter type, and each maps
     * to the parent method of the same name. Calling one in place of the other still compiles but
     * yields the other formatter.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter provideSubscriber() {
        return Preconditions.checkNotNull(activityComponent.provideSubscriber(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter provideEventPublisher() {
        return Preconditions.checkNotNull(activityComponent.provideEventPublisher(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * RetrofitService is the value injected most widely here. App, LocationService, MintService,
     * SetPasswordDialog, RestorePasswordDialog and PokeMatchingDialog all receive it.
     */
    @Override
    public RetrofitService getRetrofitService() {
        return Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return Preconditions.checkNotNull(activityComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return Preconditions.checkNotNull(activityComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Goes through Parent.provideTracker, which returns the parent's getLogger value.
     * TaggedLoggerProvider reads that same getLogger directly from the raw component for the
     * presenter.
     */
    @Override
    public TaggedLogger provideTracker() {
        return Preconditions.checkNotNull(activityComponent.provideTracker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * provideApiConfig returns SharedCore and provideNetworkConfig returns SharedUser. injectApp
     * passes them to setAccountStore and setSessionStore in that order.
     */
    @Override
    public SharedCore provideApiConfig() {
        return Preconditions.checkNotNull(activityComponent.provideApiConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser provideNetworkConfig() {
        return Preconditions.checkNotNull(activityComponent.provideNetworkConfig(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Read through Parent.provideRealm. The presenter's Realm comes from a different call:
     * RealmConfigurationProvider calls getRealmConfig on the raw component.
     */
    @Override
    public Realm provideRealm() {
        return Preconditions.checkNotNull(activityComponent.provideRealm(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls provideDeviceInfo() {
        return Preconditions.checkNotNull(activityComponent.provideDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns Glide Headers. injectActivityGalleryViewPager passes this same provision to
     * injectAuthHeaders.
     */
    @Override
    public com.bumptech.glide.load.model.Headers provideImageLoader() {
        return Preconditions.checkNotNull(activityComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent maps this to the parent's provideCacheManager. HelperProvider calls the same method
     * on the raw component, so the presenter's ApiService and this one come from one source.
     */
    @Override
    public ApiService provideCacheManager() {
        return Preconditions.checkNotNull(activityComponent.provideCacheManager(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Three provisions here return AtomicBoolean. Through Parent, provideLoadingFlag comes from
     * getEnabledFlag, provideRunningFlag from getDisabledFlag and provideActiveFlag from
     * provideActiveFlag. Each name therefore picks a different parent flag, and mixing the names
     * up still compiles.
     */
    @Override
    public AtomicBoolean provideLoadingFlag() {
        return Preconditions.checkNotNull(activityComponent.provideLoadingFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler provideAppState() {
        return Preconditions.checkNotNull(activityComponent.provideAppState(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent.provideNavigator returns the parent's getAnalyticsTracker. That is the same source
     * UtilsProvider gives the presenter, and the one most dialog helpers receive as analytics or
     * tracker.
     */
    @Override
    public AnalyticsTracker provideNavigator() {
        return Preconditions.checkNotNull(activityComponent.provideNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel provideMessagesIconViewModel() {
        return Preconditions.checkNotNull(activityComponent.provideMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same BehaviorSubject becomes the gallery view pager's resumed subject and the cloud
     * messaging service's foreground state.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> provideVisibilityRelay() {
        return Preconditions.checkNotNull(activityComponent.provideVisibilityRelay(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean provideRunningFlag() {
        return Preconditions.checkNotNull(activityComponent.provideRunningFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean provideActiveFlag() {
        return Preconditions.checkNotNull(activityComponent.provideActiveFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Three provisions share LinkedHashMap<String, String>, and each maps to the parent method of
     * the same name. This code hands the maps out as returned and makes no copy.
     */
    @Override
    public LinkedHashMap<String, String> provideHeadersMap() {
        return Preconditions.checkNotNull(activityComponent.provideHeadersMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> provideParamsMap() {
        return Preconditions.checkNotNull(activityComponent.provideParamsMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> provideCookiesMap() {
        return Preconditions.checkNotNull(activityComponent.provideCookiesMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger provideCounter() {
        return Preconditions.checkNotNull(activityComponent.provideCounter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * ScopedActivity receives one value, the ActivityHolder from getPresenter.
     */
    @Override
    public void inject(ScopedActivity scopedActivity) {
        injectActivity(scopedActivity);
    }

    @Override
    public void inject(ScreenTransition screenTransition) {
        injectFragment(screenTransition);
    }

    /**
     * Returns the value from getRetrofitScheduler, the same one BusOneProvider gives the presenter
     * as its first argument.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * injectFragment receives this value, and so do the dialog helpers except those for
     * MenuSheetDialog and ConversationSheetDialog. They store it under setDisposables,
     * setSubscriptions or setMainScheduler.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder getPresenter() {
        return Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Calls Parent.getNetworkMonitor, which returns parent.getScreenPagerAdapter(). This method
     * therefore yields the parent provision with its own public name.
     */
    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(activityComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent.getImageLoader returns the parent's ScreenRecyclerAdapter provision of the same name.
     */
    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(activityComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return Preconditions.checkNotNull(activityComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This getAnalytics EventBus goes to the presenter through ImageProvider. AcceptTermsDialog,
     * SearchFilterDialog and MenuSheetDialog receive it, ConversationSheetDialog gets it through
     * injectPresenter, and PokeMatchingDialog gets it as its session cache.
     */
    @Override
    public pl.fenvitix.whitelabel.bus.EventBus getAnalytics() {
        return Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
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
     * This is the only public entry that builds the presenter graph.
     */
    @Override
    public void inject(MenuView menuView) {
        injectMenuView(menuView);
    }

    private App injectApp(App app) {
        // The setters run in order, and each value is checked just before its own setter. If
        // provideNetworkConfig yields null, the account store is already set when the
        // NullPointerException is thrown, so the App is left partly injected. Every helper below
        // follows this same pattern.
        AppFieldInjector.setAccountStore(app, Preconditions.checkNotNull(activityComponent.provideApiConfig(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(app, Preconditions.checkNotNull(activityComponent.provideNetworkConfig(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(app, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return app;
    }

    private LocationService injectLocationService(LocationService locationService) {
        // LocationService receives four values: the logger, the getSessionComponent event bus,
        // RetrofitService and ErrorHandler.
        LocationInjector.setLogger(locationService, Preconditions.checkNotNull(activityComponent.provideTracker(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(locationService, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(locationService, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(locationService, Preconditions.checkNotNull(activityComponent.provideAppState(), "Cannot return null from a non-@Nullable component method"));
        return locationService;
    }

    private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager activityGalleryViewPager) {
        // The activity receives the Context, the Glide Headers as auth headers and the visibility
        // BehaviorSubject as its resumed subject.
        ActivityInjector.injectContext(activityGalleryViewPager, Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(activityGalleryViewPager, Preconditions.checkNotNull(activityComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(activityGalleryViewPager, Preconditions.checkNotNull(activityComponent.provideVisibilityRelay(), "Cannot return null from a non-@Nullable component method"));
        return activityGalleryViewPager;
    }

    private CloudMessagingService injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
        // CloudMessagingService receives AvatarUrls as its image URL provider and the visibility
        // relay as its foreground state, alongside the event bus and the logger.
        CloudMessagingInjector.setEventBus(cloudMessagingService, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setImageUrlProvider(cloudMessagingService, Preconditions.checkNotNull(activityComponent.provideDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(cloudMessagingService, Preconditions.checkNotNull(activityComponent.provideVisibilityRelay(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(cloudMessagingService, Preconditions.checkNotNull(activityComponent.provideTracker(), "Cannot return null from a non-@Nullable component method"));
        return cloudMessagingService;
    }

    private MintService injectMintService(MintService mintService) {
        // MintService receives both RetrofitService and the provideCacheManager ApiService, so it
        // depends on two network-facing values.
        MintInjector.setRetrofitService(mintService, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(mintService, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(mintService, Preconditions.checkNotNull(activityComponent.provideTracker(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(mintService, Preconditions.checkNotNull(activityComponent.provideCacheManager(), "Cannot return null from a non-@Nullable component method"));
        return mintService;
    }

    private ScopedActivity injectActivity(ScopedActivity scopedActivity) {
        ScopedActivityInjector.injectPresenter(scopedActivity, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return scopedActivity;
    }

    private ScreenTransition injectFragment(ScreenTransition screenTransition) {
        // The transition receives five values. The ActivityHolder from getPresenter goes to
        // setActivity, and the TransitionState from getAuthComponent goes to setState.
        TransitionInjector.setActivity(screenTransition, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(screenTransition, Preconditions.checkNotNull(activityComponent.provideNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(screenTransition, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(screenTransition, Preconditions.checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(screenTransition, Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return screenTransition;
    }

    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog setPasswordDialog) {
        // SetPasswordDialog receives the main-scheduler CompositeSubscription as setDisposables,
        // plus the ApiService, RetrofitService, ErrorHandler and AnalyticsTracker.
        SetPasswordDialogInjector.setDisposables(setPasswordDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(setPasswordDialog, Preconditions.checkNotNull(activityComponent.provideCacheManager(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(setPasswordDialog, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(setPasswordDialog, Preconditions.checkNotNull(activityComponent.provideAppState(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(setPasswordDialog, Preconditions.checkNotNull(activityComponent.provideNavigator(), "Cannot return null from a non-@Nullable component method"));
        return setPasswordDialog;
    }

    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog restorePasswordDialog) {
        RestorePasswordDialogInjector.setDisposables(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.provideAppState(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.provideNavigator(), "Cannot return null from a non-@Nullable component method"));
        // RestorePasswordDialog is the only password dialog that also receives an EventBus, the
        // getSessionComponent one.
        RestorePasswordDialogInjector.setEventBus(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        return restorePasswordDialog;
    }

    private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter pokeOutDialogPresenter) {
        PokeOutDialogPresenterInjector.setSubscriptions(pokeOutDialogPresenter, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(pokeOutDialogPresenter, Preconditions.checkNotNull(activityComponent.provideNavigator(), "Cannot return null from a non-@Nullable component method"));
        // setSettings receives the ErrorHandler from provideAppState.
        PokeOutDialogPresenterInjector.setSettings(pokeOutDialogPresenter, Preconditions.checkNotNull(activityComponent.provideAppState(), "Cannot return null from a non-@Nullable component method"));
        return pokeOutDialogPresenter;
    }

    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog pokeMatchingDialog) {
        // This is the longest helper, with ten setters. Both EventBus provisions go in:
        // getSessionComponent to setEventBus and getAnalytics to setSessionCache. If a check near
        // the end fails, all earlier setters have already run.
        DialogPresenterInjector.setMainScheduler(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.provideCacheManager(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.provideTracker(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setErrorHandler(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.provideAppState(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.provideDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.provideNavigator(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setNavigator(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return pokeMatchingDialog;
    }

    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog acceptTermsDialog) {
        // setEventBus receives the getAnalytics bus, not getSessionComponent, unlike
        // LocationService and RestorePasswordDialog.
        AcceptTermsDialogInjector.setEventBus(acceptTermsDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setNavigator(acceptTermsDialog, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setDisposables(acceptTermsDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return acceptTermsDialog;
    }

    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog searchFilterDialog) {
        // SearchFilterDialog receives five values, including the ActivityHolder from getPresenter
        // under setActivityHolder.
        SearchFilterDialogInjector.setMainScheduler(searchFilterDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(searchFilterDialog, Preconditions.checkNotNull(activityComponent.provideNavigator(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(searchFilterDialog, Preconditions.checkNotNull(activityComponent.provideCacheManager(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(searchFilterDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(searchFilterDialog, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return searchFilterDialog;
    }

    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog menuSheetDialog) {
        // injectAnalytics receives the AnalyticsTracker, and injectRouter receives the
        // getAnalytics EventBus.
        MenuSheetDialogInjector.injectAnalytics(menuSheetDialog, Preconditions.checkNotNull(activityComponent.provideNavigator(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetDialogInjector.injectRouter(menuSheetDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return menuSheetDialog;
    }

    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog conversationSheetDialog) {
        // The only value injected is the getAnalytics EventBus, passed to injectPresenter.
        ConversationSheetDialogInjector.injectPresenter(conversationSheetDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return conversationSheetDialog;
    }

    private MenuView injectMenuView(MenuView menuView) {
        // menuViewModelProvider.get() is the point where DoubleCheck first runs
        // MenuPresenterFactory. The presenter factory's work therefore happens on the first
        // MenuView injection, not at build time.
        MenuViewMembersInjector.injectPresenter(menuView, menuViewModelProvider.get());
        return menuView;
    }

    /**
     * Collects the two inputs, and build() refuses to proceed until both are set.
     */
    public static final class Builder {
        private MenuModule.MenuProviders menuDependencies;
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * menuDependencies is checked first. Calling build() with neither input set throws
         * IllegalStateException naming the canonical name of MenuModule.MenuProviders followed by
         * " must be set".
         */
        public MenuModule.MenuComponent build() {
            if (menuDependencies == null) {
                throw new IllegalStateException(MenuModule.MenuProviders.class.getCanonicalName() + " must be set");
            }
            if (activityComponent == null) {
                throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new MenuComponentImpl(this);
        }

        public Builder setActivityComponent(ActivityComponent activityComponent) {
            // A null argument fails here at once with NullPointerException, so build() only ever
            // has to detect inputs that were never set.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public Builder setMenuDependencies(MenuModule.MenuProviders menuDependencies) {
            // Calling a setter twice keeps the last value, since each call just overwrites the
            // field.
            this.menuDependencies = Preconditions.checkNotNull(menuDependencies);
            return this;
        }
    }

    // Each provider below forwards one provision of the activity component.
    private static class RealmConfigurationProvider implements Provider {
        /**
         * The raw activity component from the Builder, not the Parent wrapper.
         */
        private final ActivityComponent activityComponent;

        RealmConfigurationProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        /**
         * Declared on the raw Provider type, so get() returns Object. The typed method below
         * carries the real type, and initialize stores the instance in a typed field.
         */
        @Override
        public Object get() {
            return provideRealmConfiguration();
        }

        public Realm provideRealmConfiguration() {
            // Asks getRealmConfig on every call and keeps nothing, so each get() returns whatever
            // the component gives at that moment.
            return Preconditions.checkNotNull(activityComponent.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HelperProvider implements Provider {
        private final ActivityComponent activityComponent;

        HelperProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideHelper();
        }

        public ApiService provideHelper() {
            // Reads provideCacheManager from the raw component each time, the same method Parent
            // uses for the public provideCacheManager.
            return Preconditions.checkNotNull(activityComponent.provideCacheManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider {
        private final ActivityComponent activityComponent;

        ContextProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideContextValue();
        }

        public Context provideContextValue() {
            // Supplies the Context that the cached decoration provider is built from.
            return Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UtilsProvider implements Provider {
        private final ActivityComponent activityComponent;

        UtilsProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideUtilsValue();
        }

        public AnalyticsTracker provideUtilsValue() {
            // Reads getAnalyticsTracker directly, the same call Parent.provideNavigator makes.
            return Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageProvider implements Provider {
        private final ActivityComponent activityComponent;

        ImageProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideImageValue();
        }

        public pl.fenvitix.whitelabel.bus.EventBus provideImageValue() {
            // Returns the getAnalytics EventBus, so the presenter receives that bus and not the
            // getSessionComponent one.
            return Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ActivityHelperProvider implements Provider {
        private final ActivityComponent activityComponent;

        ActivityHelperProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideActivityHelperValue();
        }

        public ActivityHolder provideActivityHelperValue() {
            // Returns the ActivityHolder from getPresenter, the same value the public getPresenter
            // returns through Parent.
            return Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ClientHolderProvider implements Provider {
        private final ActivityComponent activityComponent;

        ClientHolderProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideClientHolderValue();
        }

        public ScreenFactory provideClientHolderValue() {
            // Returns the ScreenFactory from getScreenUtils, which feeds MenuAdapterFactory.
            return Preconditions.checkNotNull(activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TaggedLoggerProvider implements Provider {
        private final ActivityComponent activityComponent;

        TaggedLoggerProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideTaggedLogger();
        }

        public TaggedLogger provideTaggedLogger() {
            // Reads getLogger on the raw component, the call that Parent.provideTracker also
            // makes.
            return Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the getRetrofitScheduler value. BusTwoProvider returns getMainScheduler with the
     * same type rx.subscriptions.CompositeSubscription, so only their positions in MenuPresenterFactory.create keep them apart.
     */
    private static class BusOneProvider implements Provider {
        private final ActivityComponent activityComponent;

        BusOneProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideBusOneValue();
        }

        public rx.subscriptions.CompositeSubscription provideBusOneValue() {
            // Reads getRetrofitScheduler again on every get(), with no caching.
            return Preconditions.checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BusTwoProvider implements Provider {
        private final ActivityComponent activityComponent;

        BusTwoProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Object get() {
            return provideBusTwoValue();
        }

        public rx.subscriptions.CompositeSubscription provideBusTwoValue() {
            // Reads getMainScheduler on every get(), the same call the public getMainScheduler
            // makes through Parent.
            return Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ActivityComponent> {
        /**
         * Passes the raw component to the superclass. The methods below read it through the
         * inherited field named parent.
         */
        Parent(ActivityComponent parent) {
            super(parent);
        }

        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            // Same-name forward, kept so the public getImageLoader resolves to the
            // ScreenRecyclerAdapter.
            return parent.getImageLoader();
        }

        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            // Returns the parent's getScreenPagerAdapter under this method's name, which is why
            // the public getScreenPagerAdapter calls getNetworkMonitor.
            return parent.getScreenPagerAdapter();
        }

        java.util.concurrent.atomic.AtomicBoolean provideActiveFlag() {
            return parent.provideActiveFlag();
        }

        pl.fenvitix.whitelabel.preferences.SharedCore provideApiConfig() {
            return parent.provideApiConfig();
        }

        pl.fenvitix.whitelabel.utils.ErrorHandler provideAppState() {
            return parent.provideAppState();
        }

        pl.fenvitix.whitelabel.chat.ApiService provideCacheManager() {
            return parent.provideCacheManager();
        }

        java.util.LinkedHashMap<String, String> provideCookiesMap() {
            return parent.provideCookiesMap();
        }

        pl.fenvitix.whitelabel.utils.AvatarUrls provideDeviceInfo() {
            return parent.provideDeviceInfo();
        }

        org.joda.time.format.DateTimeFormatter provideEventPublisher() {
            return parent.provideEventPublisher();
        }

        java.util.LinkedHashMap<String, String> provideHeadersMap() {
            return parent.provideHeadersMap();
        }

        java.util.concurrent.atomic.AtomicBoolean provideLoadingFlag() {
            // Maps provideLoadingFlag to the parent's getEnabledFlag.
            return parent.getEnabledFlag();
        }

        pl.fenvitix.whitelabel.utils.AnalyticsTracker provideNavigator() {
            // Maps provideNavigator to the parent's getAnalyticsTracker.
            return parent.getAnalyticsTracker();
        }

        pl.fenvitix.whitelabel.preferences.SharedUser provideNetworkConfig() {
            return parent.provideNetworkConfig();
        }

        java.util.LinkedHashMap<String, String> provideParamsMap() {
            return parent.provideParamsMap();
        }

        pl.fenvitix.whitelabel.network2.NetworkMonitor provideRepository() {
            return parent.provideRepository();
        }

        java.util.concurrent.atomic.AtomicBoolean provideRunningFlag() {
            // Maps provideRunningFlag to the parent's getDisabledFlag, a different flag from the
            // one provideLoadingFlag returns.
            return parent.getDisabledFlag();
        }

        org.joda.time.format.DateTimeFormatter provideSubscriber() {
            return parent.provideSubscriber();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger provideTracker() {
            // Maps provideTracker to the parent's getLogger.
            return parent.getLogger();
        }

        rx.subjects.BehaviorSubject<Boolean> provideVisibilityRelay() {
            // Same-name forward for the visibility BehaviorSubject shared by two inject helpers.
            return parent.provideVisibilityRelay();
        }
    }
}
