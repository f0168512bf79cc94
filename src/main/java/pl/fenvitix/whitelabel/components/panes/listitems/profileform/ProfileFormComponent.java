/*
 * Builds the dependency graph for a profile form screen on top of a parent activity component that
 * the Builder requires. Most getters and inject methods forward to that parent through the Parent
 * adapter, and each one rejects a null result with a NullPointerException. The presenter and pane
 * handed to ProfileFormView are built lazily by memoizing providers, so one component instance
 * yields one presenter and one pane however often it injects. Those providers read the raw parent
 * component directly rather than through Parent, and the order of steps in initialize matters
 * because later providers take earlier ones as arguments.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

import android.content.Context;

import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;
import pl.fenvitix.whitelabel.components.panes.ParentComponentAdapter;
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

public final class ProfileFormComponent implements ProfileFormPane.ProfileFormComponent {
  /**
   * Reads getRetrofitScheduler from the raw parent on every get, so nothing is cached at this
   * level. It is the first positional argument to the presenter factory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> accountProvider;

  /**
   * Reads getMainScheduler from the raw parent on every get. It is the second positional argument
   * to the presenter factory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> userProvider;

  /**
   * Reads getLogger from the raw parent, which is the same parent getter that Parent.provideUtils
   * maps to.
   */
  private Provider<TaggedLogger> utilsProvider;

  /**
   * Reads getAnalytics from the raw parent, which is the same parent method that
   * Parent.getEventBus returns. The presenter and getEventBus() therefore draw their EventBus from
   * one source.
   */
  private Provider<EventBus> settingsProvider;

  /**
   * Memoized by DoubleCheck: the first get calls the pane-providers factory and later gets return
   * that same object for the life of this component.
   */
  private Provider<ProfileFormObservables> formModelProvider;

  /**
   * Memoized like formModelProvider, so every consumer of this component sees one
   * BehaviorSubject<Integer> and every value pushed into it.
   */
  private Provider<rx.subjects.BehaviorSubject<Integer>> optionsProvider;

  /**
   * Memoized, so there is one presenter per component instance. Creating it on the first get also
   * triggers the first get of formModelProvider and optionsProvider.
   */
  private Provider<ProfileFormPresenter> presenterProvider;

  /**
   * Memoized pane built from the pane providers alone. It does not depend on the presenter or on
   * the parent component.
   */
  private Provider<ProfileFormPane> viewModelProvider;

  /**
   * The Parent adapter through which every getter and every inject method reaches the parent,
   * except injectProfileFormView, which uses the local providers.
   */
  private Parent activityComponent;

  /**
   * Reachable only from Builder.build, after both builder inputs have been checked for null. The
   * builder's fields are read once here, so changing the builder later does not affect this
   * instance.
   */
  private ProfileFormComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each builder starts with both inputs unset, and build() refuses to run until both are
   * supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Parent wraps the same parent component that the four provider classes below read directly.
    this.activityComponent = new Parent(builder.activityComponent);
    this.accountProvider = new AccountProvider(builder.activityComponent);
    this.userProvider = new UserProvider(builder.activityComponent);
    this.utilsProvider = new UtilsProvider(builder.activityComponent);
    this.settingsProvider = new SettingsProvider(builder.activityComponent);
    // DoubleCheck.provider wraps the factory in a provider that creates the value on the first get
    // and then caches it. Nothing is created here, so building the component does not run the
    // factories.
    this.formModelProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideProfileSettingsFactory.create(builder.paneProviders));
    this.optionsProvider =
        dagger.internal.DoubleCheck.provider(ProvideAgeSubjectFactory.create(builder.paneProviders));
    // The argument order is positional. Swapping accountProvider and userProvider compiles,
    // because both are Provider<rx.subscriptions.CompositeSubscription>, but it hands the presenter the wrong scheduler.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ProfileFormPresenter_Factory.create(
                accountProvider, userProvider, utilsProvider, settingsProvider, formModelProvider, optionsProvider));
    // Built last, but it is independent of the other providers, so its position relative to them
    // does not matter.
    this.viewModelProvider =
        dagger.internal.DoubleCheck.provider(
            ProvidePaneFactory.create(builder.paneProviders));
  }

  @Override
  public void inject(App arg0) {
    // Each inject overload delegates to a private helper that sets fields through static injector
    // classes; the helper's return value is discarded.
    injectApp(arg0);
  }

  @Override
  public void inject(LocationService arg0) {
    injectLocationService(arg0);
  }

  @Override
  public void inject(ActivityGalleryViewPager arg0) {
    injectGalleryViewPager(arg0);
  }

  @Override
  public void inject(CloudMessagingService arg0) {
    injectCloudMessagingService(arg0);
  }

  @Override
  public void inject(MintService arg0) {
    injectMintService(arg0);
  }

  @Override
  public EventBus getSessionComponent() {
    // Like every getter below, this forwards to Parent on each call and caches nothing.
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // parent returns null. Parent does not rename getSessionComponent, so the call reaches the
    // inherited adapter method.
    return Preconditions.checkNotNull(
        activityComponent.getSessionComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityComponent.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor provideAnalytics() {
    // Parent renames this call, so the value comes from the parent's getNetworkMonitor.
    return Preconditions.checkNotNull(
        activityComponent.provideAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter provideRetrofitClient() {
    // Parent does not rename this method, so it forwards to the inherited adapter method of the
    // same name.
    return Preconditions.checkNotNull(
        activityComponent.provideRetrofitClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter provideBackgroundScheduler() {
    // Returns the same type as provideRetrofitClient but comes from a different parent method, so
    // the two are not interchangeable.
    return Preconditions.checkNotNull(
        activityComponent.provideBackgroundScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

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

  @Override
  public TaggedLogger provideUtils() {
    // Parent maps this to getLogger, the same parent getter that UtilsProvider reads for the
    // presenter.
    return Preconditions.checkNotNull(
        activityComponent.provideUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(
        activityComponent.getSharedCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        activityComponent.getSharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(
        activityComponent.getRealmConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(
        activityComponent.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers provideImageLoader() {
    // Parent maps this to getHeadersProvider. The same value is passed to the gallery as auth
    // headers.
    return Preconditions.checkNotNull(
        activityComponent.provideImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideBusyFlag() {
    return Preconditions.checkNotNull(
        activityComponent.provideBusyFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler provideNetworkMonitor() {
    // Parent maps this to getErrorHandler, so callers receive the ErrorHandler that the return
    // type shows.
    return Preconditions.checkNotNull(
        activityComponent.provideNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker provideLocationHelper() {
    // Parent maps this to getAnalyticsTracker. Several dialogs and transitions receive it as
    // analytics or as a tracker.
    return Preconditions.checkNotNull(
        activityComponent.provideLocationHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel provideMessagesViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.provideMessagesViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getStateSubject() {
    return Preconditions.checkNotNull(
        activityComponent.getStateSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getReadyFlag() {
    // Parent maps this to getDisabledFlag, so this getter and getDoneFlag come from separate
    // parent methods.
    return Preconditions.checkNotNull(
        activityComponent.getReadyFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getDoneFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getDoneFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideFieldsMap() {
    // Parent does not rename this method. Of the three map getters, only getLabelsMap is
    // redirected.
    return Preconditions.checkNotNull(
        activityComponent.provideFieldsMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getLabelsMap() {
    // Parent maps this to getEyeColorMap rather than to a method of the same name.
    return Preconditions.checkNotNull(
        activityComponent.getLabelsMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getValuesMap() {
    return Preconditions.checkNotNull(
        activityComponent.getValuesMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger provideCounter() {
    return Preconditions.checkNotNull(
        activityComponent.provideCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity arg0) {
    injectActivity(arg0);
  }

  @Override
  public void inject(ScreenTransition arg0) {
    injectFragment(arg0);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    // Reads the same parent method that AccountProvider reads, but through Parent, with a fresh
    // call on each invocation.
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // Reads the same parent method that UserProvider reads. The dialogs and transitions below get
    // their main scheduler here.
    return Preconditions.checkNotNull(
        activityComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(
        activityComponent.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(
        activityComponent.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(
        activityComponent.getTransitionState(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(
        activityComponent.getBackHandlerStack(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getScreenPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getScreenRecyclerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(
        activityComponent.getPaletteColorProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getEventBus() {
    // Parent maps this to getAnalytics, the source SettingsProvider also uses. This is a different
    // parent method from getSessionComponent, even though both return EventBus.
    return Preconditions.checkNotNull(
        activityComponent.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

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

  @Override
  public void inject(ProfileFormView arg0) {
    // This is the only inject target that receives objects owned by this component rather than
    // forwarded from the parent.
    injectProfileFormView(arg0);
  }

  /**
   * Setters run in order. If a parent getter returns null partway through, the
   * NullPointerException leaves the earlier fields set and the later ones unset.
   */
  private App injectApp(App instance) {
    // The value passed to setAccountStore comes from getSharedCore, and the one passed to
    // setSessionStore comes from getSharedUser.
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSharedCore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSharedUser(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus set here comes from getSessionComponent rather than getEventBus, and the error
   * handler comes from provideNetworkMonitor, which Parent maps to getErrorHandler.
   */
  private LocationService injectLocationService(LocationService instance) {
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
            activityComponent.provideNetworkMonitor(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the context, the Glide Headers from provideImageLoader, and the BehaviorSubject<Boolean>
   * from getStateSubject, in that order.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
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
            activityComponent.getStateSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same getStateSubject value that the gallery receives is set here as the foreground state.
   * The event bus comes from getSessionComponent.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getStateSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets two network services plus the session-level bus and the logger, each read freshly from
   * the parent.
   */
  private MintService injectMintService(MintService instance) {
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
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the activity holder. The same holder is passed to transitions and to several dialogs
   * below.
   */
  private ScopedActivity injectActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The view tracker set here is the AnalyticsTracker from provideLocationHelper. The state comes
   * from getTransitionState.
   */
  private ScreenTransition injectFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationHelper(),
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
            activityComponent.getTransitionState(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The error handler and analytics here come from the renamed Parent methods getErrorHandler and
   * getAnalyticsTracker.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideNetworkMonitor(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This follows the same pattern as injectSetPasswordDialog but sets no ApiService and adds the
   * session-level bus from getSessionComponent.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(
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
            activityComponent.provideNetworkMonitor(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationHelper(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the scheduler, analytics and error handler, with no network service or bus.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideNetworkMonitor(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets ten fields through DialogPresenterInjector, the most of any inject method here. It is the
   * only inject method here that sets both buses.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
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
    DialogPresenterInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideNetworkMonitor(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    // This bus is the session-level one from getSessionComponent.
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    // This bus comes from getEventBus, which Parent maps to the parent's getAnalytics, so it is
    // kept separate from the bus set just above.
    DialogPresenterInjector.setActivityEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationHelper(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The bus here comes from getEventBus (the parent's getAnalytics), not from getSessionComponent.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The tracker set here is the AnalyticsTracker from provideLocationHelper. The bus comes from
   * getEventBus.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets analytics and the bus from getEventBus, with no scheduler.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.provideLocationHelper(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets a single field: the bus from getEventBus.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is fetched before the pane. On the first call this builds the presenter, which
   * in turn pulls every provider, so a null from the parent surfaces here as a
   * NullPointerException rather than at build time. A second ProfileFormView injected by the same
   * component receives the same presenter and the same pane.
   */
  private ProfileFormView injectProfileFormView(ProfileFormView instance) {
    ProfileFormViewInjector.setPresenter(instance, presenterProvider.get());
    ProfileFormViewInjector.setPane(instance, viewModelProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Its fields are read only inside initialize, so one builder
   * can build several components, each with its own memoized presenter and pane.
   */
  public static final class Builder {
    private ScopedActivity.ActivityComponent activityComponent;

    private ProfileFormPane.ProfileFormPaneProviders paneProviders;

    private Builder() {}

    /**
     * paneProviders is checked first, so with both inputs unset the IllegalStateException names
     * ProfileFormPaneProviders. The setters below reject null, so a field here is null only when
     * its setter was never called.
     */
    public ProfileFormPane.ProfileFormComponent build() {
      if (paneProviders == null) {
        throw new IllegalStateException(
            ProfileFormPane.ProfileFormPaneProviders.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new ProfileFormComponent(this);
    }

    /**
     * Throws a NullPointerException immediately on null instead of deferring to build(). A second
     * call overwrites the first.
     */
    public Builder paneProviders(ProfileFormPane.ProfileFormPaneProviders paneProviders) {
      this.paneProviders = Preconditions.checkNotNull(paneProviders);
      return this;
    }

    /**
     * Rejects null at once, and a later call replaces the earlier value. The provider classes
     * below receive exactly this object.
     */
    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Holds the raw parent component, not Parent, and calls getRetrofitScheduler on each get, so the
   * presenter factory decides whether the result is kept.
   */
  private static class AccountProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AccountProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getMainScheduler on the raw parent on each get. It has the same generic type as
   * AccountProvider, so only position distinguishes the two in the presenter factory.
   */
  private static class UserProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    UserProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          activityComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getLogger on the raw parent on each get, throwing a NullPointerException when it returns
   * null.
   */
  private static class UtilsProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    UtilsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          activityComponent.getLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getAnalytics on the raw parent, which returns an EventBus. This is the same method
   * Parent.getEventBus uses.
   */
  private static class SettingsProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    SettingsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          activityComponent.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Hands the parent component to ParentComponentAdapter. Getters not declared in this class
     * resolve to the adapter's inherited methods.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Callers of provideAnalytics receive the parent's NetworkMonitor.
     */
    pl.fenvitix.whitelabel.network2.NetworkMonitor provideAnalytics() {
      return getNetworkMonitor();
    }

    /**
     * Gives the same result as UtilsProvider, but fetched through the adapter.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger provideUtils() {
      return getLogger();
    }

    /**
     * Gives the parent's Glide Headers under the name provideImageLoader.
     */
    com.bumptech.glide.load.model.Headers provideImageLoader() {
      return getHeadersProvider();
    }

    /**
     * Gives the parent's ErrorHandler under the name provideNetworkMonitor.
     */
    pl.fenvitix.whitelabel.utils.ErrorHandler provideNetworkMonitor() {
      return getErrorHandler();
    }

    /**
     * Gives the parent's AnalyticsTracker under the name provideLocationHelper.
     */
    pl.fenvitix.whitelabel.utils.AnalyticsTracker provideLocationHelper() {
      return getAnalyticsTracker();
    }

    /**
     * Gives the parent's disabled flag under the name getReadyFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getReadyFlag() {
      return getDisabledFlag();
    }

    /**
     * Gives the parent's eye-colour map under the name getLabelsMap.
     */
    java.util.LinkedHashMap<String, String> getLabelsMap() {
      return getEyeColorMap();
    }

    /**
     * Gives the parent's getAnalytics result, which several dialogs receive as their bus.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return getAnalytics();
    }
  }
}
