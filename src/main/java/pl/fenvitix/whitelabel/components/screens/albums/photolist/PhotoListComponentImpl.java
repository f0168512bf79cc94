/*
 * Builds the dependency scope for the photo list screen on top of a parent albums component, and
 * answers both object lookups and member injection for the types it lists. Most getters and every
 * private inject helper read straight through the Parent wrapper. They check each value for null
 * at call time and cache nothing. Only the photo list presenter graph is built here: initialize
 * wires its providers once, and DoubleCheck memoizes the items, pages and presenter providers so
 * one component hands out one instance of each. Instances come only from Builder.build, which
 * needs both the arguments object and the parent component.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityInjector;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityView;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityViewInjector;
import pl.fenvitix.whitelabel.activity.gallery.GalleryPresenter;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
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
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsComponentFactory;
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
 * Holds two kinds of state: the Parent wrapper used by the pass-through getters and inject
 * helpers, and the provider fields that feed the presenter factory. All fields are set once in
 * initialize and are not reassigned afterwards.
 */
public final class PhotoListComponentImpl implements PhotoListModule.PhotoListComponent {
  /**
   * Wraps the albums component given to the builder; every call through it reaches the parent at
   * the moment of the call.
   */
  private Parent component;

  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  private Provider<TaggedLogger> loggerProvider;

  /**
   * Reads the same parent getter as getImageLoader below, supplying the presenter's recycler
   * adapter.
   */
  private Provider<ScreenRecyclerAdapter> recyclerAdapterProvider;

  /**
   * Memoized in initialize, so every get on this component returns the one list the ItemsProvider
   * factory made first.
   */
  private Provider<List<ScreenItem>> itemsProvider;

  /**
   * Not memoized, so each get asks the TitleProvider factory again.
   */
  private Provider<String> titleProvider;

  private Provider<EventBus> analyticsProvider;

  private Provider<ActivityHolder> activityHolderProvider;

  /**
   * Read from the parent on each get; it is also an input to the pages provider, so it must be
   * assigned before that provider is built.
   */
  private Provider<rx.subjects.BehaviorSubject<Integer>> limitSubjectProvider;

  /**
   * Memoized, so every get through it, including getStringList, yields one list for the life of
   * this component.
   */
  private Provider<ArrayList<String>> pagesProvider;

  private Provider<InstagramService> instagramServiceProvider;

  /**
   * Filled by the CountProvider factory from the arguments object and not memoized.
   */
  private Provider<Integer> positionProvider;

  /**
   * Memoized presenter; getPhotoListPresenter and injectPhotoListView both read it, so they share
   * one presenter object.
   */
  private Provider<PhotoListPresenter> photoListPresenterProvider;

  private PhotoListModule.PhotoListArgs photoListModule;

  /**
   * Fills the service's event bus, avatar URLs, loading state and logger fields from the parent.
   */
  @Override
  public void inject(CloudMessagingService arg0) {
    injectCloudMessagingService(arg0);
  }

  /**
   * Fills the service's Retrofit service, event bus, logger and API service fields from the
   * parent.
   */
  @Override
  public void inject(MintService arg0) {
    injectMintService(arg0);
  }

