/*
 * Supplies dependencies for the VIP conversation pane and for many app classes by forwarding
 * almost every request to a parent ConversationModule.ConversationSubcomponent given to the
 * builder. Accessor methods ask the parent on every call and reject a null answer. Each
 * inject(...) method hands its target to a private helper, which pushes parent-supplied values
 * into it through static injector setters. The one object built here is the
 * ConversationVipPresenter: initialize feeds six parent-backed providers into its factory and
 * memoizes the result, so every view injected through one instance shares a presenter. The builder
 * must receive the parent before build() is called.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.vip;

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
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityView;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityViewInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfilePresenter;
import pl.fenvitix.whitelabel.activity.profile.ProfileState;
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
import pl.fenvitix.whitelabel.components.panes.conversation.ConversationModule;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileViewInjector;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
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
 * Its only state is the parent reference and seven providers. The six plain providers cache
 * nothing and call back into the parent on each get(); only presenterProvider keeps an instance
 * once it has made one.
 */
public final class ConversationVipComponentImpl implements ConversationVipPane.ConversationVipInjector {
  /**
   * This and mainSchedulerProvider have the same type, rx.subscriptions.CompositeSubscription, so the compiler cannot catch a
   * mix-up between them. Only the field name and its position in the factory call keep them apart.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  /**
   * Built from ProfileDataProvider, which reads conversationComponent.mainScheduler() on every
   * get(). It is the second argument to ConversationVipPresenter_Factory.create.
   */
  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Backed by UtilsProvider, which yields the parent's taggedLogger(). It is the third argument to
   * the presenter factory.
   */
  private Provider<TaggedLogger> utilsProvider;

  /**
   * Backed by SettingsProvider, which calls the parent's eventBus2() rather than eventBus(). The
   * presenter therefore gets the bus that several dialog helpers below also take from eventBus2().
   * It is the fourth factory argument.
   */
  private Provider<EventBus> settingsProvider;

  /**
   * Backed by ContextProvider, which reads the parent's context(). It is the fifth factory
   * argument.
   */
  private Provider<Context> contextProvider;

  /**
   * Backed by ActivityProvider, which reads the parent's activityHolder(). It is the sixth and
   * last factory argument.
   */
  private Provider<ActivityHolder> activityProvider;

  /**
   * Wrapped in DoubleCheck.provider, so the first get() runs the factory and later calls return
   * that same presenter for the life of this component instance, even when called from another
   * thread. Only injectConversationVipView reads it.
   */
  private Provider<ConversationVipPresenter> presenterProvider;

  /**
   * The parent that answers every accessor and every inject helper. It is set once in initialize
   * and never reassigned.
   */
  private ConversationModule.ConversationSubcomponent conversationComponent;

  /**
   * Private, so instances come only from ConversationVipComponentBuilder.build(), which has
   * already checked that the parent is non-null.
   */
  private ConversationVipComponentImpl(final ConversationVipComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder on each call. The caller must pass conversationComponent(...) to it
   * before build().
   */
  public static ConversationVipComponentBuilder builder() {
    return new ConversationVipComponentBuilder();
  }

  /**
   * Order matters here: the six provider fields must be assigned before presenterProvider is
   * built, because ConversationVipPresenter_Factory.create receives them as arguments. Reversing
   * the order would pass fields that are still null. No provider is asked for a value here, so the
   * parent is not consulted until something is injected or requested.
   */
  private void initialize(final ConversationVipComponentBuilder builder) {
    // Stored for the accessor and inject methods; each provider below also keeps its own reference
    // to this same parent.
    this.conversationComponent = builder.conversationComponent;
    // UserDataProvider reads the parent's retrofitScheduler() lazily, once per get().
    this.retrofitSchedulerProvider = new UserDataProvider(builder.conversationComponent);
    this.mainSchedulerProvider = new ProfileDataProvider(builder.conversationComponent);
    this.utilsProvider = new UtilsProvider(builder.conversationComponent);
    this.settingsProvider = new SettingsProvider(builder.conversationComponent);
    this.contextProvider = new ContextProvider(builder.conversationComponent);
    this.activityProvider = new ActivityProvider(builder.conversationComponent);
    // Example: two ConversationVipView objects injected through this component both receive the
    // presenter made on the first presenterProvider.get(). A second ConversationVipComponentImpl
    // built from the same parent makes its own separate presenter.
    this.presenterProvider = DoubleCheck.provider(ConversationVipPresenter_Factory.create(retrofitSchedulerProvider, mainSchedulerProvider, utilsProvider, settingsProvider, contextProvider, activityProvider));
  }

  /**
   * Sets the App's account store, session store and RetrofitService from the parent's
   * sharedCore(), sharedUser() and retrofitService().
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Gives the service a logger, the eventBus() bus, the RetrofitService and the ErrorHandler, all
   * taken from the parent.
   */
  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  /**
   * Gives the gallery activity the Context, the Glide auth Headers and the resumed-state subject.
   */
  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectActivityGalleryViewPager(activityGalleryViewPager);
  }

