package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

/**
 * Supplies the item's title field, which holds the image address as passed to the constructor.
 */
public final class ItemTitleFactory implements b.a.b_2 {
  private final ImageItem.ImageItemModule module;

  public ItemTitleFactory(ImageItem.ImageItemModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideTitle();
  }

  public String provideTitle() {
    return b.a.c_2.a(module.provideTitle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<String> create(ImageItem.ImageItemModule module) {
    return new ItemTitleFactory(module);
  }
}
