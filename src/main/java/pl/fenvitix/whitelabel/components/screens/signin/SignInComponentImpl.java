/*
 * Wires dependencies for the sign-in screen by drawing almost every object from a parent activity
 * component and adding two locally cached ones: the screen list from the SignInModule and the
 * SignInPresenter. SignInComponentBuilder collects the module and the parent component, and
 * build() rejects either one being absent before the constructor runs initialize(). initialize()
 * wraps the parent in two ways: in Parent, whose getters map this class's names onto the parent's
 * own getters, and in small Provider classes that feed SignInPresenterFactory. Component getters
 * and the private inject helpers read through Parent on every call and throw NullPointerException
 * when the parent hands back null. The presenter and screen list are built once, on first use, and
 * shared by every later SignInView injection.
 */
package pl.fenvitix.whitelabel.components.screens.signin;

import android.content.Context;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * {@link SignInScreen.SignInScreenComponent} implementation
 */
public final class SignInComponentImpl implements SignInScreen.SignInScreenComponent {
    /**
     * Filled by IoSchedulerProvider, which calls the parent's getRetrofitScheduler() on every
     * get() without caching. It is the first argument to SignInPresenterFactory.create.
     */
    private Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;
    /**
     * Calls the parent's getMainScheduler() on every get(). It has the same CompositeSubscription
     * type as ioSchedulerProvider, so the factory tells the two apart only by their position in
     * the create call.
     */
    private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;
    /**
     * Yields the parent's getNetworkManager() TaggedLogger, which is the same getter
     * injectSignInView uses for the view's tracker.
     */
    private Provider<TaggedLogger> apiClientProvider;
    /**
     * Yields the EventBus from the parent's getAnalytics(), not from getSessionComponent(), which
     * returns the same type.
     */
    private Provider<EventBus> resourcesProvider;
    private Provider<Context> contextProvider;
    /**
     * Yields the ActivityHolder returned by the parent's getPresenter(). It is not the
     * SignInPresenter.
     */
    private Provider<ActivityHolder> activityContextProvider;
    /**
     * Yields the parent's getAnalyticsTracker(), the same source the component's
     * getAnalyticsTracker() reaches through Parent.getSessionManager.
     */
    private Provider<AnalyticsTracker> sessionStoreProvider;
    /**
     * Yields the parent's getDateFormatter(), not getDateTimeFormatter(), although both return a
     * DateTimeFormatter.
     */
    private Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider;
    /**
     * DoubleCheck caches the result, so SignInScreensFactory builds the list from the SignInModule
     * on the first get(). Every later call returns that same list for the life of this component.
     */
    private Provider<List<Object>> messagesProvider;
    /**
     * Calls the parent's getScreenPagerAdapter() on every get(), uncached, just like the
     * component's getScreenPagerAdapter() does through Parent.getNetworkMonitor.
     */
    private Provider<ScreenPagerAdapter> screenPagerAdapterProvider;
    /**
     * DoubleCheck caches the result, so exactly one SignInPresenter exists per component. It is
     * created on the first get(), which in this class happens only inside injectSignInView.
     */
    private Provider<SignInPresenter> presenterProvider;
    /**
     * Holds the Parent wrapper, not the raw ActivityComponent. Every component getter and inject
     * helper here reads through it, using Parent's own mapped getters where Parent declares them
     * and inherited ones elsewhere.
     */
    private Parent activityComponent;

    /**
     * Private, so instances come only from SignInComponentBuilder.build(), which has already
     * checked that both the module and the parent component are set. initialize() therefore never
     * receives a null from the builder.
     */
    private SignInComponentImpl(SignInComponentBuilder builder) {
        this.initialize(builder);
    }

    /**
     * Create new instance of {@link SignInComponentBuilder}
     *
     * @return new instance of {@link SignInComponentBuilder}
     */
    public static SignInComponentBuilder builder() {
        // Returns a fresh builder with neither dependency set; both setters must be called before
        // build() or it throws IllegalStateException.
        return new SignInComponentBuilder();
    }

