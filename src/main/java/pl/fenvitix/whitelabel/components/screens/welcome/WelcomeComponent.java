/*
 * Supplies the welcome screen's dependencies by drawing on a parent ActivityComponent, and uses
 * Dagger's DoubleCheck and checkNotNull helpers. A builder collects the parent. initialize then
 * wraps the parent in Parent, which maps some getter names onto other parent getters, and wires
 * five providers into a DoubleCheck-held WelcomePresenter. Nearly every exposed getter forwards to
 * the parent through checkNotNull, so a null from the parent surfaces as a NullPointerException at
 * the call. Each inject method hands its target to a private fill method, which writes parent
 * objects into it through small forwarding injector classes. Only WelcomeView receives the
 * presenter held here.
 */
package pl.fenvitix.whitelabel.components.screens.welcome;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.bumptech.glide.load.model.Headers;

import dagger.internal.DoubleCheck;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.DialogPresenterInjector;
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
import pl.fenvitix.whitelabel.components.screens.welcome.WelcomeScreen.WelcomeScreenComponent;
import pl.fenvitix.whitelabel.components.screens.welcome.WelcomeScreen.WelcomeScreenModule;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.CloudMessagingInjector;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.LocationInjector;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.services.MintInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * The WelcomeScreenComponent contract is met in two ways: getters forward to the parent, and
 * inject methods fill fields. The only object this class builds itself is the welcome presenter.
 */
public final class WelcomeComponent implements WelcomeScreenComponent {
  /**
   * This is the Parent wrapper, not the raw ActivityComponent. Every getter and fill method below
   * reaches the parent only through it, so the renaming in Parent applies to them. The five
   * provider fields hold the raw component instead.
   */
  private Parent activityComponent;

  /**
   * Asks the parent's getRetrofitScheduler() on every get() and keeps nothing. It feeds the
   * presenter's first constructor slot.
   */
  private Provider<rx.subscriptions.CompositeSubscription> busProvider;

  /**
   * Asks the parent's getMainScheduler() on every get(). This value has the same type as
   * busProvider's, so only its slot in the factory call separates them.
   */
  private Provider<rx.subscriptions.CompositeSubscription> secondBusProvider;

  /**
   * Reads getLogger() from the raw parent. Parent.provideSessionManager reaches the same getter,
   * so the presenter and WelcomeView both take their logger from one parent method.
   */
  private Provider<TaggedLogger> utilsProvider;

  /**
   * Reads getAnalytics() from the raw parent, which yields an EventBus. It fills the presenter's
   * fourth slot.
   */
  private Provider<EventBus> storeProvider;

  /**
   * Reads getDateTimeFormatter() from the raw parent. This is not the same parent method that
   * provideEventBus() or provideMainEventBus() on this class calls.
   */
  private Provider<DateTimeFormatter> thirdBusProvider;

  /**
   * Holds the presenter under DoubleCheck. The first get() runs the factory, and every later get()
   * on this component returns that same object.
   */
  private Provider<WelcomePresenter> welcomePresenter;

