/*
 * Builds an ImagePanePresenter through Dagger providers, one per dependency. The constructor and
 * the static create method only store the providers. Each get() call creates a new presenter and
 * sets the lifecycle subscriptions and logger through LifecycleComponentInjector. It then resolves
 * every other provider once and writes the results through ImagePanePresenterInjector. Unlike the
 * header pane factory, every provider here, including the BehaviorSubject one, is resolved into a
 * value before it is stored.
 */
package pl.fenvitix.whitelabel.components.panes.image;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ImagePanePresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler;

  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler;

  private final javax.inject.Provider<TaggedLogger> logger;

  /**
   * Its value becomes the presenter's url, the image address that every load and event in the
   * presenter uses.
   */
  private final javax.inject.Provider<String> url;

  /**
   * Unboxed by ImagePanePresenterInjector.setPremium, so a null from this provider throws
   * NullPointerException in get().
   */
  private final javax.inject.Provider<Boolean> premium;

  private final javax.inject.Provider<EventBus> profileRepository;

  private final javax.inject.Provider<ActivityHolder> navigator;

  private final javax.inject.Provider<AnalyticsTracker> analytics;

  /**
   * Resolved once per presenter; the presenter subscribes to whatever subject instance this
   * returns, so panes see the same status only if the provider returns a shared subject.
   */
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> vipStatus;

  private final javax.inject.Provider<PaletteColorProvider> colorScheme;

  /**
   * Delegates to get(), so each call yields a new presenter.
   */
  public Object a() {
    return get();
  }

  public ImagePanePresenterFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler,
      javax.inject.Provider<TaggedLogger> logger,
      javax.inject.Provider<String> url,
      javax.inject.Provider<Boolean> premium,
      javax.inject.Provider<EventBus> profileRepository,
      javax.inject.Provider<ActivityHolder> navigator,
      javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> vipStatus,
      javax.inject.Provider<PaletteColorProvider> colorScheme) {
    this.scopeScheduler = scopeScheduler;
    this.loadScheduler = loadScheduler;
    this.logger = logger;
    this.url = url;
    this.premium = premium;
    this.profileRepository = profileRepository;
    this.navigator = navigator;
    this.analytics = analytics;
    this.vipStatus = vipStatus;
    this.colorScheme = colorScheme;
  }

  /**
   * Providers are called in this order; if one throws, the new presenter is never returned.
   */
  public ImagePanePresenter get() {
    ImagePanePresenter instance = new ImagePanePresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadScheduler.get());
    LifecycleComponentInjector.setLogger(instance, logger.get());
    ImagePanePresenterInjector.setUrl(instance, url.get());
    ImagePanePresenterInjector.setPremium(instance, premium.get());
    ImagePanePresenterInjector.setProfileRepository(instance, profileRepository.get());
    ImagePanePresenterInjector.setNavigator(instance, navigator.get());
    ImagePanePresenterInjector.setAnalytics(instance, analytics.get());
    ImagePanePresenterInjector.setVipStatus(instance, vipStatus.get());
    ImagePanePresenterInjector.setColorScheme(instance, colorScheme.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, returning the factory typed as
   * Factory<ImagePanePresenter>.
   */
  public static dagger.internal.Factory<ImagePanePresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler,
      javax.inject.Provider<TaggedLogger> logger,
      javax.inject.Provider<String> url,
      javax.inject.Provider<Boolean> premium,
      javax.inject.Provider<EventBus> profileRepository,
      javax.inject.Provider<ActivityHolder> navigator,
      javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> vipStatus,
      javax.inject.Provider<PaletteColorProvider> colorScheme) {
    return new ImagePanePresenterFactory(scopeScheduler, loadScheduler, logger, url, premium, profileRepository, navigator, analytics, vipStatus, colorScheme);
  }
}
