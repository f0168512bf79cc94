/*
 * Wires the dependencies of the horizontal list screen. A Builder takes the screen's module and
 * the main screen's injector, and the constructor builds one provider for each of
 * HorizontalListPresenter's inputs. Providers made from module factories are wrapped in
 * DoubleCheck, so each such object, the presenter included, is created at most once per component.
 * Providers that wrap the main injector ask it again on every get. Most public getters and inject
 * methods forward to the main injector through the Parent wrapper and null-check each result; only
 * getHorizontalListPresenter, getScreenSize and inject(HorizontalListView) read this component's
 * own providers.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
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
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ColorScheme;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;
import pl.fenvitix.whitelabel.components.screens.main.MainPresenter;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.main.MainView;
import pl.fenvitix.whitelabel.components.screens.main.MainViewMembersInjector;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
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
 * Instances are made only by Builder.build, one per call. Each instance owns its own DoubleCheck
 * caches, so the presenter and screen-size subject cached here are separate from those cached by
 * any other instance.
 */
public final class HorizontalListComponentImpl implements HorizontalListScreen.HorizontalListComponent {
  /**
   * The builder's main injector wrapped in Parent. Every public forwarding getter and private
   * inject helper reads through this field. The nested provider classes keep the unwrapped
   * injector instead.
   */
  private Parent mainComponent;

  /**
   * Wraps the injector's getRetrofitScheduler with no caching of its own. Like every field below
   * that is not made through DoubleCheck, repeated get calls return whatever the injector returns
   * at that moment.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  /**
   * Same type as the field above but read from getMainScheduler. The two are told apart only by
   * their position in the HorizontalListFactory.create call.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  private javax.inject.Provider<TaggedLogger> taggedLoggerProvider;

  /**
   * Reads the injector's getScreenPagerAdapter on each get. This is the same injector method that
   * the public getScreenPagerAdapter reaches through Parent.getNetworkMonitor.
   */
  private javax.inject.Provider<ScreenPagerAdapter> screenPagerAdapterProvider;

  /**
   * Built from PageChangeListenerFactory over the module and memoized, so the page transformer is
   * made on the first get and that same object is returned after it.
   */
  private javax.inject.Provider<ViewPager.PageTransformer> viewPagerProvider;

  private javax.inject.Provider<RetrofitService> retrofitProvider;

  private javax.inject.Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Reads the injector's getAnalytics. The next field has the same EventBus type but reads
   * getSessionComponent, so only argument order tells the presenter which bus is which.
   */
  private javax.inject.Provider<EventBus> analyticsBusProvider;

  private javax.inject.Provider<EventBus> eventBusProvider;

  /**
   * Reads getContext on each get. It is also the one provider handed to another factory,
   * ScreenSizeFactory, so it must be assigned before that factory is created.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<ApiService> helperProvider;

  /**
   * Memoized list from ItemsFactory. Every get on this component returns the same list instance,
   * so changes made by one holder are seen by all others.
   */
  private javax.inject.Provider<List<Object>> listProvider;

  /**
   * Memoized map from ImageCacheFactory, keyed by String with ColorScheme values. It is shared the
   * same way as the list above, one instance per component.
   */
  private javax.inject.Provider<Map<String, ColorScheme>> mapProvider;

  /**
   * The only BehaviorSubject made by the module instead of taken from the injector. It is
   * memoized, so the presenter and anyone else who gets it share one subject.
   */
  private javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubjectProvider;

  /**
   * Reads the injector's getIdSubject rather than getInvitationsSubject, which has the same type
   * and is used when injecting MainActivity.
   */
  private javax.inject.Provider<rx.subjects.BehaviorSubject<String>> idSubjectProvider;

  /**
   * Filled by BooleanSubjectProvider, which reads the injector's getLoadingState and not
   * getBooleanSubject, although both return the same type.
   */
  private javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> booleanSubjectProvider;

  private javax.inject.Provider<AvatarUrls> avatarUrlsProvider;

