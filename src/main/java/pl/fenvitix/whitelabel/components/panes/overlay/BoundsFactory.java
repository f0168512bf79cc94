package pl.fenvitix.whitelabel.components.panes.overlay;

import android.graphics.Rect;

/**
 * Delegates to the module, which builds a new Rect(1, 1, 1, 1) on every call.
 */
public final class BoundsFactory implements b.a.b_2 {
    private final OverlayPaneBinder.OverlayPaneModule module;

    @Override
    public Object a() {
        return provideBounds();
    }

    public BoundsFactory(final OverlayPaneBinder.OverlayPaneModule module) {
        this.module = module;
    }

    public Rect provideBounds() {
        return b.a.c_2.a(module.provideBounds(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<Rect> create(final OverlayPaneBinder.OverlayPaneModule module) {
        return new BoundsFactory(module);
    }
}
