/*
 * Supplies the AtomicBoolean from AppModule.provideActiveFlag through the Dagger Factory
 * interface; get() and a() both delegate to provideSecondFlag().
 */
package pl.fenvitix.whitelabel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SecondFlagFactory implements dagger.internal.Factory {
    private final AppModule module;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideSecondFlag();
    }

    public SecondFlagFactory(final AppModule module) {
        this.module = module;
    }

    public AtomicBoolean provideSecondFlag() {
        // The module's result is checked for null, and a null value throws a NullPointerException
        // here.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideActiveFlag(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AtomicBoolean> create(final AppModule module) {
        return new SecondFlagFactory(module);
    }
}
