package pl.fenvitix.whitelabel.components.panes.conversation.vip;

public final class ConversationVipViewInjector {
  /**
   * Writes the package-private field directly. The view calls attach and detach on it without null
   * checks.
   */
  public static void injectPresenter(ConversationVipView conversationVipView, ConversationVipPresenter presenter) {
    conversationVipView.presenter = presenter;
  }

  // Another name the generated component uses for the setter above.
  public static void setPresenter(ConversationVipView conversationVipView, ConversationVipPresenter presenter) {
    injectPresenter(conversationVipView, presenter);
  }
}
