package pl.fenvitix.whitelabel.components.screens.main.header;

/**
 * Colours of the main screen's bars, bound to its layout. Both are fixed at construction.
 */
public class ColorSettings extends android.databinding.BaseObservable {
    private final int accentColor;
    private final int backgroundColor;

    public ColorSettings(int accentColor, int backgroundColor) {
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
