/*
 * Builds and serves the dependency graph for the user profile image screen, on top of a parent
 * UserProfileComponent and a ProfileImageModule supplied through the nested Builder. initialize
 * wires a set of providers: some read values from the module through factory classes, others call
 * the parent component lazily on each get(), and together they feed one scoped
 * ProfileImagePresenter provider. Nearly every public getter re-exposes a parent object through
 * the Parent adapter, and each inject method copies parent objects onto the target through static
 * injector helpers. The ImageView injection is the one path that uses this component's own
 * presenter. build() refuses to create a component unless both the module and the parent component
 * were set.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.io.File;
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
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivityInjector;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivityView;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter;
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
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen.UserProfileComponent;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileView;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileViewInjector;
import pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageComponent;
import pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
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

public final class UserProfileImageComponent implements ProfileImageComponent {
  /**
   * Module-backed flag from HasLayoutFactory, passed to the presenter factory as its ninth
   * argument.
   */
  private Provider<Boolean> booleanProvider;

  /**
   * Module-backed subject from EnabledSubjectFactory; it is a different provider from
   * refreshSubjectProvider even though both yield BehaviorSubject<Boolean>, so argument order to
   * the presenter factory keeps them apart.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> booleanSubjectProvider;

  /**
   * Reads the parent's getActivityHolder on every get(); feeds the presenter only.
   */
  private Provider<ActivityHolder> activityHolderProvider;

  private Provider<Context> contextProvider;

  /**
   * Module-backed String key from ImageKeyFactory, the fourth presenter argument.
   */
  private Provider<String> imageKeyProvider;

  /**
   * Module-backed flag from EditableFactory; like booleanProvider it is a Boolean, so only its
   * position in the factory call tells the two apart.
   */
  private Provider<Boolean> flagProvider;

  /**
   * Calls the parent's getPaletteColorProvider on each get(); the last presenter argument.
   */
  private Provider<PaletteColorProvider> prefsProvider;

  /**
   * Adapter around the same parent component the providers hold, used by every public getter and
   * every private injection helper except the ImageView one.
   */
  private Parent parentComponent;

  /**
   * DoubleCheck-wrapped, so the first get() builds the presenter and later calls return that same
   * instance for the life of this component; read only when an ImageView is injected.
   */
  private Provider<ProfileImagePresenter> imageLoaderProvider;

  /**
   * Supplies the EventBus from the parent's getSessionBus, the fifth presenter argument.
   */
  private Provider<EventBus> storageProvider;

  /**
   * Supplies the parent's TaggedLogger, the third presenter argument.
   */
  private Provider<TaggedLogger> loggerProvider;

  /**
   * Module-backed subject from SelectedSubjectFactory, placed after booleanSubjectProvider in the
   * presenter factory call.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> refreshSubjectProvider;

  /**
   * Supplies the parent's main-scheduler CompositeSubscription, the second presenter argument.
   */
  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Module-backed Integer from LayoutResFactory, the sixth presenter argument.
   */
  private Provider<Integer> integerProvider;

  /**
   * Supplies the parent's retrofit-scheduler CompositeSubscription, the first presenter argument;
   * it has the same type as mainSchedulerProvider, so swapping them would still compile.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  /**
   * Private so that the only path here is Builder.build(), which has already checked that both the
   * module and the component are non-null.
   */
  private UserProfileImageComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point; callers must set both the module and the parent component before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider passed to ProfileImagePresenterFactory.create must be assigned before the
   * presenter line, or the factory would receive null references. No parent object is fetched
   * here: the provider classes only store the component reference and call it later, inside get().
   */
  private void initialize(final Builder builder) {
    // Wraps the builder's component without calling it; parent getters run only when a public
    // getter or an injection helper asks for them.
    this.parentComponent = new Parent(builder.component);
    this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(builder.component);
    this.mainSchedulerProvider = new MainSchedulerProvider(builder.component);
    this.loggerProvider = new SharedStoreProvider(builder.component);
    // The factory binds the module held by the builder, which build() has already checked is
    // non-null.
    this.imageKeyProvider = ImageKeyFactory.create(builder.module);
    this.storageProvider = new LocalStorageProvider(builder.component);
    this.integerProvider = LayoutResFactory.create(builder.module);
    this.booleanSubjectProvider = EnabledSubjectFactory.create(builder.module);
    this.refreshSubjectProvider = SelectedSubjectFactory.create(builder.module);
    this.booleanProvider = HasLayoutFactory.create(builder.module);
    this.flagProvider = EditableFactory.create(builder.module);
    // The component-backed providers below, like those above, read the parent only when get() is
    // called, so a parent value that changes later is seen by later reads.
    this.contextProvider = new ContextProvider(builder.component);
    this.activityHolderProvider = new ActivityHolderProvider(builder.component);
    // Last input to the presenter; must stay assigned before the DoubleCheck line that follows.
    this.prefsProvider = new PrefsProvider(builder.component);
    // Scoped: the presenter is created once per component instance.
    this.imageLoaderProvider = DoubleCheck.provider(ProfileImagePresenterFactory.create(retrofitSchedulerProvider, mainSchedulerProvider, loggerProvider, imageKeyProvider, storageProvider, integerProvider, booleanSubjectProvider, refreshSubjectProvider, booleanProvider, flagProvider, contextProvider, activityHolderProvider, prefsProvider));
  }

  @Override
  public void injectApp(App app) {
    // Sets three App fields from the parent: SharedCore, SharedUser and RetrofitService, in that
    // order.
    injectAppMembers(app);
  }

  @Override
  public void injectLocationService(LocationService service) {
    // Sets logger, event bus, RetrofitService and ErrorHandler on the service.
    injectLocationServiceMembers(service);
  }

  @Override
  public void injectGalleryViewPager(ActivityGalleryViewPager pager) {
    // Sets the Context, the Glide Headers object and the boolean subject on the pager.
    injectGalleryViewPagerMembers(pager);
  }

  @Override
  public void injectCloudMessagingService(CloudMessagingService service) {
    // Sets the event bus, avatar URLs, boolean subject and logger on the messaging service.
    injectCloudMessagingServiceMembers(service);
  }

  @Override
  public void injectMintService(MintService service) {
    // Sets RetrofitService, event bus, logger and ApiService on the service.
    injectMintServiceMembers(service);
  }

  @Override
  public EventBus getSessionComponent() {
    // Like each getter below, forwards through Parent and wraps the result in checkNotNull, so a
    // null from the parent throws a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(parentComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    // Reaches the parent's getDateTimeFormatter through Parent.getEventBus; two getters here
    // return DateTimeFormatter, so the Parent mapping decides which parent formatter each one
    // gets.
    return Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getStickyBus() {
    // Reaches the parent's getDateFormatter, not getDateTimeFormatter, through
    // Parent.getStickyBus.
    return Preconditions.checkNotNull(parentComponent.getStickyBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(parentComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealm() {
    // Reaches the parent's getRealmConfig through Parent.getRealm.
    return Preconditions.checkNotNull(parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    // Returns the parent's getHeadersProvider value, routed through Parent.getImageLoader.
    return Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getLoadingFlag() {
    // Returns the parent's getEnabledFlag; getFirstFlag and getSecondFlag return two other
    // AtomicBoolean values from the parent.
    return Preconditions.checkNotNull(parentComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(parentComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    return Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getFirstFlag() {
    // Maps to the parent's getDisabledFlag.
    return Preconditions.checkNotNull(parentComponent.getFirstFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getSecondFlag() {
    // Maps to the parent's getActiveFlag.
    return Preconditions.checkNotNull(parentComponent.getSecondFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getHeaders() {
    // Returns the parent's getZodiacMap; the three LinkedHashMap getters share a type and differ
    // only through the Parent mapping.
    return Preconditions.checkNotNull(parentComponent.getHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getParams() {
    // Returns the parent's getEyeColorMap.
    return Preconditions.checkNotNull(parentComponent.getParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getQueryParams() {
    // Returns the parent's getHairColorMap.
    return Preconditions.checkNotNull(parentComponent.getQueryParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity activity) {
    // Sets only the activity holder; UserProfileActivity injection below repeats this same step
    // before setting its presenter.
    injectBaseActivityMembers(activity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    // Sets five fields on the transition in order: activity holder, analytics tracker,
    // main-scheduler subscription, navigator and transition state.
    injectRemoteConfigMembers(transition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(parentComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    // Returns the parent's getPresenter value, which is typed as ActivityHolder.
    return Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TransitionState getTransitionState() {
    // Returns the parent's getAuthComponent value, which is typed as TransitionState.
    return Preconditions.checkNotNull(parentComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    // Returns the parent's getPreferences value, which is typed as BackHandlerStack.
    return Preconditions.checkNotNull(parentComponent.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(parentComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    // Returns the parent's getImageLoader value, which is typed as ScreenRecyclerAdapter.
    return Preconditions.checkNotNull(parentComponent.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    // Returns the parent's getDeviceInfo value, which is typed as PaletteColorProvider.
    return Preconditions.checkNotNull(parentComponent.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getSessionBus() {
    // Returns the parent's getAnalytics value, which is typed as EventBus; getSessionComponent
    // returns a second EventBus from the parent's getSessionComponent.
    return Preconditions.checkNotNull(parentComponent.getSessionBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    // Sets the main-scheduler subscription, ApiService, RetrofitService, ErrorHandler and
    // analytics on the dialog.
    injectProfileFragmentMembers(dialog);
  }

  @Override
  public void inject(RestorePasswordDialog dialog) {
    // Same pattern as SetPasswordDialog, minus ApiService and plus the session-component event
    // bus.
    injectProfileDialogMembers(dialog);
  }

  @Override
  public void inject(PokeOutDialogPresenter presenter) {
    // Resolves to the PokeOutDialogPresenter overload of injectProfileAdapterMembers; the
    // SearchFilterDialog overload shares the name, and the argument's static type picks between
    // them.
    injectProfileAdapterMembers(presenter);
  }

  @Override
  public void inject(PokeMatchingDialog dialog) {
    // Sets ten fields through DialogPresenterInjector, more than any other helper here.
    injectProfilePresenterMembers(dialog);
  }

  @Override
  public void inject(AcceptTermsDialog dialog) {
    // Sets the session bus, activity holder and main-scheduler subscription on the dialog.
    injectProfileHeaderMembers(dialog);
  }

  @Override
  public void inject(SearchFilterDialog dialog) {
    // Picks the SearchFilterDialog overload of injectProfileAdapterMembers by the argument's
    // static type.
    injectProfileAdapterMembers(dialog);
  }

  @Override
  public void inject(MenuSheetDialog dialog) {
    // Sets analytics and the session bus on the menu sheet.
    injectProfileItemHolderMembers(dialog);
  }

  @Override
  public void inject(ConversationSheetDialog dialog) {
    // Sets only the session bus on the conversation sheet.
    injectProfileItemBinderMembers(dialog);
  }

  @Override
  public void inject(UserProfileActivity activity) {
    // Sets the activity holder first, then the activity-package UserProfilePresenter.
    injectUserProfileActivityMembers(activity);
  }

  @Override
  public void inject(UserProfileActivityView view) {
    // Uses the activity-package presenter, the same one UserProfileActivity receives.
    injectUserProfileActivityViewMembers(view);
  }

  @Override
  public UserProfilePresenter getProfilePresenter() {
    // Returns the parent's getPresenter4 value, the activity-package UserProfilePresenter.
    return Preconditions.checkNotNull(parentComponent.getProfilePresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.facebook.CallbackManager getSocialShareHelper() {
    // Returns the parent's Facebook CallbackManager from getFacebookManager.
    return Preconditions.checkNotNull(parentComponent.getSocialShareHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(UserProfileView view) {
    // Uses the screens-package presenter, not the activity-package one returned by
    // getProfilePresenter.
    injectUserProfileViewMembers(view);
  }

  @Override
  public pl.fenvitix.whitelabel.components.screens.userprofile.UserProfilePresenter getUserProfileViewProvider() {
    // Returns the screens-package UserProfilePresenter, a different type from the one
    // getProfilePresenter returns despite the shared simple name.
    return Preconditions.checkNotNull(parentComponent.getUserProfilePresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public File getCacheDir() {
    return Preconditions.checkNotNull(parentComponent.getCacheDir(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TimeInterpolator getInterpolator() {
    return Preconditions.checkNotNull(parentComponent.getInterpolator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TypeEvaluator getTypeEvaluator() {
    return Preconditions.checkNotNull(parentComponent.getTypeEvaluator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ImageView view) {
    // The only injection that uses this component's own scoped presenter rather than a parent
    // object; ImageView is the type of this package, since no import names it.
    injectImageViewMembers(view);
  }

  /**
   * Each value is fetched from the parent and null-checked at injection time, so a null parent
   * value fails here before any later field is set; the instance is returned so the caller can
   * chain.
   */
  private App injectAppMembers(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(parentComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(parentComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes the session-component event bus, not the session bus, as the event bus.
   */
  private LocationService injectLocationServiceMembers(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Headers object for the pager comes from the parent's getHeadersProvider via
   * Parent.getImageLoader.
   */
  private ActivityGalleryViewPager injectGalleryViewPagerMembers(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The four setters run in a fixed order, and a null check that fails partway leaves only the
   * earlier fields set.
   */
  private CloudMessagingService injectCloudMessagingServiceMembers(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setBooleanSubject(instance, Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Passes the session-component event bus; ApiService is set last.
   */
  private MintService injectMintServiceMembers(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holder comes from the parent's getPresenter via Parent.getActivityHolder.
   */
  private ScopedActivity injectBaseActivityMembers(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The analytics tracker goes to setViewTracker, and the transition state comes from the parent's
   * getAuthComponent.
   */
  private ScreenTransition injectRemoteConfigMembers(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(parentComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The main-scheduler CompositeSubscription is handed over as the dialog's disposables.
   */
  private SetPasswordDialog injectProfileFragmentMembers(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Ends with the session-component event bus, not the session bus.
   */
  private RestorePasswordDialog injectProfileDialogMembers(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the ErrorHandler.
   */
  private PokeOutDialogPresenter injectProfileAdapterMembers(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setSettings receives the ErrorHandler, setEventBus the session-component bus, setSessionCache
   * the session bus and setNavigator the activity holder.
   */
  private PokeMatchingDialog injectProfilePresenterMembers(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(parentComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(parentComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(parentComponent.getSessionBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus here receives the session bus, unlike RestorePasswordDialog, which receives the
   * session-component bus.
   */
  private AcceptTermsDialog injectProfileHeaderMembers(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionBus(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The tracker is the analytics object, and the event bus is the session bus.
   */
  private SearchFilterDialog injectProfileAdapterMembers(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(parentComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(parentComponent.getSessionBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter receives the session bus.
   */
  private MenuSheetDialog injectProfileItemHolderMembers(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(parentComponent.getSessionBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectPresenter receives the session bus.
   */
  private ConversationSheetDialog injectProfileItemBinderMembers(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(parentComponent.getSessionBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Repeats the ScopedActivity step, then adds the presenter, so one call covers both levels of
   * injection.
   */
  private UserProfileActivity injectUserProfileActivityMembers(UserProfileActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(parentComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    UserProfileActivityInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserProfileActivityView injectUserProfileActivityViewMembers(UserProfileActivityView instance) {
    // Fully qualified because the imported UserProfileViewInjector belongs to the screens package
    // and serves UserProfileView.
    pl.fenvitix.whitelabel.activity.userprofile.UserProfileViewInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserProfileView injectUserProfileViewMembers(UserProfileView instance) {
    UserProfileViewInjector.setPresenter(instance, Preconditions.checkNotNull(parentComponent.getUserProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first call creates the presenter through DoubleCheck, which calls every input provider;
   * later calls hand the same presenter to each ImageView.
   */
  private ImageView injectImageViewMembers(ImageView instance) {
    // The presenter is created inside this call only if no earlier ImageView injection has created
    // it yet.
    ImageViewInjector.injectPresenter(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each build() creates a new component with its own presenter
   * scope, so two builds from one Builder do not share a presenter.
   */
  public static final class Builder {
    /**
     * Null until set; build() rejects null.
     */
    private UserProfileComponent component;

    /**
     * Null until set; build() rejects null.
     */
    private ProfileImageModule module;

    private Builder() {
    }

    public ProfileImageComponent build() {
      // The module is checked first, so when both inputs are missing the exception names the
      // module.
      if (module == null) {
        throw new IllegalStateException(ProfileImageModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(UserProfileComponent.class.getCanonicalName() + " must be set");
      }
      return new UserProfileImageComponent(this);
    }

    public Builder setModule(ProfileImageModule module) {
      // A null argument fails here with a NullPointerException rather than later in build();
      // calling the setter again replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(UserProfileComponent component) {
      // A null argument fails here; the last component set is the one build() uses.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The names ProfileImageConfig.convert uses for setComponent and setModule.
     */
    public Builder userProfileComponent(UserProfileComponent component) {
      // Same effect as setComponent, including the null check.
      return setComponent(component);
    }

    public Builder profileImageModule(ProfileImageModule module) {
      // Alias for setModule, with the same null check.
      return setModule(module);
    }
  }

  /**
   * Calls the component's getLogger on each get() with no caching, so every call rereads the
   * parent.
   */
  private static class SharedStoreProvider implements Provider<TaggedLogger> {
    private final UserProfileComponent component;

    SharedStoreProvider(UserProfileComponent component) {
      this.component = component;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(component.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the component's getActivityHolder directly, whereas Parent.getActivityHolder calls the
   * parent's getPresenter.
   */
  private static class ActivityHolderProvider implements Provider<ActivityHolder> {
    private final UserProfileComponent component;

    ActivityHolderProvider(UserProfileComponent component) {
      this.component = component;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(component.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the component's getPaletteColorProvider directly, whereas Parent.getPaletteColorProvider
   * calls getDeviceInfo.
   */
  private static class PrefsProvider implements Provider<PaletteColorProvider> {
    private final UserProfileComponent component;

    PrefsProvider(UserProfileComponent component) {
      this.component = component;
    }

    @Override
    public PaletteColorProvider get() {
      return Preconditions.checkNotNull(component.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the component's getSessionBus directly, whereas Parent.getSessionBus calls getAnalytics.
   */
  private static class LocalStorageProvider implements Provider<EventBus> {
    private final UserProfileComponent component;

    LocalStorageProvider(UserProfileComponent component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(component.getSessionBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the component's getRetrofitScheduler on each get(); a null result throws instead of
   * reaching the presenter.
   */
  private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final UserProfileComponent component;

    RetrofitSchedulerProvider(UserProfileComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(component.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the component's getContext on each get().
   */
  private static class ContextProvider implements Provider<Context> {
    private final UserProfileComponent component;

    ContextProvider(UserProfileComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the component's getMainScheduler on each get().
   */
  private static class MainSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final UserProfileComponent component;

    MainSchedulerProvider(UserProfileComponent component) {
      this.component = component;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the getter names this component calls it by, each forwarding to
   * the parent's getter of the same type.
   */
  private static final class Parent {
    /**
     * Nothing is cached or null-checked here: each getter calls the parent every time and returns
     * whatever it gets, and the outer class applies checkNotNull.
     */
    private final UserProfileComponent parent;

    Parent(UserProfileComponent parent) {
      this.parent = parent;
    }

    /**
     * Two EventBus getters exist: this one reads getSessionComponent, while getSessionBus below
     * reads getAnalytics.
     */
    EventBus getSessionComponent() { return parent.getSessionComponent(); }
    Context getContext() { return parent.getContext(); }
    NetworkMonitor getNetworkMonitor() { return parent.getNetworkMonitor(); }
    /**
     * The two DateTimeFormatter getters read getDateTimeFormatter and getDateFormatter
     * respectively; since the type cannot tell them apart, swapping these bodies would still
     * compile.
     */
    org.joda.time.format.DateTimeFormatter getEventBus() { return parent.getDateTimeFormatter(); }
    org.joda.time.format.DateTimeFormatter getStickyBus() { return parent.getDateFormatter(); }
    RetrofitService getRetrofitService() { return parent.getRetrofitService(); }
    InstagramService getInstagramService() { return parent.getInstagramService(); }
    GoogleMapsRetrofitService getGoogleMapsService() { return parent.getGoogleMapsService(); }
    TaggedLogger getLogger() { return parent.getLogger(); }
    SharedCore getSharedCore() { return parent.getSharedCore(); }
    SharedUser getSharedUser() { return parent.getSharedUser(); }
    Realm getRealm() { return parent.getRealmConfig(); }
    AvatarUrls getAvatarUrls() { return parent.getAvatarUrls(); }
    /**
     * Glide Headers come from getHeadersProvider under the name getImageLoader, which differs from
     * the parent's own getImageLoader used by getScreenRecyclerAdapter.
     */
    com.bumptech.glide.load.model.Headers getImageLoader() { return parent.getHeadersProvider(); }
    ApiService getApiService() { return parent.getApiService(); }
    /**
     * Three AtomicBoolean getters map to getEnabledFlag, getDisabledFlag and getActiveFlag; their
     * shared type leaves the compiler unable to catch a mix-up.
     */
    AtomicBoolean getLoadingFlag() { return parent.getEnabledFlag(); }
    ErrorHandler getErrorHandler() { return parent.getErrorHandler(); }
    AnalyticsTracker getAnalytics() { return parent.getAnalyticsTracker(); }
    MessagesIconViewModel getMessagesIconViewModel() { return parent.getMessagesIconViewModel(); }
    rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() { return parent.getBooleanSubject(); }
    AtomicBoolean getFirstFlag() { return parent.getDisabledFlag(); }
    AtomicBoolean getSecondFlag() { return parent.getActiveFlag(); }
    /**
     * The three map getters map headers, params and query params to the zodiac, eye-colour and
     * hair-colour maps in that order.
     */
    LinkedHashMap<String, String> getHeaders() { return parent.getZodiacMap(); }
    LinkedHashMap<String, String> getParams() { return parent.getEyeColorMap(); }
    LinkedHashMap<String, String> getQueryParams() { return parent.getHairColorMap(); }
    AtomicInteger getCounter() { return parent.getCounter(); }
    /**
     * Both CompositeSubscription getters share a type; the retrofit and main variants map to the
     * same-named parent getters.
     */
    rx.subscriptions.CompositeSubscription getRetrofitScheduler() { return parent.getRetrofitScheduler(); }
    rx.subscriptions.CompositeSubscription getMainScheduler() { return parent.getMainScheduler(); }
    ScreenFactory getScreenUtils() { return parent.getScreenUtils(); }
    /**
     * ActivityHolder comes from the parent's getPresenter.
     */
    ActivityHolder getActivityHolder() { return parent.getPresenter(); }
    TreeNavigator getNavigator() { return parent.getNavigator(); }
    TransitionState getTransitionState() { return parent.getAuthComponent(); }
    BackHandlerStack getBackHandlerStack() { return parent.getPreferences(); }
    ScreenPagerAdapter getScreenPagerAdapter() { return parent.getScreenPagerAdapter(); }
    ScreenRecyclerAdapter getScreenRecyclerAdapter() { return parent.getImageLoader(); }
    PaletteColorProvider getPaletteColorProvider() { return parent.getDeviceInfo(); }
    EventBus getSessionBus() { return parent.getAnalytics(); }
    /**
     * The activity-package presenter comes from getPresenter4; the screens-package one below comes
     * from getUserProfileViewProvider.
     */
    UserProfilePresenter getProfilePresenter() { return parent.getPresenter4(); }
    com.facebook.CallbackManager getSocialShareHelper() { return parent.getFacebookManager(); }
    pl.fenvitix.whitelabel.components.screens.userprofile.UserProfilePresenter getUserProfilePresenter() {
      return parent.getUserProfileViewProvider();
    }
    File getCacheDir() { return parent.getCacheDir(); }
    TimeInterpolator getInterpolator() { return parent.getInterpolator(); }
    /**
     * The raw TypeEvaluator is passed through unchanged, along with its lack of a type argument.
     */
    TypeEvaluator getTypeEvaluator() { return parent.getTypeEvaluator(); }
  }
}
