package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.TypeEvaluator;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

/**
 * Each get() calls the module again, so callers receive a new ArgbEvaluator every time.
 */
public final class ColorEvaluatorFactory implements b.a.b_2 {
  private final HorizontalListModule module;

  @Override
  public Object a() {
    return get();
  }

  public ColorEvaluatorFactory(HorizontalListModule module) {
    this.module = module;
  }

  public TypeEvaluator get() {
    return b.a.c_2.a(module.provideColorEvaluator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<TypeEvaluator> create(HorizontalListModule module) {
    return new ColorEvaluatorFactory(module);
  }
}
