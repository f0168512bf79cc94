/*
 * Writes the package-private dependency fields of SettingsPresenter from outside the class.
 * SettingsPresenterFactory calls each setter once on a new instance before handing it out. Each
 * setter simply replaces its field, so calling one again swaps that dependency.
 */
package pl.fenvitix.whitelabel.components.screens.settings;

import io.realm.Realm;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class SettingsPresenterInjector {
  /**
   * The event bus must be set before attachScope, which emits on it at once.
   */
  public static void setEventBus(SettingsPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Stores the provider itself, so obtaining a Realm is left to whoever later reads the field.
   */
  public static void setRealmProvider(SettingsPresenter instance,
      javax.inject.Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void setRetrofitService(SettingsPresenter instance,
      RetrofitService retrofitService) {
    instance.retrofitService = retrofitService;
  }

  public static void setErrorReporter(SettingsPresenter instance, ErrorHandler errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setAccountRepository(SettingsPresenter instance,
      ApiService accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void setActivityNavigator(SettingsPresenter instance,
      ActivityHolder activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void setAnalytics(SettingsPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
