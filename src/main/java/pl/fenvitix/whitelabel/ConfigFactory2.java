/*
 * Returns the EventBus built by AppModule.provideStore. AppComponentImpl caches it and uses it for
 * NetworkMonitor, ErrorHandler, getSessionComponent and three service injections.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class ConfigFactory2 implements Factory<EventBus> {
  private final AppModule module;

  public ConfigFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // A null EventBus from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new ConfigFactory2(module);
  }
}