  /**
   * The constructor is private, so build() is the only way in, and build() has already rejected a
   * missing parent.
   */
  private WelcomeComponent(WelcomeComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty builder on each call; activityComponent() must be called on it before
   * build().
   */
  public static WelcomeComponentBuilder builder() {
    return new WelcomeComponentBuilder();
  }

  /**
   * Runs once per component. The provider constructors only store the parent reference, and
   * DoubleCheck postpones the factory's get() until welcomePresenter.get() is first called. So
   * building the component does not by itself make the provider objects call any parent getter.
   */
  private void initialize(final WelcomeComponentBuilder builder) {

    // builder.activityComponent is non-null here because build() checked it. The wrapper exists so
    // that the renamed getters declared in Parent resolve to the right parent methods.
    this.activityComponent = new Parent(builder.activityComponent);
    // The five providers go to WelcomePresenter_Factory.create in this positional order:
    // getRetrofitScheduler(), getMainScheduler(), provideSessionManager(), getAnalytics(),
    // provideEventBus(). The order must match the factory's parameters. The first two share the
    // type CompositeSubscription, so swapping them would still compile but hand the presenter the other value.
    this.busProvider = new BusSubjectProvider(builder.activityComponent);
    this.secondBusProvider = new SecondBusSubjectProvider(builder.activityComponent);
    this.utilsProvider = new UtilsProvider(builder.activityComponent);
    this.storeProvider = new StoreProvider(builder.activityComponent);
    // The fifth provider yields a DateTimeFormatter from getDateTimeFormatter(). Its type differs
    // from the other four, so a misplaced argument here would fail to compile.
    this.thirdBusProvider = new EventBusProvider(builder.activityComponent);
    // the presenter is created once and shared for the lifetime of this component
    this.welcomePresenter =
            DoubleCheck.provider(
                    WelcomePresenterFactory.create(
                            busProvider, secondBusProvider, utilsProvider, storeProvider, thirdBusProvider));
  }

  @Override
  public void injectApp(App app) {
    // Injection works by mutating the passed App in place; fillApp's return value is dropped.
    fillApp(app);
  }

  @Override
  public void injectLocationService(LocationService service) {
    // Fills four LocationService fields in place; if any parent getter returns null, the call
    // throws NullPointerException partway through.
    fillLocationService(service);
  }

  @Override
  public void injectGalleryViewPager(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager activityGalleryViewPager) {
    // Sets the gallery pager's context, auth headers and resumed-state subject from the parent.
    fillGalleryViewPager(activityGalleryViewPager);
  }

  @Override
  public void injectCloudMessagingService(CloudMessagingService service) {
    // Fills CloudMessagingService in place. A null from a later getter leaves the earlier fields
    // already set.
    fillCloudMessagingService(service);
  }

  @Override
  public void injectMintService(MintService service) {
    // Fills MintService with four parent objects, including the ApiService from
    // provideHttpClient().
    fillMintService(service);
  }

  @Override
  public EventBus getSessionComponent() {
    // getSessionComponent is not declared in Parent, so it uses the ActivityComponentParent method
    // of that name. checkNotNull turns a null result into a NullPointerException carrying the
    // fixed message, and every getter below follows this pattern.
    return checkNotNull(
            activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    // getContext is not redeclared in Parent, so the inherited forwarding applies.
    return checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor provideConnectivity() {
    // Parent declares provideConnectivity and forwards it to the parent method of the same name.
    return checkNotNull(
            activityComponent.provideConnectivity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DateTimeFormatter provideEventBus() {
    // Returns a DateTimeFormatter from the inherited provideEventBus(). Parent does not rename
    // this getter.
    return checkNotNull(
            activityComponent.provideEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DateTimeFormatter provideMainEventBus() {
    // Parent forwards provideMainEventBus to the same-named parent method, returning another
    // DateTimeFormatter.
    return checkNotNull(
            activityComponent.provideMainEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    // The RetrofitService returned here is the same kind that fillApp, fillLocationService,
    // fillMintService and the password dialogs inject.
    return checkNotNull(
            activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    // getInstagramService comes straight from the inherited parent getter of that name.
    return checkNotNull(
            activityComponent.getInstagramService(),
            "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    // getGoogleMapsService comes from the inherited parent getter of that name.
    return checkNotNull(
            activityComponent.getGoogleMapsService(),
            "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger provideSessionManager() {
    // Parent maps provideSessionManager onto parent.getLogger(), so a TaggedLogger comes back. The
    // loggers injected below all come through this path.
    return checkNotNull(
            activityComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore provideAnalytics() {
    // Parent maps provideAnalytics onto parent.getSharedCore(). The SharedCore it returns is what
    // fillApp passes to setAccountStore.
    return checkNotNull(
            activityComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser provideTracker() {
    // Parent maps provideTracker onto parent.getSharedUser(). fillApp passes this value to
    // setSessionStore.
    return checkNotNull(
            activityComponent.provideTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm provideRealm() {
    // Returns the parent's Realm. This class neither opens nor closes it.
    return checkNotNull(
            activityComponent.provideRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls provideAppUtils() {
    // Parent forwards provideAppUtils to the same-named parent getter, returning AvatarUrls. The
    // same getter feeds CloudMessagingService and PokeMatchingDialog.
    return checkNotNull(
            activityComponent.provideAppUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Headers provideImageLoader() {
    // Returns Glide's Headers object. fillGalleryViewPager injects the value from this getter as
    // the pager's auth headers.
    return checkNotNull(
            activityComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService provideHttpClient() {
    // Returns the ApiService from the parent. MintService and the password, poke-matching and
    // search dialogs are injected from this getter.
    return checkNotNull(
            activityComponent.provideHttpClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideAtomicFlagP() {
    // Parent forwards provideAtomicFlagP to the same-named parent getter.
    return checkNotNull(
            activityComponent.provideAtomicFlagP(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler provideLocationHelper() {
    // Parent maps provideLocationHelper onto parent.getErrorHandler(), so an ErrorHandler comes
    // back. Every setErrorHandler below, and PokeMatchingDialog's setSettings, takes this value.
    return checkNotNull(
            activityComponent.provideLocationHelper(),
            "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker provideSettings() {
    // Parent maps provideSettings onto parent.getAnalyticsTracker(). ScreenTransition, the
    // password dialogs and the sheets use it as their tracker or analytics field.
    return checkNotNull(activityComponent.provideSettings(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel provideMessagesIconViewModel() {
    // Not redeclared in Parent, so this uses the inherited forwarding.
    return checkNotNull(
            activityComponent.provideMessagesIconViewModel(),
            "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> provideBooleanSubject() {
    // The BehaviorSubject<Boolean> returned here is injected into both the gallery pager and
    // CloudMessagingService.
    return checkNotNull(
            activityComponent.provideBooleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideAtomicFlagU() {
    // Parent forwards provideAtomicFlagU to the same-named parent getter.
    return checkNotNull(
            activityComponent.provideAtomicFlagU(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean provideAtomicFlagV() {
    // Parent forwards provideAtomicFlagV to the same-named parent getter.
    return checkNotNull(
            activityComponent.provideAtomicFlagV(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideLinkedMapW() {
    // Parent forwards provideLinkedMapW to the same-named parent getter. The three map getters
    // differ only by name, so their callers must choose the right one.
    return checkNotNull(
            activityComponent.provideLinkedMapW(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideLinkedMapX() {
    // Parent forwards provideLinkedMapX to the same-named parent getter.
    return checkNotNull(
            activityComponent.provideLinkedMapX(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> provideLinkedMapY() {
    // Parent forwards provideLinkedMapY to the same-named parent getter.
    return checkNotNull(
            activityComponent.provideLinkedMapY(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger provideCounter() {
    // provideCounter is not redeclared in Parent, so this uses the inherited forwarding.
    return checkNotNull(activityComponent.provideCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    // Sets only the ActivityHolder, taken from getPresenter().
    fillActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    // Fills five ScreenTransition fields through fillFragment; the target is changed in place.
    fillFragment(screenTransition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    // This is the parent getter that busProvider also reads on each get().
    return checkNotNull(
            activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // This CompositeSubscription is the one the dialogs take as their main scheduler,
    // subscriptions or disposables, and the one secondBusProvider hands the presenter.
    return checkNotNull(
            activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    // getScreenUtils comes from the inherited parent getter of that name and returns a
    // ScreenFactory.
    return checkNotNull(activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getPresenter() {
    // Returns the ActivityHolder that fillActivity, fillFragment and several dialogs inject.
    return checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    // Returns the TreeNavigator; fillFragment injects the same getter's value.
    return checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TransitionState getAuthComponent() {
    // Returns the TransitionState; fillFragment passes it to setState.
    return checkNotNull(
            activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getPreferences() {
    // getPreferences is not redeclared in Parent and returns a BackHandlerStack from the inherited
    // getter.
    return checkNotNull(
            activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    // The call goes to Parent.getNetworkMonitor(), which returns parent.getScreenPagerAdapter().
    // For example, a request for the pager adapter travels through that Parent method and ends at
    // the parent's getScreenPagerAdapter.
    return checkNotNull(
            activityComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    // Parent.getImageLoader forwards to the parent's getImageLoader and yields a
    // ScreenRecyclerAdapter.
    return checkNotNull(
            activityComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getDeviceInfo() {
    // getDeviceInfo is inherited and returns a PaletteColorProvider.
    return checkNotNull(activityComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getAnalytics() {
    // This EventBus is not the one from getSessionComponent(); the two come from separate parent
    // getters. StoreProvider, AcceptTermsDialog, SearchFilterDialog and both sheets read this one.
    return checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    // Fills the five SetPasswordDialog fields through fillAdapter.
    fillAdapter(setPasswordDialog);
  }

  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    // Fills the five RestorePasswordDialog fields through fillHolder.
    fillHolder(restorePasswordDialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    // The static type PokeOutDialogPresenter selects the first fillAdapterE overload.
    fillAdapterE(pokeOutDialogPresenter);
  }

  @Override
  public void inject(PokeMatchingDialog pokeMatchingDialog) {
    // Fills the ten PokeMatchingDialog fields through fillPresenterG.
    fillPresenterG(pokeMatchingDialog);
  }

  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    // Fills three AcceptTermsDialog fields through fillFragmentM.
    fillFragmentM(acceptTermsDialog);
  }

  @Override
  public void inject(SearchFilterDialog searchFilterDialog) {
    // The name matches the PokeOut call, but the static type SearchFilterDialog makes Java pick
    // the second fillAdapterE overload. That overload sets five search-dialog fields instead of
    // the presenter's three.
    fillAdapterE(searchFilterDialog);
  }

  @Override
  public void inject(MenuSheetDialog menuSheetDialog) {
    // Fills the menu sheet's analytics and router through fillAdapterC.
    fillAdapterC(menuSheetDialog);
  }

  @Override
  public void inject(ConversationSheetDialog conversationSheetDialog) {
    // Fills the conversation sheet's single presenter slot through fillAdapterA.
    fillAdapterA(conversationSheetDialog);
  }

  @Override
  public void inject(WelcomeView welcomeView) {
    // This is the only inject path that touches welcomePresenter.
    fillWelcomeView(welcomeView);
  }

  /**
   * Sets the three App fields in order. A null from a later getter throws after the earlier fields
   * are already set.
   */
  private App fillApp(App instance) {
    // The account store receives the SharedCore that Parent obtains from parent.getSharedCore().
    App_MembersInjector.setAccountStore(
            instance,
            checkNotNull(activityComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
    App_MembersInjector.setSessionStore(
            instance,
            checkNotNull(activityComponent.provideTracker(), "Cannot return null from a non-@Nullable component method"));
    App_MembersInjector.setRetrofitService(
            instance,
            checkNotNull(
                    activityComponent.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The logger comes from getLogger() through provideSessionManager, and the error handler comes
   * from getErrorHandler() through provideLocationHelper.
   */
  private LocationService fillLocationService(LocationService instance) {
    LocationService_MembersInjector.setLogger(
            instance,
            checkNotNull(activityComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    LocationService_MembersInjector.setEventBus(
            instance,
            checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationService_MembersInjector.setRetrofitService(
            instance,
            checkNotNull(
                    activityComponent.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method"));
    LocationService_MembersInjector.setErrorHandler(
            instance,
            checkNotNull(
                    activityComponent.provideLocationHelper(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All three values come from the parent. Because the resumed subject comes from
   * provideBooleanSubject(), the pager and CloudMessagingService both read that same getter.
   */
  private pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager fillGalleryViewPager(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager instance) {
    ActivityGalleryViewPager_MembersInjector.injectContext(
            instance,
            checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityGalleryViewPager_MembersInjector.injectAuthHeaders(
            instance,
            checkNotNull(
                    activityComponent.provideImageLoader(),
                    "Cannot return null from a non-@Nullable component method"));
    ActivityGalleryViewPager_MembersInjector.injectResumedSubject(
            instance,
            checkNotNull(
                    activityComponent.provideBooleanSubject(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus here is the getSessionComponent() one, not the getAnalytics() one.
   */
  private CloudMessagingService fillCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingService_MembersInjector.setEventBus(
            instance,
            checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    // The image URL provider is the AvatarUrls returned by provideAppUtils().
    CloudMessagingService_MembersInjector.setImageUrlProvider(
            instance,
            checkNotNull(activityComponent.provideAppUtils(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingService_MembersInjector.setForegroundState(
            instance,
            checkNotNull(
                    activityComponent.provideBooleanSubject(),
                    "Cannot return null from a non-@Nullable component method"));
    CloudMessagingService_MembersInjector.setLogger(
            instance,
            checkNotNull(activityComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ApiService is set last, after the RetrofitService, event bus and logger.
   */
  private MintService fillMintService(MintService instance) {
    MintService_MembersInjector.setRetrofitService(
            instance,
            checkNotNull(
                    activityComponent.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method"));
    MintService_MembersInjector.setEventBus(
            instance,
            checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintService_MembersInjector.setLogger(
            instance,
            checkNotNull(activityComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    MintService_MembersInjector.setApiService(
            instance,
            checkNotNull(
                    activityComponent.provideHttpClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the ActivityHolder is injected; nothing else on ScopedActivity is set here.
   */
  private ScopedActivity fillActivity(ScopedActivity instance) {
    ScopedActivity_MembersInjector.setActivityHolder(
            instance,
            checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The five setters fill the activity holder, view tracker, main scheduler, navigator and
   * transition state. All come from the parent, and none comes from this component's own
   * providers.
   */
  private ScreenTransition fillFragment(ScreenTransition instance) {
    ScreenTransition_MembersInjector.setActivity(
            instance,
            checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    ScreenTransition_MembersInjector.setViewTracker(
            instance,
            checkNotNull(activityComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    ScreenTransition_MembersInjector.setMainScheduler(
            instance,
            checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    ScreenTransition_MembersInjector.setNavigator(
            instance,
            checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    // getAuthComponent() supplies the TransitionState that is stored as the transition's state.
    ScreenTransition_MembersInjector.setState(
            instance,
            checkNotNull(
                    activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The dialog's account service is the ApiService from provideHttpClient(). Its analytics field
   * gets the AnalyticsTracker through provideSettings.
   */
  private SetPasswordDialog fillAdapter(SetPasswordDialog instance) {
    SetPasswordDialog_MembersInjector.setMainScheduler(
            instance,
            checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialog_MembersInjector.setAccountService(
            instance,
            checkNotNull(
                    activityComponent.provideHttpClient(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialog_MembersInjector.setRetrofitService(
            instance,
            checkNotNull(
                    activityComponent.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialog_MembersInjector.setErrorHandler(
            instance,
            checkNotNull(
                    activityComponent.provideLocationHelper(),
                    "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialog_MembersInjector.setAnalytics(
            instance,
            checkNotNull(activityComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike SetPasswordDialog, this dialog gets no ApiService but does get the
   * getSessionComponent() event bus.
   */
  private RestorePasswordDialog fillHolder(RestorePasswordDialog instance) {
    RestorePasswordDialog_MembersInjector.setMainScheduler(
            instance,
            checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialog_MembersInjector.setRetrofitService(
            instance,
            checkNotNull(
                    activityComponent.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialog_MembersInjector.setErrorHandler(
            instance,
            checkNotNull(
                    activityComponent.provideLocationHelper(),
                    "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialog_MembersInjector.setAnalytics(
            instance,
            checkNotNull(activityComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialog_MembersInjector.setEventBus(
            instance,
            checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PokeOutDialogPresenter fillAdapterE(PokeOutDialogPresenter instance) {
    // setSubscriptions receives the CompositeSubscription from getMainScheduler(). It is the same value the
    // other dialogs pass to setMainScheduler.
    PokeOutDialogPresenter_MembersInjector.setSubscriptions(
            instance,
            checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    // The local setSettings passes the AnalyticsTracker on to
    // PokeOutDialogPresenterInjector.setAnalytics.
    PokeOutDialogPresenter_MembersInjector.setSettings(
            instance,
            checkNotNull(
                    activityComponent.provideSettings(),
                    "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenter_MembersInjector.setErrorHandler(
            instance,
            checkNotNull(
                    activityComponent.provideLocationHelper(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ten setters run in a fixed order. Two of them take an EventBus: setEventBus gets
   * getSessionComponent() and setSessionCache gets getAnalytics(). Swapping those two calls would
   * still compile.
   */
  private PokeMatchingDialog fillPresenterG(PokeMatchingDialog instance) {
    PokeMatchingDialog_MembersInjector.setMainScheduler(
            instance,
            checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialog_MembersInjector.setApiService(
            instance,
            checkNotNull(
                    activityComponent.provideHttpClient(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialog_MembersInjector.setRetrofitService(
            instance,
            checkNotNull(
                    activityComponent.getRetrofitService(),
                    "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialog_MembersInjector.setLogger(
            instance,
            checkNotNull(activityComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    // The value named settings here is the ErrorHandler from provideLocationHelper(), not the
    // AnalyticsTracker that setAnalytics receives below.
    PokeMatchingDialog_MembersInjector.setSettings(
            instance,
            checkNotNull(
                    activityComponent.provideLocationHelper(),
                    "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialog_MembersInjector.setAppConfig(
            instance,
            checkNotNull(activityComponent.provideAppUtils(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialog_MembersInjector.setEventBus(
            instance,
            checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialog_MembersInjector.setSessionCache(
            instance,
            checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialog_MembersInjector.setAnalytics(
            instance,
            checkNotNull(activityComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    PokeMatchingDialog_MembersInjector.setActivityHolder(
            instance,
            checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus comes from getAnalytics(), and the disposables are the main-scheduler
   * CompositeSubscription.
   */
  private AcceptTermsDialog fillFragmentM(AcceptTermsDialog instance) {
    AcceptTermsDialog_MembersInjector.setEventBus(
            instance,
            checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialog_MembersInjector.setActivityHolder(
            instance,
            checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialog_MembersInjector.setDisposables(
            instance,
            checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This overload is chosen only for a SearchFilterDialog argument. Its event bus is the
   * getAnalytics() one.
   */
  private SearchFilterDialog fillAdapterE(SearchFilterDialog instance) {
    SearchFilterDialog_MembersInjector.setMainScheduler(
            instance,
            checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialog_MembersInjector.setTracker(
            instance,
            checkNotNull(
                    activityComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialog_MembersInjector.setApiService(
            instance,
            checkNotNull(
                    activityComponent.provideHttpClient(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialog_MembersInjector.setEventBus(
            instance,
            checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialog_MembersInjector.setActivityHolder(
            instance,
            checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MenuSheetInjector is called directly here, with no local forwarding class in between. The
   * router slot receives the getAnalytics() EventBus.
   */
  private MenuSheetDialog fillAdapterC(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
            instance,
            checkNotNull(
                    activityComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
            instance,
            checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ConversationSheetInjector is also called directly; its presenter slot receives the
   * getAnalytics() EventBus.
   */
  private ConversationSheetDialog fillAdapterA(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
            instance,
            checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The utils slot gets the logger from provideSessionManager(). The presenter comes from the
   * DoubleCheck holder, so every WelcomeView filled by this component shares one presenter.
   */
  private WelcomeView fillWelcomeView(WelcomeView instance) {
    WelcomeViewMembersInjector.injectUtils(
            instance,
            checkNotNull(activityComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    // The first call here runs the presenter factory, which draws on the five providers. Later
    // calls return the cached instance.
    WelcomeViewMembersInjector.injectPresenter(instance, welcomePresenter.get());
    return instance;
  }

  /**
   * The builder collects the one required input, the parent ActivityComponent; the module setters
   * keep no state.
   */
  public static final class WelcomeComponentBuilder {
    /**
     * The parent stays null until activityComponent(...) is called. If that setter is called more
     * than once, the last call wins.
     */
    private ActivityComponent activityComponent;

    private WelcomeComponentBuilder() {
    }

    /**
     * Each call creates a fresh WelcomeComponent with its own DoubleCheck. Calling build twice
     * therefore yields two components and, once used, two presenters.
     */
    public WelcomeScreenComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
                ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new WelcomeComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public WelcomeComponentBuilder welcomeModule(WelcomeScreenModule welcomeModule) {
      // A null module still throws NullPointerException here, even though the module is then
      // dropped.
      checkNotNull(welcomeModule);
      return this;
    }

    /**
     * The name WelcomeScreen.convert passes the module under; a no-op as well.
     */
    @Deprecated
    public WelcomeComponentBuilder welcomeScreenModule(WelcomeScreenModule welcomeModule) {
      // Delegating to welcomeModule means this setter applies the same null check.
      return welcomeModule(welcomeModule);
    }

    public WelcomeComponentBuilder activityComponent(ActivityComponent activityComponent) {
      // Rejects a null parent immediately, so build() later only has to guard against the setter
      // never having been called.
      this.activityComponent = checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * This is the first of five providers that each keep the raw parent and query it on every get().
   * Each one converts a null into a NullPointerException.
   */
  private static class BusSubjectProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent activityComponent;

    BusSubjectProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return checkNotNull(
              activityComponent.getRetrofitScheduler(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns activityComponent.getMainScheduler() on every get(). It has the same CompositeSubscription type as
   * BusSubjectProvider, and only its position in the factory call tells them apart.
   */
  private static class SecondBusSubjectProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ActivityComponent activityComponent;

    SecondBusSubjectProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return checkNotNull(
              activityComponent.getMainScheduler(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reaches parent.getLogger(), the same getter Parent.provideSessionManager uses. For example,
   * WelcomeView's utils and the presenter's logger both originate there.
   */
  private static class UtilsProvider implements Provider<TaggedLogger> {
    private final ActivityComponent activityComponent;

    UtilsProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public TaggedLogger get() {
      return checkNotNull(
              activityComponent.getLogger(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the getAnalytics() EventBus, which is the same getter the getAnalytics() method on
   * this class uses.
   */
  private static class StoreProvider implements Provider<EventBus> {
    private final ActivityComponent activityComponent;

    StoreProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventBus get() {
      return checkNotNull(
              activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a DateTimeFormatter from getDateTimeFormatter(). The presenter gets it in the last
   * factory slot.
   */
  private static class EventBusProvider implements Provider<DateTimeFormatter> {
    private final ActivityComponent activityComponent;

    EventBusProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public DateTimeFormatter get() {
      return checkNotNull(
              activityComponent.getDateTimeFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The member injectors under the names the fill methods above call them by; each forwards to
   * the injector of the same target.
   */
  private static final class App_MembersInjector {
    static void setAccountStore(App instance, SharedCore value) {
      AppFieldInjector.setAccountStore(instance, value);
    }

    static void setSessionStore(App instance, SharedUser value) {
      AppFieldInjector.setSessionStore(instance, value);
    }

    static void setRetrofitService(App instance, RetrofitService value) {
      AppFieldInjector.setRetrofitService(instance, value);
    }
  }

  /**
   * Forwards each LocationService setter to LocationInjector under the same name.
   */
  private static final class LocationService_MembersInjector {
    static void setLogger(LocationService instance, TaggedLogger value) {
      LocationInjector.setLogger(instance, value);
    }

    static void setEventBus(LocationService instance, EventBus value) {
      LocationInjector.setEventBus(instance, value);
    }

    static void setRetrofitService(LocationService instance, RetrofitService value) {
      LocationInjector.setRetrofitService(instance, value);
    }

    static void setErrorHandler(LocationService instance, ErrorHandler value) {
      LocationInjector.setErrorHandler(instance, value);
    }
  }

  /**
   * Forwards the three gallery-pager values to ActivityInjector.
   */
  private static final class ActivityGalleryViewPager_MembersInjector {
    static void injectContext(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager instance, Context value) {
      ActivityInjector.injectContext(instance, value);
    }

    static void injectAuthHeaders(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager instance, Headers value) {
      ActivityInjector.injectAuthHeaders(instance, value);
    }

    static void injectResumedSubject(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager instance, rx.subjects.BehaviorSubject<Boolean> value) {
      ActivityInjector.injectResumedSubject(instance, value);
    }
  }

  /**
   * Forwards the four CloudMessagingService values to CloudMessagingInjector.
   */
  private static final class CloudMessagingService_MembersInjector {
    static void setEventBus(CloudMessagingService instance, EventBus value) {
      CloudMessagingInjector.setEventBus(instance, value);
    }

    static void setImageUrlProvider(CloudMessagingService instance, AvatarUrls value) {
      CloudMessagingInjector.setImageUrlProvider(instance, value);
    }

    static void setForegroundState(CloudMessagingService instance, rx.subjects.BehaviorSubject<Boolean> value) {
      CloudMessagingInjector.setForegroundState(instance, value);
    }

    static void setLogger(CloudMessagingService instance, TaggedLogger value) {
      CloudMessagingInjector.setLogger(instance, value);
    }
  }

  /**
   * Forwards the four MintService values to MintInjector.
   */
  private static final class MintService_MembersInjector {
    static void setRetrofitService(MintService instance, RetrofitService value) {
      MintInjector.setRetrofitService(instance, value);
    }

    static void setEventBus(MintService instance, EventBus value) {
      MintInjector.setEventBus(instance, value);
    }

    static void setLogger(MintService instance, TaggedLogger value) {
      MintInjector.setLogger(instance, value);
    }

    static void setApiService(MintService instance, ApiService value) {
      MintInjector.setApiService(instance, value);
    }
  }

  /**
   * This class's only method forwards the ActivityHolder to ScopedActivityInjector.
   */
  private static final class ScopedActivity_MembersInjector {
    static void setActivityHolder(ScopedActivity instance, ActivityHolder value) {
      ScopedActivityInjector.setActivityHolder(instance, value);
    }
  }

  /**
   * Forwards the five ScreenTransition values to TransitionInjector, and the setter names match on
   * both sides.
   */
  private static final class ScreenTransition_MembersInjector {
    static void setActivity(ScreenTransition instance, ActivityHolder value) {
      TransitionInjector.setActivity(instance, value);
    }

    static void setViewTracker(ScreenTransition instance, AnalyticsTracker value) {
      TransitionInjector.setViewTracker(instance, value);
    }

    static void setMainScheduler(ScreenTransition instance, rx.subscriptions.CompositeSubscription value) {
      TransitionInjector.setMainScheduler(instance, value);
    }

    static void setNavigator(ScreenTransition instance, TreeNavigator value) {
      TransitionInjector.setNavigator(instance, value);
    }

    static void setState(ScreenTransition instance, TransitionState value) {
      TransitionInjector.setState(instance, value);
    }
  }

  /**
   * Forwards to SetPasswordDialogInjector. setAccountService carries the ApiService.
   */
  private static final class SetPasswordDialog_MembersInjector {
    static void setMainScheduler(SetPasswordDialog instance, rx.subscriptions.CompositeSubscription value) {
      SetPasswordDialogInjector.setMainScheduler(instance, value);
    }

    static void setAccountService(SetPasswordDialog instance, ApiService value) {
      SetPasswordDialogInjector.setAccountService(instance, value);
    }

    static void setRetrofitService(SetPasswordDialog instance, RetrofitService value) {
      SetPasswordDialogInjector.setRetrofitService(instance, value);
    }

    static void setErrorHandler(SetPasswordDialog instance, ErrorHandler value) {
      SetPasswordDialogInjector.setErrorHandler(instance, value);
    }

    static void setAnalytics(SetPasswordDialog instance, AnalyticsTracker value) {
      SetPasswordDialogInjector.setAnalytics(instance, value);
    }
  }

  /**
   * Forwards the five RestorePasswordDialog values to RestorePasswordDialogInjector.
   */
  private static final class RestorePasswordDialog_MembersInjector {
    static void setMainScheduler(RestorePasswordDialog instance, rx.subscriptions.CompositeSubscription value) {
      RestorePasswordDialogInjector.setMainScheduler(instance, value);
    }

    static void setRetrofitService(RestorePasswordDialog instance, RetrofitService value) {
      RestorePasswordDialogInjector.setRetrofitService(instance, value);
    }

    static void setErrorHandler(RestorePasswordDialog instance, ErrorHandler value) {
      RestorePasswordDialogInjector.setErrorHandler(instance, value);
    }

    static void setAnalytics(RestorePasswordDialog instance, AnalyticsTracker value) {
      RestorePasswordDialogInjector.setAnalytics(instance, value);
    }

    static void setEventBus(RestorePasswordDialog instance, EventBus value) {
      RestorePasswordDialogInjector.setEventBus(instance, value);
    }
  }

  /**
   * Here the local name differs from the target: setSettings forwards to setAnalytics.
   */
  private static final class PokeOutDialogPresenter_MembersInjector {
    static void setSubscriptions(PokeOutDialogPresenter instance, rx.subscriptions.CompositeSubscription value) {
      PokeOutDialogPresenterInjector.setSubscriptions(instance, value);
    }

    static void setSettings(PokeOutDialogPresenter instance, AnalyticsTracker value) {
      // The AnalyticsTracker that arrives under the name settings is stored through the injector's
      // setAnalytics.
      PokeOutDialogPresenterInjector.setAnalytics(instance, value);
    }

    static void setErrorHandler(PokeOutDialogPresenter instance, ErrorHandler value) {
      PokeOutDialogPresenterInjector.setErrorHandler(instance, value);
    }
  }

  /**
   * Each PokeMatchingDialog value is forwarded to DialogPresenterInjector under the same method
   * name.
   */
  private static final class PokeMatchingDialog_MembersInjector {
    static void setMainScheduler(PokeMatchingDialog instance, rx.subscriptions.CompositeSubscription value) {
      DialogPresenterInjector.setMainScheduler(instance, value);
    }

    static void setApiService(PokeMatchingDialog instance, ApiService value) {
      DialogPresenterInjector.setApiService(instance, value);
    }

    static void setRetrofitService(PokeMatchingDialog instance, RetrofitService value) {
      DialogPresenterInjector.setRetrofitService(instance, value);
    }

    static void setLogger(PokeMatchingDialog instance, TaggedLogger value) {
      DialogPresenterInjector.setLogger(instance, value);
    }

    static void setSettings(PokeMatchingDialog instance, ErrorHandler value) {
      // DialogPresenterInjector.setSettings receives an ErrorHandler, so the settings field is
      // typed by that value and not by analytics.
      DialogPresenterInjector.setSettings(instance, value);
    }

    static void setAppConfig(PokeMatchingDialog instance, AvatarUrls value) {
      DialogPresenterInjector.setAppConfig(instance, value);
    }

    static void setEventBus(PokeMatchingDialog instance, EventBus value) {
      DialogPresenterInjector.setEventBus(instance, value);
    }

    static void setSessionCache(PokeMatchingDialog instance, EventBus value) {
      // The session cache is an EventBus, the one fillPresenterG takes from getAnalytics().
      DialogPresenterInjector.setSessionCache(instance, value);
    }

    static void setAnalytics(PokeMatchingDialog instance, AnalyticsTracker value) {
      DialogPresenterInjector.setAnalytics(instance, value);
    }

    static void setActivityHolder(PokeMatchingDialog instance, ActivityHolder value) {
      DialogPresenterInjector.setActivityHolder(instance, value);
    }
  }

  /**
   * Forwards the three AcceptTermsDialog values to AcceptTermsDialogInjector.
   */
  private static final class AcceptTermsDialog_MembersInjector {
    static void setEventBus(AcceptTermsDialog instance, EventBus value) {
      AcceptTermsDialogInjector.setEventBus(instance, value);
    }

    static void setActivityHolder(AcceptTermsDialog instance, ActivityHolder value) {
      AcceptTermsDialogInjector.setActivityHolder(instance, value);
    }

    static void setDisposables(AcceptTermsDialog instance, rx.subscriptions.CompositeSubscription value) {
      AcceptTermsDialogInjector.setDisposables(instance, value);
    }
  }

  /**
   * Forwards the five SearchFilterDialog values to SearchFilterDialogInjector.
   */
  private static final class SearchFilterDialog_MembersInjector {
    static void setMainScheduler(SearchFilterDialog instance, rx.subscriptions.CompositeSubscription value) {
      SearchFilterDialogInjector.setMainScheduler(instance, value);
    }

    static void setTracker(SearchFilterDialog instance, AnalyticsTracker value) {
      SearchFilterDialogInjector.setTracker(instance, value);
    }

    static void setApiService(SearchFilterDialog instance, ApiService value) {
      SearchFilterDialogInjector.setApiService(instance, value);
    }

    static void setEventBus(SearchFilterDialog instance, EventBus value) {
      SearchFilterDialogInjector.setEventBus(instance, value);
    }

    static void setActivityHolder(SearchFilterDialog instance, ActivityHolder value) {
      SearchFilterDialogInjector.setActivityHolder(instance, value);
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ActivityComponent> {
    /**
     * The superclass keeps the wrapped component as parent. Getters not declared below are
     * inherited from ActivityComponentParent.
     */
    Parent(ActivityComponent parent) {
      super(parent);
    }

    pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
      return parent.getImageLoader();
    }

    /**
     * The name says network monitor, but this returns the parent's ScreenPagerAdapter. The
     * getScreenPagerAdapter() method on this class calls it.
     */
    pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
      return parent.getScreenPagerAdapter();
    }

    /**
     * Turns provideAnalytics into parent.getSharedCore(), which returns a SharedCore.
     */
    pl.fenvitix.whitelabel.preferences.SharedCore provideAnalytics() {
      return parent.getSharedCore();
    }

    pl.fenvitix.whitelabel.utils.AvatarUrls provideAppUtils() {
      return parent.provideAppUtils();
    }

    java.util.concurrent.atomic.AtomicBoolean provideAtomicFlagP() {
      return parent.provideAtomicFlagP();
    }

    java.util.concurrent.atomic.AtomicBoolean provideAtomicFlagU() {
      return parent.provideAtomicFlagU();
    }

    java.util.concurrent.atomic.AtomicBoolean provideAtomicFlagV() {
      return parent.provideAtomicFlagV();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor provideConnectivity() {
      return parent.provideConnectivity();
    }

    pl.fenvitix.whitelabel.chat.ApiService provideHttpClient() {
      return parent.provideHttpClient();
    }

    java.util.LinkedHashMap<String, String> provideLinkedMapW() {
      return parent.provideLinkedMapW();
    }

    java.util.LinkedHashMap<String, String> provideLinkedMapX() {
      return parent.provideLinkedMapX();
    }

    java.util.LinkedHashMap<String, String> provideLinkedMapY() {
      return parent.provideLinkedMapY();
    }

    pl.fenvitix.whitelabel.utils.ErrorHandler provideLocationHelper() {
      // Turns provideLocationHelper into parent.getErrorHandler(). Every error handler injected in
      // this class comes through here.
      return parent.getErrorHandler();
    }

    org.joda.time.format.DateTimeFormatter provideMainEventBus() {
      return parent.provideMainEventBus();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger provideSessionManager() {
      // Turns provideSessionManager into parent.getLogger(), the same getter UtilsProvider calls
      // directly.
      return parent.getLogger();
    }

    pl.fenvitix.whitelabel.utils.AnalyticsTracker provideSettings() {
      // Turns provideSettings into parent.getAnalyticsTracker(). The trackers and analytics fields
      // filled above receive this value.
      return parent.getAnalyticsTracker();
    }

    pl.fenvitix.whitelabel.preferences.SharedUser provideTracker() {
      // Turns provideTracker into parent.getSharedUser(). fillApp stores the result as the session
      // store.
      return parent.getSharedUser();
    }
  }
}
