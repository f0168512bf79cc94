/*
 * Supplies the horizontal list's item list from HorizontalListModule: a new empty LinkedList on
 * each get, with null rejected by checkNotNull.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import java.util.List;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

public final class ItemsFactory implements dagger.internal.Factory {
  private final HorizontalListModule module;

  /**
   * Untyped alias that returns the same value as get.
   */
  public Object a() {
    return get();
  }

  public ItemsFactory(HorizontalListModule module) {
    this.module = module;
  }

  public List<Object> get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<List<Object>> create(HorizontalListModule module) {
    return new ItemsFactory(module);
  }
}
