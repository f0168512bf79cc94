/*
 * Builds the empty pane's component on top of an activity component and answers every getter by
 * forwarding to that parent. Each result goes through Preconditions.checkNotNull, which throws
 * NullPointerException with a fixed message on null. The Builder must be given the parent before
 * build. initialize then wraps the parent once in Parent, which maps this class's getter names
 * onto the parent's, and in five small providers whose values feed EmptyPaneFactory. The presenter
 * provider that results is memoized with DoubleCheck, so every EmptyView injected through one
 * component instance gets the same EmptyPane2. Every other inject overload hands its instance to a
 * private method that reads parent values afresh and passes them to static injector setters in a
 * fixed order.
 */
package pl.fenvitix.whitelabel.components.panes.empty;

import android.content.Context;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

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
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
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

public final class EmptyPaneComponentImpl implements EmptyPane.EmptyPaneComponent {
  /**
   * Gives EmptyPaneFactory the EventBus from the parent's getAnalytics, the same getter that
   * getAnalytics below forwards to, and not the separate getSessionComponent one. Each get
   * re-reads the value and null-checks it.
   */
  private javax.inject.Provider<EventBus> settingsProvider;

  /**
   * Holds the parent's getContext, null-checked on each get. It is the fifth and last argument to
   * EmptyPaneFactory.create.
   */
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the parent's getRetrofitScheduler value; secondObservableProvider supplies
   * getMainScheduler. Both share the type rx.subscriptions.CompositeSubscription, so mixing them up still compiles.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> firstObservableProvider;

  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> secondObservableProvider;

  /**
   * Reads the parent's getLogger directly. getUtils also ends there through Parent, so the
   * presenter's logger and this component's getUtils share one source.
   */
  private javax.inject.Provider<TaggedLogger> utilsProvider;

  /**
   * Wrapped by DoubleCheck, so the first get builds one EmptyPane2 and every later get returns
   * that same object for the life of this component.
   */
  private javax.inject.Provider<EmptyPane2> presenterProvider;

  /**
   * Every forwarding getter and every private inject method reads through this wrapper. Only the
   * five providers keep the raw activity component.
   */
  private Parent parentComponent;

