package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

/**
 * Supplies the item's url field, which holds the target address as passed to the constructor.
 */
public final class ItemUrlFactory implements b.a.b_2 {
  private final ImageItem.ImageItemModule module;

  public ItemUrlFactory(ImageItem.ImageItemModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideUrl();
  }

  public String provideUrl() {
    return b.a.c_2.a(module.provideUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<String> create(ImageItem.ImageItemModule module) {
    return new ItemUrlFactory(module);
  }
}
