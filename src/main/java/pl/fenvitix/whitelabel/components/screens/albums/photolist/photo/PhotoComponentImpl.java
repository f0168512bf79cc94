/*
 * Supplies the photo screen's dependencies by drawing them from the
 * PhotoListModule.PhotoListComponent handed to its Builder. Getters and inject methods read
 * through a Parent wrapper of that component at call time. They reject a null result with Dagger's
 * Preconditions.checkNotNull, which throws NullPointerException. Six small providers also read
 * from the parent on each get() and feed PhotoPresenterFactory. DoubleCheck caches the factory's
 * result, so every PhotoView injected through one component shares a single PhotoPresenter.
 * Callers must go builder(), then setParentComponent or parentComponent, then build() before using
 * any getter or inject method.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import android.content.Context;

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
import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListModule;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListPresenter;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListView;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListViewInjector;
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
 * Holds no dependency values of its own apart from the cached presenter, so every getter call
 * reaches the parent component again.
 */
public final class PhotoComponentImpl implements PhotoScreen.PhotoComponent {
  /**
   * Reads the parent's getRetrofitScheduler() on every get() and is the first argument passed to
   * the presenter factory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> photoSourceProvider;

  /**
   * Reads the parent's getMainScheduler(). It has the same type as photoSourceProvider, so
   * swapping the two in the factory call would still compile but would hand the presenter the
   * other subscription set.
   */
  private Provider<rx.subscriptions.CompositeSubscription> imageLoaderProvider;

  /**
   * Reads the parent's getLogger(), the same source the getLogger() method here ends up at.
   */
  private Provider<TaggedLogger> screenStateProvider;

  /**
   * Reads the parent's provideUrlList() on each get(), the same source that provideUrlList() below
   * returns.
   */
  private Provider<ArrayList<String>> photoUrlsProvider;

  /**
   * Reads the parent's getLimitSubject(), the same subject that getLimitSubject() below returns.
   */
  private Provider<rx.subjects.BehaviorSubject<Integer>> messageCountProvider;

  /**
   * Reads the parent's getAnalytics(), the getter behind getAnalytics() below, not
   * getSessionComponent().
   */
  private Provider<EventBus> messagesIconProvider;

  /**
   * DoubleCheck builds the PhotoPresenter on the first get() and returns that same instance
   * afterwards, even when first calls overlap across threads.
   */
  private Provider<PhotoPresenter> presenterProvider;

