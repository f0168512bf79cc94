/*
 * Builds the dependency container for the search screen on top of an activity-level parent
 * component. The Builder takes that parent. Initialization wraps it in Parent for the getters and
 * inject methods, and in one small Provider per presenter dependency. The search presenter is
 * created from those providers on first request and memoized; this class caches no other object.
 * Every other getter or inject step asks the parent again on each call and turns a null answer
 * into a NullPointerException carrying the shared message. Obtain an instance through builder(),
 * set a parent, and call build before any getter or inject call.
 */
package pl.fenvitix.whitelabel.activity.search;

import android.content.Context;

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
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
 * Each instance memoizes its own search presenter, so objects injected through the same instance
 * share it, while a second instance built by another Builder creates a second presenter.
 */
public final class SearchComponent implements SearchActivity.SearchActivityComponent {
    /**
     * Hands out the parent's provideBooleanObservable subject; the presenter factory receives it
     * as its last argument.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservableProvider;

    /**
     * Hands out the parent's getRetrofitScheduler subscription and is the presenter factory's
     * first argument; secondObservableProvider has the same type but a different source.
     */
    private Provider<rx.subscriptions.CompositeSubscription> firstObservableProvider;

    /**
     * Hands out the parent's getPresenter ActivityHolder.
     */
    private Provider<ActivityHolder> activityHelperProvider;

    /**
     * Hands out the parent's getAnalytics bus; repositoryProvider has the same type but reads
     * getSessionComponent instead.
     */
    private Provider<EventBus> loaderProvider;

    /**
     * Hands out the parent's getSessionComponent bus, which is distinct from the bus behind
     * loaderProvider.
     */
    private Provider<EventBus> repositoryProvider;

    /**
     * Hands out the parent's provideTimer tracker.
     */
    private Provider<AnalyticsTracker> mainUtilsProvider;

    /**
     * Hands out the parent's getPreferences back-handler stack.
     */
    private Provider<BackHandlerStack> settingsProvider;

    /**
     * Hands out the parent's getAuthComponent transition state.
     */
    private Provider<ScreenTransition.TransitionState> profileProvider;

    /**
     * Hands out the parent's provideCacheStore ApiService.
     */
    private Provider<ApiService> networkProvider;

    private Provider<RetrofitService> retrofitServiceProvider;

    /**
     * Hands out the parent's getMainScheduler subscription and is the presenter factory's second
     * argument.
     */
    private Provider<rx.subscriptions.CompositeSubscription> secondObservableProvider;

    /**
     * Hands out the parent's provideSettingsHelper logger.
     */
    private Provider<TaggedLogger> settingsHelperProvider;

    /**
     * Memoizing wrapper around the presenter factory: the first get creates the presenter and
     * every later get on this instance returns that same object, using Dagger's double-checked
     * locking.
     */
    private Provider<SearchActivityPresenter> presenterProvider;

    /**
     * Parent wrapper that every component getter and inject method reads from; the per-dependency
     * providers hold the unwrapped parent instead.
     */
    private Parent activityModule;

    /**
     * Reachable only through Builder.build, which has already refused a missing parent, so
     * initialize always receives a set parent.
     */
    private SearchComponent(Builder builder) {
      initialize(builder);
    }

    /**
     * Creates a builder for this component.
     */
    public static Builder builder() {
      return new Builder();
    }