  /**
   * Memoized evaluator from ColorEvaluatorFactory. It is declared as a raw TypeEvaluator, so the
   * evaluated value type is not checked here.
   */
  private javax.inject.Provider<TypeEvaluator> evaluatorProvider;

  private javax.inject.Provider<TimeInterpolator> interpolatorProvider;

  private javax.inject.Provider<ActivityHolder> activityHolderProvider;

  /**
   * Filled by ResumedProvider from provideAtomicBoolean. provideConsumedFlag and
   * provideSecondaryFlag return the same type and are not used for this field.
   */
  private javax.inject.Provider<AtomicBoolean> atomicBooleanProvider;

  /**
   * Memoized HorizontalListViewModel made by AdapterFactory over the module, so all users on this
   * component share one view model.
   */
  private javax.inject.Provider<HorizontalListViewModel> viewModelProvider;

  /**
   * Memoized screen-size subject. ScreenSizeFactory receives contextProvider as well as the
   * module, so the subject may be built from the context on first get.
   */
  private javax.inject.Provider<rx.subjects.BehaviorSubject<Point>> pointObservableProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Filled by EmptyIdsProvider from the injector's getEmptyIds. It is not cached here, so each get
   * repeats the injector call and the null check.
   */
  private javax.inject.Provider<ArrayList<Integer>> integerListProvider;

  /**
   * Memoized presenter provider. The first get builds HorizontalListPresenter from all 25
   * providers, and later gets, including those made during view injection, return that same
   * presenter.
   */
  private javax.inject.Provider<HorizontalListPresenter> horizontalListPresenterProvider;

