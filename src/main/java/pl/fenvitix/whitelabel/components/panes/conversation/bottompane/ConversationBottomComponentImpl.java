/*
 * Builds a dependency component for the conversation bottom pane that sits on top of a
 * ProfileComponent: almost every binding and member injection is forwarded to that parent, and
 * only the ConversationBottomPresenter and a few module values are bound here. Callers go through
 * builder(), set both the ConversationBottomProvidesModule and the ProfileComponent, then call
 * build(). The constructor then runs initialize, which wraps parent getters in small Provider
 * adapters and passes them, with the module factories, to the presenter factory. The presenter and
 * three module values sit in DoubleCheck providers, so each exists once per component instance.
 * Every forwarded getter asks the parent again on each call and throws NullPointerException if the
 * parent returns null.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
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
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityView;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityViewInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfilePresenter;
import pl.fenvitix.whitelabel.activity.profile.ProfileState;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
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
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule.ConversationBottomComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule.ConversationBottomProvidesModule;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileInjection.ProfileComponent;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileViewInjector;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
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
 * Component that builds the conversation bottom pane presenter on top of the profile component,
 * delegating all other provisions and injections to it.
 */
public final class ConversationBottomComponentImpl implements ConversationBottomComponent.Generated {
  /**
   * Parent component behind every forwarding getter and member-injection helper below. It is
   * assigned once in initialize from the builder and never replaced, so all forwarded bindings
   * come from the same parent for the life of this component.
   */
  private ProfileComponent profileComponent;

  /**
   * Backed by profileComponent.getRetrofitScheduler(). It is the first argument to
   * ConversationBottomPresenterFactory, so its place in that call decides which presenter
   * parameter receives this CompositeSubscription.
   */
  private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Backed by profileComponent.getMainScheduler() and passed second to the presenter factory. Both
   * scheduler fields share a type, so the compiler would not notice if their order in that
   * argument list were changed.
   */
  private Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  /**
   * Forwards to profileComponent.getNetworkHelper(), which yields a TaggedLogger. Like the other
   * adapter-backed fields it caches nothing, so each get() reaches the parent again.
   */
  private Provider<TaggedLogger> getNetworkHelperProvider;

  /**
   * Forwards to profileComponent.getImageLoader(), which yields the ScreenRecyclerAdapter passed
   * fourth to the presenter factory.
   */
  private Provider<ScreenRecyclerAdapter> getImageLoaderProvider;

  /**
   * Forwards to profileComponent.getAnalytics(). getSettingsProvider has the same EventBus type
   * but a different parent source, so the two are told apart only by their position in the
   * presenter factory call.
   */
  private Provider<EventBus> getAnalyticsProvider;

  /**
   * Backed by profileComponent.getSessionComponent(), not a parent method named getSettings. It
   * supplies the EventBus that sits sixth in the presenter factory's argument list.
   */
  private Provider<EventBus> getSettingsProvider;

  /**
   * Backed by profileComponent.getDateFormatter(), which returns AvatarUrls. The public
   * getAvatarUrls() reads the same parent method directly rather than going through this field.
   */
  private Provider<AvatarUrls> getDateFormatterProvider;

  /**
   * Forwards to profileComponent.getContext(). It must be assigned before the chat colors and
   * sending status providers, because both of those module factories take it as input.
   */
  private Provider<Context> getContextProvider;

  /**
   * Memoized through DoubleCheck, so the Insets built from the module and Context are created at
   * most once per component and shared by every later get().
   */
  private Provider<Insets> provideChatColorsProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no copy of the list; any reuse between
   * calls is up to ProvideMessageStatusesFactory.
   */
  private Provider<List<ScreenItem>> provideMessageStatusesProvider;

  /**
   * Forwards to profileComponent.getRetrofitService() on each get(). The same parent method also
   * feeds the App, LocationService, MintService and several dialog injectors below.
   */
  private Provider<RetrofitService> getRetrofitServiceProvider;

  /**
   * Backed by profileComponent.getPermissionChecker(), which returns the ErrorHandler handed to
   * the presenter and to several dialogs.
   */
  private Provider<ErrorHandler> getPermissionCheckerProvider;

  /**
   * Forwards to profileComponent.userInfoSubject(). If the parent returns one subject instance,
   * the presenter shares it with anything else that reads userInfoSubject() from this or the
   * parent component.
   */
  private Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubjectProvider;

