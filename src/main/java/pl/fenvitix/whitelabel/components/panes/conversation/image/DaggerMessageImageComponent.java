/*
 * Supplies dependencies to MessageImageView and to the app, services, activities, dialogs and
 * views that a ConversationBottomComponent parent can serve. Only one object is built here, a
 * MessageImagePresenter; every other value is fetched from the parent on each request. A caller
 * must first call builder(), then conversationBottomComponent(parent), then build(). After that,
 * the inject methods and getters can be used. initialize wraps seven parent accessors in small
 * Provider classes and passes them to MessageImagePresenterFactory behind Dagger's DoubleCheck.
 * Getters hand parent objects back after a non-null check. Each inject helper passes parent
 * objects to static injector setters in a fixed order. The parent reference and the memoized
 * presenter provider are the state that all methods share.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.image;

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
import pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState;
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
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule.ConversationBottomComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomPresenter;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomView;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomViewInjector;
import pl.fenvitix.whitelabel.components.panes.conversation.image.MessageImagePane.MessageImageModule;
import pl.fenvitix.whitelabel.components.panes.conversation.image.MessageImagePane.MessageImageViewComponent;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileViewInjector;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements the MessageImageViewComponent contract entirely through the parent component, except
 * for the presenter binding. Instances are created only by Builder.build, so the parent field is
 * never null once construction finishes.
 */
public final class DaggerMessageImageComponent implements MessageImageViewComponent {
  /**
   * Holds a ContextProvider. Each get() on it asks the parent's getContext() again and stores
   * nothing.
   */
  private Provider<Context> contextProvider;

  /**
   * Holds a RequestManagerProvider typed as Glide's Headers. It reads the parent's
   * getRequestManager() on every get(), which is the same source the public getRequestManager
   * uses.
   */
  private Provider<com.bumptech.glide.load.model.Headers> requestManagerProvider;

  /**
   * Holds an ActivityProvider that returns the parent's getActivityHolder() on every get(). It is
   * the last argument given to the presenter factory.
   */
  private Provider<ActivityHolder> activityProvider;

  /**
   * Memoizing wrapper around MessageImagePresenterFactory. It is assigned last in initialize and
   * read only by injectMessageImageView.
   */
  private Provider<MessageImagePresenter> messageImagePresenterProvider;

  /**
   * The parent that serves every getter and every inject helper. It is copied from the builder
   * once and never reassigned.
   */
  private ConversationBottomComponent conversationBottomComponent;

  /**
   * Holds an EventBusProvider, whose get() returns the parent's getMainScheduler() value. This is
   * the second CompositeSubscription passed to the presenter factory.
   */
  private Provider<rx.subscriptions.CompositeSubscription> eventBusProvider;

  /**
   * Holds a RetrofitSchedulerProvider, which returns the parent's getRetrofitScheduler(). It is
   * the first factory argument.
   */
  private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

  /**
   * Holds a UtilsProvider, which yields the parent's TaggedLogger from getLogger().
   */
  private Provider<TaggedLogger> utilsProvider;

  /**
   * Holds a SettingsProvider, which yields the parent's getLocalEventBus() value, not
   * getEventBus(). The presenter therefore receives the local bus.
   */
  private Provider<EventBus> settingsProvider;