    /**
     * The provider constructors here only store the parent reference, so creating them calls none
     * of its getters.
     */
    private void initialize(final Builder builder) {
      // Built once and reused by every getter and inject method below, so each of them goes
      // through the same Parent instance.
      this.activityModule = new Parent(builder.activityModule);
      this.firstObservableProvider = new FirstObservableProvider(builder.activityModule);
      this.secondObservableProvider = new SecondObservableProvider(builder.activityModule);
      this.settingsHelperProvider = new SettingsHelperProvider(builder.activityModule);
      this.activityHelperProvider = new ActivityHelperProvider(builder.activityModule);
      this.loaderProvider = new LoaderProvider(builder.activityModule);
      this.repositoryProvider = new LocationHelperProvider(builder.activityModule);
      this.mainUtilsProvider = new WidgetProvider(builder.activityModule);
      this.settingsProvider = new SettingsProvider(builder.activityModule);
      this.profileProvider = new ProfileProvider(builder.activityModule);
      this.networkProvider = new HelperProvider(builder.activityModule);
      this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityModule);
      // The factory call that follows takes these providers by position. The two
      // CompositeSubscription providers and the two EventBus providers each share a type, so
      // swapping either pair would still compile but would give the presenter the wrong object.
      this.booleanObservableProvider = new ObservableBooleanProvider(builder.activityModule);
      // Wraps the factory so the activity and its view share one presenter.
      this.presenterProvider = dagger.internal.DoubleCheck.provider(SearchActivityPresenterFactory.create(firstObservableProvider, secondObservableProvider, settingsHelperProvider, activityHelperProvider, loaderProvider, repositoryProvider, mainUtilsProvider, settingsProvider, profileProvider, networkProvider, retrofitServiceProvider, booleanObservableProvider));
    }

    /**
     * Fills the application's fields; injectApp shows which parent values it sets.
     */
    @Override
    public void inject(App to) {
      injectApp(to);
    }

    /**
     * Fills the location service's logger, bus, Retrofit service and error handler.
     */
    @Override
    public void inject(LocationService to) {
      injectLocationService(to);
    }

    /**
     * Fills the gallery pager's context, auth headers and resumed subject.
     */
    @Override
    public void inject(ActivityGalleryViewPager to) {
      injectPager(to);
    }

    @Override
    public void inject(CloudMessagingService to) {
      injectCloudMessagingService(to);
    }

    @Override
    public void inject(MintService to) {
      injectMintService(to);
    }

    /**
     * The value comes from Parent's getSessionComponent; a null there surfaces as a
     * NullPointerException with the shared message instead of a null return.
     */
    @Override
    public EventBus getSessionComponent() {
      return Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
      return Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor provideFactory() {
      return Preconditions.checkNotNull(activityModule.provideFactory(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The formatter comes from Parent's provideEventBus and is checked non-null like every other
     * getter.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
      return Preconditions.checkNotNull(activityModule.provideEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * A second formatter getter with its own parent method, separate from getDateTimeFormatter.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter provideStickyBus() {
      return Preconditions.checkNotNull(activityModule.provideStickyBus(), "Cannot return null from a non-@Nullable component method");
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
    public TaggedLogger provideSettingsHelper() {
      return Preconditions.checkNotNull(activityModule.provideSettingsHelper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The call chains through provideApiClient to Parent.provideApiClient, which returns the
     * parent's getSharedCore, so this value is the parent's SharedCore.
     */
    @Override
    public SharedCore getSharedCore() {
      return provideApiClient();
    }

    /**
     * Public but not an override; injectApp calls Parent.provideApiClient directly for the account
     * store and does not go through this method.
     */
    public SharedCore provideApiClient() {
      return Preconditions.checkNotNull(activityModule.provideApiClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser provideRequestConfig() {
      return Preconditions.checkNotNull(activityModule.provideRequestConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealmConfig() {
      return Preconditions.checkNotNull(activityModule.provideRealm(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls provideNetworkUtils() {
      return Preconditions.checkNotNull(activityModule.provideNetworkUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.bumptech.glide.load.model.Headers provideGlideEngine() {
      return Preconditions.checkNotNull(activityModule.provideGlideEngine(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService provideCacheStore() {
      return Preconditions.checkNotNull(activityModule.provideCacheStore(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The call chains through provideLoadingFlag to Parent.provideLoadingFlag, which returns the
     * parent's getEnabledFlag.
     */
    @Override
    public AtomicBoolean getEnabledFlag() {
      return provideLoadingFlag();
    }

    public AtomicBoolean provideLoadingFlag() {
      return Preconditions.checkNotNull(activityModule.provideLoadingFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The call chains through provideSessionManager to the parent's getErrorHandler; that handler
     * also reaches LocationService, both password dialogs and the setSettings slots of the poke
     * dialogs.
     */
    @Override
    public ErrorHandler getErrorHandler() {
      return provideSessionManager();
    }

    public ErrorHandler provideSessionManager() {
      return Preconditions.checkNotNull(activityModule.provideSessionManager(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This tracker also reaches the screen transition, four dialogs and the menu sheet, and
     * through mainUtilsProvider it reaches the presenter.
     */
    @Override
    public AnalyticsTracker provideTimer() {
      return Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel provideMessagesIconViewModel() {
      return Preconditions.checkNotNull(activityModule.provideMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same parent getter also supplies the pager's resumed subject, CloudMessagingService's
     * subject and, through booleanObservableProvider, the presenter.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> provideBooleanObservable() {
      return Preconditions.checkNotNull(activityModule.provideBooleanObservable(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean provideRefreshFlag() {
      return Preconditions.checkNotNull(activityModule.provideRefreshFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean provideSyncFlag() {
      return Preconditions.checkNotNull(activityModule.provideSyncFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Result, filter and sort maps are each a separate parent method; being LinkedHashMaps, they
     * iterate in insertion order.
     */
    @Override
    public LinkedHashMap<String, String> provideResultMap() {
      return Preconditions.checkNotNull(activityModule.provideResultMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> provideFilterMap() {
      return Preconditions.checkNotNull(activityModule.provideFilterMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> provideSortMap() {
      return Preconditions.checkNotNull(activityModule.provideSortMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger provideCounter() {
      return Preconditions.checkNotNull(activityModule.provideCounter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Overloads are chosen by the argument's compile-time type, so a caller holding its activity
     * under the ScopedActivity type reaches this method, which sets only the ActivityHolder and no
     * presenter.
     */
    @Override
    public void inject(ScopedActivity to) {
      injectActivityBase(to);
    }

    /**
     * Fills the five transition fields listed in injectSettingsBase.
     */
    @Override
    public void inject(ScreenTransition to) {
      injectSettingsBase(to);
    }

    /**
     * The same parent getter that firstObservableProvider reads for the presenter.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
      return Preconditions.checkNotNull(activityModule.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The main scheduler also reaches the transition and every dialog injection except the menu
     * and conversation sheets.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
      return Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
      return Preconditions.checkNotNull(activityModule.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder getPresenter() {
      return Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
      return Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
      return Preconditions.checkNotNull(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
      return Preconditions.checkNotNull(activityModule.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent.getNetworkMonitor forwards to the parent's getScreenPagerAdapter, so this returns the
     * parent's pager adapter.
     */
    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
      return Preconditions.checkNotNull(activityModule.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Parent.getImageLoader forwards to the parent's getImageLoader, which yields the recycler
     * adapter.
     */
    @Override
    public ScreenRecyclerAdapter getImageLoader() {
      return Preconditions.checkNotNull(activityModule.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
      return Preconditions.checkNotNull(activityModule.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This bus is the one loaderProvider gives the presenter, and it fills the bus, router or
     * presenter slot of several dialogs and sheets.
     */
    @Override
    public EventBus getAnalytics() {
      return Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets the ActivityHolder and then the shared presenter; injectSearchActivity does the work.
     */
    @Override
    public void inject(SearchActivity to) {
      injectSearchActivity(to);
    }

    /**
     * The view and the activity both draw from presenterProvider, so within one component they
     * receive the same presenter regardless of which is injected first.
     */
    @Override
    public void inject(SearchActivityView to) {
      injectSearchActivityView(to);
    }

    @Override
    public void inject(SetPasswordDialog to) {
      injectSetPasswordDialog(to);
    }

    @Override
    public void inject(RestorePasswordDialog to) {
      injectRestorePasswordDialog(to);
    }

    @Override
    public void inject(PokeOutDialogPresenter to) {
      injectPokeOutDialogPresenter(to);
    }

    @Override
    public void inject(PokeMatchingDialog to) {
      injectPokeMatchingDialog(to);
    }

    @Override
    public void inject(AcceptTermsDialog to) {
      injectAcceptTermsDialog(to);
    }

    @Override
    public void inject(SearchFilterDialog to) {
      injectSearchFilterDialog(to);
    }

    @Override
    public void inject(MenuSheetDialog to) {
      injectMenuSheetDialog(to);
    }

    @Override
    public void inject(ConversationSheetDialog to) {
      injectConversationSheetDialog(to);
    }

    /**
     * The three values are checked one at a time just before each setter runs, so a null from the
     * parent throws after earlier fields are set and leaves later ones untouched; the same holds
     * for every inject helper below.
     */
    private App injectApp(App instance) {
      AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(activityModule.provideApiClient(), "Cannot return null from a non-@Nullable component method"));
      AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(activityModule.provideRequestConfig(), "Cannot return null from a non-@Nullable component method"));
      AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The logger, the getSessionComponent bus, the Retrofit service and the error handler each
     * come from Parent.
     */
    private LocationService injectLocationService(LocationService instance) {
      LocationInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.provideSettingsHelper(), "Cannot return null from a non-@Nullable component method"));
      LocationInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
      LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
      LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The Glide Headers object becomes the pager's auth headers, and the parent's boolean subject
     * becomes its resumed subject.
     */
    private ActivityGalleryViewPager injectPager(ActivityGalleryViewPager instance) {
      ActivityInjector.injectContext(instance, Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method"));
      ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(activityModule.provideGlideEngine(), "Cannot return null from a non-@Nullable component method"));
      ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(activityModule.provideBooleanObservable(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Receives the getSessionComponent bus, avatar URLs, the shared boolean subject and the
     * logger.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
      CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
      CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityModule.provideNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
      CloudMessagingInjector.setBooleanObservable(instance, Preconditions.checkNotNull(activityModule.provideBooleanObservable(), "Cannot return null from a non-@Nullable component method"));
      CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.provideSettingsHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The ApiService slot is filled from provideCacheStore, the same source networkProvider reads
     * for the presenter.
     */
    private MintService injectMintService(MintService instance) {
      MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
      MintInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
      MintInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.provideSettingsHelper(), "Cannot return null from a non-@Nullable component method"));
      MintInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.provideCacheStore(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Sets only the ActivityHolder; injectSearchActivity repeats this step before adding the
     * presenter.
     */
    private ScopedActivity injectActivityBase(ScopedActivity instance) {
      ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The transition receives the ActivityHolder as its activity and the AnalyticsTracker as its
     * view tracker, plus the main scheduler, navigator and transition state.
     */
    private ScreenTransition injectSettingsBase(ScreenTransition instance) {
      TransitionInjector.setActivity(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
      TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method"));
      TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
      TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method"));
      TransitionInjector.setState(instance, Preconditions.checkNotNull(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The first presenterProvider.get, here or in injectSearchActivityView, creates the presenter;
     * each later call returns that instance.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
      SearchActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set; the view receives no ActivityHolder here.
     */
    private SearchActivityView injectSearchActivityView(SearchActivityView instance) {
      SearchActivityViewInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * The password dialog takes scheduler, ApiService, Retrofit service, error handler and tracker
     * from Parent.
     */
    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
      SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
      SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.provideCacheStore(), "Cannot return null from a non-@Nullable component method"));
      SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
      SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
      SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Unlike SetPasswordDialog, this dialog gets the getSessionComponent bus and no ApiService.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
      RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
      RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
      RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
      RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method"));
      RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The settings slot receives the ErrorHandler from provideSessionManager.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
      PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
      PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method"));
      PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityModule.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Two EventBus slots take different buses: setAppConfig gets the getSessionComponent bus and
     * setSessionCache the getAnalytics bus. setNavigator receives the ActivityHolder.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
      DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.provideCacheStore(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.provideSettingsHelper(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityModule.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityModule.provideNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setAppConfig(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method"));
      DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The bus slot takes the getAnalytics bus, and the disposables slot receives the
     * ActivityHolder.
     */
    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
      AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
      AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The dialog takes the getAnalytics bus and the ActivityHolder in addition to scheduler,
     * tracker and ApiService.
     */
    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
      SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
      SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method"));
      SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.provideCacheStore(), "Cannot return null from a non-@Nullable component method"));
      SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The router slot is filled with the getAnalytics bus.
     */
    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
      MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method"));
      MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter slot is filled with the getAnalytics bus, not with the search presenter.
     */
    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
      ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Builder for {@link SearchComponent}.
     */
    public static final class Builder {
      /**
       * The single required input; it stays null until activityModule or activityComponent is
       * called.
       */
      private ScopedActivity.ActivityComponent activityModule;

      /**
       * Reached only through SearchComponent.builder.
       */
      private Builder() {
      }

      /**
       * Throws IllegalStateException naming the parent type when no parent was set. Each call
       * creates a new component, so calling build twice yields two presenters.
       */
      public SearchActivity.SearchActivityComponent build() {
        if (activityModule == null) {
          throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
        }
        return new SearchComponent(this);
      }

      /**
       * @deprecated This module is declared, but an instance is not used in the component.
       */
      @Deprecated
      public Builder searchModule(SearchActivityModule searchModule) {
        // Rejects null with a NullPointerException but stores nothing, so the argument never
        // affects the built component.
        Preconditions.checkNotNull(searchModule);
        return this;
      }

      /**
       * Null is rejected here at once, so build's null check fires only when no setter was ever
       * called; a later call replaces the earlier parent.
       */
      public Builder activityModule(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = Preconditions.checkNotNull(activityModule);
        return this;
      }

      // The names SearchActivity uses for the two setters above.
      public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
        // Delegating keeps one null check and one assignment for both setter names.
        return activityModule(activityComponent);
      }

      @Deprecated
      public Builder searchActivityModule(SearchActivityModule searchActivityModule) {
        // Delegates, so it shares searchModule's null check and, like it, stores nothing.
        return searchModule(searchActivityModule);
      }
    }

    /**
     * Unlike presenterProvider, these small providers cache nothing: every get asks the parent
     * again and applies the non-null check.
     */
    private static class FirstObservableProvider implements Provider<rx.subscriptions.CompositeSubscription> {
      private final ScopedActivity.ActivityComponent activityModule;

      FirstObservableProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public rx.subscriptions.CompositeSubscription get() {
        return Preconditions.checkNotNull(activityModule.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads the main scheduler, while FirstObservableProvider reads the Retrofit scheduler.
     */
    private static class SecondObservableProvider implements Provider<rx.subscriptions.CompositeSubscription> {
      private final ScopedActivity.ActivityComponent activityModule;

      SecondObservableProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public rx.subscriptions.CompositeSubscription get() {
        return Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static class SettingsHelperProvider implements Provider<TaggedLogger> {
      private final ScopedActivity.ActivityComponent activityModule;

      SettingsHelperProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public TaggedLogger get() {
        return Preconditions.checkNotNull(activityModule.provideSettingsHelper(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads the parent's getPresenter, which yields the ActivityHolder.
     */
    private static class ActivityHelperProvider implements Provider<ActivityHolder> {
      private final ScopedActivity.ActivityComponent activityModule;

      ActivityHelperProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public ActivityHolder get() {
        return Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads the getAnalytics bus.
     */
    private static class LoaderProvider implements Provider<EventBus> {
      private final ScopedActivity.ActivityComponent activityModule;

      LoaderProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads the getSessionComponent bus.
     */
    private static class LocationHelperProvider implements Provider<EventBus> {
      private final ScopedActivity.ActivityComponent activityModule;

      LocationHelperProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads provideTimer, which yields the AnalyticsTracker.
     */
    private static class WidgetProvider implements Provider<AnalyticsTracker> {
      private final ScopedActivity.ActivityComponent activityModule;

      WidgetProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNull(activityModule.provideTimer(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads getPreferences, which yields the BackHandlerStack.
     */
    private static class SettingsProvider implements Provider<BackHandlerStack> {
      private final ScopedActivity.ActivityComponent activityModule;

      SettingsProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public BackHandlerStack get() {
        return Preconditions.checkNotNull(activityModule.getPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads getAuthComponent, which yields the transition state.
     */
    private static class ProfileProvider implements Provider<ScreenTransition.TransitionState> {
      private final ScopedActivity.ActivityComponent activityModule;

      ProfileProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public ScreenTransition.TransitionState get() {
        return Preconditions.checkNotNull(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads provideCacheStore, which yields the ApiService.
     */
    private static class HelperProvider implements Provider<ApiService> {
      private final ScopedActivity.ActivityComponent activityModule;

      HelperProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(activityModule.provideCacheStore(), "Cannot return null from a non-@Nullable component method");
      }
    }

    private static class RetrofitServiceProvider implements Provider<RetrofitService> {
      private final ScopedActivity.ActivityComponent activityModule;

      RetrofitServiceProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public RetrofitService get() {
        return Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads provideBooleanObservable.
     */
    private static class ObservableBooleanProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
      private final ScopedActivity.ActivityComponent activityModule;

      ObservableBooleanProvider(ScopedActivity.ActivityComponent activityModule) {
        this.activityModule = activityModule;
      }

      @Override
      public rx.subjects.BehaviorSubject<Boolean> get() {
        return Preconditions.checkNotNull(activityModule.provideBooleanObservable(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
        /**
         * Hands the unwrapped parent to the base class, whose parent field the forwarders below
         * read.
         */
        Parent(ScopedActivity.ActivityComponent parent) {
            super(parent);
        }

        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            return parent.getImageLoader();
        }

        /**
         * The name differs from the target: this forwards to the parent's getScreenPagerAdapter.
         */
        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            return parent.getScreenPagerAdapter();
        }

        /**
         * Forwards to getSharedCore, so provideApiClient and getSharedCore yield the same parent
         * value.
         */
        pl.fenvitix.whitelabel.preferences.SharedCore provideApiClient() {
            return parent.getSharedCore();
        }

        pl.fenvitix.whitelabel.chat.ApiService provideCacheStore() {
            return parent.provideCacheStore();
        }

        pl.fenvitix.whitelabel.network2.NetworkMonitor provideFactory() {
            return parent.provideFactory();
        }

        java.util.LinkedHashMap<String, String> provideFilterMap() {
            return parent.provideFilterMap();
        }

        com.bumptech.glide.load.model.Headers provideGlideEngine() {
            return parent.provideGlideEngine();
        }

        /**
         * Forwards to the parent's getEnabledFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean provideLoadingFlag() {
            return parent.getEnabledFlag();
        }

        pl.fenvitix.whitelabel.utils.AvatarUrls provideNetworkUtils() {
            return parent.provideNetworkUtils();
        }

        pl.fenvitix.whitelabel.preferences.SharedUser provideRequestConfig() {
            return parent.provideRequestConfig();
        }

        java.util.LinkedHashMap<String, String> provideResultMap() {
            return parent.provideResultMap();
        }

        /**
         * Forwards to the parent's getErrorHandler.
         */
        pl.fenvitix.whitelabel.utils.ErrorHandler provideSessionManager() {
            return parent.getErrorHandler();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger provideSettingsHelper() {
            return parent.provideSettingsHelper();
        }

        java.util.LinkedHashMap<String, String> provideSortMap() {
            return parent.provideSortMap();
        }

        java.util.concurrent.atomic.AtomicBoolean provideSyncFlag() {
            return parent.provideSyncFlag();
        }

        /**
         * Forwards to provideTimer unchanged; the component's own checkNotNull supplies the null
         * handling.
         */
        pl.fenvitix.whitelabel.utils.AnalyticsTracker provideTimer() {
            return parent.provideTimer();
        }
    }
  }
