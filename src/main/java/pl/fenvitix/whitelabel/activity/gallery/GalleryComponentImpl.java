/*
 * Builds and serves the dependency graph for the gallery screen on top of a parent
 * ScopedActivity.ActivityComponent. A GalleryComponentBuilder collects that parent, and build()
 * then runs initialize once, which wires one provider for each of the gallery presenter's twelve
 * dependencies. Most getters and inject methods pull a value from the parent through the Parent
 * wrapper, throw a NullPointerException if it is null, and then either return the value or pass it
 * to a static injector setter. Only the limit subject and the GalleryPresenter are held here. Each
 * sits behind a DoubleCheck provider, so GalleryActivity, GalleryActivityView and the two matching
 * getters share one instance per component.
 */
package pl.fenvitix.whitelabel.activity.gallery;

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
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements the gallery activity component by delegating almost everything to the parent it was
 * built with. The only objects it creates and keeps itself are the memoized limit subject and
 * presenter.
 */
public final class GalleryComponentImpl implements GalleryActivity.GalleryActivityComponent {
    /**
     * Holds a MainSchedulerProvider, which asks the parent for getMainScheduler on every get(). It
     * is the second argument to the presenter factory.
     */
    private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;
    /**
     * Holds an ActivityHolderProvider that calls the parent's getPresenter each time. That is the
     * same parent method the inject methods use to set the activity holder.
     */
    private Provider<ActivityHolder> timeProvider;
    /**
     * Holds an AnalyticsBusProvider, which reads the parent's getAnalytics bus. windowProvider has
     * the same EventBus type but reads getSessionComponent instead.
     */
    private Provider<EventBus> settingsProvider;
    /**
     * Wraps the parent component for every public getter and inject method. The nested provider
     * classes do not use it; they call the raw parent directly.
     */
    private Parent activityComponent;
    private Provider<BackHandlerStack> sessionProvider;
    /**
     * Memoized by DoubleCheck, so one presenter is created per component and then shared by
     * getGalleryPresenter, GalleryActivity and GalleryActivityView.
     */
    private Provider<GalleryPresenter> galleryPresenterProvider;
    private Provider<ApiService> sessionProvider2;
    private Provider<ScreenTransition.TransitionState> deviceInfoProvider;
    private Provider<RetrofitService> settingsProvider2;
    /**
     * Holds a RetrofitSchedulerProvider that reads getRetrofitScheduler. It has the same type as
     * mainSchedulerProvider, so only the field and its argument position tell the two apart.
     */
    private Provider<rx.subscriptions.CompositeSubscription> imageLoaderProvider;
    private Provider<EventBus> windowProvider;
    /**
     * Memoized by DoubleCheck, so the first get() fixes the subject that every later
     * getLimitSubject call and every injected GalleryActivity receive.
     */
    private Provider<rx.subjects.BehaviorSubject<Integer>> limitSubjectProvider;
    private Provider<AnalyticsTracker> windowProvider2;
    private Provider<TaggedLogger> settingsProvider3;
    /**
     * Holds a BooleanSubjectProvider that reads the parent's provideBooleanObservable. Unlike
     * limitSubjectProvider, this component does not cache the result.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> limitSubjectProvider2;

    /**
     * Private, so build() is the only way in, and build() has already rejected a missing parent.
     * initialize runs exactly once here, so the provider fields are never reassigned afterwards.
     */
    private GalleryComponentImpl(GalleryComponentBuilder builder) {

        initialize(builder);

    }

    /**
     * Returns a fresh, empty builder. component or activityComponent must be called on it before
     * build(), or build() throws IllegalStateException.
     */
    public static GalleryComponentBuilder builder() {
        return new GalleryComponentBuilder();
    }


