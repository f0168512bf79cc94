/*
 * Supplies HorizontalListModule's TimeInterpolator, a new AccelerateDecelerateInterpolator on each
 * get, and throws if the module returns null.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.TimeInterpolator;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

public final class InterpolatorFactory implements dagger.internal.Factory {
  private final HorizontalListModule module;

  /**
   * Untyped alias that returns the same value as get.
   */
  public Object a() {
    return get();
  }

  public InterpolatorFactory(HorizontalListModule module) {
    this.module = module;
  }

  public TimeInterpolator get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideInterpolator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TimeInterpolator> create(HorizontalListModule module) {
    return new InterpolatorFactory(module);
  }
}
