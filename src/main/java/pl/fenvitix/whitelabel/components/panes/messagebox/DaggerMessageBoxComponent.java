/*
 * Builds the dependency graph for one message box pane: a Builder takes the pane's module and the
 * enclosing activity component, and initialize wires providers that mostly forward to that
 * activity component. The pane presenter and its item touch helper are wrapped so each is created
 * at most once per component instance. The public getters and the inject methods other than the
 * message box one read through a null-checked call to the parent, so the pane receives the same
 * services the parent hands out. Only getPresenter7, getItemTouchHelper, getBoxType and
 * inject(MessageBoxView) use pane-local state, and the private constructor ensures initialize has
 * run before any of them is reached.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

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
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialogInjector;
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
import pl.fenvitix.whitelabel.components.panes.empty.model.EmptyRecyclerItemModel;
import pl.fenvitix.whitelabel.components.panes.ParentComponentAdapter;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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

/** Message box component; everything except the pane's own bindings is delegated to the activity component. */
public final class DaggerMessageBoxComponent implements MessageBoxPane.GeneratedComponent {
  /**
   * Wraps the builder's activity component and adds the getter names logger, presenter, navigator,
   * authComponent and provideRealm that this class calls. The public delegating getters and inject
   * helpers go through it, while the provider fields below hold the raw activity component
   * instead.
   */
  private Parent activityComponent;

  /**
   * Re-reads the parent's scheduler on every get(); nothing is cached at this level, so whether
   * callers share one instance depends on what the parent returns.
   */
  private Provider<rx.subscriptions.CompositeSubscription> appRetrofitSchedulerProvider;

  private Provider<rx.subscriptions.CompositeSubscription> authRetrofitSchedulerProvider;

  /**
   * Backed by the parent's getLogger(), the same method Parent.logger() calls, so the presenter
   * and the logger() getter reach the same source.
   */
  private Provider<TaggedLogger> loggerProvider;

  private Provider<ScreenRecyclerAdapter> recyclerAdapterProvider;

  private Provider<Context> contextProvider;

  /**
   * Backed by analyticsBus(), while eventBusProvider below is backed by eventBus(); both are
   * Provider<EventBus>, so only their argument positions in the presenter factory call keep them
   * apart.
   */
  private Provider<EventBus> analyticsProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Built from the pane module and contextProvider, then passed to the presenter factory as its
   * only String dependency.
   */
  private Provider<String> titleProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<RetrofitService> retrofitServiceProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<Realm> realmConfigHolderProvider;

  /**
   * This and the next two providers come from the pane module, not from the parent, so they are
   * the presenter's pane-specific inputs.
   */
  private Provider<Boolean> isDefaultBoxProvider;

  private Provider<Integer> providesBoxTypeProvider;

  private Provider<EmptyRecyclerItemModel> providesEmptyStateProvider;

  private Provider<AvatarUrls> avatarUrlsProvider;

  /**
   * Yields the activity-level ActivityHolder from the parent's getPresenter(); it is an input to
   * the pane presenter and a different object from messageBoxPresenter$presenterProvider.
   */
  private Provider<ActivityHolder> presenterProvider;

  /**
   * Memoized: the first get() runs the factory and every later get() on this component returns
   * that same MessageBoxPresenter.
   */
  private Provider<MessageBoxPresenter> messageBoxPresenter$presenterProvider;

  /**
   * Kept after initialize so getBoxType and injectMessageBoxView can read the box type straight
   * from the module.
   */
  private MessageBoxPane.MessageBoxModule messageBoxModule;

  /**
   * Memoized like the presenter provider, so getItemTouchHelper and the view injection share one
   * helper per component.
   */
  private Provider<android.support.v7.widget.helper.ItemTouchHelper> messageBoxPresenter$itemTouchHelperProvider;

