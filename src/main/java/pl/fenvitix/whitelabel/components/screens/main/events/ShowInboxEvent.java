/*
 * Adds nothing, so code that accepts ShowConversationsEvent accepts this too.
 */
package pl.fenvitix.whitelabel.components.screens.main.events;

public class ShowInboxEvent extends ShowConversationsEvent {
}
