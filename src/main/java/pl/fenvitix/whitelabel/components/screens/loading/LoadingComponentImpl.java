/*
 * Builds the loading screen's dependency component on top of a parent
 * ScopedActivity.ActivityComponent and hands out that parent's objects, either as return values of
 * its getters or by setting fields on targets passed to inject. The builder must receive the
 * parent before build(). The constructor then wraps the parent in the nested Parent class, which
 * maps some getter names onto differently named parent getters. Each public inject(X) reaches a
 * private method that reads parentComponent once per field and passes the value through a static
 * injector setter. Nothing is stored here beyond the wrapper, so every call asks the parent again.
 */
package pl.fenvitix.whitelabel.components.screens.loading;

import android.content.Context;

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
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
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
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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
 * Because LoadingScreenComponent extends ScopedActivity.ActivityComponent, this class must offer
 * all of the parent's getters and inject methods as well as inject(LoadingView). Most of them just
 * forward to parentComponent, so the screen component can stand in wherever the activity component
 * is expected.
 */
public final class LoadingComponentImpl implements LoadingScreen.LoadingScreenComponent {
  /**
   * Assigned once by initialize during construction and never replaced. It is non-null because
   * build() refuses a missing parent, and every getter and injection reads through it.
   */
  private Parent parentComponent;

  /**
   * Private, so that instances come only from LoadingComponentBuilder.build(), which has already
   * checked the parent.
   */
  private LoadingComponentImpl(LoadingComponentBuilder builder) {
    initialize(builder);
  }

  public static LoadingComponentBuilder builder() {
    return new LoadingComponentBuilder();
  }

  private void initialize(LoadingComponentBuilder builder) {
    // Wrapping the builder's parent in Parent lets calls such as getDatabase, getLoadingFlag or
    // getNetworkMonitor resolve to the parent getters they are mapped to at the end of this class.
    this.parentComponent = new Parent(builder.parentComponent);
  }

