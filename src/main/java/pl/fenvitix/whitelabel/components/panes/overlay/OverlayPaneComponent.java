/*
 * Builds an injector for one overlay pane on top of an existing activity-level component. Most
 * objects it hands out are fetched from that parent component on every request, through the Parent
 * wrapper or the small Provider classes at the end, and a null result throws. Five overlay values
 * come from the overlay module's factories through DoubleCheck and are cached for the life of the
 * component: a Long, a Rect, a Float, an Integer and the OverlayPane. The private inject helpers
 * push these objects into the app, services, dialogs, sheets and OverlayView through static setter
 * classes. Callers must set both modules on the Builder, call build(), and only then call inject.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;
import android.graphics.Rect;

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
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;

// Dagger component for the overlay pane; re-exposes the activity component's bindings.
public final class OverlayPaneComponent implements OverlayPaneBinder.OverlayViewInjector {

    /**
     * Forwards the parent's getContext() on each get() without caching. It is handed to four of
     * the factories below: DurationFactory, StrokeWidthFactory, BackgroundColorFactory and
     * OverlayPaneFactory.
     */
    private Provider<Context> contextProvider;
    /**
     * Cached per component. DoubleCheck runs DurationFactory's get() on first use and returns that
     * same Long afterwards; injectOverlayView sets it as the animation duration.
     */
    private Provider<Long> durationProvider;
    /**
     * Filled by ClockProvider, which returns the parent's getRetrofitScheduler() on every get(),
     * uncached.
     */
    private Provider<rx.subscriptions.CompositeSubscription> cpuSchedulerProvider;
    /**
     * Filled by SchedulerProvider from the parent's getMainScheduler(), uncached.
     */
    private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;
    /**
     * Filled by LoggerProvider from the parent's getTaggedLogger(), uncached.
     */
    private Provider<TaggedLogger> debugLoggerProvider;
    /**
     * Filled by LocaleProvider from the parent's getEventBus2(), not getEventBus(). Both return
     * EventBus but reach different parent methods.
     */
    private Provider<EventBus> optionsListProvider;
    /**
     * Cached Rect from BoundsFactory, which takes only the overlay module. The provider goes to
     * OverlayPaneFactory, and its one Rect is set on every OverlayView this component injects.
     */
    private Provider<Rect> clipRectProvider;
    /**
     * Cached Float from StrokeWidthFactory with the Context. It is set as the OverlayView's
     * padding and is also passed to OverlayPaneFactory.
     */
    private Provider<Float> padProvider;
    /**
     * Filled by WindowProvider from the parent's getAnalyticsTracker(), uncached.
     */
    private Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Filled by HealthProvider from the parent's getHealthService(), uncached.
     */
    private Provider<ApiService> analyticsProvider2;
    private Provider<RetrofitService> retrofitServiceProvider;
    /**
     * Filled by SessionProvider from the parent's getAppErrorHandler(), uncached.
     */
    private Provider<ErrorHandler> winNotificationProvider;
    /**
     * Filled by StorageProvider from the parent's getPreferences(), which yields a
     * BackHandlerStack, uncached.
     */
    private Provider<BackHandlerStack> analyticsProvider3;
    /**
     * Cached OverlayPane built by OverlayPaneFactory from twelve providers. There is one instance
     * per component, set as the window listener of each OverlayView injected here.
     */
    private Provider<OverlayPane> clipRectProvider2;
    /**
     * Cached Integer from BackgroundColorFactory with the Context. Its only use is as the
     * OverlayView's target colour.
     */
    private Provider<Integer> intProvider;

    /**
     * Every public getter below reads through this wrapper, while the Provider classes call the
     * raw parent component directly.
     */
    private Parent activityModule;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * module.
     */
    private OverlayPaneComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new Builder. Every build() therefore gives an independent component with
     * its own cached overlay values.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. The suppression covers assigning the raw Provider classes
     * to typed fields. DoubleCheck defers each wrapped factory's get() until first use, so no
     * cached value is produced here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Wraps the same ActivityComponent that the Provider classes below receive, so both routes
        // reach one parent.
        this.activityModule = new Parent(builder.activityModule);
        // Must come before every line that passes contextProvider to a factory. Java passes the
        // field's current value, so a factory created earlier would receive null.
        this.contextProvider = new ContextProvider(builder.activityModule);
        this.durationProvider =
                DoubleCheck.provider(DurationFactory.create(builder.overlayViewModule, contextProvider));
        // ClockProvider and SchedulerProvider both yield CompositeSubscription and differ only in
        // which parent method they call.
        this.cpuSchedulerProvider = new ClockProvider(builder.activityModule);
        this.mainSchedulerProvider = new SchedulerProvider(builder.activityModule);
        this.debugLoggerProvider = new LoggerProvider(builder.activityModule);
        this.optionsListProvider = new LocaleProvider(builder.activityModule);
        // BoundsFactory is the one overlay factory here that takes no Context.
        this.clipRectProvider = DoubleCheck.provider(BoundsFactory.create(builder.overlayViewModule));
        this.padProvider =
                DoubleCheck.provider(StrokeWidthFactory.create(builder.overlayViewModule, contextProvider));
        // The next five uncached providers each forward a single parent getter and exist only as
        // inputs to OverlayPaneFactory.
        this.analyticsProvider = new WindowProvider(builder.activityModule);
        this.analyticsProvider2 = new HealthProvider(builder.activityModule);
        this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityModule);
        this.winNotificationProvider = new SessionProvider(builder.activityModule);
        this.analyticsProvider3 = new StorageProvider(builder.activityModule);
        // Every provider passed here must already be assigned above, because the factory keeps the
        // provider objects it receives. The arguments are positional, and several share a type:
        // both schedulers are rx.subscriptions.CompositeSubscription. Reordering them would still compile but would wire the
        // wrong dependency into OverlayPane.
        this.clipRectProvider2 =
                DoubleCheck.provider(
                        OverlayPaneFactory.create(
                                cpuSchedulerProvider,
                                mainSchedulerProvider,
                                debugLoggerProvider,
                                contextProvider,
                                optionsListProvider,
                                clipRectProvider,
                                padProvider,
                                analyticsProvider,
                                analyticsProvider2,
                                retrofitServiceProvider,
                                winNotificationProvider,
                                analyticsProvider3));
        // Independent of the OverlayPane provider despite coming after it; injectOverlayView is
        // its sole reader.
        this.intProvider =
                DoubleCheck.provider(BackgroundColorFactory.create(builder.overlayViewModule, contextProvider));
    }

    /**
     * Each inject override forwards to a private helper that sets fields through a static injector
     * class and returns the instance. The return value is dropped here.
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
     * Routed to Parent.getSessionComponent(), whereas getEventBus2() uses the parent's
     * getEventBus2(). Both return EventBus, so the helpers below depend on which name they call. A
     * null from the parent throws NullPointerException with this message instead of being passed
     * on.
     */
    @Override
    public EventBus getEventBus() {
        return Preconditions.checkNotNull(
                activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same parent source as contextProvider, but reached through the Parent wrapper instead of the
     * raw parent.
     */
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
     * Routed to Parent.getDateTimeFormatter(). getSecondBus() returns the same type from another
     * parent method, so swapping the two would still compile.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getBus() {
        return Preconditions.checkNotNull(
                activityModule.getBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getSecondBus() {
        return Preconditions.checkNotNull(
                activityModule.getSecondBus(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Asks the parent on every call. In injectPokeMatchingDialog, for example,
     * getRetrofitService() and the nine other getters each make a separate parent call.
     */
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
    public TaggedLogger getTaggedLogger() {
        return Preconditions.checkNotNull(
                activityModule.getTaggedLogger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getSharedCore() {
        return Preconditions.checkNotNull(
                activityModule.getSharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getSharedUser() {
        return Preconditions.checkNotNull(activityModule.getSharedUser(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the Realm as the parent provides it; nothing in this component closes it.
     */
    @Override
    public Realm provideRealmInstance() {
        return Preconditions.checkNotNull(
                activityModule.provideRealmInstance(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getAvatarUrls() {
        return Preconditions.checkNotNull(
                activityModule.getAvatarUrls(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.bumptech.glide.load.model.Headers getGlideRequestManager() {
        return Preconditions.checkNotNull(
                activityModule.getGlideRequestManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getHealthService() {
        return Preconditions.checkNotNull(
                activityModule.getHealthService(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * One of three AtomicBoolean getters that are told apart only by name. Parent routes
     * getSecondAtomicFlag() to getDisabledFlag().
     */
    @Override
    public AtomicBoolean getAtomicFlag() {
        return Preconditions.checkNotNull(
                activityModule.getAtomicFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getAppErrorHandler() {
        return Preconditions.checkNotNull(activityModule.getAppErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return Preconditions.checkNotNull(
                activityModule.getMessagesIconViewModel(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getVisibilityObservable() {
        return Preconditions.checkNotNull(
                activityModule.getVisibilityObservable(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent maps this name to getDisabledFlag(), unlike the other two AtomicBoolean getters.
     */
    @Override
    public AtomicBoolean getSecondAtomicFlag() {
        return Preconditions.checkNotNull(
                activityModule.getSecondAtomicFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getThirdAtomicFlag() {
        return Preconditions.checkNotNull(
                activityModule.getThirdAtomicFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * One of three LinkedHashMap<String, String> getters, each backed by its own parent method and
     * distinct only by name.
     */
    @Override
    public LinkedHashMap<String, String> getEventParams() {
        return Preconditions.checkNotNull(
                activityModule.getEventParams(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getSecondEventParams() {
        return Preconditions.checkNotNull(
                activityModule.getSecondEventParams(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getThirdEventParams() {
        return Preconditions.checkNotNull(
                activityModule.getThirdEventParams(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getAtomicCounter() {
        return Preconditions.checkNotNull(
                activityModule.getAtomicCounter(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * ScopedActivity receives only the ActivityHolder from getActivity().
     */
    @Override
    public void inject(ScopedActivity view) {
        injectScopedActivity(view);
    }

    @Override
    public void inject(ScreenTransition transition) {
        injectScreenTransition(transition);
    }

    /**
     * Same parent call that ClockProvider.get() makes; none of the inject helpers below use this
     * getter.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(
                activityModule.getRetrofitScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(
                activityModule.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenFactory() {
        return Preconditions.checkNotNull(
                activityModule.getScreenFactory(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder getActivity() {
        return Preconditions.checkNotNull(
                activityModule.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(
                activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getState() {
        return Preconditions.checkNotNull(
                activityModule.getState(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns a BackHandlerStack under this name. StorageProvider reads the same parent method to
     * feed OverlayPane.
     */
    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(
                activityModule.getPreferences(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(
                activityModule.getScreenPagerAdapter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(
                activityModule.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getPaletteProvider() {
        return Preconditions.checkNotNull(
                activityModule.getPaletteProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same parent method that LocaleProvider uses. The dialogs and sheets below take it for their
     * router, presenter, session-cache or event-bus fields.
     */
    @Override
    public EventBus getEventBus2() {
        return Preconditions.checkNotNull(
                activityModule.getEventBus2(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The dialog and sheet inject overrides that follow forward unchanged to their helpers.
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
    public void inject(PokeOutDialogPresenter pokePresenter) {
        injectPokeOutDialogPresenter(pokePresenter);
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
     * The only inject that reads the cached overlay values. Its first call on a component triggers
     * all five factories.
     */
    @Override
    public void inject(OverlayView overlayView) {
        injectOverlayView(overlayView);
    }

    /**
     * The setter names differ from the getters: the account store takes getSharedCore() and the
     * session store takes getSharedUser(). Keep that pairing when editing.
     */
    private App injectApp(App instance) {
        AppFieldInjector.setAccountStore(instance, getSharedCore());
        AppFieldInjector.setSessionStore(instance, getSharedUser());
        AppFieldInjector.setRetrofitService(instance, getRetrofitService());
        return instance;
    }

    /**
     * Each getter can throw on a null from the parent. A throw stops injection partway and leaves
     * the earlier fields already set.
     */
    private LocationService injectLocationService(LocationService instance) {
        LocationInjector.setLogger(instance, getTaggedLogger());
        LocationInjector.setEventBus(instance, getEventBus());
        LocationInjector.setRetrofitService(instance, getRetrofitService());
        LocationInjector.setErrorHandler(instance, getAppErrorHandler());
        return instance;
    }

    /**
     * The Glide Headers go in through injectAuthHeaders, and the visibility BehaviorSubject
     * becomes the resumed subject.
     */
    private ActivityGalleryViewPager injectActivityGalleryViewPager(
            ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, getContext());
        ActivityInjector.injectAuthHeaders(instance, getGlideRequestManager());
        ActivityInjector.injectResumedSubject(instance, getVisibilityObservable());
        return instance;
    }

    /**
     * Uses the same getVisibilityObservable() call as the gallery pager, here as foreground state,
     * with AvatarUrls as the image URL provider.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, getEventBus());
        CloudMessagingInjector.setImageUrlProvider(instance, getAvatarUrls());
        CloudMessagingInjector.setForegroundState(instance, getVisibilityObservable());
        CloudMessagingInjector.setLogger(instance, getTaggedLogger());
        return instance;
    }

    /**
     * getHealthService() fills the ApiService slot.
     */
    private MintService injectMintService(MintService instance) {
        MintInjector.setRetrofitService(instance, getRetrofitService());
        MintInjector.setEventBus(instance, getEventBus());
        MintInjector.setLogger(instance, getTaggedLogger());
        MintInjector.setApiService(instance, getHealthService());
        return instance;
    }

    /**
     * Only one field is set.
     */
    private ScopedActivity injectScopedActivity(ScopedActivity instance) {
        ScopedActivityInjector.inject(instance, getActivity());
        return instance;
    }

    /**
     * Sets five fields, including the TransitionState from getState() and the ActivityHolder as
     * its activity.
     */
    private ScreenTransition injectScreenTransition(ScreenTransition instance) {
        TransitionInjector.setActivity(instance, getActivity());
        TransitionInjector.setViewTracker(instance, getAnalyticsTracker());
        TransitionInjector.setMainScheduler(instance, getMainScheduler());
        TransitionInjector.setNavigator(instance, getNavigator());
        TransitionInjector.setState(instance, getState());
        return instance;
    }

    /**
     * getHealthService() goes into the account service slot here.
     */
    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setMainScheduler(instance, getMainScheduler());
        SetPasswordDialogInjector.setAccountService(instance, getHealthService());
        SetPasswordDialogInjector.setRetrofitService(instance, getRetrofitService());
        SetPasswordDialogInjector.setErrorHandler(instance, getAppErrorHandler());
        SetPasswordDialogInjector.setAnalytics(instance, getAnalyticsTracker());
        return instance;
    }

    /**
     * Uses getEventBus(), not getEventBus2(), for its event bus.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setMainScheduler(instance, getMainScheduler());
        RestorePasswordDialogInjector.setRetrofitService(instance, getRetrofitService());
        RestorePasswordDialogInjector.setErrorHandler(instance, getAppErrorHandler());
        RestorePasswordDialogInjector.setAnalytics(instance, getAnalyticsTracker());
        RestorePasswordDialogInjector.setEventBus(instance, getEventBus());
        return instance;
    }

    /**
     * setSettings receives the ErrorHandler from getAppErrorHandler(). The setter name and the
     * value type differ, so keep the pairing when editing.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setMainScheduler(instance, getMainScheduler());
        PokeOutDialogPresenterInjector.setAnalytics(instance, getAnalyticsTracker());
        PokeOutDialogPresenterInjector.setSettings(instance, getAppErrorHandler());
        return instance;
    }

    /**
     * Ten fields, the most of any helper here. Both EventBus getters are used: getEventBus() for
     * setEventBus and getEventBus2() for setSessionCache. The ActivityHolder becomes the
     * navigator.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
        DialogPresenterInjector.setMainScheduler(instance, getMainScheduler());
        DialogPresenterInjector.setApiService(instance, getHealthService());
        DialogPresenterInjector.setRetrofitService(instance, getRetrofitService());
        DialogPresenterInjector.setLogger(instance, getTaggedLogger());
        DialogPresenterInjector.setErrorHandler(instance, getAppErrorHandler());
        DialogPresenterInjector.setAvatarUrls(instance, getAvatarUrls());
        DialogPresenterInjector.setEventBus(instance, getEventBus());
        DialogPresenterInjector.setSessionCache(instance, getEventBus2());
        DialogPresenterInjector.setAnalytics(instance, getAnalyticsTracker());
        DialogPresenterInjector.setNavigator(instance, getActivity());
        return instance;
    }

    /**
     * setDisposables takes the main-scheduler CompositeSubscription, and the event bus comes from
     * getEventBus2().
     */
    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, getEventBus2());
        AcceptTermsDialogInjector.setNavigator(instance, getActivity());
        AcceptTermsDialogInjector.setDisposables(instance, getMainScheduler());
        return instance;
    }

    /**
     * The tracker comes from getAnalyticsTracker() and the navigator from getActivity(), as in the
     * other dialog helpers.
     */
    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setMainScheduler(instance, getMainScheduler());
        SearchFilterDialogInjector.setTracker(instance, getAnalyticsTracker());
        SearchFilterDialogInjector.setApiService(instance, getHealthService());
        SearchFilterDialogInjector.setEventBus(instance, getEventBus2());
        SearchFilterDialogInjector.setNavigator(instance, getActivity());
        return instance;
    }

    /**
     * The router comes from getEventBus2().
     */
    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, getAnalyticsTracker());
        MenuSheetInjector.injectRouter(instance, getEventBus2());
        return instance;
    }

    /**
     * Sets a single field: the presenter from getEventBus2().
     */
    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(instance, getEventBus2());
        return instance;
    }

    /**
     * Sets six fields. The logger is fetched from the parent on each call; the other five come
     * from cached providers. For example, two OverlayViews injected through one component share
     * the same OverlayPane, Rect and Long, while a second component builds its own set on its
     * first injection.
     */
    private OverlayView injectOverlayView(OverlayView instance) {
        OverlayViewFieldSetter.setAnimationDuration(instance, durationProvider.get());
        OverlayViewFieldSetter.setController(instance, getTaggedLogger());
        OverlayViewFieldSetter.setWindowListener(instance, clipRectProvider2.get());
        OverlayViewFieldSetter.setTargetColor(instance, intProvider.get());
        OverlayViewFieldSetter.setClipRect(instance, clipRectProvider.get());
        OverlayViewFieldSetter.setPadding(instance, padProvider.get());
        return instance;
    }

    /**
     * Collects the two required modules. Each setter rejects null at once, and setting a module
     * twice keeps the later value.
     */
    public static final class Builder {
        /**
         * Source for the five cached overlay values.
         */
        private OverlayPaneBinder.OverlayPaneModule overlayViewModule;

        /**
         * Parent component that every getter and uncached provider reads from.
         */
        private ScopedActivity.ActivityComponent activityModule;

        private Builder() {
        }

        /**
         * The overlay module is checked first, so with neither module set the message names
         * OverlayPaneModule. For example, setting only activityModule throws IllegalStateException
         * reading
         * "pl.fenvitix.whitelabel.components.panes.overlay.OverlayPaneBinder.OverlayPaneModule
         * must be set". The result is typed as the injector interface.
         */
        public OverlayPaneBinder.OverlayViewInjector build() {
            if (overlayViewModule == null) {
                throw new IllegalStateException(OverlayPaneBinder.OverlayPaneModule.class.getCanonicalName()
                        + " must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new OverlayPaneComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException immediately, so a null module fails here rather
         * than in build().
         */
        public Builder overlayViewModule(OverlayPaneBinder.OverlayPaneModule overlayViewModule) {
            this.overlayViewModule = Preconditions.checkNotNull(overlayViewModule);
            return this;
        }

        /**
         * Same null rule as overlayViewModule.
         */
        public Builder activityModule(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }

    /**
     * Each Provider class from here on holds the raw parent and forwards one getter with a null
     * check on every get(), with no caching. They implement raw Provider, which is why initialize
     * suppresses unchecked warnings.
     */
    private static class ContextProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        ContextProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getRetrofitScheduler(); it is OverlayPaneFactory's first argument.
     */
    private static class ClockProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        ClockProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(
                    activityModule.getRetrofitScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getMainScheduler(); it is OverlayPaneFactory's second argument.
     */
    private static class SchedulerProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        SchedulerProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(
                    activityModule.getMainScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getTaggedLogger() for OverlayPaneFactory's third argument.
     */
    private static class LoggerProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        LoggerProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public TaggedLogger get() {
            return Preconditions.checkNotNull(
                    activityModule.getTaggedLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getEventBus2(), not getEventBus(), to the OverlayPane.
     */
    private static class LocaleProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        LocaleProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public EventBus get() {
            return Preconditions.checkNotNull(
                    activityModule.getEventBus2(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getAnalyticsTracker().
     */
    private static class WindowProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        WindowProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(
                    activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getHealthService() as an ApiService.
     */
    private static class HealthProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        HealthProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(
                    activityModule.getHealthService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getRetrofitService().
     */
    private static class RetrofitServiceProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        RetrofitServiceProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public RetrofitService get() {
            return Preconditions.checkNotNull(
                    activityModule.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getAppErrorHandler().
     */
    private static class SessionProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        SessionProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public ErrorHandler get() {
            return Preconditions.checkNotNull(
                    activityModule.getAppErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getPreferences(), yielding a BackHandlerStack.
     */
    private static class StorageProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityModule;

        StorageProvider(ScopedActivity.ActivityComponent activityModule) {
            this.activityModule = activityModule;
        }

        @Override
        public BackHandlerStack get() {
            return Preconditions.checkNotNull(
                    activityModule.getPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The parent component under the getter names this component calls it by.
     */
    private static final class Parent extends ParentComponentAdapter {
        /**
         * Passes the parent to ParentComponentAdapter, which supplies every getter this class does
         * not redefine.
         */
        Parent(ScopedActivity.ActivityComponent parent) {
            super(parent);
        }

        /**
         * getEventBus() here returns the adapter's getSessionComponent().
         */
        pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
            return getSessionComponent();
        }

        /**
         * getBus() here returns the adapter's getDateTimeFormatter().
         */
        org.joda.time.format.DateTimeFormatter getBus() {
            return getDateTimeFormatter();
        }

        /**
         * getSecondAtomicFlag() here returns the adapter's getDisabledFlag().
         */
        public java.util.concurrent.atomic.AtomicBoolean getSecondAtomicFlag() {
            return getDisabledFlag();
        }
    }
}
