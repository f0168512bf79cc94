package pl.fenvitix.whitelabel.activity;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;

public final class BusFactory implements b.a.b_2 {
    private final ActivityModule module;

    @Override
    public Object a() {
        return provideBus();
    }

    public BusFactory(final ActivityModule module) {
        this.module = module;
    }

    /**
     * Each call yields a new ScreenFactory, since the module creates one per call. Nothing is
     * cached here.
     */
    public ScreenFactory provideBus() {
        return b.a.c_2.a(this.module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<ScreenFactory> create(final ActivityModule module) {
        return new BusFactory(module);
    }
}
