/*
 * Supplies dependencies to the group menu item's view and to a set of app, service, activity and
 * dialog objects, all drawn from one parent activity component. Builder.build requires that parent
 * component. The constructor wraps it in Parent, which adds renamed getters, and builds five lazy
 * providers plus one cached GroupItemPresenter provider. Each public getter forwards to Parent and
 * turns a null answer into a NullPointerException through Preconditions.checkNotNull. Each public
 * inject method forwards to a private helper that passes parent values to static setters of an
 * injector class, in a fixed order. Only the GroupItemView injection goes through a provider held
 * by this component; every other value is looked up on the parent at the moment of injection.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.group;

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
import pl.fenvitix.whitelabel.components.panes.ParentComponentAdapter;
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
 * Instances come only from Builder.build, because the constructor is private. One instance keeps
 * one presenter for its whole life, so views injected through different instances get different
 * presenters.
 */
public final class MenuGroupComponent implements GroupItemPane.GroupItemInjector {
    /**
     * Every public getter and every private inject helper reads through this wrapper. It is set
     * once in initialize and never replaced.
     */
    private Parent activityModule;
    /**
     * Yields the parent's retrofit-scheduler subscription on each get(), with no caching. The
     * presenter factory receives it as its first argument.
     */
    private Provider<rx.subscriptions.CompositeSubscription> primaryProvider;
    /**
     * Yields the parent's main-scheduler subscription. It has the same type as primaryProvider, so
     * the compiler would not catch the two being swapped in the factory call below.
     */
    private Provider<rx.subscriptions.CompositeSubscription> secondaryProvider;
    /**
     * Passed to the presenter factory as its third argument, after the two subscription providers.
     */
    private Provider<TaggedLogger> loggerProvider;
    /**
     * Passed to the presenter factory as its fourth argument.
     */
    private Provider<ScreenFactory> screenFactoryProvider;
    /**
     * Passed to the presenter factory last, and read from the parent's getPresenter.
     */
    private Provider<ActivityHolder> activityProvider;
    /**
     * Wrapped in Dagger's DoubleCheck, so the first get() asks the factory for a presenter and
     * every later get() returns that same instance.
     */
    private Provider<GroupItemPresenter> groupPresenterProvider;


    /**
     * Reached only from Builder.build, which has already checked that the parent component is set,
     * so initialize never sees a null parent.
     */
    private MenuGroupComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder with no parent set. setActivityModule must be called before build,
     * or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The five providers receive the raw ActivityComponent from the builder, not the Parent
     * wrapper. They therefore call the parent's own getter names, while the public getters of this
     * class go through Parent.
     */
    private void initialize(final Builder builder) {
        // Wraps the same component object that the providers below hold, so both paths read from
        // one parent.
        this.activityModule = new Parent(builder.activityModule);
        // Arguments are positional and two of them share the CompositeSubscription type. Keep the
        // order retrofit, main, logger, screen factory, activity holder that the factory call
        // expects.
        this.primaryProvider = new RetrofitSchedulerProvider(builder.activityModule);
        this.secondaryProvider = new MainSchedulerProvider(builder.activityModule);
        this.loggerProvider = new LoggerProvider(builder.activityModule);
        this.screenFactoryProvider = new ScreenFactoryProvider(builder.activityModule);
        // The parent's getPresenter returns an ActivityHolder. This provider hands it to the
        // presenter factory.
        this.activityProvider = new ActivityProvider(builder.activityModule);
        // The presenter is created once and then shared by every injected view.
        this.groupPresenterProvider = DoubleCheck.provider(GroupItemPresenterFactory.create(primaryProvider, secondaryProvider, loggerProvider, screenFactoryProvider, activityProvider));
    }

    

    /**
     * Discards the instance the helper returns. Every inject overload below follows the same
     * forward-to-helper shape.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Fills the location service with logger, bus, retrofit service and error handler through
     * LocationInjector.
     */
    @Override
    public void inject(LocationService locationService) {
        injectLocationService(locationService);
    }

