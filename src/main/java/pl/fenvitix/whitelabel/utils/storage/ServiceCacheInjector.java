/*
 * Static setters that write ServiceCache's package-private cache, context and store fields.
 * ServiceCacheFactory calls them right after construction, and code in this package can replace
 * the fields later the same way.
 */
package pl.fenvitix.whitelabel.utils.storage;

import android.content.Context;
import android.support.v4.util.LruCache;

public final class ServiceCacheInjector {
  public static void setCache(ServiceCache instance, LruCache<Class, Object> cache) {
    instance.cache = cache;
  }

  public static void setContext(ServiceCache instance, Context context) {
    instance.context = context;
  }

  public static void setStore(ServiceCache instance, rx.subscriptions.CompositeSubscription store) {
    instance.store = store;
  }

}
