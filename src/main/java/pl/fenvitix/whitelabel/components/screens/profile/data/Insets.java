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
}