  /**
   * Each public inject(X) calls a public injectX, which calls a private method that sets the
   * target's fields and returns the target. The returned target is discarded, so only the field
   * writes matter.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  public void injectApp(App app) {
    injectAppDependencies(app);
  }

  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  public void injectLocationService(LocationService locationService) {
    injectLocationDependencies(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager galleryViewPager) {
    injectGalleryViewPager(galleryViewPager);
  }

  public void injectGalleryViewPager(ActivityGalleryViewPager galleryViewPager) {
    injectGalleryDependencies(galleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  public void injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
    injectMessagingDependencies(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  public void injectMintService(MintService mintService) {
    injectMintDependencies(mintService);
  }

  /**
   * Every getter below stores nothing and calls parentComponent each time, passing the result and
   * the same message through Preconditions.checkNotNull. Names often differ from return types (this one yields an
   * EventBus), so go by the type.
   */
  @Override
  public EventBus getSessionComponent() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getRepository() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    // Reaches Parent.getEventBus, which returns parent.getDateTimeFormatter(), so despite the call
    // name the value is the parent's date formatter.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getStickyEventBus() {
    // Also typed DateTimeFormatter, but read through parentComponent.getStickyEventBus rather than
    // the getEventBus mapping that getDateTimeFormatter uses.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getStickyEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    // The same RetrofitService getter feeds App, LocationService, MintService, both password
    // dialogs, PokeMatchingDialog and LoadingPresenter. Each of them receives whatever the parent
    // returns at the moment it is injected.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getPreferences7() {
    // Returns a TaggedLogger. The same getPreferences7 call supplies the logger field of
    // LocationService, CloudMessagingService, MintService, PokeMatchingDialog and
    // LoadingPresenter.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    // Delegates to getDatabase, which Parent maps to parent.getSharedCore(), so the null check
    // happens once, inside getDatabase.
    return getDatabase();
  }

  public SharedCore getDatabase() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getDatabase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    // Delegates to getCache, which reads parentComponent.getSharedUser() directly; Parent has no
    // renamed mapping for it.
    return getCache();
  }

  public SharedUser getCache() {
    return dagger.internal.Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return dagger.internal.Preconditions.checkNotNull(parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    // Goes through getDispatcher, which Parent maps back to parent.getAvatarUrls().
    return getDispatcher();
  }

  public AvatarUrls getDispatcher() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getImageLoader14() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getImageLoader14(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getLocationProvider() {
    // The ApiService comes from a getter named getLocationProvider. MintService,
    // SetPasswordDialog, PokeMatchingDialog, SearchFilterDialog and LoadingPresenter receive it as
    // their API, account or search service.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getLocationProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getEnabledFlag() {
    // Goes through getLoadingFlag, which Parent maps to parent.getEnabledFlag().
    // LoadingPresenter's navigationStarted field is read through Parent.getEnabledFlag, which
    // makes the same parent call, so both paths return whatever the parent's getEnabledFlag
    // returns.
    return getLoadingFlag();
  }

  public AtomicBoolean getLoadingFlag() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getNavigator4() {
    // Returns an ErrorHandler under the name getNavigator4. LocationService, SetPasswordDialog,
    // RestorePasswordDialog and LoadingPresenter take it as their error handler.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator4(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getScreenRouter() {
    // Returns an AnalyticsTracker under the name getScreenRouter. ScreenTransition,
    // SetPasswordDialog, RestorePasswordDialog, PokeOutDialogPresenter, PokeMatchingDialog,
    // SearchFilterDialog and MenuSheetDialog receive it under names such as view tracker,
    // analytics or tracker.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    // One BehaviorSubject<Boolean> getter serves two roles: ActivityGalleryViewPager stores it as
    // its resumed subject, and CloudMessagingService stores it as its foreground state.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getBooleanSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getDisabledFlag() {
    // Goes through getRunningFlag, which Parent maps to parent.getDisabledFlag().
    return getRunningFlag();
  }

  public AtomicBoolean getRunningFlag() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRunningFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getActiveFlag() {
    // Goes through getVisibleFlag, which Parent maps to parent.getActiveFlag().
    return getVisibleFlag();
  }

  public AtomicBoolean getVisibleFlag() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getVisibleFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getFirstMap() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getFirstMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondMap() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getSecondMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdMap() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getThirdMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity target) {
    injectActivityDependencies(target);
  }

  @Override
  public void inject(ScreenTransition target) {
    injectFragmentDependencies(target);
  }

  /**
   * getRetrofitScheduler and getMainScheduler share type CompositeSubscription; LoadingPresenter gets both, each
   * through its own setter.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // This CompositeSubscription is the one handed to ScreenTransition, to every dialog except the
    // two sheets, and to LoadingPresenter as its load subscriptions.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    // Returns an ActivityHolder under the name getPresenter. ScopedActivity, ScreenTransition,
    // PokeMatchingDialog, AcceptTermsDialog, SearchFilterDialog and LoadingPresenter all receive
    // it.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    // Returns a ScreenTransition.TransitionState despite the getter name; ScreenTransition stores
    // it through setState.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    // Reads Parent.getNetworkMonitor, which returns parent.getScreenPagerAdapter(), so the value
    // is the parent's pager adapter.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getAnalytics() {
    // A second EventBus getter beside getSessionComponent. LoadingPresenter takes this one as
    // eventBus and the session one as bus, and the dialogs differ in which one they receive.
    // Pointing a setter at the other getter would change the bus that target talks to.
    return dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three setters run in order. If the parent returns null for one of them, checkNotNull
   * throws NullPointerException and the later fields of app stay unset.
   */
  private App injectAppDependencies(App app) {
    // The SharedCore goes in as the account store and the SharedUser as the session store.
    AppFieldInjector.setAccountStore(app,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(app,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(app,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return app;
  }

  /**
   * LocationService receives the logger, the session EventBus, the Retrofit service and the error
   * handler, in that order.
   */
  private LocationService injectLocationDependencies(LocationService locationService) {
    LocationInjector.setLogger(locationService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(locationService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(locationService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(locationService, dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    return locationService;
  }

  /**
   * The gallery activity gets the Context, the Glide Headers from getImageLoader14 as its auth
   * headers, and the shared Boolean subject as its resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryDependencies(ActivityGalleryViewPager galleryViewPager) {
    ActivityInjector.injectContext(galleryViewPager, dagger.internal.Preconditions.checkNotNull(parentComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
            galleryViewPager,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getImageLoader14(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
            galleryViewPager,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return galleryViewPager;
  }

  /**
   * CloudMessagingService gets the session EventBus, the AvatarUrls as its image URL provider, the
   * Boolean subject as its foreground state, and the logger.
   */
  private CloudMessagingService injectMessagingDependencies(CloudMessagingService cloudMessagingService) {
    CloudMessagingInjector.setEventBus(cloudMessagingService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(
        cloudMessagingService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        cloudMessagingService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(cloudMessagingService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    return cloudMessagingService;
  }

  /**
   * MintService takes the ApiService from getLocationProvider as its API service, alongside the
   * Retrofit service, the session bus and the logger.
   */
  private MintService injectMintDependencies(MintService mintService) {
    MintInjector.setRetrofitService(mintService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(mintService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(mintService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(mintService,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    return mintService;
  }

  /**
   * The ActivityHolder is the only field set on a ScopedActivity.
   */
  private ScopedActivity injectActivityDependencies(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ScreenTransition gets the ActivityHolder as its activity, the AnalyticsTracker as its view
   * tracker, the main CompositeSubscription, the TreeNavigator and the TransitionState.
   */
  private ScreenTransition injectFragmentDependencies(ScreenTransition instance) {
    TransitionInjector.setActivity(instance,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenRouter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    injectSetPasswordDialogDependencies(dialog);
  }

  @Override
  public void inject(RestorePasswordDialog dialog) {
    injectRestorePasswordDialogDependencies(dialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter dialogPresenter) {
    injectPokeOutDialogPresenterDependencies(dialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog dialog) {
    injectPokeMatchingDialogDependencies(dialog);
  }

  @Override
  public void inject(AcceptTermsDialog dialog) {
    injectAcceptTermsDialogDependencies(dialog);
  }

  @Override
  public void inject(SearchFilterDialog dialog) {
    injectSearchFilterDialogDependencies(dialog);
  }

  @Override
  public void inject(MenuSheetDialog dialog) {
    injectMenuSheetDialogDependencies(dialog);
  }

  @Override
  public void inject(ConversationSheetDialog dialog) {
    injectConversationSheetDialogDependencies(dialog);
  }

  @Override
  public void inject(LoadingView view) {
    injectLoadingViewDependencies(view);
  }

  /**
   * SetPasswordDialog takes the ApiService as its account service. Its other values are the main
   * scheduler, the Retrofit service, the error handler and the analytics tracker, which the other
   * dialogs also use.
   */
  private SetPasswordDialog injectSetPasswordDialogDependencies(SetPasswordDialog dialog) {
    SetPasswordDialogInjector.setMainScheduler(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private RestorePasswordDialog injectRestorePasswordDialogDependencies(RestorePasswordDialog dialog) {
    RestorePasswordDialogInjector.setDisposables(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private PokeOutDialogPresenter injectPokeOutDialogPresenterDependencies(PokeOutDialogPresenter dialogPresenter) {
    PokeOutDialogPresenterInjector.setSubscriptions(dialogPresenter, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(dialogPresenter, dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    // The settings value is read from parentComponent.getErrorHandler(), a getter this class does
    // not expose itself; PokeMatchingDialog gets its settings the same way.
    PokeOutDialogPresenterInjector.setSettings(dialogPresenter, dagger.internal.Preconditions.checkNotNull(parentComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    return dialogPresenter;
  }

  private PokeMatchingDialog injectPokeMatchingDialogDependencies(PokeMatchingDialog dialog) {
    DialogPresenterInjector.setSubscriptions(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    // The session cache slot is filled with the EventBus from getAnalytics, while setEventBus
    // above gets the one from getSessionComponent.
    DialogPresenterInjector.setSessionCache(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    // The navigator slot gets the ActivityHolder from getPresenter, not the TreeNavigator from
    // getNavigator.
    DialogPresenterInjector.setNavigator(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private AcceptTermsDialog injectAcceptTermsDialogDependencies(AcceptTermsDialog dialog) {
    // AcceptTermsDialog's event bus is the getAnalytics EventBus, not the session one.
    AcceptTermsDialogInjector.setEventBus(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private SearchFilterDialog injectSearchFilterDialogDependencies(SearchFilterDialog dialog) {
    SearchFilterDialogInjector.setSubscriptions(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenRouter(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(dialog,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private MenuSheetDialog injectMenuSheetDialogDependencies(MenuSheetDialog dialog) {
    // The setter names and the getter names cross here: injectAnalytics gets the AnalyticsTracker
    // from getScreenRouter, and injectRouter gets the EventBus from getAnalytics.
    MenuSheetInjector.injectAnalytics(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenRouter(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private ConversationSheetDialog injectConversationSheetDialogDependencies(ConversationSheetDialog dialog) {
    // The sheet's only injected field, named presenter, receives the getAnalytics EventBus.
    ConversationSheetInjector.injectPresenter(dialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return dialog;
  }

  private LoadingView injectLoadingViewDependencies(LoadingView view) {
    // The presenter is obtained from LoadingPresenter_Factory.create() and filled by
    // injectPresenter before the view stores it, so the view never holds a presenter whose
    // injected fields are unset.
    LoadingViewInjector.setPresenter(view, injectPresenter(LoadingPresenter_Factory.create()));
    return view;
  }

  /**
   * Base-class fields set through LifecycleComponentInjector come first, then LoadingPresenter's
   * own fields. A null from any parent getter stops the chain with NullPointerException before
   * setPresenter runs, which leaves the view without a presenter.
   */
  private LoadingPresenter injectPresenter(LoadingPresenter presenter) {
    // Scope subscriptions come from getRetrofitScheduler and load subscriptions from
    // getMainScheduler. Both are CompositeSubscription, so swapping the two getters would still
    // compile.
    LifecycleComponentInjector.setScopeSubscriptions(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLoadSubscriptions(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLogger(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getPreferences7(), "Cannot return null from a non-@Nullable component method"));
    // eventBus takes the getAnalytics EventBus, and bus takes the getSessionComponent one.
    LoadingPresenter_MembersInjector.injectEventBus(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectBus(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectContext(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectActivityHolder(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectApiService(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectErrorHandler(presenter, dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator4(),
        "Cannot return null from a non-@Nullable component method"));
    LoadingPresenter_MembersInjector.injectApi(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // navigationStarted is the AtomicBoolean from Parent.getEnabledFlag, that is, whatever the
    // parent's getEnabledFlag() returns.
    LoadingPresenter_MembersInjector.injectNavigationStarted(presenter,
        dagger.internal.Preconditions.checkNotNull(parentComponent.getEnabledFlag(), "Cannot return null from a non-@Nullable component method"));
    return presenter;
  }

  /**
   * The builder stays usable after build(): each further build() makes a new component over the
   * parent that is current at that time.
   */
  public static final class LoadingComponentBuilder {
    /**
     * Null until setParentComponent succeeds; build() checks for it.
     */
    private ScopedActivity.ActivityComponent parentComponent;

    private LoadingComponentBuilder() {}

    // The module provides nothing; the argument is only checked for null.
    @Deprecated
    public LoadingComponentBuilder setLoadingScreenModule(LoadingScreen.LoadingScreenModule loadingScreenModule) {
      dagger.internal.Preconditions.checkNotNull(loadingScreenModule);
      return this;
    }

    public LoadingComponentBuilder setParentComponent(ScopedActivity.ActivityComponent parentComponent) {
      // The value goes through Preconditions.checkNotNull before it is stored; build() still checks for null on its
      // own.
      this.parentComponent = dagger.internal.Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public LoadingScreen.LoadingScreenComponent build() {
      // Fails when setParentComponent was never called, with the message
      // "pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent must be set".
      if (parentComponent == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder only during construction, so later changes to the builder
      // do not affect it.
      return new LoadingComponentImpl(this);
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * super keeps the wrapped component in the inherited parent field that the getters below read.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Getters that this class does not define, such as getSessionComponent or getContext, are
     * inherited from ActivityComponentParent.
     */
    pl.fenvitix.whitelabel.preferences.SharedCore getDatabase() {
      return parent.getSharedCore();
    }

    pl.fenvitix.whitelabel.utils.AvatarUrls getDispatcher() {
      return parent.getAvatarUrls();
    }

    java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
      return parent.getEnabledFlag();
    }

    /**
     * Named getEventBus but returns the parent's DateTimeFormatter; getDateTimeFormatter in the
     * outer class is its only caller.
     */
    org.joda.time.format.DateTimeFormatter getEventBus() {
      return parent.getDateTimeFormatter();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    com.bumptech.glide.load.model.Headers getImageLoader14() {
      return parent.getImageLoader14();
    }

    /**
     * Returns parent.getEnabledFlag(), the same call that getEnabledFlag makes, so both names
     * yield the parent's enabled flag.
     */
    java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
      return parent.getEnabledFlag();
    }

    pl.fenvitix.whitelabel.chat.ApiService getLocationProvider() {
      return parent.getLocationProvider();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler getNavigator4() {
      return parent.getNavigator4();
    }

    /**
     * Named getNetworkMonitor but returns the parent's ScreenPagerAdapter; getScreenPagerAdapter
     * in the outer class is its only caller.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getPreferences7() {
      return parent.getPreferences7();
    }

    /**
     * Maps the running-flag name to the parent's disabled flag.
     */
    java.util.concurrent.atomic.AtomicBoolean getRunningFlag() {
      return parent.getDisabledFlag();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker getScreenRouter() {
      return parent.getScreenRouter();
    }

    /**
     * Maps the visible-flag name to the parent's active flag.
     */
    java.util.concurrent.atomic.AtomicBoolean getVisibleFlag() {
      return parent.getActiveFlag();
    }
  }
}
