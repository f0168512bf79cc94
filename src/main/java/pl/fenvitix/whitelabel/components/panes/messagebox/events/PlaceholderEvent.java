/*
 * Event class with no members; only its type carries information.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.events;

public class PlaceholderEvent {
}
