/*
 * Builds the PaletteColorProvider by passing the colour from the injected Integer provider to
 * ActivityModule.provideDrawableStyle; get() and a() delegate to provideStyle().
 */
package pl.fenvitix.whitelabel.activity;

import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public final class PaginatorStyleFactory implements dagger.internal.Factory {
    private final ActivityModule module;
    /**
     * Queried on every provideStyle() call, so the colour is resolved each time a style is built.
     */
    private final javax.inject.Provider<Integer> colorProvider;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideStyle();
    }

    public PaginatorStyleFactory(final ActivityModule module, final javax.inject.Provider<Integer> colorProvider) {
        this.module = module;
        this.colorProvider = colorProvider;
    }

    public PaletteColorProvider provideStyle() {
        // intValue() unboxes the provided colour, so a null Integer would throw a
        // NullPointerException before the module is called.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideDrawableStyle(this.colorProvider.get().intValue()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<PaletteColorProvider> create(final ActivityModule module, final javax.inject.Provider<Integer> colorProvider) {
        return new PaginatorStyleFactory(module, colorProvider);
    }
}
