package pl.fenvitix.whitelabel.components.panes.conversation.events;

/**
 * Fieldless marker event, told apart from the other events only by its type.
 */
public class ConversationStateNone {

  public ConversationStateNone() {
  }
}
