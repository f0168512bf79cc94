package pl.fenvitix.whitelabel;

public final class TrackerFactory implements b.a.b_2 {
    private final AppModule module;

    @Override
    public Object a() {
        return this.provideTracker();
    }

    public TrackerFactory(final AppModule module) {
        this.module = module;
    }

    /**
     * Each call asks the module for the tracker. No instance is kept here, so sharing one tracker
     * depends on the module.
     */
    public com.google.android.gms.analytics.g_2 provideTracker() {
        return b.a.c_2.a(this.module.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<com.google.android.gms.analytics.g_2> create(final AppModule module) {
        return new TrackerFactory(module);
    }
}
