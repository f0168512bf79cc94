package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.support.v4.view.ViewPager;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

/**
 * Each get() asks the module for a new PageTransformer.
 */
public final class PageChangeListenerFactory implements b.a.b_2 {
  private final HorizontalListModule module;

  @Override
  public Object a() {
    return get();
  }

  public PageChangeListenerFactory(HorizontalListModule module) {
    this.module = module;
  }

  public ViewPager.g_2 get() {
    return b.a.c_2.a(module.providePageChangeListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ViewPager.g_2> create(
      HorizontalListModule module) {
    return new PageChangeListenerFactory(module);
  }
}
