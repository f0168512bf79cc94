/*
 * Builds the dependency graph for the email form pane on top of a
 * ScopedActivity.ActivityComponent. The Builder needs both an EmailFormModule and that activity
 * component before build, and initialize wires every provider once, from the constructor. Nearly
 * every getter and inject method reads its values from the activity component through the Parent
 * adapter, which maps this component's getter names onto the parent's, and throws
 * NullPointerException when a value is null. Only injectView uses objects owned by this graph: a
 * presenter built from four parent-backed providers plus the module's model, both cached so each
 * component creates them at most once.
 */
package pl.fenvitix.whitelabel.components.panes.emailform;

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
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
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
 * Because EmailFormPaneComponent extends ScopedActivity.ActivityComponent, an instance can stand
 * wherever an activity component is expected; the default methods of that interface route the
 * parent-interface names back to the getters implemented here.
 */
public final class DaggerEmailFormPaneComponent implements EmailFormPane.EmailFormPaneComponent {
  /**
   * Yields the activity component's getRetrofitScheduler subscription, read again on each get();
   * it is the first argument to the presenter factory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> utilsProvider;

  /**
   * Yields the activity component's getMainScheduler subscription; it has the same type as
   * utilsProvider, so swapping the two in the presenter factory call would still compile but hand
   * the presenter the other subscription.
   */
  private Provider<rx.subscriptions.CompositeSubscription> firstRxProvider;

  /**
   * Yields the activity component's TaggedLogger through getLogger, with no caching of its own.
   */
  private Provider<TaggedLogger> utilsFactory;

  /**
   * Yields the activity component's Context; like the three providers above it calls the parent
   * lazily and null-checks each result.
   */
  private Provider<Context> contextFactory;

  /**
   * Cached provider of the pane's EmailFormModel taken from the module; DoubleCheck makes the
   * first get() call the module and every later get() return that same object.
   */
  private Provider<EmailFormModel> presenterFactory;

  /**
   * Cached presenter for the email form view, built on the first get() from the five providers
   * above and then reused for the life of this component.
   */
  private Provider<EmailFormPresenter> formPresenter;

  /**
   * Parent adapter over the builder's activity component; every forwarding getter and every inject
   * method except injectEmailFormView reads through it rather than through the raw component.
   */
  private Parent activityComponent;

  /**
   * Reached only from Builder.build, which has already checked that both builder fields are set,
   * so initialize never sees a null module or activity component.
   */
  private DaggerEmailFormPaneComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The Builder's module and activityComponent must both be supplied before build, or build throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must be assigned before formPresenter, because its factory receives their
   * current field values as arguments; creating it first would pass nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the component so that calls such as getEventBus or getSessionStore reach the parent's
    // differently named getters.
    this.activityComponent = new Parent(builder.activityComponent);

    // The four leaf providers take the raw component, not the Parent wrapper, so they call the
    // parent's own getRetrofitScheduler, getMainScheduler, getLogger and getContext directly.
    this.utilsProvider = new FirstRxProvider(builder.activityComponent);

    this.firstRxProvider = new SecondRxProvider(builder.activityComponent);

    this.utilsFactory = new UtilsProvider(builder.activityComponent);

    this.contextFactory = new ContextProvider(builder.activityComponent);

    // DoubleCheck fetches the module's model once per component, however many times the presenter
    // factory asks for it.
    this.presenterFactory = DoubleCheck.provider(EmailFormModelFactory.create(builder.module));