  /**
   * Private, so the only path here is Builder.build. That path has already rejected a missing
   * parent, so initialize never sees null.
   */
  private DaggerMessageImageComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Entry point. The returned Builder has no parent set, and build() fails until
   * conversationBottomComponent is called.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * The seven provider fields must be filled before the DoubleCheck line.
   * MessageImagePresenterFactory.create receives their current values, so moving that line up
   * would hand it nulls. Creating the providers only stores the parent reference; no parent getter
   * runs until the first presenter is requested.
   */
  private void initialize(final Builder builder) {
    // Stored for the getters and the inject helpers, which all call the parent directly instead of
    // going through the provider fields.
    this.conversationBottomComponent = builder.conversationBottomComponent;
    this.retrofitSchedulerProvider = new RetrofitSchedulerProvider(builder.conversationBottomComponent);
    this.eventBusProvider = new EventBusProvider(builder.conversationBottomComponent);
    this.utilsProvider = new UtilsProvider(builder.conversationBottomComponent);
    this.settingsProvider = new SettingsProvider(builder.conversationBottomComponent);
    this.requestManagerProvider =
        new RequestManagerProvider(builder.conversationBottomComponent);
    this.contextProvider = new ContextProvider(builder.conversationBottomComponent);
    this.activityProvider = new ActivityProvider(builder.conversationBottomComponent);
    // DoubleCheck keeps the first presenter it builds, so every MessageImageView injected through
    // this component shares one MessageImagePresenter, while a second component built on the same
    // parent gets its own. Arguments are positional, and the first two share type rx.subscriptions.CompositeSubscription: the
    // retrofit scheduler comes first, the main scheduler second. Swapping them still compiles but
    // hands the presenter the other scheduler.
    this.messageImagePresenterProvider = DoubleCheck.provider(MessageImagePresenterFactory.create(retrofitSchedulerProvider, eventBusProvider, utilsProvider, settingsProvider, requestManagerProvider, contextProvider, activityProvider));
  }

  /**
   * Each public inject method forwards to a private helper and ignores the instance that helper
   * returns. Injection works only by side effects on the argument.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Fills a LocationService with logger, event bus, RetrofitService and ErrorHandler, taken from
   * the parent at call time.
   */
  @Override
  public void inject(LocationService locationService) {
    injectLocationService(locationService);
  }

