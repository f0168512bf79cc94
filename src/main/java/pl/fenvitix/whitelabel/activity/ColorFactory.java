package pl.fenvitix.whitelabel.activity;

import android.content.Context;

public final class ColorFactory implements b.a.b_2 {
    private final ActivityModule module;
    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object a() {
        return this.provideIconColor();
    }

    public ColorFactory(final ActivityModule module, final javax.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Boxes the int colour into an Integer. Unlike the sibling factories, the result is returned
     * as is, without going through b.a.c_2.a.
     */
    public Integer provideIconColor() {
        return this.module.provideIconColor(this.contextProvider.a());
    }

    public static b.a.b_2<Integer> create(final ActivityModule module, final javax.a.a_2<Context> contextProvider) {
        return new ColorFactory(module, contextProvider);
    }
}
