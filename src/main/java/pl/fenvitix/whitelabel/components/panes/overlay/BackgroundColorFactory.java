/*
 * Supplies the overlay's background color as a boxed Integer. On every get it passes the current
 * Context from contextProvider to OverlayPaneModule.provideBackgroundColor. Nothing is cached, so
 * each call resolves the color again.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;

public final class BackgroundColorFactory implements dagger.internal.Factory {
    private final OverlayPaneBinder.OverlayPaneModule module;

    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideColor();
    }

    public BackgroundColorFactory(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public Integer provideColor() {
        // The module returns a primitive int, which is auto-boxed here to match Factory<Integer>.
        return module.provideBackgroundColor(contextProvider.get());
    }

    public static dagger.internal.Factory<Integer> create(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.inject.Provider<Context> contextProvider) {
        return new BackgroundColorFactory(module, contextProvider);
    }
}
