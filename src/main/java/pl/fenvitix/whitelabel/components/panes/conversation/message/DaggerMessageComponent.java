/*
 * Provides the message pane's injector on top of one parent ConversationBottomComponent, which the
 * Builder must receive before build(). Nearly every accessor and inject method asks that parent
 * for its object on each call and passes the result through Preconditions.checkNotNull, so a null
 * from the parent becomes a NullPointerException at the call site rather than a null field later.
 * The one object this class makes itself is the MessagePresenter. initialize wraps
 * MessagePresenterFactory in DoubleCheck and feeds it four small adapter providers that forward to
 * parent getters. As a result, one presenter is created lazily and then reused for every
 * MessageView injected through the same component instance.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.message;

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
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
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
 * Instances come only from builder(), because the constructor is private. Besides the parent
 * reference, the only state is the providers assigned once in initialize.
 */
public final class DaggerMessageComponent implements MessagePaneComponent.MessageViewInjector {
  /**
   * Forwards to the parent's getRetrofitScheduler() on every get() and is the first argument
   * handed to MessagePresenterFactory.create.
   */
  private Provider<rx.subscriptions.CompositeSubscription> sessionProvider;

  /**
   * Forwards to the parent's getMainScheduler(). It has the same CompositeSubscription type as
   * sessionProvider, so only its position as the second argument to create keeps the two apart.
   */
  private Provider<rx.subscriptions.CompositeSubscription> userProvider;

  /**
   * Forwards to the parent's getLogger() and is the third argument to
   * MessagePresenterFactory.create.
   */
  private Provider<TaggedLogger> utilsProvider;

  /**
   * Forwards to the parent's getAnalytics() and is the fourth argument to
   * MessagePresenterFactory.create.
   */
  private Provider<EventBus> storeProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() asks the factory for a presenter and every later
   * get() on this component returns that cached instance, including from other threads.
   */
  private Provider<MessagePresenter> presenterProvider;

  /**
   * The parent component, assigned once in initialize and never reassigned. build() refuses to run
   * without it, so the forwarding methods can dereference it without a null test.
   */
  private ConversationBottomModule.ConversationBottomComponent bottomPane;

