/*
 * Connects the vertical user list screen to the parent main-screen injector and builds its
 * presenter. The nested Builder must receive both the list module (vm) and the parent injector
 * before build() creates the component. initialize then turns each dependency into a Provider:
 * module-backed factories for the list's own objects, and small delegating classes that read the
 * parent on every get(). Nearly every public getter and inject method forwards straight to the
 * parent and null-checks the result. inject(VerticalUserListView) is the one path that reaches the
 * local graph, handing the view a presenter that is built on first use and then reused.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;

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
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.main.MainActivityInjector;
import pl.fenvitix.whitelabel.activity.main.MainActivityPresenter;
import pl.fenvitix.whitelabel.activity.main.MainActivityView;
import pl.fenvitix.whitelabel.activity.main.MainActivityViewInjector;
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
import pl.fenvitix.whitelabel.components.screens.main.MainPresenter;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.main.MainView;
import pl.fenvitix.whitelabel.components.screens.main.MainViewMembersInjector;
import pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel.VerticalListItemViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.data.HexViewParameters;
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
 * Vertical user list component; exposes the parent main screen component's bindings
 * and builds the vertical list presenter from them.
 */
public final class VerticalUserListComponentImpl implements VerticalUserListModule.VerticalUserListComponent {
  /**
   * Wrapped in DoubleCheck during initialize, so the presenter is built on the first get() and
   * that same instance is returned afterwards. injectVerticalUserListView is the only reader, so
   * every list view injected through one component shares one presenter.
   */
  private Provider<VerticalUserListPresenter> verticalUserListPresenterProvider;
  /**
   * Parent injector that every forwarding getter, every injectX helper and every nested delegating
   * provider reads from. It comes from the Builder, whose build() refuses a null value, so it is
   * non-null for the component's whole life.
   */
  private MainScreenModule.MainScreenInjector mainScreenScope;
  /**
   * This field and those below it up to vipPromptSubjectProvider hold the providers passed to
   * VerticalUserListFactory.create in initialize. Code outside initialize reaches parent values
   * through mainScreenScope directly, not through these fields.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;
  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;
  private Provider<TaggedLogger> loggerProvider;
  private Provider<Context> contextProvider;
  private Provider<EventBus> viewEventBusProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<ScreenRecyclerAdapter> screenRecyclerAdapterProvider;
  private Provider<RetrofitService> retrofitServiceProvider;
  /**
   * Supplied by the list module (builder.vm) through ItemListFactory, not by the parent, so the
   * item list depends on the module the Builder received.
   */
  private Provider<List<ScreenItem>> itemListProvider;
  /**
   * Delegates to the parent's getLoadingFlag, which is also the object that getEnabledFlag
   * returns.
   */
  private Provider<AtomicBoolean> loadingFlagProvider;
  private Provider<AvatarUrls> avatarUrlsProvider;
  private Provider<ActivityHolder> activityHolderProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  /**
   * Built from the list module together with the Context provider. It is an input to
   * hexViewParametersProvider, so the two must be created in that order.
   */
  private Provider<Point> displayPointProvider;
  /**
   * Depends on both the display point and the Context providers. It feeds decorationProvider,
   * which makes it the middle link of the chain display point, then hex parameters, then item
   * decoration.
   */
  private Provider<HexViewParameters> hexViewParametersProvider;
  /**
   * Depends only on hexViewParametersProvider and the list module. initialize must therefore
   * assign it after that provider.
   */
  private Provider<SpacingItemDecoration> decorationProvider;
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;
  /**
   * The only provider here besides the presenter that is wrapped in DoubleCheck, so every consumer
   * within one component sees a single VerticalListItemViewModel.
   */
  private Provider<VerticalListItemViewModel> itemViewModelProvider;
  private Provider<MessagesIconViewModel> messagesIconViewModelProvider;
  private Provider<Realm> realmProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Delegates to the parent's getIdSubject. The parent also exposes getInvitationsSubject with the
   * same type, so the provider class chosen here decides which subject the presenter receives.
   */
  private Provider<rx.subjects.BehaviorSubject<String>> idSubjectProvider;
  private Provider<ArrayList<Integer>> emptyIdsProvider;
  /**
   * Delegates to the parent's getVipPromptSubject, which is also what getLoadingState returns.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> vipPromptSubjectProvider;

  /**
   * Private, so Builder.build is the only way in, and that method has already rejected a missing
   * module or parent. All wiring happens in initialize before the constructor returns.
   */
  private VerticalUserListComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. setViewModule (or module) and setParentComponent (or mainComponent)
   * must both be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is stored in a field before a later factory call reads that field. A field read
   * before its assignment is still null, so reordering these lines would pass null into a factory
   * instead of a provider.
   */
  private void initialize(final Builder builder) {
    // Must come first, because every delegating provider created below captures this field's value
    // in its constructor. Moved lower, those providers would hold null and fail with a
    // NullPointerException on their first get().
    this.mainScreenScope = builder.mainScreenScope;
    // The retrofit and main scheduler providers share the type CompositeSubscription. Only their argument
    // position in VerticalUserListFactory.create tells them apart, so swapping them still
    // compiles.
    this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(mainScreenScope);
    this.mainSchedulerProvider = new MainSchedulerProvider(mainScreenScope);
    this.loggerProvider = new LoggerProvider(mainScreenScope);
    this.contextProvider = new ContextProvider(mainScreenScope);
    this.viewEventBusProvider = new ViewEventBusProvider(mainScreenScope);
    this.eventBusProvider = new EventBusProvider(mainScreenScope);
    this.screenRecyclerAdapterProvider = new ScreenRecyclerAdapterProvider(mainScreenScope);
    this.retrofitServiceProvider = new RetrofitServiceProvider(mainScreenScope);
    // Item list comes from the module's own factory, not from the parent.
    this.itemListProvider = ItemListFactory.create(builder.vm);
    this.loadingFlagProvider = new LoadingFlagProvider(mainScreenScope);
    this.avatarUrlsProvider = new AvatarUrlsProvider(mainScreenScope);
    this.activityHolderProvider = new ActivityHolderProvider(mainScreenScope);
    this.errorHandlerProvider = new ErrorHandlerProvider(mainScreenScope);
    // Relies on contextProvider having been assigned earlier in this method. Placed above that
    // assignment, it would pass null as the Context provider.
    this.displayPointProvider = DisplayPointFactory.create(builder.vm, contextProvider);
    // Chained on displayPointProvider and contextProvider, so both must already be set here.
    this.hexViewParametersProvider = HexViewParametersFactory.create(builder.vm, displayPointProvider, contextProvider);
    // Uses hexViewParametersProvider, so it must stay after the line that creates it.
    this.decorationProvider = ItemDecorationFactory.create(builder.vm, hexViewParametersProvider);
    // Module-backed like the item list, and also takes the Context provider.
    this.layoutManagerProvider = LayoutManagerFactory.create(builder.vm, contextProvider);
    // DoubleCheck.provider memoizes the first value with double-checked locking. For example, two
    // get() calls, even from two threads, yield the same view model instance.
    this.itemViewModelProvider = DoubleCheck.provider(AdapterParamsFactory.create(builder.vm));
    // From here to vipPromptSubjectProvider each provider simply wraps the parent injector. None
    // is cached here, so a get() re-asks the parent every time.
    this.messagesIconViewModelProvider = new MessagesIconViewModelProvider(mainScreenScope);
    this.realmProvider = new RealmProvider(mainScreenScope);
    this.apiServiceProvider = new ApiServiceProvider(mainScreenScope);
    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(mainScreenScope);
    this.idSubjectProvider = new IdSubjectProvider(mainScreenScope);
    this.emptyIdsProvider = new EmptyIdsProvider(mainScreenScope);
    this.vipPromptSubjectProvider = new VipPromptSubjectProvider(mainScreenScope);
    // The order of the 24 arguments must match VerticalUserListFactory.create exactly. Several
    // share a type (two CompositeSubscription, two EventBus, two Boolean-free subjects of
    // different element types), so a swap compiles silently. DoubleCheck defers building the
    // presenter until injectVerticalUserListView first asks for it.
    this.verticalUserListPresenterProvider = DoubleCheck.provider(VerticalUserListFactory.create(retrofitSchedulerProvider, mainSchedulerProvider, loggerProvider, contextProvider, viewEventBusProvider, eventBusProvider, screenRecyclerAdapterProvider, retrofitServiceProvider, itemListProvider, loadingFlagProvider,
        avatarUrlsProvider, activityHolderProvider, errorHandlerProvider, hexViewParametersProvider, decorationProvider, layoutManagerProvider, itemViewModelProvider, messagesIconViewModelProvider, realmProvider, apiServiceProvider, analyticsTrackerProvider, idSubjectProvider, emptyIdsProvider, vipPromptSubjectProvider));
  }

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
  public void inject(MintService service) {
    injectMintService(service);
  }

