/*
 * Wraps a single int that is fixed at construction.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.values;

public class ProfileIntValue {

    private final int value;

    public ProfileIntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
