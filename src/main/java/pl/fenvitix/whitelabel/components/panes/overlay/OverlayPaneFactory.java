package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;
import android.graphics.Rect;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a new OverlayPane on each call and pulls a fresh value from every provider each time.
 */
public final class OverlayPaneFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> mainThreadScheduler;

  private final javax.a.a_2<j.j.b_2> ioScheduler;

  private final javax.a.a_2<TaggedLogger> viewTracker;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<EventBus> navigatorProvider;

  private final javax.a.a_2<Rect> rectProvider;

  private final javax.a.a_2<Float> densityProvider;

  private final javax.a.a_2<AnalyticsTracker> preferencesProvider;

  private final javax.a.a_2<ApiService> repositoryProvider;

  private final javax.a.a_2<RetrofitService> apiServiceProvider;

  private final javax.a.a_2<ErrorHandler> analyticsProvider;

  private final javax.a.a_2<BackHandlerStack> paneRegistryProvider;

  public OverlayPaneFactory(
      javax.a.a_2<j.j.b_2> mainThreadScheduler,
      javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<TaggedLogger> viewTracker,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<EventBus> navigatorProvider,
      javax.a.a_2<Rect> rectProvider,
      javax.a.a_2<Float> densityProvider,
      javax.a.a_2<AnalyticsTracker> preferencesProvider,
      javax.a.a_2<ApiService> repositoryProvider,
      javax.a.a_2<RetrofitService> apiServiceProvider,
      javax.a.a_2<ErrorHandler> analyticsProvider,
      javax.a.a_2<BackHandlerStack> paneRegistryProvider) {
    this.mainThreadScheduler = mainThreadScheduler;
    this.ioScheduler = ioScheduler;
    this.viewTracker = viewTracker;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.rectProvider = rectProvider;
    this.densityProvider = densityProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.paneRegistryProvider = paneRegistryProvider;
  }

  @java.lang.Override
  public Object a() {
    return createOverlayPane();
  }

  public OverlayPane createOverlayPane() {
    OverlayPane instance = new OverlayPane();
    // The base-class members (schedulers and logger) are set before the pane's own fields.
    // Everything is assigned before the instance is returned, so onAttach and onCreate can rely on
    // it.
    LifecycleComponentInjector.setScopeSubscriptions(instance, mainThreadScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, ioScheduler.a());
    LifecycleComponentInjector.setLogger(instance, viewTracker.a());
    OverlayPaneInjector.setContext(instance, contextProvider.a());
    OverlayPaneInjector.setEventBus(instance, navigatorProvider.a());
    // The pane mutates this Rect in computeItemBounds. A provider that hands the same Rect to
    // several panes would let them overwrite each other's bounds.
    OverlayPaneInjector.setBounds(instance, rectProvider.a());
    // Unboxes the Float, so a null from the provider throws NullPointerException here.
    OverlayPaneInjector.setDensity(instance, densityProvider.a().floatValue());
    OverlayPaneInjector.setPreferences(instance, preferencesProvider.a());
    OverlayPaneInjector.setRepository(instance, repositoryProvider.a());
    OverlayPaneInjector.setApiService(instance, apiServiceProvider.a());
    OverlayPaneInjector.setAnalytics(instance, analyticsProvider.a());
    OverlayPaneInjector.setPaneRegistry(instance, paneRegistryProvider.a());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until a() or createOverlayPane is called.
   */
  public static b.a.b_2<OverlayPane> create(
      javax.a.a_2<j.j.b_2> mainThreadScheduler,
      javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<TaggedLogger> viewTracker,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<EventBus> navigatorProvider,
      javax.a.a_2<Rect> rectProvider,
      javax.a.a_2<Float> densityProvider,
      javax.a.a_2<AnalyticsTracker> preferencesProvider,
      javax.a.a_2<ApiService> repositoryProvider,
      javax.a.a_2<RetrofitService> apiServiceProvider,
      javax.a.a_2<ErrorHandler> analyticsProvider,
      javax.a.a_2<BackHandlerStack> paneRegistryProvider) {
    return new OverlayPaneFactory(mainThreadScheduler, ioScheduler, viewTracker, contextProvider, navigatorProvider, rectProvider, densityProvider, preferencesProvider, repositoryProvider, apiServiceProvider, analyticsProvider, paneRegistryProvider);
  }
}
