/*
 * Static setters that assign LoadingPresenter's package-private fields directly, which works
 * because both classes share a package. LoadingPresenter_Factory calls the first eight after
 * constructing a presenter. The last three only delegate to those setters under other names.
 */
package pl.fenvitix.whitelabel.components.screens.loading;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class LoadingPresenter_MembersInjector {
  /**
   * Sets the bus the presenter emits its dialogs and DismissSignal on.
   */
  public static void injectAppSettings(LoadingPresenter instance, EventBus appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * Sets the bus the presenter listens to for StartSignal.
   */
  public static void injectUserSettings(LoadingPresenter instance, EventBus userSettings) {
    instance.userSettings = userSettings;
  }

  public static void injectContext(LoadingPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectActivityHolder(LoadingPresenter instance, ActivityHolder activityHolder) {
    instance.activityHolder = activityHolder;
  }

  public static void injectApiService(LoadingPresenter instance, RetrofitService apiService) {
    instance.apiService = apiService;
  }

  public static void injectErrorHandler(LoadingPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectDataStore(LoadingPresenter instance, ApiService dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * The same AtomicBoolean instance is stored, so a change made by startMainScreen is visible to
   * every holder of that reference.
   */
  public static void injectNavigationStarted(LoadingPresenter instance, AtomicBoolean navigationStarted) {
    instance.navigationStarted = navigationStarted;
  }

  // Other names the generated component uses for the setters above.
  public static void injectEventBus(LoadingPresenter instance, EventBus appSettings) {
    injectAppSettings(instance, appSettings);
  }

  /**
   * injectBus fills userSettings, while injectEventBus fills appSettings.
   */
  public static void injectBus(LoadingPresenter instance, EventBus userSettings) {
    injectUserSettings(instance, userSettings);
  }

  /**
   * Fills dataStore, the ApiService used for local storage, not the RetrofitService field named
   * apiService.
   */
  public static void injectApi(LoadingPresenter instance, ApiService dataStore) {
    injectDataStore(instance, dataStore);
  }
}
