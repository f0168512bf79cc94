/*
 * Supplies the module's colour TypeEvaluator, a new ArgbEvaluator on each get, and throws if the
 * module returns null.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.TypeEvaluator;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

public final class ColorEvaluatorFactory implements dagger.internal.Factory {
  private final HorizontalListModule module;

  /**
   * Untyped alias that returns the same value as get.
   */
  public Object a() {
    return get();
  }

  public ColorEvaluatorFactory(HorizontalListModule module) {
    this.module = module;
  }

  public TypeEvaluator get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideColorEvaluator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TypeEvaluator> create(HorizontalListModule module) {
    return new ColorEvaluatorFactory(module);
  }
}
