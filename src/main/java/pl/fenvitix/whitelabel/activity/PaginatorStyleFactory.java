package pl.fenvitix.whitelabel.activity;

import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public final class PaginatorStyleFactory implements b.a.b_2 {
    private final ActivityModule module;
    private final javax.a.a_2<Integer> colorProvider;

    @Override
    public Object a() {
        return this.provideStyle();
    }

    public PaginatorStyleFactory(final ActivityModule module, final javax.a.a_2<Integer> colorProvider) {
        this.module = module;
        this.colorProvider = colorProvider;
    }

    /**
     * The colour is unboxed with intValue, so its provider must not return null. Each call builds
     * a new palette provider.
     */
    public PaletteColorProvider provideStyle() {
        return b.a.c_2.a(this.module.provideDrawableStyle(this.colorProvider.a().intValue()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<PaletteColorProvider> create(final ActivityModule module, final javax.a.a_2<Integer> colorProvider) {
        return new PaginatorStyleFactory(module, colorProvider);
    }
}