  /**
   * Forwards to profileComponent.idSubject(), the same source used by the public idSubject() and
   * by ProfileActivity injection.
   */
  private Provider<rx.subjects.BehaviorSubject<String>> idSubjectProvider;

  /**
   * Unscoped module binding: each get() goes through ProvideEmptyStateFactory, and this class does
   * no caching.
   */
  private Provider<EmptyItem> provideEmptyStateProvider;

  /**
   * Backed by profileComponent.getAnalytics2(), which yields an ApiService; it is passed sixteenth
   * to the presenter factory.
   */
  private Provider<ApiService> getAnalytics2Provider;

  /**
   * Memoized through DoubleCheck. The cache directory File comes from the module alone, with no
   * other provider as input, and is resolved once per component.
   */
  private Provider<File> provideCacheDirProvider;

  /**
   * Backed by profileComponent.getTimeProvider(), which yields the AnalyticsTracker passed
   * eighteenth to the presenter factory.
   */
  private Provider<AnalyticsTracker> getTimeProvider;

  /**
   * Memoized through DoubleCheck, so the String built from the module and Context is produced once
   * per component.
   */
  private Provider<String> provideSendingStatusProvider;

  /**
   * Backed by profileComponent.getEventBus(), which returns a Joda DateTimeFormatter. It does not
   * go to the presenter factory directly; it is passed only into ProvideImageFilesFactory.
   */
  private Provider<org.joda.time.format.DateTimeFormatter> getEventBusProvider;

  /**
   * Unscoped and built from the module plus getEventBusProvider, so the pair of Files depends on
   * the parent's DateTimeFormatter; this class keeps no copy between calls.
   */
  private Provider<android.support.v4.util.Pair<File, File>> provideImageFilesProvider;

