/*
 * Dagger factory that returns the ImageItem owning the module; get goes through a to provideItem.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

public final class ImageItemFactory implements dagger.internal.Factory {
  private final ImageItem.ImageItemModule module;

  public ImageItemFactory(ImageItem.ImageItemModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return a();
  }

  public Object a() {
    return provideItem();
  }

  /**
   * The module returns ImageItem.this, which cannot be null, so this checkNotNull always passes.
   */
  public ImageItem provideItem() {
    return dagger.internal.Preconditions.checkNotNull(module.provideItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ImageItem> create(ImageItem.ImageItemModule module) {
    return new ImageItemFactory(module);
  }
}
