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

/**
 * Builds a new Map2Component on every get() call and fills each of its injected fields from the
 * matching source held here.
 */
public final class Map2Factory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> ioScheduler;
  private final javax.a.a_2<j.j.b_2> mainScheduler;
  private final javax.a.a_2<TaggedLogger> analytics;
  private final javax.a.a_2<EventBus> sessionRepo;
  private final javax.a.a_2<EventBus> configRepo;
  private final javax.a.a_2<ActivityHolder> activityHost;
  private final javax.a.a_2<MapData> mapController;
  private final javax.a.a_2<RetrofitService> retrofit;
  private final javax.a.a_2<ErrorHandler> appConfig;
  private final javax.a.a_2<j.i.a_2<UserInfo>> userInfoSubject;
  private final javax.a.a_2<ApiService> preferences;
  private final javax.a.a_2<AnalyticsTracker> logger;
  private final javax.a.a_2<ToggleState> menuState;
  
  /**
   * The two j.j.b_2 schedulers share a type, and so do the two EventBus sources, so swapped
   * arguments still compile; keep this order the same as in newInstance.
   */
  public Map2Factory(
      javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<j.j.b_2> mainScheduler,
      javax.a.a_2<TaggedLogger> analytics,
      javax.a.a_2<EventBus> sessionRepo,
      javax.a.a_2<EventBus> configRepo,
      javax.a.a_2<ActivityHolder> activityHost,
      javax.a.a_2<MapData> mapController,
      javax.a.a_2<RetrofitService> retrofit,
      javax.a.a_2<ErrorHandler> appConfig,
      javax.a.a_2<j.i.a_2<UserInfo>> userInfoSubject,
      javax.a.a_2<ApiService> preferences,
      javax.a.a_2<AnalyticsTracker> logger,
      javax.a.a_2<ToggleState> menuState) {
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
   * Overrides a() with an Object result and only delegates, so both entry points build the
   * component the same way.
   */
  @Override
  public Object a() {
    return get();
  }
  
  public Map2Component get() {
    Map2Component component = new Map2Component();
    // The three LifecycleComponentInjector setters run before any Map2Injector setter. ioScheduler
    // goes to setScopeSubscriptions and mainScheduler goes to setLoadSubscriptions.
    LifecycleComponentInjector.setScopeSubscriptions(component, ioScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(component, mainScheduler.a());
    // The TaggedLogger held in analytics goes to LifecycleComponentInjector.setLogger. The
    // AnalyticsTracker held in logger goes to Map2Injector.setLogger below.
    LifecycleComponentInjector.setLogger(component, analytics.a());
    // sessionRepo and configRepo are both EventBus, so only the setter names keep them paired with
    // the right fields.
    Map2Injector.setSessionRepo(component, sessionRepo.a());
    Map2Injector.setConfigRepo(component, configRepo.a());
    Map2Injector.setActivityHost(component, activityHost.a());
    Map2Injector.setMapController(component, mapController.a());
    Map2Injector.setRetrofit(component, retrofit.a());
    Map2Injector.setAppConfig(component, appConfig.a());
    Map2Injector.setUserInfoSubject(component, userInfoSubject.a());
    Map2Injector.setPreferences(component, preferences.a());
    Map2Injector.setLogger(component, logger.a());
    Map2Injector.setMenuState(component, menuState.a());
    return component;
  }

  /**
   * Static shortcut for the constructor. It takes the same thirteen arguments in the same order.
   */
  public static b.a.b_2<Map2Component> newInstance(
      javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<j.j.b_2> mainScheduler,
      javax.a.a_2<TaggedLogger> analytics,
      javax.a.a_2<EventBus> sessionRepo,
      javax.a.a_2<EventBus> configRepo,
      javax.a.a_2<ActivityHolder> activityHost,
      javax.a.a_2<MapData> mapController,
      javax.a.a_2<RetrofitService> retrofit,
      javax.a.a_2<ErrorHandler> appConfig,
      javax.a.a_2<j.i.a_2<UserInfo>> userInfoSubject,
      javax.a.a_2<ApiService> preferences,
      javax.a.a_2<AnalyticsTracker> logger,
      javax.a.a_2<ToggleState> menuState) {
    return new Map2Factory(ioScheduler, mainScheduler, analytics, sessionRepo, configRepo, activityHost, mapController, retrofit, appConfig, userInfoSubject, preferences, logger, menuState);
  }
}
