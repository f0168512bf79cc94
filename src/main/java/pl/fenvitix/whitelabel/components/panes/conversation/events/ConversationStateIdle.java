/*
 * Marker event with no fields; only its type carries meaning to receivers.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.events;

public class ConversationStateIdle {

  public ConversationStateIdle() {
  }
}
