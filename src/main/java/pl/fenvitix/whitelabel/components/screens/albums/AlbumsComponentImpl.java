/*
 * Builds the albums screen's objects on top of a parent component. A Builder collects an
 * ItemsModule and the parent, and the private constructor runs initialize() once. After that,
 * every getter and inject method reads through that parent. Most getters return the parent's value
 * after Preconditions.checkNotNull, so a null from the parent becomes a NullPointerException
 * carrying the quoted message. Only the items list and the AlbumsPresenter are held here, each
 * memoized by DoubleCheck, so one component instance keeps handing out the same ones.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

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
 * Implements AlbumsScreen.AlbumsComponent through builder(), the interface getters, the inject
 * overloads and presenter(). Its state is the eight fields below. initialize() sets them once, and
 * nothing reassigns them afterwards.
 */
public final class AlbumsComponentImpl implements AlbumsScreen.AlbumsComponent {
  /**
   * Hands out the parent's retrofit scheduler. ContextProvider calls the parent on every get() and
   * caches nothing at this level.
   */
  private Provider<rx.subscriptions.CompositeSubscription> contextProvider;

  /**
   * Hands out the parent's main scheduler through ObservableBoolProvider, also uncached here.
   */
  private Provider<rx.subscriptions.CompositeSubscription> observableBoolProvider;

  /**
   * Hands out the parent's TaggedLogger through AlbumsConfigProvider, fetched anew on each get().
   */
  private Provider<TaggedLogger> configProvider;

  /**
   * Hands out the parent's ScreenRecyclerAdapter through ScreenModelProvider.
   */
  private Provider<ScreenRecyclerAdapter> screenModelProvider;

  /**
   * Holds the list that ItemsProvider builds from the ItemsModule. Because it is wrapped in
   * DoubleCheck, the module is asked once and later get() calls return that same List.
   */
  private Provider<List<ScreenItem>> itemsProvider;

  /**
   * Hands out the EventBus from the parent's getAnalytics(), not the bus from
   * getSessionComponent(). This is the bus the presenter receives.
   */
  private Provider<EventBus> imagePresenterProvider;

  /**
   * Memoized presenter shared by presenter() and injectAlbumsView(). An AlbumsView injected from
   * this component and any caller of presenter() therefore get one AlbumsPresenter instance.
   */
  private Provider<AlbumsPresenter> albumsPresenterProvider;

  /**
   * The Parent wrapper around the builder's parent. The pass-through getters and inject helpers
   * call through it, while the provider classes keep the unwrapped parent.
   */
  private Parent parentComponent;

