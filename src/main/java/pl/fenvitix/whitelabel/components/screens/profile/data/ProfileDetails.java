package pl.fenvitix.whitelabel.components.screens.profile.data;

/**
 * Colours extracted from one gallery picture, keyed by the picture's url. ImagePanePresenter
 * emits it on the bus and ProfilePresenter keeps it per url to recolour the screen when the
 * gallery page changes.
 */
public class ProfileDetails {

    private final String url;
    private final int backgroundColor;
    private final int secondaryColor;
    private final int accentColor;
    private final int darkAccentColor;
    private final int textColor;

    /**
     * Argument order is url, background, secondary, accent, dark accent, text.
     */
    public ProfileDetails(String url, int backgroundColor, int secondaryColor, int accentColor,
                          int darkAccentColor, int textColor) {
        this.url = url;
        this.backgroundColor = backgroundColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
        this.darkAccentColor = darkAccentColor;
        this.textColor = textColor;
    }

    public String getUrl() {
        return url;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getDarkAccentColor() {
        return darkAccentColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
