/*
 * Sets a view's package-private presenter field from outside the view.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.item;

public final class PresenterInjector {
  public static void setPresenter(MessageBoxItemView view, MessageBoxItemPresenter presenter) {
    view.presenter = presenter;
  }
}
