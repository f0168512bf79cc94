package pl.fenvitix.whitelabel;

/**
 * Each call to a() runs provideConfig again, so this factory keeps no value of its own between
 * calls.
 */
public final class ConfigFactory implements b.a.b_2 {
    private final AppModule module;

    @Override
    public Object a() {
        return this.provideConfig();
    }

    public ConfigFactory(final AppModule module) {
        this.module = module;
    }

    /**
     * The module is asked again on every call; whether the same formatter comes back depends only
     * on the module.
     */
    public org.a.a.e.b_2 provideConfig() {
        return b.a.c_2.a(this.module.provideDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<org.a.a.e.b_2> create(final AppModule module) {
        return new ConfigFactory(module);
    }
}
