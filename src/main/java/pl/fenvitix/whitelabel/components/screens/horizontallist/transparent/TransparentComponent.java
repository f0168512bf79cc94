/*
 * Builds a dependency-injection component for the transparent screen that owns one binding of its
 * own, a cached TransparentItem, and takes every other object it hands out or injects from a
 * HorizontalListScreen.HorizontalListComponent through the private Parent adapter. Callers get a
 * Builder from builder(), supply both the item module and the parent component, and call build();
 * the constructor then wraps the parent and creates the item provider. Getter methods forward to
 * Parent and reject a null with checkNotNull. Each inject method hands its target to a private
 * helper, which sets fields one call at a time through the target's static injector class using
 * the same checked Parent getters.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.transparent;

import android.content.Context;
import android.graphics.Point;

import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.ArrayList;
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
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListPresenter;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListViewInjector;
import pl.fenvitix.whitelabel.components.screens.main.MainPresenter;
import pl.fenvitix.whitelabel.components.screens.main.MainView;
import pl.fenvitix.whitelabel.components.screens.main.MainViewMembersInjector;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.bus.EventBus;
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
 * Component for the transparent screen; all shared bindings are taken from the horizontal list component.
 */
public final class TransparentComponent implements TransparentItem.TransparentInjector {
    /**
     * Wrapped in DoubleCheck in initialize, so the first get() builds the TransparentItem from the
     * module and each later get() on this component returns that same instance; only
     * TransparentView injection reads it.
     */
    private Provider<TransparentItem> presenterProvider;
    /**
     * Adapter over the parent component, assigned once in initialize; every getter and every
     * inject helper in this class reads through it.
     */
    private Parent parentComponent;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * builder fields are non-null before this runs.
     */
    private TransparentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The only way to obtain a Builder, since the Builder constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder's module and parent are read only here, so changing the builder after build()
     * has no effect on a component already built.
     */
    private void initialize(final Builder builder) {
        this.parentComponent = new Parent(builder.parentComponent);
        // DoubleCheck.provider adds caching with double-checked locking, so even concurrent first
        // calls yield one TransparentItem; without the wrapper each get() would go straight to
        // TransparentItemProvider.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(TransparentItemProvider.create(builder.presenterModule));
    }

    /**
     * Fills the App's account store, session store and Retrofit service; the caller keeps its own
     * reference, since the helper's return value is dropped here.
     */
    @Override
    public void inject(App app) {
        injectAppMembers(app);
    }

    @Override
    public void inject(LocationService locationService) {
        injectLocationServiceMembers(locationService);
    }

