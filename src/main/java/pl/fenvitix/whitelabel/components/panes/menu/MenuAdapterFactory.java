package pl.fenvitix.whitelabel.components.panes.menu;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;

/**
 * Supplies MenuAdapter instances through MenuProviders.provideAdapter.
 */
public final class MenuAdapterFactory implements b.a.b_2 {
  private final MenuModule.MenuProviders module;
  private final javax.a.a_2<ScreenFactory> callbackProvider;

  @Override
  public Object a() {
    return get();
  }

  public MenuAdapterFactory(
      MenuModule.MenuProviders module,
      javax.a.a_2<ScreenFactory> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Each call resolves the callback and builds a new adapter; no instance is kept between calls.
   */
  public MenuAdapter get() {
    return b.a.c_2.a(
        module.provideAdapter(callbackProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<MenuAdapter> create(
      MenuModule.MenuProviders module,
      javax.a.a_2<ScreenFactory> callbackProvider) {
    return new MenuAdapterFactory(module, callbackProvider);
  }
}
