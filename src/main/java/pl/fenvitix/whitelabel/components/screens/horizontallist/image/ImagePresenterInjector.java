/*
 * Static setters that each write one package-private field of ImagePresenter.
 * ImagePresenterFactory calls every one of them right after constructing a presenter, and none
 * checks its argument.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.graphics.Point;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public final class ImagePresenterInjector {
  public static void setTitle(ImagePresenter imagePresenter, String title) {
    imagePresenter.title = title;
  }

  public static void setUrl(ImagePresenter imagePresenter, String url) {
    imagePresenter.url = url;
  }

  /**
   * The Long from the factory is unboxed at the call, so the presenter stores a primitive.
   */
  public static void setDelay(ImagePresenter imagePresenter, long delay) {
    imagePresenter.delay = delay;
  }

  public static void setNavigator(ImagePresenter imagePresenter, EventBus navigator) {
    imagePresenter.navigator = navigator;
  }

  public static void setActivityHolder(ImagePresenter imagePresenter,
      ActivityHolder activityHolder) {
    imagePresenter.activityHolder = activityHolder;
  }

  /**
   * Stores the subject itself, not its current value, so the presenter later reads whatever Point
   * the subject holds at that time.
   */
  public static void setScreenSize(ImagePresenter imagePresenter, rx.subjects.BehaviorSubject<Point> screenSize) {
    imagePresenter.screenSize = screenSize;
  }

  public static void setSettings(ImagePresenter imagePresenter, AnalyticsTracker settings) {
    imagePresenter.settings = settings;
  }

  public static void setImageProcessor(ImagePresenter imagePresenter,
      PaletteColorProvider imageProcessor) {
    imagePresenter.imageProcessor = imageProcessor;
  }
}
