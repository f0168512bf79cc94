/*
 * Dagger factory that hands out the BehaviorSubject<Boolean> built by
 * ProfileProviders.provideFlagSubject. Each get() calls the module again, and a null result throws
 * NullPointerException.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanFactory implements Factory<rx.subjects.BehaviorSubject<Boolean>> {
  private final ProfileModule.ProfileProviders module;

  public BooleanFactory(ProfileModule.ProfileProviders module) {
    this.module = module;
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> get() {
    // Nothing is stored here, so repeated calls return whatever the module returns.
    return Preconditions.checkNotNull(module.provideFlagSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.BehaviorSubject<Boolean>> create(ProfileModule.ProfileProviders module) {
    return new BooleanFactory(module);
  }
}
