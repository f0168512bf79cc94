package pl.fenvitix.whitelabel.utils.storage;

import android.content.Context;
import android.support.v4.f.g_2;

/**
 * No logic here; the fields are filled after construction by ServiceCacheInjector.
 */
public class ServiceCache {

  Context context;

  j.j.b_2 store;

  g_2<Class, Object> cache;


}
