package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.content.Context;
import android.graphics.Point;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

/**
 * Looks up the context from its provider on every get(), so the square size is measured anew each
 * time.
 */
public final class ScreenSizeFactory implements b.a.b_2 {
  private final HorizontalListModule module;

  private final javax.a.a_2<Context> contextProvider;

  @Override
  public Object a() {
    return get();
  }

  public ScreenSizeFactory(HorizontalListModule module, javax.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public j.i.a_2<Point> get() {
    return b.a.c_2.a(module.provideScreenSize(contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<j.i.a_2<Point>> create(HorizontalListModule module,
      javax.a.a_2<Context> contextProvider) {
    return new ScreenSizeFactory(module, contextProvider);
  }
}
