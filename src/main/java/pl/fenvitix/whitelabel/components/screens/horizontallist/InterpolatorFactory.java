package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.TimeInterpolator;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

/**
 * Each get() yields a new AccelerateDecelerateInterpolator from the module.
 */
public final class InterpolatorFactory implements b.a.b_2 {
  private final HorizontalListModule module;

  @Override
  public Object a() {
    return get();
  }

  public InterpolatorFactory(HorizontalListModule module) {
    this.module = module;
  }

  public TimeInterpolator get() {
    return b.a.c_2.a(module.provideInterpolator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<TimeInterpolator> create(HorizontalListModule module) {
    return new InterpolatorFactory(module);
  }
}