    /**
     * Routed to injectGalleryViewPager, which uses ActivityInjector's inject-prefixed setters.
     */
    @Override
    public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
        injectGalleryViewPager(activityGalleryViewPager);
    }

    /**
     * The cloud messaging service gets its values through CloudMessagingInjector.
     */
    @Override
    public void inject(CloudMessagingService cloudMessagingService) {
        injectCloudMessagingService(cloudMessagingService);
    }

    /**
     * The mint service receives both the retrofit service and the ApiService.
     */
    @Override
    public void inject(MintService mintService) {
        injectMintService(mintService);
    }

    /**
     * getSessionComponent and getAnalytics share the EventBus return type but read different
     * parent getters, so choosing the wrong one still compiles.
     */
    @Override
    public pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
        // Preconditions.checkNotNull returns its argument when it is not null and otherwise throws
        // NullPointerException with this message. Every getter in this class follows this pattern,
        // so none of them returns null.
        return Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getConnectivity() {
        // Parent maps getConnectivity to the adapter's getNetworkMonitor.
        return Preconditions.checkNotNull(activityModule.getConnectivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getStorage() {
        // Parent resolves getStorage to the adapter's getDateTimeFormatter.
        return Preconditions.checkNotNull(activityModule.getStorage(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getCache() {
        // Has the same DateTimeFormatter type as getStorage but resolves to the adapter's
        // getDateFormatter. The two are separate lookups on the parent.
        return Preconditions.checkNotNull(activityModule.getCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        return Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return Preconditions.checkNotNull(activityModule.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return Preconditions.checkNotNull(activityModule.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger getLogger() {
        // The parent's logger is also what LoggerProvider hands to the group presenter.
        return Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getSharedCore() {
        return Preconditions.checkNotNull(activityModule.getSharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getSharedUser() {
        return Preconditions.checkNotNull(activityModule.getSharedUser(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealmConfig() {
        return Preconditions.checkNotNull(activityModule.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getAvatarUrls() {
        return Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns Glide's Headers type. The gallery helper passes it to injectAuthHeaders.
     */
    @Override
    public com.bumptech.glide.load.model.Headers getRequestManager() {
        return Preconditions.checkNotNull(activityModule.getRequestManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getApiService() {
        return Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Whatever object the parent returns is handed on as is, with no copy made here, so changes
     * through it reach the parent's object.
     */
    @Override
    public AtomicBoolean getFlagP() {
        return Preconditions.checkNotNull(activityModule.getFlagP(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getTracker() {
        // Parent resolves getTracker to the adapter's getAnalyticsTracker. The injection helpers
        // below read the tracker through this same name.
        return Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return Preconditions.checkNotNull(activityModule.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
        // The gallery and cloud messaging helpers both receive whatever subject the parent returns
        // at their injection time.
        return Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getFlagU() {
        return Preconditions.checkNotNull(activityModule.getFlagU(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getFlagV() {
        return Preconditions.checkNotNull(activityModule.getFlagV(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getMapW() {
        // Returned without copying, so a caller that writes into the map writes into the parent's
        // map.
        return Preconditions.checkNotNull(activityModule.getMapW(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getMapX() {
        // Also returned without copying, like getMapW.
        return Preconditions.checkNotNull(activityModule.getMapX(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getMapY() {
        // Also returned without copying, like getMapW.
        return Preconditions.checkNotNull(activityModule.getMapY(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getCounter() {
        // Returned without copying, so increments through it act on the parent's counter object.
        return Preconditions.checkNotNull(activityModule.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Routed to injectActivityModule, which sets only the activity holder.
     */
    @Override
    public void inject(ScopedActivity scopedActivity) {
        injectActivityModule(scopedActivity);
    }

    /**
     * Routed to injectPresenter, whose name does not match the ScreenTransition type it fills.
     */
    @Override
    public void inject(ScreenTransition screenTransition) {
        injectPresenter(screenTransition);
    }

    /**
     * This retrofit-scheduler subscription reaches the group presenter only through
     * primaryProvider. The inject helpers below use only getMainScheduler.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(activityModule.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Shares the CompositeSubscription type with getRetrofitScheduler. Every helper below that
     * takes a subscription reads it from this getter.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(activityModule.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Named getPresenter but typed ActivityHolder. The helpers pass it to setActivityHolder,
     * setActivity and the presenter factory.
     */
    @Override
    public ActivityHolder getPresenter() {
        return Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns a ScreenTransition.TransitionState under the name getAuthComponent. injectPresenter
     * passes it to setState.
     */
    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(activityModule.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(activityModule.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(activityModule.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return Preconditions.checkNotNull(activityModule.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The second EventBus getter. The accept terms, search filter, menu sheet, conversation sheet
     * and poke matching helpers take a bus from here.
     */
    @Override
    public pl.fenvitix.whitelabel.bus.EventBus getAnalytics() {
        return Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Routed to injectRestorePasswordDialog, which fills five values.
     */
    @Override
    public void inject(RestorePasswordDialog restorePasswordDialog) {
        injectRestorePasswordDialog(restorePasswordDialog);
    }

    @Override
    public void inject(SetPasswordDialog setPasswordDialog) {
        injectSetPasswordDialog(setPasswordDialog);
    }

    /**
     * Receives a presenter, not a dialog, and fills three values.
     */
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

    /**
     * Routed to injectSearchFilterDialog.
     */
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
     * The only inject overload that hands out an object held by this component. Each call gets the
     * same cached presenter.
     */
    @Override
    public void inject(GroupItemView groupItemView) {
        injectGroupItemView(groupItemView);
    }

    /**
     * Each helper calls the parent getter afresh on every injection, so nothing is cached here. If
     * a getter returns null, the NullPointerException stops the helper after the earlier setters
     * have run, leaving the target partly filled.
     */
    private App injectApp(App app) {
        // The account store receives getSharedCore and the session store receives getSharedUser.
        AppFieldInjector.setAccountStore(app, Preconditions.checkNotNull(activityModule.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(app, Preconditions.checkNotNull(activityModule.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(app, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return app;
    }

    /**
     * The bus comes from getSessionComponent, the same source the cloud messaging and mint helpers
     * use.
     */
    private LocationService injectLocationService(LocationService locationService) {
        LocationInjector.setLogger(locationService, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(locationService, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(locationService, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(locationService, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return locationService;
    }

    /**
     * The auth-headers slot is filled from getRequestManager, and the resumed subject comes from
     * the parent.
     */
    private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager activityGalleryViewPager) {
        ActivityInjector.injectContext(activityGalleryViewPager, Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(activityGalleryViewPager, Preconditions.checkNotNull(activityModule.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(activityGalleryViewPager, Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
        return activityGalleryViewPager;
    }

    /**
     * Of the service helpers, only this one receives the avatar URLs and the resumed subject.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
        CloudMessagingInjector.setEventBus(cloudMessagingService, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(cloudMessagingService, Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setResumedSubject(cloudMessagingService, Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(cloudMessagingService, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
        return cloudMessagingService;
    }

    /**
     * Needs both network entry points, the retrofit service and the ApiService, plus the session
     * bus and logger.
     */
    private MintService injectMintService(MintService mintService) {
        MintInjector.setRetrofitService(mintService, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(mintService, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(mintService, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(mintService, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
        return mintService;
    }

    /**
     * Sets a single field, the ActivityHolder that the parent returns from getPresenter.
     */
    private ScopedActivity injectActivityModule(ScopedActivity scopedActivity) {
        ScopedActivityInjector.setActivityHolder(scopedActivity, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return scopedActivity;
    }

    /**
     * Fills five values: activity holder, tracker, main scheduler, navigator and transition state,
     * all read from the parent when the call is made.
     */
    private ScreenTransition injectPresenter(ScreenTransition screenTransition) {
        TransitionInjector.setActivity(screenTransition, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(screenTransition, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(screenTransition, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(screenTransition, Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(screenTransition, Preconditions.checkNotNull(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return screenTransition;
    }

    /**
     * Injector setter names do not follow the getter names. Here setDisposables takes the main
     * scheduler and setEventBus takes the session bus. Check the setter's parameter type
     * before changing which getter feeds it.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog restorePasswordDialog) {
        RestorePasswordDialogInjector.setDisposables(restorePasswordDialog, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(restorePasswordDialog, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(restorePasswordDialog, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(restorePasswordDialog, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        // setAnalytics takes the tracker from getTracker here, not the EventBus from getAnalytics.
        RestorePasswordDialogInjector.setAnalytics(restorePasswordDialog, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
        return restorePasswordDialog;
    }

    /**
     * Has no bus setter. setAccountService receives the ApiService from getApiService.
     */
    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog setPasswordDialog) {
        SetPasswordDialogInjector.setDisposables(setPasswordDialog, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(setPasswordDialog, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(setPasswordDialog, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(setPasswordDialog, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(setPasswordDialog, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
        return setPasswordDialog;
    }

    /**
     * setSettings receives the ErrorHandler and setSubscriptions the main-scheduler subscription.
     * Only three values are filled.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter pokeOutDialogPresenter) {
        PokeOutDialogPresenterInjector.setSubscriptions(pokeOutDialogPresenter, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(pokeOutDialogPresenter, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(pokeOutDialogPresenter, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return pokeOutDialogPresenter;
    }

    /**
     * Ten setters, the most of any helper. setEventBus takes getSessionComponent while
     * setSessionCache takes getAnalytics, both EventBus values, so this dialog receives both
     * buses.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog pokeMatchingDialog) {
        DialogPresenterInjector.setMainScheduler(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setErrorHandler(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityHolder(pokeMatchingDialog, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return pokeMatchingDialog;
    }

    /**
     * setEventBus gets getAnalytics here, unlike the restore-password helper, where setEventBus
     * gets getSessionComponent.
     */
    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog acceptTermsDialog) {
        AcceptTermsDialogInjector.setEventBus(acceptTermsDialog, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(acceptTermsDialog, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setDisposables(acceptTermsDialog, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return acceptTermsDialog;
    }

    /**
     * Takes the same bus, activity holder and main scheduler as the accept terms helper, plus the
     * tracker and the ApiService.
     */
    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog searchFilterDialog) {
        SearchFilterDialogInjector.setMainScheduler(searchFilterDialog, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(searchFilterDialog, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(searchFilterDialog, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(searchFilterDialog, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(searchFilterDialog, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return searchFilterDialog;
    }

    /**
     * injectRouter receives the EventBus from getAnalytics, and injectAnalytics receives the
     * tracker.
     */
    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog menuSheetDialog) {
        MenuSheetInjector.injectAnalytics(menuSheetDialog, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(menuSheetDialog, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return menuSheetDialog;
    }

    /**
     * Fills a single value, the EventBus from getAnalytics, through injectPresenter.
     */
    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog conversationSheetDialog) {
        ConversationSheetInjector.injectPresenter(conversationSheetDialog, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return conversationSheetDialog;
    }

    private GroupItemView injectGroupItemView(GroupItemView groupItemView) {
        // The first get() builds the presenter from the parent's retrofit and main schedulers,
        // logger, screen factory and activity holder as they are at that moment. Later views reuse
        // it even if the parent would now return different objects.
        GroupItemViewSetter.setPresenter(groupItemView, groupPresenterProvider.get());
        return groupItemView;
    }

    /**
     * build may be called more than once. Each call makes a separate component with its own
     * presenter.
     */
    public static final class Builder {
        /**
         * Null until setActivityModule is called, and build checks it.
         */
        private ScopedActivity.ActivityComponent activityModule;

        private Builder() {
        }

        public GroupItemPane.GroupItemInjector build() {
            // A missing parent fails here with IllegalStateException naming
            // ScopedActivity.ActivityComponent. A null passed to setActivityModule fails earlier,
            // with NullPointerException.
            if (activityModule == null) {
                throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new MenuGroupComponent(this);
        }

        @Deprecated
        public Builder setModule(GroupItemPane.GroupItemModule module) {
            // Only checks the module for null and returns this builder. build does not read it.
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setActivityModule(ScopedActivity.ActivityComponent activityModule) {
            // Calling this again replaces the earlier component, so the last one set before build
            // is used.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }

    /**
     * Each of these providers keeps the raw parent component and calls its getter on every get().
     * None caches, so each returns whatever the parent returns at that moment.
     */
    private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ScopedActivity.ActivityComponent activityModule;

        RetrofitSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityModule = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            // Throws NullPointerException if the parent returns null, which would happen inside
            // the presenter factory on the first get().
            return Preconditions.checkNotNull(this.activityModule.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the main-scheduler subscription, the second argument to the presenter factory.
     */
    private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
        private final ScopedActivity.ActivityComponent activityModule;

        MainSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityModule = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(this.activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the parent's logger to the presenter factory.
     */
    private static class LoggerProvider implements Provider<TaggedLogger> {
        private final ScopedActivity.ActivityComponent activityModule;

        LoggerProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityModule = activityComponent;
        }

        @Override
        public TaggedLogger get() {
            return Preconditions.checkNotNull(this.activityModule.getLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the parent's getScreenUtils, the same value the public getScreenUtils returns.
     */
    private static class ScreenFactoryProvider implements Provider<ScreenFactory> {
        private final ScopedActivity.ActivityComponent activityModule;

        ScreenFactoryProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityModule = activityComponent;
        }

        @Override
        public ScreenFactory get() {
            return Preconditions.checkNotNull(this.activityModule.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the parent's getPresenter, which returns an ActivityHolder.
     */
    private static class ActivityProvider implements Provider<ActivityHolder> {
        private final ScopedActivity.ActivityComponent activityModule;

        ActivityProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityModule = activityComponent;
        }

        @Override
        public ActivityHolder get() {
            return Preconditions.checkNotNull(this.activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The parent component under the getter names this component calls it by.
     */
    private static final class Parent extends ParentComponentAdapter {
        /**
         * Hands the component to ParentComponentAdapter, whose getters the renamed methods below
         * call.
         */
        Parent(ScopedActivity.ActivityComponent parent) {
            super(parent);
        }

        /**
         * Lets getConnectivity reach the adapter's network monitor.
         */
        pl.fenvitix.whitelabel.network2.NetworkMonitor getConnectivity() {
            return getNetworkMonitor();
        }

        /**
         * Of the two DateTimeFormatter getters, this one reads getDateTimeFormatter.
         */
        org.joda.time.format.DateTimeFormatter getStorage() {
            return getDateTimeFormatter();
        }

        /**
         * Of the two DateTimeFormatter getters, this one reads getDateFormatter.
         */
        org.joda.time.format.DateTimeFormatter getCache() {
            return getDateFormatter();
        }

        /**
         * Exposes the adapter's analytics tracker under the getTracker name that the inject
         * helpers use.
         */
        pl.fenvitix.whitelabel.utils.AnalyticsTracker getTracker() {
            return getAnalyticsTracker();
        }
    }
}
