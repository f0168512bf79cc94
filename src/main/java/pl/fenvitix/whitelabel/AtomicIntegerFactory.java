/*
 * Supplies an AtomicInteger from AppModule.provideCounter. AppComponentImpl caches it and returns
 * the same counter from every getCounter call.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerFactory implements Factory<AtomicInteger> {
  private final AppModule module;

  public AtomicIntegerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AtomicInteger get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCounter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicInteger> create(AppModule module) {
    return new AtomicIntegerFactory(module);
  }
}