    /**
     * Assigns every field exactly once. The plain providers only keep a reference to the parent
     * component and call it later, so nothing is fetched from the parent here, and the DoubleCheck
     * wrappers likewise defer all work until their first get().
     */
    private void initialize(final SignInComponentBuilder builder) {
        // Parent and the providers below all wrap the same builder.activityComponent. The
        // providers call the parent's own getter names directly, while the component methods go
        // through Parent's mapped names.
        this.activityComponent = new Parent(builder.activityComponent);
        this.ioSchedulerProvider = new IoSchedulerProvider(builder.activityComponent);
        this.mainSchedulerProvider = new MainSchedulerProvider(builder.activityComponent);
        this.apiClientProvider = new ApiClientProvider(builder.activityComponent);
        this.resourcesProvider = new ResourcesProvider(builder.activityComponent);
        this.contextProvider = new ContextProvider(builder.activityComponent);
        this.activityContextProvider = new ActivityContextProvider(builder.activityComponent);
        this.sessionStoreProvider = new SessionStoreProvider(builder.activityComponent);
        this.eventBusProvider = new EventBusProvider(builder.activityComponent);
        // The factory is wrapped in DoubleCheck before it is handed to the presenter factory
        // below. This ensures the presenter receives the caching provider and the screen list is
        // built only once.
        this.messagesProvider = DoubleCheck.provider(SignInScreensFactory.create(builder.signInModule));
        this.screenPagerAdapterProvider = new ScreenPagerAdapterProvider(builder.activityComponent);
        // The ten providers are passed by position. Because the two CompositeSubscription
        // providers share a type, the compiler cannot catch a swap, so the order must follow
        // SignInPresenterFactory.create's parameters. This line must come after every assignment
        // above, since it reads the provider fields as they stand at that moment.
        this.presenterProvider = DoubleCheck.provider(SignInPresenterFactory.create(ioSchedulerProvider, mainSchedulerProvider, apiClientProvider, resourcesProvider, contextProvider, activityContextProvider, sessionStoreProvider, eventBusProvider, messagesProvider, screenPagerAdapterProvider));
    }

    /**
     * Delegates to injectApp and ignores its return value, because the caller already holds the
     * same instance.
     */
    @Override
    public void inject(final App app) {
        this.injectApp(app);
    }

    @Override
    public void inject(final LocationService locationService) {
        this.injectLocationService(locationService);
    }

    @Override
    public void inject(final ActivityGalleryViewPager activityGalleryViewPager) {
        this.injectGalleryViewPager(activityGalleryViewPager);
    }

    @Override
    public void inject(final CloudMessagingService cloudMessagingService) {
        this.injectCloudMessagingService(cloudMessagingService);
    }

    @Override
    public void inject(final MintService mintService) {
        this.injectMintService(mintService);
    }

