/*
 * Dagger factory for the TimeInterpolator built by ProfileProviders.provideInterpolator. Each
 * get() calls the module again, and a null result raises NullPointerException carrying the
 * @Provides message.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.animation.TimeInterpolator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterpolatorFactory implements Factory<TimeInterpolator> {
  private final ProfileModule.ProfileProviders module;

  public InterpolatorFactory(ProfileModule.ProfileProviders module) {
    this.module = module;
  }

  @Override
  public TimeInterpolator get() {
    return Preconditions.checkNotNull(module.provideInterpolator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeInterpolator> create(ProfileModule.ProfileProviders module) {
    return new InterpolatorFactory(module);
  }
}
