/*
 * Supplies the overlay's clip bounds by calling OverlayPaneModule.provideBounds on each get, and
 * the module returns a new Rect each time.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.graphics.Rect;

public final class BoundsFactory implements dagger.internal.Factory {
    private final OverlayPaneBinder.OverlayPaneModule module;

    @Override
    public Object get() {
        return provideBounds();
    }

    public BoundsFactory(final OverlayPaneBinder.OverlayPaneModule module) {
        this.module = module;
    }

    public Rect provideBounds() {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of handing null to the view.
        return dagger.internal.Preconditions.checkNotNull(module.provideBounds(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<Rect> create(final OverlayPaneBinder.OverlayPaneModule module) {
        return new BoundsFactory(module);
    }
}