  /**
   * Renaming wrapper that every getter and inject method reads through; the one exception is the
   * presenter path, which goes through presenterProvider.
   */
  private Parent parentComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * parent is set.
   */
  private PhotoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Parent wraps the component for the getters below. The six providers instead take the raw
    // component and call its own method names directly.
    this.parentComponent = new Parent(builder.parentComponent);
    this.photoSourceProvider = new PhotoSourceProvider(builder.parentComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.parentComponent);
    this.screenStateProvider = new ScreenStateProvider(builder.parentComponent);
    this.photoUrlsProvider = new PhotoUrlsProvider(builder.parentComponent);
    this.messageCountProvider = new MessageCountProvider(builder.parentComponent);
    this.messagesIconProvider = new MessagesIconProvider(builder.parentComponent);
    // Arguments go in the order the factory takes them. Nothing is built here; the presenter is
    // created on the first presenterProvider.get(), which comes from injectPhotoView.
    this.presenterProvider = DoubleCheck.provider(PhotoPresenterFactory.create(
        photoSourceProvider,
        imageLoaderProvider,
        screenStateProvider,
        photoUrlsProvider,
        messageCountProvider,
        messagesIconProvider));
  }

  /**
   * Each public inject method hands its argument to a private helper that sets fields and returns
   * the instance. That return value is dropped here.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  @Override
  public void injectLocationService(LocationService locationService) {
    injectLocationService2(locationService);
  }

  @Override
  public void injectGalleryViewPager(ActivityGalleryViewPager activityGalleryViewPager) {
    injectActivityGalleryViewPager(activityGalleryViewPager);
  }

  @Override
  public void injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService2(cloudMessagingService);
  }

  @Override
  public void injectMintService(MintService mintService) {
    injectMintService2(mintService);
  }

  /**
   * Returns the parent's getSessionComponent() through Parent. If that yields null, checkNotNull
   * throws NullPointerException with the given message instead of returning null; the same check
   * guards every getter below.
   */
  @Override
  public EventBus getSessionComponent() {
    return Preconditions.checkNotNull(
        parentComponent.getSessionComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        parentComponent.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Despite the method name, the value returned is a NetworkMonitor from the parent's
   * provideAppComponent().
   */
  @Override
  public NetworkMonitor provideAppComponent() {
    return Preconditions.checkNotNull(
        parentComponent.provideAppComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a DateTimeFormatter read from the parent's provideRxScheduler(). getDateFormatter()
   * below draws on a different parent getter, so the two formatters can differ.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter provideRxScheduler() {
    return Preconditions.checkNotNull(
        parentComponent.provideRxScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls Parent.provideIoScheduler(), which forwards to the parent's getDateFormatter(), so this
   * getter and the parent's share a name and a source.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateFormatter() {
    return Preconditions.checkNotNull(
        parentComponent.provideIoScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        parentComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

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
   * Goes through provideSettings(), which Parent maps to the parent's getLogger().
   */
  @Override
  public TaggedLogger getLogger() {
    return provideSettings();
  }

  /**
   * Public, so the same logger can also be reached under this name; the same logger is injected
   * into LocationService, CloudMessagingService, MintService and PokeMatchingDialog.
   */
  public TaggedLogger provideSettings() {
    return Preconditions.checkNotNull(
        parentComponent.provideSettings(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore provideCacheConfig() {
    return Preconditions.checkNotNull(
        parentComponent.provideCacheConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser provideDatabaseConfig() {
    return Preconditions.checkNotNull(
        parentComponent.provideDatabaseConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls Parent.provideRealm() and returns the Realm instance itself, as the return type shows.
   */
  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(
        parentComponent.provideRealm(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through provideUtils(), which Parent maps to the parent's getAvatarUrls().
   */
  @Override
  public AvatarUrls getAvatarUrls() {
    return provideUtils();
  }

  public AvatarUrls provideUtils() {
    return Preconditions.checkNotNull(
        parentComponent.provideUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns Glide Headers through Parent.provideImageLoader(). ActivityGalleryViewPager receives
   * the same value as its auth headers.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    return Preconditions.checkNotNull(
        parentComponent.provideImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through provideAnalytics(), which Parent maps to the parent's getApiService().
   */
  @Override
  public ApiService getApiService() {
    return provideAnalytics();
  }

  /**
   * The ApiService returned here is also injected into MintService, SetPasswordDialog,
   * PokeMatchingDialog and SearchFilterDialog.
   */
  public ApiService provideAnalytics() {
    return Preconditions.checkNotNull(
        parentComponent.provideAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Not the same source as provideEnabledFlag(). This method goes through provideLoadingFlag() to
   * the parent's getEnabledFlag(), while provideEnabledFlag() reads the parent's
   * provideEnabledFlag(), so the two may return different AtomicBoolean objects.
   */
  @Override
  public AtomicBoolean getEnabledFlag() {
    return provideLoadingFlag();
  }

  public AtomicBoolean provideLoadingFlag() {
    return Preconditions.checkNotNull(
        parentComponent.provideLoadingFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The ErrorHandler returned here is injected into LocationService and into the SetPassword,
   * RestorePassword, PokeOut and PokeMatching dialogs.
   */
  @Override
  public ErrorHandler provideNetworkStatus() {
    return Preconditions.checkNotNull(
        parentComponent.provideNetworkStatus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The AnalyticsTracker returned here goes to ScreenTransition as its view tracker and to several
   * dialogs as their analytics or tracker field.
   */
  @Override
  public AnalyticsTracker provideSharedPreferences() {
    return Preconditions.checkNotNull(
        parentComponent.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel provideMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        parentComponent.provideMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * ActivityGalleryViewPager receives this Boolean subject as its resumed subject, and
   * CloudMessagingService receives it as its foreground state.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> provideBooleanState() {
    return Preconditions.checkNotNull(
        parentComponent.provideBooleanState(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideRefreshFlag() {
    return Preconditions.checkNotNull(
        parentComponent.provideRefreshFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideEnabledFlag() {
    return Preconditions.checkNotNull(
        parentComponent.provideEnabledFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each of the three parameter maps comes from its own parent getter of the same name.
   */
  @Override
  public LinkedHashMap<String, String> provideFirstParams() {
    return Preconditions.checkNotNull(
        parentComponent.provideFirstParams(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideSecondParams() {
    return Preconditions.checkNotNull(
        parentComponent.provideSecondParams(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideThirdParams() {
    return Preconditions.checkNotNull(
        parentComponent.provideThirdParams(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger provideCounter() {
    return Preconditions.checkNotNull(
        parentComponent.provideCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * The presenter receives the same CompositeSubscription source through photoSourceProvider.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        parentComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also fed to the presenter through imageLoaderProvider. ScreenTransition and six of the eight
   * dialogs injected here receive it as their main scheduler; the two sheet dialogs do not.
   */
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
   * This ActivityHolder is injected into ScopedActivity, GalleryActivity, ScreenTransition and the
   * PokeMatching, AcceptTerms and SearchFilter dialogs.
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
   * Supplies the TransitionState that injectScreenTransition passes to setState.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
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
   * Calls Parent.getNetworkMonitor(), which reads the parent's getScreenPagerAdapter(), so the
   * adapter comes back under this method's name.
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
   * The EventBus from the parent's getAnalytics(). It goes to the presenter, to AcceptTerms,
   * SearchFilter and both sheet dialogs, and to PokeMatchingDialog as its session cache.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        parentComponent.getAnalytics(),
        "Cannot return null from a non-@Nullable component method");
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
  public void inject(GalleryActivity galleryActivity) {
    injectGalleryActivity(galleryActivity);
  }

  @Override
  public void inject(GalleryActivityView galleryActivityView) {
    injectGalleryActivityView(galleryActivityView);
  }

  /**
   * The presenter gets this same subject through messageCountProvider, and GalleryActivity gets it
   * as its limit subject.
   */
  @Override
  public rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
    return Preconditions.checkNotNull(
        parentComponent.getLimitSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * GalleryActivity and GalleryActivityView both receive this same GalleryPresenter source when
   * injected.
   */
  @Override
  public GalleryPresenter getPresenter2() {
    return Preconditions.checkNotNull(
        parentComponent.getPresenter2(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(PhotoListView photoListView) {
    injectPhotoListView(photoListView);
  }

  /**
   * This list presenter comes from the parent and is separate from the PhotoPresenter cached here.
   */
  @Override
  public PhotoListPresenter providePhotoListPresenter() {
    return Preconditions.checkNotNull(
        parentComponent.providePhotoListPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same parent getter that photoUrlsProvider reads for the presenter.
   */
  @Override
  public ArrayList<String> provideUrlList() {
    return Preconditions.checkNotNull(
        parentComponent.provideUrlList(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only inject method that uses presenterProvider, so every PhotoView injected through one
   * component gets the same PhotoPresenter.
   */
  @Override
  public void inject(PhotoView photoView) {
    injectPhotoView(photoView);
  }

  /**
   * Each argument is checked just before its setter runs. A null from a later getter therefore
   * throws after earlier fields are already set, leaving the instance partly injected; every
   * helper below works the same way.
   */
  private App injectApp2(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(parentComponent.provideCacheConfig(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(parentComponent.provideDatabaseConfig(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The logger comes from Parent.provideSettings(), which is the parent's getLogger(). The
   * EventBus is the one from getSessionComponent().
   */
  private LocationService injectLocationService2(LocationService instance) {
    LocationInjector.setTaggedLogger(instance, Preconditions.checkNotNull(parentComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.provideNetworkStatus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Glide headers from provideImageLoader() go in as auth headers, and the Boolean subject as
   * the resumed subject.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(parentComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(parentComponent.provideBooleanState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets the session EventBus and the same Boolean subject that ActivityGalleryViewPager receives,
   * here as foreground state.
   */
  private CloudMessagingService injectCloudMessagingService2(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.provideUtils(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(parentComponent.provideBooleanState(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ApiService here comes from Parent.provideAnalytics(), which reads the parent's
   * getApiService().
   */
  private MintService injectMintService2(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the activity holder; injectGalleryActivity repeats this step for GalleryActivity.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets five fields. The AnalyticsTracker goes in as the view tracker, and the TransitionState
   * comes from getAuthComponent().
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(parentComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setAccountService receives the ApiService, and setAnalytics receives the AnalyticsTracker from
   * provideSharedPreferences().
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(parentComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.provideNetworkStatus(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The EventBus here is the session bus from getSessionComponent(), unlike the dialogs below that
   * take getAnalytics().
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.provideNetworkStatus(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only a scheduler, a tracker and an error handler, with no bus or ApiService.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.provideNetworkStatus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The widest injection here, setting ten fields through DialogPresenterInjector. The EventBus
   * from getAnalytics() goes in as the session cache, and the tracker from
   * provideSharedPreferences() as analytics.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.provideNetworkStatus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.provideUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The EventBus set here comes from getAnalytics(), not from getSessionComponent().
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The tracker comes from provideSharedPreferences() and the ApiService from provideAnalytics();
   * the EventBus comes from getAnalytics().
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(parentComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The EventBus from getAnalytics() goes in as the router.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(parentComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only field set is the presenter, and it is filled with the EventBus from getAnalytics().
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the activity holder through ScopedActivityInjector, as injectScopedActivity does, before
   * the two gallery-specific fields.
   */
  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setLimitSubject(instance, Preconditions.checkNotNull(parentComponent.getLimitSubject(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getPresenter2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the same GalleryPresenter source that GalleryActivity gets.
   */
  private GalleryActivityView injectGalleryActivityView(GalleryActivityView instance) {
    GalleryActivityViewInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getPresenter2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The list view's presenter comes straight from the parent, not from presenterProvider.
   */
  private PhotoListView injectPhotoListView(PhotoListView instance) {
    PhotoListViewInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.providePhotoListPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call creates the presenter, and later calls on this component reuse it.
   */
  private PhotoView injectPhotoView(PhotoView instance) {
    PhotoViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the parent component, which is the only required input.
   */
  public static final class Builder {
    private PhotoListModule.PhotoListComponent parentComponent;

    private Builder() {
    }

    /**
     * Checks that the module is non-null and then drops it, so passing a module changes nothing.
     * Passing null still throws NullPointerException.
     */
    @Deprecated
    public Builder setModule(PhotoScreen.PhotoModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null here, so the failure points at this call rather than at build().
     */
    public Builder setParentComponent(PhotoListModule.PhotoListComponent component) {
      this.parentComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Alias of setParentComponent with the same null check.
     */
    public Builder parentComponent(PhotoListModule.PhotoListComponent component) {
      return setParentComponent(component);
    }

    /**
     * Without a parent this throws IllegalStateException, giving the canonical name of
     * PhotoListModule.PhotoListComponent followed by " must be set". Calling build() twice yields
     * two components with separate presenter caches.
     */
    public PhotoScreen.PhotoComponent build() {
      if (parentComponent == null) {
        throw new IllegalStateException(PhotoListModule.PhotoListComponent.class.getCanonicalName() + " must be set");
      }
      return new PhotoComponentImpl(this);
    }
  }

  /**
   * Holds the raw parent and calls its getRetrofitScheduler() on every get() without caching. The
   * other five provider classes follow the same pattern with their own getter.
   */
  private static class PhotoSourceProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final PhotoListModule.PhotoListComponent parentComponent;

    PhotoSourceProvider(PhotoListModule.PhotoListComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getMainScheduler() on each get().
   */
  private static class ImageLoaderProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final PhotoListModule.PhotoListComponent parentComponent;

    ImageLoaderProvider(PhotoListModule.PhotoListComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's TaggedLogger from getLogger().
   */
  private static class ScreenStateProvider implements Provider<TaggedLogger> {
    private final PhotoListModule.PhotoListComponent parentComponent;

    ScreenStateProvider(PhotoListModule.PhotoListComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's provideUrlList() on each get().
   */
  private static class PhotoUrlsProvider implements Provider<ArrayList<String>> {
    private final PhotoListModule.PhotoListComponent parentComponent;

    PhotoUrlsProvider(PhotoListModule.PhotoListComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ArrayList<String> get() {
      return Preconditions.checkNotNull(
          parentComponent.provideUrlList(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's getLimitSubject() on each get().
   */
  private static class MessageCountProvider implements Provider<rx.subjects.BehaviorSubject<Integer>> {
    private final PhotoListModule.PhotoListComponent parentComponent;

    MessageCountProvider(PhotoListModule.PhotoListComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subjects.BehaviorSubject<Integer> get() {
      return Preconditions.checkNotNull(
          parentComponent.getLimitSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the EventBus from the parent's getAnalytics().
   */
  private static class MessagesIconProvider implements Provider<EventBus> {
    private final PhotoListModule.PhotoListComponent parentComponent;

    MessagesIconProvider(PhotoListModule.PhotoListComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<PhotoListModule.PhotoListComponent> {
    /**
     * Stores the component in the inherited parent field, which every getter below reads.
     */
    Parent(PhotoListModule.PhotoListComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
      return parent.getLimitSubject();
    }

    /**
     * The name differs from its source: this reads the parent's getScreenPagerAdapter().
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    pl.fenvitix.whitelabel.activity.gallery.GalleryPresenter getPresenter2() {
      return parent.getPresenter2();
    }

    /**
     * Reads the parent's getApiService().
     */
    pl.fenvitix.whitelabel.chat.ApiService provideAnalytics() {
      return parent.getApiService();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor provideAppComponent() {
      return parent.provideAppComponent();
    }

    rx.subjects.BehaviorSubject<Boolean> provideBooleanState() {
      return parent.provideBooleanState();
    }

    pl.fenvitix.whitelabel.preferences.SharedCore provideCacheConfig() {
      return parent.provideCacheConfig();
    }

    pl.fenvitix.whitelabel.preferences.SharedUser provideDatabaseConfig() {
      return parent.provideDatabaseConfig();
    }

    java.util.concurrent.atomic.AtomicBoolean provideEnabledFlag() {
      return parent.provideEnabledFlag();
    }

    java.util.LinkedHashMap<String, String> provideFirstParams() {
      return parent.provideFirstParams();
    }

    /**
     * Reads the parent's getDateFormatter().
     */
    org.joda.time.format.DateTimeFormatter provideIoScheduler() {
      return parent.getDateFormatter();
    }

    /**
     * Reads the parent's getEnabledFlag(), not provideEnabledFlag().
     */
    java.util.concurrent.atomic.AtomicBoolean provideLoadingFlag() {
      return parent.getEnabledFlag();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler provideNetworkStatus() {
      return parent.provideNetworkStatus();
    }

    pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListPresenter providePhotoListPresenter() {
      return parent.providePhotoListPresenter();
    }

    org.joda.time.format.DateTimeFormatter provideRxScheduler() {
      return parent.provideRxScheduler();
    }

    java.util.LinkedHashMap<String, String> provideSecondParams() {
      return parent.provideSecondParams();
    }

    /**
     * Reads the parent's getLogger().
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger provideSettings() {
      return parent.getLogger();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker provideSharedPreferences() {
      return parent.provideSharedPreferences();
    }

    java.util.LinkedHashMap<String, String> provideThirdParams() {
      return parent.provideThirdParams();
    }

    java.util.ArrayList<String> provideUrlList() {
      return parent.provideUrlList();
    }

    /**
     * Reads the parent's getAvatarUrls().
     */
    pl.fenvitix.whitelabel.utils.AvatarUrls provideUtils() {
      return parent.getAvatarUrls();
    }
  }
}
