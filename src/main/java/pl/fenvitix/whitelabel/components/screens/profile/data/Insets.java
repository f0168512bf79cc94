package pl.fenvitix.whitelabel.components.screens.profile.data;

public class Insets {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int start;

    /**
     * Argument order is left, top, right, bottom, start. start is kept apart from left, and no
     * value is checked for sign.
     */
    public Insets(int left, int top, int right, int bottom, int start) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.start = start;
    }

    public int getTop() {
        return top;
    }

    public int getStart() {
        return start;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    /*
     * The conversation panes read these values as chat colours: top is the message bubble
     * colour, start the bubble's text colour and right the conversation background colour.
     */
    public int getPrimaryColor() {
        return top;
    }

    public int getSecondaryColor() {
        return start;
    }

    public int getBackgroundColor() {
        return right;
    }

    /*
     * The older chat pane (ConversationPresenter) reads the same colours as color (background),
     * avatar (bubble) and nick (bubble text), and the two remaining values as title and
     * description (passed on to the VIP prompt).
     */
    public int getColor() {
        return getBackgroundColor();
    }

    public int getAvatar() {
        return getPrimaryColor();
    }

    public int getNick() {
        return getSecondaryColor();
    }

    public int getTitle() {
        return left;
    }

    public int getDescription() {
        return bottom;
    }
}
