/*
 * Builds HexRowPresenter instances for injection. Each get() creates a new presenter, takes one
 * value from each of the fifteen providers and hands it over through static setters. The three
 * LifecycleComponentInjector setters come first, for the subscription containers and logger, then
 * the HexFieldSetters ones for the row's own dependencies. Field names differ from what they hold:
 * settings holds a TaggedLogger provider and config an EventBus provider.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class HexRowPresenterFactory implements Factory<HexRowPresenter> {
  /**
   * One of two separate CompositeSubscription providers: this one's value becomes the presenter's
   * scope subscriptions and mainScheduler's its load subscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  private final Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  private final Provider<TaggedLogger> settings;

  /**
   * Supplies the delay before a pressed tile is highlighted.
   */
  private final Provider<Long> debounceMillis;

  private final Provider<AvatarUrls> analytics;

  /**
   * frameColor, emptyColor and dimension are all Integer providers, so only their position in the
   * argument list decides which value goes where.
   */
  private final Provider<Integer> frameColor;

  private final Provider<Integer> emptyColor;

  private final Provider<Integer> dimension;

  private final Provider<ActivityHolder> navigator;

  private final Provider<EventBus> config;

  private final Provider<Context> context;

  private final Provider<rx.subjects.BehaviorSubject<String>> selectionSubject;

  private final Provider<AnalyticsTracker> tracker;

  private final Provider<RetrofitService> ratingService;

  private final Provider<ErrorHandler> errorHandler;

  /**
   * Parameter order must match create and every caller; swapping two providers of the same type
   * still compiles but mixes up their values.
   */
  public HexRowPresenterFactory(
      Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      Provider<TaggedLogger> settings,
      Provider<Long> debounceMillis,
      Provider<AvatarUrls> analytics,
      Provider<Integer> frameColor,
      Provider<Integer> emptyColor,
      Provider<Integer> dimension,
      Provider<ActivityHolder> navigator,
      Provider<EventBus> config,
      Provider<Context> context,
      Provider<rx.subjects.BehaviorSubject<String>> selectionSubject,
      Provider<AnalyticsTracker> tracker,
      Provider<RetrofitService> ratingService,
      Provider<ErrorHandler> errorHandler) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.settings = settings;
    this.debounceMillis = debounceMillis;
    this.analytics = analytics;
    this.frameColor = frameColor;
    this.emptyColor = emptyColor;
    this.dimension = dimension;
    this.navigator = navigator;
    this.config = config;
    this.context = context;
    this.selectionSubject = selectionSubject;
    this.tracker = tracker;
    this.ratingService = ratingService;
    this.errorHandler = errorHandler;
  }

  @Override
  public HexRowPresenter get() {
    return createPresenter();
  }

  /**
   * The presenter is unusable until this returns, since its constructor leaves every dependency
   * unset. Providers are read once per presenter, so singleton-scoped ones are shared while others
   * give each presenter its own instance.
   */
  public HexRowPresenter createPresenter() {
    HexRowPresenter join = new HexRowPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(join, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(join, mainScheduler.get());
    LifecycleComponentInjector.setLogger(join, settings.get());
    HexFieldSetters.setTimestamp(join, debounceMillis.get());
    HexFieldSetters.setLabels(join, analytics.get());
    HexFieldSetters.setWidth(join, frameColor.get());
    HexFieldSetters.setHeight(join, emptyColor.get());
    HexFieldSetters.setDepth(join, dimension.get());
    HexFieldSetters.setActivity(join, navigator.get());
    HexFieldSetters.setEventBus(join, config.get());
    HexFieldSetters.setContext(join, context.get());
    HexFieldSetters.setSelectionSubject(join, selectionSubject.get());
    HexFieldSetters.setPreferences(join, tracker.get());
    HexFieldSetters.setService(join, ratingService.get());
    HexFieldSetters.setStore(join, errorHandler.get());
    return join;
  }

  /**
   * Static entry point that wraps the constructor with the same argument order.
   */
  public static Factory<HexRowPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      Provider<TaggedLogger> settings,
      Provider<Long> debounceMillis,
      Provider<AvatarUrls> analytics,
      Provider<Integer> frameColor,
      Provider<Integer> emptyColor,
      Provider<Integer> dimension,
      Provider<ActivityHolder> navigator,
      Provider<EventBus> config,
      Provider<Context> context,
      Provider<rx.subjects.BehaviorSubject<String>> selectionSubject,
      Provider<AnalyticsTracker> tracker,
      Provider<RetrofitService> ratingService,
      Provider<ErrorHandler> errorHandler) {
    return new HexRowPresenterFactory(
        ioScheduler,
        mainScheduler,
        settings,
        debounceMillis,
        analytics,
        frameColor,
        emptyColor,
        dimension,
        navigator,
        config,
        context,
        selectionSubject,
        tracker,
        ratingService,
        errorHandler);
  }
}
