/*
 * Supplies the ViewPager page transformer from HorizontalListModule. The value is a
 * PageTransformer instance, new on each get, and a null from the module throws.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.support.v4.view.ViewPager;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

public final class PageChangeListenerFactory implements dagger.internal.Factory {
  private final HorizontalListModule module;

  /**
   * Untyped alias that returns the same value as get.
   */
  public Object a() {
    return get();
  }

  public PageChangeListenerFactory(HorizontalListModule module) {
    this.module = module;
  }

  public ViewPager.PageTransformer get() {
    return dagger.internal.Preconditions.checkNotNull(module.providePageChangeListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ViewPager.PageTransformer> create(
      HorizontalListModule module) {
    return new PageChangeListenerFactory(module);
  }
}
