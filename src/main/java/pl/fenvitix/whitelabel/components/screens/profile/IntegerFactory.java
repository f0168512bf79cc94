/*
 * Dagger factory that returns the Integer from ProfileProviders.provideMaxIndex, checked so that a
 * null result fails with NullPointerException at injection time instead of reaching the consumer.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerFactory implements Factory<Integer> {
  private final ProfileModule.ProfileProviders module;

  public IntegerFactory(ProfileModule.ProfileProviders module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(module.provideMaxIndex(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ProfileModule.ProfileProviders module) {
    return new IntegerFactory(module);
  }
}
