package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.content.Context;

/**
 * Supplies the presenter's delay. The value is read from the context's resources on every call,
 * not cached.
 */
public final class ContextDelayFactory implements b.a.b_2 {
  private final ImageItem.ImageItemModule module;

  private final javax.a.a_2<Context> contextProvider;

  public ContextDelayFactory(ImageItem.ImageItemModule module, javax.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return provideDelay();
  }

  /**
   * The module's long is boxed to Long here.
   */
  public Long provideDelay() {
    return module.provideDelay(contextProvider.a());
  }

  public static b.a.b_2<Long> create(
      ImageItem.ImageItemModule module, javax.a.a_2<Context> contextProvider) {
    return new ContextDelayFactory(module, contextProvider);
  }
}
