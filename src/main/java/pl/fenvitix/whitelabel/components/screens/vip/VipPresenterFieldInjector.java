/*
 * Holds static setters that write into VipPresenter's package-private dependency fields, reachable
 * because both classes share a package. VipPresenterFactory calls each setter once per new
 * presenter, before the presenter is used.
 */
package pl.fenvitix.whitelabel.components.screens.vip;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class VipPresenterFieldInjector {
  public static void setTracker(VipPresenter instance, EventBus tracker) {
    instance.tracker = tracker;
  }

  public static void setRetrofitService(VipPresenter instance, RetrofitService retrofitService) {
    instance.retrofitService = retrofitService;
  }

  public static void setSessionManager(VipPresenter instance, ErrorHandler sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void setNavigator(VipPresenter instance, ActivityHolder navigator) {
    instance.navigator = navigator;
  }

  /**
   * This context serves the telephony service and SMS sending in the presenter.
   */
  public static void setContext(VipPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setUserRepository(VipPresenter instance, ApiService userRepository) {
    instance.userRepository = userRepository;
  }

  public static void setResourceManager(VipPresenter instance, AnalyticsTracker resourceManager) {
    instance.resourceManager = resourceManager;
  }

}
