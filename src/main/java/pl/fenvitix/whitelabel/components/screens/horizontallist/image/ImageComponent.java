/*
 * Builds the dependency graph for one image item on the horizontal list screen, creating an
 * ImagePresenter, an ImageItem and three module values locally and taking everything else from the
 * parent HorizontalListComponent. ImageComponentBuilder collects the ImageItemModule and the
 * parent, build() refuses to proceed without either, and the private constructor runs initialize
 * once to wire every provider field. The getter methods forward to the parent and turn a null
 * result into a NullPointerException through Preconditions.checkNotNull, while each inject method
 * pushes parent bindings into its target through static setter helpers. inject(ImageView) is the
 * one path that reads the locally built providers; because those are wrapped in DoubleCheck, every
 * ImageView injected through one instance receives the same presenter and item.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.content.Context;
import android.graphics.Point;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListPresenter;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListViewInjector;
import pl.fenvitix.whitelabel.components.screens.main.MainPresenter;
import pl.fenvitix.whitelabel.components.screens.main.MainView;
import pl.fenvitix.whitelabel.components.screens.main.MainViewMembersInjector;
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
 * Satisfies ImageItem.ImageComponent by mixing its own cached bindings with calls forwarded to the
 * parent. Forwarded values are fetched anew from the parent on every call, so whether two calls
 * return the same object is up to the parent, not this class.
 */
public final class ImageComponent implements ImageItem.ImageComponent {
    /**
     * Assigned once in initialize and never reassigned. Every forwarding getter, every inject
     * helper and every provider class below reads this reference.
     */
    private HorizontalListScreen.HorizontalListComponent parentComponent;

    /**
     * Yields the parent's getMainScheduler subscription. It has no caching here, so each get()
     * asks the parent again.
     */
    private javax.inject.Provider<rx.subscriptions.CompositeSubscription> secondSchedulerProvider;

    /**
     * Yields the parent's getRetrofitScheduler subscription, fetched anew on each get(). It is
     * kept apart from secondSchedulerProvider because both carry the same type.
     */
    private javax.inject.Provider<rx.subscriptions.CompositeSubscription> firstSchedulerProvider;

    /**
     * Supplies the parent's TaggedLogger from getLogger, fetched on each get().
     */
    private javax.inject.Provider<TaggedLogger> managerProvider;

    /**
     * Cached value built by ContextDelayFactory from the module and the Context. After the first
     * get() the same Long is returned for the life of this component.
     */
    private javax.inject.Provider<Long> longProvider;

    /**
     * Forwards to the parent's getContext on each get(). The long binding reaches the Context only
     * through this provider.
     */
    private javax.inject.Provider<Context> contextProvider;

    /**
     * Supplies the EventBus from the parent's getAnalytics, not from getSessionComponent. The
     * presenter therefore receives that bus.
     */
    private javax.inject.Provider<EventBus> storageProvider;

    /**
     * Supplies the parent's ActivityHolder, which the parent exposes as getPresenter.
     */
    private javax.inject.Provider<ActivityHolder> activityProvider;

    /**
     * Supplies the parent's BehaviorSubject of Point from getScreenSize.
     */
    private javax.inject.Provider<rx.subjects.BehaviorSubject<Point>> pointListProvider;

    /**
     * Supplies the parent's AnalyticsTracker, fetched on each get().
     */
    private javax.inject.Provider<AnalyticsTracker> trackerProvider;

    /**
     * Supplies the parent's PaletteColorProvider from getDeviceInfo.
     */
    private javax.inject.Provider<PaletteColorProvider> utilsProvider;

    /**
     * Cached presenter. The first get() asks all eleven upstream providers for their values and
     * builds the presenter, and later calls return that same instance.
     */
    private javax.inject.Provider<ImagePresenter> imagePresenterProvider;

    /**
     * Cached string produced by ItemTitleFactory from the module. The module method runs at most
     * once per component.
     */
    private javax.inject.Provider<String> firstStringProvider;

