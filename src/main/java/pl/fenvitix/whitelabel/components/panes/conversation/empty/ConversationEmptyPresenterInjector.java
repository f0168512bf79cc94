/*
 * Static setters that write ConversationEmptyPresenter's package-private session and context
 * fields, so the factory in this package can fill them after construction.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class ConversationEmptyPresenterInjector {
  public static void setSession(ConversationEmptyPresenter instance, EventBus session) {
    instance.session = session;
  }

  public static void setContext(ConversationEmptyPresenter instance, Context context) {
    instance.context = context;
  }
}
