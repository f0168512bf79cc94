/*
 * Builds the ResetPw screen's dependency graph on top of one ActivityComponent handed to the
 * builder. Every component getter, and every populate helper except populateView, reads from that
 * parent through the Parent wrapper. Parent maps the names used here onto the parent's own
 * getters. A null result is rejected with a NullPointerException carrying the given message. The
 * one object built here is ResetPwPresenter: five small providers each pull one parent value,
 * ResetPwFactory.create receives them, and DoubleCheck caches the result, so one component hands
 * out one presenter. Each inject overload routes its target type to a populate helper that pushes
 * parent values into the target through that type's injector class.
 */
package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

import android.content.Context;

import dagger.internal.Preconditions;

import io.realm.Realm;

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
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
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
 * Instances come only from the builder. Its build refuses to run without an ActivityComponent, so
 * the Parent wrapper below never wraps null.
 */
public final class DaggerResetPwComponent implements ResetPwScreen.ResetPwComponent {

  /**
   * Every component getter and every populate helper except populateView reads through this
   * wrapper, so changing a mapping in Parent changes what many callers receive.
   */
  private Parent activityComponent;

  /**
   * DoubleCheck memoizes this provider: the first get builds the presenter, and later gets return
   * that same object for as long as this component lives.
   */
  private javax.inject.Provider<ResetPwPresenter> presenterProvider;

  /**
   * Yields the parent's getRetrofitScheduler subscription and goes first into
   * ResetPwFactory.create.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> subjectProvider;

  /**
   * Yields the parent's getMainScheduler subscription and is the second argument to
   * ResetPwFactory.create, of the same type as the first.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> observableProvider;

  /**
   * Yields the parent's getLogger result and is the third argument.
   */
  private javax.inject.Provider<TaggedLogger> utilsProvider;

  /**
   * Yields the EventBus from the parent's getAnalytics, not the one from getSessionComponent, and
   * is the fourth argument.
   */
  private javax.inject.Provider<EventBus> storageProvider;

  /**
   * Yields the parent's getDateTimeFormatter result and is the fifth argument.
   */
  private javax.inject.Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider;

