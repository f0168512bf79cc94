/*
 * Supplies the overlay stroke width as a boxed Float. On every get it passes the current Context
 * from contextProvider to OverlayPaneModule.provideStrokeWidth, which converts 2dp to pixels, and
 * nothing is cached.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;

public final class StrokeWidthFactory implements dagger.internal.Factory {
    private final OverlayPaneBinder.OverlayPaneModule module;

    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideStrokeWidth();
    }

    public StrokeWidthFactory(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public Float provideStrokeWidth() {
        // The module returns a primitive float, which is boxed here for Factory<Float>.
        return module.provideStrokeWidth(contextProvider.get());
    }

    public static dagger.internal.Factory<Float> create(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.inject.Provider<Context> contextProvider) {
        return new StrokeWidthFactory(module, contextProvider);
    }
}
