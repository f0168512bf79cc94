package pl.fenvitix.whitelabel.utils.storage;

import android.content.Context;
import android.support.v4.f.g_2;

/**
 * Sets ServiceCache's fields directly, which requires it to share ServiceCache's package.
 */
public final class ServiceCacheInjector {
  public static void setCache(ServiceCache instance, g_2<Class, Object> cache) {
    instance.cache = cache;
  }

  public static void setContext(ServiceCache instance, Context context) {
    instance.context = context;
  }

  public static void setStore(ServiceCache instance, j.j.b_2 store) {
    instance.store = store;
  }

}
