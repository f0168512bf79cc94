/*
 * Supplies the image pane's dependencies by forwarding almost every request to a parent
 * ProfileModule.DI and adding a small set of bindings built from ImagePane.ImagePaneArgs.
 * Instances come only from Builder, which requires both the args and the parent before build()
 * creates the component and initialize() wires its providers. Accessor methods return the parent's
 * objects after a non-null check. The inject methods fill a target's fields through static
 * injector helpers, pulling each value from the parent as well. Only ImageView injection uses the
 * local providers, and the presenter and pane item they cache stay tied to this component instance
 * for its lifetime.
 */
package pl.fenvitix.whitelabel.components.panes.image;

import android.content.Context;

import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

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
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityView;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityViewInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfileState;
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
import pl.fenvitix.whitelabel.components.screens.profile.ProfileModule;
import pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileViewInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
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
 * Dependency component of the image pane: exposes the dependencies of the profile component
 * and adds the bindings built from the image pane's own arguments.
 */
public final class ImagePaneComponent implements ImagePane.DI {

    /**
     * Parent component that answers every accessor and nearly every field injection. It is
     * assigned once in initialize() from the builder, which build() has already checked is
     * non-null, and nothing in this class reassigns it afterwards.
     */
    private ProfileModule.DI profileComponent;

    /**
     * Private so that instances come only from Builder.build(), which validates both builder
     * fields before this constructor hands the builder to initialize().
     */
    private ImagePaneComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new {@link Builder}
     */
    public static Builder builder() {
        // Each call yields a new, empty builder with no shared state. Two components built from
        // different args therefore get separate cached presenters and separate ImagePane items.
        return new Builder();
    }

    /**
     * Wires every provider field from the builder. The builder is read only here, because each
     * reference is captured at this point, so later setter calls on the same Builder object do not
     * reach an existing component. The order matters: the ten providers passed to
     * ImagePanePresenterFactory.create must already be assigned when the presenter provider is
     * created below. Moving that statement earlier would hand the factory null references instead
     * of providers.
     */
    private void initialize(final Builder builder) {
        this.profileComponent = builder.profileComponent;
        // Thin providers like this one hold the parent and call it on every get(), so they add no
        // caching. The presenter sees whatever lifetime the parent gives the returned object.
        this.sessionProvider = new RetrofitSchedulerProvider(builder.profileComponent);
        this.mainSchedulerProvider = new MainSchedulerProvider(builder.profileComponent);
        this.loggerProvider = new LoggerProvider(builder.profileComponent);
        // DoubleCheck.provider memoizes its result. The first get() runs the factory with the
        // image pane args, and every later get() on this component returns that same value. The
        // value is computed once even when several threads call get() at the same moment.
        this.stringProvider = dagger.internal.DoubleCheck.provider((ImagePaneUrlFactory.create(builder.imagePaneArgs)));
        // Same single-computation caching as the string value above, and derived from the same
        // args object. If the args change after the first get(), that change is not reflected in
        // the cached value.
        this.booleanProvider = dagger.internal.DoubleCheck.provider((ImageVisibleFactory.create(builder.imagePaneArgs)));
        this.eventBusProvider = new EventBusProvider(builder.profileComponent);
        this.activityProvider = new ActivityProvider(builder.profileComponent);
        this.trackerProvider = new TrackerProvider(builder.profileComponent);
        this.booleanStreamProvider = new BooleanStreamProvider(builder.profileComponent);
        this.utilsProvider = new UtilsProvider(builder.profileComponent);
        // The presenter is built at most once per component, from these ten providers in this
        // exact order. The first two arguments are both Provider<CompositeSubscription>, so
        // swapping them still compiles but exchanges the subscriptions the presenter receives.
        // Keep this order in line with the factory's create signature.
        this.imagePaneProvider = dagger.internal.DoubleCheck.provider((ImagePanePresenterFactory.create(sessionProvider, mainSchedulerProvider, loggerProvider, stringProvider, booleanProvider, eventBusProvider, activityProvider, trackerProvider, booleanStreamProvider, utilsProvider)));
        // Caches the ImagePane item made from the args, so every ImageView injected through this
        // component receives the same object rather than a new one.
        this.imageGalleryProvider = dagger.internal.DoubleCheck.provider((ImagePaneProvider.create(builder.imagePaneArgs)));
    }

