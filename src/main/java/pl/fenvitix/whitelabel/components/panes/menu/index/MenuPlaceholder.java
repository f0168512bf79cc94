/*
 * Declares an empty class with no fields or methods of its own.
 */
package pl.fenvitix.whitelabel.components.panes.menu.index;

public class MenuPlaceholder {

}
