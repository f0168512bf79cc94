package pl.fenvitix.whitelabel.components.panes.image;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a new ImagePanePresenter on every get() call from the ten fields set by the constructor.
 */
public final class ImagePanePresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> scopeScheduler;

  private final javax.a.a_2<j.j.b_2> loadScheduler;

  private final javax.a.a_2<TaggedLogger> logger;

  private final javax.a.a_2<String> url;

  private final javax.a.a_2<Boolean> premium;

  private final javax.a.a_2<EventBus> profileRepository;

  private final javax.a.a_2<ActivityHolder> navigator;

  private final javax.a.a_2<AnalyticsTracker> analytics;

  private final javax.a.a_2<j.i.a_2<Boolean>> vipStatus;

  private final javax.a.a_2<PaletteColorProvider> colorScheme;

  @Override
  public Object a() {
    return get();
  }

  /**
   * Parameter order matches create(). scopeScheduler and loadScheduler share a type, so swapping
   * them still compiles but reverses which subscriptions each receives.
   */
  public ImagePanePresenterFactory(
      javax.a.a_2<j.j.b_2> scopeScheduler,
      javax.a.a_2<j.j.b_2> loadScheduler,
      javax.a.a_2<TaggedLogger> logger,
      javax.a.a_2<String> url,
      javax.a.a_2<Boolean> premium,
      javax.a.a_2<EventBus> profileRepository,
      javax.a.a_2<ActivityHolder> navigator,
      javax.a.a_2<AnalyticsTracker> analytics,
      javax.a.a_2<j.i.a_2<Boolean>> vipStatus,
      javax.a.a_2<PaletteColorProvider> colorScheme) {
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
   * Lifecycle fields are set first, then the presenter's own fields. Each source is read once per
   * build, so an existing presenter keeps the values it was built with.
   */
  public ImagePanePresenter get() {
    ImagePanePresenter instance = new ImagePanePresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadScheduler.a());
    LifecycleComponentInjector.setLogger(instance, logger.a());
    ImagePanePresenterInjector.setUrl(instance, url.a());
    // setPremium takes a primitive, so a null Boolean from this source throws NullPointerException
    // on unboxing.
    ImagePanePresenterInjector.setPremium(instance, premium.a());
    ImagePanePresenterInjector.setProfileRepository(instance, profileRepository.a());
    ImagePanePresenterInjector.setNavigator(instance, navigator.a());
    ImagePanePresenterInjector.setAnalytics(instance, analytics.a());
    // The vipStatus object itself is stored, and the presenter builds its two load chains and its
    // tap check from it.
    ImagePanePresenterInjector.setVipStatus(instance, vipStatus.a());
    ImagePanePresenterInjector.setColorScheme(instance, colorScheme.a());
    return instance;
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static b.a.b_2<ImagePanePresenter> create(
      javax.a.a_2<j.j.b_2> scopeScheduler,
      javax.a.a_2<j.j.b_2> loadScheduler,
      javax.a.a_2<TaggedLogger> logger,
      javax.a.a_2<String> url,
      javax.a.a_2<Boolean> premium,
      javax.a.a_2<EventBus> profileRepository,
      javax.a.a_2<ActivityHolder> navigator,
      javax.a.a_2<AnalyticsTracker> analytics,
      javax.a.a_2<j.i.a_2<Boolean>> vipStatus,
      javax.a.a_2<PaletteColorProvider> colorScheme) {
    return new ImagePanePresenterFactory(scopeScheduler, loadScheduler, logger, url, premium, profileRepository, navigator, analytics, vipStatus, colorScheme);
  }
}
