/*
 * A child component that provides nothing of its own: every getter and injector reads from the
 * GalleryComponent given to the builder, wrapped in the private Parent class. Control runs
 * builder(), then activityModule(...), then build(), whose constructor wraps that parent once.
 * After that, each public getter asks Parent on every call and checks the result for null. Each
 * public inject method hands off to a private helper that pushes checked values into the target
 * through static setters on an injector class. This class keeps only the Parent wrapper, so any
 * sharing or scoping of the returned objects is decided by the parent, not here.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import android.content.Context;

import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity.GalleryComponent;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityInjector;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityView;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityViewInjector;
import pl.fenvitix.whitelabel.activity.gallery.GalleryPresenter;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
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
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingInjector;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationInjector;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MINTJobIntentServiceInjector;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

/**
 * Implementing AlbumsComponentFactory.Component means covering the whole GalleryComponent surface;
 * since no module here supplies anything, each member is a pass-through to the parent.
 */
public final class DaggerAlbumsComponent implements AlbumsComponentFactory.Component {
  /**
   * Named activityModule but holds the Parent wrapper, not the raw GalleryComponent; it is set
   * once in initialize and read by every getter and injector, and build() has already ensured the
   * wrapped parent is non-null.
   */
  private Parent activityModule;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * parent.
   */
  private DaggerAlbumsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts the only construction path; the returned builder needs activityModule(...) before
   * build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Builder reference is not kept, so setting a different parent on the same builder
   * afterwards does not affect this component.
   */
  private void initialize(final Builder builder) {

    this.activityModule = new Parent(builder.activityModule);
  }

  /**
   * Each public inject method forwards to a private injectX helper; the instance the helper
   * returns is dropped here, since the target is filled in place.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(LocationService service) {
    injectLocationService(service);
  }

  @Override
  public void inject(ActivityGalleryViewPager pager) {
    injectGalleryViewPager(pager);
  }

  @Override
  public void inject(CloudMessagingService service) {
    injectCloudMessagingService(service);
  }

  @Override
  public void inject(MintService service) {
    injectMintService(service);
  }

  /**
   * Returns getEventBus(), which Parent maps back to the parent's getSessionComponent(), so this
   * call yields exactly the parent's own getSessionComponent value.
   */
  @Override
  public EventBus getSessionComponent() {
    return getEventBus();
  }

