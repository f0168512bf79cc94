package pl.fenvitix.whitelabel.models.mint;

/**
 * One spinner entry: the code sent to the server and the label shown. The adapter shows
 * toString, which is the label. Two items are equal when their codes are equal, so indexOf can
 * find an item by code alone.
 */
public class SpinnerItem {
    private final String code;
    private final String label;

    public SpinnerItem(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpinnerItem)) return false;
        SpinnerItem other = (SpinnerItem) o;
        return code == null ? other.code == null : code.equals(other.code);
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }

    @Override
    public String toString() {
        return label;
    }
}
