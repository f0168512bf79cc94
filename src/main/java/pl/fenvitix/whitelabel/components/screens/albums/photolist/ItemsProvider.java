package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import java.util.List;

import pl.fenvitix.whitelabel.adapters.ScreenItem;

/**
 * Supplies the photo list. Every call yields a separate, empty LinkedList from the args.
 */
public final class ItemsProvider implements b.a.b_2<List<ScreenItem>> {
  private final PhotoListModule.PhotoListArgs args;

  public ItemsProvider(PhotoListModule.PhotoListArgs args) {
    this.args = args;
  }

  @Override
  public List<ScreenItem> a() {
    return items();
  }

  /**
   * args.items() never returns null, so the check always passes.
   */
  public List<ScreenItem> items() {
    return b.a.c_2.a(args.items(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<List<ScreenItem>> create(PhotoListModule.PhotoListArgs args) {
    return new ItemsProvider(args);
  }
}
