/*
 * Sets a ConversationBottomView's presenter field directly from outside the view.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

public final class ConversationBottomViewInjector {
  public static void injectPresenter(
      ConversationBottomView instance, ConversationBottomPresenter presenter) {
    instance.presenter = presenter;
  }
}
