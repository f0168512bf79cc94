/*
 * Dagger factory that, on each get(), asks MenuProviders for a new MenuAdapter built around the
 * ScreenFactory its provider returns, and throws a NullPointerException with the given message if
 * the module returns null; a() and create() only delegate to get() and the constructor.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;

public final class MenuAdapterFactory implements dagger.internal.Factory {
  private final MenuModule.MenuProviders module;
  private final javax.inject.Provider<ScreenFactory> callbackProvider;

  public Object a() {
    return get();
  }

  public MenuAdapterFactory(
      MenuModule.MenuProviders module,
      javax.inject.Provider<ScreenFactory> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  public MenuAdapter get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAdapter(callbackProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MenuAdapter> create(
      MenuModule.MenuProviders module,
      javax.inject.Provider<ScreenFactory> callbackProvider) {
    return new MenuAdapterFactory(module, callbackProvider);
  }
}
