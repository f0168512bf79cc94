/*
 * Builds an album-pane dependency component on top of an albums-level parent component. The
 * Builder takes the parent, build() rejects a missing one, and initialize wraps it in Parent and
 * sets up three providers plus one memoized AlbumViewPresenter provider. Almost every getter
 * returns a value read from the parent at call time, wrapped in a null check that throws
 * NullPointerException with a fixed message; some pass through a renamed Parent getter on the way.
 * The inject methods push such parent values into target objects through per-type injector
 * helpers, one setter per dependency, in a fixed order, and only AlbumView injection receives an
 * object this component creates itself.
 */
package pl.fenvitix.whitelabel.components.screens.albums.album;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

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
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityInjector;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityView;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivityViewInjector;
import pl.fenvitix.whitelabel.activity.gallery.GalleryPresenter;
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
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsPresenter;
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsScreen;
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsView;
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsViewInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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
 * Implements AlbumPane.AlbumPaneComponent mostly by forwarding. Apart from the providers set in
 * initialize it stores no values, so what each getter returns, and whether two calls return the
 * same object, depends on the parent.
 */
public final class AlbumComponentImpl implements AlbumPane.AlbumPaneComponent {
  /**
   * Wrapper over the parent component; getters called on it that Parent does not declare itself
   * are inherited from ActivityComponentParent.
   */
  private Parent parentComponent;

  /**
   * Yields the parent's getRetrofitScheduler value, read again on every get(). It is the first
   * argument to the presenter factory, and because it has the same type as secondProvider,
   * swapping the two in that call would still compile.
   */
  private Provider<rx.subscriptions.CompositeSubscription> firstProvider;

  /**
   * Yields the parent's getMainScheduler value on every get(); it is the second presenter factory
   * argument.
   */
  private Provider<rx.subscriptions.CompositeSubscription> secondProvider;

  /**
   * Yields the parent's getLogger value on every get(); it is the third presenter factory
   * argument.
   */
  private Provider<TaggedLogger> settingsProvider;

  /**
   * DoubleCheck wrapper: the first get() asks the factory for a presenter, and every later get()
   * on this component returns that same instance. All AlbumView objects injected by one component
   * therefore share one presenter.
   */
  private Provider<AlbumViewPresenter> presenterProvider;

  /**
   * Private, so instances only come from Builder.build(), which has already rejected a missing
   * parent; initialize can therefore rely on builder.parentComponent being non-null.
   */
  private AlbumComponentImpl(Builder builder) {
    initialize(builder);

  }

  /**
   * Entry point of the only construction path: builder(), then parentComponent or albumsComponent,
   * then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are wired in dependency order. The three plain providers must exist before the
   * presenter provider is created from them; creating that one first would hand the factory null
   * references.
   */
  private void initialize(final Builder builder) {
    // Parent keeps the same parent object that the three provider classes also hold, so getters
    // and providers read from one source.
    this.parentComponent = new Parent(builder.parentComponent);
    this.firstProvider = new PrimaryJobsProvider(builder.parentComponent);
    this.secondProvider = new AlbumJobsProvider(builder.parentComponent);
    this.settingsProvider = new UtilsProvider(builder.parentComponent);
    // Nothing is read from the parent here. DoubleCheck delays calling the factory's get until the
    // first presenterProvider.get(), which only happens in injectAlbumView.
    this.presenterProvider = DoubleCheck.provider(AlbumViewPresenterFactory.create(firstProvider, secondProvider, settingsProvider));
  }