  /**
   * Like every pass-through getter here, asks the parent through Parent on each call and throws
   * NullPointerException with the given message if the parent returns null; nothing is stored.
   * This getter is served by the Parent superclass.
   */
  @Override
  public EventBus getSessionComponent() {
    return Preconditions.checkNotNull(component.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read from the parent on each call; injectViewPager sets the same value on the view pager.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getNetworkMonitor forwards to the parent getter of the same name.
   */
  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(component.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through Parent.getEventBus, which forwards to the parent's getDateTimeFormatter, so the
   * result is the parent's formatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Served by the Parent superclass; it returns the same formatter type as getDateTimeFormatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getStickyEventBus() {
    return Preconditions.checkNotNull(component.getStickyEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The parent's Retrofit service; injectApp, injectMintService, injectLocationService and several
   * dialog helpers receive it in the same way.
   */
  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(component.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(component.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(component.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Chain: getLogger, then getUtils, then Parent.getUtils, then the parent's getLogger. Both
   * public getters here yield whatever the parent's getLogger yields.
   */
  @Override
  public TaggedLogger getLogger() {
    return getUtils();
  }

  /**
   * Same result as getLogger; injectLocationService, injectCloudMessagingService,
   * injectMintService and injectPokeMatchingDialog read the same Parent method.
   */
  public TaggedLogger getUtils() {
    return Preconditions.checkNotNull(component.getUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through getAppConfig and Parent.getAppConfig to the parent's getSharedCore.
   */
  @Override
  public SharedCore getSharedCore() {
    return getAppConfig();
  }

  /**
   * Same value as getSharedCore; injectApp passes the Parent equivalent in as the account store.
   */
  public SharedCore getAppConfig() {
    return Preconditions.checkNotNull(component.getAppConfig(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through getAppSettings and Parent.getAppSettings to the parent's getSharedUser.
   */
  @Override
  public SharedUser getSharedUser() {
    return getAppSettings();
  }

  /**
   * injectApp passes the same Parent value in as the session store.
   */
  public SharedUser getAppSettings() {
    return Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return Preconditions.checkNotNull(component.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through getSessionManager and Parent.getSessionManager to the parent's getAvatarUrls.
   */
  @Override
  public AvatarUrls getAvatarUrls() {
    return getSessionManager();
  }

  /**
   * Also the source of the avatar URLs field set by injectCloudMessagingService and
   * injectPokeMatchingDialog.
   */
  public AvatarUrls getSessionManager() {
    return Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes to the getAuthHeaders getter inherited by Parent, the same value injectViewPager sets on
   * the view pager.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    return Preconditions.checkNotNull(component.getAuthHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through getDatabase and Parent.getDatabase to the parent's getApiService.
   */
  @Override
  public ApiService getApiService() {
    return getDatabase();
  }

  /**
   * The API service that injectMintService and several dialog helpers receive.
   */
  public ApiService getDatabase() {
    return Preconditions.checkNotNull(component.getDatabase(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through getLoadingFlag to Parent.getLoadingFlag, which reads the parent's
   * getEnabledFlag, so both names give the parent's enabled flag.
   */
  @Override
  public AtomicBoolean getEnabledFlag() {
    return getLoadingFlag();
  }

  public AtomicBoolean getLoadingFlag() {
    return Preconditions.checkNotNull(component.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(component.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the AnalyticsTracker; the dialog helpers pass this value to their analytics, tracker
   * and view tracker setters.
   */
  @Override
  public AnalyticsTracker getPreferenceStore() {
    return Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(component.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also handed to injectViewPager as the resumed subject and to injectCloudMessagingService as
   * the loading state.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
    return Preconditions.checkNotNull(component.getLoadingState(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through getRefreshFlag to Parent.getRefreshFlag, which reads the parent's
   * getDisabledFlag.
   */
  @Override
  public AtomicBoolean getDisabledFlag() {
    return getRefreshFlag();
  }

  public AtomicBoolean getRefreshFlag() {
    return Preconditions.checkNotNull(component.getRefreshFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getPagingFlag() {
    return Preconditions.checkNotNull(component.getPagingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwarded by Parent.getTitles to the parent getter of the same name; getDescriptions and
   * getLinks below follow the same pattern.
   */
  @Override
  public LinkedHashMap<String, String> getTitles() {
    return Preconditions.checkNotNull(component.getTitles(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getDescriptions() {
    return Preconditions.checkNotNull(component.getDescriptions(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getLinks() {
    return Preconditions.checkNotNull(component.getLinks(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Served by the Parent superclass and checked for null on each call.
   */
  @Override
  public AtomicInteger getPageCounter() {
    return Preconditions.checkNotNull(component.getPageCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets only the activity holder, taken from the parent's getPresenter.
   */
  @Override
  public void inject(ScopedActivity arg0) {
    injectBaseActivity(arg0);
  }

  /**
   * Fills the transition's activity holder, view tracker, main subscription set, navigator and
   * transition state from the parent.
   */
  @Override
  public void inject(ScreenTransition arg0) {
    injectDialog(arg0);
  }

  /**
   * Read on each call; RetrofitSchedulerProvider reads the same parent getter for the presenter.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(component.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read on each call; MainSchedulerProvider reads the same parent getter for the presenter, and
   * most dialog helpers receive it as their main scheduler.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(component.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns an ActivityHolder; ActivityHolderProvider and most dialog helpers read the same parent
   * getter.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(component.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the transition state that injectDialog sets on each ScreenTransition.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(component.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getPagerAdapter() {
    return Preconditions.checkNotNull(component.getPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the recycler adapter type; RecyclerAdapterProvider reads the same parent getter for
   * the presenter.
   */
  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(component.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The parent's EventBus. AnalyticsProvider reads it for the presenter. injectPokeMatchingDialog
   * passes it as the session cache, and injectAcceptTermsDialog, injectSearchFilterDialog and both
   * sheet helpers pass it in as well.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each dialog overload from here on forwards to a private helper that sets that dialog's fields
   * from the parent, one setter per field.
   */
  @Override
  public void inject(SetPasswordDialog arg0) {
    injectSetPasswordDialog(arg0);
  }

  @Override
  public void inject(RestorePasswordDialog arg0) {
    injectRestorePasswordDialog(arg0);
  }

  @Override
  public void inject(PokeOutDialogPresenter arg0) {
    injectPokeOutDialogPresenter(arg0);
  }

  @Override
  public void inject(PokeMatchingDialog arg0) {
    injectPokeMatchingDialog(arg0);
  }

  @Override
  public void inject(AcceptTermsDialog arg0) {
    injectAcceptTermsDialog(arg0);
  }

  @Override
  public void inject(SearchFilterDialog arg0) {
    injectSearchFilterDialog(arg0);
  }

  @Override
  public void inject(MenuSheetDialog arg0) {
    injectMenuSheetDialog(arg0);
  }

  @Override
  public void inject(ConversationSheetDialog arg0) {
    injectConversationSheetDialog(arg0);
  }

  /**
   * Sets the activity holder through the shared scoped-activity setter, then the gallery limit
   * subject and gallery presenter.
   */
  @Override
  public void inject(GalleryActivity arg0) {
    injectGalleryActivity(arg0);
  }

  @Override
  public void inject(GalleryActivityView arg0) {
    injectGalleryActivityView(arg0);
  }

  /**
   * Also read by LimitSubjectProvider, whose output feeds the pages provider.
   */
  @Override
  public rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
    return Preconditions.checkNotNull(component.getLimitSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through getGalleryPresenter and Parent.getGalleryPresenter to the parent's
   * getPresenter2.
   */
  @Override
  public GalleryPresenter getPresenter2() {
    return getGalleryPresenter();
  }

  public GalleryPresenter getGalleryPresenter() {
    return Preconditions.checkNotNull(component.getGalleryPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets the view's presenter from the memoized provider.
   */
  @Override
  public void inject(PhotoListView arg0) {
    injectPhotoListView(arg0);
  }

  /**
   * The first call runs PhotoListPresenterFactory with the eleven providers and caches the result;
   * later calls return it. For example, calling this twice and then injecting a PhotoListView
   * yields one presenter object in all three places.
   */
  @Override
  public PhotoListPresenter getPhotoListPresenter() {
    return photoListPresenterProvider.get();
  }

  /**
   * Fills context, auth headers and the loading-state subject, the last one through the
   * resumed-subject setter.
   */
  @Override
  public void inject(ActivityGalleryViewPager arg0) {
    injectViewPager(arg0);
  }

  /**
   * Fills the service's logger, event bus, Retrofit service and error handler.
   */
  @Override
  public void inject(LocationService arg0) {
    injectLocationService(arg0);
  }

  /**
   * Fills the app's account store, session store and Retrofit service.
   */
  @Override
  public void inject(App arg0) {
    injectApp(arg0);
  }

  /**
   * Returns the memoized pages list; the first get anywhere builds it from the arguments object
   * and the limit subject provider, and every later get returns that same list.
   */
  @Override
  public ArrayList<String> getStringList() {
    return pagesProvider.get();
  }

  /**
   * Called once, from the constructor. Order matters because each factory receives the provider
   * fields' values at the moment it is built. Moving a line above the providers it takes would
   * pass null providers in.
   */
  private void initialize(final Builder builder) {
    // Built first because every pass-through getter and inject helper reads component.
    this.component = new Parent(builder.albumsComponent);
    this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(builder.albumsComponent);
    this.mainSchedulerProvider = new MainSchedulerProvider(builder.albumsComponent);
    this.loggerProvider = new LoggerProvider(builder.albumsComponent);
    this.recyclerAdapterProvider = new RecyclerAdapterProvider(builder.albumsComponent);
    // DoubleCheck wraps the factory so the first get creates the list and every later get, from
    // any thread, returns that same list.
    this.itemsProvider = DoubleCheck.provider(ItemsProvider.create(builder.photoListModule));
    // Left unwrapped, so the title factory runs on every get.
    this.titleProvider = TitleProvider.create(builder.photoListModule);
    this.analyticsProvider = new AnalyticsProvider(builder.albumsComponent);
    this.activityHolderProvider = new ActivityHolderProvider(builder.albumsComponent);
    this.limitSubjectProvider = new LimitSubjectProvider(builder.albumsComponent);
    // Takes limitSubjectProvider, assigned just above; both inputs must be in place before this
    // line runs.
    this.pagesProvider = DoubleCheck.provider(PagesProvider.create(builder.photoListModule, this.limitSubjectProvider));
    this.instagramServiceProvider = new InstagramServiceProvider(builder.albumsComponent);
    // CountProvider supplies the position value; it is unwrapped, so it is produced again on each
    // get.
    this.positionProvider = CountProvider.create(builder.photoListModule);
    // Takes all eleven providers above, so it must stay after them; the DoubleCheck wrapper makes
    // the presenter one per component.
    this.photoListPresenterProvider = DoubleCheck.provider(PhotoListPresenterFactory.create(this.retrofitSchedulerProvider, this.mainSchedulerProvider, this.loggerProvider, this.recyclerAdapterProvider, this.itemsProvider, this.titleProvider, this.analyticsProvider, this.activityHolderProvider, this.pagesProvider, this.instagramServiceProvider, this.positionProvider));
    // Keeps the arguments object the builder held.
    this.photoListModule = builder.photoListModule;
  }

  /**
   * Each value comes straight from Parent. A null from any of them throws NullPointerException
   * before the later setters run, which leaves the earlier fields set. Every inject helper below
   * behaves the same way.
   */
  private ActivityGalleryViewPager injectViewPager(ActivityGalleryViewPager arg0) {
    ActivityInjector.injectContext(arg0, Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(arg0, Preconditions.checkNotNull(component.getAuthHeaders(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(arg0, Preconditions.checkNotNull(component.getLoadingState(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Each argument is fetched at injection time, so a service injected later gets whatever the
   * parent returns then.
   */
  private LocationService injectLocationService(LocationService arg0) {
    LocationInjector.setLogger(arg0, Preconditions.checkNotNull(component.getUtils(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(arg0, Preconditions.checkNotNull(component.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(arg0, Preconditions.checkNotNull(component.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(arg0, Preconditions.checkNotNull(component.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Account and session stores come from Parent.getAppConfig and getAppSettings, which read the
   * parent's getSharedCore and getSharedUser.
   */
  private App injectApp(App arg0) {
    AppFieldInjector.setAccountStore(arg0, Preconditions.checkNotNull(component.getAppConfig(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(arg0, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(arg0, Preconditions.checkNotNull(component.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * The event bus here is Parent.getSessionComponent, and the avatar URLs come from the parent's
   * getAvatarUrls.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService arg0) {
    CloudMessagingInjector.setEventBus(arg0, Preconditions.checkNotNull(component.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(arg0, Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLoadingState(arg0, Preconditions.checkNotNull(component.getLoadingState(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(arg0, Preconditions.checkNotNull(component.getUtils(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * The API service comes from the parent's getApiService via Parent.getDatabase.
   */
  private MintService injectMintService(MintService arg0) {
    MintInjector.setRetrofitService(arg0, Preconditions.checkNotNull(component.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(arg0, Preconditions.checkNotNull(component.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(arg0, Preconditions.checkNotNull(component.getUtils(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(arg0, Preconditions.checkNotNull(component.getDatabase(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Uses the same ScopedActivityInjector setter that injectGalleryActivity starts with.
   */
  private ScopedActivity injectBaseActivity(ScopedActivity arg0) {
    ScopedActivityInjector.setActivityHolder(arg0, Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * The view tracker is the AnalyticsTracker from getPreferenceStore, and the activity holder is
   * the parent's getPresenter value.
   */
  private ScreenTransition injectDialog(ScreenTransition arg0) {
    TransitionInjector.setActivity(arg0, Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(arg0, Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(arg0, Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(arg0, Preconditions.checkNotNull(component.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(arg0, Preconditions.checkNotNull(component.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Analytics here is the AnalyticsTracker from getPreferenceStore, not the EventBus from
   * getAnalytics.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog arg0) {
    SetPasswordDialogInjector.setMainScheduler(arg0, Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(arg0, Preconditions.checkNotNull(component.getDatabase(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(arg0, Preconditions.checkNotNull(component.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(arg0, Preconditions.checkNotNull(component.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(arg0, Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Same sources as injectSetPasswordDialog, except that an event bus from getSessionComponent
   * takes the place of the API service.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog arg0) {
    RestorePasswordDialogInjector.setMainScheduler(arg0, Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(arg0, Preconditions.checkNotNull(component.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(arg0, Preconditions.checkNotNull(component.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(arg0, Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(arg0, Preconditions.checkNotNull(component.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Sets only the main subscription set, the analytics tracker and the error handler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter arg0) {
    PokeOutDialogPresenterInjector.setMainScheduler(arg0, Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(arg0, Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(arg0, Preconditions.checkNotNull(component.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Uses DialogPresenterInjector with ten setters. The session cache is the parent's EventBus from
   * getAnalytics, while the analytics setter gets the AnalyticsTracker.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog arg0) {
    DialogPresenterInjector.setMainScheduler(arg0, Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(arg0, Preconditions.checkNotNull(component.getDatabase(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(arg0, Preconditions.checkNotNull(component.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(arg0, Preconditions.checkNotNull(component.getUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(arg0, Preconditions.checkNotNull(component.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(arg0, Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(arg0, Preconditions.checkNotNull(component.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(arg0, Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(arg0, Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(arg0, Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * The event bus is the EventBus from getAnalytics, not the value from getSessionComponent.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog arg0) {
    AcceptTermsDialogInjector.setEventBus(arg0, Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(arg0, Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(arg0, Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * The tracker is the AnalyticsTracker, and the event bus is the EventBus from getAnalytics.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog arg0) {
    SearchFilterDialogInjector.setMainScheduler(arg0, Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(arg0, Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(arg0, Preconditions.checkNotNull(component.getDatabase(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(arg0, Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(arg0, Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Analytics gets the AnalyticsTracker, and the router gets the EventBus from getAnalytics.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog arg0) {
    MenuSheetInjector.injectAnalytics(arg0, Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(arg0, Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * The presenter field is filled with the EventBus from getAnalytics.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog arg0) {
    ConversationSheetInjector.injectPresenter(arg0, Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Starts with the scoped-activity setter, so the gallery activity gets the same holder field as
   * any ScopedActivity, then sets the gallery-only fields.
   */
  private GalleryActivity injectGalleryActivity(GalleryActivity arg0) {
    ScopedActivityInjector.setActivityHolder(arg0, Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setLimitSubject(arg0, Preconditions.checkNotNull(component.getLimitSubject(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setPresenter(arg0, Preconditions.checkNotNull(component.getGalleryPresenter(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * The gallery presenter comes from the parent's getPresenter2.
   */
  private GalleryActivityView injectGalleryActivityView(GalleryActivityView arg0) {
    GalleryActivityViewInjector.setPresenter(arg0, Preconditions.checkNotNull(component.getGalleryPresenter(), "Cannot return null from a non-@Nullable component method"));
    return arg0;
  }

  /**
   * Uses the memoized provider, so every PhotoListView injected by this component shares the
   * presenter that getPhotoListPresenter returns.
   */
  private PhotoListView injectPhotoListView(PhotoListView arg0) {
    PhotoListViewInjector.injectPresenter(arg0, photoListPresenterProvider.get());
    return arg0;
  }

  /**
   * Returns an empty builder; both inputs must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs.
   */
  private PhotoListComponentImpl(Builder builder) {

    initialize(builder);
  }

  /**
   * Builder for PhotoListComponentImpl.
   */
  public static final class Builder {
    /**
     * The arguments object used by the items, title, pages and count factories.
     */
    private PhotoListModule.PhotoListArgs photoListModule;

    /**
     * The parent component that Parent and every provider class read from.
     */
    private AlbumsComponentFactory.Component albumsComponent;

    private Builder() {
    }

    /**
     * Checks both inputs, then constructs; because of the check order, a builder missing both
     * reports the arguments object first.
     */
    public PhotoListModule.PhotoListComponent build() {
      // The message is the canonical name of the arguments type followed by "must be set".
      if (photoListModule == null) {
        throw new IllegalStateException(PhotoListModule.PhotoListArgs.class.getCanonicalName() + " must be set");
      }
      if (albumsComponent == null) {
        throw new IllegalStateException(AlbumsComponentFactory.Component.class.getCanonicalName() + " must be set");
      }
      return new PhotoListComponentImpl(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build only meets null if this setter was
     * never called; a second call replaces the first value.
     */
    public Builder setPhotoListModule(PhotoListModule.PhotoListArgs photoListModule) {
      this.photoListModule = Preconditions.checkNotNull(photoListModule);
      return this;
    }

    /**
     * Alias that forwards to setPhotoListModule.
     */
    public Builder photoListArgs(PhotoListModule.PhotoListArgs photoListModule) {
      return setPhotoListModule(photoListModule);
    }

    /**
     * Rejects null at once; a second call replaces the stored parent.
     */
    public Builder setAlbumsComponent(AlbumsComponentFactory.Component albumsComponent) {
      this.albumsComponent = Preconditions.checkNotNull(albumsComponent);
      return this;
    }

    /**
     * Alias that forwards to setAlbumsComponent.
     */
    public Builder parentComponent(AlbumsComponentFactory.Component albumsComponent) {
      return setAlbumsComponent(albumsComponent);
    }
  }

  // Providers below delegate to the parent albums component.
  private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    /**
     * The parent component that get reads from each time.
     */
    private final AlbumsComponentFactory.Component component;

    RetrofitSchedulerProvider(AlbumsComponentFactory.Component component) {
      this.component = component;
    }

    /**
     * Reads the parent's getRetrofitScheduler on each call and throws NullPointerException if it
     * is null; nothing is cached, so each get reflects the parent's answer at that time.
     */
    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(component.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as RetrofitSchedulerProvider, reading the parent's getMainScheduler.
   */
  private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final AlbumsComponentFactory.Component component;

    MainSchedulerProvider(AlbumsComponentFactory.Component component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getPresenter, which returns the ActivityHolder.
   */
  private static class ActivityHolderProvider implements Provider<ActivityHolder> {
    private final AlbumsComponentFactory.Component component;

    ActivityHolderProvider(AlbumsComponentFactory.Component component) {
      this.component = component;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getLogger directly, the same parent getter that getLogger here reaches
   * through Parent.getUtils.
   */
  private static class LoggerProvider implements Provider<TaggedLogger> {
    private final AlbumsComponentFactory.Component component;

    LoggerProvider(AlbumsComponentFactory.Component component) {
      this.component = component;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(component.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getImageLoader for the presenter's recycler adapter.
   */
  private static class RecyclerAdapterProvider implements Provider<ScreenRecyclerAdapter> {
    private final AlbumsComponentFactory.Component component;

    RecyclerAdapterProvider(AlbumsComponentFactory.Component component) {
      this.component = component;
    }

    @Override
    public ScreenRecyclerAdapter get() {
      return Preconditions.checkNotNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getAnalytics, an EventBus.
   */
  private static class AnalyticsProvider implements Provider<EventBus> {
    private final AlbumsComponentFactory.Component component;

    AnalyticsProvider(AlbumsComponentFactory.Component component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getInstagramService on each get.
   */
  private static class InstagramServiceProvider implements Provider<InstagramService> {
    private final AlbumsComponentFactory.Component component;

    InstagramServiceProvider(AlbumsComponentFactory.Component component) {
      this.component = component;
    }

    @Override
    public InstagramService get() {
      return Preconditions.checkNotNull(component.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getLimitSubject; the pages provider takes this provider as an input.
   */
  private static class LimitSubjectProvider implements Provider<rx.subjects.BehaviorSubject<Integer>> {
    private final AlbumsComponentFactory.Component component;

    LimitSubjectProvider(AlbumsComponentFactory.Component component) {
      this.component = component;
    }

    @Override
    public rx.subjects.BehaviorSubject<Integer> get() {
      return Preconditions.checkNotNull(component.getLimitSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<AlbumsComponentFactory.Component> {
    /**
     * Hands the parent to the superclass, which holds the parent field these getters use and
     * serves the getters not declared here.
     */
    Parent(AlbumsComponentFactory.Component parent) {
      super(parent);
    }

    /**
     * Read by getAppConfig and injectApp.
     */
    pl.fenvitix.whitelabel.preferences.SharedCore getAppConfig() {
      return parent.getSharedCore();
    }

    pl.fenvitix.whitelabel.preferences.SharedUser getAppSettings() {
      return parent.getSharedUser();
    }

    pl.fenvitix.whitelabel.chat.ApiService getDatabase() {
      return parent.getApiService();
    }

    java.util.LinkedHashMap<String, String> getDescriptions() {
      return parent.getDescriptions();
    }

    /**
     * Returns the parent's getDateTimeFormatter; getDateTimeFormatter above is its only reader.
     */
    org.joda.time.format.DateTimeFormatter getEventBus() {
      return parent.getDateTimeFormatter();
    }

    /**
     * The gallery presenter source for getGalleryPresenter, injectGalleryActivity and
     * injectGalleryActivityView.
     */
    pl.fenvitix.whitelabel.activity.gallery.GalleryPresenter getGalleryPresenter() {
      return parent.getPresenter2();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
      return parent.getLimitSubject();
    }

    java.util.LinkedHashMap<String, String> getLinks() {
      return parent.getLinks();
    }

    /**
     * Maps to the parent's getEnabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
      return parent.getEnabledFlag();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return parent.getNetworkMonitor();
    }

    java.util.concurrent.atomic.AtomicBoolean getPagingFlag() {
      return parent.getPagingFlag();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker getPreferenceStore() {
      return parent.getPreferenceStore();
    }

    /**
     * Maps to the parent's getDisabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getRefreshFlag() {
      return parent.getDisabledFlag();
    }

    /**
     * Maps to the parent's getAvatarUrls.
     */
    pl.fenvitix.whitelabel.utils.AvatarUrls getSessionManager() {
      return parent.getAvatarUrls();
    }

    java.util.LinkedHashMap<String, String> getTitles() {
      return parent.getTitles();
    }

    /**
     * Maps to the parent's getLogger; LoggerProvider reads that parent getter directly.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger getUtils() {
      return parent.getLogger();
    }
  }
}
