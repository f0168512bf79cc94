/*
 * Immutable holder for one float, fixed at construction and read through getValue.
 */
package pl.fenvitix.whitelabel.components.screens.profile.data;

public class FloatValue {

    private final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