  @Override
  public com.bumptech.glide.load.model.Headers getImageLoader9() {
    // Pattern used by nearly every getter below: ask the parent now, and if it returns null throw
    // NullPointerException with this message instead of returning null. No result is cached here,
    // so two calls return different objects whenever the parent's calls do.
    return Preconditions.checkNotNull(parentComponent.getImageLoader9(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getPageCache() {
    return Preconditions.checkNotNull(parentComponent.getPageCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GalleryPresenter getPresenter2() {
    return Preconditions.checkNotNull(parentComponent.getPresenter2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(parentComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getNavigator3() {
    return Preconditions.checkNotNull(parentComponent.getNavigator3(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getLoadMoreFlag() {
    return Preconditions.checkNotNull(parentComponent.getLoadMoreFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Two hops: getRefreshFlag asks Parent.getRefreshFlag, which calls the parent's getDisabledFlag.
   * The result is the parent's own getDisabledFlag value, under the same name.
   */
  @Override
  public AtomicBoolean getDisabledFlag() {
    return getRefreshFlag();
  }

  public AtomicBoolean getRefreshFlag() {
    return Preconditions.checkNotNull(parentComponent.getRefreshFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return Preconditions.checkNotNull(parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(parentComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same round trip as getDisabledFlag: getLoadingFlag goes through Parent.getLoadingFlag to the
   * parent's getActiveFlag.
   */
  @Override
  public AtomicBoolean getActiveFlag() {
    return getLoadingFlag();
  }

  /**
   * Null-checked form of Parent.getLoadingFlag, which reads the parent's getActiveFlag.
   */
  public AtomicBoolean getLoadingFlag() {
    return Preconditions.checkNotNull(parentComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through getDatabase and Parent.getDatabase to the parent's getSharedCore. injectApp
   * reads this same value for the account store.
   */
  @Override
  public SharedCore getSharedCore() {
    return getDatabase();
  }

  /**
   * Also called directly by injectApp through parentComponent, so both paths end at the parent's
   * getSharedCore.
   */
  public SharedCore getDatabase() {
    return Preconditions.checkNotNull(parentComponent.getDatabase(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each inject overload below only delegates to a private inject method that sets fields and
   * returns the same instance; that return value is dropped here.
   */
  @Override
  public void inject(App arg0) {
    injectApp(arg0);
  }

  @Override
  public void inject(LocationService arg0) {
    injectLocationService(arg0);
  }

  @Override
  public void inject(ActivityGalleryViewPager arg0) {
    injectActivityGalleryViewPager(arg0);
  }

  @Override
  public void inject(CloudMessagingService arg0) {
    injectCloudMessagingService(arg0);
  }

  @Override
  public void inject(MintService arg0) {
    injectMintService(arg0);
  }

  /**
   * Not declared in Parent, so it is served by ActivityComponentParent. LocationService,
   * CloudMessagingService, MintService, RestorePasswordDialog and PokeMatchingDialog take their
   * event bus from this value, while AcceptTermsDialog and SearchFilterDialog take theirs from
   * getAnalytics.
   */
  @Override
  public EventBus getSessionComponent() {
    return Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through Parent.getApiService, which calls the parent's getNetworkMonitor, so the parent
   * is asked under the same name this method has.
   */
  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getMainThreadScheduler returns the parent's getDateTimeFormatter, so this is the
   * parent's same-named value.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNull(parentComponent.getMainThreadScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getIoScheduler returns the parent's getDateFormatter, so this is the parent's
   * same-named value.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateFormatter() {
    return Preconditions.checkNotNull(parentComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(parentComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the parent's getLogger through getSettings and Parent.getSettings, the same source
   * UtilsProvider uses for the presenter's logger.
   */
  @Override
  public TaggedLogger getLogger() {
    return getSettings();
  }

  /**
   * Several inject methods call Parent.getSettings directly for their loggers, which also ends at
   * the parent's getLogger.
   */
  public TaggedLogger getSettings() {
    return Preconditions.checkNotNull(parentComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the parent's getSharedUser through getCache and Parent.getCache; injectApp uses the
   * same value as the session store.
   */
  @Override
  public SharedUser getSharedUser() {
    return getCache();
  }

  public SharedUser getCache() {
    return Preconditions.checkNotNull(parentComponent.getCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getFileUtils() {
    return Preconditions.checkNotNull(parentComponent.getFileUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getNetworkMonitor4() {
    return Preconditions.checkNotNull(parentComponent.getNetworkMonitor4(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AlbumsPresenter presenter() {
    return Preconditions.checkNotNull(parentComponent.presenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getPageCounter() {
    return Preconditions.checkNotNull(parentComponent.getPageCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getPreferences4() {
    return Preconditions.checkNotNull(parentComponent.getPreferences4(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getVisibilitySubject() {
    return Preconditions.checkNotNull(parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getParamsCache() {
    return Preconditions.checkNotNull(parentComponent.getParamsCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getFirstPageCache() {
    return Preconditions.checkNotNull(parentComponent.getFirstPageCache(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Three setters run in order and each reads the parent at that moment. A null from the parent
   * throws on that step and leaves earlier fields set: a null getCache, for example, leaves the
   * account store set but the session store and Retrofit service unset.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(parentComponent.getDatabase(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(parentComponent.getCache(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The logger comes from getSettings, which is the parent's getLogger, and the error handler
   * comes from getPreferences4.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getPreferences4(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the Context, the Glide Headers from getImageLoader9 as auth headers, and the visibility
   * BehaviorSubject as the resumed subject.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(parentComponent.getImageLoader9(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The visibility subject that ActivityGalleryViewPager receives as its resumed subject is set
   * here as the foreground state. If the parent returns one instance, both objects observe the
   * same BehaviorSubject.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(instance, Preconditions.checkNotNull(parentComponent.getFileUtils(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The RetrofitService comes from the parent's getRetrofitService, and the ApiService comes from
   * getNetworkMonitor4, not from getNetworkMonitor, which returns a different type.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getNetworkMonitor4(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ScopedActivity arg0) {
    injectScopedActivity(arg0);
  }

  @Override
  public void inject(ScreenTransition arg0) {
    injectScreenTransition(arg0);
  }

  /**
   * Sets only the activity holder. injectGalleryActivity repeats this same call first, so a
   * GalleryActivity gets this field without a separate ScopedActivity injection.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Not declared in Parent, so it is served by ActivityComponentParent; injectScreenTransition
   * passes this value as the transition state.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
    return Preconditions.checkNotNull(parentComponent.getLimitSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getPagerAdapter() {
    return Preconditions.checkNotNull(parentComponent.getPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Five setters in this order: the activity holder, the view tracker from getNavigator3, the
   * main-scheduler CompositeSubscription, the TreeNavigator from getNavigator, and the state from
   * getAuthComponent.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(parentComponent.getNavigator3(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PokeMatchingDialog arg0) {
    injectPokeMatchingDialog(arg0);
  }

  @Override
  public void inject(ConversationSheetDialog arg0) {
    injectConversationSheetDialog(arg0);
  }

  @Override
  public void inject(PokeOutDialogPresenter arg0) {
    injectPokeOutDialogPresenter(arg0);
  }

  @Override
  public void inject(SearchFilterDialog arg0) {
    injectSearchFilterDialog(arg0);
  }

  @Override
  public void inject(AcceptTermsDialog arg0) {
    injectAcceptTermsDialog(arg0);
  }

  @Override
  public void inject(SetPasswordDialog arg0) {
    injectSetPasswordDialog(arg0);
  }

  @Override
  public void inject(MenuSheetDialog arg0) {
    injectMenuSheetDialog(arg0);
  }

  @Override
  public void inject(RestorePasswordDialog arg0) {
    injectRestorePasswordDialog(arg0);
  }

  /**
   * The disposables are the main-scheduler CompositeSubscription, and the account service is the
   * ApiService from getNetworkMonitor4. The ErrorHandler from getPreferences4 and the
   * AnalyticsTracker from getNavigator3 follow.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(parentComponent.getNetworkMonitor4(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getPreferences4(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getNavigator3(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same sources as SetPasswordDialog minus the ApiService, plus an event bus from
   * getSessionComponent.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getPreferences4(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getNavigator3(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The settings setter receives the ErrorHandler from getPreferences4, and the subscriptions are
   * the main-scheduler CompositeSubscription.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getNavigator3(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(parentComponent.getPreferences4(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten setters, the most of any injection here. Two EventBus values from different getters are
   * used: the event bus from getSessionComponent and the session cache from getAnalytics.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getNetworkMonitor4(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getPreferences4(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.getFileUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getNavigator3(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus here is the one from getAnalytics, not getSessionComponent; the disposables are
   * the main-scheduler CompositeSubscription.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The search API is the ApiService from getNetworkMonitor4, and the event bus again comes from
   * getAnalytics.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(parentComponent.getNavigator3(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(instance, Preconditions.checkNotNull(parentComponent.getNetworkMonitor4(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The router is the EventBus from getAnalytics, and the analytics value is the AnalyticsTracker
   * from getNavigator3.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(parentComponent.getNavigator3(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The value injected as the presenter is the EventBus from getAnalytics.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(GalleryActivity arg0) {
    injectGalleryActivity(arg0);
  }

  @Override
  public void inject(GalleryActivityView arg0) {
    injectGalleryActivityView(arg0);
  }

  /**
   * Runs the ScopedActivity setter first, then the two gallery-specific setters. The presenter
   * comes from the parent's getPresenter2, not from this component's presenterProvider.
   */
  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setLimitSubject(instance, Preconditions.checkNotNull(parentComponent.getLimitSubject(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getPresenter2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GalleryActivityView injectGalleryActivityView(GalleryActivityView instance) {
    // Uses the same getPresenter2 source as GalleryActivity, so the view and the activity share
    // whatever presenter the parent returns.
    GalleryActivityViewInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getPresenter2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AlbumsView arg0) {
    injectAlbumsView(arg0);
  }

  /**
   * The AlbumsView presenter comes from the parent's presenter(); only AlbumView gets a presenter
   * owned by this component.
   */
  private AlbumsView injectAlbumsView(AlbumsView instance) {
    AlbumsViewInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AlbumView arg0) {
    injectAlbumView(arg0);
  }

  /**
   * The first call on a component triggers the presenter factory through DoubleCheck. If the
   * factory asks a provider whose parent getter returns null, the NullPointerException surfaces
   * here.
   */
  private AlbumView injectAlbumView(AlbumView instance) {
    AlbumViewInjector.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the single required input until build(). Every build() call makes a new component with
   * its own DoubleCheck, so two components built from one Builder share the parent but not the
   * AlbumViewPresenter.
   */
  public static final class Builder {
    private AlbumsScreen.AlbumsComponent parentComponent;

    private Builder() {
    }

    // The module is only null-checked; nothing is taken from it.
    @Deprecated
    public Builder albumPaneModule(AlbumPane.AlbumPaneModule albumPaneModule) {
      Preconditions.checkNotNull(albumPaneModule);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException, so the check in build() only catches the
     * case where neither setter was called.
     */
    public Builder parentComponent(AlbumsScreen.AlbumsComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Same field as parentComponent; whichever setter runs last decides the parent.
     */
    public Builder albumsComponent(AlbumsScreen.AlbumsComponent parentComponent) {
      return parentComponent(parentComponent);
    }

    /**
     * Throws IllegalStateException naming AlbumsScreen.AlbumsComponent when no parent was set;
     * otherwise returns a new component.
     */
    public AlbumPane.AlbumPaneComponent build() {
      if (parentComponent == null) {
        throw new IllegalStateException(AlbumsScreen.AlbumsComponent.class.getCanonicalName() + " must be set");
      }
      return new AlbumComponentImpl(this);
    }
  }

  /**
   * Reads getMainScheduler on the raw parent rather than through Parent, on every call; it caches
   * nothing, so repeated get() calls return whatever the parent returns each time.
   */
  private static class AlbumJobsProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final AlbumsScreen.AlbumsComponent parentComponent;

    AlbumJobsProvider(AlbumsScreen.AlbumsComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return provide();
    }

    /**
     * get() delegates here; a null from the parent throws NullPointerException instead of reaching
     * the presenter factory.
     */
    public rx.subscriptions.CompositeSubscription provide() {
      return Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like AlbumJobsProvider, but it reads getRetrofitScheduler, which is why its field is the first
   * factory argument.
   */
  private static class PrimaryJobsProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final AlbumsScreen.AlbumsComponent parentComponent;

    PrimaryJobsProvider(AlbumsScreen.AlbumsComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return provide();
    }

    /**
     * Null-checked read of the parent's getRetrofitScheduler on each call.
     */
    public rx.subscriptions.CompositeSubscription provide() {
      return Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getLogger, the same value getLogger and getSettings on this component end
   * at.
   */
  private static class UtilsProvider implements Provider<TaggedLogger> {
    private final AlbumsScreen.AlbumsComponent parentComponent;

    UtilsProvider(AlbumsScreen.AlbumsComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public TaggedLogger get() {
      return provide();
    }

    /**
     * Null-checked read of the parent's getLogger, repeated on every get().
     */
    public TaggedLogger provide() {
      return Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<AlbumsScreen.AlbumsComponent> {
    /**
     * Hands the parent to the superclass, whose inherited parent field every getter below reads.
     */
    Parent(AlbumsScreen.AlbumsComponent parent) {
      super(parent);
    }

    /**
     * Several getters here use a name that differs from the parent getter they call; this
     * component's getNetworkMonitor relies on this mapping to reach the parent's
     * getNetworkMonitor.
     */
    pl.fenvitix.whitelabel.network2.NetworkMonitor getApiService() {
      return parent.getNetworkMonitor();
    }

    pl.fenvitix.whitelabel.preferences.SharedUser getCache() {
      return parent.getSharedUser();
    }

    pl.fenvitix.whitelabel.preferences.SharedCore getDatabase() {
      return parent.getSharedCore();
    }

    pl.fenvitix.whitelabel.utils.AvatarUrls getFileUtils() {
      return parent.getFileUtils();
    }

    java.util.LinkedHashMap<String, String> getFirstPageCache() {
      return parent.getFirstPageCache();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    com.bumptech.glide.load.model.Headers getImageLoader9() {
      return parent.getImageLoader9();
    }

    /**
     * Paired with getDateFormatter on this component, which reaches the parent's getDateFormatter
     * through this name.
     */
    org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return parent.getDateFormatter();
    }

    rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
      return parent.getLimitSubject();
    }

    java.util.concurrent.atomic.AtomicBoolean getLoadMoreFlag() {
      return parent.getLoadMoreFlag();
    }

    /**
     * Target of getLoadingFlag, and so of getActiveFlag on this component.
     */
    java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
      return parent.getActiveFlag();
    }

    /**
     * Paired with getDateTimeFormatter on this component, which reaches the parent's
     * getDateTimeFormatter through this name.
     */
    org.joda.time.format.DateTimeFormatter getMainThreadScheduler() {
      return parent.getDateTimeFormatter();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker getNavigator3() {
      return parent.getNavigator3();
    }

    pl.fenvitix.whitelabel.chat.ApiService getNetworkMonitor4() {
      return parent.getNetworkMonitor4();
    }

    java.util.LinkedHashMap<String, String> getPageCache() {
      return parent.getPageCache();
    }

    java.util.LinkedHashMap<String, String> getParamsCache() {
      return parent.getParamsCache();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler getPreferences4() {
      return parent.getPreferences4();
    }

    pl.fenvitix.whitelabel.activity.gallery.GalleryPresenter getPresenter2() {
      return parent.getPresenter2();
    }

    /**
     * Target of getRefreshFlag, and so of getDisabledFlag on this component.
     */
    java.util.concurrent.atomic.AtomicBoolean getRefreshFlag() {
      return parent.getDisabledFlag();
    }

    /**
     * Used both by getLogger on this component and by the inject methods that set a logger.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger getSettings() {
      return parent.getLogger();
    }

    /**
     * Source for presenter() and for the AlbumsView presenter; unrelated to the AlbumViewPresenter
     * held in presenterProvider.
     */
    pl.fenvitix.whitelabel.components.screens.albums.AlbumsPresenter presenter() {
      return parent.presenter();
    }
  }
}