  /**
   * Gives the service the eventBus() bus, AvatarUrls, the resumed-state subject and a logger.
   */
  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  /**
   * Gives the service the RetrofitService, the eventBus() bus, a logger and the ApiService.
   */
  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * Returns the parent's eventBus(). If the parent returns null, Preconditions.checkNotNull throws
   * a NullPointerException carrying the message instead of passing the null on; every accessor in
   * this class applies the same check.
   */
  @Override
  public EventBus eventBus() {
    return Preconditions.checkNotNull(conversationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls the same parent method that ContextProvider and injectActivityGalleryViewPager use.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(conversationComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor networkMonitor() {
    return Preconditions.checkNotNull(conversationComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * One of two DateTimeFormatter accessors. This one forwards orgEventBus() and the next forwards
   * orgEventBus2(); because they share a type, only the method a caller picks decides which
   * formatter it gets.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter orgEventBus() {
    return Preconditions.checkNotNull(conversationComponent.orgEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter orgEventBus2() {
    return Preconditions.checkNotNull(conversationComponent.orgEventBus2(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The App, LocationService, MintService, SetPasswordDialog, RestorePasswordDialog and
   * PokeMatchingDialog helpers all read this through the same parent method.
   */
  @Override
  public RetrofitService retrofitService() {
    return Preconditions.checkNotNull(conversationComponent.retrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService instagramService() {
    return Preconditions.checkNotNull(conversationComponent.instagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService googleMapsService() {
    return Preconditions.checkNotNull(conversationComponent.googleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * UtilsProvider and the LocationService, CloudMessagingService, MintService, PokeMatchingDialog
   * and ProfileActivity helpers also call the parent's taggedLogger().
   */
  @Override
  public TaggedLogger taggedLogger() {
    return Preconditions.checkNotNull(conversationComponent.taggedLogger(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * injectApp passes the same parent value to the App as its account store.
   */
  @Override
  public SharedCore sharedCore() {
    return Preconditions.checkNotNull(conversationComponent.sharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * injectApp passes the same parent value to the App as its session store.
   */
  @Override
  public SharedUser sharedUser() {
    return Preconditions.checkNotNull(conversationComponent.sharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The Realm from the parent is handed out unchanged. No code in this class opens or closes it.
   */
  @Override
  public Realm realmConfig() {
    return Preconditions.checkNotNull(conversationComponent.realmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The CloudMessagingService and PokeMatchingDialog helpers also take AvatarUrls from the parent.
   */
  @Override
  public AvatarUrls avatarUrls() {
    return Preconditions.checkNotNull(conversationComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Glide request headers from the parent. Only the ActivityGalleryViewPager helper injects them.
   */
  @Override
  public com.bumptech.glide.load.model.Headers authHeaders() {
    return Preconditions.checkNotNull(conversationComponent.authHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The MintService, SetPasswordDialog, PokeMatchingDialog and SearchFilterDialog helpers read
   * this too; SearchFilterDialog receives it as its search API.
   */
  @Override
  public ApiService apiService() {
    return Preconditions.checkNotNull(conversationComponent.apiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * firstFlag() and secondFlag() below have the same AtomicBoolean type, so only the method called
   * decides which flag a caller receives. Each returns whatever object the parent holds.
   */
  @Override
  public AtomicBoolean atomicFlag() {
    return Preconditions.checkNotNull(conversationComponent.atomicFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The LocationService, SetPasswordDialog, RestorePasswordDialog, PokeOutDialogPresenter and
   * PokeMatchingDialog helpers share this parent method.
   */
  @Override
  public ErrorHandler errorHandler() {
    return Preconditions.checkNotNull(conversationComponent.errorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The ScreenTransition (as its view tracker), SetPasswordDialog, RestorePasswordDialog,
   * PokeOutDialogPresenter, PokeMatchingDialog, SearchFilterDialog and MenuSheetDialog helpers all
   * receive this tracker.
   */
  @Override
  public AnalyticsTracker analyticsTracker() {
    return Preconditions.checkNotNull(conversationComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel messagesIconViewModel() {
    return Preconditions.checkNotNull(conversationComponent.messagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * As a BehaviorSubject, it replays its latest Boolean to each new subscriber.
   * ActivityGalleryViewPager and CloudMessagingService are injected with it.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> resumedSubject() {
    return Preconditions.checkNotNull(conversationComponent.resumedSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean firstFlag() {
    return Preconditions.checkNotNull(conversationComponent.firstFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean secondFlag() {
    return Preconditions.checkNotNull(conversationComponent.secondFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The three LinkedHashMap<String, String> accessors share a type and differ only in the parent
   * method they call. This class makes no copy of the map it returns.
   */
  @Override
  public LinkedHashMap<String, String> linkedMapW() {
    return Preconditions.checkNotNull(conversationComponent.linkedMapW(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> linkedMapX() {
    return Preconditions.checkNotNull(conversationComponent.linkedMapX(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> linkedMapY() {
    return Preconditions.checkNotNull(conversationComponent.linkedMapY(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger atomicCounter() {
    return Preconditions.checkNotNull(conversationComponent.atomicCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A ScopedActivity receives only the activity holder.
   */
  @Override
  public void inject(ScopedActivity activity) {
    injectScopedActivity(activity);
  }

  /**
   * A ScreenTransition receives the activity holder, a tracker, the main scheduler, the navigator
   * and the transition state.
   */
  @Override
  public void inject(ScreenTransition transition) {
    injectScreenTransition(transition);
  }

  /**
   * UserDataProvider, the presenter's first provider, reads this same parent method.
   */
  @Override
  public rx.subscriptions.CompositeSubscription retrofitScheduler() {
    return Preconditions.checkNotNull(conversationComponent.retrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The ScreenTransition and most dialog helpers take this, and so does ProfileDataProvider, the
   * presenter's second provider.
   */
  @Override
  public rx.subscriptions.CompositeSubscription mainScheduler() {
    return Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory screenFactory() {
    return Preconditions.checkNotNull(conversationComponent.screenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The ScopedActivity, ScreenTransition, PokeMatchingDialog, AcceptTermsDialog,
   * SearchFilterDialog and ProfileActivity helpers use it, and ActivityProvider supplies it to the
   * presenter.
   */
  @Override
  public ActivityHolder activityHolder() {
    return Preconditions.checkNotNull(conversationComponent.activityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator navigator() {
    return Preconditions.checkNotNull(conversationComponent.navigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The ScreenTransition helper receives this value through TransitionInjector.setState.
   */
  @Override
  public ScreenTransition.TransitionState transitionState() {
    return Preconditions.checkNotNull(conversationComponent.transitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack backHandlerStack() {
    return Preconditions.checkNotNull(conversationComponent.backHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter pagerAdapter() {
    return Preconditions.checkNotNull(conversationComponent.pagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter recyclerAdapter() {
    return Preconditions.checkNotNull(conversationComponent.recyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider paletteColorProvider() {
    return Preconditions.checkNotNull(conversationComponent.paletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A second EventBus accessor, different from eventBus() only in the parent method it calls.
   * SettingsProvider, PokeMatchingDialog (as its session cache), AcceptTermsDialog,
   * SearchFilterDialog, MenuSheetDialog (as its router) and ConversationSheetDialog all take this
   * one.
   */
  @Override
  public EventBus eventBus2() {
    return Preconditions.checkNotNull(conversationComponent.eventBus2(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The dialog receives the main scheduler, ApiService, RetrofitService, ErrorHandler and
   * analytics tracker.
   */
  @Override
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
  }

  /**
   * The dialog receives the main scheduler, RetrofitService, ErrorHandler, analytics tracker and
   * the eventBus() bus.
   */
  @Override
  public void inject(RestorePasswordDialog restorePasswordDialog) {
    injectRestorePasswordDialog(restorePasswordDialog);
  }

  /**
   * The target here is a presenter. It receives the main scheduler, the analytics tracker and the
   * ErrorHandler.
   */
  @Override
  public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
    injectPokeOutDialogPresenter(pokeOutDialogPresenter);
  }

  /**
   * Goes through DialogPresenterInjector and sets ten fields, more than any other helper in this
   * class.
   */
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
   * Fills the activity holder first and then six profile-specific fields, taking each one from the
   * parent.
   */
  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(ProfileActivityView profileActivityView) {
    injectProfileActivityView(profileActivityView);
  }

  /**
   * Returns the profile activity's ProfilePresenter from the parent. Unlike the VIP presenter it
   * is not cached here, so whether repeated calls share one instance depends on the parent.
   */
  @Override
  public ProfilePresenter presenter() {
    return Preconditions.checkNotNull(conversationComponent.presenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> idSubject() {
    return Preconditions.checkNotNull(conversationComponent.idSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
    return Preconditions.checkNotNull(conversationComponent.messagesSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
    return Preconditions.checkNotNull(conversationComponent.inboxSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A BehaviorSubject of ProfileState, so a late subscriber still gets the most recent state.
   * ProfileActivity receives it as its theme subject.
   */
  @Override
  public rx.subjects.BehaviorSubject<ProfileState> themeSubject() {
    return Preconditions.checkNotNull(conversationComponent.themeSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ProfileView view) {
    injectProfileViewMembers(view);
  }

  /**
   * A different ProfilePresenter type from presenter(), from the screens.profile package, which is
   * why its return type is fully qualified. ProfileView is injected with it.
   */
  @Override
  public pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter profileScreenPresenter() {
    return Preconditions.checkNotNull(conversationComponent.profileScreenPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
    return Preconditions.checkNotNull(conversationComponent.userInfoSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> flagSubject() {
    return Preconditions.checkNotNull(conversationComponent.flagSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only inject method that uses a provider held by this class rather than calling the parent
   * directly.
   */
  @Override
  public void inject(ConversationVipView view) {
    injectConversationVipView(view);
  }

  /**
   * Every helper returns the instance it was given, and the public inject methods ignore that
   * return value. Values are fetched and checked one at a time, so a null from the parent midway
   * leaves the earlier setters applied and the later ones not run.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(conversationComponent.sharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(conversationComponent.sharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four setters, each fed by a separate parent call; the logger comes first and the ErrorHandler
   * last.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(conversationComponent.taggedLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(conversationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ActivityInjector sets the Context, the auth headers and the resumed subject, in that order.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(conversationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(conversationComponent.authHeaders(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(conversationComponent.resumedSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * CloudMessagingInjector receives the eventBus() bus, unlike the dialog helpers that use
   * eventBus2().
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(conversationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(conversationComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setResumedSubject(instance, Preconditions.checkNotNull(conversationComponent.resumedSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(conversationComponent.taggedLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MintInjector receives both the RetrofitService and the ApiService, each fetched separately
   * from the parent.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(conversationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(conversationComponent.taggedLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(conversationComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the activity holder; injectProfileActivity makes the same ScopedActivityInjector
   * call before its own setters.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ActivityHolder goes into TransitionInjector.setActivity, and the AnalyticsTracker into
   * setViewTracker.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(conversationComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(conversationComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(conversationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(conversationComponent.transitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five fields are set; of the two password dialogs, only this one receives the ApiService.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(conversationComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(conversationComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike SetPasswordDialog, this dialog gets the eventBus() bus and no ApiService.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(conversationComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(conversationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three setters: main scheduler, analytics tracker, then ErrorHandler.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(conversationComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes both buses: eventBus() through setEventBus and eventBus2() through setSessionCache.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(conversationComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationComponent.retrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(conversationComponent.taggedLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(conversationComponent.avatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(conversationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(conversationComponent.eventBus2(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(conversationComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the eventBus2() bus, the activity holder and the main scheduler.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(conversationComponent.eventBus2(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ApiService goes in through setSearchApi, and the tracker through setTracker.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(conversationComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(instance, Preconditions.checkNotNull(conversationComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(conversationComponent.eventBus2(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The eventBus2() bus is passed to MenuSheetInjector.injectRouter.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(conversationComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(conversationComponent.eventBus2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The single value set here is the eventBus2() bus, handed to
   * ConversationSheetInjector.injectPresenter.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationComponent.eventBus2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calls ScopedActivityInjector.setActivityHolder exactly as injectScopedActivity does, then
   * fills the presenter and the four BehaviorSubject fields from the parent.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationComponent.activityHolder(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(conversationComponent.idSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectThemeSubject(instance, Preconditions.checkNotNull(conversationComponent.themeSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectMessagesSubject(instance, Preconditions.checkNotNull(conversationComponent.messagesSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectInboxSubject(instance, Preconditions.checkNotNull(conversationComponent.inboxSubject(), "Cannot return null from a non-@Nullable component method"));
    // The injectPreferences setter receives the parent's TaggedLogger.
    ProfileActivityInjector.injectPreferences(instance, Preconditions.checkNotNull(conversationComponent.taggedLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The view gets the activity-level ProfilePresenter from the parent's presenter(), the same
   * method injectProfileActivity uses.
   */
  private ProfileActivityView injectProfileActivityView(ProfileActivityView instance) {
    ProfileActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The view gets the screen-level presenter from profileScreenPresenter(), not the activity-level
   * one.
   */
  private ProfileView injectProfileViewMembers(ProfileView instance) {
    ProfileViewInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationComponent.profileScreenPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConversationVipView injectConversationVipView(ConversationVipView instance) {
    // The first call to presenterProvider.get() builds the presenter, reading retrofitScheduler,
    // mainScheduler, taggedLogger, eventBus2, context and activityHolder from the parent at that
    // moment. Later calls reuse it.
    ConversationVipViewInjector.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the single required parent before a component is made; it holds nothing else.
   */
  public static final class ConversationVipComponentBuilder {
    private ConversationModule.ConversationSubcomponent conversationComponent;

    private ConversationVipComponentBuilder() {
    }

    /**
     * Throws IllegalStateException naming the subcomponent class if conversationComponent(...) was
     * never called. The builder is not reset afterwards, so calling build() twice yields two
     * components, each with its own presenter.
     */
    public ConversationVipPane.ConversationVipInjector build() {
      if (conversationComponent == null) {
        throw new IllegalStateException(ConversationModule.ConversationSubcomponent.class.getCanonicalName() + " must be set");
      }
      return new ConversationVipComponentImpl(this);
    }

    /**
     * Rejects null but otherwise discards the module; nothing from it reaches the built component.
     */
    @Deprecated
    public ConversationVipComponentBuilder setDeprecatedModule(ConversationVipPane.ConversationVipModule deprecatedModule) {
      Preconditions.checkNotNull(deprecatedModule);
      return this;
    }

    /**
     * Rejects null right away with a NullPointerException, so build()'s check fails only when this
     * setter was skipped. A later call replaces an earlier value.
     */
    public ConversationVipComponentBuilder conversationComponent(ConversationModule.ConversationSubcomponent conversationComponent) {
      this.conversationComponent = Preconditions.checkNotNull(conversationComponent);
      return this;
    }
  }

  /**
   * Forwards the parent's retrofitScheduler() on each get() without caching, so the presenter
   * factory sees whatever the parent returns when the presenter is created.
   */
  private static class UserDataProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ConversationModule.ConversationSubcomponent conversationComponent;

    UserDataProvider(ConversationModule.ConversationSubcomponent conversationComponent) {
      this.conversationComponent = conversationComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(conversationComponent.retrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the parent's mainScheduler() on each get(); it feeds mainSchedulerProvider, the
   * second factory argument.
   */
  private static class ProfileDataProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ConversationModule.ConversationSubcomponent conversationComponent;

    ProfileDataProvider(ConversationModule.ConversationSubcomponent conversationComponent) {
      this.conversationComponent = conversationComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(conversationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the parent's taggedLogger() each time; used only as the presenter's third provider.
   */
  private static class UtilsProvider implements Provider<TaggedLogger> {
    private final ConversationModule.ConversationSubcomponent conversationComponent;

    UtilsProvider(ConversationModule.ConversationSubcomponent conversationComponent) {
      this.conversationComponent = conversationComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(conversationComponent.taggedLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the parent's eventBus2() each time, so the presenter's fourth provider shares the bus
   * used by the dialog helpers.
   */
  private static class SettingsProvider implements Provider<EventBus> {
    private final ConversationModule.ConversationSubcomponent conversationComponent;

    SettingsProvider(ConversationModule.ConversationSubcomponent conversationComponent) {
      this.conversationComponent = conversationComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(conversationComponent.eventBus2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the parent's context() each time; the presenter's fifth provider.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ConversationModule.ConversationSubcomponent conversationComponent;

    ContextProvider(ConversationModule.ConversationSubcomponent conversationComponent) {
      this.conversationComponent = conversationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(conversationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the parent's activityHolder() each time; the presenter's sixth provider.
   */
  private static class ActivityProvider implements Provider<ActivityHolder> {
    private final ConversationModule.ConversationSubcomponent conversationComponent;

    ActivityProvider(ConversationModule.ConversationSubcomponent conversationComponent) {
      this.conversationComponent = conversationComponent;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(conversationComponent.activityHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
