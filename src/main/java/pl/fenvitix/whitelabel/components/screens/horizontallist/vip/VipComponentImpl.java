/*
 * Supplies the dependencies of the VIP item inside the horizontal list screen by forwarding nearly
 * every request to a HorizontalListComponent handed in through the Builder; the VipItem built from
 * the module and a fresh VipPresenter per VipImageView are the only objects not taken from that
 * parent. Callers set the module and the parent on the Builder and then call build, which runs
 * initialize once; getters and inject methods are usable only after that. Each inject overload
 * routes to a private populate method that pushes values into the target through static setter
 * classes, re-reading the parent on every call and caching nothing. The inner Parent class maps
 * this component's getter names onto the parent's. A value therefore travels from a getter here to
 * a Parent method and then to a parent getter, often under a different name.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.vip;

import android.content.Context;
import android.graphics.Point;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.ArrayList;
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
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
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
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListComponent;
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
 * Injector for the VIP item, delegating shared dependencies to the horizontal list component.
 */
public final class VipComponentImpl implements VipItem.VipInjector {
    /**
     * Wrapper around the builder's parent component, assigned once in initialize. Every getter and
     * populate method reads through it, so it must be set before any of them runs, which the
     * private constructor guarantees.
     */
    private Parent parentComponent;

    /**
     * DoubleCheck makes this provider lazy and caching: the VipItem is built from the module on
     * the first get and the same instance is returned afterward. All VipImageView instances
     * injected by one component therefore share one item, while a second component has its own.
     */
    private Provider<VipItem> componentProvider;

    /**
     * Private so that instances come only from Builder.build, which has already rejected a missing
     * module or parent; initialize can therefore read both builder fields without checks.
     */
    private VipComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * The returned Builder starts with both inputs unset, and its build throws until both are
     * given.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Neither step asks the parent for a value: the Parent wrapper only stores the reference and
     * wrapping in DoubleCheck does not call get. A parent whose getters fail is therefore noticed
     * only at the first getter or injection.
     */
    private void initialize(final Builder builder) {

        this.parentComponent = new Parent(builder.parentComponent);
        this.componentProvider = DoubleCheck.provider(VipItemProvider.create(builder.module));
    }

    /**
     * The instance returned by populateApp is dropped; the caller keeps its own reference, whose
     * fields were changed in place.
     */
    @Override
    public void inject(App app) {
        populateApp(app);
    }

    /**
     * Routes through the public injectLocationService, so both entry points fill the same four
     * fields in the same order.
     */
    @Override
    public void inject(LocationService service) {
        injectLocationService(service);
    }

    /**
     * Public variant for callers holding the concrete class; it adds no step of its own to
     * populateLocationService.
     */
    public void injectLocationService(LocationService service) {
        populateLocationService(service);
    }

    @Override
    public void inject(ActivityGalleryViewPager instance) {
        injectActivityGalleryViewPager(instance);
    }

