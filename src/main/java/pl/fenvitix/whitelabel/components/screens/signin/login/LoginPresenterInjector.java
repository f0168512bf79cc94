/*
 * Assigns each injected dependency of a LoginPresenter by writing straight into its fields, one
 * static method per field. The methods hold no state and touch only the instance they are given.
 * LoginPresenterProvider calls them right after building the presenter with its no-argument
 * constructor, so that constructor runs before any of these fields is set. No setter checks for
 * null, and a repeat call replaces the earlier value.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.content.Context;

import com.facebook.CallbackManager;

import io.realm.Realm;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 * Needs access to LoginPresenter's fields from this package, so moving the presenter to another
 * package or narrowing those fields breaks every setter here.
 */
public final class LoginPresenterInjector {
  public static void setGoogleApiClient(LoginPresenter instance,
      com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }

  public static void setEventBus(LoginPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setEventPublisher(LoginPresenter instance, EventBus eventPublisher) {
    instance.eventPublisher = eventPublisher;
  }

  public static void setAppContext(LoginPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void setFacebookCallbackManager(LoginPresenter instance,
      CallbackManager facebookCallbackManager) {
    instance.facebookCallbackManager = facebookCallbackManager;
  }

  public static void setFacebookLoginManager(LoginPresenter instance,
      com.facebook.AccessTokenTracker facebookLoginManager) {
    instance.facebookLoginManager = facebookLoginManager;
  }

  public static void setActivityProvider(LoginPresenter instance, ActivityHolder activityProvider) {
    instance.activityProvider = activityProvider;
  }

  public static void setRetrofitService(LoginPresenter instance,
      RetrofitService retrofitService) {
    instance.retrofitService = retrofitService;
  }

  public static void setErrorReporter(LoginPresenter instance, ErrorHandler errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setTimeFormatter(LoginPresenter instance, org.joda.time.format.DateTimeFormatter timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  /**
   * Stores the Provider itself rather than one Realm, so the presenter decides when to obtain a
   * Realm from it instead of receiving one fixed at construction.
   */
  public static void setRealmProvider(LoginPresenter instance,
      Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void setProfileStore(LoginPresenter instance, ApiService profileStore) {
    instance.profileStore = profileStore;
  }

  public static void setRestoreAccountData(LoginPresenter instance,
      RestoreAccountData restoreAccountData) {
    instance.restoreAccountData = restoreAccountData;
  }

  public static void setAnalytics(LoginPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
