/*
 * Wraps UserProfileModule.provideInterpolator as a Dagger Factory<TimeInterpolator>; with the
 * shown module each get returns a new LinearInterpolator.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.animation.TimeInterpolator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInterpolatorFactory implements Factory<TimeInterpolator> {
  private final UserProfileScreen.UserProfileModule module;

  public ProvideInterpolatorFactory(UserProfileScreen.UserProfileModule module) {
    this.module = module;
  }

  @Override
  public TimeInterpolator get() {
    // Nothing is cached here: the module runs on every call, and a null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideInterpolator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeInterpolator> create(UserProfileScreen.UserProfileModule module) {
    return new ProvideInterpolatorFactory(module);
  }
}
