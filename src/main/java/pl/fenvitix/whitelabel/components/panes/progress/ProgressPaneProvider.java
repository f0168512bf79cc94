/*
 * Creates ProgressPane instances in two ways. get and createPane build a pane and fill its two
 * subscription slots and logger from the three Providers, asking each Provider once per pane. The
 * static create returns a bare pane for callers that inject it themselves, as
 * DaggerProgressComponent.injectProgressView does.
 */
package pl.fenvitix.whitelabel.components.panes.progress;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProgressPaneProvider implements Factory {
  /**
   * Each Provider is read only when a pane is made, not in the constructor.
   */
  private Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptions;
  private Provider<rx.subscriptions.CompositeSubscription> loadSubscriptions;
  private Provider<TaggedLogger> logger;

  public ProgressPaneProvider(Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptions, Provider<rx.subscriptions.CompositeSubscription> loadSubscriptions, Provider<TaggedLogger> logger) {
    this.scopeSubscriptions = scopeSubscriptions;
    this.loadSubscriptions = loadSubscriptions;
    this.logger = logger;
  }

  @Override
  public Object get() {
    // Returns the injected pane from createPane.
    return createPane();
  }

  public ProgressPane createPane() {
    ProgressPane instance = new ProgressPane();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeSubscriptions.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadSubscriptions.get());
    LifecycleComponentInjector.setLogger(instance, logger.get());
    return instance;
  }

  public static ProgressPane create() {
    // No injection happens here. The caller must set subscriptions and logger before use.
    return new ProgressPane();
  }
}