  @Override
  public EventBus getEventBus() {
    // Each getter below asks the parent on every call and caches nothing.
    // Preconditions.checkNotNull throws NullPointerException with the given message as soon as the
    // parent returns null, so a missing binding fails at the call site rather than later when the
    // value is used.
    return Preconditions.checkNotNull(mainScreenScope.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(mainScreenScope.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(mainScreenScope.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The primary and secondary formatters share the type DateTimeFormatter. Only the method name
   * distinguishes them.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getPrimaryFormatter() {
    return Preconditions.checkNotNull(mainScreenScope.getPrimaryFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getSecondaryFormatter() {
    return Preconditions.checkNotNull(mainScreenScope.getSecondaryFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(mainScreenScope.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(mainScreenScope.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(mainScreenScope.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(mainScreenScope.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(mainScreenScope.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    return Preconditions.checkNotNull(mainScreenScope.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(mainScreenScope.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getImageHeaders() {
    return Preconditions.checkNotNull(mainScreenScope.getImageHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(mainScreenScope.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getLoadingFlag() {
    // The same flag is returned by getEnabledFlag and delivered to the presenter through
    // loadingFlagProvider.
    return Preconditions.checkNotNull(mainScreenScope.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(mainScreenScope.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(mainScreenScope.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    // This subject is also what the gallery activity gets as its resumed subject and what the
    // cloud messaging service gets as its foreground state, since both injectors read this same
    // parent getter.
    return Preconditions.checkNotNull(mainScreenScope.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getDisabledFlag() {
    // MainActivity receives the value of this getter through MainActivityInjector.injectConsumed.
    return Preconditions.checkNotNull(mainScreenScope.getDisabledFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getBusyFlag() {
    // getActiveFlag forwards here, so both names return whatever the parent's getBusyFlag returns.
    return Preconditions.checkNotNull(mainScreenScope.getBusyFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getHeaders() {
    // getZodiacMap forwards here, so callers of either name see the parent's getHeaders map.
    return Preconditions.checkNotNull(mainScreenScope.getHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getParams() {
    // getEyeColorMap forwards here and returns the parent's getParams map.
    return Preconditions.checkNotNull(mainScreenScope.getParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getQueryParams() {
    // getHairColorMap forwards here and returns the parent's getQueryParams map.
    return Preconditions.checkNotNull(mainScreenScope.getQueryParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(mainScreenScope.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    // ScopedActivity only receives the ActivityHolder. injectMainActivity repeats that same step
    // before its own setters.
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    // Retrofit and main scheduler share the type CompositeSubscription. Callers tell them apart
    // only by which getter they call.
    return Preconditions.checkNotNull(mainScreenScope.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // Every dialog injector in this class that needs a scheduler takes this main one, and so does
    // ScreenTransition; none of them uses the retrofit one.
    return Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(mainScreenScope.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(mainScreenScope.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(mainScreenScope.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(mainScreenScope.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(mainScreenScope.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(mainScreenScope.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    // Also reaches the presenter through screenRecyclerAdapterProvider. That provider calls the
    // parent getter on each get(), not this method.
    return Preconditions.checkNotNull(mainScreenScope.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(mainScreenScope.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getViewEventBus() {
    // A second EventBus, separate from getEventBus. AcceptTerms, SearchFilter, MenuSheet and
    // ConversationSheet dialogs are wired to this one, even where their setter is named
    // setEventBus.
    return Preconditions.checkNotNull(mainScreenScope.getViewEventBus(), "Cannot return null from a non-@Nullable component method");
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
    // Named injectView rather than inject, and it only sets the MainActivityPresenter.
    injectMainActivityView(mainActivityView);
  }

  @Override
  public MainActivityPresenter getMainActivityPresenter() {
    return Preconditions.checkNotNull(mainScreenScope.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    // Same type as getInvitationsSubject below. The presenter receives this one through
    // idSubjectProvider, while MainActivity receives the invitations subject.
    return Preconditions.checkNotNull(mainScreenScope.getIdSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
    return Preconditions.checkNotNull(mainScreenScope.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MainView mainView) {
    injectMainView(mainView);
  }

  @Override
  public MainPresenter getMainPresenter() {
    return Preconditions.checkNotNull(mainScreenScope.getMainPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ArrayList<Integer> getEmptyIds() {
    // Also passed to the presenter through emptyIdsProvider, which reads the parent anew on each
    // get().
    return Preconditions.checkNotNull(mainScreenScope.getEmptyIds(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getVipPromptSubject() {
    // getLoadingState forwards here, so both names return the same parent subject.
    return Preconditions.checkNotNull(mainScreenScope.getVipPromptSubject(), "Cannot return null from a non-@Nullable component method");
  }

  // Canonical names of App/Activity/MainActivity/MainScreen component members; each forwards to
  // the getter this component has under its own name.
  @Override
  public EventBus getSessionComponent() {
    // Returns the EventBus from getEventBus, not the view bus.
    return getEventBus();
  }

  @Override
  public AtomicBoolean getEnabledFlag() {
    // Returns the loading flag, so callers of getEnabledFlag and getLoadingFlag see the same
    // parent object.
    return getLoadingFlag();
  }

  @Override
  public AtomicBoolean getActiveFlag() {
    // Returns the busy flag from the parent.
    return getBusyFlag();
  }

  @Override
  public LinkedHashMap<String, String> getZodiacMap() {
    // Returns the headers map. Writes made through either name land in the same map whenever the
    // parent returns a single instance.
    return getHeaders();
  }

  @Override
  public LinkedHashMap<String, String> getEyeColorMap() {
    // Returns the params map.
    return getParams();
  }

  @Override
  public LinkedHashMap<String, String> getHairColorMap() {
    // Returns the query params map.
    return getQueryParams();
  }

  @Override
  public MainActivityPresenter getPresenter3() {
    // Returns the MainActivityPresenter from the parent.
    return getMainActivityPresenter();
  }

  @Override
  public MainPresenter getPresenter6() {
    // Returns the MainPresenter from the parent.
    return getMainPresenter();
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
    // Returns the VIP prompt subject, a BehaviorSubject of Boolean that is distinct from
    // getBooleanSubject.
    return getVipPromptSubject();
  }

  @Override
  public void inject(VerticalUserListView verticalUserListView) {
    // The only injection that uses a binding owned by this component rather than by the parent.
    injectVerticalUserListView(verticalUserListView);
  }

  /**
   * Setters run in order. If the second or third parent getter returns null, checkNotNull throws
   * after the earlier setters have already run, leaving the App partly filled. The same holds for
   * every injectX helper below.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(mainScreenScope.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(mainScreenScope.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(mainScreenScope.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LocationService injectLocationService(LocationService instance) {
    // Four parent values are set: logger, the app-level EventBus, the RetrofitService and the
    // ErrorHandler.
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(mainScreenScope.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(mainScreenScope.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    // The parent's image headers are passed as the activity's auth headers, and the shared boolean
    // subject as its resumed subject.
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(mainScreenScope.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(mainScreenScope.getImageHeaders(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(mainScreenScope.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    // Uses the app-level EventBus. The shared boolean subject arrives here as the foreground
    // state.
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(mainScreenScope.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(mainScreenScope.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MintService injectMintService(MintService instance) {
    // Sets both network services, RetrofitService and ApiService, along with the app-level bus and
    // the logger.
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(mainScreenScope.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(mainScreenScope.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    // Sets only the ActivityHolder, which is why ScopedActivity needs no other binding from this
    // component.
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(mainScreenScope.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    // setActivity receives the ActivityHolder. The transition also gets analytics as its view
    // tracker, the main scheduler, the navigator and the shared TransitionState.
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(mainScreenScope.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(mainScreenScope.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(mainScreenScope.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    // Five setters cover the main scheduler, both network services, error handling and analytics.
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(mainScreenScope.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(mainScreenScope.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(mainScreenScope.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    // Unlike the sheet dialogs, this dialog is wired to the app-level EventBus, not the view bus.
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(mainScreenScope.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(mainScreenScope.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    // Sets three values only: scheduler, analytics and error handler. No bus or network service is
    // set.
    PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(mainScreenScope.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    // Sets ten values, including both buses: setEventBus gets the app-level bus and
    // setViewEventBus gets the view bus.
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(mainScreenScope.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(mainScreenScope.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(mainScreenScope.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(mainScreenScope.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setViewEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getViewEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(mainScreenScope.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    // setEventBus is fed the view event bus here, not getEventBus.
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getViewEventBus(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(mainScreenScope.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    // Like AcceptTermsDialog, this dialog gets the view bus through setEventBus, together with
    // ApiService and the ActivityHolder.
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(mainScreenScope.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getViewEventBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(mainScreenScope.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    // Sets analytics and the view bus only.
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getViewEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    // Sets only the view bus.
    ConversationSheetInjector.injectEventBus(instance, Preconditions.checkNotNull(mainScreenScope.getViewEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Runs the same ActivityHolder step as injectScopedActivity first. It then adds the activity
    // presenter, the logger, the invitations subject, and the disabled flag through
    // injectConsumed.
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(mainScreenScope.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(mainScreenScope.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectLogger(instance, Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectInvitationsSubject(instance, Preconditions.checkNotNull(mainScreenScope.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectConsumed(instance, Preconditions.checkNotNull(mainScreenScope.getDisabledFlag(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainActivityView injectMainActivityView(MainActivityView instance) {
    // Sets the same MainActivityPresenter that injectMainActivity hands to the activity, both read
    // from the parent getter.
    MainActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(mainScreenScope.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainView injectMainView(MainView instance) {
    // Sets the parent's MainPresenter and logger.
    MainViewMembersInjector.setPresenter(instance, Preconditions.checkNotNull(mainScreenScope.getMainPresenter(), "Cannot return null from a non-@Nullable component method"));
    MainViewMembersInjector.setLogger(instance, Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VerticalUserListView injectVerticalUserListView(VerticalUserListView instance) {
    // The first call here builds the presenter through VerticalUserListFactory with every provider
    // wired in initialize. Later calls return that cached instance, so two views injected by one
    // component share it. This value is not passed through checkNotNull, unlike the logger on the
    // next line.
    VerticalUserListViewSetters.setPresenter(instance, verticalUserListPresenterProvider.get());
    VerticalUserListViewSetters.setLogger(instance, Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each nested provider below is a static class holding only the parent injector, so it keeps no
   * reference to the enclosing component. Its get() re-runs the parent getter and the null check
   * every time, with no caching.
   */
  private static class VipPromptSubjectProvider implements Provider<rx.subjects.BehaviorSubject<Boolean>> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    VipPromptSubjectProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> get() {
      return Preconditions.checkNotNull(mainScreenScope.getVipPromptSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's empty-id list to the presenter.
   */
  private static class EmptyIdsProvider implements Provider<ArrayList<Integer>> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    EmptyIdsProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public ArrayList<Integer> get() {
      return Preconditions.checkNotNull(mainScreenScope.getEmptyIds(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getIdSubject, not getInvitationsSubject.
   */
  private static class IdSubjectProvider implements Provider<rx.subjects.BehaviorSubject<String>> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    IdSubjectProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> get() {
      return Preconditions.checkNotNull(mainScreenScope.getIdSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    AnalyticsTrackerProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(mainScreenScope.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the chat ApiService, which is separate from the RetrofitService provider below.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    ApiServiceProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(mainScreenScope.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the Realm from the parent on each get(). This class neither opens nor closes it.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    RealmProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(mainScreenScope.getRealm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MessagesIconViewModelProvider implements Provider<MessagesIconViewModel> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    MessagesIconViewModelProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public MessagesIconViewModel get() {
      return Preconditions.checkNotNull(mainScreenScope.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    ErrorHandlerProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(mainScreenScope.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityHolderProvider implements Provider<ActivityHolder> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    ActivityHolderProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(mainScreenScope.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AvatarUrlsProvider implements Provider<AvatarUrls> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    AvatarUrlsProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public AvatarUrls get() {
      return Preconditions.checkNotNull(mainScreenScope.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs loadingFlagProvider. It reads the same parent getter that getEnabledFlag ends up
   * calling.
   */
  private static class LoadingFlagProvider implements Provider<AtomicBoolean> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    LoadingFlagProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public AtomicBoolean get() {
      return Preconditions.checkNotNull(mainScreenScope.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitServiceProvider implements Provider<RetrofitService> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    RetrofitServiceProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(mainScreenScope.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScreenRecyclerAdapterProvider implements Provider<ScreenRecyclerAdapter> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    ScreenRecyclerAdapterProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public ScreenRecyclerAdapter get() {
      return Preconditions.checkNotNull(mainScreenScope.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the app-level bus. It has the same type as ViewEventBusProvider, so the class name is
   * the only thing deciding which bus a consumer gets.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    EventBusProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(mainScreenScope.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the view bus. initialize passes it just before eventBusProvider in the presenter's
   * argument list.
   */
  private static class ViewEventBusProvider implements Provider<EventBus> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    ViewEventBusProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(mainScreenScope.getViewEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Context source for the display point, hex parameters and layout manager factories, as well
   * as for the presenter itself.
   */
  private static class ContextProvider implements Provider<Context> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    ContextProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(mainScreenScope.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<TaggedLogger> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    LoggerProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(mainScreenScope.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getMainScheduler. initialize passes it as the second argument to
   * VerticalUserListFactory.create.
   */
  private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    MainSchedulerProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(mainScreenScope.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getRetrofitScheduler and is passed as the first factory argument.
   */
  private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final MainScreenModule.MainScreenInjector mainScreenScope;

    RetrofitSchedulerProvider(MainScreenModule.MainScreenInjector mainScreenScope) {
      this.mainScreenScope = mainScreenScope;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(mainScreenScope.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Calling a setter again replaces the earlier value, and only
   * the values present when build runs are used.
   */
  public static final class Builder {
    /**
     * List module that supplies the item list, display point, hex parameters, decoration, layout
     * manager and item view model factories.
     */
    private VerticalUserListModule.VerticalUserListProviders vm;

    /**
     * Parent injector that every other binding is read from.
     */
    private MainScreenModule.MainScreenInjector mainScreenScope;

    private Builder() {
    }

    /**
     * The module is checked before the parent. For example, with the module set but no parent,
     * this throws IllegalStateException reading
     * pl.fenvitix.whitelabel.components.screens.main.MainScreenModule.MainScreenInjector must be
     * set. Each successful call creates a new component with its own presenter cache.
     */
    public VerticalUserListModule.VerticalUserListComponent build() {
      if (vm == null) {
        throw new IllegalStateException(VerticalUserListModule.VerticalUserListProviders.class.getCanonicalName() + " must be set");
      }
      if (mainScreenScope == null) {
        throw new IllegalStateException(MainScreenModule.MainScreenInjector.class.getCanonicalName() + " must be set");
      }
      return new VerticalUserListComponentImpl(this);
    }

    public Builder setViewModule(VerticalUserListModule.VerticalUserListProviders vm) {
      // Throws NullPointerException immediately on null, so build never sees a null that was set
      // explicitly, only one that was never set.
      this.vm = Preconditions.checkNotNull(vm);
      return this;
    }

    /**
     * Same as setParentComponent; VerticalUserListModule.convert uses this name.
     */
    public Builder mainComponent(MainScreenModule.MainScreenInjector mainScreenScope) {
      // Returns this builder via setParentComponent, so chained calls keep working.
      return setParentComponent(mainScreenScope);
    }

    /**
     * Same as setViewModule; VerticalUserListModule.convert uses this name.
     */
    public Builder module(VerticalUserListModule.VerticalUserListProviders vm) {
      return setViewModule(vm);
    }

    public Builder setParentComponent(MainScreenModule.MainScreenInjector mainScreenScope) {
      // Rejects null at once, like setViewModule, and returns this builder for chaining.
      this.mainScreenScope = Preconditions.checkNotNull(mainScreenScope);
      return this;
    }
  }
}
