/*
 * Contract for horizontal-list items: each must supply a String key.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

public interface HorizontalListItem {
    String getKey();
}
