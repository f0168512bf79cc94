/*
 * An observable data-binding model for one list item that holds a background color, a text color
 * and a selected flag; changing the selection calls notifyChange, so every bound property of the
 * item refreshes at once.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel;

import android.databinding.BaseObservable;

public class VerticalListItemViewModel extends BaseObservable {
    /**
     * These opaque ARGB defaults (white background, black text) are always replaced, because the
     * only constructor sets both colors.
     */
    private int backgroundColor = 0xFFFFFFFF;
    private int textColor = 0xFF000000;
    private boolean selected = false;

    public VerticalListItemViewModel(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

}