    @Override
    public EventBus getSessionComponent() {
        return Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(this.activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getRepository() {
        return Preconditions.checkNotNull(this.activityComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Goes through Parent.getEventBus, which returns parent.getDateTimeFormatter(). Despite the
     * differing name, the caller gets the parent's date-time formatter.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
        return Preconditions.checkNotNull(this.activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Goes through Parent.getBus, which returns parent.getDateFormatter(). That is the same parent
     * getter EventBusProvider calls directly for the presenter.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateFormatter() {
        return Preconditions.checkNotNull(this.activityComponent.getBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        return Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return Preconditions.checkNotNull(this.activityComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return Preconditions.checkNotNull(this.activityComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger getNetworkManager() {
        return Preconditions.checkNotNull(this.activityComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getSharedCore() {
        return Preconditions.checkNotNull(this.activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to getTracker, which reads Parent.getTracker and therefore the parent's
     * getSharedUser(), so both public names return what that one parent getter returns.
     */
    @Override
    public SharedUser getSharedUser() {
        return getTracker();
    }

    /**
     * Public but outside the overridden interface set. It carries the null check so that
     * getSharedUser stays a plain delegation.
     */
    public SharedUser getTracker() {
        return Preconditions.checkNotNull(this.activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealm() {
        return Preconditions.checkNotNull(this.activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to getAppSettings, which reads Parent.getAppSettings and therefore the parent's
     * getAvatarUrls(), the same source injectCloudMessagingService and injectPokeMatchingDialog
     * use.
     */
    @Override
    public AvatarUrls getAvatarUrls() {
        return getAppSettings();
    }

    public AvatarUrls getAppSettings() {
        return Preconditions.checkNotNull(this.activityComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads the inherited getAuthHeaders(), which also supplies the headers that
     * injectGalleryViewPager passes to ActivityGalleryViewPager.
     */
    @Override
    public com.bumptech.glide.load.model.Headers getHeadersProvider() {
        return Preconditions.checkNotNull(this.activityComponent.getAuthHeaders(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This ApiService is also passed to MintService, PokeMatchingDialog, SearchFilterDialog and
     * SetPasswordDialog. SetPasswordDialog receives it as its account service.
     */
    @Override
    public ApiService getCrashReporter() {
        return Preconditions.checkNotNull(this.activityComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to getLoadingFlag, which reaches the parent's getEnabledFlag() through Parent.
     * Each call returns whatever that parent getter returns at the time of the call.
     */
    @Override
    public AtomicBoolean getEnabledFlag() {
        return getLoadingFlag();
    }

    public AtomicBoolean getLoadingFlag() {
        return Preconditions.checkNotNull(this.activityComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return Preconditions.checkNotNull(this.activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to getSessionManager, which reaches the parent's getAnalyticsTracker(). Most
     * dialog injectors in this class receive their analytics or tracker value from that same
     * chain.
     */
    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return getSessionManager();
    }

    public AnalyticsTracker getSessionManager() {
        return Preconditions.checkNotNull(this.activityComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconModel() {
        return Preconditions.checkNotNull(this.activityComponent.getMessagesIconModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getVisibilitySubject() {
        return Preconditions.checkNotNull(this.activityComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This and getRetryFlag forward to same-named parent getters. With getEnabledFlag there are
     * three AtomicBoolean getters of one type, told apart only by the method each one calls.
     */
    @Override
    public AtomicBoolean getProgressFlag() {
        return Preconditions.checkNotNull(this.activityComponent.getProgressFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getRetryFlag() {
        return Preconditions.checkNotNull(this.activityComponent.getRetryFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The three LinkedHashMap getters share a type, so each must keep its own Parent route.
     * getZodiacMap goes to getParamsMap, getEyeColorMap to getHeadersMap and getHairColorMap to
     * getCacheMap, and a swap would still compile while handing callers another parent map.
     */
    @Override
    public LinkedHashMap<String, String> getZodiacMap() {
        return getParamsMap();
    }

    public LinkedHashMap<String, String> getParamsMap() {
        return Preconditions.checkNotNull(this.activityComponent.getParamsMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getEyeColorMap() {
        return getHeadersMap();
    }

    public LinkedHashMap<String, String> getHeadersMap() {
        return Preconditions.checkNotNull(this.activityComponent.getHeadersMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getHairColorMap() {
        return getCacheMap();
    }

    public LinkedHashMap<String, String> getCacheMap() {
        return Preconditions.checkNotNull(this.activityComponent.getCacheMap(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads the inherited getCounter(); like the other getters it adds only the null check.
     */
    @Override
    public AtomicInteger getCounter() {
        return Preconditions.checkNotNull(this.activityComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * ScopedActivity receives just one value, the ActivityHolder from getPresenter().
     */
    @Override
    public void inject(final ScopedActivity scopedActivity) {
        this.injectActivity(scopedActivity);
    }

    @Override
    public void inject(final ScreenTransition screenTransition) {
        this.injectReceiver(screenTransition);
    }

    /**
     * Reads the same parent getter as IoSchedulerProvider, but through Parent's inherited method
     * rather than the raw component.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(this.activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same main CompositeSubscription is handed to ScreenTransition and to most dialogs, under
     * names such as disposables, subscriptions and main scheduler.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(this.activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the ActivityHolder. The SignInPresenter is reachable only through presenterProvider,
     * never through this getter.
     */
    @Override
    public ActivityHolder getPresenter() {
        return Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(this.activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(this.activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(this.activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Routed through Parent.getNetworkMonitor, which returns parent.getScreenPagerAdapter(); the
     * mapped name differs, but the value is the parent's pager adapter.
     */
    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(this.activityComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(this.activityComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return Preconditions.checkNotNull(this.activityComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This EventBus reaches dialogs under several setter names: event bus for AcceptTermsDialog
     * and SearchFilterDialog, session cache for PokeMatchingDialog, router for MenuSheetDialog and
     * presenter for ConversationSheetDialog.
     */
    @Override
    public EventBus getAnalytics() {
        return Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(final SetPasswordDialog setPasswordDialog) {
        this.injectSetPasswordDialog(setPasswordDialog);
    }

    @Override
    public void inject(final RestorePasswordDialog restorePasswordDialog) {
        this.injectRestorePasswordDialog(restorePasswordDialog);
    }

    @Override
    public void inject(final PokeOutDialogPresenter pokeOutDialogPresenter) {
        this.injectPokeOutDialogPresenter(pokeOutDialogPresenter);
    }

    @Override
    public void inject(final PokeMatchingDialog pokeMatchingDialog) {
        this.injectPokeMatchingDialog(pokeMatchingDialog);
    }

    @Override
    public void inject(final AcceptTermsDialog acceptTermsDialog) {
        this.injectAcceptTermsDialog(acceptTermsDialog);
    }

    @Override
    public void inject(final SearchFilterDialog searchFilterDialog) {
        this.injectSearchFilterDialog(searchFilterDialog);
    }

    @Override
    public void inject(final MenuSheetDialog menuSheetDialog) {
        this.injectMenuSheetDialog(menuSheetDialog);
    }

    @Override
    public void inject(final ConversationSheetDialog conversationSheetDialog) {
        this.injectConversationSheetDialog(conversationSheetDialog);
    }

    /**
     * The only inject entry point that touches presenterProvider, so the first SignInView
     * injection is what creates the SignInPresenter and the screen list.
     */
    @Override
    public void inject(final SignInView signInView) {
        this.injectSignInView(signInView);
    }

    /**
     * Hands three values to static AppFieldInjector setters; getTracker here is Parent's,
     * returning the parent's getSharedUser(). Each null check runs just before its own setter, so
     * a null from a later getter throws after the earlier fields have already been set.
     */
    private App injectApp(final App instance) {
        AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(this.activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(this.activityComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * LocationService receives the logger, the getSessionComponent() EventBus, the Retrofit
     * service and the error handler, each re-read from the parent on this call.
     */
    private LocationService injectLocationService(final LocationService instance) {
        LocationInjector.setLogger(instance, Preconditions.checkNotNull(this.activityComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Passes the context, the Glide headers from getAuthHeaders() and the visibility
     * BehaviorSubject, which the activity receives as its resumed subject.
     */
    private ActivityGalleryViewPager injectGalleryViewPager(final ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, Preconditions.checkNotNull(this.activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(this.activityComponent.getAuthHeaders(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(this.activityComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The EventBus comes from getSessionComponent(), and the AvatarUrls come through
     * Parent.getAppSettings and so from the parent's getAvatarUrls().
     */
    private CloudMessagingService injectCloudMessagingService(final CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(this.activityComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setVisibilitySubject(instance, Preconditions.checkNotNull(this.activityComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(this.activityComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * MintService's ApiService setter receives the value from getCrashReporter(), alongside the
     * Retrofit service, the getSessionComponent() EventBus and the logger.
     */
    private MintService injectMintService(final MintService instance) {
        MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(instance, Preconditions.checkNotNull(this.activityComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(instance, Preconditions.checkNotNull(this.activityComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the ActivityHolder; as with every helper here, the instance is returned unchanged
     * apart from that setter.
     */
    private ScopedActivity injectActivity(final ScopedActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * ScreenTransition gets five values. The AnalyticsTracker arrives as its view tracker and the
     * TransitionState comes from getAuthComponent(), all read through Parent at the time of the
     * call.
     */
    private ScreenTransition injectReceiver(final ScreenTransition instance) {
        TransitionInjector.setActivity(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(this.activityComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(this.activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(instance, Preconditions.checkNotNull(this.activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The main CompositeSubscription is passed as the dialog's disposables and the
     * getCrashReporter() ApiService as its account service. Later setters run only if the earlier
     * null checks pass.
     */
    private SetPasswordDialog injectSetPasswordDialog(final SetPasswordDialog instance) {
        SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(this.activityComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * This dialog's EventBus comes from getSessionComponent(), whereas AcceptTermsDialog and
     * SearchFilterDialog receive the getAnalytics() EventBus.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(final RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ErrorHandler is passed to setSettings; the subscriptions and analytics come from
     * getMainScheduler() and getSessionManager().
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(final PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(this.activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The largest injection, with ten DialogPresenterInjector setters. It carries two EventBus
     * values: getSessionComponent() as the event bus and getAnalytics() as the session cache, so
     * their order matters.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(final PokeMatchingDialog instance) {
        DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(this.activityComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(this.activityComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(this.activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(this.activityComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Passes the getAnalytics() EventBus, the ActivityHolder and the main CompositeSubscription.
     */
    private AcceptTermsDialog injectAcceptTermsDialog(final AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The tracker is the AnalyticsTracker from getSessionManager, and the ApiService comes from
     * getCrashReporter().
     */
    private SearchFilterDialog injectSearchFilterDialog(final SearchFilterDialog instance) {
        SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(this.activityComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(this.activityComponent.getCrashReporter(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The analytics value is the AnalyticsTracker, while the router is the EventBus from
     * getAnalytics().
     */
    private MenuSheetDialog injectMenuSheetDialog(final MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The single value, the getAnalytics() EventBus, is passed through injectPresenter.
     */
    private ConversationSheetDialog injectConversationSheetDialog(final ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The tracker is set first, then presenterProvider.get() runs. On the first call this builds
     * the presenter and every provider it reads, so a null from any of them throws after the
     * tracker is already set; later SignInView injections reuse that same presenter.
     */
    private SignInView injectSignInView(final SignInView instance) {
        SignInViewInjector.injectTracker(instance, Preconditions.checkNotNull(this.activityComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method"));
        SignInViewInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Like the other provider classes, this one calls the raw parent component on each get() with
     * no caching. A null therefore throws only when the presenter is actually built.
     */
    private static class SessionStoreProvider implements Provider<AnalyticsTracker> {
        private final ScopedActivity.ActivityComponent activityComponent;

        SessionStoreProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return provideSessionStore();
        }

        /**
         * get() delegates here, so both names check for null the same way and return the parent's
         * getAnalyticsTracker().
         */
        public AnalyticsTracker provideSessionStore() {
            return Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the ActivityHolder from the parent's getPresenter(), the same getter the component's
     * getPresenter() reaches through Parent.
     */
    private static class ActivityContextProvider implements Provider<ActivityHolder> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ActivityContextProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ActivityHolder get() {
            return provideActivityContext();
        }

        public ActivityHolder provideActivityContext() {
            return Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the presenter's EventBus from getAnalytics(); getSessionComponent() is not used by
     * this provider.
     */
    private static class ResourcesProvider implements Provider<EventBus> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ResourcesProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public EventBus get() {
            return provideResources();
        }

        public EventBus provideResources() {
            return Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the presenter's TaggedLogger from getNetworkManager().
     */
    private static class ApiClientProvider implements Provider<TaggedLogger> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ApiClientProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public TaggedLogger get() {
            return provideApiClient();
        }

        public TaggedLogger provideApiClient() {
            return Preconditions.checkNotNull(activityComponent.getNetworkManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls the parent's getScreenPagerAdapter() by its own name, where the component method goes
     * through Parent.getNetworkMonitor.
     */
    private static class ScreenPagerAdapterProvider implements Provider<ScreenPagerAdapter> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ScreenPagerAdapterProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ScreenPagerAdapter get() {
            return provideScreenPagerAdapter();
        }

        public ScreenPagerAdapter provideScreenPagerAdapter() {
            return Preconditions.checkNotNull(activityComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the parent's Context to the presenter on each get().
     */
    private static class ContextProvider implements Provider<Context> {
        private final ScopedActivity.ActivityComponent activityComponent;

        ContextProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Context get() {
            return provideContext();
        }

        public Context provideContext() {
            return Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the DateTimeFormatter returned by getBus. getEventBus returns the same type and is not
     * used by this provider.
     */
    private static class EventBusProvider implements Provider<org.joda.time.format.DateTimeFormatter> {
        private final ScopedActivity.ActivityComponent activityComponent;

        EventBusProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public org.joda.time.format.DateTimeFormatter get() {
            return provideEventBus();
        }

        public org.joda.time.format.DateTimeFormatter provideEventBus() {
            return Preconditions.checkNotNull(activityComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the CompositeSubscription from getRetrofitScheduler(), which SignInPresenterFactory
     * receives as its first argument.
     */
    private static class IoSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ScopedActivity.ActivityComponent activityComponent;

        IoSchedulerProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return provideIoScheduler();
        }

        public rx.subscriptions.CompositeSubscription provideIoScheduler() {
            return Preconditions.checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the CompositeSubscription from getMainScheduler(), the second factory argument,
     * with the same type as IoSchedulerProvider's.
     */
    private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ScopedActivity.ActivityComponent activityComponent;

        MainSchedulerProvider(final ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return provideMainScheduler();
        }

        public rx.subscriptions.CompositeSubscription provideMainScheduler() {
            return Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Builder class for {@link SignInScreen.SignInScreenComponent}
     */
    public static final class SignInComponentBuilder {
        /**
         * Both fields stay null until their setter is called, and build() checks both before
         * constructing the component.
         */
        private SignInScreen.SignInModule signInModule;
        private ScopedActivity.ActivityComponent activityComponent;

        private SignInComponentBuilder() {
        }

        /**
         * Build instance of {@link SignInScreen.SignInScreenComponent}
         *
         * @return Instance of {@link SignInScreen.SignInScreenComponent}
         */
        public SignInScreen.SignInScreenComponent build() {
            // The module is checked first, so when both dependencies are absent the message names
            // SignInModule.
            if (this.signInModule == null) {
                throw new IllegalStateException(SignInScreen.SignInModule.class.getCanonicalName() + " must be set");
            }
            if (this.activityComponent == null) {
                throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the builder's fields only during initialize(). Later setter
            // calls do not change a built component, and calling build() again yields a separate
            // component with its own presenter.
            return new SignInComponentImpl(this);
        }

        /**
         * Set {@link SignInScreen.SignInModule} for {@link SignInScreen.SignInScreenComponent}
         *
         * @param signInModule {@link SignInScreen.SignInModule}
         * @return self
         */
        public SignInComponentBuilder setSignInModule(final SignInScreen.SignInModule signInModule) {
            // checkNotNull without a message throws NullPointerException at once on null. As a
            // result, build() can meet a null only when the setter was never called.
            this.signInModule = Preconditions.checkNotNull(signInModule);
            return this;
        }

        /**
         * Alias of setSignInModule with the same null check and chaining.
         */
        public SignInComponentBuilder module(SignInScreen.SignInModule signInModule) {
            return setSignInModule(signInModule);
        }

        /**
         * Set {@link pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent} for {@link SignInScreen.SignInScreenComponent}
         *
         * @param activityComponent {@link pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent}
         * @return self
         */
        public SignInComponentBuilder setActivityComponent(final ScopedActivity.ActivityComponent activityComponent) {
            // Rejects null immediately, so build()'s IllegalStateException covers only the case
            // where this setter was never called.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Alias of setActivityComponent.
         */
        public SignInComponentBuilder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
            return setActivityComponent(activityComponent);
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
        /**
         * The superclass keeps the wrapped component in parent, which every method below reads.
         */
        Parent(ScopedActivity.ActivityComponent parent) {
            super(parent);
        }

        pl.fenvitix.whitelabel.chat.ApiService getApiService() {
            return parent.getApiService();
        }

        /**
         * Maps getAppSettings to the parent's getAvatarUrls(), used by getAvatarUrls and two
         * inject helpers.
         */
        pl.fenvitix.whitelabel.utils.AvatarUrls getAppSettings() {
            return parent.getAvatarUrls();
        }

        /**
         * getBus and getEventBus both return DateTimeFormatter, so only their bodies keep the date
         * formatter and the date-time formatter apart.
         */
        org.joda.time.format.DateTimeFormatter getBus() {
            return parent.getDateFormatter();
        }

        /**
         * Maps getCacheMap to getHairColorMap; getHeadersMap and getParamsMap below follow the
         * same pattern for the eye-colour and zodiac maps.
         */
        java.util.LinkedHashMap<String, String> getCacheMap() {
            return parent.getHairColorMap();
        }

        /**
         * Same-name pass-through with no null check; the checks live at the call sites in the
         * outer class.
         */
        pl.fenvitix.whitelabel.chat.ApiService getCrashReporter() {
            return parent.getCrashReporter();
        }

        /**
         * Maps getEventBus to the parent's getDateTimeFormatter(), which the outer
         * getDateTimeFormatter returns.
         */
        org.joda.time.format.DateTimeFormatter getEventBus() {
            return parent.getDateTimeFormatter();
        }

        java.util.LinkedHashMap<String, String> getHeadersMap() {
            return parent.getEyeColorMap();
        }

        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            return parent.getImageLoader();
        }

        /**
         * Maps getLoadingFlag to getEnabledFlag, one of the three AtomicBoolean getters.
         */
        java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
            return parent.getEnabledFlag();
        }

        pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel getMessagesIconModel() {
            return parent.getMessagesIconModel();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger getNetworkManager() {
            return parent.getNetworkManager();
        }

        /**
         * Maps getNetworkMonitor to the parent's getScreenPagerAdapter(), despite the differing
         * return-type name.
         */
        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            return parent.getScreenPagerAdapter();
        }

        java.util.LinkedHashMap<String, String> getParamsMap() {
            return parent.getZodiacMap();
        }

        java.util.concurrent.atomic.AtomicBoolean getProgressFlag() {
            return parent.getProgressFlag();
        }

        java.util.concurrent.atomic.AtomicBoolean getRetryFlag() {
            return parent.getRetryFlag();
        }

        /**
         * Maps getSessionManager to getAnalyticsTracker; most dialog injections in the outer class
         * read this method.
         */
        pl.fenvitix.whitelabel.utils.AnalyticsTracker getSessionManager() {
            return parent.getAnalyticsTracker();
        }

        /**
         * Maps getTracker to getSharedUser, used by getSharedUser and by injectApp's session
         * store.
         */
        pl.fenvitix.whitelabel.preferences.SharedUser getTracker() {
            return parent.getSharedUser();
        }
    }
}
