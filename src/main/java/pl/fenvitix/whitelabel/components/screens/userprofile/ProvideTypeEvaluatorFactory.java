/*
 * Wraps UserProfileModule.provideTypeEvaluator as a Dagger Factory for the raw TypeEvaluator type;
 * the shown module supplies a new ArgbEvaluator, which interpolates packed ARGB colour ints.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.animation.TypeEvaluator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTypeEvaluatorFactory implements Factory<TypeEvaluator> {
  private final UserProfileScreen.UserProfileModule module;

  public ProvideTypeEvaluatorFactory(UserProfileScreen.UserProfileModule module) {
    this.module = module;
  }

  @Override
  public TypeEvaluator get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTypeEvaluator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TypeEvaluator> create(UserProfileScreen.UserProfileModule module) {
    return new ProvideTypeEvaluatorFactory(module);
  }
}
