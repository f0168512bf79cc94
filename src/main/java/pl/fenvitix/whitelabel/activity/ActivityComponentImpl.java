/*
 * Builds and serves the object graph for one activity scope on top of a parent App.AppComponent. A
 * Builder collects the parent component and an ActivityModule, and the private constructor wires
 * every provider in initialize. Activity-scoped objects (activity holder, screen factory,
 * navigator, transition state, back-handler stack, icon color, palette, event bus) sit behind
 * DoubleCheck providers, so each is created on first request and then reused for this component's
 * lifetime. Parent-level values are never stored here: every getter and inject method asks the
 * parent again through the Parent wrapper and fails on null. The inject methods fill a target's
 * fields through static injector helpers, mixing parent-level, module-level and scoped values.
 */
package pl.fenvitix.whitelabel.activity;

import android.content.Context;

import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements ScopedActivity.ActivityComponent; the only way to get one is builder().build(), since
 * the constructor is private.
 */
public final class ActivityComponentImpl implements ScopedActivity.ActivityComponent {
  /**
   * Wraps the parent component; assigned first in initialize and read by every parent-backed
   * getter and inject method.
   */
  private Parent appModule;

  /**
   * Kept so module bindings that are not behind a provider (subscriptions, adapters) can be called
   * directly. It is never null, because build() substitutes a default module when none was set.
   */
  private ActivityModule componentModule;

  /**
   * A plain ContextProvider, not DoubleCheck-wrapped, so every get() goes back to the parent's
   * getContext().
   */
  private javax.inject.Provider<android.content.Context> contextProvider;

  /**
   * Scoped Integer made by ColorFactory from the module and context; it is the input to
   * paletteColorProvider.
   */
  private javax.inject.Provider<Integer> iconColorProvider;

  /**
   * Scoped LruCache keyed by Class, made by ComponentMapFactory from the module; one of the three
   * inputs to the service cache.
   */
  private javax.inject.Provider<android.support.v4.util.LruCache<java.lang.Class, java.lang.Object>>
      componentMapProvider;

  /**
   * Unscoped provider: its result is not cached at this level, unlike the DoubleCheck-wrapped
   * fields.
   */
  private javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

  /**
   * Scoped service cache built from componentMapProvider, contextProvider and schedulerProvider.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.utils.storage.ServiceCache>
      serviceCacheProvider;

  /**
   * Scoped; getBackHandlerStack returns the same stack on every call for this component.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.adapters.BackHandlerStack> backHandlerStackProvider;

  /**
   * Scoped; the same TransitionState goes to getTransitionState and to every injected
   * ScreenTransition.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState>
      transitionStateProvider;

  /**
   * Scoped screen factory from BusFactory; both adapter getters build on this single instance.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.adapters.ScreenFactory> screenFactoryProvider;

  /**
   * Scoped navigator built from the activity holder and screen factory providers.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.adapters.TreeNavigator> navigatorProvider;

  /**
   * Scoped activity holder shared by ScopedActivity, ScreenTransition, the navigator and several
   * dialogs, so all of them see one holder per component.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.activity.ActivityHolder> activityProvider;

  /**
   * Scoped palette built from the module and iconColorProvider.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.utils.PaletteColorProvider>
      paletteColorProvider;

  /**
   * Component-scoped event bus. It is a different binding from the parent event bus that
   * getEventBus returns.
   */
  private javax.inject.Provider<pl.fenvitix.whitelabel.bus.EventBus> eventBusProvider;

