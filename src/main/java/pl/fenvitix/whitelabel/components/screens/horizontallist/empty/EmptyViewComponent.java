/*
 * Builds the injection graph for the horizontal-list screen's empty view on top of a parent
 * HorizontalListComponent. A Builder collects an EmptyModule and the parent component, and build()
 * stops unless both are present. The private constructor then wraps the parent in Parent and sets
 * up two memoized, module-backed providers: the layout id and the EmptyComponent item. Almost
 * every getter and private inject routine asks the Parent wrapper for a dependency and throws if
 * it comes back null, so most of the graph is the parent's, re-exposed. inject(EmptyView) is the
 * one path that uses the two providers, and it fills an EmptyPresenter before handing it to the
 * view.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

import android.content.Context;
import android.graphics.Point;

import dagger.internal.Preconditions;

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

/**
 * Callers holding an EmptyComponent.EmptyViewInjector reach every inject overload and getter below
 * through this class. The constructor is private, so instances exist only through Builder.build().
 */
public final class EmptyViewComponent implements EmptyComponent.EmptyViewInjector {
  /**
   * DoubleCheck wraps this provider in initialize, so the layout id is computed from the
   * EmptyModule once, on the first get(). Every later EmptyPresenter filled by injectHelper
   * receives that same value.
   */
  private Provider<Integer> integerProvider;

  /**
   * This provider is also memoized, so each EmptyView injected by one component instance is handed
   * the same EmptyComponent object rather than a new one per view.
   */
  private Provider<EmptyComponent> viewModelProvider;

  /**
   * Supplies every dependency this component does not create itself. It is set once in initialize
   * and never reassigned, so all getters and inject routines read from the same parent.
   */
  private Parent horizontalListModule;

  /**
   * Construction goes through Builder.build(), which has already rejected a missing module or
   * parent, so initialize reads both builder fields without checking them.
   */
  private EmptyViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set both the EmptyModule and the parent HorizontalListComponent on the returned
   * Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two providers receive the EmptyModule directly, and only the Parent wrapper keeps a
   * reference to the parent component. DoubleCheck.provider defers each factory's work until the
   * first get(), then caches the result. It guards that first creation so that concurrent callers
   * still see one instance.
   */
  private void initialize(final Builder builder) {
    this.horizontalListModule = new Parent(builder.horizontalListModule);
    this.integerProvider = dagger.internal.DoubleCheck.provider(EmptyLayoutIdFactory.create(builder.viewModule));
    this.viewModelProvider = dagger.internal.DoubleCheck.provider(EmptyComponentFactory.create(builder.viewModule));
  }

  /**
   * Fills the application's account store, session store and Retrofit service through injectApp.
   * The filled App that injectApp returns is dropped here.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * The inject overloads below each hand their target to a matching private routine that pushes
   * the parent's bindings into it through that type's injector class.
   */
  @Override
  public void inject(LocationService service) {
    injectLocationService(service);
  }

  @Override
  public void inject(ActivityGalleryViewPager pager) {
    injectActivityGalleryViewPager(pager);
  }

  @Override
  public void inject(CloudMessagingService service) {
    injectCloudMessagingService(service);
  }

  @Override
  public void inject(MintService service) {
    injectMintService(service);
  }

  @Override
  public EventBus getSessionComponent() {
    // getEventBus asks Parent.getEventBus, which calls parent.getSessionComponent, so this name
    // leads back to the same parent method. LocationService, CloudMessagingService, MintService,
    // RestorePasswordDialog and PokeMatchingDialog all receive this bus. The separately bound bus
    // comes from getAnalytics.
    return getEventBus();
  }