  /**
   * Private, so only Builder.build reaches it, after both the module and the activity component
   * were checked non-null; initialize therefore never sees a null input.
   */
  private DaggerMessageBoxComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with neither input set; build() fails until both setters have been
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Parent wraps the same object that the provider classes below receive directly, so both paths
    // reach one activity component.
    this.activityComponent = new Parent(builder.activityComponent);
    // Both scheduler providers are typed rx.subscriptions.CompositeSubscription. This one wraps appRetrofitScheduler() and the
    // next wraps authRetrofitScheduler(), so keep them in their matching argument slots.
    this.appRetrofitSchedulerProvider =
        new RetrofitSchedulerProvider(builder.activityComponent);
    this.authRetrofitSchedulerProvider = new AuthProvider(builder.activityComponent);
    this.loggerProvider = new LoggerProvider(builder.activityComponent);
    this.recyclerAdapterProvider = new RecyclerAdapterProvider(builder.activityComponent);
    this.contextProvider = new ContextProvider(builder.activityComponent);
    // analyticsBus() feeds this field and eventBus() the next; swapping them would still compile
    // because both are Provider<EventBus>.
    this.analyticsProvider = new AnalyticsBusProvider(builder.activityComponent);
    this.eventBusProvider = new EventBusProvider(builder.activityComponent);
    // contextProvider must already be assigned here, since the factory receives the field's
    // current value; moving this above the context line would hand it null.
    this.titleProvider =
        MessageBoxTitleFactory.create(builder.messageBoxModule, contextProvider);
    this.apiServiceProvider = new ApiServiceProvider(builder.activityComponent);
    this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityComponent);
    this.analyticsTrackerProvider = new TrackerProvider(builder.activityComponent);
    this.realmConfigHolderProvider = new RealmConfigHolderProvider(builder.activityComponent);
    // The module-backed providers are created from builder.messageBoxModule, which build() has
    // already checked is non-null.
    this.isDefaultBoxProvider = MessageBoxDefaultFactory.create(builder.messageBoxModule);
    this.providesBoxTypeProvider = MessageBoxBoxTypeFactory.create(builder.messageBoxModule);
    this.providesEmptyStateProvider =
        MessageBoxEmptyStateFactory.create(builder.messageBoxModule);
    this.avatarUrlsProvider = new AvatarUrlsProvider(builder.activityComponent);
    this.presenterProvider = new ActivityHolderProvider(builder.activityComponent);
    // Every one of the eighteen provider fields passed here must be assigned above this statement,
    // because create receives their current values and a later assignment would leave a null
    // argument. DoubleCheck.provider makes the first get() build the presenter and every later
    // get() return that instance, so getPresenter7 and injectMessageBoxView share it.
    this.messageBoxPresenter$presenterProvider =
        DoubleCheck.provider(
            MessageBoxPresenterFactory.create(
                appRetrofitSchedulerProvider,
                authRetrofitSchedulerProvider,
                loggerProvider,
                recyclerAdapterProvider,
                contextProvider,
                analyticsProvider,
                eventBusProvider,
                titleProvider,
                apiServiceProvider,
                retrofitServiceProvider,
                errorHandlerProvider,
                analyticsTrackerProvider,
                realmConfigHolderProvider,
                isDefaultBoxProvider,
                providesBoxTypeProvider,
                providesEmptyStateProvider,
                avatarUrlsProvider,
                presenterProvider));
    // Stored for getBoxType and injectMessageBoxView; the providers above read
    // builder.messageBoxModule directly and do not depend on this field.
    this.messageBoxModule = builder.messageBoxModule;
    // Built after the presenter provider exists and handed the memoized wrapper rather than the
    // raw factory, together with the module and the box-type provider; wrapped again so one helper
    // is reused per component.
    this.messageBoxPresenter$itemTouchHelperProvider =
        DoubleCheck.provider(
            ItemTouchHelperFactory.create(
                builder.messageBoxModule, messageBoxPresenter$presenterProvider, providesBoxTypeProvider));
  }

  /**
   * Each inject overload forwards to a private helper that sets that class's fields from the
   * parent component.
   */
  @Override
  public void inject(App app) {
    // Fills the account store, session store and retrofit service of the App; see injectApp for
    // which parent getter feeds which slot.
    injectApp(app);
  }

  @Override
  public void inject(LocationService locationService) {
    // Fills logger, event bus, retrofit service and error handler of the location service from the
    // parent.
    injectLocationService(locationService);
  }

  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    // Fills context, image headers and the Boolean subject of the gallery activity.
    injectActivityGalleryViewPager(activityGalleryViewPager);
  }

  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    // Fills event bus, avatar URLs, the app-hidden subject and the logger of the messaging
    // service.
    injectCloudMessagingService(cloudMessagingService);
  }

  @Override
  public void inject(MintService mintService) {
    // Fills retrofit service, event bus, logger and API service of the mint service.
    injectMintService(mintService);
  }

  /**
   * Each delegating getter re-reads the parent on every call and throws NullPointerException with
   * the shown message if the parent returns null, so a null never reaches callers.
   */
  @Override
  public EventBus eventBus() {
    return Preconditions.checkNotNull(activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context appContext() {
    // Returns the parent's appContext(); ContextProvider below feeds the presenter from the same
    // call.
    return Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor networkMonitor() {
    return Preconditions.checkNotNull(activityComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through Parent.provideRealm, which calls getDateTimeFormatter() on the wrapped
   * component.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter provideRealm() {
    return Preconditions.checkNotNull(activityComponent.provideRealm(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Shares the DateTimeFormatter return type with provideRealm, so callers must pick the method by
   * name.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter provideRealmConfig() {
    return Preconditions.checkNotNull(activityComponent.provideRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService retrofitService() {
    return Preconditions.checkNotNull(
        activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService instagramService() {
    return Preconditions.checkNotNull(
        activityComponent.instagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService googleMapsService() {
    return Preconditions.checkNotNull(
        activityComponent.googleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger logger() {
    // Goes through Parent.logger, which calls getLogger() on the wrapped component.
    return Preconditions.checkNotNull(activityComponent.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore core() {
    return Preconditions.checkNotNull(activityComponent.core(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser user() {
    return Preconditions.checkNotNull(activityComponent.user(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm realmConfigHolder() {
    // Returns the parent's instance on every call; RealmConfigHolderProvider feeds the presenter
    // from the same parent method.
    return Preconditions.checkNotNull(
        activityComponent.realmConfigHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls avatarUrls() {
    return Preconditions.checkNotNull(activityComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers glide() {
    // Returns the parent's image-loading headers; the gallery activity receives the same call
    // through injectGlide.
    return Preconditions.checkNotNull(activityComponent.glide(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService apiService() {
    return Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean lock() {
    // This, mUpdating and loading all return AtomicBoolean, so the method name alone decides which
    // flag a caller gets.
    return Preconditions.checkNotNull(activityComponent.lock(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler errorHandler() {
    return Preconditions.checkNotNull(
        activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker tracker() {
    return Preconditions.checkNotNull(
        activityComponent.tracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel messagesIconViewModel() {
    return Preconditions.checkNotNull(
        activityComponent.messagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> subject() {
    // The same subject is handed to the gallery activity and, as the app-hidden flag, to the
    // messaging service.
    return Preconditions.checkNotNull(
        activityComponent.subject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean mUpdating() {
    return Preconditions.checkNotNull(
        activityComponent.mUpdating(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean loading() {
    return Preconditions.checkNotNull(
        activityComponent.loading(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> ageFilters() {
    // The three filter getters return whichever map the parent holds, without copying, and
    // LinkedHashMap keeps insertion order for iteration.
    return Preconditions.checkNotNull(
        activityComponent.ageFilters(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> sexFilters() {
    return Preconditions.checkNotNull(
        activityComponent.sexFilters(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> distanceFilter() {
    return Preconditions.checkNotNull(
        activityComponent.distanceFilter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger mapAuthCounts() {
    // Hands out the parent's counter object itself, so any increment a caller makes is made on
    // that object.
    return Preconditions.checkNotNull(
        activityComponent.mapAuthCounts(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    // Fills only the presenter of the scoped activity, taken from Parent.presenter().
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    // Fills presenter, tracker, scheduler, navigator and transition state of the screen
    // transition.
    injectScreenTransition(transition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription appRetrofitScheduler() {
    // App scheduler; authRetrofitScheduler below has the same type and a different parent method,
    // so the two are not interchangeable.
    return Preconditions.checkNotNull(
        activityComponent.appRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription authRetrofitScheduler() {
    return Preconditions.checkNotNull(
        activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory screenUtils() {
    return Preconditions.checkNotNull(
        activityComponent.screenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder presenter() {
    // Returns the activity-level ActivityHolder via Parent.presenter and getPresenter(), not the
    // pane presenter from getPresenter7.
    return Preconditions.checkNotNull(
        activityComponent.presenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator navigator() {
    // Resolves through Parent.navigator, which calls getNavigator().
    return Preconditions.checkNotNull(activityComponent.navigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState authComponent() {
    // Resolves through Parent.authComponent, which calls getAuthComponent() and yields a
    // TransitionState.
    return Preconditions.checkNotNull(
        activityComponent.authComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack backStack() {
    return Preconditions.checkNotNull(activityComponent.backStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter pagerAdapter() {
    return Preconditions.checkNotNull(activityComponent.pagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter adapter() {
    // Same parent method that RecyclerAdapterProvider uses to feed the pane presenter.
    return Preconditions.checkNotNull(activityComponent.adapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider utils() {
    return Preconditions.checkNotNull(activityComponent.utils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus analyticsBus() {
    // Analytics bus; several dialogs get this one in a setter named for an event bus.
    return Preconditions.checkNotNull(activityComponent.analyticsBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The dialog and sheet overloads below each forward to a helper that pulls the listed services
   * from the parent at call time.
   */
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
  public void inject(SearchFilterDialog searchSheetDialog) {
    injectSearchFilterDialog(searchSheetDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheet) {
    injectMenuSheetDialog(menuSheet);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheet) {
    injectConversationSheetDialog(conversationSheet);
  }

  @Override
  public void inject(MessageBoxView messageBoxView) {
    // Unlike the other inject overloads, this one uses pane-local bindings: the memoized
    // presenter, the module's box type and the memoized helper.
    injectMessageBoxView(messageBoxView);
  }

  @Override
  public MessageBoxPresenter getPresenter7() {
    // The first call builds the presenter and resolves all eighteen providers; later calls return
    // the cached instance.
    return messageBoxPresenter$presenterProvider.get();
  }

  @Override
  public android.support.v7.widget.helper.ItemTouchHelper getItemTouchHelper() {
    // The first call builds the helper around the memoized presenter; later calls return that same
    // helper.
    return messageBoxPresenter$itemTouchHelperProvider.get();
  }

  @Override
  public int getBoxType() {
    // Reads the module on each call instead of going through providesBoxTypeProvider.
    return messageBoxModule.getBoxType();
  }

  /**
   * core() fills the account store and user() fills the session store. Calls run in order, so if a
   * parent getter returns null the checkNotNull throws and the fields set before it stay set;
   * every inject helper here behaves the same way.
   */
  private App injectApp(App instance) {
    AppFieldInjector.injectAccountStore(
        instance,
        Preconditions.checkNotNull(activityComponent.core(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.injectSessionStore(
        instance,
        Preconditions.checkNotNull(
            activityComponent.user(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Four sequential setters; each dependency is fetched from the parent right at injection time.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * appContext(), glide() and subject() fill context, image headers and subject in that order.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectGlide(
        instance,
        Preconditions.checkNotNull(activityComponent.glide(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectSubject(
        instance,
        Preconditions.checkNotNull(activityComponent.subject(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectAvatarUrls(
        instance,
        Preconditions.checkNotNull(activityComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
    // The slot named appHidden receives the parent's subject(), the same BehaviorSubject<Boolean>
    // that the gallery activity gets.
    CloudMessagingInjector.injectAppHidden(
        instance,
        Preconditions.checkNotNull(activityComponent.subject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Same pattern as the location service, with an API service in place of the error handler.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectApiService(
        instance,
        Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Injects one field only; the ActivityHolder comes from Parent.presenter().
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(activityComponent.presenter(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.injectScopedPresenter(
        instance,
        Preconditions.checkNotNull(activityComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(activityComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    // The scheduler slot receives authRetrofitScheduler(), not appRetrofitScheduler().
    TransitionInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectNavigator(
        instance,
        Preconditions.checkNotNull(activityComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectAuthComponent(
        instance,
        Preconditions.checkNotNull(activityComponent.authComponent(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Every dialog helper from here on takes its scheduler from authRetrofitScheduler().
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.injectApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.tracker(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Here the retrofit service goes into a slot named injectService; the other four setters mirror
   * the set-password dialog plus an event bus.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.injectService(
        instance,
        Preconditions.checkNotNull(activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Three setters: auth scheduler, tracker and error handler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(
            activityComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * The only helper that fills both buses: eventBus() goes to injectEventBus and analyticsBus() to
   * injectAnalyticsBus, so the two setters stay paired with their matching parent methods.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    PokeMatchingDialogInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectApiService(
        instance,
        Preconditions.checkNotNull(
            activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectRetrofitService(
        instance,
        Preconditions.checkNotNull(activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(activityComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectAvatarUrls(
        instance,
        Preconditions.checkNotNull(activityComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectAnalyticsBus(
        instance,
        Preconditions.checkNotNull(activityComponent.analyticsBus(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(activityComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialogInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(activityComponent.presenter(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * The slot named injectEventBus receives analyticsBus(); both are EventBus, so the types would
   * not flag a swap with eventBus().
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.analyticsBus(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(activityComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * The event bus slot again receives analyticsBus(), alongside the auth scheduler, tracker, API
   * service and ActivityHolder.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.injectScheduler(
        instance,
        Preconditions.checkNotNull(
            activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(activityComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.injectApiService(
        instance,
        Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.analyticsBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(activityComponent.presenter(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Tracker plus analyticsBus() in the event bus slot.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectTracker(
        instance,
        Preconditions.checkNotNull(activityComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.analyticsBus(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Fills only the event bus slot, from analyticsBus().
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(activityComponent.analyticsBus(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * The presenter and helper come from the memoized providers, so the view holds the same objects
   * that getPresenter7 and getItemTouchHelper return.
   */
  private MessageBoxView injectMessageBoxView(MessageBoxView instance) {
    MessageBoxViewInjector.injectPresenter(instance, messageBoxPresenter$presenterProvider.get());
    MessageBoxViewInjector.injectBoxType(instance, messageBoxModule.getBoxType());
    MessageBoxViewInjector.injectItemTouchHelper(instance, messageBoxPresenter$itemTouchHelperProvider.get());

    return instance;
  }

  /**
   * Each nested provider below keeps the raw activity component and calls one parent method on
   * every get(), null-checking the result; none caches. This one calls getPresenter().
   */
  private static class ActivityHolderProvider implements Provider<ActivityHolder> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ActivityHolderProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter from the parent's avatarUrls().
   */
  private static class AvatarUrlsProvider implements Provider<AvatarUrls> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AvatarUrlsProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AvatarUrls get() {
      return Preconditions.checkNotNull(activityComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter from the parent's realmConfigHolder().
   */
  private static class RealmConfigHolderProvider implements Provider<Realm> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RealmConfigHolderProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(activityComponent.realmConfigHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter from the parent's tracker().
   */
  private static class TrackerProvider implements Provider<AnalyticsTracker> {
    private final ScopedActivity.ActivityComponent activityComponent;

    TrackerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(activityComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter from the parent's errorHandler().
   */
  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ErrorHandlerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(activityComponent.errorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter from the parent's retrofitService().
   */
  private static class RetrofitServiceProvider implements Provider<RetrofitService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(activityComponent.retrofitService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter from the parent's apiService().
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ApiServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(activityComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads eventBus(); AnalyticsBusProvider below reads analyticsBus() under the same
   * Provider<EventBus> type.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    EventBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads analyticsBus(), not eventBus(), and is assigned to analyticsProvider in initialize.
   */
  private static class AnalyticsBusProvider implements Provider<EventBus> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AnalyticsBusProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(activityComponent.analyticsBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appContext(), which also feeds titleProvider through contextProvider.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ScopedActivity.ActivityComponent activityComponent;

    ContextProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's adapter().
   */
  private static class RecyclerAdapterProvider implements Provider<ScreenRecyclerAdapter> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RecyclerAdapterProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ScreenRecyclerAdapter get() {
      return Preconditions.checkNotNull(activityComponent.adapter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getLogger() directly, since the raw component is held here rather than the Parent
   * wrapper.
   */
  private static class LoggerProvider implements Provider<TaggedLogger> {
    private final ScopedActivity.ActivityComponent activityComponent;

    LoggerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads authRetrofitScheduler() and pairs with RetrofitSchedulerProvider, which reads
   * appRetrofitScheduler() under the same type.
   */
  private static class AuthProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    AuthProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(activityComponent.authRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This supplies appRetrofitScheduler(). It shares the rx.subscriptions.CompositeSubscription type with AuthProvider, so the two
   * are told apart only by class.
   */
  private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ScopedActivity.ActivityComponent activityComponent;

    RetrofitSchedulerProvider(ScopedActivity.ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(activityComponent.appRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; neither setter accepts null, and build checks both were set.
   */
  public static final class Builder {
    private MessageBoxPane.MessageBoxModule messageBoxModule;

    private ScopedActivity.ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input; with the module missing it
     * names MessageBoxModule even if the activity component is also unset.
     */
    public MessageBoxPane.MessageBoxComponent build() {
      if (messageBoxModule == null) {
        throw new IllegalStateException(MessageBoxPane.MessageBoxModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageBoxComponent(this);
    }

    public Builder messageBoxModule(MessageBoxPane.MessageBoxModule messageBoxModule) {
      // Single-argument checkNotNull throws NullPointerException on null, so a null is rejected
      // here rather than at build time.
      this.messageBoxModule = Preconditions.checkNotNull(messageBoxModule);
      return this;
    }

    public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
      // Same null rejection as the module setter; a later call replaces the earlier value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * The parent component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Wraps the parent so the getter names used above resolve to its own get-prefixed methods.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Maps authComponent() onto getAuthComponent().
     */
    ScreenTransition.TransitionState authComponent() {
      return getAuthComponent();
    }

    /**
     * Maps provideRealm() onto getDateTimeFormatter(), so the name does not match the returned
     * type.
     */
    org.joda.time.format.DateTimeFormatter provideRealm() {
      return getDateTimeFormatter();
    }

    /**
     * Maps logger() onto getLogger(), the same method LoggerProvider calls.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger logger() {
      return getLogger();
    }

    /**
     * Maps presenter() onto getPresenter(), the same method ActivityHolderProvider calls.
     */
    pl.fenvitix.whitelabel.activity.ActivityHolder presenter() {
      return getPresenter();
    }

    /**
     * Maps navigator() onto getNavigator().
     */
    pl.fenvitix.whitelabel.adapters.TreeNavigator navigator() {
      return getNavigator();
    }
  }
}