  public EventBus getEventBus() {
    // Like every getter here, passes the parent's value through Preconditions.checkNotNull, which
    // throws NullPointerException with this message instead of returning null; nothing is cached,
    // so each call asks the parent again.
    return Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    // getContext is not declared in Parent, so it is inherited from ActivityComponentParent; the
    // same holds for the other getters Parent does not list, such as getRetrofitService,
    // getSharedCore and getActivityHolder.
    return Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(activityModule.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getFirstResolver() {
    // The two DateTimeFormatter getters call separate Parent methods, getFirstResolver and
    // getSecondResolver, so each returns the parent's matching formatter; swapping them would
    // silently exchange the two formats.
    return Preconditions.checkNotNull(activityModule.getFirstResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getSecondResolver() {
    return Preconditions.checkNotNull(activityModule.getSecondResolver(), "Cannot return null from a non-@Nullable component method");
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

  @Override
  public com.bumptech.glide.load.model.Headers getRegistry() {
    // Returns Glide's Headers type under the name getRegistry; injectGalleryViewPager hands this
    // same value to ActivityInjector.injectAuthHeaders.
    return Preconditions.checkNotNull(activityModule.getRegistry(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through getFirstFlag, which Parent forwards to the parent's getEnabledFlag, so the round
   * trip returns the parent's own enabled flag.
   */
  @Override
  public AtomicBoolean getEnabledFlag() {
    return getFirstFlag();
  }

  /**
   * Public bridge for getEnabledFlag; it carries the null check that getEnabledFlag relies on.
   */
  public AtomicBoolean getFirstFlag() {
    return Preconditions.checkNotNull(activityModule.getFirstFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(activityModule.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    // The same BehaviorSubject<Boolean> also reaches the view pager as its resumed subject and the
    // cloud messaging service as its foreground state.
    return Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getDisabledFlag() {
    // Goes through getSecondFlag, which Parent forwards to the parent's getDisabledFlag, so this
    // returns the parent's disabled flag rather than the enabled one.
    return getSecondFlag();
  }

  /**
   * Public bridge for getDisabledFlag; it carries the null check that getDisabledFlag relies on.
   */
  public AtomicBoolean getSecondFlag() {
    return Preconditions.checkNotNull(activityModule.getSecondFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getThirdFlag() {
    // Unlike the first two flags this needs no bridge, because Parent's getThirdFlag has the same
    // name as the parent method it calls.
    return Preconditions.checkNotNull(activityModule.getThirdFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getStringMapA() {
    // The three string maps come from three separate parent getters, so a change made through one
    // map is not seen through the others unless the parent returns the same map for several.
    return Preconditions.checkNotNull(activityModule.getStringMapA(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getStringMapB() {
    return Preconditions.checkNotNull(activityModule.getStringMapB(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getStringMapC() {
    return Preconditions.checkNotNull(activityModule.getStringMapC(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    // Hands out the parent's AtomicInteger itself, so every caller of this getter shares whatever
    // counter instance the parent returns.
    return Preconditions.checkNotNull(activityModule.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    injectScreenTransition(transition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(activityModule.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // Returns a CompositeSubscription despite the scheduler name; this is the value every dialog
    // and the screen transition receive as their main scheduler below.
    return Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(activityModule.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    // The ActivityHolder from here is injected into ScopedActivity, GalleryActivity, the screen
    // transition and several dialogs, so all of them share the parent's holder.
    return Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TransitionState getTransitionState() {
    return Preconditions.checkNotNull(activityModule.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(activityModule.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(activityModule.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(activityModule.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(activityModule.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getEventBus2() {
    // A second EventBus from a separate parent method; AcceptTerms, SearchFilter, MenuSheet and
    // ConversationSheet dialogs receive this one, while the services and RestorePasswordDialog
    // receive getEventBus().
    return Preconditions.checkNotNull(activityModule.getEventBus2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog(restorePasswordDialog);
  }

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

  @Override
  public void inject(GalleryActivity activity) {
    injectGalleryActivity(activity);
  }

  @Override
  public void inject(GalleryActivityView galleryActivityView) {
    injectGalleryActivityView(galleryActivityView);
  }

  @Override
  public rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
    // Supplies the BehaviorSubject<Integer> that injectGalleryActivity also hands to
    // GalleryActivityInjector.setLimitSubject.
    return Preconditions.checkNotNull(activityModule.getLimitSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GalleryPresenter getPresenter2() {
    // One presenter source for both GalleryActivity and GalleryActivityView; each gets whatever
    // the parent returns at the moment it is injected.
    return Preconditions.checkNotNull(activityModule.getPresenter2(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Setters run in order and each value is checked just before its own setter, so a null from a
   * later getter stops the method after earlier fields are set: if getRetrofitService() returned
   * null, the SharedCore and SharedUser stores would already be on the App when the
   * NullPointerException is thrown. The same partial-injection rule holds for every injectX helper
   * below.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(activityModule.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(activityModule.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills logger, the getEventBus() bus, RetrofitService and ErrorHandler in that order; a null
   * from any getter leaves the later fields unset.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the view pager the context, the getRegistry() Headers as its auth headers, and the
   * shared resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(activityModule.getRegistry(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setForegroundState receives the resumed subject, the same BehaviorSubject<Boolean> the view
   * pager gets, so both see the same resume state.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(activityModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives both network clients, RetrofitService and ApiService, plus the getEventBus() bus and
   * the logger.
   */
  private MintService injectMintService(MintService instance) {
    MINTJobIntentServiceInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MINTJobIntentServiceInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MINTJobIntentServiceInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MINTJobIntentServiceInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the ActivityHolder is set; injectGalleryActivity makes this same call before its own
   * setters.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Match setters by argument, not name: setActivity receives the ActivityHolder, setViewTracker
   * the AnalyticsTracker and setState the TransitionState, alongside the main scheduler and the
   * navigator.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(activityModule.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters, scheduler first and analytics last; the dialog is left partly filled if any of
   * these getters returns null.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the set-password dialog but without ApiService, and it takes the getEventBus() bus rather
   * than getEventBus2().
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the ErrorHandler; the presenter gets no bus or network client from here.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Goes through DialogPresenterInjector and sets ten fields; match by argument: setSettings
   * receives the ErrorHandler, setAppConfig the getEventBus() bus, setSessionCache the
   * getEventBus2() bus and setNavigator the ActivityHolder.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(instance, Preconditions.checkNotNull(activityModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(activityModule.getEventBus2(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the getEventBus2() bus, so it shares that bus with the other sheet and filter dialogs
   * rather than with the services.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus2(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters, with the getEventBus2() bus and the shared ActivityHolder last.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(activityModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getEventBus2(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the getEventBus2() bus, not a navigator.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(activityModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(activityModule.getEventBus2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    // injectPresenter receives the getEventBus2() bus; nothing else is injected into this sheet.
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(activityModule.getEventBus2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the ScopedActivity holder first, then the limit subject and the presenter, so a null
   * presenter leaves an activity with holder and limit subject already set.
   */
  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setLimitSubject(instance, Preconditions.checkNotNull(activityModule.getLimitSubject(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setPresenter(instance, Preconditions.checkNotNull(activityModule.getPresenter2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GalleryActivityView injectGalleryActivityView(GalleryActivityView instance) {
    // Shares the presenter source with GalleryActivity through getPresenter2().
    GalleryActivityViewInjector.setPresenter(instance, Preconditions.checkNotNull(activityModule.getPresenter2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the parent before construction; build() is the only way to get a
   * DaggerAlbumsComponent.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule(...) is called; build() reads it.
     */
    private GalleryComponent activityModule;

    private Builder() {
    }

    /**
     * Checks only the parent, since module(...) is optional; calling build twice yields two
     * components over the same parent.
     */
    public AlbumsComponentFactory.Component build() {
      if (activityModule == null) {
        // The message names the required type through its canonical name, so a missing
        // activityModule(...) call is reported as that GalleryComponent type.
        throw new IllegalStateException(GalleryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlbumsComponent(this);
    }

    // The module provides nothing; it is only checked for null.
    @Deprecated
    public Builder module(AlbumsComponentFactory.Module module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityModule(GalleryComponent activityModule) {
      // Rejects null at once with NullPointerException, so an IllegalStateException from build()
      // means this was never called; calling it again replaces the earlier parent.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<GalleryComponent> {
    Parent(GalleryComponent parent) {
      // Hands the parent to ActivityComponentParent, whose parent field the forwarding methods
      // below read.
      super(parent);
    }

    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      // Straight forward to the parent's getApiService; the outer getApiService adds the null
      // check.
      return parent.getApiService();
    }

    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      // Renames the parent's getSessionComponent to getEventBus; the outer getSessionComponent
      // calls back through here, so the value ends where it started.
      return parent.getSessionComponent();
    }

    pl.fenvitix.whitelabel.bus.EventBus getEventBus2() {
      // A separate parent method from getSessionComponent, so this bus is not assumed to be the
      // same object as getEventBus().
      return parent.getEventBus2();
    }

    java.util.concurrent.atomic.AtomicBoolean getFirstFlag() {
      // Maps getFirstFlag to the parent's getEnabledFlag, closing the loop opened by the outer
      // getEnabledFlag.
      return parent.getEnabledFlag();
    }

    org.joda.time.format.DateTimeFormatter getFirstResolver() {
      return parent.getFirstResolver();
    }

    rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
      // Read by both getLimitSubject and injectGalleryActivity on every call.
      return parent.getLimitSubject();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return parent.getNetworkMonitor();
    }

    pl.fenvitix.whitelabel.activity.gallery.GalleryPresenter getPresenter2() {
      // Feeds getPresenter2 and the two gallery injectors.
      return parent.getPresenter2();
    }

    com.bumptech.glide.load.model.Headers getRegistry() {
      // Returns the Headers value that the view pager receives as its auth headers.
      return parent.getRegistry();
    }

    java.util.concurrent.atomic.AtomicBoolean getSecondFlag() {
      // Maps getSecondFlag to the parent's getDisabledFlag, closing the loop opened by the outer
      // getDisabledFlag.
      return parent.getDisabledFlag();
    }

    org.joda.time.format.DateTimeFormatter getSecondResolver() {
      // Kept apart from getFirstResolver so each formatter comes from its own parent method.
      return parent.getSecondResolver();
    }

    java.util.concurrent.atomic.AtomicBoolean getThirdFlag() {
      // Same-named forward; the outer getThirdFlag adds the null check.
      return parent.getThirdFlag();
    }
  }
}
