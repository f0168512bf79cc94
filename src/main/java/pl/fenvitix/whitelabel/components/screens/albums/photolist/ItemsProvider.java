/*
 * Supplies the screen's item list from the shared args. Each get() call passes through a to items
 * and returns what args.items() yields, which is a new empty LinkedList every time.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import java.util.List;

import pl.fenvitix.whitelabel.adapters.ScreenItem;

public final class ItemsProvider implements dagger.internal.Factory<List<ScreenItem>> {
  private final PhotoListModule.PhotoListArgs args;

  public ItemsProvider(PhotoListModule.PhotoListArgs args) {
    this.args = args;
  }

  @Override
  public List<ScreenItem> get() {
    return a();
  }

  public List<ScreenItem> a() {
    return items();
  }

  public List<ScreenItem> items() {
    // A null from args.items() makes checkNotNull throw with this message rather than pass null
    // on.
    return dagger.internal.Preconditions.checkNotNull(args.items(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<List<ScreenItem>> create(PhotoListModule.PhotoListArgs args) {
    return new ItemsProvider(args);
  }
}
