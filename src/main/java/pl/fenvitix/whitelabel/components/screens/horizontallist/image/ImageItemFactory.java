package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

/**
 * Supplies the item that owns the module. The module returns its enclosing instance, so the value
 * is never null.
 */
public final class ImageItemFactory implements b.a.b_2 {
  private final ImageItem.ImageItemModule module;

  public ImageItemFactory(ImageItem.ImageItemModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideItem();
  }

  public ImageItem provideItem() {
    return b.a.c_2.a(module.provideItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ImageItem> create(ImageItem.ImageItemModule module) {
    return new ImageItemFactory(module);
  }
}
