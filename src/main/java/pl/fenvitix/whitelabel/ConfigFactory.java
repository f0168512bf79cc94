/*
 * Supplies a Joda-Time DateTimeFormatter through the Dagger Factory interface: get() delegates to
 * a(), which asks the AppModule for the formatter.
 */
package pl.fenvitix.whitelabel;

public final class ConfigFactory implements dagger.internal.Factory {
    private final AppModule module;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideConfig();
    }

    public ConfigFactory(final AppModule module) {
        this.module = module;
    }

    public org.joda.time.format.DateTimeFormatter provideConfig() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive a null formatter.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<org.joda.time.format.DateTimeFormatter> create(final AppModule module) {
        return new ConfigFactory(module);
    }
}
