/*
 * Builds the object graph for the VIP screen on top of a parent ScopedActivity.ActivityComponent,
 * which callers must hand in through builder().activityComponent(parent).build() before using any
 * getter or inject method. Almost every getter and inject method reaches the parent through the
 * Parent wrapper held in module. It null-checks each value and then either returns it or writes it
 * into the target through a static injector helper. This component creates and keeps only two
 * objects, a VipPresenter and a BehaviorSubject<Boolean>, each made lazily and then reused. The
 * presenter's dependencies come from small provider classes that ask the parent again on every
 * call.
 */
package pl.fenvitix.whitelabel.activity.vip;

import android.content.Context;

import dagger.internal.DoubleCheck;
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
 * Instances exist only through Builder.build, which refuses to run without a parent component. The
 * class answers both the parent-style getters and the VIP-specific inject methods of
 * VipActivity.VipActivityComponent.
 */
public final class DaggerVipActivityComponent implements VipActivity.VipActivityComponent {
  /**
   * The Provider fields from here down to booleanObservableProvider hold no values of their own.
   * Each one wraps the parent component and calls one of its getters on every get(), so it
   * reflects whatever the parent returns at that moment. They are read only by the VipPresenter
   * factory. This one reads the parent's getRetrofitScheduler, and the next one reads
   * getMainScheduler.
   */
  private Provider<rx.subscriptions.CompositeSubscription> busProvider;
  private Provider<rx.subscriptions.CompositeSubscription> secondBusProvider;
  private Provider<TaggedLogger> utilsProvider;
  private Provider<ActivityHolder> activityProvider;
  /**
   * locationProvider reads the parent's getAnalytics and contextProvider reads its
   * getSessionComponent. Both return an EventBus, but from two different parent getters.
   */
  private Provider<EventBus> locationProvider;
  private Provider<EventBus> contextProvider;
  /**
   * windowProvider reads getAnalyticsTracker, sessionProvider reads getPreferences (a
   * BackHandlerStack), profileProvider reads getAuthComponent (a TransitionState) and
   * preferenceHelperProvider reads getApiService. The field name does not tell which parent getter
   * backs it, so check the provider class before reusing one.
   */
  private Provider<AnalyticsTracker> windowProvider;
  private Provider<BackHandlerStack> sessionProvider;
  private Provider<ScreenTransition.TransitionState> profileProvider;
  private Provider<ApiService> preferenceHelperProvider;
  private Provider<RetrofitService> retrofitServiceProvider;
  private Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservableProvider;
  /**
   * vipPresenterProvider and vipObservableProvider are the two memoizing providers and the only
   * objects this component creates and keeps. Every other value is fetched anew from the parent.
   */
  private Provider<VipPresenter> vipPresenterProvider;
  private Provider<rx.subjects.BehaviorSubject<Boolean>> vipObservableProvider;
  /**
   * Wraps the same parent as the provider fields, and the getters and inject helpers read through
   * it. A parent value reached by two routes is the same getter call on the same parent, for
   * example getLogger through module and through utilsProvider.
   */
  private Parent module;

