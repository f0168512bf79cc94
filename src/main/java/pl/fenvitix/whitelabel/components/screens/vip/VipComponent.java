/*
 * Builds the dependency graph for the VIP screen on top of an activity-level component and hands
 * its objects out either through getters or by setting fields on objects passed to inject.
 * Builder.build requires the parent component. The constructor then wraps it in Parent for the
 * component's own getters, and gives the unwrapped parent to one small Provider per dependency the
 * presenter needs. Those ten providers feed a DoubleCheck-wrapped factory, so one VipPresenter is
 * made on first request and shared by every VipView this component injects. Apart from that
 * presenter, nothing is cached here: getters and the other inject methods ask the parent at call
 * time and throw a NullPointerException if it returns null.
 */
package pl.fenvitix.whitelabel.components.screens.vip;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.DoubleCheck;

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
import pl.fenvitix.whitelabel.network2.NetworkMonitor;

/**
 * Implements VipScreen.VipComponent purely by delegation. Instances come only from Builder.build
 * because the constructor is private.
 */
public final class VipComponent implements VipScreen.VipComponent {
    /**
     * Looks up the parent's getRetrofitScheduler on each get(). It has the same
     * CompositeSubscription type as mainSchedulerProvider, so the compiler cannot catch the two
     * being swapped in the factory call.
     */
    private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

    private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

    private Provider<TaggedLogger> loggerProvider;

    /**
     * Reads getActivityEventBus rather than getEventBus, so the presenter gets the activity-level
     * bus, the same lookup the sheet dialogs below receive.
     */
    private Provider<EventBus> activityEventBusProvider;

    private Provider<RetrofitService> retrofitServiceProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<ActivityHolder> activityHolderProvider;

    /**
     * Supplies whatever Context the parent returns, looked up fresh on every get() with no copy
     * kept here.
     */
    private Provider<Context> contextProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Scoped holder. DoubleCheck runs the factory at most once per component, on the first get(),
     * and returns that same instance on later calls, including calls from other threads.
     */
    private Provider<VipPresenter> presenter;

    /**
     * The Parent wrapper, used by every public getter and every parent-backed inject helper. The
     * ten providers hold the unwrapped parent instead, so Parent's renamed lookups such as
     * getEventBus do not affect what the presenter receives.
     */
    private Parent activityComponent;

