/*
 * Creates Map2Component objects and fills in their dependencies. The constructor only stores
 * thirteen providers, and nothing is resolved until get(). get() builds a new component and calls
 * each provider's get() once, in field order, handing each result to a static setter. The first
 * three values, two CompositeSubscriptions and a TaggedLogger, go through
 * LifecycleComponentInjector, and the other ten go through Map2Injector. So whether two components
 * share an object depends on how the provider that yields it is scoped, not on this class;
 * newInstance is a plain wrapper over the constructor, and a() returns what get() returns.
 */
package pl.fenvitix.whitelabel.components.screens.map2;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.map.MapData;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.screens.map2.state.ToggleState;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class Map2Factory implements dagger.internal.Factory {
  /**
   * Yields a CompositeSubscription, not a scheduler; get() passes it to setScopeSubscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler;
  /**
   * Yields the TaggedLogger for the lifecycle base fields; the AnalyticsTracker the component also
   * receives comes from the logger field.
   */
  private final javax.inject.Provider<TaggedLogger> analytics;
  /**
   * sessionRepo and configRepo both yield EventBus, so which bus lands in which field rests only
   * on the order of the setter calls in get().
   */
  private final javax.inject.Provider<EventBus> sessionRepo;
  private final javax.inject.Provider<EventBus> configRepo;
  private final javax.inject.Provider<ActivityHolder> activityHost;
  private final javax.inject.Provider<MapData> mapController;
  private final javax.inject.Provider<RetrofitService> retrofit;
  private final javax.inject.Provider<ErrorHandler> appConfig;
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject;
  private final javax.inject.Provider<ApiService> preferences;
  private final javax.inject.Provider<AnalyticsTracker> logger;
  private final javax.inject.Provider<ToggleState> menuState;
  
  /**
   * The two CompositeSubscription schedulers share a type, and so do the two EventBus sources, so swapped
   * arguments still compile; keep this order the same as in newInstance.
   */
  public Map2Factory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> analytics,
      javax.inject.Provider<EventBus> sessionRepo,
      javax.inject.Provider<EventBus> configRepo,
      javax.inject.Provider<ActivityHolder> activityHost,
      javax.inject.Provider<MapData> mapController,
      javax.inject.Provider<RetrofitService> retrofit,
      javax.inject.Provider<ErrorHandler> appConfig,
      javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject,
      javax.inject.Provider<ApiService> preferences,
      javax.inject.Provider<AnalyticsTracker> logger,
      javax.inject.Provider<ToggleState> menuState) {
    this.ioScheduler =ioScheduler;
    this.mainScheduler =mainScheduler;
    this.analytics =analytics;
    this.sessionRepo =sessionRepo;
    this.configRepo =configRepo;
    this.activityHost =activityHost;
    this.mapController =mapController;
    this.retrofit =retrofit;
    this.appConfig =appConfig;
    this.userInfoSubject =userInfoSubject;
    this.preferences =preferences;
    this.logger =logger;
    this.menuState =menuState;
  }

  /**
   * Untyped entry point of the Factory interface; it builds a fresh component exactly as get()
   * does.
   */
  public Object a() {
    return get();
  }
  
  /**
   * Makes a new component on every call. If any provider throws, the exception leaves this method
   * and the half-filled component is dropped.
   */
  public Map2Component get() {
    Map2Component component = new Map2Component();
    // Lifecycle base fields are filled before the screen fields, so a provider that fails here
    // stops the build before any Map2Injector setter runs.
    LifecycleComponentInjector.setScopeSubscriptions(component, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(component, mainScheduler.get());
    LifecycleComponentInjector.setLogger(component, analytics.get());
    Map2Injector.setSessionRepo(component, sessionRepo.get());
    Map2Injector.setConfigRepo(component, configRepo.get());
    Map2Injector.setActivityHost(component, activityHost.get());
    Map2Injector.setMapController(component, mapController.get());
    Map2Injector.setRetrofit(component, retrofit.get());
    Map2Injector.setAppConfig(component, appConfig.get());
    Map2Injector.setUserInfoSubject(component, userInfoSubject.get());
    Map2Injector.setPreferences(component, preferences.get());
    Map2Injector.setLogger(component, logger.get());
    Map2Injector.setMenuState(component, menuState.get());
    return component;
  }

  public static dagger.internal.Factory<Map2Component> newInstance(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> analytics,
      javax.inject.Provider<EventBus> sessionRepo,
      javax.inject.Provider<EventBus> configRepo,
      javax.inject.Provider<ActivityHolder> activityHost,
      javax.inject.Provider<MapData> mapController,
      javax.inject.Provider<RetrofitService> retrofit,
      javax.inject.Provider<ErrorHandler> appConfig,
      javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject,
      javax.inject.Provider<ApiService> preferences,
      javax.inject.Provider<AnalyticsTracker> logger,
      javax.inject.Provider<ToggleState> menuState) {
    // Passes the providers through in parameter order; each is stored, and none is called.
    return new Map2Factory(ioScheduler, mainScheduler, analytics, sessionRepo, configRepo, activityHost, mapController, retrofit, appConfig, userInfoSubject, preferences, logger, menuState);
  }
}
