/*
 * Sets MenuView's package-private presenter field directly, without checks.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

public final class MenuViewMembersInjector {
  public static void injectPresenter(MenuView instance, MenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
