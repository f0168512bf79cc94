/*
 * Static setters that each write one dependency into the field of the same name on a
 * Map2Component, with no check, so a null argument is stored as is. Map2Factory.get() calls each
 * of the ten once on every new component, after the lifecycle base fields are set.
 */
package pl.fenvitix.whitelabel.components.screens.map2;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.map.MapData;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.screens.map2.state.ToggleState;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class Map2Injector {
  /**
   * Takes the same EventBus type as setConfigRepo, so swapping the two calls compiles.
   */
  public static void setSessionRepo(Map2Component instance, EventBus sessionRepo) {
    instance.sessionRepo = sessionRepo;
  }
  
  public static void setConfigRepo(Map2Component instance, EventBus configRepo) {
    instance.configRepo = configRepo;
  }
  
  public static void setActivityHost(Map2Component instance, ActivityHolder activityHost) {
    instance.activityHost = activityHost;
  }
  
  public static void setMapController(Map2Component instance, MapData mapController) {
    instance.mapController = mapController;
  }
  
  public static void setRetrofit(Map2Component instance, RetrofitService retrofit) {
    instance.retrofit = retrofit;
  }
  
  /**
   * The appConfig field receives an ErrorHandler.
   */
  public static void setAppConfig(Map2Component instance, ErrorHandler appConfig) {
    instance.appConfig = appConfig;
  }
  
  public static void setUserInfoSubject(Map2Component instance,
      rx.subjects.BehaviorSubject<UserInfo> userInfoSubject) {
    instance.userInfoSubject = userInfoSubject;
  }
  
  public static void setPreferences(Map2Component instance, ApiService preferences) {
    instance.preferences = preferences;
  }
  
  /**
   * Writes an AnalyticsTracker; the TaggedLogger goes through LifecycleComponentInjector.setLogger
   * instead.
   */
  public static void setLogger(Map2Component instance, AnalyticsTracker logger) {
    instance.logger = logger;
  }
  
  public static void setMenuState(Map2Component instance, ToggleState menuState) {
    instance.menuState = menuState;
  }
}