  /**
   * The one presenter holder for this component. DoubleCheck makes the first get() build the
   * presenter and every later get() return that same object, which is how getPresenter5() and
   * injected ConversationBottomView instances share one presenter.
   */
  private Provider<ConversationBottomPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * module and parent are non-null before initialize reads them.
   */
  private ConversationBottomComponentImpl(Builder builder) {  
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The returned Builder starts with neither the module
   * nor the parent set, and build() fails until both are given.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Wires every provider in dependency order. Each provider must be assigned before it is passed
   * to another create() call, because Java reads the field's current value and a field used too
   * early is still null. For example, getContextProvider is set before provideChatColorsProvider
   * and provideSendingStatusProvider, getEventBusProvider before provideImageFilesProvider, and
   * presenterProvider comes last because it takes twenty of the other providers. Only provider
   * objects are built here; the presenter itself is created on first demand.
   */
  private void initialize(final Builder builder) {
    // Kept for the forwarding getters and injectors. The adapters below capture
    // builder.profileComponent directly, which is the same reference.
    this.profileComponent = builder.profileComponent;
    // The adapter only stores the parent and calls it on each get(), so no parent value is fetched
    // at this point.
    this.mainSchedulerProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getRetrofitScheduler(builder.profileComponent);
    this.ioSchedulerProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getMainScheduler(builder.profileComponent);
    this.getNetworkHelperProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getNetworkHelper(builder.profileComponent);
    this.getImageLoaderProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getImageLoader(builder.profileComponent);
    this.getAnalyticsProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getAnalytics(builder.profileComponent);
    this.getSettingsProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getSessionComponent(builder.profileComponent);
    this.getDateFormatterProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getDateFormatter(builder.profileComponent);
    this.getContextProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getContext(builder.profileComponent);
    // DoubleCheck turns the module factory into a once-per-component value. getContextProvider
    // must already be set here, or the factory would receive null.
    this.provideChatColorsProvider = 
        DoubleCheck.provider(ProvideChatColorsFactory.create(builder.module, getContextProvider));
    // Left unscoped, so each get() on this provider goes back to the module factory.
    this.provideMessageStatusesProvider = ProvideMessageStatusesFactory.create(builder.module);
    this.getRetrofitServiceProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getRetrofitService(builder.profileComponent);
    this.getPermissionCheckerProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getPermissionChecker(builder.profileComponent);
    this.userInfoSubjectProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_userInfoSubject(builder.profileComponent);
    this.idSubjectProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_idSubject(builder.profileComponent);
    this.provideEmptyStateProvider = ProvideEmptyStateFactory.create(builder.module);
    this.getAnalytics2Provider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getAnalytics2(builder.profileComponent);
    // Scoped with DoubleCheck; this factory needs only the module.
    this.provideCacheDirProvider = 
        DoubleCheck.provider(ProvideCacheDirFactory.create(builder.module));
    this.getTimeProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getTimeProvider(builder.profileComponent);
    // Scoped with DoubleCheck and fed getContextProvider, which is assigned above.
    this.provideSendingStatusProvider = 
        DoubleCheck.provider(ProvideSendingStatusFactory.create(builder.module, getContextProvider));
    this.getEventBusProvider = new pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getEventBus(builder.profileComponent);
    // getEventBusProvider is assigned on the line before; moving this call above it would pass
    // null into the factory.
    this.provideImageFilesProvider = ProvideImageFilesFactory.create(builder.module, getEventBusProvider);
    // Takes twenty providers in a fixed order that must match
    // ConversationBottomPresenterFactory.create. Several share a type (two CompositeSubscription,
    // two EventBus), so a swapped argument still compiles but gives the presenter a different
    // dependency. DoubleCheck then caches the first presenter built.
    this.presenterProvider = 
        DoubleCheck.provider(ConversationBottomPresenterFactory.create(mainSchedulerProvider, ioSchedulerProvider, getNetworkHelperProvider, getImageLoaderProvider, getAnalyticsProvider, getSettingsProvider, getDateFormatterProvider, getContextProvider, provideChatColorsProvider, provideMessageStatusesProvider, getRetrofitServiceProvider, getPermissionCheckerProvider, userInfoSubjectProvider, idSubjectProvider, provideEmptyStateProvider, getAnalytics2Provider, provideCacheDirProvider, getTimeProvider, provideSendingStatusProvider, provideImageFilesProvider));
  }

  /**
   * Collects the two required inputs. build() reads them into a new component without clearing
   * them, so calling build() twice yields two components with separate presenters over the same
   * parent.
   */
  public static final class Builder {
    
    /**
     * Required. It is read only by initialize when creating the module factories and is not stored
     * on the component.
     */
    private ConversationBottomProvidesModule module;
    
    /**
     * Required parent; build() checks it only after the module check has passed.
     */
    private ProfileComponent profileComponent;
    
    /**
     * Private, so a Builder is obtained only through ConversationBottomComponentImpl.builder().
     */
    private Builder() {  
    }
    
    /**
     * Checks in a fixed order: a missing module is reported first, so with neither set the
     * IllegalStateException names ConversationBottomProvidesModule. The parent is checked only
     * once the module is present. A null can reach this point only if a setter was never called,
     * since both setters reject null.
     */
    public ConversationBottomComponent build() {
      if (this.module == null) {
        throw new IllegalStateException(ConversationBottomProvidesModule.class.getCanonicalName() + " must be set");
      } else if (this.profileComponent == null) {
        throw new IllegalStateException(ProfileComponent.class.getCanonicalName() + " must be set");
      }
      return new ConversationBottomComponentImpl(this);
    }
    
    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a bad argument fails here
     * rather than later in build(). A second call replaces the earlier module.
     */
    public Builder module(ConversationBottomProvidesModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * Same null rule as module(): a null parent throws at once, and repeated calls keep only the
     * last value.
     */
    public Builder profileComponent(ProfileComponent profileComponent) {
      this.profileComponent = Preconditions.checkNotNull(profileComponent);
      return this;
    }
  }

  /**
   * Forwards to injectApp2, which fills three App fields from the parent. The returned App is
   * dropped because the caller already holds it.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  /**
   * Delegates to injectLocationService2. Values are taken from the parent at call time, so a later
   * injection picks up whatever the parent returns then.
   */
  @Override
  public void injectLocationService(LocationService service) {
    injectLocationService2(service);
  }

  /**
   * Routed to injectActivityGalleryViewPager, which sets the context, auth headers and resumed
   * subject.
   */
  @Override
  public void injectGalleryViewPager(ActivityGalleryViewPager pager) {
    injectActivityGalleryViewPager(pager);
  }

  /**
   * Routed to injectCloudMessagingService2, which sets four fields, all from the parent.
   */
  @Override
  public void injectCloudMessagingService(CloudMessagingService service) {
    injectCloudMessagingService2(service);
  }

  @Override
  public void injectMintService(MintService service) {
    injectMintService2(service);
  }

  /**
   * Returns the parent's getSessionComponent() value, the same parent method behind
   * getSettingsProvider. Preconditions.checkNotNull turns a null from the parent into a
   * NullPointerException with the given message, so callers never receive null.
   */
  @Override
  public EventBus getSessionComponent() {
    return Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the parent on every call and keeps no copy, so repeated calls return whatever the parent
   * returns each time.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(profileComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pure pass-through. NetworkMonitor has no provider field here because it is not among the
   * presenter factory's arguments.
   */
  @Override
  public NetworkMonitor getNetworkMonitor() {
    return Preconditions.checkNotNull(profileComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Backed by profileComponent.getEventBus(), the same parent method behind getEventBusProvider.
   * It therefore returns the formatter the image-files factory receives, provided the parent hands
   * out one instance.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return Preconditions.checkNotNull(profileComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to profileComponent.getStickyEventBus(), which also returns a DateTimeFormatter.
   */
  @Override
  public org.joda.time.format.DateTimeFormatter getStickyEventBus() {
    return Preconditions.checkNotNull(profileComponent.getStickyEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same parent source as getRetrofitServiceProvider; a null from the parent throws instead of
   * being returned.
   */
  @Override
  public RetrofitService getRetrofitService() {
    return Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through with the same null check; no local binding exists for this service.
   */
  @Override
  public InstagramService getInstagramService() {
    return Preconditions.checkNotNull(profileComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through with the same null check; the presenter does not receive this service.
   */
  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return Preconditions.checkNotNull(profileComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the TaggedLogger from profileComponent.getNetworkHelper(). The location, cloud
   * messaging, Mint and matching-dialog injectors use the same source for their loggers.
   */
  @Override
  public TaggedLogger getNetworkHelper() {
    return Preconditions.checkNotNull(profileComponent.getNetworkHelper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's getSettings() SharedCore, the value injectApp2 stores as the App's
   * account store.
   */
  @Override
  public SharedCore getSettings() {
    return Preconditions.checkNotNull(profileComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's getConfig() SharedUser, which injectApp2 stores as the session store.
   */
  @Override
  public SharedUser getConfig() {
    return Preconditions.checkNotNull(profileComponent.getConfig(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns whatever Realm the parent gives; nothing in this class opens or closes it.
   */
  @Override
  public Realm getRealm() {
    return Preconditions.checkNotNull(profileComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Backed by profileComponent.getDateFormatter(). The same value fills CloudMessagingService's
   * image URL provider and PokeMatchingDialog's avatar URLs.
   */
  @Override
  public AvatarUrls getAvatarUrls() {
    return Preconditions.checkNotNull(profileComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to profileComponent.getImageLoader3(), the Glide Headers value that
   * injectActivityGalleryViewPager stores as auth headers.
   */
  @Override
  public com.bumptech.glide.load.model.Headers getImageLoader3() {
    return Preconditions.checkNotNull(profileComponent.getImageLoader3(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ApiService. It backs getAnalytics2Provider and the ApiService or account
   * service fields of several injected objects.
   */
  @Override
  public ApiService getAnalytics2() {
    return Preconditions.checkNotNull(profileComponent.getAnalytics2(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's AtomicBoolean, which is mutable. A change made through it is seen by
   * every holder of that same instance.
   */
  @Override
  public AtomicBoolean getIsInitialized() {
    return Preconditions.checkNotNull(profileComponent.getIsInitialized(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ErrorHandler getPermissionChecker() {
    return Preconditions.checkNotNull(profileComponent.getPermissionChecker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsTracker getTimeProvider() {
    return Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through for the MessagesIconViewModel; nothing in this class reads it.
   */
  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return Preconditions.checkNotNull(profileComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards profileComponent.getVisibilityObservable(). The same subject becomes the gallery
   * pager's resumed subject and the cloud messaging service's foreground state.
   */
  @Override
  public rx.subjects.BehaviorSubject<Boolean> getVisibilityObservable() {
    return Preconditions.checkNotNull(profileComponent.getVisibilityObservable(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through for the parent's mutable flag, with the same null check as the other getters.
   */
  @Override
  public AtomicBoolean getIsLoading() {
    return Preconditions.checkNotNull(profileComponent.getIsLoading(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through for the parent's mutable flag; this component neither reads nor sets it.
   */
  @Override
  public AtomicBoolean getIsVisible() {
    return Preconditions.checkNotNull(profileComponent.getIsVisible(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's LinkedHashMap, which keeps insertion order. This getter makes no copy of
   * its own, so changes made through it reach whatever map the parent returned.
   */
  @Override
  public LinkedHashMap<String, String> getHeaders() {
    return Preconditions.checkNotNull(profileComponent.getHeaders(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same as getHeaders(): the parent's map is returned as is, with only a null check.
   */
  @Override
  public LinkedHashMap<String, String> getParams() {
    return Preconditions.checkNotNull(profileComponent.getParams(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same pass-through as the other two map getters; iteration follows the map's insertion order.
   */
  @Override
  public LinkedHashMap<String, String> getAttributes() {
    return Preconditions.checkNotNull(profileComponent.getAttributes(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's AtomicInteger counter; this component neither reads nor changes it.
   */
  @Override
  public AtomicInteger getUnreadCount() {
    return Preconditions.checkNotNull(profileComponent.getUnreadCount(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only the activity holder is set. injectProfileActivity repeats the same step for
   * ProfileActivity before setting its own fields.
   */
  @Override
  public void inject(ScopedActivity activity) {
    injectScopedActivity(activity);
  }

  /**
   * Delegates to injectScreenTransition, which sets five fields from the parent.
   */
  @Override
  public void inject(ScreenTransition screenTransition) {
    injectScreenTransition(screenTransition);
  }

  /**
   * Returns profileComponent.getRetrofitScheduler(), the same source as mainSchedulerProvider.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
    return Preconditions.checkNotNull(profileComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns profileComponent.getMainScheduler(), the source of ioSchedulerProvider and of the
   * disposables or subscriptions fields in several dialog injectors.
   */
  @Override
  public rx.subscriptions.CompositeSubscription getMainScheduler() {
    return Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ScreenFactory from getScreenUtils().
   */
  @Override
  public ScreenFactory getScreenUtils() {
    return Preconditions.checkNotNull(profileComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's ActivityHolder, which also goes to every activity, transition and dialog
   * injector that takes one.
   */
  @Override
  public ActivityHolder getActivityHolder() {
    return Preconditions.checkNotNull(profileComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TreeNavigator getNavigator() {
    return Preconditions.checkNotNull(profileComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's getAuthComponent() value, a ScreenTransition.TransitionState that
   * injectScreenTransition stores as the transition's state.
   */
  @Override
  public ScreenTransition.TransitionState getAuthComponent() {
    return Preconditions.checkNotNull(profileComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackHandlerStack getBackHandlerStack() {
    return Preconditions.checkNotNull(profileComponent.getBackHandlerStack(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through for the parent's pager adapter.
   */
  @Override
  public ScreenPagerAdapter getScreenPagerAdapter() {
    return Preconditions.checkNotNull(profileComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same parent method that backs getImageLoaderProvider; it returns a ScreenRecyclerAdapter.
   */
  @Override
  public ScreenRecyclerAdapter getImageLoader() {
    return Preconditions.checkNotNull(profileComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the PaletteColorProvider from profileComponent.getDeviceInfo().
   */
  @Override
  public PaletteColorProvider getDeviceInfo() {
    return Preconditions.checkNotNull(profileComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the parent's getAnalytics() EventBus, which several dialogs also receive as their
   * event bus, router or presenter.
   */
  @Override
  public EventBus getAnalytics() {
    return Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to injectSetPasswordDialog, which sets five fields from the parent.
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

  /**
   * Delegates to injectPokeMatchingDialog, which sets ten fields in sequence.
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
   * Delegates to injectProfileActivity, which also sets the ScopedActivity holder.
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
   * Returns the parent's activity.profile ProfilePresenter. profilePresenter() below returns a
   * different ProfilePresenter type, from the screens.profile package.
   */
  @Override
  public ProfilePresenter presenter() {
    return Preconditions.checkNotNull(profileComponent.presenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<String> idSubject() {
    return Preconditions.checkNotNull(profileComponent.idSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
    return Preconditions.checkNotNull(profileComponent.messagesSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
    return Preconditions.checkNotNull(profileComponent.inboxSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<ProfileState> themeSubject() {
    return Preconditions.checkNotNull(profileComponent.themeSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ProfileView profileView) {
    injectProfileViewMembers(profileView);
  }

  /**
   * Returns the screens.profile ProfilePresenter. Like presenter(), it comes from the parent, not
   * from presenterProvider.
   */
  @Override
  public pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter profilePresenter() {
    return Preconditions.checkNotNull(profileComponent.profilePresenter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
    return Preconditions.checkNotNull(profileComponent.userInfoSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> flagSubject() {
    return Preconditions.checkNotNull(profileComponent.flagSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fills the view's presenter from presenterProvider, the one presenter instance this component
   * keeps.
   */
  @Override
  public void inject(ConversationBottomView conversationBottomView) {
    injectConversationBottomView(conversationBottomView);
  }

  /**
   * Returns the memoized presenter. Whichever comes first, this call or the first view injection,
   * builds it through ConversationBottomPresenterFactory; later calls return the same object.
   * Unlike the other getters, it does not go to the parent.
   */
  @Override
  public ConversationBottomPresenter getPresenter5() {
    return presenterProvider.get();
  }

  /**
   * Each value is fetched from the parent just before its injector call. If a later getter returns
   * null, the NullPointerException leaves the earlier App fields already set.
   */
  private App injectApp2(App app) {
    AppFieldInjector.injectAccountStore(app, Preconditions.checkNotNull(profileComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.injectSessionStore(app, Preconditions.checkNotNull(profileComponent.getConfig(), "Cannot return null from a non-@Nullable component method"));
    AppFieldInjector.injectRetrofitService(app, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    return app;
  }

  /**
   * Sets the logger, event bus, Retrofit service and error handler in that order. The event bus
   * comes from getSessionComponent() and the error handler from getPermissionChecker().
   */
  private LocationService injectLocationService2(LocationService instance) {
    LocationInjector.injectLogger(instance, Preconditions.checkNotNull(profileComponent.getNetworkHelper(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectEventBus(instance, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectRetrofitService(instance, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectErrorHandler(instance, Preconditions.checkNotNull(profileComponent.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The auth headers are the Glide Headers from getImageLoader3(), and the resumed subject is the
   * parent's visibility subject.
   */
  private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, Preconditions.checkNotNull(profileComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(profileComponent.getImageLoader3(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(profileComponent.getVisibilityObservable(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The image URL provider is the AvatarUrls from getDateFormatter(). The foreground state is the
   * visibility subject, so the service sees the same subject as the gallery pager.
   */
  private CloudMessagingService injectCloudMessagingService2(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(instance, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectImageUrlProvider(instance, Preconditions.checkNotNull(profileComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectForegroundState(instance, Preconditions.checkNotNull(profileComponent.getVisibilityObservable(), "Cannot return null from a non-@Nullable component method"));
    CloudMessagingInjector.injectLogger(instance, Preconditions.checkNotNull(profileComponent.getNetworkHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four fields; the ApiService comes from getAnalytics2() and the event bus from
   * getSessionComponent().
   */
  private MintService injectMintService2(MintService instance) {
    MintInjector.injectRetrofitService(instance, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectEventBus(instance, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectLogger(instance, Preconditions.checkNotNull(profileComponent.getNetworkHelper(), "Cannot return null from a non-@Nullable component method"));
    MintInjector.injectApiService(instance, Preconditions.checkNotNull(profileComponent.getAnalytics2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScopedActivity injectScopedActivity(ScopedActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance, Preconditions.checkNotNull(profileComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The view tracker receives the AnalyticsTracker from getTimeProvider(), and the state receives
   * getAuthComponent()'s TransitionState. The navigator and activity holder come from their
   * like-named parent methods.
   */
  private ScreenTransition injectScreenTransition(ScreenTransition instance) {
    TransitionInjector.injectActivity(instance, Preconditions.checkNotNull(profileComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectViewTracker(instance, Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectMainScheduler(instance, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectNavigator(instance, Preconditions.checkNotNull(profileComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
    TransitionInjector.injectState(instance, Preconditions.checkNotNull(profileComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The disposables field takes the CompositeSubscription from getMainScheduler(), and the account
   * service takes the ApiService from getAnalytics2().
   */
  private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog instance) {
    SetPasswordDialogInjector.injectDisposables(instance, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.injectAccountService(instance, Preconditions.checkNotNull(profileComponent.getAnalytics2(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.injectRetrofitService(instance, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.injectErrorHandler(instance, Preconditions.checkNotNull(profileComponent.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    SetPasswordDialogInjector.injectAnalytics(instance, Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Matches the set-password wiring but has no account service and adds an event bus taken from
   * getSessionComponent().
   */
  private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog instance) {
    RestorePasswordDialogInjector.injectDisposables(instance, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.injectRetrofitService(instance, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.injectErrorHandler(instance, Preconditions.checkNotNull(profileComponent.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.injectAnalytics(instance, Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
    RestorePasswordDialogInjector.injectEventBus(instance, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets three fields; here settings is the ErrorHandler from getPermissionChecker().
   */
  private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter instance) {
    PokeOutDialogPresenterInjector.injectSubscriptions(instance, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.injectAnalytics(instance, Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
    PokeOutDialogPresenterInjector.injectSettings(instance, Preconditions.checkNotNull(profileComponent.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses DialogPresenterInjector rather than a dialog-specific injector and sets ten fields.
   * injectNavigator receives the CompositeSubscription from getMainScheduler(), injectAppConfig
   * the ApiService, and injectSessionCache the EventBus from getAnalytics(). A null from any
   * parent getter stops the sequence partway and leaves the earlier fields set.
   */
  private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog instance) {
    DialogPresenterInjector.injectNavigator(instance, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectAppConfig(instance, Preconditions.checkNotNull(profileComponent.getAnalytics2(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectRetrofitService(instance, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectLogger(instance, Preconditions.checkNotNull(profileComponent.getNetworkHelper(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectSettings(instance, Preconditions.checkNotNull(profileComponent.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectAvatarUrls(instance, Preconditions.checkNotNull(profileComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectEventBus(instance, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectSessionCache(instance, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectAnalytics(instance, Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
    DialogPresenterInjector.injectActivityHolder(instance, Preconditions.checkNotNull(profileComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event bus here comes from getAnalytics(), not from getSessionComponent() as in the
   * location and restore-password wiring.
   */
  private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog instance) {
    AcceptTermsDialogInjector.injectEventBus(instance, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.injectActivityHolder(instance, Preconditions.checkNotNull(profileComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    AcceptTermsDialogInjector.injectDisposables(instance, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets five fields; the tracker is the AnalyticsTracker from getTimeProvider().
   */
  private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
    SearchFilterDialogInjector.injectMainScheduler(instance, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.injectTracker(instance, Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.injectApiService(instance, Preconditions.checkNotNull(profileComponent.getAnalytics2(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.injectEventBus(instance, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SearchFilterDialogInjector.injectActivityHolder(instance, Preconditions.checkNotNull(profileComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The router field receives the EventBus from getAnalytics().
   */
  private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog instance) {
    MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method"));
    MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter field receives the EventBus from getAnalytics(), not a presenter built in this
   * component.
   */
  private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog instance) {
    ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the ScopedActivity step first so the activity holder is set, then fills the profile
   * presenter and four subjects. Preferences receives the TaggedLogger from getNetworkHelper().
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ScopedActivityInjector.injectActivityHolder(instance, Preconditions.checkNotNull(profileComponent.getActivityHolder(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(profileComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectIdSubject(instance, Preconditions.checkNotNull(profileComponent.idSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectThemeSubject(instance, Preconditions.checkNotNull(profileComponent.themeSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectMessagesSubject(instance, Preconditions.checkNotNull(profileComponent.messagesSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectInboxSubject(instance, Preconditions.checkNotNull(profileComponent.inboxSubject(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectPreferences(instance, Preconditions.checkNotNull(profileComponent.getNetworkHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the view the activity.profile presenter from the parent; if the parent returns one
   * instance, it is the same presenter ProfileActivity receives.
   */
  private ProfileActivityView injectProfileActivityView(ProfileActivityView instance) {
    ProfileActivityViewInjector.injectPresenter(instance, Preconditions.checkNotNull(profileComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses profilePresenter(), the screens.profile presenter, not the one given to
   * ProfileActivityView.
   */
  private ProfileView injectProfileViewMembers(ProfileView instance) {
    ProfileViewInjector.injectPresenter(instance, Preconditions.checkNotNull(profileComponent.profilePresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Calls presenterProvider.get() rather than the parent, so every view injected through this
   * component shares the presenter returned by getPresenter5().
   */
  private ConversationBottomView injectConversationBottomView(ConversationBottomView instance) {
    ConversationBottomViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Adapter that holds the parent and forwards each get() to userInfoSubject(). It caches nothing,
   * so each call reaches the parent, and a null result throws NullPointerException.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_userInfoSubject implements Provider<rx.subjects.BehaviorSubject<UserInfo>> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_userInfoSubject(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public rx.subjects.BehaviorSubject<UserInfo> get() {
      return Preconditions.checkNotNull(profileComponent.userInfoSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getDateFormatter(), typed as Provider<AvatarUrls> because that is what the parent
   * method returns.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getDateFormatter implements Provider<AvatarUrls> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getDateFormatter(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public AvatarUrls get() {
      return Preconditions.checkNotNull(profileComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for idSubject(). Each get() asks the parent again, so sharing one subject depends on
   * the parent returning one instance.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_idSubject implements Provider<rx.subjects.BehaviorSubject<String>> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_idSubject(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public rx.subjects.BehaviorSubject<String> get() {
      return Preconditions.checkNotNull(profileComponent.idSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getRetrofitService(), re-read from the parent on every get().
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getRetrofitService implements Provider<RetrofitService> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getRetrofitService(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public RetrofitService get() {
      return Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getAnalytics2(), yielding the parent's ApiService.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getAnalytics2 implements Provider<ApiService> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getAnalytics2(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(profileComponent.getAnalytics2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent's getEventBus(), which yields a DateTimeFormatter. It is the only
   * parent input given to ProvideImageFilesFactory.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getEventBus implements Provider<org.joda.time.format.DateTimeFormatter> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getEventBus(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public org.joda.time.format.DateTimeFormatter get() {
      return Preconditions.checkNotNull(profileComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getPermissionChecker(), yielding the parent's ErrorHandler.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getPermissionChecker implements Provider<ErrorHandler> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getPermissionChecker(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(profileComponent.getPermissionChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getNetworkHelper(), yielding a TaggedLogger.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getNetworkHelper implements Provider<TaggedLogger> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getNetworkHelper(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public TaggedLogger get() {
      return Preconditions.checkNotNull(profileComponent.getNetworkHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getSessionComponent(). It backs getSettingsProvider and yields an EventBus.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getSessionComponent implements Provider<EventBus> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getSessionComponent(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getTimeProvider(), yielding an AnalyticsTracker.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getTimeProvider implements Provider<AnalyticsTracker> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getTimeProvider(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(profileComponent.getTimeProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getAnalytics(), yielding the EventBus that is passed fifth to the presenter
   * factory.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getAnalytics implements Provider<EventBus> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getAnalytics(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getContext(). It feeds the presenter and both Context-based module factories.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getContext implements Provider<Context> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getContext(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public Context get() {
      return Preconditions.checkNotNull(profileComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getImageLoader(), yielding a ScreenRecyclerAdapter.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getImageLoader implements Provider<ScreenRecyclerAdapter> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getImageLoader(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public ScreenRecyclerAdapter get() {
      return Preconditions.checkNotNull(profileComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getRetrofitScheduler(); the instance built in initialize is stored in
   * mainSchedulerProvider.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getRetrofitScheduler implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getRetrofitScheduler(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(profileComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getMainScheduler(); the instance built in initialize is stored in
   * ioSchedulerProvider.
   */
  private static final class pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getMainScheduler implements Provider<rx.subscriptions.CompositeSubscription> {
    private final ProfileComponent profileComponent;
  
    pl_fenvitix_whitelabel_components_screens_profile_ProfileComponent_getMainScheduler(ProfileComponent profileComponent) {
      this.profileComponent = profileComponent;
    }
  
    @Override
    public rx.subscriptions.CompositeSubscription get() {
      return Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
