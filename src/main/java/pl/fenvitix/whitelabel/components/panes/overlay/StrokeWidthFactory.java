package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;

/**
 * Converts 2 dp to pixels for the current context's display metrics on each call.
 */
public final class StrokeWidthFactory implements b.a.b_2 {
    private final OverlayPaneBinder.OverlayPaneModule module;

    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object a() {
        return provideStrokeWidth();
    }

    public StrokeWidthFactory(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The density comes from the context's display metrics, so the result varies by screen.
     */
    public Float provideStrokeWidth() {
        return module.provideStrokeWidth(contextProvider.a());
    }

    public static b.a.b_2<Float> create(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.a.a_2<Context> contextProvider) {
        return new StrokeWidthFactory(module, contextProvider);
    }
}
