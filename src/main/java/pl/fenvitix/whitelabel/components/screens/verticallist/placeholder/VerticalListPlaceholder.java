/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist.placeholder;

public class VerticalListPlaceholder {
}
