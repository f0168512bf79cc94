/*
 * Writes values directly into OverlayView's package-visible fields, with one static setter per
 * field and no checks. setController stores a TaggedLogger in controller. setWindowListener stores
 * the OverlayPane that later receives takeView and dropView. The view's constructor reads padding
 * right after its inject call, so it must be set by then.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.graphics.Rect;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class OverlayViewFieldSetter {
    public static void setAnimationDuration(final OverlayView instance,
            final long animationDuration) {
        instance.animationDuration = animationDuration;
    }

    public static void setController(final OverlayView instance,
            final TaggedLogger controller) {
        instance.controller = controller;
    }

    public static void setWindowListener(final OverlayView instance,
            final OverlayPane windowListener) {
        instance.windowListener = windowListener;
    }

    public static void setTargetColor(final OverlayView instance, final int targetColor) {
        instance.targetColor = targetColor;
    }

    public static void setClipRect(final OverlayView instance, final Rect clipRect) {
        instance.clipRect = clipRect;
    }

    public static void setPadding(final OverlayView instance, final float padding) {
        instance.padding = padding;
    }
}
