package pl.fenvitix.whitelabel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagFactory implements b.a.b_2 {
    private final AppModule module;

    @Override
    public Object a() {
        return this.provideFlag();
    }

    public FlagFactory(final AppModule module) {
        this.module = module;
    }

    /**
     * Returns the module's disabled flag. Each call asks the module again, and no copy is held in
     * this factory.
     */
    public AtomicBoolean provideFlag() {
        return b.a.c_2.a(this.module.provideDisabledFlag(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<AtomicBoolean> create(final AppModule module) {
        return new FlagFactory(module);
    }
}
