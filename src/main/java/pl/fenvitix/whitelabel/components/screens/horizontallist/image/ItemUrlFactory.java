/*
 * Dagger factory for the tile's url string; get passes through a to provideUrl, which reads the
 * module's ImageItem.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

public final class ItemUrlFactory implements dagger.internal.Factory {
  private final ImageItem.ImageItemModule module;

  public ItemUrlFactory(ImageItem.ImageItemModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return a();
  }

  public Object a() {
    return provideUrl();
  }

  /**
   * Only null is rejected here; an empty url passes and later sends a click to VipActivity.
   */
  public String provideUrl() {
    return dagger.internal.Preconditions.checkNotNull(module.provideUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(ImageItem.ImageItemModule module) {
    return new ItemUrlFactory(module);
  }
}
