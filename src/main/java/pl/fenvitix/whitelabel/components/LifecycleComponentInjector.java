/*
 * Static setters that fill the package-private fields of a LifecycleComponent: the scope
 * subscription group, the load subscription group and the logger. All three must be set before the
 * component enters its scope, because onEnterScope logs through the logger and every onLoad clears
 * the load group.
 */
package pl.fenvitix.whitelabel.components;

import android.view.View;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class LifecycleComponentInjector<V extends View> {

  public static <V extends View> void setScopeSubscriptions(LifecycleComponent<V> instance,
      rx.subscriptions.CompositeSubscription scopeSubscriptions) {
    instance.scopeSubscriptions = scopeSubscriptions;
  }

  public static <V extends View> void setLoadSubscriptions(LifecycleComponent<V> instance,
      rx.subscriptions.CompositeSubscription loadSubscriptions) {
    instance.loadSubscriptions = loadSubscriptions;
  }

  public static <V extends View> void setLogger(LifecycleComponent<V> instance,
      TaggedLogger logger) {
    instance.logger = logger;
  }

  // Other names the generated factories use for the setters above (called in the same order:
  // scope group first, then load group).
  public static <V extends View> void injectMainThread(LifecycleComponent<V> instance,
      rx.subscriptions.CompositeSubscription scopeSubscriptions) {
    setScopeSubscriptions(instance, scopeSubscriptions);
  }

  /**
   * Despite its name, injectIo sets the load subscription group, not a scheduler; injectPrefs
   * below likewise sets the logger.
   */
  public static <V extends View> void injectIo(LifecycleComponent<V> instance,
      rx.subscriptions.CompositeSubscription loadSubscriptions) {
    setLoadSubscriptions(instance, loadSubscriptions);
  }

  public static <V extends View> void injectPrefs(LifecycleComponent<V> instance,
      TaggedLogger logger) {
    setLogger(instance, logger);
  }
}