  /**
   * Fills the gallery activity with context, request manager and the parent's state subject.
   */
  @Override
  public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
    injectActivityGalleryViewPager(activityGalleryViewPager);
  }

  /**
   * Fills the messaging service. This includes the same state subject the gallery activity
   * receives.
   */
  @Override
  public void inject(CloudMessagingService cloudMessagingService) {
    injectCloudMessagingService(cloudMessagingService);
  }

  /**
   * Fills a MintService with both RetrofitService and ApiService, plus the global event bus and
   * the logger.
   */
  @Override
  public void inject(MintService mintService) {
    injectMintService(mintService);
  }

  /**
   * Every getter follows this shape: ask the parent, and throw NullPointerException with the
   * quoted message if it returns null. Nothing is cached here, so whether two calls yield the same
   * instance depends entirely on the parent.
   */
  @Override
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(conversationBottomComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same Context source as contextProvider. The presenter and this getter always see whatever the
   * parent currently returns.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(conversationBottomComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(conversationBottomComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getClock and getTicker both return DateTimeFormatter and differ only in which parent method
   * they call. A caller must pick one by name.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getClock() {
    return Preconditions.checkNotNull(conversationBottomComponent.getClock(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getTicker() {
    return Preconditions.checkNotNull(conversationBottomComponent.getTicker(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * One of three network services exposed here. RetrofitService, InstagramService and
   * GoogleMapsRetrofitService each map to their own parent method.
   */
  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(conversationBottomComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(conversationBottomComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(conversationBottomComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(conversationBottomComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(conversationBottomComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(conversationBottomComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the Realm object from the parent's getRealmConfig(). Because nothing is memoized here,
   * repeated calls ask the parent again.
   */
  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(conversationBottomComponent.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(conversationBottomComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the same binding the presenter receives through requestManagerProvider.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getRequestManager() {
    return Preconditions.checkNotNull(conversationBottomComponent.getRequestManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(conversationBottomComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getPausedFlag, getResumedFlag and getFinishedFlag all return AtomicBoolean and map to separate
   * parent methods. The caller receives the parent's object itself, so setting a flag changes it
   * for every other holder of that object.
   */
  @Override
  public AtomicBoolean getPausedFlag() {
    return Preconditions.checkNotNull(conversationBottomComponent.getPausedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(conversationBottomComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(conversationBottomComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Passed through unchanged from the parent. No inject helper in this component consumes it.
   */
  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(conversationBottomComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getStateSubject() {
    // getStateSubject shares the type rx.subjects.BehaviorSubject<Boolean> with the messages, inbox and flag subjects.
    // Injectors that take one of them are checked only by name, not by type.
    return Preconditions.checkNotNull(conversationBottomComponent.getStateSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Second of the three AtomicBoolean getters. It is told apart from the paused and finished flags
   * only by method name.
   */
  @Override
  public AtomicBoolean getResumedFlag() {
    return Preconditions.checkNotNull(conversationBottomComponent.getResumedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getFinishedFlag() {
    return Preconditions.checkNotNull(conversationBottomComponent.getFinishedFlag(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getHeaders, getParams and getQueryParams all return LinkedHashMap<String,String>. Each reads a
   * different parent method, and the maps are handed out as is, so caller edits are seen by the
   * parent's holders.
   */
  @Override
  public LinkedHashMap<String,String> getHeaders() {
    return Preconditions.checkNotNull(conversationBottomComponent.getHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String,String> getParams() {
    return Preconditions.checkNotNull(conversationBottomComponent.getParams(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the parent's getHairColorMap(), not a method named after query params. A rename on
   * either side must keep this pairing.
   */
  @Override
  public LinkedHashMap<String,String> getQueryParams() {
    return Preconditions.checkNotNull(conversationBottomComponent.getHairColorMap(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Hands out the parent's AtomicInteger itself. An increment made through this reference acts on
   * the same counter as other holders.
   */
  @Override
  public AtomicInteger getCounter() {
    return Preconditions.checkNotNull(conversationBottomComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets only the ActivityHolder. injectProfileActivity repeats this step before its
   * profile-specific setters.
   */
  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  /**
   * Fills a ScreenTransition with five parent values, among them the main scheduler rather than
   * the retrofit one.
   */
  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    // getRetrofitScheduler and getMainScheduler both return rx.subscriptions.CompositeSubscription and map to separate parent
    // methods.
    return Preconditions.checkNotNull(conversationBottomComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the same parent method as EventBusProvider. This getter and the presenter's second
   * scheduler argument therefore come from one source.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    return Preconditions.checkNotNull(conversationBottomComponent.getScreenFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same parent method as activityProvider. It also feeds the scoped activity, ProfileActivity,
   * ScreenTransition and four dialogs.
   */
  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(conversationBottomComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's TreeNavigator. ScreenTransition receives it through
   * TransitionInjector.setNavigator.
   */
  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(conversationBottomComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * TransitionState is the nested type of ScreenTransition. It is injected into every
   * ScreenTransition alongside the navigator.
   */
  @Override
  public TransitionState getTransitionState() {
    return Preconditions.checkNotNull(conversationBottomComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(conversationBottomComponent.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(conversationBottomComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    return Preconditions.checkNotNull(conversationBottomComponent.getScreenRecyclerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    return Preconditions.checkNotNull(conversationBottomComponent.getPaletteColorProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getEventBus and getLocalEventBus both return EventBus but call different parent methods.
   * AcceptTerms, SearchFilter, MenuSheet and ConversationSheet take the local one. Location, Mint,
   * CloudMessaging and RestorePassword take the global one. PokeMatchingDialog takes both.
   */
  @Override
  public EventBus getLocalEventBus() {
    return Preconditions.checkNotNull(conversationBottomComponent.getLocalEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The remaining inject methods cover dialogs, profile screens and conversation panes. Each one
   * forwards to its matching private helper.
   */
  @Override
  public void inject(AcceptTermsDialog acceptTermsDialog) {
    injectAcceptTermsDialog(acceptTermsDialog);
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
  public void inject(SetPasswordDialog setPasswordDialog) {
    injectSetPasswordDialog(setPasswordDialog);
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
   * ProfileActivity receives the scoped-activity holder plus six profile bindings in one helper
   * call.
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
   * Returns the activity.profile ProfilePresenter imported at the top. The screens.profile
   * presenter of the same simple name is exposed separately by getScreenProfilePresenter.
   */
  @Override
  public ProfilePresenter getProfilePresenter() {
    return Preconditions.checkNotNull(conversationBottomComponent.getProfilePresenter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Subject carrying a String id. ProfileActivity receives it through injectIdSubject.
   */
  @Override
  public rx.subjects.BehaviorSubject<String> getIdSubject() {
    return Preconditions.checkNotNull(conversationBottomComponent.getIdSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * getMessagesSubject and getInboxSubject have the same BehaviorSubject<Boolean> type. Each maps
   * to its own parent method.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getMessagesSubject() {
    return Preconditions.checkNotNull(conversationBottomComponent.getMessagesSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getInboxSubject() {
    return Preconditions.checkNotNull(conversationBottomComponent.getInboxSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Despite the name, this subject carries ProfileState values, not Boolean. ProfileActivity
   * receives it through injectThemeSubject.
   */
  @Override
  public rx.subjects.BehaviorSubject<ProfileState> getThemeSubject() {
    return Preconditions.checkNotNull(conversationBottomComponent.getThemeSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ProfileView profileView) {
    injectProfileViewMembers(profileView);
  }

  /**
   * Written with the full package name because the imported ProfilePresenter refers to the
   * activity.profile type.
   */
  @Override
  public pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter getScreenProfilePresenter() {
    return Preconditions.checkNotNull(conversationBottomComponent.getScreenProfilePresenter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Subject of UserInfo, passed through from the parent. No inject helper here uses it.
   */
  @Override
  public rx.subjects.BehaviorSubject<UserInfo> getUserInfoSubject() {
    return Preconditions.checkNotNull(conversationBottomComponent.getUserInfoSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fourth BehaviorSubject<Boolean> getter. It is told apart from the state, messages and inbox
   * subjects only by method name.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getFlagSubject() {
    return Preconditions.checkNotNull(conversationBottomComponent.getFlagSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ConversationBottomView conversationBottomView) {
    injectConversationBottomView(conversationBottomView);
  }

  /**
   * Supplied by the parent, unlike MessageImagePresenter, which this component builds and memoizes
   * itself.
   */
  @Override
  public ConversationBottomPresenter getConversationBottomPresenter() {
    return Preconditions.checkNotNull(conversationBottomComponent.getConversationBottomPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This is the only inject method that uses a binding created inside this component rather than
   * one fetched from the parent.
   */
  @Override
  public void inject(MessageImageView messageImageView) {
    injectMessageImageView(messageImageView);
  }

  /**
   * Arguments are evaluated and set one at a time. If getRetrofitService returned null, the App
   * would already hold both stores when the NullPointerException is thrown. The account store
   * receives SharedCore and the session store receives SharedUser.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(conversationBottomComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(conversationBottomComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationBottomComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Four setters run in order. A null from a later parent getter leaves the earlier fields already
   * set.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(instance, Preconditions.checkNotNull(conversationBottomComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setEventBus(instance, Preconditions.checkNotNull(conversationBottomComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationBottomComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationBottomComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectResumedSubject receives the parent's getStateSubject() value, the same subject
   * CloudMessagingService gets through setStateSubject.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(conversationBottomComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectRequestManager(instance, Preconditions.checkNotNull(conversationBottomComponent.getRequestManager(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(conversationBottomComponent.getStateSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the global event bus, not the local one, along with avatar URLs, the state subject
   * and the logger.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(conversationBottomComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(conversationBottomComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setStateSubject(instance, Preconditions.checkNotNull(conversationBottomComponent.getStateSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(conversationBottomComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both RetrofitService and ApiService are set, from separate parent getters, followed by the
   * global bus and the logger.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationBottomComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setEventBus(instance, Preconditions.checkNotNull(conversationBottomComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(instance, Preconditions.checkNotNull(conversationBottomComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(instance, Preconditions.checkNotNull(conversationBottomComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the ActivityHolder is needed for a plain ScopedActivity.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationBottomComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setMainScheduler receives getMainScheduler(). The retrofit scheduler is not given to
   * transitions.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationBottomComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setAnalyticsTracker(instance, Preconditions.checkNotNull(conversationBottomComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(conversationBottomComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setTransitionState(instance, Preconditions.checkNotNull(conversationBottomComponent.getTransitionState(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setAccountService receives the parent's ApiService, while setRetrofitService receives
   * RetrofitService. Both network clients end up on the dialog.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(conversationBottomComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationBottomComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationBottomComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(conversationBottomComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike AcceptTermsDialog and SearchFilterDialog, this dialog gets the global getEventBus()
   * value.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationBottomComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationBottomComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(conversationBottomComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(conversationBottomComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes the main scheduler, analytics and error handler, with no network service.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(conversationBottomComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationBottomComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The largest helper, with ten setters through DialogPresenterInjector. It is the only one that
   * receives both getEventBus() and getLocalEventBus(), set in that order.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(conversationBottomComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(conversationBottomComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(conversationBottomComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(conversationBottomComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(conversationBottomComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(conversationBottomComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLocalEventBus(instance, Preconditions.checkNotNull(conversationBottomComponent.getLocalEventBus(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(conversationBottomComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationBottomComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setEventBus here receives the local bus from getLocalEventBus().
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(conversationBottomComponent.getLocalEventBus(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationBottomComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * setTracker receives the AnalyticsTracker and setEventBus receives the local bus.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(conversationBottomComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(instance, Preconditions.checkNotNull(conversationBottomComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(conversationBottomComponent.getLocalEventBus(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationBottomComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectRouter is given the local EventBus.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(conversationBottomComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(conversationBottomComponent.getLocalEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * injectPresenter receives the local EventBus, not a presenter object.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationBottomComponent.getLocalEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Applies the same ActivityHolder step as injectScopedActivity first, then the profile presenter
   * and four subjects. injectPreferences receives the parent's TaggedLogger from getLogger().
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(conversationBottomComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationBottomComponent.getProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(conversationBottomComponent.getIdSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectThemeSubject(instance, Preconditions.checkNotNull(conversationBottomComponent.getThemeSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectMessagesSubject(instance, Preconditions.checkNotNull(conversationBottomComponent.getMessagesSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectInboxSubject(instance, Preconditions.checkNotNull(conversationBottomComponent.getInboxSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPreferences(instance, Preconditions.checkNotNull(conversationBottomComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the same parent getProfilePresenter() as ProfileActivity. Whether the view and activity
   * share one presenter depends on the parent.
   */
  private ProfileActivityView injectProfileActivityView(ProfileActivityView instance) {
    ProfileActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationBottomComponent.getProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the screens.profile presenter from getScreenProfilePresenter, not the activity one.
   */
  private ProfileView injectProfileViewMembers(ProfileView instance) {
    ProfileViewInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationBottomComponent.getScreenProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter comes straight from the parent on each injection.
   */
  private ConversationBottomView injectConversationBottomView(ConversationBottomView instance) {
    ConversationBottomViewInjector.injectPresenter(instance, Preconditions.checkNotNull(conversationBottomComponent.getConversationBottomPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The first get() runs the factory. That pulls from all seven providers, and so calls seven
   * parent getters. Any null there throws before the view is touched. Later injections through
   * this component reuse the stored presenter without calling the parent again.
   */
  private MessageImageView injectMessageImageView(MessageImageView instance) {
    MessageImageViewInjector.setPresenter(instance, messageImagePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the single required parent before construction. It is reusable, so calling build
   * twice yields two components on the same parent.
   */
  public static final class Builder {
    /**
     * Stays null until conversationBottomComponent(...) is called. build() checks this field.
     */
    private ConversationBottomComponent conversationBottomComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming ConversationBottomComponent when no parent was set.
     * Otherwise it returns a fresh component each time.
     */
    public MessageImageViewComponent build() {
      if (conversationBottomComponent == null) {
        throw new IllegalStateException(ConversationBottomComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageImageComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder messageImageModule(MessageImageModule messageImageModule) {
      // The module is discarded, yet a null argument still throws NullPointerException here.
      Preconditions.checkNotNull(messageImageModule);
      return this;
    }

    /**
     * A null parent is rejected here with NullPointerException, so build's own check fires only
     * when this method was never called. A second call replaces the first parent.
     */
    public Builder conversationBottomComponent(ConversationBottomComponent conversationBottomComponent) {
      this.conversationBottomComponent = Preconditions.checkNotNull(conversationBottomComponent);
      return this;
    }
  }

  /**
   * Despite its name, this provider yields the parent's main-scheduler CompositeSubscription, not
   * an EventBus.
   */
  private static class EventBusProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    /**
     * Each provider class keeps only the parent reference. Its get() re-reads the parent every
     * time and caches nothing.
     */
    private final ConversationBottomComponent conversationBottomComponent;

    EventBusProvider(ConversationBottomComponent conversationBottomComponent) {
      this.conversationBottomComponent = conversationBottomComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      // Throws NullPointerException with the component message if the parent returns null. During
      // presenter creation, that exception reaches injectMessageImageView.
      return Preconditions.checkNotNull(conversationBottomComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the retrofit-scheduler CompositeSubscription, the first argument given to the presenter
   * factory.
   */
  private static class RetrofitSchedulerProvider implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ConversationBottomComponent conversationBottomComponent;

    RetrofitSchedulerProvider(ConversationBottomComponent conversationBottomComponent) {
      this.conversationBottomComponent = conversationBottomComponent;
    }

    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(conversationBottomComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite its name, it supplies the parent's TaggedLogger.
   */
  private static class UtilsProvider implements Provider<TaggedLogger> {
    private final ConversationBottomComponent conversationBottomComponent;

    UtilsProvider(ConversationBottomComponent conversationBottomComponent) {
      this.conversationBottomComponent = conversationBottomComponent;
    }

    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(conversationBottomComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the local EventBus from getLocalEventBus(), not the global getEventBus().
   */
  private static class SettingsProvider implements Provider<EventBus> {
    private final ConversationBottomComponent conversationBottomComponent;

    SettingsProvider(ConversationBottomComponent conversationBottomComponent) {
      this.conversationBottomComponent = conversationBottomComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(conversationBottomComponent.getLocalEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Glide Headers from the parent's getRequestManager().
   */
  private static class RequestManagerProvider implements Provider<com.bumptech.glide.load.model.Headers> {
    private final ConversationBottomComponent conversationBottomComponent;

    RequestManagerProvider(ConversationBottomComponent conversationBottomComponent) {
      this.conversationBottomComponent = conversationBottomComponent;
    }

    @Override
    public com.bumptech.glide.load.model.Headers get() {
      return Preconditions.checkNotNull(conversationBottomComponent.getRequestManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's Context on each call.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ConversationBottomComponent conversationBottomComponent;

    ContextProvider(ConversationBottomComponent conversationBottomComponent) {
      this.conversationBottomComponent = conversationBottomComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(conversationBottomComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's ActivityHolder. It is the final argument to
   * MessageImagePresenterFactory.create.
   */
  private static class ActivityProvider implements Provider<ActivityHolder> {
    private final ConversationBottomComponent conversationBottomComponent;

    ActivityProvider(ConversationBottomComponent conversationBottomComponent) {
      this.conversationBottomComponent = conversationBottomComponent;
    }

    @Override
    public ActivityHolder get() {
      return Preconditions.checkNotNull(conversationBottomComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
