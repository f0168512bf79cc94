/*
 * Provides a ScreenFactory from ActivityModule.provideBus through the Dagger Factory interface;
 * get() and a() both delegate to provideBus().
 */
package pl.fenvitix.whitelabel.activity;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;

public final class BusFactory implements dagger.internal.Factory {
    private final ActivityModule module;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return provideBus();
    }

    public BusFactory(final ActivityModule module) {
        this.module = module;
    }

    public ScreenFactory provideBus() {
        // A null ScreenFactory from the module throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ScreenFactory> create(final ActivityModule module) {
        return new BusFactory(module);
    }
}
