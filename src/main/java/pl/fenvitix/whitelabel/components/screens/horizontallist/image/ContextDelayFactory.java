/*
 * Dagger factory that supplies the tile's animation delay. Each get call takes a Context from
 * contextProvider and hands it to the module's provideDelay, so the resource is read again on
 * every call.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.content.Context;

public final class ContextDelayFactory implements dagger.internal.Factory {
  private final ImageItem.ImageItemModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextDelayFactory(ImageItem.ImageItemModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return a();
  }

  public Object a() {
    return provideDelay();
  }

  /**
   * The module returns a primitive long, and it is boxed here into a Long.
   */
  public Long provideDelay() {
    return module.provideDelay(contextProvider.get());
  }

  public static dagger.internal.Factory<Long> create(
      ImageItem.ImageItemModule module, javax.inject.Provider<Context> contextProvider) {
    return new ContextDelayFactory(module, contextProvider);
  }
}
