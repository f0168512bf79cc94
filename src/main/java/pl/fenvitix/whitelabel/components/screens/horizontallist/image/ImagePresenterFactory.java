/*
 * Builds a fully wired ImagePresenter on each get. It constructs the presenter with its
 * no-argument constructor and then takes one value from every provider. Those values are written
 * in through the LifecycleComponentInjector and ImagePresenterInjector setters, base-class fields
 * first, then the item values and services. Nothing is cached, so each call yields a new presenter
 * holding fresh provider values.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.graphics.Point;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ImagePresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription stored as the presenter's scope subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  /**
   * Supplies the CompositeSubscription that becomes the presenter's load subscriptions, which
   * onLoad's addLoadSubscription calls fill.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  /**
   * Supplies the TaggedLogger set as the presenter's logger.
   */
  private final javax.inject.Provider<TaggedLogger> appConfig;

  /**
   * Its value becomes the presenter's title, which is loaded as the image and tags ColorScheme
   * events.
   */
  private final javax.inject.Provider<String> itemTitle;

  /**
   * Its value becomes the presenter's url, which is matched against ImageData events and sent on a
   * click.
   */
  private final javax.inject.Provider<String> itemUrl;

  /**
   * Unboxed into the presenter's long delay when setDelay is called, so a null value throws
   * NullPointerException.
   */
  private final javax.inject.Provider<Long> itemDelay;

  private final javax.inject.Provider<EventBus> navigator;

  private final javax.inject.Provider<ActivityHolder> activityHolder;

  /**
   * The presenter reads this subject's current value when it builds a bitmap, so the subject must
   * hold a Point by then.
   */
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Point>> screenSize;

  private final javax.inject.Provider<AnalyticsTracker> settings;

  private final javax.inject.Provider<PaletteColorProvider> imageProcessor;

  public ImagePresenterFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> appConfig,
      javax.inject.Provider<String> itemTitle,
      javax.inject.Provider<String> itemUrl,
      javax.inject.Provider<Long> itemDelay,
      javax.inject.Provider<EventBus> navigator,
      javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Point>> screenSize,
      javax.inject.Provider<AnalyticsTracker> settings,
      javax.inject.Provider<PaletteColorProvider> imageProcessor) {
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
  public Object get() {
    return a();
  }

  public Object a() {
    return createPresenter();
  }

  /**
   * Each provider is called exactly once per presenter. onLoad reads these fields, so all of them
   * must be set before the presenter is loaded.
   */
  public ImagePresenter createPresenter() {
    ImagePresenter instance = new ImagePresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
    LifecycleComponentInjector.setLogger(instance, appConfig.get());
    ImagePresenterInjector.setTitle(instance, itemTitle.get());
    ImagePresenterInjector.setUrl(instance, itemUrl.get());
    ImagePresenterInjector.setDelay(instance, itemDelay.get());
    ImagePresenterInjector.setNavigator(instance, navigator.get());
    ImagePresenterInjector.setActivityHolder(instance, activityHolder.get());
    ImagePresenterInjector.setScreenSize(instance, screenSize.get());
    ImagePresenterInjector.setSettings(instance, settings.get());
    ImagePresenterInjector.setImageProcessor(instance, imageProcessor.get());
    return instance;
  }

  /**
   * Static entry point that matches calling the constructor with the same providers in the same
   * order.
   */
  public static dagger.internal.Factory<ImagePresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> appConfig,
      javax.inject.Provider<String> itemTitle,
      javax.inject.Provider<String> itemUrl,
      javax.inject.Provider<Long> itemDelay,
      javax.inject.Provider<EventBus> navigator,
      javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Point>> screenSize,
      javax.inject.Provider<AnalyticsTracker> settings,
      javax.inject.Provider<PaletteColorProvider> imageProcessor) {
    return new ImagePresenterFactory(ioScheduler, mainScheduler, appConfig, itemTitle, itemUrl, itemDelay, navigator, activityHolder, screenSize, settings, imageProcessor);
  }
}