  /**
   * Private so that only build can call it, after build has checked that both the module and the
   * main injector are set.
   */
  private HorizontalListComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts an empty Builder. Both setters must be called before build, or build throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills every field in one pass. The order matters only where one provider is passed into
   * another: contextProvider before pointObservableProvider, and all of them before
   * horizontalListPresenterProvider. A reordering would pass a null field into a factory.
   */
  private void initialize(final Builder builder) {
    // Wrapping the injector lets the public getters call it by this file's names. For example,
    // getScreenPagerAdapter calls Parent.getNetworkMonitor, which returns
    // parent.getScreenPagerAdapter().
    this.mainComponent = new Parent(builder.mainComponent);
    this.retrofitSchedulerProvider =
        new RetrofitSchedulerProvider(builder.mainComponent);
    this.mainSchedulerProvider =
        new MainSchedulerProvider(builder.mainComponent);
    this.taggedLoggerProvider =
        new TaggedLoggerProvider(builder.mainComponent);
    this.screenPagerAdapterProvider =
        new ScreenPagerAdapterProvider(builder.mainComponent);
    // DoubleCheck.provider wraps the factory so that get runs it once under a lock and returns the
    // stored value after that, giving one transformer per component.
    this.viewPagerProvider =
        dagger.internal.DoubleCheck.provider(PageChangeListenerFactory.create(builder.component));
    this.retrofitProvider =
        new RetrofitProvider(builder.mainComponent);
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.mainComponent);
    this.analyticsBusProvider =
        new AnalyticsBusProvider(builder.mainComponent);
    this.eventBusProvider =
        new EventBusProvider(builder.mainComponent);
    this.contextProvider =
        new ContextProvider(builder.mainComponent);
    this.helperProvider =
        new HelperProvider(builder.mainComponent);
    this.listProvider =
        dagger.internal.DoubleCheck.provider(ItemsFactory.create(builder.component));
    this.mapProvider =
        dagger.internal.DoubleCheck.provider(ImageCacheFactory.create(builder.component));
    this.userInfoSubjectProvider =
        dagger.internal.DoubleCheck.provider(UserInfoSubjectFactory.create(builder.component));
    this.idSubjectProvider =
        new IdSubjectProvider(builder.mainComponent);
    this.booleanSubjectProvider =
        new BooleanSubjectProvider(builder.mainComponent);
    this.avatarUrlsProvider =
        new AvatarUrlsProvider(builder.mainComponent);
    this.evaluatorProvider =
        dagger.internal.DoubleCheck.provider(ColorEvaluatorFactory.create(builder.component));
    this.interpolatorProvider =
        dagger.internal.DoubleCheck.provider(InterpolatorFactory.create(builder.component));
    this.activityHolderProvider =
        new ActivityHolderProvider(builder.mainComponent);
    this.atomicBooleanProvider =
        new ResumedProvider(builder.mainComponent);
    this.viewModelProvider =
        dagger.internal.DoubleCheck.provider(AdapterFactory.create(builder.component));
    // ScreenSizeFactory captures contextProvider, not a Context, so the context is requested only
    // when the screen size is first built.
    this.pointObservableProvider =
        dagger.internal.DoubleCheck.provider(ScreenSizeFactory.create(builder.component, contextProvider));
    this.analyticsTrackerProvider =
        new AnalyticsTrackerProvider(builder.mainComponent);
    this.integerListProvider =
        new EmptyIdsProvider(builder.mainComponent);
    // Arguments are positional and must follow HorizontalListFactory.create's parameter order.
    // Pairs such as the two CompositeSubscription providers and the two EventBus providers share a
    // type, so swapping either pair still compiles but hands the presenter the wrong object.
    this.horizontalListPresenterProvider =
        dagger.internal.DoubleCheck.provider(HorizontalListFactory.create(
            retrofitSchedulerProvider,
            mainSchedulerProvider,
            taggedLoggerProvider,
            screenPagerAdapterProvider,
            viewPagerProvider,
            retrofitProvider,
            errorHandlerProvider,
            analyticsBusProvider,
            eventBusProvider,
            contextProvider,
            helperProvider,
            listProvider,
            mapProvider,
            userInfoSubjectProvider,
            idSubjectProvider,
            booleanSubjectProvider,
            avatarUrlsProvider,
            evaluatorProvider,
            interpolatorProvider,
            activityHolderProvider,
            atomicBooleanProvider,
            viewModelProvider,
            pointObservableProvider,
            analyticsTrackerProvider,
            integerListProvider));
  }

  /**
   * Sets account store, session store and Retrofit service on the App through AppFieldInjector.
   * See injectApp for the order of the checks.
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
    injectActivityGalleryViewPager(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  @Override
  public EventBus getSessionComponent() {
    // Reached through Parent, which inherits this getter from its superclass. A null result makes
    // checkNotNull throw NullPointerException with the message shown, instead of returning null.
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getSessionComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the injector's NetworkMonitor through Parent.provideFormatter, which calls
   * parent.provideFormatter() unchanged.
   */
  @Override
  public NetworkMonitor provideFormatter() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideFormatter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    // Reads mainComponent.provideEventBus(), a method Parent inherits rather than declares, and
    // returns its result typed as a DateTimeFormatter.
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateFormatter() {
    // Traced through Parent: provideBus returns parent.getDateFormatter(), so this getter yields
    // the injector's getDateFormatter result after a null check.
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger provideTaggedLogger() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideTaggedLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore provideAppPrefs() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideAppPrefs(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser provideAppSettings() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideAppSettings(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the Realm from Parent's provideRealm. Nothing is opened or closed here, so the
   * instance's lifetime is whatever the injector gives it.
   */
  @Override
  public Realm getRealmConfig() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideRealm(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls provideAvatarUrls() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideAvatarUrls(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    // Returns the value of Parent's provideImageLoader typed as Glide Headers. The same call
    // supplies the auth headers when injecting ActivityGalleryViewPager.
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService provideHelper() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * There are three AtomicBoolean getters: this one, provideConsumedFlag and provideSecondaryFlag.
   * Each reads a different injector method, and only this one feeds atomicBooleanProvider.
   */
  @Override
  public AtomicBoolean provideAtomicBoolean() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideAtomicBoolean(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker provideAnalyticsTracker() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel provideMessagesIconViewModel() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> provideBooleanObservable() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideBooleanObservable(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideConsumedFlag() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideConsumedFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideSecondaryFlag() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideSecondaryFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideFirstLinkedMap() {
    // Three LinkedHashMap getters of the same type are kept apart only by name. Each forwards to
    // the matching Parent method and then to the injector method of the same name.
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideFirstLinkedMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideSecondLinkedMap() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideSecondLinkedMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideThirdLinkedMap() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideThirdLinkedMap(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger provideAtomicInteger() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.provideAtomicInteger(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets only the activity holder. injectMainActivity repeats this same step before its own
   * fields.
   */
  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getScreenUtils(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    // Traced: Parent.getNetworkMonitor returns parent.getScreenPagerAdapter(), so the result is
    // the same injector call that ScreenPagerAdapterProvider makes directly.
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    // Returns the ScreenRecyclerAdapter from Parent.getImageLoader, which forwards to the
    // injector's getImageLoader.
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This getAnalytics EventBus is the bus several dialogs receive, for example as
   * PokeMatchingDialog's session cache and AcceptTermsDialog's event bus.
   */
  @Override
  public EventBus getAnalytics() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getAnalytics(),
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
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void injectView(MainActivityView mainActivityView) {
    injectMainActivityView(mainActivityView);
  }

  /**
   * Delegates to getMainActivityPresenter. Through Parent, that call ends at the injector's
   * getPresenter3, so both names return the same object.
   */
  @Override
  public MainActivityPresenter getPresenter3() {
    return getMainActivityPresenter();
  }

  /**
   * Parent.getMainActivityPresenter returns parent.getPresenter3(). A null there makes
   * checkNotNull throw before the value is returned.
   */
  public MainActivityPresenter getMainActivityPresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getMainActivityPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getIdSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getInvitationsSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MainView mainView) {
    injectMainView(mainView);
  }

  /**
   * Same pattern as getPresenter3: getMainPresenter reads Parent.getMainPresenter, which calls the
   * injector's getPresenter6.
   */
  @Override
  public MainPresenter getPresenter6() {
    return getMainPresenter();
  }

  public MainPresenter getMainPresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getMainPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards getEmptyIds through Parent. The list is the injector's own, so changes to it are not
   * limited to this component.
   */
  @Override
  public ArrayList<Integer> getEmptyIds() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getEmptyIds(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getBooleanSubject and getLoadingState are separate injector subjects of the same type. Only
   * getLoadingState is what this component's presenter receives as its Boolean subject.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getBooleanSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
    return dagger.internal.Preconditions.checkNotNull(
        mainComponent.getLoadingState(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HorizontalListView horizontalListView) {
    injectHorizontalListView(horizontalListView);
  }

  /**
   * The first call builds the presenter from all providers. Later calls and
   * injectHorizontalListView all share that one instance.
   */
  @Override
  public HorizontalListPresenter getHorizontalListPresenter() {
    return horizontalListPresenterProvider.get();
  }

  /**
   * Returns the memoized screen-size subject. The first call runs ScreenSizeFactory, which then
   * asks contextProvider for the context.
   */
  @Override
  public rx.subjects.BehaviorSubject<Point> getScreenSize() {
    return pointObservableProvider.get();
  }

  /**
   * Each value is null-checked just before its own setter call, so if provideAppSettings returns
   * null the account store has already been set when the exception is thrown.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAppPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAppSettings(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets logger, event bus, Retrofit service and error handler in that order. The event bus comes
   * from getSessionComponent, not getAnalytics.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.injectLogger(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectEventBus(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectRetrofitService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectErrorHandler(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects context, auth headers and a resumed subject. The resumed subject is the injector's
   * provideBooleanObservable, not getLoadingState or getBooleanSubject.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideImageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideBooleanObservable(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four values. The Boolean subject here also comes from provideBooleanObservable, which
   * makes it the same source ActivityGalleryViewPager gets.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectAvatarUrls(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectBooleanSubject(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideBooleanObservable(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectLogger(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets Retrofit service, session event bus, logger and the ApiService from provideHelper. A null
   * from any getter stops injection partway through.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.injectRetrofitService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectEventBus(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectLogger(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectApiService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five values are set in order: activity holder from getPresenter, analytics tracker, main
   * scheduler, navigator, and the transition state read through getAuthComponent.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.injectActivityHolder(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectAnalyticsTracker(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectMainScheduler(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectNavigator(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectTransitionState(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setDisposables receives the main scheduler's CompositeSubscription, and setAccountService
   * receives the ApiService from provideHelper.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same scheduler as the set-password dialog, but without an account service. Adds the session
   * event bus from getSessionComponent as the fifth value.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three values. setSettings is given the ErrorHandler from provideErrorHandler, which is the
   * same object other dialogs receive through setErrorHandler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The largest injection here, with ten values set through DialogPresenterInjector.
   * setSessionCache receives the getAnalytics EventBus, and setEventBus receives the
   * getSessionComponent one.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setScheduler(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideHelper(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getSessionComponent(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus receives the getAnalytics bus here, unlike RestorePasswordDialog, which gets the
   * getSessionComponent bus.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five values. The event bus again comes from getAnalytics, and the activity holder from
   * getPresenter.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setSubscriptions(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two values. injectRouter is given the getAnalytics EventBus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * One value. injectPresenter is given the getAnalytics EventBus.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * First sets the activity holder exactly as injectScopedActivity does, then sets the four
   * MainActivity values. injectIdSubject receives getInvitationsSubject, not getIdSubject.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectPresenter(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainActivityPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectHelper(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectIdSubject(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getInvitationsSubject(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectConsumed(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideConsumedFlag(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the presenter, which is the same getPresenter3 object MainActivity receives.
   */
  private MainActivityView injectMainActivityView(MainActivityView instance) {
    MainActivityViewInjector.injectPresenter(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainActivityPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets presenter, from the injector's getPresenter6, and then the logger.
   */
  private MainView injectMainView(MainView instance) {
    MainViewMembersInjector.setPresenter(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.getMainPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    MainViewMembersInjector.setLogger(instance,
        dagger.internal.Preconditions.checkNotNull(
            mainComponent.provideTaggedLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Pulls the presenter from the memoized provider, so the first view injected may be what
   * triggers its construction.
   */
  private HorizontalListView injectHorizontalListView(HorizontalListView instance) {
    HorizontalListViewInjector.injectPresenter(instance, horizontalListPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. There is no default for either, and build rejects a Builder
   * missing one.
   */
  public static final class Builder {
    /**
     * The horizontal list module. Every DoubleCheck factory in initialize is created over it.
     */
    private HorizontalListScreen.HorizontalListModule component;

    /**
     * The main screen injector. It is passed unwrapped to every nested provider class and wrapped
     * in Parent for the component's own field.
     */
    private MainScreenModule.MainScreenInjector mainComponent;

    private Builder() {
    }

    /**
     * The module is checked first. With neither input set, the exception names
     * HorizontalListModule, and after setting it a second build names MainScreenInjector.
     */
    public HorizontalListScreen.HorizontalListComponent build() {
      if (component == null) {
        throw new IllegalStateException(
            HorizontalListScreen.HorizontalListModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(
            MainScreenModule.MainScreenInjector.class.getCanonicalName() + " must be set");
      }
      return new HorizontalListComponentImpl(this);
    }

    /**
     * Rejects null right away with NullPointerException rather than waiting for build. A later
     * call replaces the earlier value.
     */
    public Builder setComponent(HorizontalListScreen.HorizontalListModule component) {
      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Alias of setComponent, sharing its null check and return value.
     */
    public Builder setModule(HorizontalListScreen.HorizontalListModule component) {
      return setComponent(component);
    }

    /**
     * Rejects null right away. Repeated calls keep only the last injector.
     */
    public Builder setMainComponent(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Alias of setMainComponent.
     */
    public Builder mainComponent(MainScreenModule.MainScreenInjector mainComponent) {
      return setMainComponent(mainComponent);
    }
  }

  // Providers that expose bindings of the main screen component.

  private static class RetrofitSchedulerProvider implements javax.inject.Provider {
    /**
     * Keeps the raw injector, not Parent. Each get calls the injector directly and caches nothing,
     * and the same holds for every nested provider class below.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    /**
     * Returns get's value, so the null check runs again on every call.
     */
    public Object a() {
      return get();
    }

    RetrofitSchedulerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Throws NullPointerException with the component message if the injector's scheduler is null.
     */
    public rx.subscriptions.CompositeSubscription get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getRetrofitScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainSchedulerProvider implements javax.inject.Provider {
    /**
     * Same shape as RetrofitSchedulerProvider but reads getMainScheduler. That is the only thing
     * that separates the two scheduler inputs of the presenter.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    MainSchedulerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public rx.subscriptions.CompositeSubscription get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaggedLoggerProvider implements javax.inject.Provider {
    /**
     * Reads provideTaggedLogger on every get, so the presenter receives whatever logger the
     * injector returns at construction time.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    TaggedLoggerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public TaggedLogger get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.provideTaggedLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads mainComponent.getScreenPagerAdapter(), the method that returns ScreenPagerAdapter in
   * this interface.
   */
  private static class ScreenPagerAdapterProvider implements javax.inject.Provider {
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    ScreenPagerAdapterProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * The value is not stored, so any reader gets the injector's current adapter each time.
     */
    public ScreenPagerAdapter get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getScreenPagerAdapter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements javax.inject.Provider {
    /**
     * Reads getRetrofitService. The same injector method also backs the public getRetrofitService
     * getter.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    RetrofitProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public RetrofitService get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getRetrofitService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.inject.Provider {
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    ErrorHandlerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public ErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.provideErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsBusProvider implements javax.inject.Provider {
    /**
     * Reads getAnalytics, and becomes the presenter's analyticsBusProvider input.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    AnalyticsBusProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public EventBus get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventBusProvider implements javax.inject.Provider {
    /**
     * Reads getSessionComponent, and becomes the presenter's eventBusProvider input.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    EventBusProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public EventBus get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getSessionComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements javax.inject.Provider {
    /**
     * Besides the presenter, this provider is captured by ScreenSizeFactory, so the screen-size
     * subject reads the context through it.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    ContextProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public Context get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HelperProvider implements javax.inject.Provider {
    /**
     * Reads provideHelper, the ApiService several dialogs also receive.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    HelperProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public ApiService get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.provideHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IdSubjectProvider implements javax.inject.Provider {
    /**
     * Reads getIdSubject. getInvitationsSubject is never used by any provider here.
     */
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    IdSubjectProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public rx.subjects.BehaviorSubject<String> get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getIdSubject(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BooleanSubjectProvider implements javax.inject.Provider {
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    BooleanSubjectProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Returns getLoadingState, so booleanSubjectProvider and the presenter never see the
     * getBooleanSubject subject.
     */
    public rx.subjects.BehaviorSubject<Boolean> get() {
      return dagger.internal.Preconditions.checkNotNull(
          // the main screen's own subject, which MainPresenter feeds when a search ends, so the pages reload
          mainComponent.getLoadingState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AvatarUrlsProvider implements javax.inject.Provider {
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    AvatarUrlsProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public AvatarUrls get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.provideAvatarUrls(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The ActivityHolder comes from the injector's getPresenter, the same source every
   * activity-holder injection above uses.
   */
  private static class ActivityHolderProvider implements javax.inject.Provider {
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    ActivityHolderProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    public ActivityHolder get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResumedProvider implements javax.inject.Provider {
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    ResumedProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Reads provideAtomicBoolean. The consumed and secondary flags are not reachable through this
     * class.
     */
    public AtomicBoolean get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.provideAtomicBoolean(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsTrackerProvider implements javax.inject.Provider {
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    AnalyticsTrackerProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Reads provideAnalyticsTracker on every get.
     */
    public AnalyticsTracker get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.provideAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EmptyIdsProvider implements javax.inject.Provider {
    private final MainScreenModule.MainScreenInjector mainComponent;

    public Object a() {
      return get();
    }

    EmptyIdsProvider(MainScreenModule.MainScreenInjector mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Returns the injector's empty-id list. Since nothing is cached, a different list could be
     * returned if the injector changes what it returns.
     */
    public ArrayList<Integer> get() {
      return dagger.internal.Preconditions.checkNotNull(
          mainComponent.getEmptyIds(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<MainScreenModule.MainScreenInjector> {
    /**
     * Hands the injector to the superclass, which keeps it in the parent field that every method
     * below reads.
     */
    Parent(MainScreenModule.MainScreenInjector parent) {
      super(parent);
    }

    /**
     * Each method in Parent is a single call on parent, with no caching or null checks. Those
     * checks happen in the caller.
     */
    java.util.ArrayList<Integer> getEmptyIds() {
      return parent.getEmptyIds();
    }

    rx.subjects.BehaviorSubject<String> getIdSubject() {
      return parent.getIdSubject();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
      return parent.getInvitationsSubject();
    }

    /**
     * Maps this file's name to the injector's getPresenter3.
     */
    pl.fenvitix.whitelabel.activity.main.MainActivityPresenter getMainActivityPresenter() {
      return parent.getPresenter3();
    }

    /**
     * Maps this file's name to the injector's getPresenter6.
     */
    pl.fenvitix.whitelabel.components.screens.main.MainPresenter getMainPresenter() {
      return parent.getPresenter6();
    }

    /**
     * Despite its return type, this calls parent.getScreenPagerAdapter(). That is the route the
     * public getScreenPagerAdapter takes.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    pl.fenvitix.whitelabel.preferences.SharedCore provideAppPrefs() {
      return parent.provideAppPrefs();
    }

    pl.fenvitix.whitelabel.preferences.SharedUser provideAppSettings() {
      return parent.provideAppSettings();
    }

    java.util.concurrent.atomic.AtomicBoolean provideAtomicBoolean() {
      return parent.provideAtomicBoolean();
    }

    java.util.concurrent.atomic.AtomicInteger provideAtomicInteger() {
      return parent.provideAtomicInteger();
    }

    /**
     * Calls parent.getDateFormatter(). That is the value the public getDateFormatter ends up
     * returning.
     */
    org.joda.time.format.DateTimeFormatter provideBus() {
      return parent.getDateFormatter();
    }

    java.util.concurrent.atomic.AtomicBoolean provideConsumedFlag() {
      return parent.provideConsumedFlag();
    }

    java.util.LinkedHashMap<String, String> provideFirstLinkedMap() {
      return parent.provideFirstLinkedMap();
    }

    /**
     * Calls parent.provideFormatter(), which returns the NetworkMonitor.
     */
    pl.fenvitix.whitelabel.network2.NetworkMonitor provideFormatter() {
      return parent.provideFormatter();
    }

    pl.fenvitix.whitelabel.chat.ApiService provideHelper() {
      return parent.provideHelper();
    }

    java.util.LinkedHashMap<String, String> provideSecondLinkedMap() {
      return parent.provideSecondLinkedMap();
    }

    java.util.concurrent.atomic.AtomicBoolean provideSecondaryFlag() {
      return parent.provideSecondaryFlag();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger provideTaggedLogger() {
      return parent.provideTaggedLogger();
    }

    java.util.LinkedHashMap<String, String> provideThirdLinkedMap() {
      return parent.provideThirdLinkedMap();
    }
  }
}
