/*
 * Writes each ImagePanePresenter dependency straight into its package-visible field, with one
 * static setter per field and no checks; ImagePanePresenterFactory.get calls them in turn on each
 * new presenter.
 */
package pl.fenvitix.whitelabel.components.panes.image;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public final class ImagePanePresenterInjector {
  public static void setUrl(ImagePanePresenter instance, String url) {
    instance.url = url;
  }

  /**
   * Takes a primitive, so a Boolean argument is unboxed at the call site, where a null throws
   * NullPointerException.
   */
  public static void setPremium(ImagePanePresenter instance, boolean premium) {
    instance.premium = premium;
  }

  public static void setProfileRepository(ImagePanePresenter instance,
      EventBus profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void setNavigator(ImagePanePresenter instance, ActivityHolder navigator) {
    instance.navigator = navigator;
  }

  public static void setAnalytics(ImagePanePresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the subject as is; the presenter subscribes to it only when its view loads.
   */
  public static void setVipStatus(ImagePanePresenter instance,
      rx.subjects.BehaviorSubject<Boolean> vipStatus) {
    instance.vipStatus = vipStatus;
  }

  public static void setColorScheme(ImagePanePresenter instance,
      PaletteColorProvider colorScheme) {
    instance.colorScheme = colorScheme;
  }
}
