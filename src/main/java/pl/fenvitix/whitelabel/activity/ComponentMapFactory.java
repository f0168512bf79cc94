package pl.fenvitix.whitelabel.activity;

public final class ComponentMapFactory implements b.a.b_2 {
    private final ActivityModule module;

    @Override
    public Object a() {
        return this.provideComponentMap();
    }

    public ComponentMapFactory(final ActivityModule module) {
        this.module = module;
    }

    /**
     * The module builds a new instance on every call, so two calls never return the same object.
     * No caching happens here.
     */
    public android.support.v4.f.g_2<Class, Object> provideComponentMap() {
        return b.a.c_2.a(this.module.provideComponentMap(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<android.support.v4.f.g_2<Class, Object>> create(final ActivityModule module) {
        return new ComponentMapFactory(module);
    }
}
