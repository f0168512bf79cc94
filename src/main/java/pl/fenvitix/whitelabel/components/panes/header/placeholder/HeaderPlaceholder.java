/*
 * Declares an empty class with no fields, constructors or methods beyond the defaults.
 */
package pl.fenvitix.whitelabel.components.panes.header.placeholder;

public class HeaderPlaceholder {
}
