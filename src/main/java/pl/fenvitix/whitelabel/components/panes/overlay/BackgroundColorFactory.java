package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;

/**
 * Reads R.color.transparent90 anew for the current context on every call.
 */
public final class BackgroundColorFactory implements b.a.b_2 {
    private final OverlayPaneBinder.OverlayPaneModule module;

    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object a() {
        return provideColor();
    }

    public BackgroundColorFactory(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Returns the int colour boxed; the context's a() is called each time.
     */
    public Integer provideColor() {
        return module.provideBackgroundColor(contextProvider.a());
    }

    public static b.a.b_2<Integer> create(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.a.a_2<Context> contextProvider) {
        return new BackgroundColorFactory(module, contextProvider);
    }
}