  /**
   * Private so that construction only happens through Builder.build(). build() has already checked
   * that the module and the parent are set, and initialize() reads those builder fields without
   * its own null checks.
   */
  private AlbumsComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with neither the module nor the parent set. build() fails until both
   * are supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The provider classes only store the parent, and DoubleCheck
   * delays building the list and the presenter until their first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      // Wraps the parent so the getters below can reach it under the names Parent defines. The
      // provider constructors on the next lines take builder.parentComponent directly instead.
      this.parentComponent = new Parent(builder.parentComponent);
    this.contextProvider = new ContextProvider(builder.parentComponent);
    this.observableBoolProvider = new ObservableBoolProvider(builder.parentComponent);
    this.configProvider = new AlbumsConfigProvider(builder.parentComponent);
    this.screenModelProvider = new ScreenModelProvider(builder.parentComponent);
    // The only binding taken from the module. The first get() builds it, and every later get()
    // returns the cached instance.
    this.itemsProvider = DoubleCheck.provider(ItemsProvider.create(builder.module));
    this.imagePresenterProvider = new ImagePresenterProvider(builder.parentComponent);
    // This must come after every provider it takes. The factory arguments are positional:
    // contextProvider and observableBoolProvider are both Provider<CompositeSubscription>, so swapping them
    // still compiles but hands each scheduler to the other parameter.
    this.albumsPresenterProvider =
        DoubleCheck.provider(AlbumsPresenterFactory.create(contextProvider, observableBoolProvider, configProvider, screenModelProvider, itemsProvider, imagePresenterProvider));
  }

  /**
   * Each inject overload forwards to a private helper that sets fields on the instance and returns
   * it. The returned value is not used here.
   */
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager pager) {
    injectPager(pager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectMessagingService(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * Returns what getEventBus() returns. Parent.getEventBus() calls the parent's
   * getSessionComponent(), so this method passes on the parent's session bus after a null check.
   */
  @Override
  public EventBus getSessionComponent() {
    return getEventBus();
  }

  /**
   * Also called by getSessionComponent(). If the parent returns null, it throws
   * NullPointerException with the quoted message instead of passing null on.
   */
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(parentComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads Parent.getStorage(), which calls the parent's getDateTimeFormatter(). The value
   * therefore still comes from the parent getter of the same name.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNull(parentComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through Parent.getCache() to the parent's getDateFormatter().
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateFormatter() {
    return Preconditions.checkNotNull(parentComponent.getCache(), "Cannot return null from a non-@Nullable component method");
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
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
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
  public Realm getRealmConfigHolder() {
    return Preconditions.checkNotNull(parentComponent.getRealmConfigHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads Parent.getImageLoader(), which returns the parent's getHeadersProvider(). injectPager()
   * hands this same binding to the pager as its auth headers.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    return Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to getFlag(), which reads Parent.getFlag() and so the parent's getEnabledFlag(). The
   * available and away flags below are separate AtomicBoolean bindings with their own parent
   * getters.
   */
  @Override
  public AtomicBoolean getEnabledFlag() {
    return getFlag();
  }

  public AtomicBoolean getFlag() {
    return Preconditions.checkNotNull(parentComponent.getFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(parentComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * injectPager() sets this BehaviorSubject<Boolean> as the pager's resumed subject, and
   * injectMessagingService() passes it to the messaging service.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    return Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getAvailableFlag() {
    return Preconditions.checkNotNull(parentComponent.getAvailableFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getAwayFlag() {
    return Preconditions.checkNotNull(parentComponent.getAwayFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * These three LinkedHashMap<String, String> bindings share one type and differ only by getter
   * name. Each one maps to the parent getter of the same name through Parent.
   */
  @Override
  public LinkedHashMap<String, String> getFirstStringMap() {
    return Preconditions.checkNotNull(parentComponent.getFirstStringMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondStringMap() {
    return Preconditions.checkNotNull(parentComponent.getSecondStringMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdStringMap() {
    return Preconditions.checkNotNull(parentComponent.getThirdStringMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectTransition(screenTransition);
  }

  /**
   * The retrofit and main schedulers share the type CompositeSubscription. The injectors below always take the
   * main one from getMainScheduler().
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
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(parentComponent.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(parentComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(parentComponent.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(parentComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(parentComponent.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(parentComponent.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A second EventBus binding, separate from getSessionComponent(). Several dialog helpers below
   * receive it under setter names such as setEventBus, setSessionCache and injectPresenter.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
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
    injectGalleryView(galleryActivityView);
  }

  @Override
  public rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
    return Preconditions.checkNotNull(parentComponent.getLimitSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The parent's getPresenter2() binding. It is also injected into GalleryActivity and
   * GalleryActivityView.
   */
  @Override
  public GalleryPresenter getPresenter2() {
    return Preconditions.checkNotNull(parentComponent.getPresenter2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(AlbumsView albumsView) {
    injectAlbumsView(albumsView);
  }

  /**
   * Not a pass-through to the parent. It returns the DoubleCheck-held presenter, which the first
   * call builds from the six providers set in initialize().
   */
  @Override
  public AlbumsPresenter presenter() {
    return albumsPresenterProvider.get();
  }

  /**
   * Sets the account store, session store and retrofit service from getSharedCore(),
   * getSharedUser() and getRetrofitService(). Each value is null-checked just before its setter
   * runs, so a null from the parent stops injection partway with the earlier fields already set.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the logger, event bus, retrofit service and error handler in that order. The event bus
   * here is the session bus from Parent.getEventBus(), not the analytics bus.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the pager the context, the Headers from getHeadersProvider() as its auth headers, and
   * the Boolean subject as its resumed subject.
   */
  private ActivityGalleryViewPager injectPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes the same Boolean subject getter that the gallery pager uses, together with the session
   * bus, avatar URLs and logger.
   */
  private CloudMessagingService injectMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setBooleanSubject(instance, Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the mint service the same retrofit service, session bus and logger as the location
   * service, plus the chat ApiService.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the activity holder. The same call opens injectGalleryActivity().
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets five fields. The scheduler comes from getMainScheduler() rather than the retrofit
   * scheduler, the holder goes in through setActivity, and the tracker goes in through
   * setViewTracker.
   */
  private ScreenTransition injectTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(parentComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the main scheduler first, then the chat and retrofit services and the error handler. The
   * tracker is passed through setAnalytics.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like injectSetPasswordDialog but without the chat ApiService, and it also receives the session
   * bus through setEventBus.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the scheduler, the tracker and the error handler. This presenter receives no
   * service.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The widest helper, with ten setters through DialogPresenterInjector. It is the only helper
   * here that receives both event buses.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    // setSessionCache receives the getAnalytics() bus, while setEventBus on the line above
    // receives the session bus. Swapping the two getters would still compile, because both return
    // EventBus.
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus is fed from getAnalytics() here, so this dialog holds the analytics bus, not the
   * one from getSessionComponent().
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Also takes its setEventBus value from getAnalytics(). The tracker and the chat ApiService come
   * from their own getters.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives both the analytics tracker and the analytics EventBus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectTracker(instance, Preconditions.checkNotNull(parentComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The analytics EventBus, passed through injectPresenter, is the only value set on this sheet.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the activity holder exactly as injectScopedActivity() does, then the gallery limit
   * subject and presenter.
   */
  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    // The limit subject is the parent's BehaviorSubject<Integer> binding, the same one returned by
    // getLimitSubject().
    GalleryActivityInjector.setLimitSubject(instance, Preconditions.checkNotNull(parentComponent.getLimitSubject(), "Cannot return null from a non-@Nullable component method"));
    GalleryActivityInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getPresenter2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the gallery presenter. It comes from the same parent getter that feeds
   * GalleryActivity.
   */
  private GalleryActivityView injectGalleryView(GalleryActivityView instance) {
    GalleryActivityViewInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getPresenter2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Goes through presenter() rather than the raw provider, so the view gets the memoized instance.
   * The presenter is created here if nothing has asked for it yet.
   */
  private AlbumsView injectAlbumsView(AlbumsView instance) {
    AlbumsViewInjector.injectPresenter(instance, presenter());
    return instance;
  }

  /**
   * Supplies the retrofit scheduler by asking the unwrapped parent on every get(), after a null
   * check.
   */
  private static class ContextProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final AlbumsComponentFactory.Component parentComponent;

    ContextProvider(AlbumsComponentFactory.Component parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider supplies the scheduler from getMainScheduler(). Both scheduler providers share
   * the type Provider<CompositeSubscription>, and only the class used in initialize() decides which one reaches
   * the presenter.
   */
  private static class ObservableBoolProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final AlbumsComponentFactory.Component parentComponent;

    ObservableBoolProvider(AlbumsComponentFactory.Component parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's TaggedLogger, fetched anew on each get().
   */
  private static class AlbumsConfigProvider implements Provider<TaggedLogger> {
    private final AlbumsComponentFactory.Component parentComponent;

    AlbumsConfigProvider(AlbumsComponentFactory.Component parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's ScreenRecyclerAdapter, with no caching at this level.
   */
  private static class ScreenModelProvider implements Provider<ScreenRecyclerAdapter> {
    private final AlbumsComponentFactory.Component parentComponent;

    ScreenModelProvider(AlbumsComponentFactory.Component parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ScreenRecyclerAdapter get() {
      return Preconditions.checkNotNull(parentComponent.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the EventBus from the parent's getAnalytics(). The presenter receives it as the last
   * factory argument.
   */
  private static class ImagePresenterProvider implements Provider<EventBus> {
    private final AlbumsComponentFactory.Component parentComponent;

    ImagePresenterProvider(AlbumsComponentFactory.Component parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required dependencies. The setters reject null at once with
   * NullPointerException, and build() rejects a missing dependency with IllegalStateException.
   */
  public static final class Builder {
    private AlbumsComponentFactory.Component parentComponent;

    private AlbumsScreen.ItemsModule module;

    private Builder() {
    }

    /**
     * Checks the module before the parent, so when both are missing the message names ItemsModule.
     * For example, builder().setParent(p).build() fails on the module, and
     * builder().itemsModule(m).build() fails on the parent. Each successful call creates a new
     * component with its own presenter.
     */
    public AlbumsScreen.AlbumsComponent build() {
      if (module == null) {
        throw new IllegalStateException(AlbumsScreen.ItemsModule.class.getCanonicalName() + " must be set");
      }
      if (parentComponent == null) {
        throw new IllegalStateException(AlbumsComponentFactory.Component.class.getCanonicalName() + " must be set");
      }
      return new AlbumsComponentImpl(this);
    }

    /**
     * A second call replaces the stored module, so the last one wins.
     */
    public Builder setModule(AlbumsScreen.ItemsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Alias for setModule with identical behaviour.
     */
    public Builder itemsModule(AlbumsScreen.ItemsModule module) {
      return setModule(module);
    }

    /**
     * A second call replaces the stored parent, as with setModule.
     */
    public Builder setParent(AlbumsComponentFactory.Component parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Alias for setParent.
     */
    public Builder parentComponent(AlbumsComponentFactory.Component parentComponent) {
      return setParent(parentComponent);
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<AlbumsComponentFactory.Component> {
    /**
     * Passes the parent to the base class. The getters below call it through the inherited parent
     * field.
     */
    Parent(AlbumsComponentFactory.Component parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    java.util.concurrent.atomic.AtomicBoolean getAvailableFlag() {
      return parent.getAvailableFlag();
    }

    java.util.concurrent.atomic.AtomicBoolean getAwayFlag() {
      return parent.getAwayFlag();
    }

    /**
     * Returns the parent's getDateFormatter() and is read by the component's getDateFormatter().
     */
    org.joda.time.format.DateTimeFormatter getCache() {
      return parent.getDateFormatter();
    }

    /**
     * Maps to the parent's getSessionComponent(), which is why getEventBus() and
     * getSessionComponent() on the component return the same bus.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    java.util.LinkedHashMap<String, String> getFirstStringMap() {
      return parent.getFirstStringMap();
    }

    /**
     * Maps to the parent's getEnabledFlag(), the flag behind both getFlag() and getEnabledFlag()
     * on the component.
     */
    java.util.concurrent.atomic.AtomicBoolean getFlag() {
      return parent.getEnabledFlag();
    }

    /**
     * Maps to the parent's getHeadersProvider() and is read by getHeadersProvider() and
     * injectPager().
     */
    com.bumptech.glide.load.model.Headers getImageLoader() {
      return parent.getHeadersProvider();
    }

    /**
     * The Integer subject that getLimitSubject() returns and injectGalleryActivity() sets.
     */
    rx.subjects.BehaviorSubject<Integer> getLimitSubject() {
      return parent.getLimitSubject();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return parent.getNetworkMonitor();
    }

    /**
     * The single parent getter behind getPresenter2(), injectGalleryActivity() and
     * injectGalleryView().
     */
    pl.fenvitix.whitelabel.activity.gallery.GalleryPresenter getPresenter2() {
      return parent.getPresenter2();
    }

    java.util.LinkedHashMap<String, String> getSecondStringMap() {
      return parent.getSecondStringMap();
    }

    /**
     * Maps to the parent's getDateTimeFormatter() and is read by the component's
     * getDateTimeFormatter().
     */
    org.joda.time.format.DateTimeFormatter getStorage() {
      return parent.getDateTimeFormatter();
    }

    java.util.LinkedHashMap<String, String> getThirdStringMap() {
      return parent.getThirdStringMap();
    }
  }
}