  public EventBus getEventBus() {
    // When the parent hands back null, checkNotNull throws a NullPointerException with this
    // message. A missing parent binding therefore fails at the first call instead of leaving a
    // null field behind. The getters below follow the same pattern.
    return Preconditions.checkNotNull(horizontalListModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    // Parent does not declare getContext or several other methods called on it here, so those come
    // from ActivityComponentParent. That class decides which parent method each one reaches.
    return Preconditions.checkNotNull(horizontalListModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(horizontalListModule.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    // Trace: getDateTimeFormatter calls Parent.getClock, which calls parent.getDateTimeFormatter,
    // so callers get the parent's formatter under its own name.
    return Preconditions.checkNotNull(horizontalListModule.getClock(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getZone() {
    // getZone also returns a DateTimeFormatter, reached through Parent.getZone and parent.getZone.
    // It is bound separately from getDateTimeFormatter, and nothing in this component makes the
    // two the same object.
    return Preconditions.checkNotNull(horizontalListModule.getZone(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(horizontalListModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(horizontalListModule.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(horizontalListModule.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(horizontalListModule.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(horizontalListModule.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(horizontalListModule.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.realm.Realm getRealmConfig() {
    return Preconditions.checkNotNull(horizontalListModule.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(horizontalListModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    // The Glide Headers value comes from the inherited getAuthHeaders. ActivityGalleryViewPager
    // receives this same binding as its auth headers.
    return Preconditions.checkNotNull(horizontalListModule.getAuthHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(horizontalListModule.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getEnabledFlag() {
    // getEnabledFlag goes through Parent.getConsumedFlag to parent.getEnabledFlag. getDisabledFlag
    // and getActiveFlag are two more AtomicBoolean bindings. The three differ only in which parent
    // getter each reaches, so swapping wrapper calls would hand callers a different flag without
    // any type error.
    return Preconditions.checkNotNull(horizontalListModule.getConsumedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(horizontalListModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(horizontalListModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(horizontalListModule.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    // ActivityGalleryViewPager receives this inherited subject as its resumed subject, and
    // CloudMessagingService receives it as its foreground state, so both use whatever subject the
    // parent returns here. getLoadingState is a separately bound BehaviorSubject<Boolean>.
    return Preconditions.checkNotNull(horizontalListModule.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getDisabledFlag() {
    // Trace: getDisabledFlag calls getFirstFlag, then Parent.getFirstFlag, then
    // parent.getDisabledFlag. injectMainActivity passes this same getFirstFlag value to
    // MainActivity as its consumed flag.
    return getFirstFlag();
  }

  public AtomicBoolean getFirstFlag() {
    return Preconditions.checkNotNull(horizontalListModule.getFirstFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getActiveFlag() {
    // getActiveFlag reaches parent.getActiveFlag through getSecondFlag and Parent.getSecondFlag.
    // No inject routine in this component passes it to a target; it is only exposed.
    return getSecondFlag();
  }

  public AtomicBoolean getSecondFlag() {
    return Preconditions.checkNotNull(horizontalListModule.getSecondFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getFirstMap() {
    // The three LinkedHashMap<String, String> getters reach three different inherited wrapper
    // methods. Their types match, so only the method each one calls keeps them apart.
    return Preconditions.checkNotNull(horizontalListModule.getFirstMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondMap() {
    return Preconditions.checkNotNull(horizontalListModule.getSecondMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdMap() {
    return Preconditions.checkNotNull(horizontalListModule.getThirdMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    // The counter comes from the inherited getCounter. No inject routine here uses it.
    return Preconditions.checkNotNull(horizontalListModule.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity activity) {
    // Sets only the ActivityHolder. injectMainActivity repeats the same ScopedActivityInjector
    // call, so a MainActivity also gets its holder.
    injectScopedActivity(activity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    injectScreenTransition(transition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    // This CompositeSubscription is reached via Parent.getIoScheduler and
    // parent.getRetrofitScheduler. injectHelper gives it to EmptyPresenter as its scope
    // subscriptions.
    return Preconditions.checkNotNull(horizontalListModule.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // This inherited CompositeSubscription goes to ScreenTransition, the set-password,
    // restore-password, poke-out, poke-matching, accept-terms and search-filter targets, and
    // EmptyPresenter's load subscriptions. Each call fetches it again from the parent, so they
    // share one container whenever the parent returns the same object.
    return Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(horizontalListModule.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(horizontalListModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(horizontalListModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    // ScreenTransition receives whatever TransitionState the parent returns when
    // injectScreenTransition runs.
    return Preconditions.checkNotNull(horizontalListModule.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(horizontalListModule.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(horizontalListModule.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(horizontalListModule.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(horizontalListModule.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getAnalytics() {
    // getAnalytics returns the second EventBus, via getSecondEventBus, Parent.getSecondEventBus
    // and then parent.getAnalytics. PokeMatchingDialog gets it as its session cache,
    // AcceptTermsDialog and SearchFilterDialog as their event bus, MenuSheetDialog as its router
    // and ConversationSheetDialog as its presenter. Those targets are therefore wired to a bus
    // bound apart from getSessionComponent's.
    return getSecondEventBus();
  }

  public EventBus getSecondEventBus() {
    return Preconditions.checkNotNull(horizontalListModule.getSecondEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    injectSetPasswordDialog(dialog);
  }

  @Override
  public void inject(RestorePasswordDialog dialog) {
    injectRestorePasswordDialog(dialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter presenter) {
    injectPokeOutDialogPresenter(presenter);
  }

  @Override
  public void inject(PokeMatchingDialog dialog) {
    injectPokeMatchingDialog(dialog);
  }

  @Override
  public void inject(AcceptTermsDialog dialog) {
    injectAcceptTermsDialog(dialog);
  }

  @Override
  public void inject(SearchFilterDialog dialog) {
    injectSearchFilterDialog(dialog);
  }

  @Override
  public void inject(MenuSheetDialog dialog) {
    injectMenuSheetDialog(dialog);
  }

  @Override
  public void inject(ConversationSheetDialog dialog) {
    injectConversationSheetDialog(dialog);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void injectView(MainActivityView view) {
    // The interface entry for MainActivityView. The argument's static type picks the public
    // inject(MainActivityView) overload at compile time, and that overload runs
    // injectMainActivityView.
    inject(view);
  }

  public void inject(MainActivityView view) {
    injectMainActivityView(view);
  }

  @Override
  public MainActivityPresenter getPresenter3() {
    // getPresenter3 reaches parent.getPresenter3 through getMainActivityPresenter and
    // Parent.getMainActivityPresenter. MainActivity and MainActivityView both receive this
    // binding.
    return getMainActivityPresenter();
  }

  public MainActivityPresenter getMainActivityPresenter() {
    return Preconditions.checkNotNull(horizontalListModule.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    return Preconditions.checkNotNull(horizontalListModule.getIdSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
    // getIdSubject and getInvitationsSubject are separately bound BehaviorSubject<String> values.
    // MainActivity's injectIdSubject setter receives the getInvitationsSubject one.
    return Preconditions.checkNotNull(horizontalListModule.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MainView view) {
    injectMainView(view);
  }

  @Override
  public MainPresenter getPresenter6() {
    // getPresenter6 reaches parent.getPresenter6 through getMainPresenter and
    // Parent.getMainPresenter. MainView receives this presenter as its helper.
    return getMainPresenter();
  }

  public MainPresenter getMainPresenter() {
    return Preconditions.checkNotNull(horizontalListModule.getMainPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ArrayList<Integer> getEmptyIds() {
    // The list is forwarded straight from parent.getEmptyIds through the wrapper. No inject
    // routine here uses it.
    return Preconditions.checkNotNull(horizontalListModule.getEmptyIds(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getLoadingState() {
    // getLoadingState reaches parent.getLoadingState through Parent.getBooleanSubject2. Only
    // callers of this getter see it.
    return Preconditions.checkNotNull(horizontalListModule.getBooleanSubject2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(HorizontalListView view) {
    injectHorizontalListView(view);
  }

  @Override
  public HorizontalListPresenter getHorizontalListPresenter() {
    // injectHorizontalListView gives this same parent binding to HorizontalListView.
    return Preconditions.checkNotNull(horizontalListModule.getHorizontalListPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Point> getScreenSize() {
    // getScreenSize reaches parent.getScreenSize through Parent.getScreenSizeSubject.
    return Preconditions.checkNotNull(horizontalListModule.getScreenSizeSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(EmptyView view) {
    // This is the only injection that draws on this component's own providers; see
    // injectEmptyView.
    injectEmptyView(view);
  }

  /**
   * Each argument is fetched and null-checked just before its setter runs. A null from the parent
   * therefore throws after earlier fields are already set, leaving the instance partly filled.
   * This ordering holds for every private inject routine below. Each one returns the instance it
   * was given.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(horizontalListModule.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(horizontalListModule.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(horizontalListModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the logger, the getSessionComponent bus, the Retrofit service and the error handler, in
   * that order.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(horizontalListModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(horizontalListModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(horizontalListModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(horizontalListModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    // The pager receives the context, the Glide auth headers and the inherited Boolean subject as
    // its resumed subject.
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(horizontalListModule.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(horizontalListModule.getAuthHeaders(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(horizontalListModule.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    // The service gets the getSessionComponent bus, the avatar URLs, the inherited Boolean subject
    // as foreground state, and the logger.
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(horizontalListModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(horizontalListModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(horizontalListModule.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(horizontalListModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MintService injectMintService(MintService instance) {
    // MintService receives both the Retrofit service and the ApiService, plus the
    // getSessionComponent bus and the logger.
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(horizontalListModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(horizontalListModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(horizontalListModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(horizontalListModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(horizontalListModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    // The ActivityHolder goes in as the activity and the AnalyticsTracker as the view tracker. The
    // main CompositeSubscription, the navigator and the transition state follow, in that order.
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(horizontalListModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(horizontalListModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(horizontalListModule.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(horizontalListModule.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    // The main CompositeSubscription is set as the dialog's disposables, and the ApiService as its
    // account service. The Retrofit service, error handler and analytics follow.
    SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(horizontalListModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(horizontalListModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(horizontalListModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(horizontalListModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    // Unlike the set-password dialog, this one gets no ApiService and also receives the
    // getSessionComponent bus, last.
    RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(horizontalListModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(horizontalListModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(horizontalListModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(horizontalListModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    // The presenter's settings setter receives the ErrorHandler binding. The main
    // CompositeSubscription goes in as its subscriptions.
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(horizontalListModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(horizontalListModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    // This dialog receives both buses: getSessionComponent's as its event bus and getAnalytics's
    // as its session cache. The ErrorHandler goes in as its settings and the ActivityHolder as its
    // navigator.
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(horizontalListModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(horizontalListModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(horizontalListModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(horizontalListModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(horizontalListModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(horizontalListModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(horizontalListModule.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(horizontalListModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(horizontalListModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    // The getAnalytics bus goes in as the event bus and the ActivityHolder as the navigator,
    // followed by the main CompositeSubscription as disposables.
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(horizontalListModule.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(instance, Preconditions.checkNotNull(horizontalListModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    // The ApiService goes in as the search API, and the getAnalytics bus as the event bus.
    SearchFilterDialogInjector.setSubscriptions(instance, Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(horizontalListModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(instance, Preconditions.checkNotNull(horizontalListModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(horizontalListModule.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(horizontalListModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    // The router setter receives the getAnalytics EventBus.
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(horizontalListModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(horizontalListModule.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    // The presenter setter receives the getAnalytics EventBus.
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(horizontalListModule.getSecondEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The ActivityHolder is set first through ScopedActivityInjector, as for any ScopedActivity.
    // MainActivity's own fields follow: presenter, logger, the invitations subject under
    // injectIdSubject, and the getFirstFlag value as its consumed flag.
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(horizontalListModule.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(horizontalListModule.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectLogger(instance, Preconditions.checkNotNull(horizontalListModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(horizontalListModule.getInvitationsSubject(), "Cannot return null from a non-@Nullable component method"));
    MainActivityInjector.injectConsumed(instance, Preconditions.checkNotNull(horizontalListModule.getFirstFlag(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainActivityView injectMainActivityView(MainActivityView instance) {
    // MainActivityView receives the same presenter binding that MainActivity gets.
    MainActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(horizontalListModule.getMainActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainView injectMainView(MainView instance) {
    // MainView's helper setter receives the MainPresenter, then its logger is set.
    MainViewMembersInjector.setHelper(instance, Preconditions.checkNotNull(horizontalListModule.getMainPresenter(), "Cannot return null from a non-@Nullable component method"));
    MainViewMembersInjector.setLogger(instance, Preconditions.checkNotNull(horizontalListModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HorizontalListView injectHorizontalListView(HorizontalListView instance) {
    HorizontalListViewInjector.injectPresenter(instance, Preconditions.checkNotNull(horizontalListModule.getHorizontalListPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills an EmptyPresenter before it reaches the view. The lifecycle fields come from the parent:
   * scope subscriptions from getIoScheduler, load subscriptions from getMainScheduler, then the
   * logger.
   */
  private EmptyPresenter injectHelper(EmptyPresenter instance) {
    LifecycleComponentInjector.setScopeSubscriptions(instance, Preconditions.checkNotNull(horizontalListModule.getIoScheduler(), "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLoadSubscriptions(instance, Preconditions.checkNotNull(horizontalListModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    LifecycleComponentInjector.setLogger(instance, Preconditions.checkNotNull(horizontalListModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    // integerProvider is memoized, so every presenter filled here gets the same layout id,
    // computed from the EmptyModule on the first call.
    EmptyPresenterBinder.setLayoutId(instance, integerProvider.get());
    return instance;
  }

  private EmptyView injectEmptyView(EmptyView instance) {
    // The presenter from EmptyPresenterFactory.create() is fully filled by injectHelper before
    // setPresenter sees it. Repeated calls on one component give every EmptyView the same
    // EmptyComponent item from viewModelProvider.
    EmptyViewBinder.setPresenter(instance, injectHelper(EmptyPresenterFactory.create()));
    EmptyViewBinder.setItem(instance, viewModelProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(). The setters may be called in any order and more than once;
   * the last non-null value wins.
   */
  public static final class Builder {
    private EmptyComponent.EmptyModule viewModule;

    private HorizontalListScreen.HorizontalListComponent horizontalListModule;

    private Builder() {
    }

    public Builder setViewModule(EmptyComponent.EmptyModule viewModule) {
      // Rejects null at once with a NullPointerException, so the null check in build() only
      // catches a setter that was never called.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    /**
     * Alias of setViewModule with identical behaviour.
     */
    public Builder emptyModule(EmptyComponent.EmptyModule viewModule) {
      return setViewModule(viewModule);
    }

    /**
     * Same null rule as setViewModule. The parent component is kept unwrapped until initialize
     * builds the Parent wrapper.
     */
    public Builder setHorizontalListModule(HorizontalListScreen.HorizontalListComponent horizontalListModule) {
      this.horizontalListModule = Preconditions.checkNotNull(horizontalListModule);
      return this;
    }

    /**
     * Alias of setHorizontalListModule with identical behaviour.
     */
    public Builder horizontalListComponent(HorizontalListScreen.HorizontalListComponent horizontalListModule) {
      return setHorizontalListModule(horizontalListModule);
    }

    /**
     * Checks the EmptyModule first, so with neither input set the exception names EmptyModule.
     * Example: setting only the parent yields an IllegalStateException whose message is the
     * EmptyModule's canonical class name followed by " must be set".
     */
    public EmptyComponent.EmptyViewInjector build() {
      if (viewModule == null) {
        throw new IllegalStateException(EmptyComponent.EmptyModule.class.getCanonicalName() + " must be set");
      }
      if (horizontalListModule == null) {
        throw new IllegalStateException(HorizontalListScreen.HorizontalListComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads both fields from this builder once. Later setter calls on the same
      // builder do not change the built component.
      return new EmptyViewComponent(this);
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<HorizontalListScreen.HorizontalListComponent> {
    /**
     * Passes the parent to ActivityComponentParent, whose parent field every forwarding method
     * below reads.
     */
    Parent(HorizontalListScreen.HorizontalListComponent parent) {
      super(parent);
    }

    /**
     * The component's getApiService and every inject routine that needs an ApiService end here.
     */
    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    /**
     * The component's getLoadingState ends here.
     */
    rx.subjects.BehaviorSubject<Boolean> getBooleanSubject2() {
      return parent.getLoadingState();
    }

    /**
     * The component's getDateTimeFormatter ends here, under the wrapper name getClock.
     */
    org.joda.time.format.DateTimeFormatter getClock() {
      return parent.getDateTimeFormatter();
    }

    /**
     * getConsumedFlag is the wrapper's name for the parent's getEnabledFlag. The component's
     * getEnabledFlag comes back through here.
     */
    java.util.concurrent.atomic.AtomicBoolean getConsumedFlag() {
      return parent.getEnabledFlag();
    }

    java.util.ArrayList<Integer> getEmptyIds() {
      return parent.getEmptyIds();
    }

    /**
     * The getSessionComponent bus. getEventBus and the routines that set an event bus from it end
     * here.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    /**
     * The parent's getDisabledFlag, under the wrapper name getFirstFlag. The component's
     * getDisabledFlag and MainActivity's consumed flag both read it here.
     */
    java.util.concurrent.atomic.AtomicBoolean getFirstFlag() {
      return parent.getDisabledFlag();
    }

    pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListPresenter getHorizontalListPresenter() {
      return parent.getHorizontalListPresenter();
    }

    rx.subjects.BehaviorSubject<String> getIdSubject() {
      return parent.getIdSubject();
    }

    rx.subjects.BehaviorSubject<String> getInvitationsSubject() {
      return parent.getInvitationsSubject();
    }

    /**
     * The parent's getRetrofitScheduler, under the wrapper name getIoScheduler. EmptyPresenter's
     * scope subscriptions come from here.
     */
    rx.subscriptions.CompositeSubscription getIoScheduler() {
      return parent.getRetrofitScheduler();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    /**
     * The component's getPresenter3 and the presenter for MainActivity and MainActivityView come
     * from here.
     */
    pl.fenvitix.whitelabel.activity.main.MainActivityPresenter getMainActivityPresenter() {
      return parent.getPresenter3();
    }

    pl.fenvitix.whitelabel.components.screens.main.MainPresenter getMainPresenter() {
      return parent.getPresenter6();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return parent.getNetworkMonitor();
    }

    pl.fenvitix.whitelabel.components.screens.main.MainPresenter getPresenter6() {
      return parent.getPresenter6();
    }

    rx.subjects.BehaviorSubject<android.graphics.Point> getScreenSizeSubject() {
      return parent.getScreenSize();
    }

    /**
     * The getAnalytics bus under the wrapper name getSecondEventBus, read by the dialogs and
     * sheets that take the second bus.
     */
    pl.fenvitix.whitelabel.bus.EventBus getSecondEventBus() {
      return parent.getAnalytics();
    }

    /**
     * The parent's getActiveFlag under the wrapper name getSecondFlag, read only by the
     * component's getActiveFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getSecondFlag() {
      return parent.getActiveFlag();
    }

    org.joda.time.format.DateTimeFormatter getZone() {
      return parent.getZone();
    }
  }
}