  /**
   * Called only from Builder.build(), after the parent has been confirmed non-null.
   */
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component: call setBottomPane, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four adapters must exist before presenterProvider, because MessagePresenterFactory.create
   * takes them as arguments. No presenter is built here, only the provider that builds one on
   * first request.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stored for the forwarding getters and inject helpers. The four adapters below receive this
    // same parent reference straight from the builder.
    this.bottomPane = builder.bottomPane;
    this.sessionProvider = new SessionProvider(builder.bottomPane);
    this.userProvider = new UserProvider(builder.bottomPane);
    this.utilsProvider = new UtilsProvider(builder.bottomPane);
    this.storeProvider = new StoreProvider(builder.bottomPane);
    this.presenterProvider = DoubleCheck.provider(MessagePresenterFactory.create(sessionProvider, userProvider, utilsProvider, storeProvider));
  }

  /**
   * Like the other inject overloads, this only dispatches to a private helper that assigns fields
   * on the given object in place through that type's static injector class.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(LocationService service) {
    injectLocationService(service);
  }

  @Override
  public void inject(ActivityGalleryViewPager viewPager) {
    injectGalleryViewPager(viewPager);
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
   * Forwards to the parent. If the parent returns null, checkNotNull throws a NullPointerException
   * carrying the message text, so callers of these accessors never receive null.
   */
  @Override
  public EventBus getSharedEventBus() {
    return Preconditions.checkNotNull(bottomPane.getSharedEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(bottomPane.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(bottomPane.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Two formatters share the DateTimeFormatter type, so only the parent method called keeps them
   * apart. Swapping getPrimaryHelper and getSecondaryHelper here would still compile.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getPrimaryHelper() {
    return Preconditions.checkNotNull(bottomPane.getPrimaryHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getSecondaryHelper() {
    return Preconditions.checkNotNull(bottomPane.getSecondaryHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(bottomPane.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(bottomPane.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(bottomPane.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(bottomPane.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(bottomPane.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(bottomPane.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(bottomPane.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(bottomPane.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a Glide Headers object from the parent. injectGalleryViewPager passes this same value
   * to the gallery pager as its auth headers.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getRequestManager() {
    return Preconditions.checkNotNull(bottomPane.getRequestManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(bottomPane.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getFlag, getFlagTwo and getFlagThree all return AtomicBoolean from separate parent methods, so
   * the method name is the only thing telling the three apart.
   */
  @Override
  public AtomicBoolean getFlag() {
    return Preconditions.checkNotNull(bottomPane.getFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(bottomPane.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(bottomPane.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(bottomPane.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same value is given to ActivityGalleryViewPager as its resumed subject and to
   * CloudMessagingService as its foreground state.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    return Preconditions.checkNotNull(bottomPane.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getFlagTwo() {
    return Preconditions.checkNotNull(bottomPane.getFlagTwo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getFlagThree() {
    return Preconditions.checkNotNull(bottomPane.getFlagThree(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Headers, query params and form params are three LinkedHashMap<String, String> values,
   * distinguished only by which parent method each accessor calls.
   */
  @Override
  public LinkedHashMap<String, String> getHeaders() {
    return Preconditions.checkNotNull(bottomPane.getHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getQueryParams() {
    return Preconditions.checkNotNull(bottomPane.getQueryParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getFormParams() {
    return Preconditions.checkNotNull(bottomPane.getFormParams(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(bottomPane.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This parent method also backs SessionProvider, and getMainScheduler backs UserProvider. These
   * two accessors therefore expose the two CompositeSubscription objects the presenter receives.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(bottomPane.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(bottomPane.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(bottomPane.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(bottomPane.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return Preconditions.checkNotNull(bottomPane.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(bottomPane.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getPagerAdapter() {
    return Preconditions.checkNotNull(bottomPane.getPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getRecyclerAdapter() {
    return Preconditions.checkNotNull(bottomPane.getRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(bottomPane.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the parent's getAnalytics(), which is a separate method from getSharedEventBus.
   * getAnalytics also backs StoreProvider and the event bus given to several dialogs below.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(bottomPane.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only the activity holder is set for a ScopedActivity. ProfileActivity repeats that step in its
   * own helper, so it gets the holder without going through this overload.
   */
  @Override
  public void inject(ScopedActivity activity) {
    injectScopedActivity(activity);
  }

  @Override
  public void inject(ScreenTransition transition) {
    injectScreenTransition(transition);
  }

  @Override
  public void inject(SetPasswordDialog dialog) {
    injectSetPasswordDialog(dialog);
  }

  @Override
  public void inject(PokeMatchingDialog dialog) {
    injectPokeMatchingDialog(dialog);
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
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  @Override
  public void inject(ProfileActivityView profileActivityView) {
    injectProfileActivityView(profileActivityView);
  }

  /**
   * This is the activity.profile ProfilePresenter, the one handed to both ProfileActivity and
   * ProfileActivityView.
   */
  @Override
  public ProfilePresenter getProfilePresenter() {
    return Preconditions.checkNotNull(bottomPane.getProfilePresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    return Preconditions.checkNotNull(bottomPane.getIdSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getMessagesSubject and getInboxSubject are both BehaviorSubject<Boolean>, so only the method
   * name separates them. Both are passed into ProfileActivity alongside the id and theme subjects.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getMessagesSubject() {
    return Preconditions.checkNotNull(bottomPane.getMessagesSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getInboxSubject() {
    return Preconditions.checkNotNull(bottomPane.getInboxSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<ProfileState> getThemeSubject() {
    return Preconditions.checkNotNull(bottomPane.getThemeSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ProfileView profileView) {
    injectProfileViewMembers(profileView);
  }

  /**
   * The return type is written fully qualified because two types named ProfilePresenter exist.
   * This screens.profile one goes to ProfileView, while the imported activity.profile one goes to
   * the profile activity.
   */
  @Override
  public pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter getScreenProfilePresenter() {
    return Preconditions.checkNotNull(bottomPane.getScreenProfilePresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<UserInfo> getUserInfoSubject() {
    return Preconditions.checkNotNull(bottomPane.getUserInfoSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Another BehaviorSubject<Boolean>, kept apart from the resumed, messages and inbox subjects
   * only by its parent method.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getFlagSubject() {
    return Preconditions.checkNotNull(bottomPane.getFlagSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The bottom pane's own view gets the parent's presenter, whereas MessageView below gets the
   * presenter created by this component.
   */
  @Override
  public void inject(ConversationBottomView conversationBottomView) {
    injectConversationBottomView(conversationBottomView);
  }

  @Override
  public ConversationBottomPresenter getConversationBottomPresenter() {
    return Preconditions.checkNotNull(bottomPane.getConversationBottomPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This is the only injection that uses a provider created in this class instead of reading
   * straight from the parent.
   */
  @Override
  public void inject(MessageView messageView) {
    injectMessageView(messageView);
  }

  /**
   * The three setters run in order. If a later parent getter returns null, checkNotNull throws,
   * but the fields already set stay set, leaving the App partly injected.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(bottomPane.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(bottomPane.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(bottomPane.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each helper asks the parent anew, so whether two injected services share an object depends on
   * how the parent supplies it, not on this class.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(bottomPane.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(bottomPane.getSharedEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(bottomPane.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(bottomPane.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Headers from getRequestManager go in as auth headers, and the context and resumed subject also
   * come from the parent.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(bottomPane.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(bottomPane.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(bottomPane.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * getAvatarUrls is handed over as the image URL provider, and getResumedSubject as the
   * foreground state. These are set before the logger, in the order written.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(bottomPane.getSharedEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setImageUrlProvider(instance, Preconditions.checkNotNull(bottomPane.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(bottomPane.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(bottomPane.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four values; the event bus here comes from getSharedEventBus, not getAnalytics.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(bottomPane.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(bottomPane.getSharedEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(bottomPane.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(bottomPane.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the activity holder on the given activity.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance, Preconditions.checkNotNull(bottomPane.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * getActivityHolder feeds setActivity and getAnalyticsTracker feeds setViewTracker, followed by
   * the main scheduler, navigator and transition state, in that order.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, Preconditions.checkNotNull(bottomPane.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(bottomPane.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(bottomPane.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setState(instance, Preconditions.checkNotNull(bottomPane.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All five values come from the parent. A null from any getter stops the remaining setters, as
   * in the other helpers.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(bottomPane.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(bottomPane.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(bottomPane.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(bottomPane.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike SetPasswordDialog, this helper sets an event bus, taken from getSharedEventBus, and no
   * ApiService.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(bottomPane.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(bottomPane.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(bottomPane.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(bottomPane.getSharedEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A presenter rather than a dialog is injected here, with a scheduler, analytics tracker and
   * error handler only.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(bottomPane.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(bottomPane.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the shared DialogPresenterInjector and sets ten values. The EventBus from getAnalytics
   * goes to setSessionCache, while getSharedEventBus goes to setEventBus and getAnalyticsTracker
   * goes to setAnalytics.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(bottomPane.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(bottomPane.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(bottomPane.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(bottomPane.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(bottomPane.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(bottomPane.getSharedEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(bottomPane.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(bottomPane.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(bottomPane.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Its event bus comes from getAnalytics(), the same parent method behind getEventBus and
   * StoreProvider, rather than getSharedEventBus.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(bottomPane.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(bottomPane.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * getApiService is handed over as the search API, and getAnalytics as the event bus.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(bottomPane.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setSearchApi(instance, Preconditions.checkNotNull(bottomPane.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(bottomPane.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(bottomPane.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets two values: the analytics tracker and the EventBus from getAnalytics.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(bottomPane.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectEventBus(instance, Preconditions.checkNotNull(bottomPane.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only the EventBus from getAnalytics.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectEventBus(instance, Preconditions.checkNotNull(bottomPane.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the activity holder exactly as injectScopedActivity does, then the profile presenter and
   * the id, theme, messages and inbox subjects, assigned in the order written.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance, Preconditions.checkNotNull(bottomPane.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(bottomPane.getProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(bottomPane.getIdSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectThemeSubject(instance, Preconditions.checkNotNull(bottomPane.getThemeSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectMessagesSubject(instance, Preconditions.checkNotNull(bottomPane.getMessagesSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectInboxSubject(instance, Preconditions.checkNotNull(bottomPane.getInboxSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPreferences(instance, Preconditions.checkNotNull(bottomPane.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the same activity.profile presenter as ProfileActivity, read from the parent on each
   * call.
   */
  private ProfileActivityView injectProfileActivityView(ProfileActivityView instance) {
    ProfileActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(bottomPane.getProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the screens.profile presenter from getScreenProfilePresenter, not the activity one.
   */
  private ProfileView injectProfileViewMembers(ProfileView instance) {
    ProfileViewInjector.injectPresenter(instance, Preconditions.checkNotNull(bottomPane.getScreenProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter comes from the parent, so its lifetime follows the parent rather than this
   * component.
   */
  private ConversationBottomView injectConversationBottomView(ConversationBottomView instance) {
    ConversationBottomViewInjector.injectPresenter(instance, Preconditions.checkNotNull(bottomPane.getConversationBottomPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first MessageView injected causes the DoubleCheck provider to build a presenter via the
   * factory and the four adapters. A second MessageView on the same component gets that very
   * instance, while a component built again gets its own.
   */
  private MessageView injectMessageView(MessageView instance) {
    MessageViewMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the one required parent. Each build() call constructs a new component, and each
   * component has its own presenter cache.
   */
  public static final class Builder {
    /**
     * Null until setBottomPane is called; build() checks it.
     */
    private ConversationBottomModule.ConversationBottomComponent bottomPane;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the parent type's canonical name when setBottomPane was
     * never called.
     */
    public MessagePaneComponent.MessageViewInjector build() {
      if (bottomPane == null) {
        throw new IllegalStateException(ConversationBottomModule.ConversationBottomComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    @Deprecated
    public Builder setMessageModule(MessagePaneComponent.MessageModule messageModule) {
      Preconditions.checkNotNull(messageModule);
      return this;
    }

    /**
     * Null is refused here with a NullPointerException, so the check in build() only catches a
     * missing call. Calling this setter twice keeps the last parent.
     */
    public Builder setBottomPane(ConversationBottomModule.ConversationBottomComponent bottomPane) {
      this.bottomPane = Preconditions.checkNotNull(bottomPane);
      return this;
    }
  }

  /**
   * Static, so it holds only the parent and not the enclosing component. get() calls the parent
   * every time, leaving any caching of the presenter to DoubleCheck.
   */
  private static class SessionProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ConversationBottomModule.ConversationBottomComponent bottomPane;

    SessionProvider(ConversationBottomModule.ConversationBottomComponent bottomPane) {
      this.bottomPane = bottomPane;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(bottomPane.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as SessionProvider, but reads getMainScheduler(), which returns the same
   * CompositeSubscription type.
   */
  private static class UserProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ConversationBottomModule.ConversationBottomComponent bottomPane;

    UserProvider(ConversationBottomModule.ConversationBottomComponent bottomPane) {
      this.bottomPane = bottomPane;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(bottomPane.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the parent's logger on each get(), without caching.
   */
  private static class UtilsProvider implements Provider<TaggedLogger> {
    private final ConversationBottomModule.ConversationBottomComponent bottomPane;

    UtilsProvider(ConversationBottomModule.ConversationBottomComponent bottomPane) {
      this.bottomPane = bottomPane;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(bottomPane.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's getAnalytics(), not getSharedEventBus(). Both have the same type, so
   * choosing the other method would compile and silently change which bus the presenter sees.
   */
  private static class StoreProvider implements Provider<EventBus> {
    private final ConversationBottomModule.ConversationBottomComponent bottomPane;

    StoreProvider(ConversationBottomModule.ConversationBottomComponent bottomPane) {
      this.bottomPane = bottomPane;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(bottomPane.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
