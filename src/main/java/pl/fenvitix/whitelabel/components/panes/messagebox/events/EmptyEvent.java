/*
 * An event type with no state; only its class distinguishes it.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.events;

public class EmptyEvent {
	public EmptyEvent() {
	}
}
