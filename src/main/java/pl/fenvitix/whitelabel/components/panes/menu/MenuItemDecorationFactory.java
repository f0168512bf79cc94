package pl.fenvitix.whitelabel.components.panes.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Supplies the menu item decoration through MenuProviders.provideItemDecoration.
 */
public final class MenuItemDecorationFactory implements b.a.b_2 {
  private final MenuModule.MenuProviders module;
  private final javax.a.a_2<Context> contextProvider;

  @Override
  public Object a() {
    return get();
  }

  public MenuItemDecorationFactory(
      MenuModule.MenuProviders module,
      javax.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the context and builds a new decoration; nothing is cached between calls.
   */
  public RecyclerView.ItemDecoration get() {
    return b.a.c_2.a(
        module.provideItemDecoration(contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<RecyclerView.ItemDecoration> create(
      MenuModule.MenuProviders module,
      javax.a.a_2<Context> contextProvider) {
    return new MenuItemDecorationFactory(module, contextProvider);
  }
}
