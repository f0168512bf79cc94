/*
 * Holds four ints fixed at construction, each with its own getter. The getters are declared out of
 * order, so match them by name rather than by position.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.values;

public class ProfileQuadValue {
    private final int first;
    private final int second;
    private final int third;
    private final int fourth;

    public ProfileQuadValue(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public int getFirst() {
        return first;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public int getSecond() {
        return second;
    }

}
