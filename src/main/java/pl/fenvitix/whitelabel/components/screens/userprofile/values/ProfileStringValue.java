/*
 * Wraps a single String fixed at construction. A null is kept as is, because nothing checks it.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.values;

public class ProfileStringValue {

    private final String value;

    public ProfileStringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
