/*
 * Supplies an AtomicBoolean from AppModule.provideEnabledFlag. AppComponentImpl caches it in
 * atomicBooleanProvider and returns it from getEnabledFlag.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanFactory implements Factory<AtomicBoolean> {
  private final AppModule module;

  public AtomicBooleanFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AtomicBoolean get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEnabledFlag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicBoolean> create(AppModule module) {
    return new AtomicBooleanFactory(module);
  }
}