    /**
     * Same two-level forwarding as for LocationService; the gallery receives context, image
     * headers and a Boolean subject.
     */
    public void injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
        populateActivityGalleryViewPager(instance);
    }

    @Override
    public void inject(CloudMessagingService instance) {
        injectCloudMessagingService(instance);
    }

    /**
     * Same two-level forwarding; the service receives four fields, including the session event bus
     * and the avatar URLs.
     */
    public void injectCloudMessagingService(CloudMessagingService instance) {
        populateCloudMessagingService(instance);
    }

    @Override
    public void inject(MintService instance) {
        injectMintService(instance);
    }

    /**
     * Same two-level forwarding; the MintService receives four fields, including the ApiService.
     */
    public void injectMintService(MintService instance) {
        populateMintService(instance);
    }

    /**
     * Getters of this shape ask the parent through Parent and pass the result to
     * Preconditions.checkNotNull, which throws a NullPointerException with the given message when
     * the parent returns null. The session getter is not declared in Parent, so it comes from
     * ActivityComponentParent.
     */
    @Override
    public EventBus getSessionComponent() {
        return Preconditions.checkNotNull(
                parentComponent.getSessionComponent(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Context likewise comes from a method that Parent inherits rather than declares.
     */
    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(
                parentComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Takes three hops to reach the parent: getNetworkMonitor here calls getStorage, then
     * Parent.getStorage, which calls the parent's getNetworkMonitor. Parent.getNetworkMonitor is a
     * different method and returns a ScreenPagerAdapter.
     */
    @Override
    public NetworkMonitor getNetworkMonitor() {
        return getStorage();
    }

    /**
     * Public variant used by getNetworkMonitor; the null check sits here, so both names fail the
     * same way.
     */
    public NetworkMonitor getStorage() {
        return Preconditions.checkNotNull(
                parentComponent.getStorage(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The formatter reaches the parent under a different name: Parent.getIoScheduler forwards to
     * the parent's getDateTimeFormatter.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
        return Preconditions.checkNotNull(
                parentComponent.getIoScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the second of two DateTimeFormatter values and forwards to the parent method of the
     * same name. Because the two getters share a type, swapping their sources would still compile.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getMainScheduler2() {
        return Preconditions.checkNotNull(
                parentComponent.getMainScheduler2(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Read from a method Parent inherits. The same value is pushed into App, LocationService,
     * MintService and three dialogs by the populate methods below.
     */
    @Override
    public RetrofitService getRetrofitService() {
        return Preconditions.checkNotNull(
                parentComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The Instagram and Maps services are only returned by getters; no populate method in this
     * class injects them.
     */
    @Override
    public InstagramService getInstagramService() {
        return Preconditions.checkNotNull(
                parentComponent.getInstagramService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return Preconditions.checkNotNull(
                parentComponent.getGoogleMapsService(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getLogger calls getAppUtils, which reads Parent.getAppUtils and so the parent's getLogger.
     * The populate methods skip this public layer and call Parent.getAppUtils directly.
     */
    @Override
    public TaggedLogger getLogger() {
        return getAppUtils();
    }

    public TaggedLogger getAppUtils() {
        return Preconditions.checkNotNull(
                parentComponent.getAppUtils(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The SharedCore value is the one populateApp stores as the account store.
     */
    @Override
    public SharedCore getApiConfig() {
        return Preconditions.checkNotNull(
                parentComponent.getApiConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Chain: getSharedUser, getAppConfig, Parent.getAppConfig, then the parent's getSharedUser.
     * populateApp uses the same Parent method for the session store.
     */
    @Override
    public SharedUser getSharedUser() {
        return getAppConfig();
    }

    public SharedUser getAppConfig() {
        return Preconditions.checkNotNull(
                parentComponent.getAppConfig(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealm() {
        return Preconditions.checkNotNull(
                parentComponent.getRealm(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * AvatarUrls comes through Parent.getDateFormatter, which forwards to the parent's
     * getAvatarUrls. The cloud messaging service and the poke matching dialog receive the same
     * value.
     */
    @Override
    public AvatarUrls getAvatarUrls() {
        return Preconditions.checkNotNull(
                parentComponent.getDateFormatter(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Glide Headers object, which populateActivityGalleryViewPager passes to the gallery as its
     * auth headers.
     */
    @Override
    public com.bumptech.glide.load.model.Headers getImageLoader13() {
        return Preconditions.checkNotNull(
                parentComponent.getImageLoader13(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Chain: getApiService, getNetworkState, Parent.getNetworkState, then the parent's
     * getApiService.
     */
    @Override
    public ApiService getApiService() {
        return getNetworkState();
    }

    public ApiService getNetworkState() {
        return Preconditions.checkNotNull(
                parentComponent.getNetworkState(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Three getters return AtomicBoolean: getLoadingFlag, getFirstLoadFlag and getRefreshFlag. The
     * type alone does not tell them apart, so callers must use the right accessor. The same holds
     * for the three LinkedHashMap getters, the BehaviorSubject getters, the two DateTimeFormatter getters and
     * the two CompositeSubscription getters.
     */
    @Override
    public AtomicBoolean getEnabledFlag() {
        // Reaches the parent's getEnabledFlag through getLoadingFlag and Parent.getLoadingFlag, so
        // getEnabledFlag and getLoadingFlag here return the same object.
        return getLoadingFlag();
    }

    public AtomicBoolean getLoadingFlag() {
        return Preconditions.checkNotNull(
                parentComponent.getLoadingFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The populate methods hand this ErrorHandler both to setters named setErrorHandler and to
     * setters named setSettings.
     */
    @Override
    public ErrorHandler getPermissionHelper() {
        return Preconditions.checkNotNull(
                parentComponent.getPermissionHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        // Chain: getAnalyticsTracker, getSessionManager, Parent.getSessionManager, then the
        // parent's getAnalyticsTracker. Most populate methods inject this tracker under names such
        // as setAnalytics, setTracker and setViewTracker.
        return getSessionManager();
    }

    public AnalyticsTracker getSessionManager() {
        return Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return Preconditions.checkNotNull(
                parentComponent.getMessagesIconViewModel(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Comes from an inherited Parent method. The gallery receives it as its resumed subject and
     * cloud messaging as its foreground state. It is separate from getLoadingState, which has the
     * same type.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
        return Preconditions.checkNotNull(
                parentComponent.getBooleanSubject(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same object that populateMainActivity stores through injectConsumed.
     */
    @Override
    public AtomicBoolean getFirstLoadFlag() {
        return Preconditions.checkNotNull(
                parentComponent.getFirstLoadFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getActiveFlag() {
        // Chain: getActiveFlag, getRefreshFlag, Parent.getRefreshFlag, then the parent's
        // getActiveFlag.
        return getRefreshFlag();
    }

    public AtomicBoolean getRefreshFlag() {
        return Preconditions.checkNotNull(
                parentComponent.getRefreshFlag(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each of the three map getters forwards through Parent to the parent getter of the same name.
     */
    @Override
    public LinkedHashMap<String, String> getCachedUrls() {
        return Preconditions.checkNotNull(
                parentComponent.getCachedUrls(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getCachedTitles() {
        return Preconditions.checkNotNull(
                parentComponent.getCachedTitles(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getCachedLabels() {
        return Preconditions.checkNotNull(
                parentComponent.getCachedLabels(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * AtomicInteger taken from an inherited Parent method; no populate method here injects it.
     */
    @Override
    public AtomicInteger getPageCounter() {
        return Preconditions.checkNotNull(
                parentComponent.getPageCounter(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The inject overloads from here on are chosen by parameter type. The names of the private
     * populate methods do not match their targets, so trace by the parameter type, not the method
     * name.
     */
    @Override
    public void inject(ScopedActivity activity) {
        populateActivityBase(activity);
    }

    @Override
    public void inject(ScreenTransition transition) {
        populateBaseFragment(transition);
    }

    /**
     * A RestorePasswordDialog is filled by populateVipItemPresenter.
     */
    @Override
    public void inject(RestorePasswordDialog aufModal) {
        populateVipItemPresenter(aufModal);
    }

    /**
     * A SetPasswordDialog is filled by populateListPresenter.
     */
    @Override
    public void inject(SetPasswordDialog dialogTerms) {
        populateListPresenter(dialogTerms);
    }

    /**
     * A PokeOutDialogPresenter is filled by populateFooterPresenter.
     */
    @Override
    public void inject(PokeOutDialogPresenter instance) {
        populateFooterPresenter(instance);
    }

    /**
     * A PokeMatchingDialog is filled by populateVipViewHolder, the largest populate method here.
     */
    @Override
    public void inject(PokeMatchingDialog instance) {
        populateVipViewHolder(instance);
    }

    /**
     * An AcceptTermsDialog is filled by populatePlaceholder.
     */
    @Override
    public void inject(AcceptTermsDialog instance) {
        populatePlaceholder(instance);
    }

    @Override
    public void inject(SearchFilterDialog instance) {
        populateSearchFilter(instance);
    }

    /**
     * A MenuSheetDialog is filled by populateBannerAdapter.
     */
    @Override
    public void inject(MenuSheetDialog instance) {
        populateBannerAdapter(instance);
    }

    /**
     * A ConversationSheetDialog is filled by populateBannerPresenter.
     */
    @Override
    public void inject(ConversationSheetDialog instance) {
        populateBannerPresenter(instance);
    }

    /**
     * Unlike inject(ScopedActivity), this fills the activity holder and four MainActivity fields.
     */
    @Override
    public void inject(MainActivity activity) {
        populateMainActivity(activity);
    }

    /**
     * Named injectView rather than inject; it sets only the MainActivityPresenter.
     */
    @Override
    public void injectView(MainActivityView instance) {
        populateMainActivityView(instance);
    }

    /**
     * Both populateMainActivity and populateMainActivityView ask the parent for this presenter on
     * their own, without going through this getter.
     */
    @Override
    public MainActivityPresenter getPresenter3() {
        return Preconditions.checkNotNull(
                parentComponent.getPresenter3(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * No populate method here uses the id subject; populateMainActivity takes the invitations
     * subject instead.
     */
    @Override
    public rx.subjects.BehaviorSubject<String> getIdSubject() {
        return Preconditions.checkNotNull(
                parentComponent.getIdSubject(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
        return Preconditions.checkNotNull(
                parentComponent.getInvitationsSubject(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(MainView instance) {
        populateMainView(instance);
    }

    /**
     * This MainPresenter is the value that populateMainView stores through setHelper.
     */
    @Override
    public MainPresenter getPresenter6() {
        return Preconditions.checkNotNull(
                parentComponent.getPresenter6(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ArrayList<Integer> getEmptyIds() {
        return Preconditions.checkNotNull(
                parentComponent.getEmptyIds(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getLoadingState reads Parent.getStatusSubject, which calls the parent's getLoadingState.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
        return Preconditions.checkNotNull(
                parentComponent.getStatusSubject(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(HorizontalListView instance) {
        populateHorizontalListView(instance);
    }

    @Override
    public HorizontalListPresenter getHorizontalListPresenter() {
        // Chain: getHorizontalListPresenter, getPresenter9, Parent.getPresenter9, then the
        // parent's getHorizontalListPresenter.
        return getPresenter9();
    }

    public HorizontalListPresenter getPresenter9() {
        return Preconditions.checkNotNull(
                parentComponent.getPresenter9(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Point> getScreenSize() {
        return Preconditions.checkNotNull(
                parentComponent.getScreenSize(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The only injection that creates objects rather than forwarding them; see
     * populateVipImageView.
     */
    @Override
    public void inject(VipImageView instance) {
        populateVipImageView(instance);
    }

    /**
     * Both CompositeSubscription getters come from inherited Parent methods. populateHolder gives
     * this one to the scope subscriptions, while the dialogs and transitions use only
     * getMainScheduler.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(
                parentComponent.getRetrofitScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(
                parentComponent.getScreenUtils(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This ActivityHolder is injected by many populate methods, under names such as setActivity,
     * setNavigator and setActivityHolder.
     */
    @Override
    public ActivityHolder getPresenter() {
        return Preconditions.checkNotNull(
                parentComponent.getPresenter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(
                parentComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This TransitionState is what populateBaseFragment stores through setState.
     */
    @Override
    public TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(
                parentComponent.getAuthComponent(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(
                parentComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The ScreenPagerAdapter comes through Parent.getNetworkMonitor, which forwards to the
     * parent's getScreenPagerAdapter. It is unrelated to getNetworkMonitor in this class.
     */
    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(
                parentComponent.getNetworkMonitor(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(
                parentComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return Preconditions.checkNotNull(
                parentComponent.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Second EventBus getter, separate from getSessionComponent. Sheets and several dialogs
     * receive this bus, while the services and RestorePasswordDialog receive the session one.
     */
    @Override
    public EventBus getAnalytics() {
        return Preconditions.checkNotNull(
                parentComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Setters run in order, and each value is null-checked just before its setter. If the second
     * value is null, the exception leaves the account store already set and the last field
     * untouched. Returns the same instance it was given.
     */
    private App populateApp(App instance) {
        AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(
                parentComponent.getApiConfig(),
                "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(
                parentComponent.getAppConfig(),
                "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(
                parentComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Four fields are set through LocationInjector; the logger reaches the parent as getLogger and
     * the error handler as getPermissionHelper.
     */
    private LocationService populateLocationService(LocationService instance) {
        LocationInjector.setLogger(instance, Preconditions.checkNotNull(
                parentComponent.getAppUtils(),
                "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(instance, Preconditions.checkNotNull(
                parentComponent.getSessionComponent(),
                "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(
                parentComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(
                parentComponent.getPermissionHelper(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Fills three fields; the Glide Headers go into injectAuthHeaders and the Boolean subject into
     * injectResumedSubject.
     */
    private ActivityGalleryViewPager populateActivityGalleryViewPager(
            ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, Preconditions.checkNotNull(
                parentComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(
                parentComponent.getImageLoader13(),
                "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(
                parentComponent.getBooleanSubject(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The event bus here is the session bus from getSessionComponent, not the one from
     * getAnalytics.
     */
    private CloudMessagingService populateCloudMessagingService(CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(
                parentComponent.getSessionComponent(),
                "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(
                parentComponent.getDateFormatter(),
                "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(
                parentComponent.getBooleanSubject(),
                "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(
                parentComponent.getAppUtils(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ApiService arrives through Parent.getNetworkState.
     */
    private MintService populateMintService(MintService instance) {
        MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(
                parentComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(instance, Preconditions.checkNotNull(
                parentComponent.getSessionComponent(),
                "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(instance, Preconditions.checkNotNull(
                parentComponent.getAppUtils(),
                "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(instance, Preconditions.checkNotNull(
                parentComponent.getNetworkState(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the ActivityHolder is set; populateMainActivity repeats this step before its own
     * fields.
     */
    private ScopedActivity populateActivityBase(ScopedActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Fills five fields; the analytics tracker goes into setViewTracker and the TransitionState
     * into setState.
     */
    private ScreenTransition populateBaseFragment(ScreenTransition instance) {
        TransitionInjector.setActivity(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter(),
                "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(
                parentComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(instance, Preconditions.checkNotNull(
                parentComponent.getAuthComponent(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The main CompositeSubscription becomes the dialog's disposables. Five fields are set, each
     * null-checked just before its setter.
     */
    private SetPasswordDialog populateListPresenter(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(
                parentComponent.getNetworkState(),
                "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(
                parentComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(
                parentComponent.getPermissionHelper(),
                "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Like populateListPresenter but without the ApiService and with the session EventBus added,
     * for five fields in all.
     */
    private RestorePasswordDialog populateVipItemPresenter(RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(
                parentComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(
                parentComponent.getPermissionHelper(),
                "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
                parentComponent.getSessionComponent(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ErrorHandler is stored through setSettings, next to the subscriptions and the tracker.
     */
    private PokeOutDialogPresenter populateFooterPresenter(PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(
                parentComponent.getPermissionHelper(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets ten fields in order, each null-checked just before its setter, so a null midway leaves
     * the earlier ones set.
     */
    private PokeMatchingDialog populateVipViewHolder(PokeMatchingDialog instance) {
        DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(
                parentComponent.getNetworkState(),
                "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(
                parentComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(
                parentComponent.getAppUtils(),
                "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(
                parentComponent.getPermissionHelper(),
                "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(
                parentComponent.getDateFormatter(),
                "Cannot return null from a non-@Nullable component method"));
        // Two EventBus values go in: setEventBus receives the session bus and the next setter the
        // one from getAnalytics. Both have the same type, so swapping their sources would compile.
        DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(
                parentComponent.getSessionComponent(),
                "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(
                parentComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method"));
        // setNavigator receives the ActivityHolder, the same object other methods store as
        // activity holder.
        DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The EventBus comes from getAnalytics, not from getSessionComponent.
     */
    private AcceptTermsDialog populatePlaceholder(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
                parentComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter(),
                "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Five fields, including the getAnalytics EventBus and the ActivityHolder.
     */
    private SearchFilterDialog populateSearchFilter(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(
                parentComponent.getNetworkState(),
                "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(
                parentComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The tracker goes in first, then the getAnalytics EventBus as the router.
     */
    private MenuSheetDialog populateBannerAdapter(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(
                parentComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The single field set is the getAnalytics EventBus, passed to injectPresenter.
     */
    private ConversationSheetDialog populateBannerPresenter(ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(
                parentComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the ScopedActivity field first through ScopedActivityInjector, the same step
     * populateActivityBase performs, then four MainActivity fields.
     */
    private MainActivity populateMainActivity(MainActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter(),
                "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter3(),
                "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectHelper(instance, Preconditions.checkNotNull(
                parentComponent.getAppUtils(),
                "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectInvitationsSubject(instance, Preconditions.checkNotNull(
                parentComponent.getInvitationsSubject(),
                "Cannot return null from a non-@Nullable component method"));
        // The first-load AtomicBoolean is stored through injectConsumed.
        MainActivityInjector.injectConsumed(instance, Preconditions.checkNotNull(
                parentComponent.getFirstLoadFlag(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MainActivityView populateMainActivityView(MainActivityView instance) {
        MainActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter3(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The MainPresenter goes into setHelper and the logger into setLogger.
     */
    private MainView populateMainView(MainView instance) {
        MainViewMembersInjector.setHelper(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter6(),
                "Cannot return null from a non-@Nullable component method"));
        MainViewMembersInjector.setLogger(instance, Preconditions.checkNotNull(
                parentComponent.getAppUtils(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the horizontal list presenter is set, reached through Parent.getPresenter9.
     */
    private HorizontalListView populateHorizontalListView(HorizontalListView instance) {
        HorizontalListViewInjector.injectPresenter(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter9(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Fills the lifecycle-level fields (two CompositeSubscription values and the logger) before the
     * VipPresenter-specific ones. Every value is fetched from the parent on this call; nothing is
     * cached here.
     */
    private VipPresenter populateHolder(VipPresenter instance) {
        // getRetrofitScheduler and getMainScheduler share the type CompositeSubscription. The order of these two
        // setters decides which value lands in which field, and the compiler would accept them
        // exchanged.
        LifecycleComponentInjector.setScopeSubscriptions(instance, Preconditions.checkNotNull(
                parentComponent.getRetrofitScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        // The main CompositeSubscription becomes the load subscriptions; the logger follows as the
        // last lifecycle field.
        LifecycleComponentInjector.setLoadSubscriptions(instance, Preconditions.checkNotNull(
                parentComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method"));
        LifecycleComponentInjector.setLogger(instance, Preconditions.checkNotNull(
                parentComponent.getAppUtils(),
                "Cannot return null from a non-@Nullable component method"));
        // The ActivityHolder is set as the presenter's activity, after all lifecycle fields.
        VipPresenterInjector.setActivity(instance, Preconditions.checkNotNull(
                parentComponent.getPresenter(),
                "Cannot return null from a non-@Nullable component method"));
        VipPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds a new VipPresenter on each call and fills it through populateHolder before the view
     * gets it, so a failure there leaves the view without a presenter. The item comes from the
     * caching provider: injecting two views yields two presenters and one shared VipItem.
     */
    private VipImageView populateVipImageView(VipImageView instance) {
        VipViewInjector.setPresenter(instance, populateHolder(VipPresenterFactory.create()));
        VipViewInjector.setItem(instance, this.componentProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once and build rejects an
     * unset input, so no component is built with a missing module or parent.
     */
    public static final class Builder {
        /**
         * Source of the VipItem provider; required.
         */
        private VipItem.VipItemModule module;

        /**
         * Parent whose getters back every value; required.
         */
        private HorizontalListComponent parentComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the parent, so with neither set the exception names the
         * module class. The Builder is not reset, so a second build returns a separate component
         * with its own VipItem cache.
         */
        public VipItem.VipInjector build() {
            if (module == null) {
                throw new IllegalStateException(VipItem.VipItemModule.class.getCanonicalName() + " must be set");
            }
            if (parentComponent == null) {
                throw new IllegalStateException(HorizontalListComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new VipComponentImpl(this);
        }

        /**
         * A null module throws a NullPointerException here; a second call replaces the stored
         * module.
         */
        public Builder module(VipItem.VipItemModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Alias of module with identical behavior.
         */
        public Builder vipItemModule(VipItem.VipItemModule module) {
            return module(module);
        }

        /**
         * A null component throws a NullPointerException here; a later call replaces the stored
         * parent.
         */
        public Builder parentComponent(HorizontalListComponent component) {
            this.parentComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<HorizontalListComponent> {
        /**
         * The superclass keeps the parent in the inherited field parent, which every method below
         * reads.
         */
        Parent(HorizontalListComponent parent) {
            super(parent);
        }

        pl.fenvitix.whitelabel.preferences.SharedUser getAppConfig() {
            return parent.getSharedUser();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger getAppUtils() {
            return parent.getLogger();
        }

        java.util.LinkedHashMap<String, String> getCachedLabels() {
            return parent.getCachedLabels();
        }

        java.util.LinkedHashMap<String, String> getCachedTitles() {
            return parent.getCachedTitles();
        }

        java.util.LinkedHashMap<String, String> getCachedUrls() {
            return parent.getCachedUrls();
        }

        /**
         * Returns AvatarUrls despite its name, from the parent's getAvatarUrls.
         */
        pl.fenvitix.whitelabel.utils.AvatarUrls getDateFormatter() {
            return parent.getAvatarUrls();
        }

        java.util.ArrayList<Integer> getEmptyIds() {
            return parent.getEmptyIds();
        }

        java.util.concurrent.atomic.AtomicBoolean getFirstLoadFlag() {
            return parent.getFirstLoadFlag();
        }

        rx.subjects.BehaviorSubject<String> getIdSubject() {
            return parent.getIdSubject();
        }

        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            return parent.getImageLoader();
        }

        com.bumptech.glide.load.model.Headers getImageLoader13() {
            return parent.getImageLoader13();
        }

        rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
            return parent.getInvitationsSubject();
        }

        /**
         * Returns a DateTimeFormatter from the parent's getDateTimeFormatter.
         */
        org.joda.time.format.DateTimeFormatter getIoScheduler() {
            return parent.getDateTimeFormatter();
        }

        /**
         * getLoadingFlag here maps to the parent's getEnabledFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
            return parent.getEnabledFlag();
        }

        org.joda.time.format.DateTimeFormatter getMainScheduler2() {
            return parent.getMainScheduler2();
        }

        /**
         * Returns a ScreenPagerAdapter; the NetworkMonitor comes from getStorage below.
         */
        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            return parent.getScreenPagerAdapter();
        }

        /**
         * Returns the ApiService from the parent's getApiService.
         */
        pl.fenvitix.whitelabel.chat.ApiService getNetworkState() {
            return parent.getApiService();
        }

        pl.fenvitix.whitelabel.utils.ErrorHandler getPermissionHelper() {
            return parent.getPermissionHelper();
        }

        pl.fenvitix.whitelabel.activity.main.MainActivityPresenter getPresenter3() {
            return parent.getPresenter3();
        }

        pl.fenvitix.whitelabel.components.screens.main.MainPresenter getPresenter6() {
            return parent.getPresenter6();
        }

        /**
         * Maps getPresenter9 to the parent's getHorizontalListPresenter.
         */
        pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListPresenter getPresenter9() {
            return parent.getHorizontalListPresenter();
        }

        /**
         * getRefreshFlag here maps to the parent's getActiveFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean getRefreshFlag() {
            return parent.getActiveFlag();
        }

        rx.subjects.BehaviorSubject<android.graphics.Point> getScreenSize() {
            return parent.getScreenSize();
        }

        /**
         * Returns the AnalyticsTracker from the parent's getAnalyticsTracker.
         */
        pl.fenvitix.whitelabel.utils.AnalyticsTracker getSessionManager() {
            return parent.getAnalyticsTracker();
        }

        /**
         * Maps to the parent's getLoadingState.
         */
        rx.subjects.BehaviorSubject<Boolean> getStatusSubject() {
            return parent.getLoadingState();
        }

        /**
         * Returns the NetworkMonitor from the parent's getNetworkMonitor.
         */
        pl.fenvitix.whitelabel.network2.NetworkMonitor getStorage() {
            return parent.getNetworkMonitor();
        }
    }
}
