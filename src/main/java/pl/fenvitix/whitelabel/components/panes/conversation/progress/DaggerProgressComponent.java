/*
 * Builds the dependency graph for the progress pane on top of a parent ConversationBottomComponent
 * that must be supplied to the Builder before build() is called. The component owns exactly one
 * binding of its own, the ProgressPresenter, which is created lazily through a DoubleCheck-wrapped
 * factory fed by four small providers that each read one value from the parent. Every other
 * accessor and every members-injection method forwards to the parent on each call and rejects a
 * null result with a NullPointerException. Injection targets receive their fields through static
 * injector helpers, one setter call per field, in the order written.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.progress;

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
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomPresenter;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomView;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomViewInjector;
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
 * The four nested provider classes implement the raw Provider type and are stored in typed
 * Provider fields, an unchecked conversion that this annotation silences for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DaggerProgressComponent implements ProgressPaneBinder.ProgressPaneComponent {
  /**
   * Yields the parent's getRetrofitScheduler() value anew on every get(); nothing is cached at
   * this level.
   */
  private Provider<rx.subscriptions.CompositeSubscription> primaryRecordProvider;

  /**
   * Yields the parent's getMainScheduler() value anew on every get(), so it reaches the presenter
   * factory as a second CompositeSubscription distinct in source from the primary one.
   */
  private Provider<rx.subscriptions.CompositeSubscription> secondaryRecordProvider;

  /**
   * Yields the parent's logger on every get() and is handed to the presenter factory as its third
   * argument.
   */
  private Provider<TaggedLogger> utilsProvider;

  /**
   * Yields the parent's getBusEvents() result, not getEventBus(), even though both return
   * EventBus; the presenter factory receives this one.
   */
  private Provider<EventBus> serviceProvider;

  /**
   * The parent component that supplies every dependency except the progress presenter. It is
   * assigned once in initialize and never reassigned, and build() guarantees it is non-null, so
   * the getters below can call it without a null check on the field itself.
   */
  private ConversationBottomModule.ConversationBottomComponent bottomPaneModule;

  /**
   * The only binding scoped to this component: one ProgressPresenter per DaggerProgressComponent
   * instance, shared by every ProgressView injected through it.
   */
  private Provider<ProgressPresenter> progressPresenter;

  /**
   * Private so that the only path to an instance is Builder.build(), which has already verified
   * that the parent component is present.
   */
  private DaggerProgressComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for construction; bottomPaneComponent must be called on the returned builder
   * before build() or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the four provider fields are assigned before progressPresenter because their
   * current values are passed to ProgressPresenterFactory.create; building the presenter first
   * would hand the factory null providers.
   */
  private void initialize(final Builder builder) {
    this.bottomPaneModule = builder.bottomPaneComponent;
    // Each provider keeps a reference to the parent component rather than a fetched value, so
    // parent lookups happen only when get() is called, not here during initialization.
    this.primaryRecordProvider = new PrimaryRecordProvider(builder.bottomPaneComponent);
    this.secondaryRecordProvider = new SecondaryRecordProvider(builder.bottomPaneComponent);
    this.utilsProvider = new UtilsProvider(builder.bottomPaneComponent);
    this.serviceProvider = new ServiceProvider(builder.bottomPaneComponent);
    // DoubleCheck.provider wraps the factory so the first get() creates the presenter and caches
    // it, and every later get() returns that same instance without invoking the factory again;
    // concurrent first calls still produce a single presenter.
    this.progressPresenter =
        DoubleCheck.provider(
            ProgressPresenterFactory.create(
                primaryRecordProvider,
                secondaryRecordProvider,
                utilsProvider,
                serviceProvider));
  }

  /**
   * Each public inject overload only delegates to a private helper that sets the target's fields;
   * the helper's return value is discarded here.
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
   * Like every getter below, this forwards to the parent's method of the same name and wraps it in
   * Preconditions.checkNotNull, so a null from the parent fails immediately with a
   * NullPointerException carrying the message instead of surfacing later at the point of use.
   * Nothing is cached, so each call reaches the parent again.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getNetworkMonitor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The IO and computation getters return the types declared by the component interface and, like
   * the rest, simply relay the parent's result after the null check.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getIoScheduler() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getComputationScheduler() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getComputationScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getRetrofitService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getInstagramService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getGoogleMapsService(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getAccountStore() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getAccountStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSessionStore() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getSessionStore(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns whatever Realm the parent hands out; this component neither opens nor closes it.
   */
  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getRealmConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.bumptech.glide.load.model.Headers getGlideRequests() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getGlideRequests(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Three accessors return AtomicBoolean and differ only in which parent method they call; the
   * type alone does not tell them apart, so callers must pick the getter by name.
   */
  @Override
  public AtomicBoolean getOnlineFlag() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getOnlineFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getErrorHandler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getAnalyticsTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getMessagesIconViewModel(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getResumedSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getInitializedFlag() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getInitializedFlag(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getActiveFlag() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getActiveFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The session, cache and header maps share the type LinkedHashMap<String, String>, so, as with
   * the flags, each is identified only by the parent method it forwards to.
   */
  @Override
  public LinkedHashMap<String, String> getSessionMap() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getSessionMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getCacheMap() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getCacheMap(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getHeaderMap() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getHeaderMap(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Relays the parent's counter; any increments a caller makes are visible to everyone holding the
   * same object, which the parent decides.
   */
  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Base activity injection sets only the activity holder; ProfileActivity repeats this same step
   * before its own fields.
   */
  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectBaseActivity(scopedActivity);
  }

  /**
   * Delegates to the helper that fills the five transition fields in a fixed order.
   */
  @Override
  public void inject(ScreenTransition screenTransition) {
    injectPageFragment(screenTransition);
  }

  /**
   * The same parent method also feeds primaryRecordProvider, so the presenter and direct callers
   * of this getter draw from one parent source.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getRetrofitScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also the source behind secondaryRecordProvider and the subscription or scheduler setter of
   * most dialogs below.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getScreenFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getActivityHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getTransitionState(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getBackHandlerStack(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getScreenPagerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getScreenRecyclerAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getPaletteColorProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * A second EventBus accessor, separate from getEventBus; the presenter factory, the
   * poke-matching session cache, and the accept-terms, search-filter, menu-sheet and
   * conversation-sheet dialogs take this one.
   */
  @Override
  public EventBus getBusEvents() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getBusEvents(), "Cannot return null from a non-@Nullable component method");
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
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(ProfileActivityView profileView) {
    injectProfileActivityView(profileView);
  }

  /**
   * Returns the activity-level ProfilePresenter imported at the top of the file;
   * profilePresenter() below returns a different class with the same simple name.
   */
  @Override
  public ProfilePresenter presenter() {
    return Preconditions.checkNotNull(
        bottomPaneModule.presenter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The four BehaviorSubject getters that follow relay the parent's subjects, and ProfileActivity
   * injection uses the id, theme, messages and inbox ones.
   */
  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getIdSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getMessagesSubject() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getMessagesSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getInboxSubject() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getInboxSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<ProfileState> getThemeSubject() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getThemeSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ProfileView profileView) {
    injectProfileViewMembers(profileView);
  }

  /**
   * Fully qualified because the simple name ProfilePresenter already refers to the activity
   * package's class in this file.
   */
  @Override
  public pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter profilePresenter() {
    return Preconditions.checkNotNull(
        bottomPaneModule.profilePresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<UserInfo> getUserInfoSubject() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getUserInfoSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getFlagSubject() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getFlagSubject(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to a helper that sets only the bottom pane presenter taken from the parent.
   */
  @Override
  public void inject(ConversationBottomView conversationBottomView) {
    injectConversationBottomView(conversationBottomView);
  }

  @Override
  public ConversationBottomPresenter getConversationBottomPresenter() {
    return Preconditions.checkNotNull(
        bottomPaneModule.getConversationBottomPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only injection entry that uses a binding owned by this component rather than one taken
   * from the parent.
   */
  @Override
  public void injectView(ProgressView progressView) {
    injectProgressView(progressView);
  }

  /**
   * Each setter argument is null-checked just before its own setter call, so if the parent returns
   * null for the session store, the account store has already been set and the App is left partly
   * injected when the NullPointerException propagates. The same holds for every helper below.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAccountStore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getSessionStore(),
            "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets logger, event bus, Retrofit service and error handler in that order; the event bus here
   * is the getEventBus one.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Glide Headers value from getGlideRequests goes into the activity's auth headers setter,
   * alongside context and the resumed subject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getContext(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getGlideRequests(),
            "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getResumedSubject(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses getEventBus, the same resumed subject the gallery pager receives, and the avatar URL
   * helper.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setResumedSubject(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getResumedSubject(),
            "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The four services are set in a fixed order; a null from getApiService still leaves the first
   * three already set.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The holder comes fresh from the parent on each call; whether two activities share it depends
   * on the parent's binding.
   */
  private ScopedActivity injectBaseActivity(ScopedActivity instance) {
    ScopedActivityInjector.inject(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets activity holder, analytics tracker, main-thread subscription, navigator and transition
   * state; each is a separate parent lookup, so a later null leaves earlier ones applied.
   */
  private ScreenTransition injectPageFragment(ScreenTransition instance) {
    TransitionInjector.setActivity(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getTransitionState(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The dialog's disposables come from getMainScheduler; the API service, Retrofit service, error
   * handler and analytics tracker follow in that order.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike SetPasswordDialog, this one gets no API service but does get the getEventBus bus, set
   * last.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter's settings setter receives the parent's ErrorHandler; only three fields are set
   * in all.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The largest helper: ten setters on the dialog through DialogPresenterInjector. The navigator
   * setter receives the ActivityHolder, the session cache setter receives the getBusEvents bus,
   * and the analytics tracker is set last but one.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getRetrofitService(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAvatarUrls(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getBusEvents(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Event bus, activity holder and main-thread subscription are set in that order; the bus is the
   * getBusEvents one.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getBusEvents(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setNavigator(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setDisposables(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Five fields, ending with the activity holder; the bus is the getBusEvents one.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getMainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getBusEvents(),
            "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The router setter receives the getBusEvents bus rather than a navigator object.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getAnalyticsTracker(),
            "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getBusEvents(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only field set is the one named presenter, and it receives the getBusEvents bus.
   */
  private ConversationSheetDialog injectConversationSheetDialog(
      ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getBusEvents(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base ScopedActivity injection runs first, then six profile-specific fields: the activity-level
   * presenter, four subjects and, through the preferences setter, the parent's logger.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ScopedActivityInjector.inject(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getActivityHolder(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectIdSubject(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getIdSubject(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectThemeSubject(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getThemeSubject(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectMessagesSubject(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getMessagesSubject(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectInboxSubject(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getInboxSubject(),
            "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPreferences(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets the same activity-level presenter binding as ProfileActivity; whether it is the same
   * instance depends on the parent.
   */
  private ProfileActivityView injectProfileActivityView(ProfileActivityView instance) {
    ProfileActivityViewInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.presenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses profilePresenter(), the screens.profile class, not the activity-level presenter.
   */
  private ProfileView injectProfileViewMembers(ProfileView instance) {
    ProfileViewInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.profilePresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A single field, filled from the parent's bottom pane presenter accessor.
   */
  private ConversationBottomView injectConversationBottomView(ConversationBottomView instance) {
    ConversationBottomViewInjector.injectPresenter(
        instance,
        Preconditions.checkNotNull(
            bottomPaneModule.getConversationBottomPresenter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * progressPresenter.get() creates the presenter on the first injection only. For example,
   * injecting two ProgressViews through one component runs the factory once, and both views get
   * the same presenter; a second component built from the same parent would create its own.
   */
  private ProgressView injectProgressView(ProgressView instance) {
    ProgressViewInjector.injectPresenter(instance, progressPresenter.get());
    return instance;
  }

  /**
   * Collects the parent component before construction; the builder itself keeps no other state.
   */
  public static final class Builder {
    private ConversationBottomModule.ConversationBottomComponent bottomPaneComponent;

    private Builder() {}

    /**
     * Returns the interface type so callers never depend on this class directly.
     */
    public ProgressPaneBinder.ProgressPaneComponent build() {
      // For example, calling builder().build() without bottomPaneComponent throws
      // IllegalStateException whose message is the parent interface's canonical name followed by
      // "must be set".
      if (bottomPaneComponent == null) {
        throw new IllegalStateException(
            ConversationBottomModule.ConversationBottomComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgressComponent(this);
    }

    // The module provides nothing this component uses; it is only checked for null.
    @Deprecated
    public Builder progressModule(ProgressPaneBinder.ProgressPaneModule progressModule) {
      // A null module throws here at once, even though build() never reads the module afterwards;
      // the same builder is returned so calls can chain.
      Preconditions.checkNotNull(progressModule);
      return this;
    }

    /**
     * Required before build(). A null argument fails here with a NullPointerException, and calling
     * it twice keeps only the last component.
     */
    public Builder bottomPaneComponent(
        ConversationBottomModule.ConversationBottomComponent bottomPaneComponent) {
      this.bottomPaneComponent = Preconditions.checkNotNull(bottomPaneComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's getRetrofitScheduler() to the Provider interface the presenter factory
   * expects.
   */
  private static class PrimaryRecordProvider implements Provider {
    private final ConversationBottomModule.ConversationBottomComponent bottomPaneComponent;

    PrimaryRecordProvider(ConversationBottomModule.ConversationBottomComponent bottomPaneComponent) {
      this.bottomPaneComponent = bottomPaneComponent;
    }

    /**
     * Fetches from the parent on every call; any caching happens only in the DoubleCheck wrapper
     * around the presenter.
     */
    public rx.subscriptions.CompositeSubscription getPrimaryRecord() {
      return Preconditions.checkNotNull(bottomPaneComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns Object because the raw Provider interface is implemented; the value is always the
     * CompositeSubscription from getPrimaryRecord.
     */
    @Override
    public Object get() {
      return getPrimaryRecord();
    }
  }

  /**
   * Adapts the parent's getMainScheduler() to Provider form for the presenter factory's second
   * argument.
   */
  private static class SecondaryRecordProvider implements Provider {
    private final ConversationBottomModule.ConversationBottomComponent bottomPaneComponent;

    SecondaryRecordProvider(ConversationBottomModule.ConversationBottomComponent bottomPaneComponent) {
      this.bottomPaneComponent = bottomPaneComponent;
    }

    public rx.subscriptions.CompositeSubscription getSecondaryRecord() {
      return Preconditions.checkNotNull(bottomPaneComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same raw-type bridge as above, returning the main-thread CompositeSubscription.
     */
    @Override
    public Object get() {
      return getSecondaryRecord();
    }
  }

  /**
   * Adapts the parent's logger to Provider form for the presenter factory's third argument.
   */
  private static class UtilsProvider implements Provider {
    private final ConversationBottomModule.ConversationBottomComponent bottomPaneComponent;

    UtilsProvider(ConversationBottomModule.ConversationBottomComponent bottomPaneComponent) {
      this.bottomPaneComponent = bottomPaneComponent;
    }

    public TaggedLogger getUtils() {
      return Preconditions.checkNotNull(bottomPaneComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each call goes back to the parent and null-checks the logger it returns.
     */
    @Override
    public Object get() {
      return getUtils();
    }
  }

  /**
   * Adapts the parent's getBusEvents() to Provider form for the presenter factory's fourth
   * argument.
   */
  private static class ServiceProvider implements Provider {
    private final ConversationBottomModule.ConversationBottomComponent bottomPaneComponent;

    ServiceProvider(ConversationBottomModule.ConversationBottomComponent bottomPaneComponent) {
      this.bottomPaneComponent = bottomPaneComponent;
    }

    /**
     * Reads getBusEvents, not getEventBus, so the presenter shares its bus with the dialogs that
     * also use getBusEvents.
     */
    public EventBus getLocalService() {
      return Preconditions.checkNotNull(bottomPaneComponent.getBusEvents(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Raw-type bridge; returns the EventBus from getLocalService after its null check.
     */
    @Override
    public Object get() {
      return getLocalService();
    }
  }
}
