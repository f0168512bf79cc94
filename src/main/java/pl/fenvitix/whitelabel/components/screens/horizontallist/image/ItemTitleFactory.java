/*
 * Dagger factory for the tile's title string; get passes through a to provideTitle, which reads
 * the module's ImageItem.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

public final class ItemTitleFactory implements dagger.internal.Factory {
  private final ImageItem.ImageItemModule module;

  public ItemTitleFactory(ImageItem.ImageItemModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return a();
  }

  public Object a() {
    return provideTitle();
  }

  /**
   * Throws NullPointerException with this message when the item's title is null, which happens
   * when the item was built with a null image address.
   */
  public String provideTitle() {
    return dagger.internal.Preconditions.checkNotNull(module.provideTitle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(ImageItem.ImageItemModule module) {
    return new ItemTitleFactory(module);
  }
}
