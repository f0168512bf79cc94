/*
 * Immutable event holding one enabled flag, set at construction and read through getEnabled.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.events;

public class ConversationFlag {

  private final boolean enabled;

  public ConversationFlag(final boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return enabled;
  }
}