  /**
   * Private, so callers must go through builder().build(), which has already checked that an
   * ActivityComponent was set.
   */
  private DaggerResetPwComponent(ResetPwComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * Each call returns a fresh builder with no ActivityComponent; builders share nothing.
   */
  public static ResetPwComponentBuilder builder() {
    return new ResetPwComponentBuilder();
  }

  /**
   * The provider classes implement the raw javax.inject.Provider, so assigning them to typed
   * Provider fields is an unchecked conversion, and this annotation silences that warning.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ResetPwComponentBuilder builder) {

    // Order matters only for presenterProvider: the five provider fields must be assigned before
    // ResetPwFactory.create reads them, or it would receive nulls. The provider classes wrap the
    // raw ActivityComponent, not this Parent wrapper, so the presenter's inputs bypass Parent's
    // renamed mappings.
    this.activityComponent = new Parent(builder.activityComponent);
    this.subjectProvider = new SubjectProvider(builder.activityComponent);
    this.observableProvider = new ObservableProvider(builder.activityComponent);
    this.utilsProvider = new UtilsProvider(builder.activityComponent);
    this.storageProvider = new StorageProvider(builder.activityComponent);
    this.eventBusProvider = new EventBusProvider(builder.activityComponent);
    // ResetPwFactory.create takes its providers by position. subjectProvider and
    // observableProvider share the type CompositeSubscription, so swapping them still compiles but swaps which
    // scheduler reaches each parameter. The same is true of any two arguments that come to share a
    // type.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ResetPwFactory.create(
                subjectProvider, observableProvider, utilsProvider, storageProvider,
                    eventBusProvider));
  }

  /**
   * Each getter below asks activityComponent on every call and caches nothing. A null becomes a
   * NullPointerException with the message here, not at the value's first use. This getter and
   * getAnalytics both return EventBus, but they read different getters.
   */
  @Override
  public EventBus getSessionComponent() {
    return Preconditions.checkNotNull(
        activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * provideCache returns a NetworkMonitor, which Parent forwards from the parent's provideCache.
   */
  @Override
  public NetworkMonitor provideCache() {
    return Preconditions.checkNotNull(
        activityComponent.provideCache(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the formatter through provideEventBus on the wrapper, while the presenter's formatter
   * input goes through EventBusProvider and the parent's getDateTimeFormatter. provideStickyBus
   * below is a third getter of the same type.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNull(
        activityComponent.provideEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter provideStickyBus() {
    return Preconditions.checkNotNull(
        activityComponent.provideStickyBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same getter supplies the RetrofitService injected by populateApp, populateLocationService,
   * populateMintService, populateSetPasswordDialog, populateRestorePasswordDialog and
   * populatePokeMatchingDialog.
   */
  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        activityComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        activityComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to provideUtils. That calls the wrapper's provideUtils, which Parent forwards to the
   * parent's getLogger, the same parent getter UtilsProvider reads for the presenter.
   */
  @Override
  public TaggedLogger getLogger() {
    return provideUtils();
  }

  /**
   * Public step reached from getLogger. The populate helpers skip it and call the wrapper's
   * provideUtils directly.
   */
  public TaggedLogger provideUtils() {
    return Preconditions.checkNotNull(
        activityComponent.provideUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same SharedCore is injected into App as its account store by populateApp.
   */
  @Override
  public SharedCore provideAppConfig() {
    return Preconditions.checkNotNull(
        activityComponent.provideAppConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same SharedUser is injected into App as its session store by populateApp.
   */
  @Override
  public SharedUser provideSessionConfig() {
    return Preconditions.checkNotNull(
        activityComponent.provideSessionConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the wrapper's provideRealm.
   */
  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(
        activityComponent.provideRealm(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Trace: getAvatarUrls calls provideAnalytics, which calls the wrapper's provideAnalytics, which
   * Parent forwards to the parent's getAvatarUrls.
   */
  @Override
  public AvatarUrls getAvatarUrls() {
    return provideAnalytics();
  }

  /**
   * Public step between getAvatarUrls and the wrapper. populateMessagingService and
   * populatePokeMatchingDialog bypass it and call the wrapper directly.
   */
  public AvatarUrls provideAnalytics() {
    return Preconditions.checkNotNull(
        activityComponent.provideAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the Glide Headers from the wrapper's provideImageLoader, the same getter
   * populateGalleryPager uses for the pager's auth headers.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    return Preconditions.checkNotNull(
        activityComponent.provideImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The ApiService from provideNetworkState also reaches MintService, SetPasswordDialog (as its
   * account service), PokeMatchingDialog and SearchFilterDialog through their populate helpers.
   */
  @Override
  public ApiService provideNetworkState() {
    return Preconditions.checkNotNull(
        activityComponent.provideNetworkState(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Trace: getEnabledFlag calls provideRunningFlag, which calls Parent.provideRunningFlag, which
   * returns the parent's getEnabledFlag. Three getters here return AtomicBoolean, and the compiler
   * cannot tell them apart, so a new consumer must pick one by name.
   */
  @Override
  public AtomicBoolean getEnabledFlag() {
    return provideRunningFlag();
  }

  public AtomicBoolean provideRunningFlag() {
    return Preconditions.checkNotNull(
        activityComponent.provideRunningFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler provideLocationSource() {
    return Preconditions.checkNotNull(
        activityComponent.provideLocationSource(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker provideWorker() {
    return Preconditions.checkNotNull(
        activityComponent.provideWorker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel provideMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.provideMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> provideBooleanSubject() {
    return Preconditions.checkNotNull(
        activityComponent.provideBooleanSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Trace: getDisabledFlag calls provideLoadingFlag, which calls Parent.provideLoadingFlag, which
   * returns the parent's getDisabledFlag.
   */
  @Override
  public AtomicBoolean getDisabledFlag() {
    return provideLoadingFlag();
  }

  public AtomicBoolean provideLoadingFlag() {
    return Preconditions.checkNotNull(
        activityComponent.provideLoadingFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the other two flags, this one goes straight to Parent.provideVisibleFlag with no public
   * step in between.
   */
  @Override
  public AtomicBoolean provideVisibleFlag() {
    return Preconditions.checkNotNull(
        activityComponent.provideVisibleFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * provideParams, provideHeaders and provideQueries all return LinkedHashMap<String, String>,
   * each forwarded by Parent to the parent getter of the same name. Only the getter name tells
   * them apart.
   */
  @Override
  public LinkedHashMap<String, String> provideParams() {
    return Preconditions.checkNotNull(
        activityComponent.provideParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideHeaders() {
    return Preconditions.checkNotNull(
        activityComponent.provideHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideQueries() {
    return Preconditions.checkNotNull(
        activityComponent.provideQueries(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger provideCounter() {
    return Preconditions.checkNotNull(
        activityComponent.provideCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getRetrofitScheduler and getMainScheduler share the type CompositeSubscription. Pick by name when adding a
   * consumer.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Every populate helper that takes a subscription uses this one: populateFragment and the
   * helpers for SetPasswordDialog, RestorePasswordDialog, PokeOutDialogPresenter,
   * PokeMatchingDialog, AcceptTermsDialog and SearchFilterDialog. The retrofit-scheduler
   * subscription reaches the presenter only through SubjectProvider.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(
        activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The ActivityHolder returned here is injected as the presenter of ScopedActivity, the activity
   * of ScreenTransition, the navigator of PokeMatchingDialog, and the activity holder of
   * AcceptTermsDialog and SearchFilterDialog.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(
        activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The TreeNavigator is injected only into ScreenTransition, by populateFragment.
   */
  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The TransitionState is injected only into ScreenTransition, as its state.
   */
  @Override
  public TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Trace: this calls the wrapper's getNetworkMonitor, which Parent forwards to the parent's
   * getScreenPagerAdapter, so the result is the parent's ScreenPagerAdapter.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getImageLoader forwards to the parent's getImageLoader, so the result is a
   * ScreenRecyclerAdapter.
   */
  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(
        activityComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        activityComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This EventBus, not getSessionComponent's, is the one the presenter receives through
   * StorageProvider. Populate helpers inject it as PokeMatchingDialog's session cache, as the
   * event bus of AcceptTermsDialog and SearchFilterDialog, as MenuSheetDialog's router and as
   * ConversationSheetDialog's presenter.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Java picks an inject overload by the argument's compile-time type. A target held through a
   * supertype reference therefore gets the supertype's populate helper and only the fields that
   * helper sets.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Public entry that skips overload choice. Only App, LocationService, ActivityGalleryViewPager,
   * CloudMessagingService and MintService have such a named method; the other targets have only
   * their inject overload.
   */
  public void injectApp(App app) {
    populateApp(app);
  }

  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  public void injectLocationService(LocationService locationService) {
    populateLocationService(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectGalleryPager(activityGalleryViewPager);
  }

  public void injectGalleryPager(ActivityGalleryViewPager activityGalleryViewPager) {
    populateGalleryPager(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectMessagingService(cloudMessagingService);
  }

  public void injectMessagingService(CloudMessagingService cloudMessagingService) {
    populateMessagingService(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  public void injectMintService(MintService mintService) {
    populateMintService(mintService);
  }

  /**
   * Goes straight to populateActivity, which sets nothing but the ActivityHolder.
   */
  @Override
  public void inject(ScopedActivity scopedActivity) {
    populateActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    populateFragment(screenTransition);
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    populateSetPasswordDialog(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    populateRestorePasswordDialog(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    populatePokeOutDialogPresenter(pokeOutDialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog pokeMatchingDialog) {
    populatePokeMatchingDialog(pokeMatchingDialog);
  }

  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    populateAcceptTermsDialog(acceptTermsDialog);
  }

  @Override
  public void inject(SearchFilterDialog searchFilterDialog) {
    populateSearchFilterDialog(searchFilterDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheetDialog) {
    populateMenuSheetDialog(menuSheetDialog);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheetDialog) {
    populateConversationSheetDialog(conversationSheetDialog);
  }

  /**
   * The only inject overload that hands out the presenter built in this component rather than a
   * value from the parent.
   */
  @Override
  public void inject(ResetPwView resetPwView) {
    populateView(resetPwView);
  }

  /**
   * Setters run one after another. If a later getter returns null, the NullPointerException leaves
   * the App with its earlier fields already set, and the same holds for every populate helper with
   * more than one setter.
   */
  private App populateApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideAppConfig(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideSessionConfig(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LocationService gets its event bus from getSessionComponent and its error handler from
   * provideLocationSource, alongside the logger and the RetrofitService.
   */
  private LocationService populateLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The pager gets the Context, the Glide Headers from provideImageLoader as its auth headers, and
   * the BehaviorSubject<Boolean> as its resumed subject.
   */
  private ActivityGalleryViewPager populateGalleryPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideBooleanSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AvatarUrls arrive through the wrapper's provideAnalytics, which Parent maps to the parent's
   * getAvatarUrls, and are set as the image URL provider. The BehaviorSubject<Boolean> is set as
   * the foreground state.
   */
  private CloudMessagingService populateMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideBooleanSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MintService gets the ApiService from provideNetworkState in addition to the RetrofitService,
   * the getSessionComponent EventBus and the logger.
   */
  private MintService populateMintService(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideNetworkState(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A ScopedActivity receives only the ActivityHolder, set as its presenter.
   */
  private ScopedActivity populateActivity(ScopedActivity instance) {
    ScopedActivityInjector.setPresenter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ScreenTransition gets five values. The ActivityHolder becomes its activity, the
   * AnalyticsTracker from provideWorker its view tracker, and the TransitionState from
   * getAuthComponent its state.
   */
  private ScreenTransition populateFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * SetPasswordDialog takes the ApiService as its account service and the ErrorHandler from
   * provideLocationSource as its error handler. It also gets the main subscription, the
   * RetrofitService and the AnalyticsTracker.
   */
  private SetPasswordDialog populateSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideNetworkState(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * RestorePasswordDialog gets the EventBus from getSessionComponent, not getAnalytics. It also
   * gets the same main subscription, RetrofitService, ErrorHandler and AnalyticsTracker as
   * SetPasswordDialog.
   */
  private RestorePasswordDialog populateRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ErrorHandler from provideLocationSource is set here as the settings, next to the main
   * subscription and the AnalyticsTracker.
   */
  private PokeOutDialogPresenter populatePokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PokeMatchingDialog is filled through DialogPresenterInjector with ten values, the most of any
   * helper here. It is the only target that gets both EventBus getters: getSessionComponent as its
   * event bus and getAnalytics as its session cache.
   */
  private PokeMatchingDialog populatePokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideNetworkState(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationSource(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AcceptTermsDialog gets the EventBus from getAnalytics, the ActivityHolder and the main
   * subscription.
   */
  private AcceptTermsDialog populateAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * SearchFilterDialog gets the AnalyticsTracker as its tracker, the ApiService, the EventBus from
   * getAnalytics, the ActivityHolder and the main subscription.
   */
  private SearchFilterDialog populateSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideNetworkState(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The EventBus from getAnalytics is injected as the router, after the AnalyticsTracker.
   */
  private MenuSheetDialog populateMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideWorker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only value injected is the EventBus from getAnalytics, set as the presenter.
   */
  private ConversationSheetDialog populateConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ResetPwView populateView(ResetPwView instance) {
    // This is the only populate helper that does not read activityComponent directly. The
    // presenter comes from presenterProvider, that is, from the five providers wired in
    // initialize, passed through DoubleCheck.provider.
    ResetPwViewSetter.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the one required input, an ActivityComponent. Modules passed in are null-checked and
   * then dropped.
   */
  public static final class ResetPwComponentBuilder {

    private ActivityComponent activityComponent;

    private ResetPwComponentBuilder() {}

    /**
     * Example: builder().build() with no ActivityComponent set throws IllegalStateException naming
     * ActivityComponent's canonical class name. Once one is set, every build constructs a new
     * component, so two builds yield two separate presenters.
     */
    public ResetPwScreen.ResetPwComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPwComponent(this);
    }

    /**
     * Only null-checks the module and returns this. The module is not stored, so passing one
     * leaves the built component unchanged, while passing null throws NullPointerException.
     */
    @Deprecated
    public ResetPwComponentBuilder addModule(ResetPwScreen.ResetPwModule resetPwModule) {
      Preconditions.checkNotNull(resetPwModule);
      return this;
    }

    /**
     * Same as addModule.
     */
    public ResetPwComponentBuilder module(ResetPwScreen.ResetPwModule resetPwModule) {
      return addModule(resetPwModule);
    }

    /**
     * Null is rejected here with a NullPointerException, so build's IllegalStateException fires
     * only when this was never called. Calling it again replaces the earlier component.
     */
    public ResetPwComponentBuilder setActivityModule(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Alias of setActivityModule.
     */
    public ResetPwComponentBuilder activityComponent(ActivityComponent activityComponent) {
      return setActivityModule(activityComponent);
    }
  }

  /**
   * Each provider class re-asks the raw ActivityComponent on every get and keeps nothing. The
   * presenter is cached only by DoubleCheck in initialize. This one returns the getMainScheduler
   * subscription.
   */
  private static class ObservableProvider implements javax.inject.Provider {
    private final ActivityComponent component;

    ObservableProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          component.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getAnalytics EventBus through a(), with the same null check.
   */
  private static class StorageProvider implements javax.inject.Provider {
    private final ActivityComponent component;

    StorageProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return a();
    }

    public EventBus a() {
      return Preconditions.checkNotNull(
          component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getDateTimeFormatter result.
   */
  private static class EventBusProvider implements javax.inject.Provider {
    private final ActivityComponent component;

    EventBusProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public org.joda.time.format.DateTimeFormatter get() {
      return Preconditions.checkNotNull(
          component.getDateTimeFormatter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the getRetrofitScheduler subscription, which ResetPwFactory.create pairs by position
   * against ObservableProvider's value of the same type.
   */
  private static class SubjectProvider implements javax.inject.Provider {
    private final ActivityComponent component;

    SubjectProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          component.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getLogger result through a().
   */
  private static class UtilsProvider implements javax.inject.Provider {
    private final ActivityComponent component;

    UtilsProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public TaggedLogger get() {
      return a();
    }

    public TaggedLogger a() {
      return Preconditions.checkNotNull(
          component.getLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ActivityComponent> {
    /**
     * Passes the ActivityComponent to ActivityComponentParent, and the methods below read it as
     * parent.
     */
    Parent(ActivityComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    /**
     * Returns the parent's ScreenPagerAdapter under this name, and getScreenPagerAdapter above
     * depends on the mapping.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    /**
     * Maps to the parent's getAvatarUrls. getAvatarUrls, populateMessagingService and
     * populatePokeMatchingDialog all rely on it.
     */
    pl.fenvitix.whitelabel.utils.AvatarUrls provideAnalytics() {
      return parent.getAvatarUrls();
    }

    pl.fenvitix.whitelabel.preferences.SharedCore provideAppConfig() {
      return parent.provideAppConfig();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor provideCache() {
      return parent.provideCache();
    }

    java.util.LinkedHashMap<String, String> provideHeaders() {
      return parent.provideHeaders();
    }

    /**
     * Maps to the parent's getDisabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean provideLoadingFlag() {
      return parent.getDisabledFlag();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler provideLocationSource() {
      return parent.provideLocationSource();
    }

    pl.fenvitix.whitelabel.chat.ApiService provideNetworkState() {
      return parent.provideNetworkState();
    }

    java.util.LinkedHashMap<String, String> provideParams() {
      return parent.provideParams();
    }

    java.util.LinkedHashMap<String, String> provideQueries() {
      return parent.provideQueries();
    }

    /**
     * Maps to the parent's getEnabledFlag. Both flag mappings return AtomicBoolean, so swapping
     * them would swap the flags without a compile error.
     */
    java.util.concurrent.atomic.AtomicBoolean provideRunningFlag() {
      return parent.getEnabledFlag();
    }

    pl.fenvitix.whitelabel.preferences.SharedUser provideSessionConfig() {
      return parent.provideSessionConfig();
    }

    /**
     * Maps to the parent's getLogger, which UtilsProvider also calls directly.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger provideUtils() {
      return parent.getLogger();
    }

    java.util.concurrent.atomic.AtomicBoolean provideVisibleFlag() {
      return parent.provideVisibleFlag();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker provideWorker() {
      return parent.provideWorker();
    }
  }
}
