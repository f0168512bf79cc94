/*
 * Holds a Context, a CompositeSubscription and a class-keyed LruCache, which ServiceCacheInjector
 * fills in.
 */
package pl.fenvitix.whitelabel.utils.storage;

import android.content.Context;
import android.support.v4.util.LruCache;

public class ServiceCache {

  Context context;

  rx.subscriptions.CompositeSubscription store;

  LruCache<Class, Object> cache;


}
