/*
 * Static setters that each assign one dependency to a field of SaveAccountPresenter;
 * SaveAccountPresenterFactory calls all thirteen, in the order declared here, right after creating
 * the presenter. Each setter stores its argument without checks, so a null passes through and a
 * repeat call overwrites.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.screens.saveaccount.limits.SaveAccountLimits;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class SaveAccountMembersInjector {
  public static void setActivity(SaveAccountPresenter instance, ActivityHolder activity) {
    instance.activity = activity;
  }

  /**
   * settings and storage are both ApiService fields: the presenter loads the profile through
   * settings and sends updateAccountSecurity through storage.
   */
  public static void setSettings(SaveAccountPresenter instance, ApiService settings) {
    instance.settings = settings;
  }

  /**
   * The presenter takes the password length bounds from this object through getRetryCount and
   * getMaxCount.
   */
  public static void setViewModel(SaveAccountPresenter instance, SaveAccountLimits viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setNavigationBus(SaveAccountPresenter instance, EventBus navigationBus) {
    instance.navigationBus = navigationBus;
  }

  /**
   * Of the two EventBus fields, the presenter emits its EnabledHolder events on eventBus.
   */
  public static void setEventBus(SaveAccountPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setStorage(SaveAccountPresenter instance, ApiService storage) {
    instance.storage = storage;
  }

  public static void setService(SaveAccountPresenter instance, RetrofitService service) {
    instance.service = service;
  }

  public static void setErrorHandler(SaveAccountPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * busy, passwordDialogOpen and securityLevel are mutable holders the presenter writes to, so any
   * other holder of the same object sees the change.
   */
  public static void setBusy(SaveAccountPresenter instance, AtomicBoolean busy) {
    instance.busy = busy;
  }

  public static void setPasswordDialogOpen(SaveAccountPresenter instance,
      AtomicBoolean passwordDialogOpen) {
    instance.passwordDialogOpen = passwordDialogOpen;
  }

  public static void setSecurityLevel(SaveAccountPresenter instance, AtomicInteger securityLevel) {
    instance.securityLevel = securityLevel;
  }

  public static void setAnalytics(SaveAccountPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void setEmailFormModel(SaveAccountPresenter instance,
      EmailFormModel emailFormModel) {
    instance.emailFormModel = emailFormModel;
  }
}