    /**
     * Field-injection entry points like this one route to a private helper. The helper sets each
     * field through a static setter and returns the target, and that return value is discarded
     * here.
     */
    @Override
    public void inject(App target) {
        injectAppDependencies(target);
    }

    @Override
    public void injectLocationService(LocationService target) {
        injectLocationDependencies(target);
    }

    @Override
    public void injectGalleryViewPager(ActivityGalleryViewPager target) {
        injectGalleryDependencies(target);
    }

    @Override
    public void injectCloudMessagingService(CloudMessagingService target) {
        injectMessagingDependencies(target);
    }

    @Override
    public void injectMintService(MintService target) {
        injectMintDependencies(target);
    }

    /**
     * Accessors forward to the parent on each call and wrap the result in
     * Preconditions.checkNotNull. A null from the parent therefore surfaces here as a
     * NullPointerException carrying the message below, rather than reaching the caller as a null.
     */
    @Override
    public EventBus eventBus() {
        return Preconditions.checkNotNull(profileComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context context() {
        return Preconditions.checkNotNull(profileComponent.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor networkMonitor() {
        return Preconditions.checkNotNull(profileComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter ioScheduler() {
        return Preconditions.checkNotNull(profileComponent.ioScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter computationScheduler() {
        return Preconditions.checkNotNull(profileComponent.computationScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService retrofitService() {
        return Preconditions.checkNotNull(profileComponent.retrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService instagramService() {
        return Preconditions.checkNotNull(profileComponent.instagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService googleMapsService() {
        return Preconditions.checkNotNull(profileComponent.googleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger logger() {
        return Preconditions.checkNotNull(profileComponent.logger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore sharedCore() {
        return Preconditions.checkNotNull(profileComponent.sharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser sharedUser() {
        return Preconditions.checkNotNull(profileComponent.sharedUser(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm realmConfig() {
        return Preconditions.checkNotNull(profileComponent.realmConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls avatarUrls() {
        return Preconditions.checkNotNull(profileComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.bumptech.glide.load.model.Headers requestManager() {
        return Preconditions.checkNotNull(profileComponent.requestManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService apiService() {
        return Preconditions.checkNotNull(profileComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean booleanFlag1() {
        return Preconditions.checkNotNull(profileComponent.booleanFlag1(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler errorHandler() {
        return Preconditions.checkNotNull(profileComponent.errorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker analyticsTracker() {
        return Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel messagesIconViewModel() {
        return Preconditions.checkNotNull(profileComponent.messagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Gallery injection and cloud messaging injection both read this same parent method. They
     * share one subject whenever the parent returns a single instance.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> booleanStreamSubject() {
        return Preconditions.checkNotNull(profileComponent.booleanStreamSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean booleanFlag2() {
        return Preconditions.checkNotNull(profileComponent.booleanFlag2(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean booleanFlag3() {
        return Preconditions.checkNotNull(profileComponent.booleanFlag3(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> urlMap1() {
        return Preconditions.checkNotNull(profileComponent.urlMap1(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> urlMap2() {
        return Preconditions.checkNotNull(profileComponent.urlMap2(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> urlMap3() {
        return Preconditions.checkNotNull(profileComponent.urlMap3(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger pageCounter() {
        return Preconditions.checkNotNull(profileComponent.pageCounter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectScopedActivity(ScopedActivity target) {
        injectScopedDependencies(target);
    }

    @Override
    public void injectScreenTransition(ScreenTransition target) {
        injectTransitionDependencies(target);
    }

    /**
     * retrofitScheduler() and mainScheduler() return the same type. The presenter reads them
     * through two separate providers, while every field-injection helper in this class uses only
     * mainScheduler().
     */
    @Override
    public rx.subscriptions.CompositeSubscription retrofitScheduler() {
        return Preconditions.checkNotNull(profileComponent.retrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription mainScheduler() {
        return Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory screenFactory() {
        return Preconditions.checkNotNull(profileComponent.screenFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder activityHolder() {
        return Preconditions.checkNotNull(profileComponent.activityHolder(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator navigator() {
        return Preconditions.checkNotNull(profileComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState transitionState() {
        return Preconditions.checkNotNull(profileComponent.transitionState(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack backHandlerStack() {
        return Preconditions.checkNotNull(profileComponent.backHandlerStack(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter screenPagerAdapter() {
        return Preconditions.checkNotNull(profileComponent.screenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter screenRecyclerAdapter() {
        return Preconditions.checkNotNull(profileComponent.screenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider paletteColorProvider() {
        return Preconditions.checkNotNull(profileComponent.paletteColorProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Separate parent method from eventBus(). AcceptTermsDialog, SearchFilterDialog, the menu and
     * conversation sheets, and the image pane presenter's EventBus provider read this one. The
     * location, messaging and mint services and RestorePasswordDialog read eventBus() instead.
     */
    @Override
    public EventBus eventBusAlt() {
        return Preconditions.checkNotNull(profileComponent.eventBusAlt(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectSetPasswordDialog(SetPasswordDialog target) {
        injectSetPasswordDependencies(target);
    }

    @Override
    public void injectRestorePasswordDialog(RestorePasswordDialog target) {
        injectRestorePasswordDependencies(target);
    }

    @Override
    public void injectPokeOutDialogPresenter(PokeOutDialogPresenter target) {
        injectPokeOutDependencies(target);
    }

    @Override
    public void injectPokeMatchingDialog(PokeMatchingDialog target) {
        injectPokeMatchingDependencies(target);
    }

    @Override
    public void injectAcceptTermsDialog(AcceptTermsDialog target) {
        injectAcceptTermsDependencies(target);
    }

    @Override
    public void injectSearchFilterDialog(SearchFilterDialog target) {
        injectSearchFilterDependencies(target);
    }

    @Override
    public void injectMenuSheetDialog(MenuSheetDialog target) {
        injectMenuSheetDependencies(target);
    }

    @Override
    public void injectConversationSheetDialog(ConversationSheetDialog target) {
        injectConversationSheetDependencies(target);
    }

    @Override
    public void injectProfileActivity(ProfileActivity target) {
        injectProfileActivityDependencies(target);
    }

    @Override
    public void injectProfileActivityView(ProfileActivityView target) {
        injectProfileActivityViewDependencies(target);
    }

    /**
     * Returns the activity.profile ProfilePresenter, which is injected into ProfileActivity and
     * ProfileActivityView. ProfileView instead receives the screens.profile ProfilePresenter from
     * profileViewPresenter().
     */
    @Override
    public pl.fenvitix.whitelabel.activity.profile.ProfilePresenter profilePresenter() {
        return Preconditions.checkNotNull(profileComponent.profilePresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<String> idSubject() {
        return Preconditions.checkNotNull(profileComponent.idSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
        return Preconditions.checkNotNull(profileComponent.messagesSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
        return Preconditions.checkNotNull(profileComponent.inboxSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<ProfileState> themeSubject() {
        return Preconditions.checkNotNull(profileComponent.themeSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ProfileView target) {
        injectProfileViewDependencies(target);
    }

    /**
     * Returns a different presenter type from profilePresenter(), and it is consumed only by
     * ProfileView injection in this class.
     */
    @Override
    public ProfilePresenter profileViewPresenter() {
        return Preconditions.checkNotNull(profileComponent.profileViewPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
        return Preconditions.checkNotNull(profileComponent.userInfoSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The image pane presenter receives this subject, not booleanStreamSubject(), as its boolean
     * stream through BooleanStreamProvider.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> flagSubject() {
        return Preconditions.checkNotNull(profileComponent.flagSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The only injection served by this component's own cached bindings instead of straight from
     * the parent.
     */
    @Override
    public void inject(ImageView target) {
        injectImageView(target);
    }

    /**
     * Sets three fields on the App in a fixed order. If a parent lookup returns null, the
     * NullPointerException stops the sequence, so earlier setters stay applied and later ones
     * never run. The same holds for every helper below.
     */
    private App injectAppDependencies(App instance) {
        AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(profileComponent.sharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(profileComponent.sharedUser(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(profileComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Four parent lookups are made fresh on this call, so the service receives whatever instances
     * the parent returns at injection time.
     */
    private LocationService injectLocationDependencies(LocationService instance) {
        LocationInjector.setLogger(instance, Preconditions.checkNotNull(profileComponent.logger(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(instance, Preconditions.checkNotNull(profileComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(profileComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(profileComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Supplies the context, the requestManager headers and booleanStreamSubject().
     * CloudMessagingService is handed the result of that same parent method.
     */
    private ActivityGalleryViewPager injectGalleryDependencies(ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, Preconditions.checkNotNull(profileComponent.context(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(profileComponent.requestManager(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(profileComponent.booleanStreamSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Four fields are set from the parent; the foreground-state slot takes the same subject that
     * gallery injection uses.
     */
    private CloudMessagingService injectMessagingDependencies(CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(profileComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(profileComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(profileComponent.booleanStreamSubject(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(profileComponent.logger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Both retrofitService() and apiService() are supplied here as separate fields, alongside the
     * event bus and logger.
     */
    private MintService injectMintDependencies(MintService instance) {
        MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(profileComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(instance, Preconditions.checkNotNull(profileComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(instance, Preconditions.checkNotNull(profileComponent.logger(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(instance, Preconditions.checkNotNull(profileComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the activity holder is set. ProfileActivity injection calls this same
     * ScopedActivityInjector setter before adding its own fields.
     */
    private ScopedActivity injectScopedDependencies(ScopedActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(profileComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Five setters are applied in order. The activity holder, mainScheduler() and navigator come
     * from the same parent methods the dialogs and accessors use, so a transition and a dialog see
     * the same objects if the parent returns single instances.
     */
    private ScreenTransition injectTransitionDependencies(ScreenTransition instance) {
        TransitionInjector.setActivity(instance, Preconditions.checkNotNull(profileComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(profileComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(instance, Preconditions.checkNotNull(profileComponent.transitionState(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Five fields, including both apiService() and retrofitService(), are set before the dialog
     * can use them; a null from any lookup leaves the later ones unset.
     */
    private SetPasswordDialog injectSetPasswordDependencies(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(profileComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(profileComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(profileComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Uses eventBus() rather than eventBusAlt(), unlike AcceptTermsDialog and SearchFilterDialog.
     */
    private RestorePasswordDialog injectRestorePasswordDependencies(RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(profileComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(profileComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(profileComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets three fields and, unlike PokeMatchingDialog, supplies no network service.
     */
    private PokeOutDialogPresenter injectPokeOutDependencies(PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(profileComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Largest injection here, with ten setters through DialogPresenterInjector. Both eventBus()
     * and eventBusAlt() are read, and each goes to a separate field.
     */
    private PokeMatchingDialog injectPokeMatchingDependencies(PokeMatchingDialog instance) {
        DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(profileComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(profileComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(profileComponent.logger(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(profileComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(profileComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(profileComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(profileComponent.eventBusAlt(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(profileComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Three fields, taking the event bus from eventBusAlt().
     */
    private AcceptTermsDialog injectAcceptTermsDependencies(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(profileComponent.eventBusAlt(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(profileComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Five fields set through SearchFilterDialogInjector; the event bus comes from eventBusAlt()
     * and the activity holder from the same parent method that scoped activities use.
     */
    private SearchFilterDialog injectSearchFilterDependencies(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(profileComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(profileComponent.eventBusAlt(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(profileComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Two fields, both taken from the parent on this call.
     */
    private MenuSheetDialog injectMenuSheetDependencies(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(profileComponent.eventBusAlt(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * A single setter, fed from eventBusAlt().
     */
    private ConversationSheetDialog injectConversationSheetDependencies(ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(profileComponent.eventBusAlt(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Applies the ScopedActivity setter first, the same one injectScopedActivity uses, and then
     * the presenter and four subjects. Calling injectScopedActivity alone on a ProfileActivity
     * would leave these profile fields unset.
     */
    private ProfileActivity injectProfileActivityDependencies(ProfileActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(profileComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(profileComponent.profilePresenter(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(profileComponent.idSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.injectThemeSubject(instance, Preconditions.checkNotNull(profileComponent.themeSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.injectMessagesSubject(instance, Preconditions.checkNotNull(profileComponent.messagesSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.injectInboxSubject(instance, Preconditions.checkNotNull(profileComponent.inboxSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.injectPreferences(instance, Preconditions.checkNotNull(profileComponent.logger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the presenter is set, and it is the same parent method ProfileActivity uses, so both
     * share a presenter when the parent returns one instance.
     */
    private ProfileActivityView injectProfileActivityViewDependencies(ProfileActivityView instance) {
        ProfileActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(profileComponent.profilePresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Uses profileViewPresenter(), not profilePresenter(), matching ProfileViewInjector's
     * presenter type.
     */
    private ProfileView injectProfileViewDependencies(ProfileView instance) {
        ProfileViewInjector.injectPresenter(instance, Preconditions.checkNotNull(profileComponent.profileViewPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Unlike the other helpers, these values come from this component's cached providers. The
     * first ImageView injected triggers presenter construction through ImagePanePresenterFactory
     * and creation of the ImagePane item. Every later ImageView injected by the same component
     * receives the identical presenter and item.
     */
    private ImageView injectImageView(ImageView instance) {
        ImageViewInjector.setPresenter(instance, imagePaneProvider.get());
        ImageViewInjector.setItem(instance, imageGalleryProvider.get());
        return instance;
    }

    /**
     * Builder for {@link ImagePaneComponent}.
     */
    public static final class Builder {
        /**
         * Required by build(). It is read once by initialize(), and only to create the string,
         * boolean and ImagePane factories.
         */
        private ImagePane.ImagePaneArgs imagePaneArgs;
        /**
         * Required by build(). It is copied into the component and passed to every thin provider.
         */
        private ProfileModule.DI profileComponent;

        private Builder() {
        }

        /**
         * Validates before constructing so that initialize() can use both values without further
         * checks. A missing value gives an IllegalStateException naming the missing type by its
         * canonical name, for example the ImagePane.ImagePaneArgs name when only the parent was
         * set.
         */
        public ImagePane.DI build() {
            if (imagePaneArgs == null) {
                throw new IllegalStateException(ImagePane.ImagePaneArgs.class.getCanonicalName() + " must be set");
            }
            if (profileComponent == null) {
                throw new IllegalStateException(ProfileModule.DI.class.getCanonicalName() + " must be set");
            }
            return new ImagePaneComponent(this);
        }

        /**
         * Rejects null at once with the NullPointerException from checkNotNull. build() therefore
         * reaches its own IllegalStateException only when this setter was never called. Calling it
         * twice keeps the last value.
         */
        public Builder imagePaneArgs(ImagePane.ImagePaneArgs imagePaneArgs) {
            this.imagePaneArgs = Preconditions.checkNotNull(imagePaneArgs);
            return this;
        }

        /**
         * Same null rejection and last-value-wins rule as the args setter, returning this builder
         * for chaining.
         */
        public Builder profileComponent(ProfileModule.DI profileComponent) {
            this.profileComponent = Preconditions.checkNotNull(profileComponent);
            return this;
        }
    }

    /**
     * First argument to the presenter factory; reads the parent's retrofitScheduler() on every
     * get().
     */
    private Provider<rx.subscriptions.CompositeSubscription> sessionProvider;

    private Provider<TaggedLogger> loggerProvider;

    /**
     * Cached string derived from the args; only the presenter factory consumes it.
     */
    private Provider<String> stringProvider;

    private Provider<Boolean> booleanProvider;

    /**
     * Backed by eventBusAlt(), not eventBus(); used only to build the presenter.
     */
    private Provider<EventBus> eventBusProvider;

    private Provider<ActivityHolder> activityProvider;

    private Provider<PaletteColorProvider> utilsProvider;

    private Provider<AnalyticsTracker> trackerProvider;

    /**
     * Second presenter argument, reading the parent's mainScheduler() on every get().
     */
    private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

    /**
     * Backed by flagSubject(); used only to build the presenter.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> booleanStreamProvider;

    /**
     * Cached presenter, created on its first get() and reused for every later ImageView injected
     * by this component.
     */
    private Provider<ImagePanePresenter> imagePaneProvider;

    /**
     * Cached ImagePane item built from the args and handed to each injected ImageView.
     */
    private Provider<ImagePane> imageGalleryProvider;

    /**
     * Adapts a parent accessor into a Provider. It keeps no value of its own, so each get() asks
     * the parent again and repeats the non-null check.
     */
    private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ProfileModule.DI profileComponent;

        RetrofitSchedulerProvider(ProfileModule.DI profileComponent) {
            this.profileComponent = profileComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return provideRetrofitScheduler();
        }

        /**
         * get() delegates here, and calling this method directly behaves the same.
         */
        public rx.subscriptions.CompositeSubscription provideRetrofitScheduler() {
            return Preconditions.checkNotNull(profileComponent.retrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ProfileModule.DI profileComponent;

        MainSchedulerProvider(ProfileModule.DI profileComponent) {
            this.profileComponent = profileComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return provideMainScheduler();
        }

        public rx.subscriptions.CompositeSubscription provideMainScheduler() {
            return Preconditions.checkNotNull(profileComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoggerProvider implements Provider<TaggedLogger> {
        private final ProfileModule.DI profileComponent;

        LoggerProvider(ProfileModule.DI profileComponent) {
            this.profileComponent = profileComponent;
        }

        @Override
        public TaggedLogger get() {
            return provideLogger();
        }

        public TaggedLogger provideLogger() {
            return Preconditions.checkNotNull(profileComponent.logger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads eventBusAlt() from the parent, so the presenter's event bus is the one the sheets and
     * AcceptTermsDialog also receive.
     */
    private static class EventBusProvider implements Provider<EventBus> {
        private final ProfileModule.DI profileComponent;

        EventBusProvider(ProfileModule.DI profileComponent) {
            this.profileComponent = profileComponent;
        }

        @Override
        public EventBus get() {
            return provideEventBus();
        }

        public EventBus provideEventBus() {
            return Preconditions.checkNotNull(profileComponent.eventBusAlt(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uncached, like the other thin providers; each get() returns whatever activityHolder() yields
     * at that moment.
     */
    private static class ActivityProvider implements Provider<ActivityHolder> {
        private final ProfileModule.DI profileComponent;

        ActivityProvider(ProfileModule.DI profileComponent) {
            this.profileComponent = profileComponent;
        }

        @Override
        public ActivityHolder get() {
            return provideActivityHolder();
        }

        public ActivityHolder provideActivityHolder() {
            return Preconditions.checkNotNull(profileComponent.activityHolder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads analyticsTracker() from the parent on each get().
     */
    private static class TrackerProvider implements Provider<AnalyticsTracker> {
        private final ProfileModule.DI profileComponent;

        TrackerProvider(ProfileModule.DI profileComponent) {
            this.profileComponent = profileComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return provideTracker();
        }

        public AnalyticsTracker provideTracker() {
            return Preconditions.checkNotNull(profileComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads flagSubject(), not booleanStreamSubject(), so the presenter observes a different
     * subject than gallery and messaging injection unless the parent returns the same object for
     * both.
     */
    private static class BooleanStreamProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
        private final ProfileModule.DI profileComponent;

        BooleanStreamProvider(ProfileModule.DI profileComponent) {
            this.profileComponent = profileComponent;
        }

        @Override
        public rx.subjects.BehaviorSubject<Boolean> get() {
            return provideBooleanStream();
        }

        public rx.subjects.BehaviorSubject<Boolean> provideBooleanStream() {
            return Preconditions.checkNotNull(profileComponent.flagSubject(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads paletteColorProvider() from the parent on each get() and passes the non-null result
     * straight to the caller.
     */
    private static class UtilsProvider implements Provider<PaletteColorProvider> {
        private final ProfileModule.DI profileComponent;

        UtilsProvider(ProfileModule.DI profileComponent) {
            this.profileComponent = profileComponent;
        }

        @Override
        public PaletteColorProvider get() {
            return provideUtils();
        }

        public PaletteColorProvider provideUtils() {
            return Preconditions.checkNotNull(profileComponent.paletteColorProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