    /**
     * The provider classes defined in this file only store the parent when they are constructed.
     * No parent getter runs here; each runs later, when its provider's get() is called.
     */
    private void initialize(final GalleryComponentBuilder builder) {


        // Parent and the twelve providers below all wrap the same builder.component, so the
        // getters and the presenter's dependencies read from one parent object.
        this.activityComponent = new Parent(builder.component);
        // GalleryLimitFactory supplies the subject. DoubleCheck ensures it is created at most
        // once, even if getLimitSubject and injectGalleryActivity race.
        this.limitSubjectProvider = DoubleCheck.provider(GalleryLimitFactory.create());
        // Each provider from here on calls exactly one parent getter per get() and keeps nothing.
        // Any caching of these values depends on the parent or on the presenter's DoubleCheck.
        this.imageLoaderProvider = new RetrofitSchedulerProvider(builder.component);
        this.mainSchedulerProvider = new MainSchedulerProvider(builder.component);
        this.settingsProvider3 = new LoggerProvider(builder.component);
        this.timeProvider = new ActivityHolderProvider(builder.component);
        this.settingsProvider = new AnalyticsBusProvider(builder.component);
        // This is the session-bus provider, reading getSessionComponent. Keep it distinct from
        // settingsProvider, which reads the analytics bus.
        this.windowProvider = new SessionComponentProvider(builder.component);
        this.windowProvider2 = new AnalyticsTrackerProvider(builder.component);
        this.sessionProvider = new BackHandlerStackProvider(builder.component);
        this.deviceInfoProvider = new TransitionStateProvider(builder.component);
        this.sessionProvider2 = new ApiServiceProvider(builder.component);
        this.settingsProvider2 = new RetrofitServiceProvider(builder.component);
        // Reads provideBooleanObservable, the same parent method that supplies the resumed subject
        // to ActivityGalleryViewPager and the boolean observable to CloudMessagingService.
        this.limitSubjectProvider2 = new BooleanSubjectProvider(builder.component);
        // Built last because GalleryPresenter_Factory.create reads the provider fields as they
        // stand at this moment; moving it above any assignment it uses would hand the factory a
        // null provider. The arguments are positional. imageLoaderProvider and
        // mainSchedulerProvider are both Provider<CompositeSubscription>, and settingsProvider and
        // windowProvider are both Provider<EventBus>, so swapping either pair still compiles but
        // silently wires in the other binding.
        this.galleryPresenterProvider = DoubleCheck.provider(GalleryPresenterFactory.create(imageLoaderProvider, mainSchedulerProvider, settingsProvider3, timeProvider, settingsProvider, windowProvider, windowProvider2, sessionProvider, deviceInfoProvider, sessionProvider2, settingsProvider2, limitSubjectProvider2));
    }

    /**
     * Each public inject overload calls a private inject* method that sets fields on the instance
     * and returns it. The returned value is discarded here.
     */
    @Override
    public void inject(App into) {
        injectApp(into);
    }

    @Override
    public void inject(LocationService into) {
        injectLocationService(into);
    }

    @Override
    public void inject(ActivityGalleryViewPager into) {
        injectActivityGalleryViewPager(into);
    }

    @Override
    public void inject(CloudMessagingService into) {
        injectCloudMessagingService(into);
    }

    @Override
    public void inject(MintService into) {
        injectMintService(into);
    }

