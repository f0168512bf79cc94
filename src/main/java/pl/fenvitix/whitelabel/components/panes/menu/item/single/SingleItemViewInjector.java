/*
 * Assigns the presenter field of a SingleItemView directly, without calling any view method.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.single;

public final class SingleItemViewInjector {

  public static void setPresenter(SingleItemView instance, SingleItemPresenter presenter) {
    instance.presenter = presenter;
  }
}
