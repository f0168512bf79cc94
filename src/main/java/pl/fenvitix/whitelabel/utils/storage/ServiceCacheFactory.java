package pl.fenvitix.whitelabel.utils.storage;

import android.content.Context;
import android.support.v4.f.g_2;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger-style factory for ServiceCache, built with a no-argument constructor and then field
 * injection.
 */
public final class ServiceCacheFactory implements Factory {
  private final Provider<g_2<Class, Object>> cacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<j.j.b_2> storeProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ServiceCacheFactory(Provider<g_2<Class, Object>> cacheProvider, Provider<Context> contextProvider, Provider<j.j.b_2> storeProvider) {  
    this.cacheProvider = cacheProvider;  
    this.contextProvider = contextProvider;  
    this.storeProvider = storeProvider;  
  }

  /**
   * Each call makes a new ServiceCache and takes one value from each provider, in the order cache,
   * context, store.
   */
  public ServiceCache newInstance() {

    ServiceCache result = new ServiceCache();
    ServiceCacheInjector.setCache(result, cacheProvider.get());
    ServiceCacheInjector.setContext(result, contextProvider.get());
    ServiceCacheInjector.setStore(result, storeProvider.get());
    return result;
  }

  /**
   * Returns the untyped factory under the Factory<ServiceCache> type.
   */
  public static Factory<ServiceCache> create(Provider<g_2<Class, Object>> cacheProvider, Provider<Context> contextProvider, Provider<j.j.b_2> storeProvider) {
    return new ServiceCacheFactory(cacheProvider, contextProvider, storeProvider);
  }
}