  /**
   * Reached only from Builder.build, after build has checked that a parent was set.
   */
  private EmptyPaneComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers implement the raw Provider type, so assigning them to the typed fields is an
   * unchecked conversion; the annotation silences that warning.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Parent and the five provider objects below all receive the raw builder value. The providers
    // only store it and read nothing until a get runs.
    this.parentComponent = new Parent(builder.parentComponent);
    this.firstObservableProvider =
        new FirstObservableProvider(builder.parentComponent);
    this.secondObservableProvider =
        new SecondObservableProvider(builder.parentComponent);
    this.utilsProvider =
        new UtilsProvider(builder.parentComponent);
    this.settingsProvider =
        new SettingsProvider(builder.parentComponent);
    this.contextProvider =
        new ContextProvider(builder.parentComponent);
    // Must stay after the five assignments above, because create receives the field values as they
    // are at this moment; if this line moved earlier it would pass nulls.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(EmptyPaneFactory.create(firstObservableProvider, secondObservableProvider, utilsProvider, settingsProvider, contextProvider));
  }

  /**
   * Like the other inject overloads, this one ignores the instance that the private helper
   * returns.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectGalleryPager(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * Parent declares no getSessionComponent, so this call resolves to a method Parent inherits from
   * its base class. The same holds for getContext, getRepository, the three network services,
   * getRealm and the other getters Parent does not list.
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

  /**
   * Comes from the parent's getDateTimeFormatter via Parent, while getSecondEventBus below comes
   * from getDateFormatter. Both return DateTimeFormatter, so only the name chooses between them.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getEventBus() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getSecondEventBus() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getSecondEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Ends at the parent's getLogger. getLogger on this component is a default method that calls
   * back into getUtils, so both names give the same logger.
   */
  @Override
  public TaggedLogger getUtils() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent maps this to the parent's getSharedCore, which is also what getSharedCore on this
   * component returns through the interface default.
   */
  @Override
  public SharedCore getAppConfig() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getAppSession() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getAppSession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getNetworkUtils() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getImageLoader5() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getImageLoader5(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the parent's getApiService. In the same way, getNetworkUtils above reaches
   * getAvatarUrls and getRunningFlag below reaches getEnabledFlag, each via Parent.
   */
  @Override
  public ApiService getTracker() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getRunningFlag() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getRunningFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getPermissions() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getNavigator2() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same BehaviorSubject getter feeds ActivityGalleryViewPager's resumed subject and
   * CloudMessagingService's visibility subject.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getVisibilitySubject() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getRunningFlag reads the parent's getEnabledFlag, while this getter and getActiveFlag read the
   * parent getters of the same name. All three return AtomicBoolean, so only the name selects
   * which flag comes back.
   */
  @Override
  public AtomicBoolean getConnectedFlag() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getConnectedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getActiveFlag() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getActiveFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Three getters return LinkedHashMap<String, String>. getPendingMap keeps its name in the
   * parent, getCacheMap reads getEyeColorMap and getLabelMap reads getHairColorMap.
   */
  @Override
  public LinkedHashMap<String, String> getPendingMap() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getPendingMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getCacheMap() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getCacheMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getLabelMap() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getLabelMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectFragment(screenTransition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This ActivityHolder getter feeds the activity, transition, PokeMatching, AcceptTerms and
   * SearchFilter injections below.
   */
  @Override
  public ActivityHolder getPresenter() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ScreenTransition.TransitionState, which injectFragment also passes to
   * setState.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls Parent.getNetworkMonitor, which forwards to the parent's getScreenPagerAdapter, so the
   * result is the parent's ScreenPagerAdapter. It has nothing to do with getRepository, which
   * returns the NetworkMonitor type.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * This EventBus from the parent's getAnalytics also backs settingsProvider. It goes to
   * PokeMatching's setSessionCache, to the setEventBus of AcceptTerms and SearchFilter, to
   * MenuSheet's injectRouter and to ConversationSheet's injectPresenter. LocationService,
   * CloudMessaging, MintService, RestorePassword and PokeMatching's setEventBus get
   * getSessionComponent's EventBus instead.
   */
  @Override
  public EventBus getAnalytics() {
    return dagger.internal.Preconditions.checkNotNull(
      parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Handled by injectUtilsComponent, and RestorePasswordDialog below by injectSettingsComponent,
   * even though those helper names do not match the dialogs.
   */
  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectUtilsComponent(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectSettingsComponent(restorePasswordDialog);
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

  /**
   * This is the only injection that uses this component's own binding rather than a parent value.
   */
  @Override
  public void inject(EmptyView emptyView) {
    injectEmptyView(emptyView);
  }

  /**
   * Sets three fields in order. If a parent getter returns null, checkNotNull throws and the
   * setters after it never run. For example, a null getAppSession leaves the account store set but
   * the session and retrofit fields untouched. The account store is the parent's getSharedCore
   * value, reached via Parent.getAppConfig.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAppSession(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The logger comes from the parent's getLogger via getUtils, the error handler from
   * getPermissions, and the event bus from getSessionComponent.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The auth headers are the Glide Headers from getImageLoader5, and the resumed subject is the
   * BehaviorSubject<Boolean> from getVisibilitySubject.
   */
  private ActivityGalleryViewPager injectGalleryPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getImageLoader5(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The avatar URLs come from the parent's getAvatarUrls via getNetworkUtils.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setVisibilitySubject(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setApiService gets the parent's getApiService through getTracker. Each value is fetched anew
   * for each injection, not cached.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the activity the ActivityHolder from getPresenter and sets nothing else.
   */
  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.setPresenter(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five setters, each fed from the parent. setActivity takes the ActivityHolder from
   * getPresenter, setViewTracker takes the AnalyticsTracker from getNavigator2, and setState takes
   * the TransitionState from getAuthComponent.
   */
  private ScreenTransition injectFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setAccountService receives the ApiService from getTracker, which is the parent's
   * getApiService. setAnalytics receives the AnalyticsTracker from getNavigator2.
   */
  private SetPasswordDialog injectUtilsComponent(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the same scheduler, retrofit, error-handler and analytics sources as the
   * SetPasswordDialog injection, without the ApiService, and adds the getSessionComponent
   * EventBus.
   */
  private RestorePasswordDialog injectSettingsComponent(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Goes through PokeOutDialogPresenterInjector and sets only the main scheduler, the analytics
   * tracker and the error handler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The largest injection, with ten setters through DialogPresenterInjector. setSessionCache and
   * setEventBus both take an EventBus, from getAnalytics and getSessionComponent respectively, so
   * swapping the two lines would still compile but give each field the other getter's value.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPermissions(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivity(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus here takes the getAnalytics EventBus, not the getSessionComponent one that the
   * services and the password-restore dialog receive.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivity(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setTracker receives the AnalyticsTracker from getNavigator2, while getTracker's ApiService
   * goes to setApiService. The setter and getter names here do not pair up.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter is given the getAnalytics EventBus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getNavigator2(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectPresenter is given the getAnalytics EventBus.
   */
  private ConversationSheetDialog injectConversationSheetDialog(
      ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNull(
        parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call builds the EmptyPane2 via EmptyPaneFactory and DoubleCheck keeps it, so a
   * second EmptyView injected through the same component shares that presenter. Unlike the
   * parent-backed setters, this value does not pass through checkNotNull.
   */
  private EmptyView injectEmptyView(EmptyView instance) {
    EmptyViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The private constructor leaves builder() as the only way in. Calling build twice on one
   * Builder yields two components, each with its own memoized presenter.
   */
  public static final class Builder {
    private ScopedActivity.ActivityComponent parentComponent;

    private Builder() {
    }

    /**
     * Only the parent is required; the module is never checked here.
     */
    public EmptyPane.EmptyPaneComponent build() {
      if (parentComponent == null) {
        // Example message: pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent must
        // be set, because getCanonicalName joins the nested interface to its outer class with a
        // dot.
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new EmptyPaneComponentImpl(this);
    }

    /**
     * The module is passed to dagger.internal.Preconditions.a and then dropped. Nothing from it reaches the component,
     * so calling this or not changes nothing.
     */
    @Deprecated
    public Builder module(EmptyPane.EmptyPaneModule emptyPaneModule) {
      dagger.internal.Preconditions.checkNotNull(emptyPaneModule);
      return this;
    }

    public Builder parentComponent(ScopedActivity.ActivityComponent parentComponent) {
      // A null argument throws NullPointerException here, so build's own check fires only when
      // this setter was never called.
      this.parentComponent = dagger.internal.Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }

  /**
   * A raw Provider whose get returns Object, while the typed getFirstObservable does the lookup
   * and the null check. Nothing is cached, so each get asks the parent again.
   */
  private static class FirstObservableProvider implements javax.inject.Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    FirstObservableProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return getFirstObservable();
    }

    public rx.subscriptions.CompositeSubscription getFirstObservable() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Built like FirstObservableProvider, but it asks the parent's getMainScheduler.
   */
  private static class SecondObservableProvider implements javax.inject.Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    SecondObservableProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return getSecondObservable();
    }

    public rx.subscriptions.CompositeSubscription getSecondObservable() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Built the same way as the scheduler providers; it calls the parent's getLogger.
   */
  private static class UtilsProvider implements javax.inject.Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    UtilsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return getUtils();
    }

    public TaggedLogger getUtils() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Built the same way; it calls the parent's getContext.
   */
  private static class ContextProvider implements javax.inject.Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    ContextProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return getContext();
    }

    public Context getContext() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the parent's getAnalytics, so its EventBus has the same source as this component's
   * getAnalytics.
   */
  private static class SettingsProvider implements javax.inject.Provider {
    private final ScopedActivity.ActivityComponent activityComponent;

    SettingsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
      return getSettings();
    }

    public EventBus getSettings() {
      return dagger.internal.Preconditions.checkNotNull(
          activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * parent in the methods below is a field Parent inherits from its base class, since Parent
     * declares none of its own.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Getters whose names match the parent's pass straight through: getActiveFlag, getAppSession,
     * getConnectedFlag, getImageLoader, getImageLoader5, getNavigator2, getPendingMap and
     * getPermissions.
     */
    java.util.concurrent.atomic.AtomicBoolean getActiveFlag() {
      return parent.getActiveFlag();
    }

    /**
     * The other ten rename: getAppConfig reads getSharedCore, and likewise getCacheMap,
     * getEventBus, getLabelMap, getNetworkMonitor, getNetworkUtils, getRunningFlag,
     * getSecondEventBus, getTracker and getUtils each call a differently named parent getter.
     */
    pl.fenvitix.whitelabel.preferences.SharedCore getAppConfig() {
      return parent.getSharedCore();
    }

    pl.fenvitix.whitelabel.preferences.SharedUser getAppSession() {
      return parent.getAppSession();
    }

    java.util.LinkedHashMap<String, String> getCacheMap() {
      return parent.getEyeColorMap();
    }

    java.util.concurrent.atomic.AtomicBoolean getConnectedFlag() {
      return parent.getConnectedFlag();
    }

    org.joda.time.format.DateTimeFormatter getEventBus() {
      return parent.getDateTimeFormatter();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    com.bumptech.glide.load.model.Headers getImageLoader5() {
      return parent.getImageLoader5();
    }

    java.util.LinkedHashMap<String, String> getLabelMap() {
      return parent.getHairColorMap();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker getNavigator2() {
      return parent.getNavigator2();
    }

    /**
     * Despite its name this returns the parent's ScreenPagerAdapter, and getScreenPagerAdapter on
     * the component is its only caller here.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    pl.fenvitix.whitelabel.utils.AvatarUrls getNetworkUtils() {
      return parent.getAvatarUrls();
    }

    java.util.LinkedHashMap<String, String> getPendingMap() {
      return parent.getPendingMap();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler getPermissions() {
      return parent.getPermissions();
    }

    java.util.concurrent.atomic.AtomicBoolean getRunningFlag() {
      return parent.getEnabledFlag();
    }

    org.joda.time.format.DateTimeFormatter getSecondEventBus() {
      return parent.getDateFormatter();
    }

    pl.fenvitix.whitelabel.chat.ApiService getTracker() {
      return parent.getApiService();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getUtils() {
      return parent.getLogger();
    }
  }
}