    /**
     * Only Builder.build calls this, and only after checking that the parent component is set, so
     * initialize never receives a null parent.
     */
    private VipComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder each time, so settings made on one builder never reach another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires every field in one pass. The provider fields must be assigned before the presenter is
     * built, because the factory call reads those fields and would otherwise receive null.
     */
    private void initialize(final Builder builder) {
        // Every public getter below reads through this wrapper, so a mapping changed in Parent
        // changes what callers of this component see.
        this.activityComponent = new Parent(builder.activityComponent);
        // Each provider only stores the raw parent and calls its getter on every get(). No value
        // is fetched while the component is being constructed.
        this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(builder.activityComponent);
        this.mainSchedulerProvider = new MainSchedulerProvider(builder.activityComponent);
        this.loggerProvider = new LoggerProvider(builder.activityComponent);
        this.activityEventBusProvider = new ActivityEventBusProvider(builder.activityComponent);
        this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityComponent);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityComponent);
        this.activityHolderProvider = new ActivityHolderProvider(builder.activityComponent);
        this.contextProvider = new ContextProvider(builder.activityComponent);
        this.apiServiceProvider = new ApiServiceProvider(builder.activityComponent);
        this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.activityComponent);
        // Arguments are positional and must match the factory's parameter order, and a swap
        // between the two CompositeSubscription providers would still compile. DoubleCheck does
        // not create the presenter here; creation waits for the first presenter.get().
        this.presenter = DoubleCheck.provider(VipPresenterFactory.create(retrofitSchedulerProvider, mainSchedulerProvider, loggerProvider, activityEventBusProvider, retrofitServiceProvider, errorHandlerProvider, activityHolderProvider, contextProvider, apiServiceProvider, analyticsTrackerProvider));
    }

    @Override
    public void inject(App app) {
        // The helper's return value is dropped; the App passed in is changed in place.
        injectApp(app);
    }

    /**
     * Parent serves this from the parent's getSessionComponent, which is a separate lookup from
     * getActivityEventBus below. The location, cloud messaging, mint and restore-password
     * injections use this bus.
     */
    @Override
    public EventBus getEventBus() {
        // Dagger's checkNotNull throws a NullPointerException carrying this message when the
        // parent returns null, and otherwise returns the value unchanged. Every getter below
        // follows this same pattern.
        return checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getNetworkMonitor() {
        return checkNotNull(activityComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's Joda DateTimeFormatter under this name. getSecondaryObservable is a
     * separate lookup of the same type, so callers must pick the right one by name.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getPrimaryObservable() {
        return checkNotNull(activityComponent.getPrimaryObservable(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getSecondaryObservable() {
        return checkNotNull(activityComponent.getSecondaryObservable(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        return checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return checkNotNull(activityComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return checkNotNull(activityComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger getLogger() {
        return checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getSharedCore() {
        return checkNotNull(activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getSharedUser() {
        return checkNotNull(activityComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns whatever Realm the parent gives on each call. This component neither keeps nor
     * closes it.
     */
    @Override
    public io.realm.Realm provideRealm() {
        return checkNotNull(activityComponent.provideRealm(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getAvatarUrls() {
        return checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns Glide Headers. The gallery injection below passes this value on as its auth headers.
     */
    @Override
    public com.bumptech.glide.load.model.Headers getGlideRequests() {
        return checkNotNull(activityComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getApiService() {
        return checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent serves this from the parent's getEnabledFlag.
     */
    @Override
    public AtomicBoolean getReadyFlag() {
        return checkNotNull(activityComponent.getReadyFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel provideMessagesIconViewModel() {
        return checkNotNull(activityComponent.provideMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This same subject is injected into the gallery pager and, as foreground state, into the
     * cloud messaging service.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
        return checkNotNull(activityComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent serves this from the parent's getDisabledFlag.
     */
    @Override
    public AtomicBoolean getVisibleFlag() {
        return checkNotNull(activityComponent.getVisibleFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent serves this from the parent's getActiveFlag.
     */
    @Override
    public AtomicBoolean getRunningFlag() {
        return checkNotNull(activityComponent.getRunningFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The three option-map getters and provideSeenCounter return the parent's mutable objects
     * without making a copy, so any change a caller makes is made to the object the parent
     * returned.
     */
    @Override
    public LinkedHashMap<String, String> getOptionsMapA() {
        return checkNotNull(activityComponent.getOptionsMapA(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getOptionsMapB() {
        return checkNotNull(activityComponent.getOptionsMapB(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getOptionsMapC() {
        return checkNotNull(activityComponent.getOptionsMapC(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger provideSeenCounter() {
        return checkNotNull(activityComponent.provideSeenCounter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ScopedActivity activity) {
        // Sets only the activity holder on the activity.
        injectScopedActivity(activity);
    }

    @Override
    public void inject(ScreenTransition screenTransition) {
        injectScreenTransition(screenTransition);
    }

    /**
     * Both scheduler getters return CompositeSubscription objects. The dialogs and the screen
     * transition below are given getMainScheduler, while getRetrofitScheduler reaches the
     * presenter only through its provider.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenFactory() {
        return checkNotNull(activityComponent.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder getActivityHolder() {
        return checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's transition state, which injectScreenTransition also hands to each
     * ScreenTransition.
     */
    @Override
    public ScreenTransition.TransitionState getTransitionState() {
        return checkNotNull(activityComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getBackHandlerStack() {
        return checkNotNull(activityComponent.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return checkNotNull(activityComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
        return checkNotNull(activityComponent.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getPaletteColorProvider() {
        return checkNotNull(activityComponent.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This bus goes to the accept-terms, search-filter, menu-sheet and conversation-sheet dialogs,
     * and to the poke-matching dialog as its second bus next to getEventBus.
     */
    @Override
    public EventBus getActivityEventBus() {
        return checkNotNull(activityComponent.getActivityEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(SetPasswordDialog setPasswordDialog) {
        // Each public inject method from here down delegates to a private helper that returns the
        // same instance. That return value is unused, because the fields are set on the object in
        // place.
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
    public void inject(VipView vipView) {
        // Unlike the other inject methods, this reads the scoped presenter rather than the parent,
        // so every VipView injected by one component gets the same VipPresenter.
        injectVipView(vipView);
    }

    @Override
    public void inject(MintService mintService) {
        injectMintService(mintService);
    }

    /**
     * Sets three fields through AppFieldInjector: SharedCore as the account store, SharedUser as
     * the session store, and the retrofit service. Each value is fetched and null-checked just
     * before its setter, so a null from the parent stops injection partway and leaves the earlier
     * fields already set. The other helpers behave the same way.
     */
    private App injectApp(App instance) {
        AppFieldInjector.setAccountStore(instance, checkNotNull(activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(instance, checkNotNull(activityComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gives the service the session-level bus from getEventBus, together with the logger, the
     * retrofit service and the error handler.
     */
    private LocationService injectLocationService(LocationService instance) {
        LocationInjector.setLogger(instance, checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The Glide Headers from getGlideRequests go in as auth headers, alongside the context and the
     * resumed subject.
     */
    private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(instance, checkNotNull(activityComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(instance, checkNotNull(activityComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The resumed subject is set as the service's foreground state. The bus is the getEventBus
     * one, not the activity bus.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(instance, checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(instance, checkNotNull(activityComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(instance, checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the retrofit service, the session bus, the logger and the ApiService.
     */
    private MintService injectMintService(MintService instance) {
        MintInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(instance, checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(instance, checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ScopedActivity injectScopedActivity(ScopedActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets five fields: the activity holder as the activity, analytics as the view tracker, the
     * main scheduler, the navigator and the transition state. Every transition injected by this
     * component receives whatever those parent getters return at that moment.
     */
    private ScreenTransition injectScreenTransition(ScreenTransition instance) {
        TransitionInjector.setActivity(instance, checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(instance, checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setScheduler(instance, checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(instance, checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(instance, checkNotNull(activityComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ApiService is set as the account service, and the retrofit service is set separately
     * next to it.
     */
    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setScheduler(instance, checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(instance, checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Receives the session bus from getEventBus, unlike the sheet dialogs, and gets no ApiService.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setScheduler(instance, checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the scheduler, analytics and the error handler; no bus or network service is
     * injected.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setScheduler(instance, checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Goes through DialogPresenterInjector rather than a type-specific injector and sets ten
     * fields. It is the only helper that receives both buses: getEventBus through setEventBus and
     * getActivityEventBus through setActivityEventBus.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
        DialogPresenterInjector.setScheduler(instance, checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(instance, checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(instance, checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(instance, checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setErrorHandler(instance, checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(instance, checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(instance, checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityEventBus(instance, checkNotNull(activityComponent.getActivityEventBus(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityHolder(instance, checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Its setEventBus receives the activity bus from getActivityEventBus, not getEventBus.
     */
    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, checkNotNull(activityComponent.getActivityEventBus(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(instance, checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setScheduler(instance, checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * As with the accept-terms dialog, setEventBus here takes the activity bus.
     */
    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setScheduler(instance, checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(instance, checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(instance, checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(instance, checkNotNull(activityComponent.getActivityEventBus(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(instance, checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only analytics and the activity bus.
     */
    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectEventBus(instance, checkNotNull(activityComponent.getActivityEventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the activity bus.
     */
    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
        ConversationSheetInjector.injectEventBus(instance, checkNotNull(activityComponent.getActivityEventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private VipView injectVipView(VipView instance) {
        // The first presenter.get() runs the factory behind DoubleCheck; later calls return the
        // cached presenter. No null check is made here.
        VipViewInjector.setPresenter(instance, presenter.get());
        return instance;
    }

    /**
     * Each nested provider below adapts the raw parent. Its get() calls one parent getter and
     * null-checks the result, so a null from the parent shows up on get() rather than when the
     * component is constructed.
     */
    private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ScopedActivity.ActivityComponent activityComponent;

        RetrofitSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ScopedActivity.ActivityComponent activityComponent;

        MainSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoggerProvider implements Provider<TaggedLogger> {
        private final ScopedActivity.ActivityComponent activityComponent;

        LoggerProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public TaggedLogger get() {
            return checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls getActivityEventBus on the raw parent, bypassing Parent's mapping of getEventBus.
     */
    private static class ActivityEventBusProvider implements Provider<EventBus> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ActivityEventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public EventBus get() {
            return checkNotNull(activityComponent.getActivityEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RetrofitServiceProvider implements Provider<RetrofitService> {
        private final ScopedActivity.ActivityComponent activityComponent;

        RetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public RetrofitService get() {
            return checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ErrorHandlerProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ErrorHandler get() {
            return checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ActivityHolderProvider implements Provider<ActivityHolder> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ActivityHolderProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ActivityHolder get() {
            return checkNotNull(activityComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Looks up the Context afresh on each get(), so the presenter receives whatever the parent
     * returns at creation time.
     */
    private static class ContextProvider implements Provider<Context> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ContextProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Context get() {
            return checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiServiceProvider implements Provider<ApiService> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ApiServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ApiService get() {
            return checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
        private final ScopedActivity.ActivityComponent activityComponent;

        AnalyticsTrackerProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the single required input, the parent component. The VipModule is accepted only to
     * be null-checked and is not stored, so build never needs it.
     */
    public static final class Builder {
        private ScopedActivity.ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Throws a NullPointerException when given null and otherwise ignores the module; nothing
         * in the graph reads it.
         */
        @Deprecated
        public Builder module(VipScreen.VipModule module) {
            checkNotNull(module);
            return this;
        }

        /**
         * Rejects null at once with a NullPointerException. A second call replaces the component
         * stored by the first.
         */
        public Builder activityModule(ScopedActivity.ActivityComponent activityComponentArg) {
            this.activityComponent = checkNotNull(activityComponentArg);
            return this;
        }

        /**
         * The names VipScreen.convert uses for activityModule and module.
         */
        public Builder activityComponent(ScopedActivity.ActivityComponent activityComponentArg) {
            return activityModule(activityComponentArg);
        }

        /**
         * Alias for the deprecated module method, so it too only null-checks its argument.
         */
        public Builder vipModule(VipScreen.VipModule module) {
            return module(module);
        }

        /**
         * The same builder can build more than once, and each result is a separate component with
         * its own presenter.
         */
        public VipScreen.VipComponent build() {
            // Without a parent this throws IllegalStateException with the message
            // "pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent must be set",
            // built from the canonical class name.
            if(activityComponent == null) {
                throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new VipComponent(this);
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
        /**
         * Passes the parent to the base class, whose parent field every method below reads.
         */
        Parent(ScopedActivity.ActivityComponent parent) {
            super(parent);
        }

        /**
         * A same-name passthrough. Parent adds no null check; the component's getter performs it
         * one level up.
         */
        pl.fenvitix.whitelabel.chat.ApiService getApiService() {
            return parent.getApiService();
        }

        /**
         * Maps getEventBus onto the parent's getSessionComponent, so this bus is a separate lookup
         * from getActivityEventBus.
         */
        pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
            return parent.getSessionComponent();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return parent.getLogger();
        }

        pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
            return parent.getNetworkMonitor();
        }

        java.util.LinkedHashMap<String, String> getOptionsMapA() {
            return parent.getOptionsMapA();
        }

        java.util.LinkedHashMap<String, String> getOptionsMapB() {
            return parent.getOptionsMapB();
        }

        java.util.LinkedHashMap<String, String> getOptionsMapC() {
            return parent.getOptionsMapC();
        }

        org.joda.time.format.DateTimeFormatter getPrimaryObservable() {
            return parent.getPrimaryObservable();
        }

        /**
         * Maps getReadyFlag onto the parent's getEnabledFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean getReadyFlag() {
            return parent.getEnabledFlag();
        }

        /**
         * Maps getRunningFlag onto the parent's getActiveFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean getRunningFlag() {
            return parent.getActiveFlag();
        }

        org.joda.time.format.DateTimeFormatter getSecondaryObservable() {
            return parent.getSecondaryObservable();
        }

        /**
         * Maps getVisibleFlag onto the parent's getDisabledFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean getVisibleFlag() {
            return parent.getDisabledFlag();
        }

        /**
         * Returns the parent's counter as given, so increments made by one holder are seen by
         * every other holder of that object.
         */
        java.util.concurrent.atomic.AtomicInteger provideSeenCounter() {
            return parent.provideSeenCounter();
        }
    }
}
