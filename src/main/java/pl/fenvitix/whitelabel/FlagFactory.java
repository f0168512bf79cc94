/*
 * Supplies the AtomicBoolean from AppModule.provideDisabledFlag through the Dagger Factory
 * interface, with get() and a() both ending in provideFlag().
 */
package pl.fenvitix.whitelabel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagFactory implements dagger.internal.Factory {
    private final AppModule module;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideFlag();
    }

    public FlagFactory(final AppModule module) {
        this.module = module;
    }

    public AtomicBoolean provideFlag() {
        // A null flag from the module fails here with a NullPointerException instead of reaching
        // the class that asked for it.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideDisabledFlag(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AtomicBoolean> create(final AppModule module) {
        return new FlagFactory(module);
    }
}
