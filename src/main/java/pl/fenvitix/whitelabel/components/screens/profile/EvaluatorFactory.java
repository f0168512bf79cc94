/*
 * Dagger factory that supplies the animation TypeEvaluator from ProfileProviders.provideEvaluator.
 * The constructor and create both bind one module instance, which get() calls on every request,
 * rejecting null with NullPointerException.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.animation.TypeEvaluator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluatorFactory implements Factory<TypeEvaluator> {
  private final ProfileModule.ProfileProviders module;

  public EvaluatorFactory(ProfileModule.ProfileProviders module) {
    this.module = module;
  }

  @Override
  public TypeEvaluator get() {
    return Preconditions.checkNotNull(module.provideEvaluator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TypeEvaluator> create(ProfileModule.ProfileProviders module) {
    return new EvaluatorFactory(module);
  }
}
