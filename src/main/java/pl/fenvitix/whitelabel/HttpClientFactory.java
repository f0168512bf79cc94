/*
 * Supplies Glide Headers from AppModule.provideHeadersProvider. AppComponentImpl caches them,
 * returns them from getHeadersProvider, and injects them as the gallery activity's auth headers.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<com.bumptech.glide.load.model.Headers> {
  private final AppModule module;

  public HttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.bumptech.glide.load.model.Headers get() {
    // A null Headers object from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHeadersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.bumptech.glide.load.model.Headers> create(AppModule module) {
    return new HttpClientFactory(module);
  }
}
