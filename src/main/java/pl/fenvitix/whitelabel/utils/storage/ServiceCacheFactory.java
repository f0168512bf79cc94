/*
 * Builds a ServiceCache for dependency injection. newInstance constructs it, then sets cache,
 * context and store through ServiceCacheInjector, taking one value from each Provider per call.
 * get delegates to newInstance, so each get returns a new ServiceCache. create wraps the three
 * providers.
 */
package pl.fenvitix.whitelabel.utils.storage;

import android.content.Context;
import android.support.v4.util.LruCache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceCacheFactory implements Factory {
  /**
   * Whether several ServiceCache instances share one LruCache depends on what this provider
   * returns on each get.
   */
  private final Provider<LruCache<Class, Object>> cacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> storeProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ServiceCacheFactory(Provider<LruCache<Class, Object>> cacheProvider, Provider<Context> contextProvider, Provider<rx.subscriptions.CompositeSubscription> storeProvider) {  
    this.cacheProvider = cacheProvider;  
    this.contextProvider = contextProvider;  
    this.storeProvider = storeProvider;  
  }

  public ServiceCache newInstance() {

    // ServiceCache has only its implicit constructor, so all three fields stay null until the
    // setters below run.
    ServiceCache result = new ServiceCache();
    ServiceCacheInjector.setCache(result, cacheProvider.get());
    ServiceCacheInjector.setContext(result, contextProvider.get());
    ServiceCacheInjector.setStore(result, storeProvider.get());
    return result;
  }

  public static Factory<ServiceCache> create(Provider<LruCache<Class, Object>> cacheProvider, Provider<Context> contextProvider, Provider<rx.subscriptions.CompositeSubscription> storeProvider) {
    return new ServiceCacheFactory(cacheProvider, contextProvider, storeProvider);
  }
}