    // Arguments are positional: retrofit-scheduler subscription, main-scheduler subscription,
    // logger, context, then model, matching the order EmailFormPresenterFactory.create takes them
    // in.
    this.formPresenter =
        DoubleCheck.provider(
            EmailFormPresenterFactory.create(
                utilsProvider, firstRxProvider, utilsFactory, contextFactory, presenterFactory));
  }

  /**
   * Sets the App's account store, session store and retrofit service from the parent; see
   * injectApp for the order.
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

  /**
   * Parent.getEventBus forwards to the parent's getSessionComponent; a null result throws
   * NullPointerException with the message below, the same check every forwarding getter in this
   * class applies.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(
        activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getNetworkState forwards to the parent's getNetworkMonitor, so this name and the
   * parent's name return the same NetworkMonitor.
   */
  @Override
  public NetworkMonitor getNetworkState() {
    return Preconditions.checkNotNull(
        activityComponent.getNetworkState(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getIoScheduler forwards to the parent's getDateTimeFormatter, and the value returned is
   * a Joda DateTimeFormatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getIoScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getIoScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike getIoScheduler, this formatter keeps the same getter name on the parent side.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getComputationScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getComputationScheduler(),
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

  /**
   * This is the same parent getter utilsFactory reads for the presenter, here reached through
   * Parent instead of directly.
   */
  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(
        activityComponent.getLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getAccountStore() {
    return Preconditions.checkNotNull(
        activityComponent.getAccountStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getSessionStore forwards to the parent's getSharedUser; injectApp uses this value for
   * setSessionStore.
   */
  @Override
  public SharedUser getSessionStore() {
    return Preconditions.checkNotNull(
        activityComponent.getSessionStore(),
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

  /**
   * Returns Glide Headers; injectActivityGalleryViewPager passes this value to injectAuthHeaders.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(
        activityComponent.getGlideRequests(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        activityComponent.getApiService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getAtomicFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getAtomicFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns an ErrorHandler; injectLocationService and the password dialogs pass it to
   * setErrorHandler, while the poke dialogs pass it to setSettings.
   */
  @Override
  public ErrorHandler getLocationService() {
    return Preconditions.checkNotNull(
        activityComponent.getLocationService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getSettings forwards to the parent's getAnalyticsTracker; this AnalyticsTracker feeds
   * the analytics, tracker and view-tracker setters further down.
   */
  @Override
  public AnalyticsTracker getSettings() {
    return Preconditions.checkNotNull(
        activityComponent.getSettings(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Both injectActivityGalleryViewPager and injectCloudMessagingService receive the
   * BehaviorSubject returned here.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanObservable() {
    return Preconditions.checkNotNull(
        activityComponent.getBooleanObservable(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Parent.getLoadingFlag forwards to the parent's getDisabledFlag.
   */
  @Override
  public AtomicBoolean getLoadingFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getLoadingFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getSendingFlag() {
    return Preconditions.checkNotNull(
        activityComponent.getSendingFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three field maps forward to the parent getters of the same names.
   */
  @Override
  public LinkedHashMap<String, String> getFirstFields() {
    return Preconditions.checkNotNull(
        activityComponent.getFirstFields(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getSecondFields() {
    return Preconditions.checkNotNull(
        activityComponent.getSecondFields(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getThirdFields() {
    return Preconditions.checkNotNull(
        activityComponent.getThirdFields(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        activityComponent.getCounter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * ScopedActivity receives only the ActivityHolder that getPresenter returns.
   */
  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * Same subscription FirstRxProvider supplies to the presenter, here read through Parent.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same subscription SecondRxProvider reads; most dialog injectors pass it to setMainScheduler.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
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

  /**
   * Returns the parent's ActivityHolder; ScreenTransition and several dialogs receive it under
   * setter names such as setActivity, setNavigator and setActivityHolder.
   */
  @Override
  public ActivityHolder getPresenter() {
    return Preconditions.checkNotNull(
        activityComponent.getPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        activityComponent.getNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The transition state returned here is what injectScreenTransition passes to setState.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(
        activityComponent.getAuthComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    return Preconditions.checkNotNull(
        activityComponent.getPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the adapter through Parent.getNetworkMonitor, which forwards to the parent's
   * getScreenPagerAdapter; the NetworkMonitor itself comes from Parent.getNetworkState.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        activityComponent.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(
        activityComponent.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(
        activityComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads a different parent getter than getEventBus does; this EventBus feeds setSessionCache,
   * the dialogs' setEventBus, injectRouter and injectPresenter below.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(
        activityComponent.getAnalytics(),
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

  /**
   * The only injection that uses this component's own graph rather than a value forwarded from the
   * parent.
   */
  @Override
  public void injectView(EmailFormView emailFormView) {
    injectEmailFormView(emailFormView);
  }

  /**
   * Each value is null-checked before its setter runs, so a null from the parent stops injection
   * partway, with the account store already set if the session store is the one that is null.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAccountStore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSessionStore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets logger, event bus, retrofit service and, through setErrorHandler, the ErrorHandler from
   * getLocationService.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLocationService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the activity its Context, the Glide headers from getGlideRequests and the resumed
   * subject from getBooleanObservable.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(
      ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getGlideRequests(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getBooleanObservable(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus here comes through Parent.getEventBus, meaning the parent's getSessionComponent.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setBooleanObservable(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getBooleanObservable(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets retrofit service, event bus, logger and ApiService, in that order.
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
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setPresenter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets five values: the ActivityHolder as activity, the AnalyticsTracker as view tracker, the
   * main-scheduler subscription, the navigator and the transition state from getAuthComponent.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSettings(),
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
            activityComponent.getAuthComponent(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setAccountService receives the ApiService, and setErrorHandler receives the ErrorHandler
   * returned by getLocationService.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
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
            activityComponent.getLocationService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same sources as SetPasswordDialog except that the ApiService is not set and an event bus is
   * added at the end.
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
            activityComponent.getLocationService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the ErrorHandler from getLocationService, while setAnalytics gets the
   * AnalyticsTracker.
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
            activityComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLocationService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets ten values; setAppConfig takes the EventBus from getEventBus, setSessionCache the one
   * from getAnalytics, and setNavigator the ActivityHolder from getPresenter.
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
            activityComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getLocationService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAppConfig(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus is given the EventBus from getAnalytics, not the one from getEventBus.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setPresenter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The tracker is the AnalyticsTracker, and the event bus again comes from getAnalytics.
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
            activityComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter takes the EventBus returned by getAnalytics.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter set here is the EventBus from getAnalytics, not the email form presenter.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            activityComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EmailFormView injectEmailFormView(EmailFormView instance) {
    // No null check here; formPresenter.get() creates the presenter on its first call and returns
    // that cached instance afterwards, so every view injected by this component shares one
    // presenter.
    EmailFormViewInjector.setPresenter(instance, formPresenter.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with NullPointerException
   * and returns the builder for chaining, and calling a setter twice keeps only the last value.
   */
  public static final class Builder {
    private EmailFormPane.EmailFormModule module;

    private ScopedActivity.ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Checks module first, so when both inputs are missing the IllegalStateException names
     * EmailFormModule.
     */
    public EmailFormPane.EmailFormPaneComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            EmailFormPane.EmailFormModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmailFormPaneComponent(this);
    }

    public Builder module(EmailFormPane.EmailFormModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Reads the parent's getRetrofitScheduler on each get() with no caching of its own, so any reuse
   * of the value comes from formPresenter's DoubleCheck.
   */
  private static class FirstRxProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    FirstRxProvider(ScopedActivity.ActivityComponent activityComponent) {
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
   * Same pattern as FirstRxProvider, but for the parent's getMainScheduler.
   */
  private static class SecondRxProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    SecondRxProvider(ScopedActivity.ActivityComponent activityComponent) {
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
   * Reads the parent's getLogger on each get().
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
   * Reads the parent's getContext on each get().
   */
  private static class ContextProvider implements Provider<Context> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ContextProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
    /**
     * The methods below read the wrapped component through the superclass's parent field, which is
     * given this constructor argument.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.preferences.SharedCore getAccountStore() {
      return parent.getAccountStore();
    }

    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    rx.subjects.BehaviorSubject<Boolean> getBooleanObservable() {
      return parent.getBooleanObservable();
    }

    org.joda.time.format.DateTimeFormatter getComputationScheduler() {
      return parent.getComputationScheduler();
    }

    /**
     * Maps getEventBus onto the parent's getSessionComponent.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    java.util.LinkedHashMap<String, String> getFirstFields() {
      return parent.getFirstFields();
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    /**
     * Maps getIoScheduler onto the parent's getDateTimeFormatter.
     */
    org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return parent.getDateTimeFormatter();
    }

    /**
     * Maps getLoadingFlag onto the parent's getDisabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
      return parent.getDisabledFlag();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler getLocationService() {
      return parent.getLocationService();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    /**
     * Returns the parent's ScreenPagerAdapter under the name getNetworkMonitor; the outer
     * getScreenPagerAdapter calls it.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    /**
     * Maps getNetworkState onto the parent's getNetworkMonitor.
     */
    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkState() {
      return parent.getNetworkMonitor();
    }

    java.util.LinkedHashMap<String, String> getSecondFields() {
      return parent.getSecondFields();
    }

    java.util.concurrent.atomic.AtomicBoolean getSendingFlag() {
      return parent.getSendingFlag();
    }

    /**
     * Maps getSessionStore onto the parent's getSharedUser.
     */
    pl.fenvitix.whitelabel.preferences.SharedUser getSessionStore() {
      return parent.getSharedUser();
    }

    /**
     * Maps getSettings onto the parent's getAnalyticsTracker.
     */
    pl.fenvitix.whitelabel.utils.AnalyticsTracker getSettings() {
      return parent.getAnalyticsTracker();
    }

    java.util.LinkedHashMap<String, String> getThirdFields() {
      return parent.getThirdFields();
    }
  }
}
