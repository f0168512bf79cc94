/*
 * Builds a new SingleItemPresenter on each get call and fills it from four providers: scope and
 * load subscription holders, a logger, and the EventBus stored as settings. Lifecycle fields are
 * set through LifecycleComponentInjector and the bus through SingleItemPresenterMembersInjector,
 * all before the instance is returned, so onEnterScope finds settings ready to subscribe to.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.single;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SingleItemPresenterFactory implements Factory<SingleItemPresenter> {
  /**
   * This provider and loadSchedulerProvider have the same type and are told apart only by argument
   * order; passing them in the wrong order would swap which holder each setter receives.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider;

  private final Provider<TaggedLogger> loggerProvider;

  private final Provider<EventBus> settingsProvider;

  public SingleItemPresenterFactory(
      Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<EventBus> settingsProvider) {
    this.scopeSchedulerProvider = scopeSchedulerProvider;
    this.loadSchedulerProvider = loadSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SingleItemPresenter get() {
    // Each call asks every provider again, so whether presenters share these objects depends on
    // how the providers are scoped.
    SingleItemPresenter instance = new SingleItemPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, loggerProvider.get());
    SingleItemPresenterMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the arguments in the same order.
   */
  public static Factory<SingleItemPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<EventBus> settingsProvider) {
    return new SingleItemPresenterFactory(
        scopeSchedulerProvider, loadSchedulerProvider, loggerProvider, settingsProvider);
  }
}
