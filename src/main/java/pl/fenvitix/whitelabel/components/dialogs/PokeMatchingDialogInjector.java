/*
 * Connects the message box component's injection calls to DialogPresenterInjector: each method
 * hands its single argument to one setter and stores nothing itself. In most cases the setter name
 * differs from the inject name, so the mapping below, not the names, decides which field gets each
 * value.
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

/**
 * The PokeMatchingDialog setters under the names the message box component calls them by; each
 * forwards to the DialogPresenterInjector setter of the same field.
 */
public final class PokeMatchingDialogInjector {

  /**
   * Private, so the class only holds static methods.
   */
  private PokeMatchingDialogInjector() {
  }

  public static void injectScheduler(PokeMatchingDialog instance, rx.subscriptions.CompositeSubscription subscriptions) {
    DialogPresenterInjector.setSubscriptions(instance, subscriptions);
  }

  /**
   * The ApiService argument ends up in the field that setAppConfig writes.
   */
  public static void injectApiService(PokeMatchingDialog instance, ApiService profileRepository) {
    DialogPresenterInjector.setAppConfig(instance, profileRepository);
  }

  public static void injectRetrofitService(PokeMatchingDialog instance, RetrofitService pokeService) {
    DialogPresenterInjector.setRetrofitService(instance, pokeService);
  }

  public static void injectLogger(PokeMatchingDialog instance, TaggedLogger errorLogger) {
    DialogPresenterInjector.setLogger(instance, errorLogger);
  }

  /**
   * The ErrorHandler argument goes to setSettings.
   */
  public static void injectErrorHandler(PokeMatchingDialog instance, ErrorHandler errorHandler) {
    DialogPresenterInjector.setSettings(instance, errorHandler);
  }

  public static void injectAvatarUrls(PokeMatchingDialog instance, AvatarUrls avatarHelper) {
    DialogPresenterInjector.setAvatarHelper(instance, avatarHelper);
  }

  /**
   * injectEventBus and injectAnalyticsBus both take an EventBus but feed different setters,
   * setEventBus and setSessionCache. Swapping the two calls would still compile.
   */
  public static void injectEventBus(PokeMatchingDialog instance, EventBus eventBus) {
    DialogPresenterInjector.setEventBus(instance, eventBus);
  }

  public static void injectAnalyticsBus(PokeMatchingDialog instance, EventBus uiEventBus) {
    DialogPresenterInjector.setSessionCache(instance, uiEventBus);
  }

  public static void injectTracker(PokeMatchingDialog instance, AnalyticsTracker analyticsTracker) {
    DialogPresenterInjector.setAnalytics(instance, analyticsTracker);
  }

  /**
   * The ActivityHolder argument goes to setNavigator.
   */
  public static void injectPresenter(PokeMatchingDialog instance, ActivityHolder activityProvider) {
    DialogPresenterInjector.setNavigator(instance, activityProvider);
  }
}
