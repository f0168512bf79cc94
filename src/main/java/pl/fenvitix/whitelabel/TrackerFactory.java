/*
 * Hands out the Google Analytics Tracker built by AppModule.provideAnalyticsTracker through the
 * Dagger Factory interface, with get() and a() delegating to provideTracker().
 */
package pl.fenvitix.whitelabel;

public final class TrackerFactory implements dagger.internal.Factory {
    private final AppModule module;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideTracker();
    }

    public TrackerFactory(final AppModule module) {
        this.module = module;
    }

    public com.google.android.gms.analytics.Tracker provideTracker() {
        // Throws a NullPointerException with this message if the module returns no tracker.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<com.google.android.gms.analytics.Tracker> create(final AppModule module) {
        return new TrackerFactory(module);
    }
}
