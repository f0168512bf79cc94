/*
 * Pairs a rectangle with a label and a selected flag, all set by the constructor, with no setters
 * to change them.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex.a;

import android.graphics.Rect;

public class Hotspot {
    final Rect bounds;
    final String label;
    private boolean selected;

    public Hotspot(Rect bounds, String label, boolean selected) {
        this.bounds = bounds;
        this.label = label;
        this.selected = selected;
    }

    /**
     * Returns the same mutable Rect object, so changing it changes this hotspot's bounds.
     */
    public Rect getBounds() {
        return bounds;
    }

    public String getLabel() {
        return label;
    }

    public boolean getSelected() {
        return selected;
    }
}