    @Override
    public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
        injectGalleryViewPagerMembers(activityGalleryViewPager);
    }

    @Override
    public void inject(CloudMessagingService cloudMessagingService) {
        injectCloudMessagingServiceMembers(cloudMessagingService);
    }

    @Override
    public void inject(MintService mintService) {
        injectMintServiceMembers(mintService);
    }

    /**
     * Every getter here follows one pattern: ask Parent, then checkNotNull, which throws
     * NullPointerException carrying the given message if the parent returned null, so callers of
     * these methods never receive null.
     */
    @Override
    public EventBus getSessionComponent() {
        return Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getConnectionMonitor() {
        return Preconditions.checkNotNull(parentComponent.getConnectionMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reaches the parent's getDateTimeFormatter through Parent.getEventBus, which forwards to it.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
        return Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reaches the parent's getDateFormatter through Parent.getMainThreadScheduler. This and
     * getDateTimeFormatter share a return type, so each must stay tied to its own parent getter or
     * callers would silently get the other formatter.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateFormatter() {
        return Preconditions.checkNotNull(parentComponent.getMainThreadScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        return Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return Preconditions.checkNotNull(parentComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return Preconditions.checkNotNull(parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger getPrefs() {
        return Preconditions.checkNotNull(parentComponent.getPrefs(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getSharedCore() {
        return Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getSharedUser() {
        return Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealm() {
        return Preconditions.checkNotNull(parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to getTimeProvider so the null check lives in one place; the chain runs from here
     * to getTimeProvider, then Parent.getTimeProvider, then the parent's getAvatarUrls.
     */
    @Override
    public AvatarUrls getAvatarUrls() {
        return getTimeProvider();
    }

    public AvatarUrls getTimeProvider() {
        return Preconditions.checkNotNull(parentComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Forwards to the parent's getAuthHeaders; the same parent getter also supplies
     * ActivityGalleryViewPager's auth headers during injection.
     */
    @Override
    public com.bumptech.glide.load.model.Headers getHeadersProvider() {
        return Preconditions.checkNotNull(parentComponent.getAuthHeaders(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getApiService() {
        return Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same indirection as getAvatarUrls: getReadyFlag does the check and Parent.getReadyFlag reads
     * the parent's getEnabledFlag. This, getServiceRunningFlag and getPermissionFlag all return
     * AtomicBoolean, and only the Parent method names keep them apart, so swapping one still
     * compiles but hands out a different flag.
     */
    @Override
    public AtomicBoolean getEnabledFlag() {
        return getReadyFlag();
    }

    public AtomicBoolean getReadyFlag() {
        return Preconditions.checkNotNull(parentComponent.getReadyFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getSessionStore does the null check, reading the parent's getErrorHandler through
     * Parent.getSessionStore; the same parent getter feeds the error handler or settings of
     * LocationService, both password dialogs, PokeOutDialogPresenter and PokeMatchingDialog below.
     */
    @Override
    public ErrorHandler getErrorHandler() {
        return getSessionStore();
    }

    public ErrorHandler getSessionStore() {
        return Preconditions.checkNotNull(parentComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The parent's AnalyticsTracker; the helpers below pass it to ScreenTransition, the password
     * dialogs, the poke dialogs, SearchFilterDialog and MenuSheetDialog as their analytics,
     * tracker or view tracker field.
     */
    @Override
    public AnalyticsTracker getUserPreferences() {
        return Preconditions.checkNotNull(parentComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return Preconditions.checkNotNull(parentComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getLocationEnabledSubject() {
        return Preconditions.checkNotNull(parentComponent.getLocationEnabledSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getServiceRunningFlag() {
        return Preconditions.checkNotNull(parentComponent.getServiceRunningFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getPermissionFlag() {
        return Preconditions.checkNotNull(parentComponent.getPermissionFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getTrackingParams, getCustomParams and getHairColorMap all return LinkedHashMap<String,
     * String>; each is bound to its own parent getter by name, so a mix-up would not be caught by
     * the type checker.
     */
    @Override
    public LinkedHashMap<String, String> getTrackingParams() {
        return Preconditions.checkNotNull(parentComponent.getTrackingParams(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getCustomParams() {
        return Preconditions.checkNotNull(parentComponent.getCustomParams(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Goes through Parent.getHeaders, which reads the parent's getHairColorMap.
     */
    @Override
    public LinkedHashMap<String, String> getHairColorMap() {
        return Preconditions.checkNotNull(parentComponent.getHeaders(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getCounter() {
        return Preconditions.checkNotNull(parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets only the activity holder; MainActivity injection repeats the same call so a
     * MainActivity gets this field as well.
     */
    @Override
    public void inject(ScopedActivity activity) {
        injectBaseActivityMembers(activity);
    }

    @Override
    public void inject(ScreenTransition fragment) {
        injectFragmentMembers(fragment);
    }

    /**
     * getRetrofitScheduler and getMainScheduler both yield CompositeSubscription;
     * TransparentPresenter takes the first as its scope subscriptions and the second as its load
     * subscriptions, so keeping them apart decides which subscriptions each lifecycle hook sees.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(parentComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The parent's ActivityHolder; the helpers use it as the activity holder for ScopedActivity,
     * MainActivity, AcceptTermsDialog and SearchFilterDialog, as the activity for
     * ScreenTransition, and as the navigator for PokeMatchingDialog.
     */
    @Override
    public ActivityHolder getPresenter() {
        return Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reaches the parent's getScreenPagerAdapter through Parent.getNetworkMonitor.
     */
    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(parentComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getSessionComponent and getAnalytics both return EventBus but read separate parent getters.
     * The helpers choose per target: LocationService, CloudMessagingService, MintService and
     * RestorePasswordDialog take getSessionComponent, while AcceptTermsDialog, SearchFilterDialog,
     * MenuSheetDialog and ConversationSheetDialog take getAnalytics.
     */
    @Override
    public EventBus getAnalytics() {
        return Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(SetPasswordDialog setPasswordDialog) {
        injectSetPasswordDialogMembers(setPasswordDialog);
    }

    /**
     * Routed to injectFeatureFragmentMembers, which fills the RestorePasswordDialog fields.
     */
    @Override
    public void inject(RestorePasswordDialog restorePasswordDialog) {
        injectFeatureFragmentMembers(restorePasswordDialog);
    }

    @Override
    public void inject(PokeOutDialogPresenter pokeOutDialog) {
        injectPokeOutDialogPresenterMembers(pokeOutDialog);
    }

    @Override
    public void inject(PokeMatchingDialog pokeMatchingDialog) {
        injectPokeMatchingDialogMembers(pokeMatchingDialog);
    }

    @Override
    public void inject(AcceptTermsDialog acceptTermsDialog) {
        injectAcceptTermsDialogMembers(acceptTermsDialog);
    }

    @Override
    public void inject(SearchFilterDialog searchFilterDialog) {
        injectSearchFilterDialogMembers(searchFilterDialog);
    }

    @Override
    public void inject(MenuSheetDialog menuSheetDialog) {
        injectMenuSheetDialogMembers(menuSheetDialog);
    }

    @Override
    public void inject(ConversationSheetDialog conversationSheetDialog) {
        injectConversationSheetDialogMembers(conversationSheetDialog);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivityMembers(mainActivity);
    }

    /**
     * Interface entry point for MainActivityView; it calls the public inject overload, so both
     * names run the same helper.
     */
    @Override
    public void injectView(MainActivityView mainActivityView) {
        inject(mainActivityView);
    }

    public void inject(MainActivityView mainActivityView) {
        injectMainActivityViewMembers(mainActivityView);
    }

    /**
     * getMainActivityPresenter does the check, and Parent.getMainActivityPresenter reads the
     * parent's getPresenter3, so the numbered name is kept on both sides.
     */
    @Override
    public MainActivityPresenter getPresenter3() {
        return getMainActivityPresenter();
    }

    public MainActivityPresenter getMainActivityPresenter() {
        return Preconditions.checkNotNull(parentComponent.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getIdSubject() {
        return Preconditions.checkNotNull(parentComponent.getIdSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getIdSubject and getInvitationsSubject are both BehaviorSubject<String>; MainActivity's id
     * subject field is filled from this second one.
     */
    @Override
    public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
        return Preconditions.checkNotNull(parentComponent.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(MainView mainView) {
        injectMainViewMembers(mainView);
    }

    /**
     * Same pattern: getMainPresenter checks the value and Parent.getMainPresenter reads the
     * parent's getPresenter6.
     */
    @Override
    public MainPresenter getPresenter6() {
        return getMainPresenter();
    }

    public MainPresenter getMainPresenter() {
        return Preconditions.checkNotNull(parentComponent.getMainPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ArrayList<Integer> getEmptyIds() {
        return Preconditions.checkNotNull(parentComponent.getEmptyIds(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reaches the parent's getLoadingState through Parent.getScreenVisibleSubject.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
        return Preconditions.checkNotNull(parentComponent.getScreenVisibleSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(HorizontalListView horizontalListView) {
        injectHorizontalListViewMembers(horizontalListView);
    }

    @Override
    public HorizontalListPresenter getHorizontalListPresenter() {
        return Preconditions.checkNotNull(parentComponent.getHorizontalListPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Point> getScreenSize() {
        return Preconditions.checkNotNull(parentComponent.getScreenSize(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The only inject method whose helper uses a binding owned by this component rather than by
     * the parent, namely the cached TransparentItem.
     */
    @Override
    public void inject(TransparentView view) {
        injectTransparentViewMembers(view);
    }

    /**
     * Each helper sets one field per call, in the order written, and checkNotNull runs just before
     * its setter. A null from a later getter therefore throws after the earlier fields are already
     * set, leaving the instance partly filled. Each helper returns the instance it was given.
     */
    private App injectAppMembers(App instance) {
        AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The logger comes from getPrefs (a TaggedLogger), the event bus from getSessionComponent and
     * the error handler from getSessionStore, matching the public getters above.
     */
    private LocationService injectLocationServiceMembers(LocationService instance) {
        LocationInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getPrefs(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The resumed subject is the parent's location-enabled BehaviorSubject<Boolean>, the same
     * getter that gives CloudMessagingService its location-enabled subject.
     */
    private ActivityGalleryViewPager injectGalleryViewPagerMembers(ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(parentComponent.getAuthHeaders(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(parentComponent.getLocationEnabledSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AvatarUrls is read straight from Parent.getTimeProvider rather than through this class's
     * getTimeProvider; both paths apply the same null check.
     */
    private CloudMessagingService injectCloudMessagingServiceMembers(CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLocationEnabledSubject(instance, Preconditions.checkNotNull(parentComponent.getLocationEnabledSubject(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getPrefs(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MintService injectMintServiceMembers(MintService instance) {
        MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getPrefs(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Used for plain ScopedActivity targets; injectMainActivityMembers repeats this one call for
     * MainActivity.
     */
    private ScopedActivity injectBaseActivityMembers(ScopedActivity instance) {
        ScopedActivityInjector.injectActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Five fields for a ScreenTransition: activity holder, view tracker, main
     * CompositeSubscription, navigator and transition state, each from its matching parent getter.
     */
    private ScreenTransition injectFragmentMembers(ScreenTransition instance) {
        TransitionInjector.setActivity(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(parentComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(instance, Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gets both ApiService, as the account service, and RetrofitService. RestorePasswordDialog
     * below gets RetrofitService and an event bus in place of ApiService.
     */
    private SetPasswordDialog injectSetPasswordDialogMembers(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private RestorePasswordDialog injectFeatureFragmentMembers(RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PokeOutDialogPresenter injectPokeOutDialogPresenterMembers(PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(parentComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The largest helper, with ten fields. It uses both EventBus getters, getSessionComponent as
     * app config and getAnalytics as session cache, and it sets the ActivityHolder as the
     * navigator.
     */
    private PokeMatchingDialog injectPokeMatchingDialogMembers(PokeMatchingDialog instance) {
        DialogPresenterInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getPrefs(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(parentComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAppConfig(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The event bus here comes from getAnalytics, not getSessionComponent.
     */
    private AcceptTermsDialog injectAcceptTermsDialogMembers(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private SearchFilterDialog injectSearchFilterDialogMembers(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(parentComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The analytics field takes the AnalyticsTracker, and the router field takes the EventBus from
     * getAnalytics.
     */
    private MenuSheetDialog injectMenuSheetDialogMembers(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(parentComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Its one member, the presenter field, takes the EventBus from getAnalytics.
     */
    private ConversationSheetDialog injectConversationSheetDialogMembers(ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * First sets the ScopedActivity field, as injectBaseActivityMembers does, then the
     * MainActivity fields. The id subject field is filled from getInvitationsSubject, and the
     * consumed flag from getServiceRunningFlag.
     */
    private MainActivity injectMainActivityMembers(MainActivity instance) {
        ScopedActivityInjector.injectActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectHelper(instance, Preconditions.checkNotNull(parentComponent.getPrefs(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(parentComponent.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectConsumed(instance, Preconditions.checkNotNull(parentComponent.getServiceRunningFlag(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MainActivityView injectMainActivityViewMembers(MainActivityView instance) {
        MainActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the MainPresenter as the helper field and the TaggedLogger as the logger.
     */
    private MainView injectMainViewMembers(MainView instance) {
        MainViewMembersInjector.setHelper(instance, Preconditions.checkNotNull(parentComponent.getMainPresenter(), "Cannot return null from a non-@Nullable component method"));
        MainViewMembersInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getPrefs(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private HorizontalListView injectHorizontalListViewMembers(HorizontalListView instance) {
        HorizontalListViewInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.getHorizontalListPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Fills the lifecycle fields that LifecycleComponentInjector defines: scope subscriptions from
     * getRetrofitScheduler, load subscriptions from getMainScheduler, then the logger. It returns
     * the instance so injectTransparentViewMembers can build and pass the presenter in one
     * expression.
     */
    private TransparentPresenter injectComponentMembers(TransparentPresenter instance) {
        LifecycleComponentInjector.setScopeSubscriptions(instance, Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
        LifecycleComponentInjector.setLoadSubscriptions(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        LifecycleComponentInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getPrefs(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The presenter is obtained from TransparentPresenterFactory.create() and filled by
     * injectComponentMembers before it is set on the view, so the view never holds a presenter
     * lacking its subscriptions. The item comes from the cached provider, so every TransparentView
     * injected by this component shares one TransparentItem, while the factory is asked for a
     * presenter on every call.
     */
    private TransparentView injectTransparentViewMembers(TransparentView instance) {
        TransparentViewInjector.setPresenter(instance, injectComponentMembers(TransparentPresenterFactory.create()));
        TransparentViewInjector.setItem(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Collects the two inputs the component needs; both are required, and build() refuses to run
     * without them.
     */
    public static final class Builder {
        private TransparentItem.TransparentItemModule presenterModule;
        private HorizontalListScreen.HorizontalListComponent parentComponent;

        private Builder() {
        }

        /**
         * Checks the module before the parent, so with both missing the exception names
         * TransparentItemModule. Returns the interface type rather than the concrete component.
         */
        public TransparentItem.TransparentInjector build() {
            if (presenterModule == null) {
                throw new IllegalStateException(TransparentItem.TransparentItemModule.class.getCanonicalName() + " must be set");
            }
            if (parentComponent == null) {
                throw new IllegalStateException(HorizontalListScreen.HorizontalListComponent.class.getCanonicalName() + " must be set");
            }
            return new TransparentComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException on a null module right away, before build() is
         * reached; a second call overwrites the first value.
         */
        public Builder presenterModule(TransparentItem.TransparentItemModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        /**
         * Alias of presenterModule; either name sets the same field with the same null check.
         */
        public Builder transparentItemModule(TransparentItem.TransparentItemModule presenterModule) {
            return presenterModule(presenterModule);
        }

        /**
         * Rejects null at once and overwrites any parent set earlier.
         */
        public Builder parentComponent(HorizontalListScreen.HorizontalListComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<HorizontalListScreen.HorizontalListComponent> {
        /**
         * Passes the parent to ActivityComponentParent, whose parent field the forwarding methods
         * below read.
         */
        Parent(HorizontalListScreen.HorizontalListComponent parent) {
            super(parent);
        }

        /**
         * Fifteen of the methods below forward under the same name. The ten that rename are
         * getEventBus, getHeaders, getMainActivityPresenter, getMainPresenter,
         * getMainThreadScheduler, getNetworkMonitor, getReadyFlag, getScreenVisibleSubject,
         * getSessionStore and getTimeProvider.
         */
        pl.fenvitix.whitelabel.chat.ApiService getApiService() {
            return parent.getApiService();
        }

        java.util.LinkedHashMap<String, String> getCustomParams() {
            return parent.getCustomParams();
        }

        java.util.ArrayList<Integer> getEmptyIds() {
            return parent.getEmptyIds();
        }

        /**
         * Reads the parent's getDateTimeFormatter; the outer getDateTimeFormatter calls this.
         */
        org.joda.time.format.DateTimeFormatter getEventBus() {
            return parent.getDateTimeFormatter();
        }

        /**
         * Reads the parent's getHairColorMap for the outer getHairColorMap.
         */
        java.util.LinkedHashMap<String, String> getHeaders() {
            return parent.getHairColorMap();
        }

        pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListPresenter getHorizontalListPresenter() {
            return parent.getHorizontalListPresenter();
        }

        rx.subjects.BehaviorSubject<String> getIdSubject() {
            return parent.getIdSubject();
        }

        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            return parent.getImageLoader();
        }

        rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
            return parent.getInvitationsSubject();
        }

        rx.subjects.BehaviorSubject<Boolean> getLocationEnabledSubject() {
            return parent.getLocationEnabledSubject();
        }

        /**
         * Maps to the parent's getPresenter3; the outer getMainActivityPresenter and both
         * MainActivity helpers read through it.
         */
        pl.fenvitix.whitelabel.activity.main.MainActivityPresenter getMainActivityPresenter() {
            return parent.getPresenter3();
        }

        /**
         * getMainPresenter and getPresenter6 both read parent.getPresenter6, so either name
         * reaches the same parent getter.
         */
        pl.fenvitix.whitelabel.components.screens.main.MainPresenter getMainPresenter() {
            return parent.getPresenter6();
        }

        /**
         * Reads the parent's getDateFormatter for the outer getDateFormatter.
         */
        org.joda.time.format.DateTimeFormatter getMainThreadScheduler() {
            return parent.getDateFormatter();
        }

        /**
         * Reads the parent's getScreenPagerAdapter for the outer getScreenPagerAdapter.
         */
        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            return parent.getScreenPagerAdapter();
        }

        java.util.concurrent.atomic.AtomicBoolean getPermissionFlag() {
            return parent.getPermissionFlag();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger getPrefs() {
            return parent.getPrefs();
        }

        pl.fenvitix.whitelabel.components.screens.main.MainPresenter getPresenter6() {
            return parent.getPresenter6();
        }

        /**
         * Reads the parent's getEnabledFlag for the outer getReadyFlag and getEnabledFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean getReadyFlag() {
            return parent.getEnabledFlag();
        }

        rx.subjects.BehaviorSubject<android.graphics.Point> getScreenSize() {
            return parent.getScreenSize();
        }

        /**
         * Reads the parent's getLoadingState for the outer getLoadingState.
         */
        rx.subjects.BehaviorSubject<Boolean> getScreenVisibleSubject() {
            return parent.getLoadingState();
        }

        java.util.concurrent.atomic.AtomicBoolean getServiceRunningFlag() {
            return parent.getServiceRunningFlag();
        }

        /**
         * Reads the parent's getErrorHandler; the outer getSessionStore and several helpers use
         * it.
         */
        pl.fenvitix.whitelabel.utils.ErrorHandler getSessionStore() {
            return parent.getErrorHandler();
        }

        /**
         * Reads the parent's getAvatarUrls; the outer getTimeProvider and the
         * CloudMessagingService and PokeMatchingDialog helpers use it.
         */
        pl.fenvitix.whitelabel.utils.AvatarUrls getTimeProvider() {
            return parent.getAvatarUrls();
        }

        java.util.LinkedHashMap<String, String> getTrackingParams() {
            return parent.getTrackingParams();
        }

        /**
         * Same name on both sides; the checked outer getUserPreferences and the helpers that set
         * analytics or tracker fields read the AnalyticsTracker through here.
         */
        pl.fenvitix.whitelabel.utils.AnalyticsTracker getUserPreferences() {
            return parent.getUserPreferences();
        }
    }
}
