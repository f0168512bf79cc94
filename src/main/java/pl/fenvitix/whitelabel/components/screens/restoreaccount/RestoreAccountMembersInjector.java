/*
 * Static setters that fill a RestoreAccountPresenter's package-private fields, one dependency
 * each. Each setter only assigns its argument, so a null is stored as is and a repeat call
 * overwrites the earlier value. Several setter names differ from the field they write, and two
 * setters take an EventBus, so the caller has to pick the setter by target field, not by argument
 * type.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class RestoreAccountMembersInjector {
  /**
   * The EventBus passed here goes to navigator, while setLoadingBus fills eventTracker; swapping
   * the two calls still compiles.
   */
  public static void setBus(RestoreAccountPresenter instance, EventBus bus) {
    instance.navigator = bus;
  }

  public static void setService(RestoreAccountPresenter instance, RetrofitService service) {
    instance.api = service;
  }

  public static void setErrorHandler(RestoreAccountPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setAccountState(RestoreAccountPresenter instance,
      RestoreAccountViewModel accountState) {
    instance.accountState = accountState;
  }

  public static void setLoadingBus(RestoreAccountPresenter instance, EventBus eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * config receives the ApiService; the RetrofitService goes to api through setService, so the two
   * are separate objects.
   */
  public static void setConfig(RestoreAccountPresenter instance, ApiService config) {
    instance.config = config;
  }

  public static void setActivity(RestoreAccountPresenter instance, ActivityHolder hostActivity) {
    instance.hostActivity = hostActivity;
  }

  public static void setContext(RestoreAccountPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setAnalytics(RestoreAccountPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void setContactState(RestoreAccountPresenter instance,
      EmailFormModel contactState) {
    instance.contactState = contactState;
  }

  public static void setPasswordState(RestoreAccountPresenter instance, PasswordModel passwordState) {
    instance.passwordState = passwordState;
  }

  public static void setAttemptCounter(RestoreAccountPresenter instance,
      AtomicInteger confirmMethod) {
    instance.confirmMethod = confirmMethod;
  }
}
