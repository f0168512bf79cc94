/*
 * Builds OverlayPane instances for dependency injection. Each call to get or createOverlayPane
 * constructs a new pane and fills its fields from the twelve providers: first the three base-class
 * fields through LifecycleComponentInjector, then the pane's own nine through OverlayPaneInjector.
 * Providers are held unresolved until a pane is created, so each instance receives whatever every
 * provider returns at that moment.
 */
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

public final class OverlayPaneFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription stored as the pane's scope subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainThreadScheduler;

  /**
   * Supplies the CompositeSubscription stored as the load subscriptions that onCreate adds every
   * stream to.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  /**
   * Supplies the TaggedLogger set as the pane's logger, which handleStateChange, onError and
   * showPopup write to.
   */
  private final javax.inject.Provider<TaggedLogger> viewTracker;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<EventBus> navigatorProvider;

  /**
   * Supplies the Rect that the pane keeps as bounds and overwrites for each hotspot.
   */
  private final javax.inject.Provider<Rect> rectProvider;

  /**
   * Boxed Float; createOverlayPane unboxes it, so a null from this provider throws
   * NullPointerException there.
   */
  private final javax.inject.Provider<Float> densityProvider;

  private final javax.inject.Provider<AnalyticsTracker> preferencesProvider;

  private final javax.inject.Provider<ApiService> repositoryProvider;

  private final javax.inject.Provider<RetrofitService> apiServiceProvider;

  private final javax.inject.Provider<ErrorHandler> analyticsProvider;

  /**
   * Supplies the BackHandlerStack that the pane joins in onAttach and leaves in onDetach.
   */
  private final javax.inject.Provider<BackHandlerStack> paneRegistryProvider;

  /**
   * Parameters must arrive in the same order create() passes them. Two providers share the
   * CompositeSubscription type, so swapping them would still compile but mix up scope and load
   * subscriptions.
   */
  public OverlayPaneFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainThreadScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<TaggedLogger> viewTracker,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EventBus> navigatorProvider,
      javax.inject.Provider<Rect> rectProvider,
      javax.inject.Provider<Float> densityProvider,
      javax.inject.Provider<AnalyticsTracker> preferencesProvider,
      javax.inject.Provider<ApiService> repositoryProvider,
      javax.inject.Provider<RetrofitService> apiServiceProvider,
      javax.inject.Provider<ErrorHandler> analyticsProvider,
      javax.inject.Provider<BackHandlerStack> paneRegistryProvider) {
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
  public Object get() {
    // Lets callers holding the raw Factory type obtain a new OverlayPane.
    return createOverlayPane();
  }

  public OverlayPane createOverlayPane() {
    // Uses the package-private no-argument constructor, so this factory has to stay in the pane's
    // package.
    OverlayPane instance = new OverlayPane();
    // Each provider is called once per pane, so every pane gets whatever instance that provider
    // returns now, whether shared or fresh.
    LifecycleComponentInjector.setScopeSubscriptions(instance, mainThreadScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, ioScheduler.get());
    LifecycleComponentInjector.setLogger(instance, viewTracker.get());
    OverlayPaneInjector.setContext(instance, contextProvider.get());
    OverlayPaneInjector.setEventBus(instance, navigatorProvider.get());
    OverlayPaneInjector.setBounds(instance, rectProvider.get());
    OverlayPaneInjector.setDensity(instance, densityProvider.get().floatValue());
    OverlayPaneInjector.setPreferences(instance, preferencesProvider.get());
    OverlayPaneInjector.setRepository(instance, repositoryProvider.get());
    OverlayPaneInjector.setApiService(instance, apiServiceProvider.get());
    OverlayPaneInjector.setAnalytics(instance, analyticsProvider.get());
    OverlayPaneInjector.setPaneRegistry(instance, paneRegistryProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory, equivalent to calling the public
   * constructor.
   */
  public static dagger.internal.Factory<OverlayPane> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainThreadScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<TaggedLogger> viewTracker,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EventBus> navigatorProvider,
      javax.inject.Provider<Rect> rectProvider,
      javax.inject.Provider<Float> densityProvider,
      javax.inject.Provider<AnalyticsTracker> preferencesProvider,
      javax.inject.Provider<ApiService> repositoryProvider,
      javax.inject.Provider<RetrofitService> apiServiceProvider,
      javax.inject.Provider<ErrorHandler> analyticsProvider,
      javax.inject.Provider<BackHandlerStack> paneRegistryProvider) {
    return new OverlayPaneFactory(mainThreadScheduler, ioScheduler, viewTracker, contextProvider, navigatorProvider, rectProvider, densityProvider, preferencesProvider, repositoryProvider, apiServiceProvider, analyticsProvider, paneRegistryProvider);
  }
}
