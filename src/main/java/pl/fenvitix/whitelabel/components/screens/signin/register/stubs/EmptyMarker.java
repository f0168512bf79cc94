/*
 * Empty class with no members; only its type is usable.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register.stubs;

public class EmptyMarker {
}
