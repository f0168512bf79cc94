/*
 * Supplies dependencies to the looking-for item screen by combining a parent
 * HorizontalListComponent with a LookingForItemModule. The Builder requires both inputs.
 * initialize then wraps the parent in Parent and builds two memoizing providers from the module.
 * Every accessor and inject path reads through Parent, which forwards to a getter on the parent
 * component, and Preconditions.checkNotNull turns a null result into a NullPointerException with
 * the shown message. Each public inject(X) passes through one or two wrappers to a private method
 * that pushes values into the instance via static injector helpers. Only the LookingForView path
 * also builds a fresh presenter and draws from the module providers.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

import android.content.Context;
import android.graphics.Point;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListPresenter;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListViewInjector;
import pl.fenvitix.whitelabel.components.screens.main.MainPresenter;
import pl.fenvitix.whitelabel.components.screens.main.MainView;
import pl.fenvitix.whitelabel.components.screens.main.MainViewMembersInjector;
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

public final class DaggerLookingForComponent implements LookingForItem.LookingForInjector {
  /**
   * Wrapped by DoubleCheck in initialize. The first get() runs the LookingForIndexProvider
   * binding, and every later get() on this component returns that same Integer, which
   * injectPresenter passes to each new presenter as its icon resource.
   */
  private Provider<Integer> countProvider;

  /**
   * Also memoized by DoubleCheck, so every LookingForView injected through this component instance
   * receives the same LookingForItem. A second component built from a Builder keeps its own
   * separate cache.
   */
  private Provider<LookingForItem> presenterProvider;

  /**
   * Forwarding wrapper over the parent HorizontalListComponent. It is assigned once in initialize
   * and read by every getter and inject method; the private constructor guarantees it is set
   * before any of them can run.
   */
  private Parent module;

  /**
   * Private so that instances come only from Builder.build, which has already rejected a missing
   * module or parent before initialize reads them.
   */
  private DaggerLookingForComponent(Builder builder)  {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with both inputs unset. build throws until both setters, or
   * their alias methods, have been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the builder fields once. Changing the Builder afterwards does not affect this component,
   * and building again from the same Builder yields a separate component with its own provider
   * caches.
   */
  private void initialize(final Builder builder) {

    // Parent's constructor hands the parent component to its superclass, which exposes it as the
    // parent field used by the forwarding methods below.
    this.module = new Parent(builder.moduleInstance);

    // DoubleCheck.provider makes the binding lazy: nothing is computed until the first get(), and
    // the result is then cached under double-checked locking. The value is therefore a
    // per-component singleton, even when injection happens on several threads.
    this.countProvider = DoubleCheck.provider(LookingForIndexProvider.create(builder.presenterModule));
    // Same wrapping for the LookingForItem binding. Both providers are created from the one
    // presenterModule instance the Builder received.
    this.presenterProvider = DoubleCheck.provider(LookingForItemProvider.create(builder.presenterModule));
  }

  /**
   * Public entry for the App. The call runs inject -> injectApp -> injectApp2, and the instance
   * returned at the end is dropped because all fields are set in place. The other inject(X) pairs
   * in this class follow the same chain.
   */
  @Override
  public void inject(App instance) {
    injectApp(instance);
  }

  public void injectApp(App instance) {
    injectApp2(instance);
  }

  @Override
  public void inject(LocationService instance) {
    injectLocationService(instance);
  }

  public void injectLocationService(LocationService instance) {
    injectLocationService2(instance);
  }

  @Override
  public void inject(ActivityGalleryViewPager instance) {
    injectActivityGalleryViewPager(instance);
  }

  public void injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    injectActivityGalleryViewPager2(instance);
  }

  @Override
  public void inject(CloudMessagingService instance) {
    injectCloudMessagingService(instance);
  }

  public void injectCloudMessagingService(CloudMessagingService instance) {
    injectCloudMessagingService2(instance);
  }

  @Override
  public void inject(MintService instance) {
    injectMintService(instance);
  }

  public void injectMintService(MintService instance) {
    injectMintService2(instance);
  }

  /**
   * Reaches the parent's getSessionComponent() through eventBus() and Parent. busInstance() below
   * forwards to the parent's busInstance() instead, so the two EventBus getters follow different
   * parent methods.
   */
  @Override
  public EventBus getSessionComponent() {
    return eventBus();
  }

  public EventBus eventBus() {
    // A null from the parent surfaces here as a NullPointerException carrying the shown message,
    // instead of being handed on to a caller that expects a value.
    return Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context context() {
    // context() is not declared in Parent, so it resolves to ActivityComponentParent. The same
    // holds for sharedCore, sharedUser, retrofitService, logger, avatarUrls, apiService,
    // errorHandler, analyticsTracker, activityHolder, mainScheduler, navigator and the other
    // getters that Parent does not list.
    return Preconditions.checkNotNull(module.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor networkMonitor() {
    return Preconditions.checkNotNull(module.networkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter primaryScheduler() {
    return Preconditions.checkNotNull(module.primaryScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter secondaryScheduler() {
    return Preconditions.checkNotNull(module.secondaryScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService retrofitService() {
    return Preconditions.checkNotNull(module.retrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService instagramService() {
    return Preconditions.checkNotNull(module.instagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService googleMapsService() {
    return Preconditions.checkNotNull(module.googleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    // Delegates to logger(), so the interface method getLogger and the public logger() both
    // resolve through the same parent-supplied getter.
    return logger();
  }

  public TaggedLogger logger() {
    return Preconditions.checkNotNull(module.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore sharedCore() {
    return Preconditions.checkNotNull(module.sharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser sharedUser() {
    return Preconditions.checkNotNull(module.sharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm realmConfig() {
    return Preconditions.checkNotNull(module.realmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls avatarUrls() {
    return Preconditions.checkNotNull(module.avatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers glideRequests() {
    return Preconditions.checkNotNull(module.glideRequests(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService apiService() {
    return Preconditions.checkNotNull(module.apiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean flagOne() {
    return Preconditions.checkNotNull(module.flagOne(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler errorHandler() {
    return Preconditions.checkNotNull(module.errorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker analyticsTracker() {
    return Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel messagesIconViewModel() {
    return Preconditions.checkNotNull(module.messagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> booleanSubject() {
    return Preconditions.checkNotNull(module.booleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean flagTwo() {
    return Preconditions.checkNotNull(module.flagTwo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean flagThree() {
    return Preconditions.checkNotNull(module.flagThree(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> mapOne() {
    return Preconditions.checkNotNull(module.mapOne(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> mapTwo() {
    return Preconditions.checkNotNull(module.mapTwo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> mapThree() {
    return Preconditions.checkNotNull(module.mapThree(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger counter() {
    return Preconditions.checkNotNull(module.counter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * ScopedActivity follows the three-step chain; its final step sets only the activity holder.
   */
  @Override
  public void inject(ScopedActivity instance) {
    injectScopedActivity(instance);
  }

  public void injectScopedActivity(ScopedActivity instance) {
    injectScopedActivity2(instance);
  }

  @Override
  public void inject(ScreenTransition instance) {
    injectScreenTransition(instance);
  }

  public void injectScreenTransition(ScreenTransition instance) {
    injectScreenTransition2(instance);
  }

  /**
   * Returns a CompositeSubscription, not a scheduler. injectPresenter uses this object as a
   * presenter's scope subscriptions, and mainScheduler() as its load subscriptions.
   */
  @Override
  public rx.subscriptions.CompositeSubscription retrofitScheduler() {
    return Preconditions.checkNotNull(module.retrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription mainScheduler() {
    return Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory screenFactory() {
    return Preconditions.checkNotNull(module.screenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder activityHolder() {
    return Preconditions.checkNotNull(module.activityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return navigator();
  }

  public TreeNavigator navigator() {
    return Preconditions.checkNotNull(module.navigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState transitionState() {
    return Preconditions.checkNotNull(module.transitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack backHandlerStack() {
    return Preconditions.checkNotNull(module.backHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter pagerAdapter() {
    return Preconditions.checkNotNull(module.pagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter recyclerAdapter() {
    return Preconditions.checkNotNull(module.recyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider paletteColorProvider() {
    return Preconditions.checkNotNull(module.paletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus busInstance() {
    return Preconditions.checkNotNull(module.busInstance(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog instance) {
    injectSetPasswordDialog(instance);
  }

  public void injectSetPasswordDialog(SetPasswordDialog instance) {
    injectSetPasswordDialog2(instance);
  }

  @Override
  public void inject(RestorePasswordDialog instance) {
    injectRestorePasswordDialog(instance);
  }

  public void injectRestorePasswordDialog(RestorePasswordDialog instance) {
    injectRestorePasswordDialog2(instance);
  }

  @Override
  public void inject(PokeOutDialogPresenter instance) {
    injectPokeOutDialogPresenter(instance);
  }

  public void injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    injectPokeOutDialogPresenter2(instance);
  }

  @Override
  public void inject(PokeMatchingDialog instance) {
    injectPokeMatchingDialog(instance);
  }

  public void injectPokeMatchingDialog(PokeMatchingDialog instance) {
    injectPokeMatchingDialog2(instance);
  }

  @Override
  public void inject(AcceptTermsDialog instance) {
    injectAcceptTermsDialog(instance);
  }

  public void injectAcceptTermsDialog(AcceptTermsDialog instance) {
    injectAcceptTermsDialog2(instance);
  }

  @Override
  public void inject(SearchFilterDialog instance) {
    injectSearchFilterDialog(instance);
  }

  public void injectSearchFilterDialog(SearchFilterDialog instance) {
    injectSearchFilterDialog2(instance);
  }

  @Override
  public void inject(MenuSheetDialog instance) {
    injectMenuSheetDialog(instance);
  }

  public void injectMenuSheetDialog(MenuSheetDialog instance) {
    injectMenuSheetDialog2(instance);
  }

  @Override
  public void inject(ConversationSheetDialog instance) {
    injectConversationSheetDialog(instance);
  }

  public void injectConversationSheetDialog(ConversationSheetDialog instance) {
    injectConversationSheetDialog2(instance);
  }

  /**
   * Unlike the other inject pairs, this one skips the public intermediate method and calls
   * injectMainActivity2 directly.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  @Override
  public void injectView(MainActivityView mainActivityView) {
    injectMainActivityView2(mainActivityView);
  }

  /**
   * Resolves through mainActivityPresenter() to the parent's getPresenter3(). MainActivity and
   * MainActivityView both draw their presenter from this same getter.
   */
  @Override
  public MainActivityPresenter getPresenter3() {
    return mainActivityPresenter();
  }

  public MainActivityPresenter mainActivityPresenter() {
    return Preconditions.checkNotNull(module.mainActivityPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    // Forwarded through Parent.idSubject to the parent's getIdSubject(). getInvitationsSubject
    // below reaches a different parent getter of the same type.
    return Preconditions.checkNotNull(module.idSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
    return Preconditions.checkNotNull(module.invitationsSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MainView mainView) {
    injectMainView2(mainView);
  }

  @Override
  public MainPresenter getPresenter6() {
    return mainPresenter();
  }

  public MainPresenter mainPresenter() {
    return Preconditions.checkNotNull(module.mainPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ArrayList<Integer> getEmptyIds() {
    return emptyIds();
  }

  public ArrayList<Integer> emptyIds() {
    return Preconditions.checkNotNull(module.emptyIds(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
    return Preconditions.checkNotNull(module.stateSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HorizontalListView horizontalListView) {
    injectHorizontalListView2(horizontalListView);
  }

  @Override
  public HorizontalListPresenter getHorizontalListPresenter() {
    return horizontalListPresenter();
  }

  public HorizontalListPresenter horizontalListPresenter() {
    return Preconditions.checkNotNull(module.horizontalListPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Point> getScreenSize() {
    return Preconditions.checkNotNull(module.screenSize(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(LookingForView view) {
    injectLookingForView2(view);
  }

  /**
   * Sets the account store, the session store and the Retrofit service, in that order. If a later
   * parent getter returns null, the NullPointerException is thrown after the earlier setters have
   * run, leaving the App partly injected; every private inject method below shares this behavior.
   */
  private App injectApp2(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(module.sharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(module.sharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the location service its logger, event bus, Retrofit service and error handler. The bus
   * comes from eventBus(), which is the parent's getSessionComponent(), not from busInstance().
   */
  private LocationService injectLocationService2(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(module.logger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Supplies the gallery activity with the context, the Glide Headers object and the Boolean
   * BehaviorSubject. The subject comes from booleanSubject(), the same parent getter that feeds
   * the cloud messaging service's foreground state.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager2(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(module.context(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(module.glideRequests(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(module.booleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the event bus (via getSessionComponent), avatar URLs, the Boolean subject as foreground
   * state, and the logger.
   */
  private CloudMessagingService injectCloudMessagingService2(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(module.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(module.booleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(module.logger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mint service gets the Retrofit service, event bus, logger and ApiService. The ApiService comes
   * from the superclass apiService(), not from Parent.getApiService().
   */
  private MintService injectMintService2(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(module.logger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(module.apiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the activity holder. MainActivity's path starts with this same setter before its own
   * fields.
   */
  private ScopedActivity injectScopedActivity2(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(module.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Supplies the transition with the activity holder, analytics tracker, the main
   * CompositeSubscription, the navigator and the TransitionState, all read fresh from the parent
   * on each call.
   */
  private ScreenTransition injectScreenTransition2(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(module.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(module.navigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(module.transitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five fields: main subscription, ApiService, Retrofit service, error handler and analytics
   * tracker, in the order the setters appear.
   */
  private SetPasswordDialog injectSetPasswordDialog2(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(module.apiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes its bus from eventBus(), that is getSessionComponent(). AcceptTermsDialog and
   * SearchFilterDialog take theirs from busInstance() instead.
   */
  private RestorePasswordDialog injectRestorePasswordDialog2(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three fields via PokeOutDialogPresenterInjector: main subscription, analytics tracker and
   * error handler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter2(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets ten fields, the most of any inject method here. Because they run in sequence, a null from
   * a later getter leaves the earlier ones already assigned. getAnalytics() is not declared in
   * Parent and so comes from ActivityComponentParent.
   */
  private PokeMatchingDialog injectPokeMatchingDialog2(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(module.apiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(module.logger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(module.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(module.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses busInstance() for the bus, then the activity holder and the main subscription.
   */
  private AcceptTermsDialog injectAcceptTermsDialog2(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(module.busInstance(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(module.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five fields: the main subscription, analytics tracker, ApiService, the busInstance() bus and
   * the activity holder.
   */
  private SearchFilterDialog injectSearchFilterDialog2(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(module.apiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(module.busInstance(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(module.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two fields, one from analyticsTracker() and one from the superclass getAnalytics().
   */
  private MenuSheetDialog injectMenuSheetDialog2(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(module.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A single field, filled from the superclass getAnalytics().
   */
  private ConversationSheetDialog injectConversationSheetDialog2(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Begins with the activity-holder setter used for ScopedActivity, then sets presenter, helper, a
   * String BehaviorSubject and an AtomicBoolean. The subject comes from invitationsSubject() and
   * the flag from flagTwo().
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(module.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(module.mainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectHelper(instance, Preconditions.checkNotNull(module.logger(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(module.invitationsSubject(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectConsumed(instance, Preconditions.checkNotNull(module.flagTwo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter, from the same getPresenter3 route MainActivity uses.
   */
  private MainActivityView injectMainActivityView2(MainActivityView instance) {
    MainActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(module.mainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the helper from mainPresenter(), which reaches the parent's getPresenter6(), then the
   * logger.
   */
  private MainView injectMainView2(MainView instance) {
    MainViewMembersInjector.setHelper(instance, Preconditions.checkNotNull(module.mainPresenter(), "Cannot return null from a non-@Nullable component method"));
    MainViewMembersInjector.setLogger(instance, Preconditions.checkNotNull(module.logger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter, read through Parent.horizontalListPresenter from the parent's
   * getHorizontalListPresenter().
   */
  private HorizontalListView injectHorizontalListView2(HorizontalListView instance) {
    HorizontalListViewInjector.injectPresenter(instance, Preconditions.checkNotNull(module.horizontalListPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the lifecycle fields through LifecycleComponentInjector: the two CompositeSubscription
   * objects and the logger. It then sets the icon resource from countProvider, so every presenter
   * built by this component gets the same cached Integer. The instance is returned so the call can
   * nest inside the view setter.
   */
  private LookingForPresenter injectPresenter(LookingForPresenter instance) {
    LifecycleComponentInjector.setScopeSubscriptions(instance, Preconditions.checkNotNull(module.retrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLoadSubscriptions(instance, Preconditions.checkNotNull(module.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLogger(instance, Preconditions.checkNotNull(module.logger(), "Cannot return null from a non-@Nullable component method"));
    // The first call here runs countProvider's binding. An exception from that binding leaves the
    // presenter with its three lifecycle fields set and aborts the view's injection.
    LookingForPresenterInjector.setIconRes(instance, countProvider.get());
    return instance;
  }

  /**
   * Builds a new LookingForPresenter from its factory on every call. The item, by contrast, is the
   * cached LookingForItem that every view injected through this component shares.
   */
  private LookingForView injectLookingForView2(LookingForView instance) {
    // The presenter is fully injected before the view receives it, so the view never holds one
    // without its lifecycle fields and icon resource.
    LookingForViewInjector.setPresenter(instance, injectPresenter(LookingForPresenterFactory.create()));
    // First use triggers presenterProvider's binding; later views reuse the stored LookingForItem.
    LookingForViewInjector.setItem(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Setters reject null at once through
   * Preconditions.checkNotNull, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private LookingForItem.LookingForItemModule presenterModule;

    private HorizontalListScreen.HorizontalListComponent moduleInstance;

    private Builder() {
    }

    /**
     * The module check runs first. With both inputs unset, the message therefore names
     * LookingForItemModule; only with the module set and the parent unset does it name
     * HorizontalListComponent.
     */
    public LookingForItem.LookingForInjector build() {
      if (presenterModule == null) {
        throw new IllegalStateException(LookingForItem.LookingForItemModule.class.getCanonicalName() + " must be set");
      }
      if (moduleInstance == null) {
        throw new IllegalStateException(HorizontalListScreen.HorizontalListComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLookingForComponent(this);
    }

    public Builder setPresenterModule(LookingForItem.LookingForItemModule lookingForItemModule) {
      this.presenterModule = Preconditions.checkNotNull(lookingForItemModule);
      return this;
    }

    /**
     * Alias of setPresenterModule. Both names write the same field, so whichever runs last wins.
     */
    public Builder lookingForItemModule(LookingForItem.LookingForItemModule lookingForItemModule) {
      return setPresenterModule(lookingForItemModule);
    }

    public Builder setModuleInstance(HorizontalListScreen.HorizontalListComponent horizontalListComponent) {
      this.moduleInstance = Preconditions.checkNotNull(horizontalListComponent);
      return this;
    }

    /**
     * Alias of setModuleInstance, with the same null rejection and last-call-wins rule.
     */
    public Builder parentComponent(HorizontalListScreen.HorizontalListComponent horizontalListComponent) {
      return setModuleInstance(horizontalListComponent);
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<HorizontalListScreen.HorizontalListComponent> {
    /**
     * Stores the parent in the superclass, which provides the parent field every method below
     * reads.
     */
    Parent(HorizontalListScreen.HorizontalListComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.adapters.BackHandlerStack backHandlerStack() {
      return parent.backHandlerStack();
    }

    rx.subjects.BehaviorSubject<Boolean> booleanSubject() {
      return parent.booleanSubject();
    }

    pl.fenvitix.whitelabel.bus.EventBus busInstance() {
      return parent.busInstance();
    }

    java.util.ArrayList<Integer> emptyIds() {
      // The parent exposes this list as getEmptyIds(); only the name changes.
      return parent.getEmptyIds();
    }

    pl.fenvitix.whitelabel.bus.EventBus eventBus() {
      // EventBus routed to the parent's getSessionComponent(). busInstance() above reaches a
      // different parent method that returns the same type.
      return parent.getSessionComponent();
    }

    java.util.concurrent.atomic.AtomicBoolean flagOne() {
      return parent.flagOne();
    }

    java.util.concurrent.atomic.AtomicBoolean flagThree() {
      return parent.flagThree();
    }

    java.util.concurrent.atomic.AtomicBoolean flagTwo() {
      return parent.flagTwo();
    }

    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    /**
     * Both this and mainPresenter() forward to the parent's getPresenter6(), so either name yields
     * what that one parent getter returns.
     */
    pl.fenvitix.whitelabel.components.screens.main.MainPresenter getPresenter6() {
      return parent.getPresenter6();
    }

    com.bumptech.glide.load.model.Headers glideRequests() {
      return parent.glideRequests();
    }

    pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListPresenter horizontalListPresenter() {
      // Maps to the parent's getHorizontalListPresenter(); the component's
      // horizontalListPresenter() reaches the parent through here.
      return parent.getHorizontalListPresenter();
    }

    rx.subjects.BehaviorSubject<String> idSubject() {
      // Maps to getIdSubject(). MainActivity's String subject does not use this; it goes through
      // invitationsSubject() below.
      return parent.getIdSubject();
    }

    rx.subjects.BehaviorSubject<String> invitationsSubject() {
      return parent.getInvitationsSubject();
    }

    pl.fenvitix.whitelabel.activity.main.MainActivityPresenter mainActivityPresenter() {
      // Maps to the parent's getPresenter3(), the source for both the MainActivity and
      // MainActivityView presenters.
      return parent.getPresenter3();
    }

    pl.fenvitix.whitelabel.components.screens.main.MainPresenter mainPresenter() {
      return parent.getPresenter6();
    }

    java.util.LinkedHashMap<String, String> mapOne() {
      return parent.mapOne();
    }

    java.util.LinkedHashMap<String, String> mapThree() {
      return parent.mapThree();
    }

    java.util.LinkedHashMap<String, String> mapTwo() {
      return parent.mapTwo();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor networkMonitor() {
      return parent.networkMonitor();
    }

    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter pagerAdapter() {
      return parent.pagerAdapter();
    }

    pl.fenvitix.whitelabel.utils.PaletteColorProvider paletteColorProvider() {
      return parent.paletteColorProvider();
    }

    org.joda.time.format.DateTimeFormatter primaryScheduler() {
      return parent.primaryScheduler();
    }

    io.realm.Realm realmConfig() {
      return parent.realmConfig();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter recyclerAdapter() {
      return parent.recyclerAdapter();
    }

    rx.subscriptions.CompositeSubscription retrofitScheduler() {
      // Source of a presenter's scope subscriptions in injectPresenter; mainScheduler(), from the
      // superclass, supplies its load subscriptions.
      return parent.retrofitScheduler();
    }

    rx.subjects.BehaviorSubject<android.graphics.Point> screenSize() {
      // Maps to the parent's getScreenSize(), exposed unchanged by the component's
      // getScreenSize().
      return parent.getScreenSize();
    }

    org.joda.time.format.DateTimeFormatter secondaryScheduler() {
      return parent.secondaryScheduler();
    }

    rx.subjects.BehaviorSubject<Boolean> stateSubject() {
      // Maps to the parent's getLoadingState(), which the component exposes under that same name.
      return parent.getLoadingState();
    }

    pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState transitionState() {
      // Read by getter transitionState() and by injectScreenTransition2 for the TransitionState
      // setter.
      return parent.transitionState();
    }
  }
}
