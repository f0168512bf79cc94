/*
 * Static setter that writes MessageImageView's package-private presenter field from outside the
 * view.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.image;

public final class MessageImageViewInjector {
  public static void setPresenter(MessageImageView instance,
      MessageImagePresenter presenter) {
    instance.presenter = presenter;
  }
}
