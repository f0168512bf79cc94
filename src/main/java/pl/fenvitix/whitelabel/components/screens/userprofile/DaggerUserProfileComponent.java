/*
 * Builds the object graph for the user profile screen as a child of a parent screen component. A
 * Builder takes a module and the parent, checks that both are set, and the private constructor
 * runs initialize() once to create one Provider per presenter dependency. Module-backed providers
 * are wrapped in DoubleCheck and yield one instance per component. Parent-backed providers are
 * small nested classes that call the matching parent getter on every get() and reject null. The
 * parent is also kept in a field, so the many exposed getters and the private member-injection
 * helpers forward to it directly, while the presenter provider is assembled last from all the
 * others and feeds getUserProfileViewProvider() and injectUserProfileView().
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.support.v4.view.ViewPager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.io.File;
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
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivityInjector;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivityView;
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
import pl.fenvitix.whitelabel.components.screens.userprofile.state.ProfileBindingState;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileQuadValue;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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

// Dagger component wiring the user profile screen on top of its parent screen component.
public final class DaggerUserProfileComponent implements UserProfileScreen.UserProfileComponent {
  /**
   * Memoized presenter provider and the only source for getUserProfileViewProvider() and
   * injectUserProfileView(), so both hand out the same presenter object for this component's whole
   * life.
   */
  private Provider<UserProfilePresenter> viewProvider;

  /**
   * Module-backed and wrapped in DoubleCheck, so there is one ProfileBindingState per component;
   * it is the twenty-sixth and last argument of the presenter factory.
   */
  private Provider<ProfileBindingState> bindingStateProvider;

  /**
   * The parent component taken from the builder. Every forwarding getter and inject helper reads
   * it at call time, so each value comes from the parent as it stands at that moment rather than
   * from a snapshot taken in initialize().
   */
  private UserProfileScreenController.UserProfileScreenComponent dependencies;

  /**
   * Shares the type CompositeSubscription with ioSchedulerProvider, so only the provider class chosen in
   * initialize() tells the two apart.
   */
  private Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  /**
   * Second of the two CompositeSubscription sources and the presenter factory's second argument;
   * it reads the parent's getMainScheduler(), the same call the public getMainScheduler() makes.
   */
  private Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  private Provider<TaggedLogger> loggerProvider;

  private Provider<Context> contextProvider;

  /**
   * Module-backed and memoized, so the List is created at most once for this component and every
   * later get() returns the same object.
   */
  private Provider<List<Object>> listProvider;

  /**
   * Parent-backed, so nothing is cached here: each get() asks the parent's getScreenPagerAdapter()
   * again.
   */
  private Provider<ScreenPagerAdapter> screenPagerAdapterProvider;

  /**
   * Memoized per component. getTypeEvaluator() reads this same provider, so outside callers and
   * the presenter receive one shared evaluator.
   */
  private Provider<TypeEvaluator> typeEvaluatorProvider;

  private Provider<ViewPager.PageTransformer> pageChangeListenerProvider;

  private Provider<ActivityHolder> activityProvider;

  private Provider<com.facebook.CallbackManager> facebookProvider;

  /**
   * Memoized per component and also returned by getCacheDir(), so the presenter's eleventh
   * argument and that getter give the same File object.
   */
  private Provider<File> cacheDirProvider;

  private Provider<AvatarUrls> avatarUrlsProvider;

  /**
   * Despite its name this is built from EventBusTwoProvider, so it reads the parent's
   * getEventBusTwo(); the presenter receives that bus as its thirteenth argument.
   */
  private Provider<EventBus> subjectProvider;

  /**
   * Built from EventBusProvider, so it reads the parent's getEventBus(); it is the presenter's
   * fourteenth argument.
   */
  private Provider<EventBus> subjectTwoProvider;

  private Provider<BackHandlerStack> backHandlerStackProvider;

  /**
   * Reads the parent's getRealmConfigHolder(), which returns a Realm; the provider calls the
   * parent on every get() and keeps nothing.
   */
  private Provider<Realm> realmProvider;

  private Provider<RetrofitService> retrofitProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Memoized per component and shared with getInterpolator().
   */
  private Provider<TimeInterpolator> interpolatorProvider;

  /**
   * Memoized per component, so one SparseArrayCompat of ProfileQuadValue entries is shared by
   * everyone who obtains it from this component, starting with the presenter as its twentieth
   * argument.
   */
  private Provider<android.support.v4.util.SparseArrayCompat<ProfileQuadValue>> viewHolderPoolProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The three map fields share one type; each is bound to exactly one parent getter by its nested
   * provider class, so only the class chosen in initialize() decides which map this field yields.
   */
  private Provider<LinkedHashMap<String, String>> secondMapProvider;

  private Provider<LinkedHashMap<String, String>> thirdMapProvider;

  private Provider<LinkedHashMap<String, String>> firstMapProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked that the module
   * and the parent are both non-null before initialize() reads them.
   */
  private DaggerUserProfileComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned Builder starts empty; build() throws until both the module and the parent
   * component have been supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The parent-backed providers only store the parent here and
   * call its getters later inside get(). Assignment order matters only for viewProvider, because
   * the factory reads the other fields at the moment it is created.
   */
  private void initialize(final Builder builder) {
    // Stored so the forwarding getters and the inject helpers can call the parent directly instead
    // of going through a provider.
    this.dependencies = builder.screenComponent;

    // Reads the parent's getRetrofitScheduler() on each get(); this becomes the presenter's first
    // argument.
    this.subscriptionProvider =
        new RetrofitSchedulerProvider(builder.screenComponent);

    // Filled from MainSchedulerProvider, so this field yields the parent's getMainScheduler()
    // value, not getIoScheduler(). getIoScheduler() returns DateTimeFormatter, a different type.
    this.ioSchedulerProvider =
        new MainSchedulerProvider(builder.screenComponent);

    // Reads the parent's getTaggedLogger() on each get(); third presenter argument.
    this.loggerProvider =
        new TaggedLoggerProvider(builder.screenComponent);

    // Reads the parent's getContext() on each get(); fourth presenter argument.
    this.contextProvider =
        new ContextProvider(builder.screenComponent);

    // DoubleCheck lets the module's list method run at most once for this component instead of
    // once per get().
    this.listProvider =
        DoubleCheck.provider(ProvideListFactory.create(builder.userProfileModule));

    this.screenPagerAdapterProvider =
            new ScreenPagerAdapterProvider(builder.screenComponent);

    // Memoized per component; seventh presenter argument.
    this.typeEvaluatorProvider =
        DoubleCheck.provider(ProvideTypeEvaluatorFactory.create(builder.userProfileModule));

    // The field says listener but the type is ViewPager.PageTransformer; memoized per component
    // and the presenter's eighth argument.
    this.pageChangeListenerProvider =
        DoubleCheck.provider(ProvidePageListenerFactory.create(builder.userProfileModule));

    // Reads the parent's getActivityHolder() on each get(); ninth presenter argument.
    this.activityProvider =
        new ActivityProvider(builder.screenComponent);

    // Reads the parent's getFacebookManager() on each get(); tenth presenter argument.
    this.facebookProvider =
        new FacebookProvider(builder.screenComponent);

    // Memoized, so the presenter and getCacheDir() share one File.
    this.cacheDirProvider =
        DoubleCheck.provider(ProvideFileFactory.create(builder.userProfileModule));

    // Reads the parent's getAvatarUrls() on each get(); twelfth presenter argument.
    this.avatarUrlsProvider =
        new AvatarUrlsProvider(builder.screenComponent);

    // EventBusTwoProvider reads getEventBusTwo(), so subjectProvider carries that bus, not the one
    // from getEventBus().
    this.subjectProvider =
        new EventBusTwoProvider(builder.screenComponent);

    // EventBusProvider reads getEventBus(), so subjectTwoProvider carries the parent's first bus.
    this.subjectTwoProvider =
        new EventBusProvider(builder.screenComponent);

    // Reads the parent's getBackHandlerStack() on each get(); fifteenth presenter argument.
    this.backHandlerStackProvider =
        new BackHandlerStackProvider(builder.screenComponent);

    // Parent-backed through getRealmConfigHolder(); sixteenth presenter argument.
    this.realmProvider =
        new RealmProvider(builder.screenComponent);

    // Reads the parent's getRetrofitService() on each get(); seventeenth presenter argument.
    this.retrofitProvider =
        new RetrofitServiceProvider(builder.screenComponent);

    // Reads the parent's getErrorHandler() on each get(); eighteenth presenter argument.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.screenComponent);

    // Memoized per component and shared with getInterpolator(); nineteenth presenter argument.
    this.interpolatorProvider =
        DoubleCheck.provider(ProvideInterpolatorFactory.create(builder.userProfileModule));

    // Memoized per component; twentieth presenter argument.
    this.viewHolderPoolProvider =
        DoubleCheck.provider(ProvideSparseArrayFactory.create(builder.userProfileModule));

    // Reads the parent's getApiService() on each get(); twenty-first presenter argument.
    this.apiServiceProvider =
        new ApiServiceProvider(builder.screenComponent);

    // Reads the parent's getAnalyticsTracker() on each get(); twenty-second presenter argument.
    this.analyticsTrackerProvider =
        new AnalyticsTrackerProvider(builder.screenComponent);

    // Bound to getSecondMap(); passed as the twenty-third presenter argument.
    this.secondMapProvider =
        new SecondMapProvider(builder.screenComponent);

    // Bound to getThirdMap(); passed as the twenty-fourth presenter argument.
    this.thirdMapProvider =
        new ThirdMapProvider(builder.screenComponent);

    // Bound to getFirstMap(); although named first, it is passed twenty-fifth, after the second
    // and third maps.
    this.firstMapProvider =
        new FirstMapProvider(builder.screenComponent);

    // Assigned before viewProvider because the presenter factory takes this field's current value
    // as its last argument.
    this.bindingStateProvider =
        DoubleCheck.provider(ProvideStateFactory.create(builder.userProfileModule));

    // The presenter factory takes every provider assigned above, so this assignment has to stay
    // last in initialize(). Moved earlier, it would capture fields that are still null and fail
    // only on the first get(). Arguments are positional and several share a type: two CompositeSubscription, two
    // EventBus and three LinkedHashMap<String, String>. A swap among them still compiles and
    // quietly hands the presenter the wrong object. DoubleCheck builds the presenter on the first
    // get() and returns that same instance for the life of this component.
    this.viewProvider =
        DoubleCheck.provider(
            UserProfileFactory.create(
                subscriptionProvider,
                ioSchedulerProvider,
                loggerProvider,
                contextProvider,
                listProvider,
                screenPagerAdapterProvider,
                typeEvaluatorProvider,
                pageChangeListenerProvider,
                activityProvider,
                facebookProvider,
                cacheDirProvider,
                avatarUrlsProvider,
                subjectProvider,
                subjectTwoProvider,
                backHandlerStackProvider,
                realmProvider,
                retrofitProvider,
                errorHandlerProvider,
                interpolatorProvider,
                viewHolderPoolProvider,
                apiServiceProvider,
                analyticsTrackerProvider,
                secondMapProvider,
                thirdMapProvider,
                firstMapProvider,
                bindingStateProvider));
  }

  // Canonical names of the App component getters; each forwards to the getter this component
  // has under its own name.
  @Override
  public EventBus getSessionComponent() {
    // Goes through getEventBus(), not getEventBusTwo(), so it shares that getter's parent call and
    // null check.
    return getEventBus();
  }

  /**
   * Forwards to getIoScheduler(), so both names end in the parent's getIoScheduler();
   * getComputationScheduler() is a separate parent getter of the same type.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return getIoScheduler();
  }

  /**
   * Each public inject overload only delegates to a private helper; the helper returns the
   * instance it filled, and that return value is dropped here.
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
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectGalleryViewPager(activityGalleryViewPager);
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
   * Like every forwarding getter in this class, it calls the parent on each use and caches
   * nothing; a null from the parent becomes a NullPointerException with the message shown rather
   * than a null reaching the caller.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(
        dependencies.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        dependencies.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(
        dependencies.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also the backing call for getDateTimeFormatter().
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getIoScheduler() {
    return Preconditions.checkNotNull(
        dependencies.getIoScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getComputationScheduler() {
    return Preconditions.checkNotNull(
        dependencies.getComputationScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        dependencies.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        dependencies.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        dependencies.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getTaggedLogger() {
    return Preconditions.checkNotNull(
        dependencies.getTaggedLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(
        dependencies.getSharedCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(
        dependencies.getSharedUser(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a Realm despite the name; realmProvider reads the same parent getter.
   */
  @Override
  public Realm getRealmConfigHolder() {
    return Preconditions.checkNotNull(
        dependencies.getRealmConfigHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(
        dependencies.getAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    return Preconditions.checkNotNull(
        dependencies.getHeadersProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        dependencies.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getAtomicFlag() {
    return Preconditions.checkNotNull(
        dependencies.getAtomicFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(
        dependencies.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(
        dependencies.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        dependencies.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same parent BehaviorSubject goes to the gallery activity as its resumed subject and to the
   * cloud messaging service as its foreground state.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBehaviorSubject() {
    return Preconditions.checkNotNull(
        dependencies.getBehaviorSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getAtomicFlagOne() {
    return Preconditions.checkNotNull(
        dependencies.getAtomicFlagOne(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getAtomicFlagTwo() {
    return Preconditions.checkNotNull(
        dependencies.getAtomicFlagTwo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three map getters return the parent's maps through the same parent calls the three map
   * providers make.
   */
  @Override
  public LinkedHashMap<String, String> getFirstMap() {
    return Preconditions.checkNotNull(
        dependencies.getFirstMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondMap() {
    return Preconditions.checkNotNull(
        dependencies.getSecondMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdMap() {
    return Preconditions.checkNotNull(
        dependencies.getThirdMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getAtomicCounter() {
    return Preconditions.checkNotNull(
        dependencies.getAtomicCounter(),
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
   * Same parent call as subscriptionProvider.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        dependencies.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same parent call as ioSchedulerProvider; the inject helpers for the transition and most
   * dialogs also take this value.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        dependencies.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(
        dependencies.getScreenFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(
        dependencies.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getTreeNavigator() {
    return Preconditions.checkNotNull(
        dependencies.getTreeNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(
        dependencies.getTransitionState(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(
        dependencies.getBackHandlerStack(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        dependencies.getScreenPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(
        dependencies.getScreenRecyclerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(
        dependencies.getPaletteColorProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The second bus, which AcceptTermsDialog, SearchFilterDialog, MenuSheetDialog and
   * ConversationSheetDialog receive in place of getEventBus().
   */
  @Override
  public EventBus getEventBusTwo() {
    return Preconditions.checkNotNull(
        dependencies.getEventBusTwo(),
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
  public void inject(UserProfileActivity userProfileActivity) {
    injectUserProfileActivity(userProfileActivity);
  }

  @Override
  public void inject(UserProfileActivityView userProfileActivityView) {
    injectUserProfileActivityView(userProfileActivityView);
  }

  /**
   * Returns the activity package's UserProfilePresenter from the parent, a different type from
   * this package's presenter that viewProvider builds.
   */
  @Override
  public pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter getPresenter4() {
    return Preconditions.checkNotNull(
        dependencies.getUserProfileActivityPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.facebook.CallbackManager getFacebookManager() {
    return Preconditions.checkNotNull(
        dependencies.getFacebookManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(UserProfileView userProfileView) {
    injectUserProfileView(userProfileView);
  }

  /**
   * Returns this package's presenter, the same object injectUserProfileView() assigns; unlike
   * getPresenter4(), it is built here rather than fetched from the parent.
   */
  @Override
  public UserProfilePresenter getUserProfileViewProvider() {
    return viewProvider.get();
  }

  /**
   * Same memoized File the presenter received as its eleventh argument.
   */
  @Override
  public File getCacheDir() {
    return cacheDirProvider.get();
  }

  /**
   * Same memoized interpolator the presenter received as its nineteenth argument.
   */
  @Override
  public TimeInterpolator getInterpolator() {
    return interpolatorProvider.get();
  }

  /**
   * Same memoized evaluator the presenter received as its seventh argument.
   */
  @Override
  public TypeEvaluator getTypeEvaluator() {
    return typeEvaluatorProvider.get();
  }

  /**
   * SharedCore goes to setAccountStore and SharedUser to setSessionStore. The setters run in
   * order, so if a later parent getter returns null, the exception leaves the instance with the
   * earlier fields already assigned; the other inject helpers behave the same way.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance, Preconditions.checkNotNull(dependencies.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance, Preconditions.checkNotNull(dependencies.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the location service a logger, the bus from getEventBus(), the Retrofit service and the
   * error handler, each read fresh from the parent.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            dependencies.getTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(dependencies.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the gallery activity the context, the parent's Glide headers as its auth headers and the
   * BehaviorSubject as its resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            dependencies.getHeadersProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            dependencies.getBehaviorSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the messaging service the bus from getEventBus(), avatar URLs, the BehaviorSubject as
   * foreground state and a logger.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(dependencies.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectForegroundState(
        instance,
        Preconditions.checkNotNull(
            dependencies.getBehaviorSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            dependencies.getTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the Mint service the Retrofit service, the bus from getEventBus(), a logger and the API
   * service.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(dependencies.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            dependencies.getTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectApiService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the ActivityHolder is injected; injectUserProfileActivity() repeats this step through the
   * same injector.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            dependencies.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five values from the parent: ActivityHolder through setActivity, the analytics tracker through
   * setViewTracker, the main scheduler, the tree navigator and the transition state.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            dependencies.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            dependencies.getTreeNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            dependencies.getTransitionState(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The API service is passed to setAccountService; the dialog also receives the main scheduler,
   * Retrofit service, error handler and analytics tracker.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This dialog takes the bus from getEventBus(), unlike AcceptTermsDialog and SearchFilterDialog,
   * which take getEventBusTwo().
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(dependencies.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the main scheduler, analytics tracker and error handler are injected.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The largest helper here at ten setters, and the only dialog helper that receives both buses,
   * getEventBus() through setEventBus and getEventBusTwo() through setEventBusTwo.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            dependencies.getTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(dependencies.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBusTwo(
        instance,
        Preconditions.checkNotNull(
            dependencies.getEventBusTwo(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            dependencies.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus receives the parent's getEventBusTwo(), not getEventBus().
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencies.getEventBusTwo(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            dependencies.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus again receives getEventBusTwo(); the tracker is the parent's analytics tracker.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            dependencies.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            dependencies.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencies.getEventBusTwo(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            dependencies.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both bottom sheets take only the second bus; the menu sheet also takes the analytics tracker.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            dependencies.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencies.getEventBusTwo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects only the second bus from getEventBusTwo().
   */
  private ConversationSheetDialog injectConversationSheetDialog(
      ConversationSheetDialog instance) {
    ConversationSheetInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            dependencies.getEventBusTwo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * First applies the same ActivityHolder step as injectScopedActivity(), then sets the activity
   * presenter fetched from the parent's getUserProfileActivityPresenter(), not the one built by
   * viewProvider.
   */
  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    ScopedActivityInjector.injectActivityHolder(
        instance,
        Preconditions.checkNotNull(
            dependencies.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    UserProfileActivityInjector.setPresenter(
        instance,
        Preconditions.checkNotNull(
            dependencies.getUserProfileActivityPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the activity package's UserProfileViewInjector by its full name because this package has
   * its own class with the same simple name, used in injectUserProfileView().
   */
  private UserProfileActivityView injectUserProfileActivityView(
      UserProfileActivityView instance) {
    pl.fenvitix.whitelabel.activity.userprofile.UserProfileViewInjector.setPresenter(
        instance,
        Preconditions.checkNotNull(
            dependencies.getUserProfileActivityPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes the memoized presenter, so every UserProfileView injected by this component shares one
   * presenter; the first call here may be the one that builds it.
   */
  private UserProfileView injectUserProfileView(UserProfileView instance) {
    UserProfileViewInjector.setPresenter(instance, viewProvider.get());
    return instance;
  }

  /**
   * Collects the module and the parent component. Setters may be called in any order and again to
   * replace a value; each build() call creates a new component with its own DoubleCheck caches.
   */
  public static final class Builder {
    private UserProfileScreen.UserProfileModule userProfileModule;

    private UserProfileScreenController.UserProfileScreenComponent screenComponent;

    private Builder() {}

    /**
     * Checks the module first, then the parent; the exception names the class of whichever input
     * is missing.
     */
    public UserProfileScreen.UserProfileComponent build() {
      if (userProfileModule == null) {
        throw new IllegalStateException(UserProfileScreen.UserProfileModule.class.getCanonicalName() + " must be set");
      }
      if (screenComponent == null) {
        throw new IllegalStateException(UserProfileScreenController.UserProfileScreenComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserProfileComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a null module is reported here
     * rather than at build().
     */
    public Builder userProfileModule(UserProfileScreen.UserProfileModule userProfileModule) {
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
      return this;
    }

    /**
     * Same as userProfileModule; UserProfileScreen.convert uses this name.
     */
    public Builder module(UserProfileScreen.UserProfileModule userProfileModule) {
      return userProfileModule(userProfileModule);
    }

    /**
     * Rejects null at once in the same way; this value becomes the dependencies field and the
     * target of every parent-backed provider.
     */
    public Builder screenComponent(UserProfileScreenController.UserProfileScreenComponent screenComponent) {
      this.screenComponent = Preconditions.checkNotNull(screenComponent);
      return this;
    }
  }

  // The providers below expose single dependencies of the parent screen component.

  private static class FirstMapProvider implements Provider<LinkedHashMap<String, String>> {
    /**
     * Each provider class below keeps only the parent reference and caches nothing, so values are
     * fetched lazily, one parent call per get().
     */
    private final UserProfileScreenController.UserProfileScreenComponent component;

    FirstMapProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    /**
     * A null from the parent becomes a NullPointerException here, which can surface during
     * presenter construction when the factory asks for this map.
     */
    @Override
    public LinkedHashMap<String, String> get() {
      return Preconditions.checkNotNull(
          component.getFirstMap(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThirdMapProvider implements Provider<LinkedHashMap<String, String>> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    ThirdMapProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public LinkedHashMap<String, String> get() {
      return Preconditions.checkNotNull(
          component.getThirdMap(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SecondMapProvider implements Provider<LinkedHashMap<String, String>> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    SecondMapProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public LinkedHashMap<String, String> get() {
      return Preconditions.checkNotNull(
          component.getSecondMap(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    AnalyticsTrackerProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          component.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    ApiServiceProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          component.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    ErrorHandlerProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(
          component.getErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitServiceProvider implements Provider<RetrofitService> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    RetrofitServiceProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(
          component.getRetrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getRealmConfigHolder(), whose return type is Realm; the class name follows the type, not
   * the parent getter.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    RealmProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          component.getRealmConfigHolder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BackHandlerStackProvider implements Provider<BackHandlerStack> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    BackHandlerStackProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public BackHandlerStack get() {
      return Preconditions.checkNotNull(
          component.getBackHandlerStack(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getEventBus(), yet initialize() assigns it to subjectTwoProvider.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    EventBusProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getEventBusTwo(), yet initialize() assigns it to subjectProvider.
   */
  private static class EventBusTwoProvider implements Provider<EventBus> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    EventBusTwoProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          component.getEventBusTwo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AvatarUrlsProvider implements Provider<AvatarUrls> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    AvatarUrlsProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public AvatarUrls get() {
      return Preconditions.checkNotNull(
          component.getAvatarUrls(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getFacebookManager(); the CallbackManager it returns is the presenter's tenth argument.
   */
  private static class FacebookProvider implements Provider<com.facebook.CallbackManager> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    FacebookProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public com.facebook.CallbackManager get() {
      return Preconditions.checkNotNull(
          component.getFacebookManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named after the field it fills, activityProvider, while it returns an ActivityHolder from
   * getActivityHolder().
   */
  private static class ActivityProvider implements Provider<ActivityHolder> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    ActivityProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(
          component.getActivityHolder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScreenPagerAdapterProvider implements Provider<ScreenPagerAdapter> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    ScreenPagerAdapterProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public ScreenPagerAdapter get() {
      return Preconditions.checkNotNull(
          component.getScreenPagerAdapter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    ContextProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          component.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaggedLoggerProvider implements Provider<TaggedLogger> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    TaggedLoggerProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(
          component.getTaggedLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getMainScheduler(); initialize() stores it in the field named ioSchedulerProvider.
   */
  private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    MainSchedulerProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          component.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getRetrofitScheduler(); initialize() stores it in subscriptionProvider, the presenter's
   * first argument.
   */
  private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final UserProfileScreenController.UserProfileScreenComponent component;

    RetrofitSchedulerProvider(UserProfileScreenController.UserProfileScreenComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(
          component.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
