/*
 * Wraps a single String that is fixed at construction.
 */
package pl.fenvitix.whitelabel.components.screens.profile.data;

public class StringValue {

    private final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
