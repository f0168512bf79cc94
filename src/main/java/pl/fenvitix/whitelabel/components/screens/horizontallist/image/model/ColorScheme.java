package pl.fenvitix.whitelabel.components.screens.horizontallist.image.model;

/**
 * Colours taken from one list image, keyed by the image address ("default_colors" for the
 * user's own colours). Posted on the bus when an image's palette is ready and kept in the list's
 * scheme map.
 */
public class ColorScheme {
    private final String key;
    private final int darkBackgroundColor;
    private final int backgroundColor;
    private final int accentColor;
    private final int darkAccentColor;
    private final int lightColor;

    public ColorScheme(String key, int darkBackgroundColor, int backgroundColor, int accentColor,
                       int darkAccentColor, int lightColor) {
        this.key = key;
        this.darkBackgroundColor = darkBackgroundColor;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.darkAccentColor = darkAccentColor;
        this.lightColor = lightColor;
    }

    public String getKey() {
        return key;
    }

    public int getDarkBackgroundColor() {
        return darkBackgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getAccentColor() {
        return accentColor;
    }
}
