package pl.fenvitix.whitelabel.activity;

import android.content.Context;

public final class ColorFactory implements dagger.internal.Factory {
    private final ActivityModule module;
    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideIconColor();
    }

    public ColorFactory(final ActivityModule module, final javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Boxes the int colour into an Integer. Unlike the sibling factories, the result is returned
     * as is, without going through Preconditions.checkNotNull.
     */
    public Integer provideIconColor() {
        return this.module.provideIconColor(this.contextProvider.get());
    }

    public static dagger.internal.Factory<Integer> create(final ActivityModule module, final javax.inject.Provider<Context> contextProvider) {
        return new ColorFactory(module, contextProvider);
    }
}
