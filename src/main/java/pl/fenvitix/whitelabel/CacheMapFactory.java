/*
 * Produces a String-to-String LinkedHashMap by passing the Context from its provider to
 * AppModule.provideEyeColorMap. AppComponentImpl caches the result and returns it from
 * getEyeColorMap and getCacheMap.
 */
package pl.fenvitix.whitelabel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class CacheMapFactory implements Factory<LinkedHashMap<String, String>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CacheMapFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinkedHashMap<String, String> get() {
    // The Context is fetched on each get before the module is called; a null map then throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideEyeColorMap(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkedHashMap<String, String>> create(AppModule module, Provider<Context> contextProvider) {
    return new CacheMapFactory(module, contextProvider);
  }
}