  /**
   * Private so that only Builder.build can call it, and build has already checked that
   * activityComponent is set. initialize therefore never receives a null parent.
   */
  private DaggerVipActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each time. The usual chain is
   * builder().activityComponent(parent).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider field must be assigned before the VipPresenterFactory.create call, because that
   * call receives the field values as they stand at that moment. A field still unassigned would be
   * passed along as null. module is assigned first, but nothing in initialize depends on it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = new Parent(builder.activityComponent);
    this.busProvider = new BusProvider(builder.activityComponent);
    this.secondBusProvider = new SecondBusProvider(builder.activityComponent);
    this.utilsProvider = new UtilsProvider(builder.activityComponent);
    this.activityProvider = new ActivityProvider(builder.activityComponent);
    this.locationProvider = new LocationProvider(builder.activityComponent);
    this.contextProvider = new ContextProvider(builder.activityComponent);
    this.windowProvider = new WindowProvider(builder.activityComponent);
    this.sessionProvider = new SessionProvider(builder.activityComponent);
    this.profileProvider = new ProfileProvider(builder.activityComponent);
    this.preferenceHelperProvider = new PreferenceHelperProvider(builder.activityComponent);
    this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityComponent);
    this.booleanObservableProvider = new BooleanObservableProvider(builder.activityComponent);
    // One VipPresenter per component instance. DoubleCheck builds it lazily on the first get() and
    // then returns that same object on every later call, from any thread. VipActivity and
    // VipActivityView injected by this component therefore share one presenter, while a second
    // component gets a presenter of its own. The twelve arguments are matched by position, not by
    // name. busProvider and secondBusProvider share the type CompositeSubscription, and locationProvider and
    // contextProvider are both EventBus providers, so swapping either pair still compiles but
    // hands the presenter the other value.
    this.vipPresenterProvider = DoubleCheck.provider(VipPresenterFactory.create(busProvider, secondBusProvider, utilsProvider, activityProvider, locationProvider, contextProvider, windowProvider, sessionProvider, profileProvider, preferenceHelperProvider, retrofitServiceProvider, booleanObservableProvider));
    // The mode subject is also created lazily, once per component. Its factory takes no arguments,
    // so the subject does not depend on the parent. Only injectVipActivity2 reads it, so every
    // VipActivity injected by this component receives the same BehaviorSubject.
    this.vipObservableProvider = DoubleCheck.provider(VipModule_ProvideModeSubjectFactory.create());
  }

  @Override
  public void injectApp(App app) {
    // This method and the next four forward to private helpers whose names end in 2. Those helpers
    // return the instance they filled, and the interface methods drop that return value.
    injectApp2(app);
  }

  @Override
  public void injectLocationService(LocationService locationService) {
    injectLocationService2(locationService);
  }

  @Override
  public void injectGalleryViewPager(ActivityGalleryViewPager galleryViewPager) {
    injectGalleryViewPager2(galleryViewPager);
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
   * From here the getters answer for the parent. Each one calls the matching getter on module and
   * passes the result through Preconditions.checkNotNull, which throws a NullPointerException with
   * the message shown if the parent hands back null. Nothing is cached, so two calls can return
   * different objects whenever the parent does.
   */
  @Override
  public EventBus getSessionComponent() {
    return Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getConnectivityMonitor() {
    return Preconditions.checkNotNull(module.getConnectivityMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getObserveScheduler and getDateFormatter both return a Joda DateTimeFormatter, each taken from
   * its own parent getter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getObserveScheduler() {
    return Preconditions.checkNotNull(module.getObserveScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through module.getIoScheduler, which Parent forwards to the parent's getDateFormatter.
   * The result is therefore the parent's getDateFormatter value, not getObserveScheduler's.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateFormatter() {
    return Preconditions.checkNotNull(module.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(module.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(module.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(module.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(module.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(module.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(module.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(module.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(module.getGlideRequests(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(module.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getSessionFlag() {
    return Preconditions.checkNotNull(module.getSessionFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(module.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(module.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(module.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    return Preconditions.checkNotNull(module.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns getRunningFlag, which calls module.getRunningFlag, which Parent forwards to the
   * parent's getDisabledFlag. The chain closes back on the same name: callers receive
   * parent.getDisabledFlag(), null-checked.
   */
  @Override
  public AtomicBoolean getDisabledFlag() {
    return getRunningFlag();
  }

  /**
   * Public but declared only on this class, not on the component interface, so callers reach it
   * only through a reference typed as DaggerVipActivityComponent.
   */
  public AtomicBoolean getRunningFlag() {
    return Preconditions.checkNotNull(module.getRunningFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Follows the same pattern. getActiveFlag calls getPausedFlag, that calls module.getPausedFlag,
   * and Parent forwards that to the parent's getActiveFlag.
   */
  @Override
  public AtomicBoolean getActiveFlag() {
    return getPausedFlag();
  }

  public AtomicBoolean getPausedFlag() {
    return Preconditions.checkNotNull(module.getPausedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the parent's getZodiacMap through getCacheMap and Parent.getCacheMap. No copy is made
   * along the way, so the caller gets the map object the parent returned.
   */
  @Override
  public LinkedHashMap<String, String> getZodiacMap() {
    return getCacheMap();
  }

  public LinkedHashMap<String, String> getCacheMap() {
    return Preconditions.checkNotNull(module.getCacheMap(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the parent's getEyeColorMap through getLabelMap and Parent.getLabelMap.
   */
  @Override
  public LinkedHashMap<String, String> getEyeColorMap() {
    return getLabelMap();
  }

  public LinkedHashMap<String, String> getLabelMap() {
    return Preconditions.checkNotNull(module.getLabelMap(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the parent's getHairColorMap through getTagMap and Parent.getTagMap. All three maps
   * share the type LinkedHashMap<String, String>, so the compiler cannot catch a wrong pairing
   * anywhere in these chains, and each link has to be checked by hand.
   */
  @Override
  public LinkedHashMap<String, String> getHairColorMap() {
    return getTagMap();
  }

  public LinkedHashMap<String, String> getTagMap() {
    return Preconditions.checkNotNull(module.getTagMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(module.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fills only the field set through ScopedActivityInjector, using the parent's getPresenter, an
   * ActivityHolder. injectVipActivity2 repeats this step for VipActivity before setting its own
   * fields.
   */
  @Override
  public void inject(ScopedActivity activity) {
    injectScopedActivity2(activity);
  }

  /**
   * ScreenTransition takes five values, all from the parent. Its scheduler is the
   * CompositeSubscription returned by getMainScheduler.
   */
  @Override
  public void inject(ScreenTransition transition) {
    injectScreenTransition2(transition);
  }

  /**
   * getRetrofitScheduler and getMainScheduler both return a CompositeSubscription. busProvider and
   * secondBusProvider read these same two parent getters.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(module.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(module.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(module.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(module.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through module.getNetworkMonitor, which Parent forwards to the parent's
   * getScreenPagerAdapter. The adapter therefore comes from the parent getter of the same name as
   * this method.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(module.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(module.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(module.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getAnalytics returns an EventBus separate from the one getSessionComponent returns. The dialog
   * helpers below each take their bus from one or the other, and the getter named in each line
   * fixes which one.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog2(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog2(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    injectPokeOutDialogPresenter2(pokeOutDialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog pokeMatchingDialog) {
    injectPokeMatchingDialog2(pokeMatchingDialog);
  }

  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    injectAcceptTermsDialog2(acceptTermsDialog);
  }

  @Override
  public void inject(SearchFilterDialog searchFilterDialog) {
    injectSearchFilterDialog2(searchFilterDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheetDialog) {
    injectMenuSheetDialog2(menuSheetDialog);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheetDialog) {
    injectConversationSheetDialog2(conversationSheetDialog);
  }

  /**
   * On a given component, whichever of inject(VipActivity) or inject(VipActivityView) runs first
   * triggers construction of the VipPresenter.
   */
  @Override
  public void inject(VipActivity activity) {
    injectVipActivity2(activity);
  }

  @Override
  public void inject(VipActivityView activityView) {
    injectVipActivityView2(activityView);
  }

  /**
   * Each helper below fills fields one at a time in source order, null-checking each value just
   * before it is set. If a getter returns null partway through, the NullPointerException leaves
   * the earlier fields set and the later ones untouched, so a failed injection can leave a
   * half-filled object.
   */
  private App injectApp2(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(module.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(module.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LocationService takes its bus from getSessionComponent, as CloudMessagingService and
   * MintService do below.
   */
  private LocationService injectLocationService2(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(module.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The gallery pager receives the parent's getGlideRequests result, a Glide Headers object,
   * through injectAuthHeaders. It receives the parent's getBooleanSubject through
   * injectResumedSubject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager2(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(module.getGlideRequests(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(module.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CloudMessagingService injectCloudMessagingService2(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(module.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setBooleanSubject(instance, Preconditions.checkNotNull(module.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(module.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MintService injectMintService2(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(module.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(module.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Used by inject(ScopedActivity), and it reads only getPresenter.
   */
  private ScopedActivity injectScopedActivity2(ScopedActivity instance) {
    ScopedActivityInjector.inject(instance, Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calls five setters in order, each pulling a fresh value from the parent through module.
   */
  private ScreenTransition injectScreenTransition2(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(module.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setScheduler(instance, Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(module.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SetPasswordDialog injectSetPasswordDialog2(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setScheduler(instance, Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(module.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(module.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RestorePasswordDialog injectRestorePasswordDialog2(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setScheduler(instance, Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(module.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeOutDialogPresenter injectPokeOutDialogPresenter2(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(module.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PokeMatchingDialog receives ten values, more than any other target here. It also takes both
   * buses: getSessionComponent through setEventBus and getAnalytics through setSessionCache.
   */
  private PokeMatchingDialog injectPokeMatchingDialog2(PokeMatchingDialog instance) {
    DialogPresenterInjector.setScheduler(instance, Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(module.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(module.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(module.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(module.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(module.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(module.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(module.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AcceptTermsDialog, SearchFilterDialog, MenuSheetDialog and ConversationSheetDialog all receive
   * the parent's getAnalytics EventBus. The setter that takes it has a different name in each
   * helper: setEventBus, setEventBus, injectRouter and injectPresenter.
   */
  private AcceptTermsDialog injectAcceptTermsDialog2(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(instance, Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setScheduler(instance, Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchFilterDialog injectSearchFilterDialog2(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setScheduler(instance, Preconditions.checkNotNull(module.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(module.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(module.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setNavigator(instance, Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MenuSheetDialog injectMenuSheetDialog2(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(module.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConversationSheetDialog injectConversationSheetDialog2(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the ScopedActivity-level field first, then the VIP fields. The presenter comes from
   * vipPresenterProvider.get(). On the first call for this component, that builds a VipPresenter
   * from the twelve providers handed to VipPresenterFactory.create in initialize.
   */
  private VipActivity injectVipActivity2(VipActivity instance) {
    ScopedActivityInjector.inject(instance, Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    VipActivityInjector.setPresenter(instance, vipPresenterProvider.get());
    // Receives the one mode subject for this component, created the first time any VipActivity is
    // injected.
    VipActivityInjector.setModeSubject(instance, vipObservableProvider.get());
    VipActivityInjector.setNavigator(instance, Preconditions.checkNotNull(module.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the presenter. Unlike injectVipActivity2, it does not fill a ScopedActivity-level
   * field, mode subject or logger.
   */
  private VipActivityView injectVipActivityView2(VipActivityView instance) {
    VipViewInjector.setPresenter(instance, vipPresenterProvider.get());
    return instance;
  }

  /**
   * Each nested provider class holds the parent component and, on every get(), calls one parent
   * getter through provide() and null-checks the result. None of them keeps the value, so repeated
   * get() calls repeat the parent call. get() exists to satisfy Provider, and provide() does the
   * work. This one reads getRetrofitScheduler.
   */
  private static class BusProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    BusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return provide();
    }

    public rx.subscriptions.CompositeSubscription provide() {
      return Preconditions.checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getMainScheduler, the same parent getter the transition and dialog helpers use through
   * module for their scheduler or subscriptions.
   */
  private static class SecondBusProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    SecondBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return provide();
    }

    public rx.subscriptions.CompositeSubscription provide() {
      return Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getLogger, the same parent getter that several inject helpers call through module.
   */
  private static class UtilsProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    UtilsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return provide();
    }

    public TaggedLogger provide() {
      return Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPresenter, which returns an ActivityHolder, not the VipPresenter. The VipPresenter
   * comes only from vipPresenterProvider.
   */
  private static class ActivityProvider implements Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ActivityHolder get() {
      return provide();
    }

    public ActivityHolder provide() {
      return Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's getAnalytics EventBus.
   */
  private static class LocationProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    LocationProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return provide();
    }

    public EventBus provide() {
      return Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getSessionComponent, the EventBus that LocationService, CloudMessagingService and
   * MintService also receive.
   */
  private static class ContextProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ContextProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return provide();
    }

    public EventBus provide() {
      return Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAnalyticsTracker, which the transition and several dialog helpers also use.
   */
  private static class WindowProvider implements Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent activityComponent;

    WindowProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return provide();
    }

    public AnalyticsTracker provide() {
      return Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPreferences, whose value is a BackHandlerStack.
   */
  private static class SessionProvider implements Provider<BackHandlerStack> {
    private final ScopedActivity.ActivityComponent activityComponent;

    SessionProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public BackHandlerStack get() {
      return provide();
    }

    public BackHandlerStack provide() {
      return Preconditions.checkNotNull(activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAuthComponent, a ScreenTransition.TransitionState. injectScreenTransition2 passes the
   * value of the same parent getter to setState.
   */
  private static class ProfileProvider implements Provider<ScreenTransition.TransitionState> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ProfileProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ScreenTransition.TransitionState get() {
      return provide();
    }

    public ScreenTransition.TransitionState provide() {
      return Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getApiService, the same getter behind setApiService and setAccountService in the helpers
   * above.
   */
  private static class PreferenceHelperProvider implements Provider<ApiService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    PreferenceHelperProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ApiService get() {
      return provide();
    }

    public ApiService provide() {
      return Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getRetrofitService, which App, LocationService, MintService and two of the dialogs also
   * receive through module.
   */
  private static class RetrofitServiceProvider implements Provider<RetrofitService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RetrofitService get() {
      return provide();
    }

    public RetrofitService provide() {
      return Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getBooleanSubject, the same parent getter the gallery pager and CloudMessagingService
   * use. Unlike vipObservableProvider, it is not memoized here.
   */
  private static class BooleanObservableProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
    private final ScopedActivity.ActivityComponent activityComponent;

    BooleanObservableProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> get() {
      return provide();
    }

    public rx.subjects.BehaviorSubject<Boolean> provide() {
      return Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the one required input, the parent component. A VipModule can be passed in but is not
   * kept.
   */
  public static final class Builder {
    private ScopedActivity.ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * The check runs once at build time rather than each time a getter runs. A missing parent
     * fails immediately with an IllegalStateException that names ScopedActivity.ActivityComponent
     * by its canonical class name. The return type is the component interface.
     */
    public VipActivity.VipActivityComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVipActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder module(VipModule module) {
      // Rejects null with a NullPointerException, even though the argument is then dropped.
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      // Rejects null at once. Calling this again replaces the earlier parent, and the Builder
      // keeps the last one passed until build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * The getters below read the parent through the inherited parent field and add no checks. A
     * null from the parent passes straight through and is caught by checkNotNull where the outer
     * class calls the getter.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    /**
     * Maps to the parent's getZodiacMap. getLabelMap below maps to getEyeColorMap and getTagMap to
     * getHairColorMap, matching the chains in the outer getters.
     */
    java.util.LinkedHashMap<String, String> getCacheMap() {
      return parent.getZodiacMap();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    /**
     * Returns the parent's getDateFormatter value, a DateTimeFormatter. getObserveScheduler below
     * forwards under its own name.
     */
    org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return parent.getDateFormatter();
    }

    java.util.LinkedHashMap<String, String> getLabelMap() {
      return parent.getEyeColorMap();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    /**
     * Returns the parent's ScreenPagerAdapter. It has no link to getConnectivityMonitor, which
     * returns a NetworkMonitor.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    org.joda.time.format.DateTimeFormatter getObserveScheduler() {
      return parent.getObserveScheduler();
    }

    /**
     * Forwards to getActiveFlag, and getRunningFlag below forwards to getDisabledFlag. Both flags
     * are AtomicBoolean, so exchanging the two targets would still compile and would swap the
     * flags callers receive.
     */
    java.util.concurrent.atomic.AtomicBoolean getPausedFlag() {
      return parent.getActiveFlag();
    }

    java.util.concurrent.atomic.AtomicBoolean getRunningFlag() {
      return parent.getDisabledFlag();
    }

    /**
     * The only flag here that Parent passes through under the same name on both sides.
     */
    java.util.concurrent.atomic.AtomicBoolean getSessionFlag() {
      return parent.getSessionFlag();
    }

    java.util.LinkedHashMap<String, String> getTagMap() {
      return parent.getHairColorMap();
    }
  }
}
