/*
 * Fills EmptyView's presenter and component from outside the class, storing each argument as
 * given.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

public final class EmptyViewBinder {
  public static void setPresenter(EmptyView instance, EmptyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setItem(EmptyView instance, EmptyComponent component) {
    instance.component = component;
  }
}
