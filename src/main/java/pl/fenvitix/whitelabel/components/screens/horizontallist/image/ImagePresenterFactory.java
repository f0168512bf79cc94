package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.graphics.Point;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds presenters for one image item. Every call creates a new instance and queries each
 * provider once.
 */
public final class ImagePresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> ioScheduler;

  private final javax.a.a_2<j.j.b_2> mainScheduler;

  private final javax.a.a_2<TaggedLogger> appConfig;

  private final javax.a.a_2<String> itemTitle;

  private final javax.a.a_2<String> itemUrl;

  private final javax.a.a_2<Long> itemDelay;

  private final javax.a.a_2<EventBus> navigator;

  private final javax.a.a_2<ActivityHolder> activityHolder;

  private final javax.a.a_2<j.i.a_2<Point>> screenSize;

  private final javax.a.a_2<AnalyticsTracker> settings;

  private final javax.a.a_2<PaletteColorProvider> imageProcessor;

  public ImagePresenterFactory(
      javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<j.j.b_2> mainScheduler,
      javax.a.a_2<TaggedLogger> appConfig,
      javax.a.a_2<String> itemTitle,
      javax.a.a_2<String> itemUrl,
      javax.a.a_2<Long> itemDelay,
      javax.a.a_2<EventBus> navigator,
      javax.a.a_2<ActivityHolder> activityHolder,
      javax.a.a_2<j.i.a_2<Point>> screenSize,
      javax.a.a_2<AnalyticsTracker> settings,
      javax.a.a_2<PaletteColorProvider> imageProcessor) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.appConfig = appConfig;
    this.itemTitle = itemTitle;
    this.itemUrl = itemUrl;
    this.itemDelay = itemDelay;
    this.navigator = navigator;
    this.activityHolder = activityHolder;
    this.screenSize = screenSize;
    this.settings = settings;
    this.imageProcessor = imageProcessor;
  }

  @Override
  public Object a() {
    return createPresenter();
  }

  /**
   * The base lifecycle fields are set before the presenter's own fields. The ioScheduler value
   * goes to the scope subscriptions, and the mainScheduler value goes to the load subscriptions.
   */
  public ImagePresenter createPresenter() {
    ImagePresenter instance = new ImagePresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.a());
    // appConfig supplies the TaggedLogger, despite its name.
    LifecycleComponentInjector.setLogger(instance, appConfig.a());
    // itemTitle carries the image address and itemUrl carries the target address, matching the
    // fields of ImageItem.
    ImagePresenterInjector.setTitle(instance, itemTitle.a());
    ImagePresenterInjector.setUrl(instance, itemUrl.a());
    // setDelay takes a primitive long, so a null from itemDelay would throw NullPointerException
    // on unboxing.
    ImagePresenterInjector.setDelay(instance, itemDelay.a());
    ImagePresenterInjector.setNavigator(instance, navigator.a());
    ImagePresenterInjector.setActivityHolder(instance, activityHolder.a());
    ImagePresenterInjector.setScreenSize(instance, screenSize.a());
    ImagePresenterInjector.setSettings(instance, settings.a());
    ImagePresenterInjector.setImageProcessor(instance, imageProcessor.a());
    return instance;
  }

  public static b.a.b_2<ImagePresenter> create(
      javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<j.j.b_2> mainScheduler,
      javax.a.a_2<TaggedLogger> appConfig,
      javax.a.a_2<String> itemTitle,
      javax.a.a_2<String> itemUrl,
      javax.a.a_2<Long> itemDelay,
      javax.a.a_2<EventBus> navigator,
      javax.a.a_2<ActivityHolder> activityHolder,
      javax.a.a_2<j.i.a_2<Point>> screenSize,
      javax.a.a_2<AnalyticsTracker> settings,
      javax.a.a_2<PaletteColorProvider> imageProcessor) {
    return new ImagePresenterFactory(ioScheduler, mainScheduler, appConfig, itemTitle, itemUrl, itemDelay, navigator, activityHolder, screenSize, settings, imageProcessor);
  }
}
