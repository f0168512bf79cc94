/*
 * Provides the LRU cache from ActivityModule.provideComponentMap through the Dagger Factory
 * interface, with get() and a() delegating to provideComponentMap().
 */
package pl.fenvitix.whitelabel.activity;

public final class ComponentMapFactory implements dagger.internal.Factory {
    private final ActivityModule module;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideComponentMap();
    }

    public ComponentMapFactory(final ActivityModule module) {
        this.module = module;
    }

    public android.support.v4.util.LruCache<Class, Object> provideComponentMap() {
        // The module builds a new cache each time. A null result would throw a
        // NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideComponentMap(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<android.support.v4.util.LruCache<Class, Object>> create(final ActivityModule module) {
        return new ComponentMapFactory(module);
    }
}
