/*
 * Supplies the screen-size subject from HorizontalListModule, pulling a Context from its provider
 * on each get so the display is measured again. The result is a subject seeded with a square
 * Point, and a null result throws.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.content.Context;
import android.graphics.Point;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

public final class ScreenSizeFactory implements dagger.internal.Factory {
  private final HorizontalListModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public Object a() {
    return get();
  }

  public ScreenSizeFactory(HorizontalListModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context provider is read inside get rather than in the constructor, so the context is
   * resolved only when a size is requested.
   */
  public rx.subjects.BehaviorSubject<Point> get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideScreenSize(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<rx.subjects.BehaviorSubject<Point>> create(HorizontalListModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ScreenSizeFactory(module, contextProvider);
  }
}
