package pl.fenvitix.whitelabel.activity.profile;

/**
 * Colours and background image a profile screen starts with. ProfileActivity reads them from the
 * starting intent (falling back to the user's own colours) and pushes them on themeSubject; the
 * profile screen applies them.
 */
public class ProfileState {
    private final int accentColor;
    private final int textColor;
    private final int backgroundColor;
    private final String imageUrl;

    public ProfileState(int accentColor, int textColor, int backgroundColor, String imageUrl) {
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.imageUrl = imageUrl;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * May be null or empty; the screen then keeps its current background.
     */
    public String getImageUrl() {
        return imageUrl;
    }
}
