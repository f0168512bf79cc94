/*
 * Dagger factory that, on each get(), has MenuProviders build a new MenuItemDecoration from the
 * Context its provider returns, exposed only as RecyclerView.ItemDecoration, and throws a
 * NullPointerException if the module returns null; a() and create() just delegate.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public final class MenuItemDecorationFactory implements dagger.internal.Factory {
  private final MenuModule.MenuProviders module;
  private final javax.inject.Provider<Context> contextProvider;

  public Object a() {
    return get();
  }

  public MenuItemDecorationFactory(
      MenuModule.MenuProviders module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public RecyclerView.ItemDecoration get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideItemDecoration(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RecyclerView.ItemDecoration> create(
      MenuModule.MenuProviders module,
      javax.inject.Provider<Context> contextProvider) {
    return new MenuItemDecorationFactory(module, contextProvider);
  }
}
