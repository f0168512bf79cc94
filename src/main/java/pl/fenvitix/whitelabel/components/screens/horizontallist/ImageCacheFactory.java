package pl.fenvitix.whitelabel.components.screens.horizontallist;

import java.util.Map;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.cache.ImageCache;

/**
 * Each get() asks the module again, so every caller receives its own empty HashMap.
 */
public final class ImageCacheFactory implements b.a.b_2 {
  private final HorizontalListModule module;

  @Override
  public Object a() {
    return get();
  }

  public ImageCacheFactory(HorizontalListModule module) {
    this.module = module;
  }

  public Map<String, ImageCache> get() {
    return b.a.c_2.a(module.provideImageCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<Map<String, ImageCache>> create(HorizontalListModule module) {
    return new ImageCacheFactory(module);
  }
}
