/*
 * Carries no data, so an instance conveys nothing beyond its type.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.values;

public class ProfileEmptyValue {
}
