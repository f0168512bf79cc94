/*
 * Static setters that fill the fields of a PokeMatchingDialog, with many alias names that forward
 * to the ten base setters at the top. The base setter names do not match the fields they set, so
 * go by the assignment. For example, setAppConfig stores profileRepository, setSettings stores
 * errorHandler, setSessionCache stores uiEventBus and setNavigator stores activityProvider. Every
 * alias and inject method only forwards, so adding a field means adding one base setter and
 * pointing the needed aliases at it.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class DialogPresenterInjector {

  /**
   * Sets the subscription group. setMainScheduler, setScheduler, the CompositeSubscription
   * overload of setNavigator and injectNavigator all end here.
   */
  public static void setSubscriptions(PokeMatchingDialog instance, rx.subscriptions.CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void setAppConfig(PokeMatchingDialog instance, ApiService profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void setRetrofitService(PokeMatchingDialog instance, RetrofitService pokeService) {
    instance.pokeService = pokeService;
  }

  /**
   * The TaggedLogger reaches errorLogger only through this setter and injectLogger.
   */
  public static void setLogger(PokeMatchingDialog instance, TaggedLogger errorLogger) {
    instance.errorLogger = errorLogger;
  }

  public static void setSettings(PokeMatchingDialog instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setAvatarHelper(PokeMatchingDialog instance, AvatarUrls avatarHelper) {
    instance.avatarHelper = avatarHelper;
  }

  /**
   * Only this setter, the EventBus overload of setAppConfig and injectEventBus fill eventBus.
   * Every other EventBus setter below fills uiEventBus instead, so the two buses are set
   * independently.
   */
  public static void setEventBus(PokeMatchingDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Fills uiEventBus; setAnalyticsEventBus, setEventBusTwo, setLocalEventBus, setViewEventBus,
   * setActivityEventBus, setSecondaryEventBus and injectSessionCache all forward here.
   */
  public static void setSessionCache(PokeMatchingDialog instance, EventBus uiEventBus) {
    instance.uiEventBus = uiEventBus;
  }

  /**
   * analyticsTracker is filled by this setter, by setAnalyticsTracker and by injectAnalytics.
   */
  public static void setAnalytics(PokeMatchingDialog instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setNavigator(PokeMatchingDialog instance, ActivityHolder activityProvider) {
    instance.activityProvider = activityProvider;
  }

  // Other names the generated components use for the setters above.
  public static void setActivityHolder(PokeMatchingDialog instance, ActivityHolder activityProvider) {
    setNavigator(instance, activityProvider);
  }
  public static void setAnalyticsEventBus(PokeMatchingDialog instance, EventBus uiEventBus) {
    setSessionCache(instance, uiEventBus);
  }
  public static void setAnalyticsTracker(PokeMatchingDialog instance, AnalyticsTracker analyticsTracker) {
    setAnalytics(instance, analyticsTracker);
  }
  public static void setApiService(PokeMatchingDialog instance, ApiService profileRepository) {
    setAppConfig(instance, profileRepository);
  }
  public static void setAvatarUrls(PokeMatchingDialog instance, AvatarUrls avatarHelper) {
    setAvatarHelper(instance, avatarHelper);
  }
  public static void setErrorHandler(PokeMatchingDialog instance, ErrorHandler errorHandler) {
    setSettings(instance, errorHandler);
  }
  public static void setEventBusTwo(PokeMatchingDialog instance, EventBus uiEventBus) {
    setSessionCache(instance, uiEventBus);
  }
  public static void setLocalEventBus(PokeMatchingDialog instance, EventBus uiEventBus) {
    setSessionCache(instance, uiEventBus);
  }
  public static void setMainScheduler(PokeMatchingDialog instance, rx.subscriptions.CompositeSubscription subscriptions) {
    setSubscriptions(instance, subscriptions);
  }
  public static void setScheduler(PokeMatchingDialog instance, rx.subscriptions.CompositeSubscription subscriptions) {
    setSubscriptions(instance, subscriptions);
  }
  public static void setViewEventBus(PokeMatchingDialog instance, EventBus uiEventBus) {
    setSessionCache(instance, uiEventBus);
  }
  // Some components pass the value of another field under a setter name; matched by type.
  public static void setAppConfig(PokeMatchingDialog instance, EventBus eventBus) {
    setEventBus(instance, eventBus);
  }
  /**
   * This overload of setNavigator is chosen by argument type: a CompositeSubscription goes to
   * subscriptions, while the ActivityHolder overload above goes to activityProvider.
   */
  public static void setNavigator(PokeMatchingDialog instance, rx.subscriptions.CompositeSubscription subscriptions) {
    setSubscriptions(instance, subscriptions);
  }
  public static void setActivityEventBus(PokeMatchingDialog instance, EventBus uiEventBus) {
    setSessionCache(instance, uiEventBus);
  }
  /**
   * This is the third setAppConfig overload: an AvatarUrls argument sets avatarHelper, an EventBus
   * sets eventBus and an ApiService sets profileRepository. A call with a bare null literal
   * therefore needs a cast to pick one of them.
   */
  public static void setAppConfig(PokeMatchingDialog instance, AvatarUrls avatarHelper) {
    setAvatarHelper(instance, avatarHelper);
  }
  public static void setAccountService(PokeMatchingDialog instance, ApiService profileRepository) {
    setAppConfig(instance, profileRepository);
  }
  public static void setSecondaryEventBus(PokeMatchingDialog instance, EventBus uiEventBus) {
    setSessionCache(instance, uiEventBus);
  }
  public static void setActivity(PokeMatchingDialog instance, ActivityHolder activityProvider) {
    setNavigator(instance, activityProvider);
  }

  /**
   * Each inject method forwards to exactly one setter, and none of them sets more than one field.
   */
  public static void injectActivityHolder(PokeMatchingDialog instance, ActivityHolder activityProvider) {

  
  setActivityHolder(instance, activityProvider);

  }

  public static void injectAnalytics(PokeMatchingDialog instance, AnalyticsTracker analyticsTracker) {

  
  setAnalytics(instance, analyticsTracker);

  }

  /**
   * injectAppConfig passes an ApiService, so it reaches profileRepository through the ApiService
   * overload of setAppConfig.
   */
  public static void injectAppConfig(PokeMatchingDialog instance, ApiService profileRepository) {

  
  setAppConfig(instance, profileRepository);

  }

  public static void injectAvatarUrls(PokeMatchingDialog instance, AvatarUrls avatarHelper) {

  
  setAvatarUrls(instance, avatarHelper);

  }

  public static void injectEventBus(PokeMatchingDialog instance, EventBus eventBus) {

  
  setEventBus(instance, eventBus);

  }

  public static void injectLogger(PokeMatchingDialog instance, TaggedLogger errorLogger) {

  
  setLogger(instance, errorLogger);

  }

  /**
   * injectNavigator takes the subscription group and resolves to the CompositeSubscription
   * overload of setNavigator, so it fills subscriptions, not activityProvider.
   */
  public static void injectNavigator(PokeMatchingDialog instance, rx.subscriptions.CompositeSubscription subscriptions) {

  
  setNavigator(instance, subscriptions);

  }

  public static void injectRetrofitService(PokeMatchingDialog instance, RetrofitService pokeService) {

  
  setRetrofitService(instance, pokeService);

  }

  public static void injectSessionCache(PokeMatchingDialog instance, EventBus uiEventBus) {

  
  setSessionCache(instance, uiEventBus);

  }

  public static void injectSettings(PokeMatchingDialog instance, ErrorHandler errorHandler) {

  
  setSettings(instance, errorHandler);

  }
}