  /**
   * All wiring happens in initialize. Only build() calls this, after it has checked that appModule
   * is set.
   */
  private ActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts with neither module set; build() supplies a default ActivityModule but still requires
   * the parent component.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must come first: the getters and inject methods read appModule, and nothing else in
    // initialize depends on it.
    this.appModule = new Parent(builder.appModule);
    // Takes no inputs, so it can be created before the module field is assigned.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(
            pl.fenvitix.whitelabel.activity.ActivityHolderFactory.create());
    // Taken from the builder, which build() has already defaulted, so the direct module calls in
    // the getters never see null.
    this.componentModule = builder.componentModule;
    // The screen factory comes from BusFactory with the module. It has to exist before the
    // navigator line below, which captures this provider.
    this.screenFactoryProvider =
        dagger.internal.DoubleCheck.provider(
            pl.fenvitix.whitelabel.activity.BusFactory.create(builder.componentModule));
    // Both provider fields passed here must already be assigned: the factory captures the
    // references it receives at this point, and a field assigned later would reach it as null.
    this.navigatorProvider =
        dagger.internal.DoubleCheck.provider(
            pl.fenvitix.whitelabel.adapters.TreeNavigatorFactory.create(
                activityProvider, screenFactoryProvider));
    // No inputs; wrapped so one TransitionState exists per component.
    this.transitionStateProvider =
        dagger.internal.DoubleCheck.provider(
            pl.fenvitix.whitelabel.adapters.TransitionStateFactory.getProvider());
    // Assigned before serviceCacheProvider, which takes it as an input.
    this.componentMapProvider =
        dagger.internal.DoubleCheck.provider(
            ComponentMapFactory.create(builder.componentModule));
    // Not wrapped, so the parent context is read again on each get(); assigned before the service
    // cache and icon color providers that receive it.
    this.contextProvider = new ContextProvider(builder.appModule);
    // unscoped: not wrapped in DoubleCheck
    this.schedulerProvider =
        CompositeSubscriptionFactory.create(builder.componentModule);
    // All three inputs (map, context, scheduler providers) are assigned above, as this order
    // requires.
    this.serviceCacheProvider =
        dagger.internal.DoubleCheck.provider(
            pl.fenvitix.whitelabel.utils.storage.ServiceCacheFactory.create(
                componentMapProvider, contextProvider, schedulerProvider));
    // No inputs; wrapped so the whole component shares one stack.
    this.backHandlerStackProvider =
        dagger.internal.DoubleCheck.provider(
            pl.fenvitix.whitelabel.adapters.BackHandlerStackFactory.getProvider());
    // Depends on contextProvider above. DoubleCheck keeps the first computed color for the
    // component's lifetime.
    this.iconColorProvider =
        dagger.internal.DoubleCheck.provider(
            ColorFactory.create(builder.componentModule, contextProvider));
    // Must follow iconColorProvider, the provider it is built from.
    this.paletteColorProvider =
        dagger.internal.DoubleCheck.provider(
            PaginatorStyleFactory.create(builder.componentModule, iconColorProvider));
    // Made from the module alone. This scoped bus is what getAnalytics and the dialog injectors
    // receive through eventBusProvider.
    this.eventBusProvider =
        dagger.internal.DoubleCheck.provider(
            SubjectFactory.create(builder.componentModule));
  }

  @Override
  public void inject(App app) {
    // Sets the account store, session store and Retrofit service on the App.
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
   * Returns the parent's event bus. Parent.getEventBus reads it from the parent's
   * getSessionComponent, so the value passes through under the same method name.
   */
  @Override
  public EventBus getSessionComponent() {
    return getEventBus();
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the parent
   * returns null, the same as in every parent-backed getter below.
   */
  public EventBus getEventBus() {
    return Preconditions.checkNotNull(
        appModule.getEventBus(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Nothing is cached here. This call and each like it asks the parent again, so it returns
   * whatever the parent returns at that moment.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(appModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(appModule.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads appModule.getIoScheduler, which Parent forwards to the parent's getDateTimeFormatter, so
   * the formatter is the parent's own.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNull(appModule.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getUiScheduler() {
    return Preconditions.checkNotNull(appModule.getUiScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(appModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(appModule.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(appModule.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TaggedLogger getLogger() {
    return Preconditions.checkNotNull(appModule.getLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedCore getSharedCore() {
    return Preconditions.checkNotNull(appModule.getSharedCore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedUser getSharedUser() {
    return Preconditions.checkNotNull(appModule.getSharedUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Realm getRealmConfig() {
    return Preconditions.checkNotNull(appModule.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(appModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads appModule.getImageLoader, which Parent forwards to the parent's getHeadersProvider.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    return Preconditions.checkNotNull(appModule.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    return Preconditions.checkNotNull(appModule.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The chain is getEnabledFlag, then getFlag, then Parent.getFlag, then the parent's
   * getEnabledFlag; at the end it is the parent's flag object.
   */
  @Override
  public AtomicBoolean getEnabledFlag() {
    return getFlag();
  }

  /**
   * Public helper behind getEnabledFlag; it adds only the null check.
   */
  public AtomicBoolean getFlag() {
    return Preconditions.checkNotNull(appModule.getFlag(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNull(appModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return Preconditions.checkNotNull(appModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(appModule.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same parent subject is also handed to ActivityGalleryViewPager and CloudMessagingService
   * by their injectors.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
    return Preconditions.checkNotNull(appModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getAtomicFlagA() {
    return Preconditions.checkNotNull(appModule.getAtomicFlagA(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicBoolean getAtomicFlagB() {
    return Preconditions.checkNotNull(appModule.getAtomicFlagB(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getStringMapA() {
    return Preconditions.checkNotNull(appModule.getStringMapA(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getStringMapB() {
    return Preconditions.checkNotNull(appModule.getStringMapB(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinkedHashMap<String, String> getStringMapC() {
    return Preconditions.checkNotNull(appModule.getStringMapC(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AtomicInteger getAtomicCounter() {
    return Preconditions.checkNotNull(appModule.getAtomicCounter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ScopedActivity scopedActivity) {
    injectScopedActivity(scopedActivity);
  }

  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    // Calls the module's provideLocalSubscriptions on every call; no provider holds the result, so
    // repeated calls get whatever the module returns each time.
    return Preconditions.checkNotNull(componentModule.provideLocalSubscriptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    // The same module method provides the subscriptions of ScreenTransition and of every dialog
    // injector. Each injection makes its own module call.
    return Preconditions.checkNotNull(componentModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenFactory getScreenFactory() {
    // The DoubleCheck provider returns one instance for this component, no matter how many times
    // it is called.
    return screenFactoryProvider.get();
  }

  @Override
  public ActivityHolder getActivityHolder() {
    // Returns the holder already given to ScopedActivity, ScreenTransition and the dialogs.
    return activityProvider.get();
  }

  @Override
  public TreeNavigator getNavigator() {
    // The navigator was built with the same activity holder and screen factory that this component
    // exposes.
    return navigatorProvider.get();
  }

  @Override
  public ScreenTransition.TransitionState getTransitionState() {
    return transitionStateProvider.get();
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return backHandlerStackProvider.get();
  }

  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    // The adapter is not cached. Each call asks the module for a new one, but every adapter gets
    // the one scoped ScreenFactory.
    return Preconditions.checkNotNull(componentModule.provideBusPublisher(screenFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
    // Same pattern as the pager adapter: a fresh module call each time, with the shared screen
    // factory.
    return Preconditions.checkNotNull(componentModule.provideBusWrapper(screenFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaletteColorProvider getPaletteColorProvider() {
    // The palette is scoped and was built from the scoped icon color, so both stay fixed for the
    // component.
    return paletteColorProvider.get();
  }

  @Override
  public EventBus getAnalytics() {
    // Returns the component-scoped bus from eventBusProvider, not the parent bus that getEventBus
    // and getSessionComponent return, even though both are typed EventBus.
    return getSharedEventBus();
  }

  public EventBus getSharedEventBus() {
    // Public helper behind getAnalytics; it reads the DoubleCheck provider, so it gives the same
    // bus on every call.
    return eventBusProvider.get();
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
    // Each inject method delegates to a private helper that sets fields and returns the same
    // instance.
    injectConversationSheetDialog(conversationSheetDialog);
  }

  /**
   * The account store receives the parent's SharedCore and the session store its SharedUser. Each
   * value is read from the parent when this runs.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(
        instance, Preconditions.checkNotNull(appModule.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setSessionStore(
        instance, Preconditions.checkNotNull(appModule.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.setRetrofitService(
        instance, Preconditions.checkNotNull(appModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The setter named setAccountStore receives the parent event bus from getEventBus. The logger,
   * Retrofit service and error handler also come from the parent.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.setLogger(
        instance, Preconditions.checkNotNull(appModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setAccountStore(
        instance, Preconditions.checkNotNull(appModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setRetrofitService(
        instance, Preconditions.checkNotNull(appModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.setErrorHandler(
        instance, Preconditions.checkNotNull(appModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the view pager the parent context, the parent's image headers (via getImageLoader) and
   * the parent's resumed subject.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(
        instance, Preconditions.checkNotNull(appModule.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(
        instance, Preconditions.checkNotNull(appModule.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(
        instance, Preconditions.checkNotNull(appModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * As in LocationService, the account store here is the parent event bus; avatar URLs, the
   * resumed subject and the logger come from the parent too.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.setAccountStore(
        instance, Preconditions.checkNotNull(appModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setAvatarUrls(
        instance, Preconditions.checkNotNull(appModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setResumedSubject(
        instance, Preconditions.checkNotNull(appModule.getResumedSubject(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.setLogger(
        instance, Preconditions.checkNotNull(appModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All four values come from the parent; the account store is again the parent event bus.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.setRetrofitService(
        instance, Preconditions.checkNotNull(appModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setAccountStore(
        instance, Preconditions.checkNotNull(appModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setLogger(
        instance, Preconditions.checkNotNull(appModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.setApiService(
        instance, Preconditions.checkNotNull(appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The holder is the scoped instance, so this activity and everything else injected by this
   * component share it.
   */
  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance, activityProvider.get());
    return instance;
  }

  /**
   * Mixes three sources: scoped values (holder, navigator, state), a parent value (analytics
   * tracker) and a module value (subscriptions from provideCompositeSubscription).
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.setActivity(instance, activityProvider.get());
    TransitionInjector.setViewTracker(
        instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.setSubscriptions(
        instance, Preconditions.checkNotNull(componentModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method"));
    TransitionInjector.setNavigator(instance, navigatorProvider.get());
    TransitionInjector.setState(instance, transitionStateProvider.get());
    return instance;
  }

  /**
   * Uses only module subscriptions and parent-level services; no scoped object reaches this
   * dialog.
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.setDisposables(
        instance, Preconditions.checkNotNull(componentModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method"));
    SetPasswordDialogInjector.setApiService(
        instance, Preconditions.checkNotNull(appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setRetrofitService(
        instance, Preconditions.checkNotNull(appModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setErrorHandler(
        instance, Preconditions.checkNotNull(appModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.setAnalytics(
        instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Its event bus is the parent one from getEventBus, not the component-scoped eventBusProvider
   * bus.
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.setDisposables(
        instance, Preconditions.checkNotNull(componentModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method"));
    RestorePasswordDialogInjector.setRetrofitService(
        instance, Preconditions.checkNotNull(appModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setErrorHandler(
        instance, Preconditions.checkNotNull(appModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setAnalytics(
        instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.setEventBus(
        instance, Preconditions.checkNotNull(appModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Subscriptions come from the module, analytics and error handler from the parent.
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.setSubscriptions(
        instance, Preconditions.checkNotNull(componentModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method"));
    PokeOutDialogPresenterInjector.setAnalytics(
        instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.setErrorHandler(
        instance, Preconditions.checkNotNull(appModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the widest set of values. The subscriptions come from the module, most services from
   * the parent, and the session cache and activity holder are scoped.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.setSubscriptions(
        instance, Preconditions.checkNotNull(componentModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method"));
    DialogPresenterInjector.setApiService(
        instance, Preconditions.checkNotNull(appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setRetrofitService(
        instance, Preconditions.checkNotNull(appModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setLogger(
        instance, Preconditions.checkNotNull(appModule.getLogger(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setErrorHandler(
        instance, Preconditions.checkNotNull(appModule.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setAvatarUrls(
        instance, Preconditions.checkNotNull(appModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setEventBus(
        instance, Preconditions.checkNotNull(appModule.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    // Two event buses reach this dialog from different bindings. setEventBus gets the one from
    // the app component. setSessionCache gets the one scoped to this component through
    // eventBusProvider.
    DialogPresenterInjector.setSessionCache(
        instance, eventBusProvider.get());
    DialogPresenterInjector.setAnalytics(
        instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.setActivityHolder(
        instance, activityProvider.get());
    return instance;
  }

  /**
   * Unlike RestorePasswordDialog, this dialog gets the component-scoped event bus together with
   * the scoped activity holder.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.setEventBus(
        instance, eventBusProvider.get());
    AcceptTermsDialogInjector.setActivityHolder(
        instance, activityProvider.get());
    AcceptTermsDialogInjector.setDisposables(
        instance, Preconditions.checkNotNull(componentModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Analytics and the API service come from the parent, while the event bus and activity holder
   * are the scoped ones.
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.setSubscriptions(
        instance, Preconditions.checkNotNull(componentModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method"));
    SearchFilterDialogInjector.setTracker(
        instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setApiService(
        instance, Preconditions.checkNotNull(appModule.getApiService(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.setEventBus(
        instance, eventBusProvider.get());
    SearchFilterDialogInjector.setActivityHolder(
        instance, activityProvider.get());
    return instance;
  }

  /**
   * Analytics comes from the parent and the event bus is the scoped one.
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(
        instance, Preconditions.checkNotNull(appModule.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectEventBus(
        instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Receives only the component-scoped event bus.
   */
  private ConversationSheetDialog injectConversationSheetDialog(
      ConversationSheetDialog instance) {
    ConversationSheetInjector.injectEventBus(
        instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(); each setter returns this so calls can be chained.
   */
  public static final class Builder {
    private ActivityModule componentModule;

    private App.AppComponent appModule;

    private Builder() {
    }

    /**
     * With only appComponent(x) set, build() creates a new ActivityModule and succeeds. With
     * nothing set, it throws IllegalStateException naming App.AppComponent.
     */
    public ScopedActivity.ActivityComponent build() {
      if (componentModule == null) {
        this.componentModule = new ActivityModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(App.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException right here, not later in build().
     */
    public Builder componentModule(ActivityModule componentModule) {
      this.componentModule = Preconditions.checkNotNull(componentModule);
      return this;
    }

    /**
     * Alias of componentModule; both set the same field.
     */
    public Builder activityModule(ActivityModule componentModule) {
      return componentModule(componentModule);
    }

    /**
     * A null argument throws NullPointerException right away, so build() can only fail on a parent
     * that was never set.
     */
    public Builder appModule(App.AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Alias of appModule; both set the same field.
     */
    public Builder appComponent(App.AppComponent appModule) {
      return appModule(appModule);
    }
  }

  /**
   * Presents the parent's getContext() as a javax.inject.Provider, so factories that take
   * Provider<Context> (service cache, icon color) can read it.
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final App.AppComponent appModule;

    ContextProvider(App.AppComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public Context get() {
      // Reads the context from the parent on every call and keeps nothing; a null from the parent
      // throws NullPointerException.
      return Preconditions.checkNotNull(appModule.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The parent component under the names this file calls its getters by, each forwarded to
   * the parent getter it stands for here.
   */
  private static final class Parent extends pl.fenvitix.whitelabel.AppComponentParent<App.AppComponent> {
    /**
     * The base class keeps the wrapped component, which the forwarders below read as parent.
     */
    Parent(App.AppComponent parent) {
      super(parent);
    }

    /**
     * Forwarders like this one and the two flag getters after it keep the parent's method name.
     */
    pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return parent.getApiService();
    }

    java.util.concurrent.atomic.AtomicBoolean getAtomicFlagA() {
      return parent.getAtomicFlagA();
    }

    java.util.concurrent.atomic.AtomicBoolean getAtomicFlagB() {
      return parent.getAtomicFlagB();
    }

    /**
     * Renamed forward: the event bus comes from the parent's getSessionComponent.
     */
    pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return parent.getSessionComponent();
    }

    /**
     * Renamed forward to the parent's getEnabledFlag.
     */
    java.util.concurrent.atomic.AtomicBoolean getFlag() {
      return parent.getEnabledFlag();
    }

    /**
     * Renamed forward to the parent's getHeadersProvider; the value is a Glide Headers object.
     */
    com.bumptech.glide.load.model.Headers getImageLoader() {
      return parent.getHeadersProvider();
    }

    /**
     * Renamed forward to the parent's getDateTimeFormatter, returning a DateTimeFormatter.
     */
    org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return parent.getDateTimeFormatter();
    }

    pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return parent.getLogger();
    }

    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return parent.getNetworkMonitor();
    }
  }
}
