package pl.fenvitix.whitelabel.components.panes.conversation.progress;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a new ProgressPresenter per get() call. Base-class fields are set through
 * LifecycleComponentInjector and preferences through ProgressPresenterInjector.
 */
public final class ProgressPresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> ioSchedulerProvider;
  private final javax.a.a_2<j.j.b_2> mainSchedulerProvider;
  private final javax.a.a_2<TaggedLogger> resourcesProvider;
  private final javax.a.a_2<EventBus> preferencesProvider;

  public ProgressPresenterFactory(javax.a.a_2<j.j.b_2> ioSchedulerProvider,
                                  javax.a.a_2<j.j.b_2> mainSchedulerProvider,
                                  javax.a.a_2<TaggedLogger> resourcesProvider,
                                  javax.a.a_2<EventBus> preferencesProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public ProgressPresenter get() {
    ProgressPresenter instance = new ProgressPresenter();
    // The io scheduler backs scope subscriptions, the main scheduler load subscriptions.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainSchedulerProvider.a());
    LifecycleComponentInjector.setLogger(instance, resourcesProvider.a());
    ProgressPresenterInjector.injectPreferences(instance, preferencesProvider.a());
    return instance;
  }

  /**
   * The two scheduler parameters share a type, so passing them in the wrong order still compiles
   * but swaps which scheduler each subscription group gets.
   */
  public static b.a.b_2<ProgressPresenter> create(
          javax.a.a_2<j.j.b_2> ioSchedulerProvider,
          javax.a.a_2<j.j.b_2> mainSchedulerProvider,
          javax.a.a_2<TaggedLogger> resourcesProvider,
          javax.a.a_2<EventBus> preferencesProvider) {
    return new ProgressPresenterFactory(ioSchedulerProvider,
                                        mainSchedulerProvider,
                                        resourcesProvider,
                                        preferencesProvider);
  }
}
