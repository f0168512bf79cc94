/*
 * Supplies the colour-scheme cache map from HorizontalListModule to injection. Each get returns a
 * new empty HashMap, so one cache is shared only if the component keeps a single instance, and a
 * null from the module throws.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import java.util.Map;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ColorScheme;

public final class ImageCacheFactory implements dagger.internal.Factory {
  private final HorizontalListModule module;

  /**
   * Untyped alias that returns the same value as get.
   */
  public Object a() {
    return get();
  }

  public ImageCacheFactory(HorizontalListModule module) {
    this.module = module;
  }

  public Map<String, ColorScheme> get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideImageCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Map<String, ColorScheme>> create(HorizontalListModule module) {
    return new ImageCacheFactory(module);
  }
}
