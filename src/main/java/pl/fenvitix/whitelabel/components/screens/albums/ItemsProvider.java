/*
 * Dagger factory for the screen's item list that asks the ItemsModule again on every get. A null
 * result is rejected.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.adapters.ScreenItem;

public final class ItemsProvider implements Factory<List<ScreenItem>> {
  private final AlbumsScreen.ItemsModule module;

  public ItemsProvider(AlbumsScreen.ItemsModule module) {
    this.module = module;
  }

  @Override
  public List<ScreenItem> get() {
    return provideItems();
  }

  public List<ScreenItem> provideItems() {
    // If items() returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.items(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ScreenItem>> create(AlbumsScreen.ItemsModule module) {
    return new ItemsProvider(module);
  }
}