    /**
     * If the parent returns null, checkNotNull throws a NullPointerException with the message
     * shown instead of passing null on. Every getter that follows has the same rule, except
     * getLimitSubject and getGalleryPresenter.
     */
    @Override
    public EventBus getSessionComponent() {
        // This session EventBus is the one LocationService, CloudMessagingService, MintService and
        // RestorePasswordDialog receive. The dialogs and sheets that take an EventBus mostly get
        // the getAnalytics bus instead.
        return Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(this.activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Goes through provideNetworkMonitor, then the wrapper's provideNetworkMonitor, and finally
     * parent.getNetworkMonitor(). So the NetworkMonitor reaches the parent under its own name,
     * only by way of a renamed wrapper method.
     */
    @Override
    public NetworkMonitor getNetworkMonitor() {
        return provideNetworkMonitor();
    }

    /**
     * Public as well as used by getNetworkMonitor. Both therefore return whatever the parent's
     * getNetworkMonitor yields, checked for null once here.
     */
    public NetworkMonitor provideNetworkMonitor() {
        return Preconditions.checkNotNull(this.activityComponent.provideNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads the wrapper's provideEventBus, not provideAnalyticsBus. The two DateTimeFormatter
     * getters in this component therefore reach different parent methods even though they share a
     * type.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
        return Preconditions.checkNotNull(this.activityComponent.provideEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Forwarded through Parent.provideAnalyticsBus to the parent method of the same name. Compare
     * getDateTimeFormatter, which returns the same type from a different source.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter provideAnalyticsBus() {
        return Preconditions.checkNotNull(this.activityComponent.provideAnalyticsBus(), "Cannot return null from a non-@Nullable component method");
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
    public TaggedLogger provideLogger() {
        return Preconditions.checkNotNull(this.activityComponent.provideLogger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore provideSharedCore() {
        return Preconditions.checkNotNull(this.activityComponent.provideSharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser provideSharedUser() {
        return Preconditions.checkNotNull(this.activityComponent.provideSharedUser(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealmConfig() {
        return Preconditions.checkNotNull(this.activityComponent.provideRealm(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls provideAvatarUrls() {
        return Preconditions.checkNotNull(this.activityComponent.provideAvatarUrls(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The Headers value comes from the wrapper's provideImageLoader. It is the same value
     * injectActivityGalleryViewPager passes to ActivityInjector as auth headers.
     */
    @Override
    public com.bumptech.glide.load.model.Headers getHeadersProvider() {
        return Preconditions.checkNotNull(this.activityComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService provideApiService() {
        return Preconditions.checkNotNull(this.activityComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This is the first of three AtomicBoolean getters. Each one maps to a differently named
     * parent method, so picking the wrong getter still compiles but returns a different flag.
     */
    @Override
    public AtomicBoolean provideAtomicFlag() {
        return Preconditions.checkNotNull(this.activityComponent.provideAtomicFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler provideErrorHandler() {
        return Preconditions.checkNotNull(this.activityComponent.provideErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker provideAnalyticsTracker() {
        return Preconditions.checkNotNull(this.activityComponent.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel provideMessagesViewModel() {
        return Preconditions.checkNotNull(this.activityComponent.provideMessagesViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Supplies the same parent value that BooleanSubjectProvider hands to the presenter factory.
     * It is also the value injected into ActivityGalleryViewPager and CloudMessagingService.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> provideBooleanObservable() {
        return Preconditions.checkNotNull(this.activityComponent.provideBooleanObservable(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean provideSecondAtomicFlag() {
        return Preconditions.checkNotNull(this.activityComponent.provideSecondAtomicFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean provideThirdAtomicFlag() {
        return Preconditions.checkNotNull(this.activityComponent.provideThirdAtomicFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This is the first of three LinkedHashMap<String, String> getters. They are told apart only
     * by the parent method each forwards to through Parent.
     */
    @Override
    public LinkedHashMap<String, String> provideStringMap() {
        return Preconditions.checkNotNull(this.activityComponent.provideStringMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> provideSecondStringMap() {
        return Preconditions.checkNotNull(this.activityComponent.provideSecondStringMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> provideThirdStringMap() {
        return Preconditions.checkNotNull(this.activityComponent.provideThirdStringMap(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Forwarded unchanged. This component never reads or updates the counter itself.
     */
    @Override
    public AtomicInteger provideCounter() {
        return Preconditions.checkNotNull(this.activityComponent.provideCounter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ScopedActivity into) {
        injectScopedActivity(into);
    }

    @Override
    public void inject(ScreenTransition into) {
        injectScreenTransition(into);
    }

    /**
     * getRetrofitScheduler and getMainScheduler both return CompositeSubscription. The dialogs and
     * ScreenTransition are given only the main one; the retrofit one is passed just to the
     * presenter factory, through imageLoaderProvider.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(this.activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(this.activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns an ActivityHolder despite its name. The same parent call feeds ScopedActivity,
     * ScreenTransition, GalleryActivity and several dialogs, where it arrives as the activity
     * holder, the activity or the navigator.
     */
    @Override
    public ActivityHolder getPresenter() {
        return Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(this.activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the ScreenTransition.TransitionState, which TransitionStateProvider also reads for
     * the presenter and injectScreenTransition sets as the transition's state.
     */
    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(this.activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the BackHandlerStack. BackHandlerStackProvider reads the same parent method for the
     * presenter factory.
     */
    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(this.activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The names cross here: the wrapper's getNetworkMonitor is Parent's method that calls
     * parent.getScreenPagerAdapter(). So this getter returns the parent's ScreenPagerAdapter, not
     * a NetworkMonitor.
     */
    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(this.activityComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Goes through Parent.getImageLoader to the parent's getImageLoader and returns a
     * ScreenRecyclerAdapter. It is unrelated to the Headers value from provideImageLoader.
     */
    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(this.activityComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return Preconditions.checkNotNull(this.activityComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This is the analytics EventBus. It is the same parent call AnalyticsBusProvider makes for
     * the presenter's settingsProvider argument.
     */
    @Override
    public EventBus getAnalytics() {
        return Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(SetPasswordDialog into) {
        injectSetPasswordDialog(into);
    }

    @Override
    public void inject(RestorePasswordDialog into) {
        injectRestorePasswordDialog(into);
    }

    @Override
    public void inject(PokeOutDialogPresenter into) {
        injectPokeOutDialogPresenter(into);
    }

    @Override
    public void inject(PokeMatchingDialog into) {
        injectPokeMatchingDialog(into);
    }

    @Override
    public void inject(AcceptTermsDialog into) {
        injectAcceptTermsDialog(into);
    }

    @Override
    public void inject(SearchFilterDialog into) {
        injectSearchFilterDialog(into);
    }

    @Override
    public void inject(MenuSheetDialog into) {
        injectMenuSheetDialog(into);
    }

    @Override
    public void inject(ConversationSheetDialog into) {
        injectConversationSheetDialog(into);
    }

    @Override
    public void inject(GalleryActivity into) {
        injectGalleryActivity(into);
    }

    @Override
    public void inject(GalleryActivityView into) {
        injectGalleryActivityView(into);
    }

    /**
     * The first call creates the subject; each later call, and injectGalleryActivity, returns that
     * same instance for as long as this component lives.
     */
    @Override
    public rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
        return limitSubjectProvider.get();
    }

    /**
     * The first call builds the presenter through GalleryPresenterFactory from the twelve
     * providers wired in initialize. Later calls and both gallery injections get that same
     * instance.
     */
    @Override
    public GalleryPresenter getGalleryPresenter() {
        return galleryPresenterProvider.get();
    }

    /**
     * The values are checked and set one after another. If provideSharedUser returns null, for
     * example, the account store is already set when the NullPointerException stops the method,
     * leaving the App partly injected.
     */
    private App injectApp(App instance) {
        AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(this.activityComponent.provideSharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(this.activityComponent.provideSharedUser(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Receives the session EventBus from getSessionComponent. The logger, RetrofitService and
     * ErrorHandler come from their same-named parent methods.
     */
    private LocationService injectLocationService(LocationService instance) {
        LocationInjector.setLogger(instance, Preconditions.checkNotNull(this.activityComponent.provideLogger(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.activityComponent.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injects a Context, the Headers value from provideImageLoader as auth headers, and the shared
     * boolean subject as the resumed subject.
     */
    private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, Preconditions.checkNotNull(this.activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(this.activityComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(this.activityComponent.provideBooleanObservable(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Like LocationService, this uses the session bus from getSessionComponent and not the
     * analytics bus.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(this.activityComponent.provideAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setBooleanObservable(instance, Preconditions.checkNotNull(this.activityComponent.provideBooleanObservable(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(this.activityComponent.provideLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets both network clients, RetrofitService and ApiService, along with the session bus and
     * the logger.
     */
    private MintService injectMintService(MintService instance) {
        MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(instance, Preconditions.checkNotNull(this.activityComponent.provideLogger(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(instance, Preconditions.checkNotNull(this.activityComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the ActivityHolder. injectGalleryActivity repeats this same call before adding its
     * gallery-specific fields.
     */
    private ScopedActivity injectScopedActivity(ScopedActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ActivityHolder from getPresenter is set as the activity, and TransitionState from
     * getAuthComponent as the state. All five values are checked before their setters, in the
     * order shown.
     */
    private ScreenTransition injectScreenTransition(ScreenTransition instance) {
        TransitionInjector.setActivity(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(this.activityComponent.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(this.activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(instance, Preconditions.checkNotNull(this.activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Its disposables are the main-scheduler CompositeSubscription, not the retrofit one. Both
     * share a type, so substituting the other one would still compile.
     */
    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(this.activityComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.activityComponent.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Unlike SetPasswordDialog, this takes no ApiService but does take the session EventBus.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.activityComponent.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setSettings receives the ErrorHandler, and setSubscriptions receives the main-scheduler
     * CompositeSubscription.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(this.activityComponent.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Makes ten checked calls. Two of them take an EventBus: setAppConfig receives the session bus
     * and setSessionCache the analytics bus. setNavigator receives the ActivityHolder. A null
     * anywhere leaves the earlier setters applied.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
        DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(this.activityComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(this.activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(this.activityComponent.provideLogger(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(this.activityComponent.provideErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(this.activityComponent.provideAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAppConfig(instance, Preconditions.checkNotNull(this.activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setEventBus receives the analytics bus from getAnalytics, not the session bus that the
     * services get.
     */
    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setNavigator(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * setSearchApi receives the ApiService, and setActivityHolder the ActivityHolder from
     * getPresenter.
     */
    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setSubscriptions(instance, Preconditions.checkNotNull(this.activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(this.activityComponent.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setSearchApi(instance, Preconditions.checkNotNull(this.activityComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * injectRouter receives the analytics EventBus from getAnalytics.
     */
    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(this.activityComponent.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The single injected value is the analytics EventBus, passed to a setter named
     * injectPresenter.
     */
    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(this.activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Runs the shared ScopedActivity holder setup first, then adds the two memoized gallery
     * objects.
     */
    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(this.activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        // No null check is applied here; the value is whatever the DoubleCheck provider built on
        // its first get().
        GalleryActivityInjector.setLimitSubject(instance, this.limitSubjectProvider.get());
        // This is either the call that first creates the presenter or the one that returns the
        // cached presenter. GalleryActivityView receives the same instance.
        GalleryActivityInjector.setPresenter(instance, this.galleryPresenterProvider.get());
        return instance;
    }

    /**
     * Shares the presenter with GalleryActivity through galleryPresenterProvider. No parent value
     * is read directly here.
     */
    private GalleryActivityView injectGalleryActivityView(GalleryActivityView instance) {
        GalleryActivityViewInjector.setPresenter(instance, this.galleryPresenterProvider.get());
        return instance;
    }

    /**
     * Reads the parent's getRetrofitScheduler on every get(), with no caching. It feeds the
     * presenter's first argument.
     */
    private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ScopedActivity.ActivityComponent component;

        RetrofitSchedulerProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(this.component.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Reads provideLogger on every get() for the presenter's third argument.
     */
    private static class LoggerProvider implements Provider<TaggedLogger> {
        private final ScopedActivity.ActivityComponent component;

        LoggerProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public TaggedLogger get() {
            return Preconditions.checkNotNull(this.component.provideLogger(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Calls the parent's getPresenter and returns an ActivityHolder for the presenter factory's
     * fourth argument.
     */
    private static class ActivityHolderProvider implements Provider<ActivityHolder> {
        private final ScopedActivity.ActivityComponent component;

        ActivityHolderProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public ActivityHolder get() {
            return Preconditions.checkNotNull(this.component.getPresenter(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Returns the analytics bus from getAnalytics. SessionComponentProvider has the same type but
     * reads a different parent method.
     */
    private static class AnalyticsBusProvider implements Provider<EventBus> {
        private final ScopedActivity.ActivityComponent component;

        AnalyticsBusProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public EventBus get() {
            return Preconditions.checkNotNull(this.component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Returns the session bus from getSessionComponent, which the presenter receives as its sixth
     * argument.
     */
    private static class SessionComponentProvider implements Provider<EventBus> {
        private final ScopedActivity.ActivityComponent component;

        SessionComponentProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public EventBus get() {
            return Preconditions.checkNotNull(this.component.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Reads provideAnalyticsTracker on every get() for the presenter.
     */
    private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
        private final ScopedActivity.ActivityComponent component;

        AnalyticsTrackerProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(this.component.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Reads the parent's getPreferences, which returns the BackHandlerStack.
     */
    private static class BackHandlerStackProvider implements Provider<BackHandlerStack> {
        private final ScopedActivity.ActivityComponent component;

        BackHandlerStackProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public BackHandlerStack get() {
            return Preconditions.checkNotNull(this.component.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Reads getAuthComponent, which returns the ScreenTransition.TransitionState.
     */
    private static class TransitionStateProvider implements Provider<ScreenTransition.TransitionState> {
        private final ScopedActivity.ActivityComponent component;

        TransitionStateProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public ScreenTransition.TransitionState get() {
            return Preconditions.checkNotNull(this.component.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Reads provideApiService on every get(). The same value is injected into MintService and
     * several dialogs.
     */
    private static class ApiServiceProvider implements Provider<ApiService> {
        private final ScopedActivity.ActivityComponent component;

        ApiServiceProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(this.component.provideApiService(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Reads getRetrofitService on every get() for the presenter's eleventh argument.
     */
    private static class RetrofitServiceProvider implements Provider<RetrofitService> {
        private final ScopedActivity.ActivityComponent component;

        RetrofitServiceProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public RetrofitService get() {
            return Preconditions.checkNotNull(this.component.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Reads provideBooleanObservable for the presenter's last argument.
     */
    private static class BooleanSubjectProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
        private final ScopedActivity.ActivityComponent component;

        BooleanSubjectProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public rx.subjects.BehaviorSubject<Boolean> get() {
            return Preconditions.checkNotNull(this.component.provideBooleanObservable(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Reads getMainScheduler; it matches RetrofitSchedulerProvider in type only.
     */
    private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ScopedActivity.ActivityComponent component;

        MainSchedulerProvider(ScopedActivity.ActivityComponent component) {

            this.component = component;

        }


        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(this.component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Holds just the parent component. Setters can be called in any order and repeated; the last
     * non-null parent wins.
     */
    public static final class GalleryComponentBuilder {
        /**
         * Stays null until component or activityComponent is called. build() relies on that null
         * to detect a missing parent.
         */
        private ScopedActivity.ActivityComponent component;


        private GalleryComponentBuilder() {


        }

        /**
         * Each call creates a new component with its own memoized limit subject and presenter, so
         * two builds never share them.
         */
        public GalleryActivity.GalleryActivityComponent build() {
            // The check runs here rather than later, so an unset parent fails at build time with
            // the parent type's canonical name in the message.
            if (this.component == null) {
                throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
            }

            return new GalleryComponentImpl(this);
        }

        // The module is only null-checked; its instance is never stored.
        @Deprecated
        public GalleryComponentBuilder withModule(GalleryLimitProvider provider) {
            Preconditions.checkNotNull(provider);
            return this;
        }


        /**
         * Passing null throws a NullPointerException at once and leaves any previously set parent
         * in place.
         */
        public GalleryComponentBuilder component(ScopedActivity.ActivityComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        // The names GalleryActivity uses for the two setters above.
        public GalleryComponentBuilder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
            return component(activityComponent);
        }

        /**
         * Delegates to withModule, so it has the same effect: only the argument's null check.
         */
        @Deprecated
        public GalleryComponentBuilder galleryLimitProvider(GalleryLimitProvider provider) {
            return withModule(provider);
        }

    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
        /**
         * Stores the parent through the base class. The methods below read it as the inherited
         * field parent.
         */
        Parent(ScopedActivity.ActivityComponent parent) {
            super(parent);
        }

        /**
         * Returns the ScreenRecyclerAdapter that the component's getImageLoader passes on.
         */
        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            return parent.getImageLoader();
        }

        /**
         * The name here differs from the parent method it calls: it returns
         * parent.getScreenPagerAdapter(). The component's getScreenPagerAdapter reaches that
         * parent method through this one.
         */
        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            return parent.getScreenPagerAdapter();
        }

        /**
         * Forwards under the same name. Together with the component's getDateTimeFormatter, it is
         * one of two DateTimeFormatter sources.
         */
        org.joda.time.format.DateTimeFormatter provideAnalyticsBus() {
            return parent.provideAnalyticsBus();
        }

        pl.fenvitix.whitelabel.chat.ApiService provideApiService() {
            return parent.provideApiService();
        }

        /**
         * The three AtomicBoolean methods here each forward to the parent method with the matching
         * name.
         */
        java.util.concurrent.atomic.AtomicBoolean provideAtomicFlag() {
            return parent.provideAtomicFlag();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger provideLogger() {
            return parent.provideLogger();
        }

        pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel provideMessagesViewModel() {
            return parent.provideMessagesViewModel();
        }

        /**
         * The reverse crossing: this wrapper method calls parent.getNetworkMonitor(). The
         * component's getNetworkMonitor and provideNetworkMonitor both end up here.
         */
        pl.fenvitix.whitelabel.network2.NetworkMonitor provideNetworkMonitor() {
            return parent.getNetworkMonitor();
        }

        java.util.concurrent.atomic.AtomicBoolean provideSecondAtomicFlag() {
            return parent.provideSecondAtomicFlag();
        }

        /**
         * The three string-map methods each forward to the parent method of the same name, with no
         * copying visible here.
         */
        java.util.LinkedHashMap<String, String> provideSecondStringMap() {
            return parent.provideSecondStringMap();
        }

        pl.fenvitix.whitelabel.preferences.SharedCore provideSharedCore() {
            return parent.provideSharedCore();
        }

        pl.fenvitix.whitelabel.preferences.SharedUser provideSharedUser() {
            return parent.provideSharedUser();
        }

        java.util.LinkedHashMap<String, String> provideStringMap() {
            return parent.provideStringMap();
        }

        java.util.concurrent.atomic.AtomicBoolean provideThirdAtomicFlag() {
            return parent.provideThirdAtomicFlag();
        }

        java.util.LinkedHashMap<String, String> provideThirdStringMap() {
            return parent.provideThirdStringMap();
        }
    }
}
