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
 * Each setter writes one package-private field of PokeMatchingDialog unchecked. Method names do
 * not always match the field: setAppConfig fills profileRepository, setRetrofitService fills
 * pokeService, setLogger fills errorLogger, setSettings fills errorHandler, setSessionCache fills
 * uiEventBus, and setNavigator fills activityProvider.
 */
public final class DialogPresenterInjector {

  public static void setSubscriptions(PokeMatchingDialog instance, rx.subscriptions.CompositeSubscription subscriptions) {
    instance.subscriptions = subscriptions;
  }

  public static void setAppConfig(PokeMatchingDialog instance, ApiService profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void setRetrofitService(PokeMatchingDialog instance, RetrofitService pokeService) {
    instance.pokeService = pokeService;
  }

  public static void setLogger(PokeMatchingDialog instance, TaggedLogger errorLogger) {
    instance.errorLogger = errorLogger;
  }

  public static void setSettings(PokeMatchingDialog instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setAvatarHelper(PokeMatchingDialog instance, AvatarUrls avatarHelper) {
    instance.avatarHelper = avatarHelper;
  }

  public static void setEventBus(PokeMatchingDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setSessionCache(PokeMatchingDialog instance, EventBus uiEventBus) {
    instance.uiEventBus = uiEventBus;
  }

  public static void setAnalytics(PokeMatchingDialog instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setNavigator(PokeMatchingDialog instance, ActivityHolder activityProvider) {
    instance.activityProvider = activityProvider;
  }
}
