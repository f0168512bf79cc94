/*
 * Builds ProgressPresenter instances for the dependency graph, keeping one provider per
 * dependency. Each get call creates a new presenter. It sets the scope and load subscription
 * containers and the logger through LifecycleComponentInjector, then the event bus through
 * ProgressPresenterInjector. create is a static shortcut to the constructor.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.progress;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProgressPresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription set as the scope subscriptions; the next provider supplies
   * the load subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;
  private final javax.inject.Provider<TaggedLogger> resourcesProvider;
  private final javax.inject.Provider<EventBus> preferencesProvider;

  public ProgressPresenterFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
                                  javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
                                  javax.inject.Provider<TaggedLogger> resourcesProvider,
                                  javax.inject.Provider<EventBus> preferencesProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Delegates to get, so each call also yields a new presenter.
   */
  public Object a() {
    return get();
  }

  /**
   * Every provider is queried once per call, and inherited fields are filled before the event bus.
   * onCreate and onBind both use preferences, so it must be set before they run.
   */
  public ProgressPresenter get() {
    ProgressPresenter instance = new ProgressPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, resourcesProvider.get());
    ProgressPresenterInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor with the same four providers in the same order.
   */
  public static dagger.internal.Factory<ProgressPresenter> create(
          javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
          javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
          javax.inject.Provider<TaggedLogger> resourcesProvider,
          javax.inject.Provider<EventBus> preferencesProvider) {
    return new ProgressPresenterFactory(ioSchedulerProvider,
                                        mainSchedulerProvider,
                                        resourcesProvider,
                                        preferencesProvider);
  }
}