    /**
     * Cached string produced by ItemUrlFactory from the module, likewise computed at most once per
     * component.
     */
    private javax.inject.Provider<String> secondStringProvider;

    /**
     * Cached ImageItem from ImageItemFactory. Every ImageView injected by this component shares
     * it.
     */
    private javax.inject.Provider<ImageItem> imageItemProvider;

    /**
     * Reached only from ImageComponentBuilder.build(), which has already checked that the module
     * and the parent are both set, so initialize never sees either one as null.
     */
    private ImageComponent(ImageComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder on each call. Nothing is shared between two builders or between the
     * components they build.
     */
    public static ImageComponentBuilder builder() {
        return new ImageComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImageComponentBuilder builder) {
        // Keeps the parent so the forwarding getters and inject helpers can reach it after
        // construction.
        this.parentComponent = builder.parentComponent;
        // Plain wrappers with no caching: each get() on them goes back to the parent.
        this.firstSchedulerProvider = new FirstSchedulerProvider(builder.parentComponent);
        this.secondSchedulerProvider = new SecondSchedulerProvider(builder.parentComponent);
        this.managerProvider = new ManagerProvider(builder.parentComponent);
        // DoubleCheck caches the first result from the wrapped factory. The title is therefore
        // computed lazily, on first demand, and only once.
        this.firstStringProvider = dagger.internal.DoubleCheck.provider(ItemTitleFactory.create(builder.module));
        this.secondStringProvider = dagger.internal.DoubleCheck.provider(ItemUrlFactory.create(builder.module));
        this.contextProvider = new ContextProvider(builder.parentComponent);
        // The factory receives contextProvider itself rather than a Context. The parent's
        // getContext is therefore not called until the long value is first requested.
        this.longProvider = dagger.internal.DoubleCheck.provider(ContextDelayFactory.create(builder.module, contextProvider));
        this.storageProvider = new StorageProvider(builder.parentComponent);
        this.activityProvider = new ActivityProvider(builder.parentComponent);
        this.pointListProvider = new PointListProvider(builder.parentComponent);
        this.trackerProvider = new TrackerProvider(builder.parentComponent);
        this.utilsProvider = new UtilsProvider(builder.parentComponent);
        // Arguments are matched to the factory by position. Two CompositeSubscription providers
        // and two String providers share types, so swapping first and second would still compile
        // but would hand the presenter the wrong scheduler or string.
        this.imagePresenterProvider = dagger.internal.DoubleCheck.provider(ImagePresenterFactory.create(firstSchedulerProvider, secondSchedulerProvider, managerProvider, firstStringProvider, secondStringProvider, longProvider, storageProvider, activityProvider, pointListProvider, trackerProvider, utilsProvider));
        // Depends only on the module, so building the item never touches the parent.
        this.imageItemProvider = dagger.internal.DoubleCheck.provider(ImageItemFactory.create(builder.module));
    }

    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Public twin of inject(App) that leads to the same field setters.
     */
    public void injectApp(App app) {
        injectAppMembers(app);
    }

    @Override
    public void inject(LocationService service) {
        injectLocationService(service);
    }

    public void injectLocationService(LocationService service) {
        injectLocationMembers(service);
    }

    @Override
    public void inject(ActivityGalleryViewPager galleryViewPager) {
        injectGalleryPager(galleryViewPager);
    }

    public void injectGalleryPager(ActivityGalleryViewPager galleryViewPager) {
        injectGalleryMembers(galleryViewPager);
    }

    @Override
    public void inject(CloudMessagingService service) {
        injectCloudMessagingService(service);
    }

    public void injectCloudMessagingService(CloudMessagingService service) {
        injectMessagingMembers(service);
    }

    @Override
    public void inject(MintService service) {
        injectMintService(service);
    }

    public void injectMintService(MintService service) {
        injectMintMembers(service);
    }

    @Override
    public EventBus getSessionComponent() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getFormatter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getFormatter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getSchedulerOne() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getSchedulerOne(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getSchedulerTwo() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getSchedulerTwo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger getLogger() {
        return getUtils();
    }

    /**
     * Holds the actual null-checked read of the parent's logger for getLogger.
     */
    public TaggedLogger getUtils() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getSharedCore() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getSharedUser() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getMessagesIconSource() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getMessagesIconSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getUtilsHelper() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getUtilsHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.bumptech.glide.load.model.Headers getHeadersProvider() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getHeadersProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getHelper() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getFlagReady() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getFlagReady(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return getTracker();
    }

    public AnalyticsTracker getTracker() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesViewModel() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getMessagesViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getBooleanSource() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getBooleanSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getFlagOne() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getFlagOne(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getActiveFlag() {
        return getFlagTwo();
    }

    /**
     * Holds the null-checked read of the parent's active flag for getActiveFlag.
     */
    public AtomicBoolean getFlagTwo() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getActiveFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getMapOne() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getMapOne(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getMapTwo() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getMapTwo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getMapThree() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getMapThree(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getCounter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ScopedActivity activity) {
        injectActivityMembers(activity);
    }

    @Override
    public void inject(ScreenTransition fragment) {
        injectFragmentMembers(fragment);
    }

    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder getPresenter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public EventBus getAnalytics() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MainActivityPresenter getPresenter3() {
        return getMainActivityPresenter();
    }

    /**
     * Holds the null-checked read of the parent's MainActivityPresenter.
     */
    public MainActivityPresenter getMainActivityPresenter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter3(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getIdSubject() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getIdSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(SetPasswordDialog setPasswordDialog) {
        injectSetPasswordMembers(setPasswordDialog);
    }

    @Override
    public void inject(RestorePasswordDialog restorePasswordDialog) {
        injectRestorePasswordMembers(restorePasswordDialog);
    }

    @Override
    public void inject(PokeOutDialogPresenter dialogPresenter) {
        injectPokeOutMembers(dialogPresenter);
    }

    @Override
    public void inject(PokeMatchingDialog dialog) {
        injectPokeMatchingMembers(dialog);
    }

    @Override
    public void inject(AcceptTermsDialog dialog) {
        injectAcceptTermsMembers(dialog);
    }

    @Override
    public void inject(SearchFilterDialog dialog) {
        injectSearchFilterMembers(dialog);
    }

    @Override
    public void inject(MenuSheetDialog dialog) {
        injectMenuSheetMembers(dialog);
    }

    @Override
    public void inject(ConversationSheetDialog dialog) {
        injectConversationSheetMembers(dialog);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivityMembers(activity);
    }

    @Override
    public void injectView(MainActivityView mainActivityView) {
        injectMainActivityViewMembers(mainActivityView);
    }

    @Override
    public void inject(MainView mainView) {
        injectMainViewMembers(mainView);
    }

    @Override
    public MainPresenter getPresenter6() {
        return getMainPresenter();
    }

    /**
     * Holds the null-checked read of the parent's MainPresenter.
     */
    public MainPresenter getMainPresenter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter6(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ArrayList<Integer> getEmptyIds() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getEmptyIds(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getLoadingState(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(HorizontalListView horizontalListView) {
        injectHorizontalListView(horizontalListView);
    }

    @Override
    public HorizontalListPresenter getHorizontalListPresenter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getHorizontalListPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Point> getScreenSize() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenSize(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ImageView imageView) {
        injectImageView(imageView);
    }

    /**
     * Sets three App fields from the parent in order. If any parent call returns null, the
     * NullPointerException is thrown after the earlier setters have already run, so the App is
     * left partly injected.
     */
    private App injectAppMembers(App instance) {
        AppFieldInjector.setAccountStore(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gives the LocationService a logger, the session-component EventBus, the Retrofit service and
     * an error handler, each read fresh from the parent.
     */
    private LocationService injectLocationMembers(LocationService instance) {
        LocationInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Hands the gallery pager the Context, the Glide headers and the parent's boolean source,
     * which it stores as its resumed subject.
     */
    private ActivityGalleryViewPager injectGalleryMembers(ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getHeadersProvider(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getBooleanSource(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Draws avatar URLs from the parent's getAvatarUrls, a method this component does not itself
     * expose, alongside the session EventBus, the boolean source and the logger.
     */
    private CloudMessagingService injectMessagingMembers(CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getBooleanSource(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injects four Mint collaborators, including the parent's ApiService from getHelper.
     */
    private MintService injectMintMembers(MintService instance) {
        MintInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the ActivityHolder, the single field ScopedActivity receives here.
     */
    private ScopedActivity injectActivityMembers(ScopedActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gives a ScreenTransition the ActivityHolder, the tracker, the main-scheduler subscription,
     * the navigator and the transition state from getAuthComponent.
     */
    private ScreenTransition injectFragmentMembers(ScreenTransition instance) {
        TransitionInjector.setActivity(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the account service from the parent's getApiService, which this component does not
     * re-expose, and uses the main-scheduler subscription as its disposables.
     */
    private SetPasswordDialog injectSetPasswordMembers(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setDisposables(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same shape as the set-password injection, but with no account service and with the session
     * EventBus added last.
     */
    private RestorePasswordDialog injectRestorePasswordMembers(RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setDisposables(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The setSettings slot receives the parent's ErrorHandler.
     */
    private PokeOutDialogPresenter injectPokeOutMembers(PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setSubscriptions(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets ten fields and draws on two EventBus sources: setEventBus gets getSessionComponent,
     * while setSessionCache gets getAnalytics. Swapping these calls would hand the dialog the
     * wrong bus.
     */
    private PokeMatchingDialog injectPokeMatchingMembers(PokeMatchingDialog instance) {
        DialogPresenterInjector.setSubscriptions(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAppConfig(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSettings(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarHelper(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setNavigator(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The EventBus here comes from getAnalytics, not from getSessionComponent.
     */
    private AcceptTermsDialog injectAcceptTermsMembers(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setDisposables(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Combines the main-scheduler subscription, the tracker, the parent's ApiService, the
     * getAnalytics bus and the ActivityHolder.
     */
    private SearchFilterDialog injectSearchFilterMembers(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setSubscriptions(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setSearchApi(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The router slot receives the getAnalytics EventBus.
     */
    private MenuSheetDialog injectMenuSheetMembers(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Its single setter, injectPresenter, receives the getAnalytics EventBus.
     */
    private ConversationSheetDialog injectConversationSheetMembers(ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * First sets the ActivityHolder with the same ScopedActivityInjector call that
     * inject(ScopedActivity) uses, then the MainActivity fields. The id-subject setter receives
     * the parent's invitations subject, and the consumed flag comes from getFlagOne.
     */
    private MainActivity injectMainActivityMembers(MainActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter3(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectHelper(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectIdSubject(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectConsumed(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getFlagOne(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The view gets the same MainActivityPresenter binding as MainActivity itself, fetched from
     * the parent.
     */
    private MainActivityView injectMainActivityViewMembers(MainActivityView instance) {
        MainActivityViewInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter3(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the MainPresenter from getPresenter6 and the parent's logger.
     */
    private MainView injectMainViewMembers(MainView instance) {
        MainViewMembersInjector.setPresenter(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter6(), "Cannot return null from a non-@Nullable component method"));
        MainViewMembersInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The list view's presenter comes straight from the parent, unlike the image view's, which
     * this component builds.
     */
    private HorizontalListView injectHorizontalListView(HorizontalListView instance) {
        HorizontalListViewInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNull(parentComponent.getHorizontalListPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The presenter is fetched before the item. On the first call this triggers construction of
     * the presenter and of its lazily cached inputs, and later calls reuse both cached objects.
     */
    private ImageView injectImageView(ImageView instance) {
        ImageViewSetters.setPresenter(instance, imagePresenterProvider.get());
        ImageViewSetters.setItem(instance, imageItemProvider.get());
        return instance;
    }

    /**
     * Mutable holder for the two required inputs. Setters may be called in any order and more than
     * once, and the last value set wins.
     */
    public static final class ImageComponentBuilder {
        private ImageItem.ImageItemModule module;

        private HorizontalListScreen.HorizontalListComponent parentComponent;

        private ImageComponentBuilder() {
        }

        /**
         * Checks the module before the parent, so when both are missing the exception names
         * ImageItemModule. The builder is not cleared, so a second build() gives a new component
         * with its own cached presenter and item over the same module and parent.
         */
        public ImageComponent build() {
            if (module == null) {
                // Reached only when setModule was never called, because setModule rejects null
                // itself.
                throw new IllegalStateException(ImageItem.ImageItemModule.class.getCanonicalName() + " must be set");
            }
            if (parentComponent == null) {
                throw new IllegalStateException(HorizontalListScreen.HorizontalListComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself, and initialize reads both fields from it.
            return new ImageComponent(this);
        }

        /**
         * The argument goes through Preconditions.checkNotNull before it is stored, so build() only sees what that
         * call returns.
         */
        public ImageComponentBuilder setParent(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * A null module fails here with a NullPointerException from checkNotNull, before build()
         * is ever reached.
         */
        public ImageComponentBuilder setModule(ImageItem.ImageItemModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
    }

    // The providers below hand out the parent component's bindings.
    private static class SecondSchedulerProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        SecondSchedulerProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        /**
         * Rejects a null from the parent with the shared NullPointerException message.
         */
        public rx.subscriptions.CompositeSubscription get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }

        /**
         * Returns exactly what get() returns.
         */
        public Object a() {
            return this.get();
        }
    }

    /**
     * Same shape as SecondSchedulerProvider, but reads getRetrofitScheduler.
     */
    private static class FirstSchedulerProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        FirstSchedulerProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        /**
         * Each call re-asks the parent; there is no local caching.
         */
        public rx.subscriptions.CompositeSubscription get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }

        public Object a() {
            return this.get();
        }
    }

    /**
     * Wraps the parent's getLogger for the presenter's logger argument.
     */
    private static class ManagerProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        ManagerProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        public TaggedLogger get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
        }

        public Object a() {
            return this.get();
        }
    }

    /**
     * Wraps the parent's getContext. It is the only route by which the cached long value reaches a
     * Context.
     */
    private static class ContextProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        ContextProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        /**
         * Called at most once through longProvider, because DoubleCheck caches the long that
         * depends on it.
         */
        public Context get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }

        public Object a() {
            return this.get();
        }
    }

    /**
     * Reads the parent's getAnalytics, so the presenter's EventBus is that bus rather than the
     * session one.
     */
    private static class StorageProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        StorageProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        public EventBus get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }

        public Object a() {
            return this.get();
        }
    }

    /**
     * Reads the parent's getPresenter, which yields an ActivityHolder.
     */
    private static class ActivityProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        ActivityProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        public ActivityHolder get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
        }

        public Object a() {
            return this.get();
        }
    }

    /**
     * Reads the parent's getScreenSize subject of Point values.
     */
    private static class PointListProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        PointListProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        public rx.subjects.BehaviorSubject<Point> get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenSize(), "Cannot return null from a non-@Nullable component method");
        }

        public Object a() {
            return this.get();
        }
    }

    /**
     * Reads the parent's getAnalyticsTracker, the same object getTracker forwards.
     */
    private static class TrackerProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        TrackerProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        public AnalyticsTracker get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }

        public Object a() {
            return this.get();
        }
    }

    /**
     * Reads the parent's getDeviceInfo, which yields the PaletteColorProvider used as the
     * presenter's last argument.
     */
    private static class UtilsProvider implements javax.inject.Provider {
        private final HorizontalListScreen.HorizontalListComponent parentComponent;

        UtilsProvider(HorizontalListScreen.HorizontalListComponent component) {
            this.parentComponent = component;
        }

        /**
         * Like the other wrappers, it throws rather than returning null when the parent gives
         * null.
         */
        public PaletteColorProvider get() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
        }

        /**
         * Returns exactly what get() returns, with no extra work.
         */
        public Object a() {
            return this.get();
        }
    }
}
