/*
 * Sets an EmptyPresenter's layoutId from outside its class, as EmptyPresenterFactory does.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

public final class EmptyPresenterBinder {
  public static void setLayoutId(EmptyPresenter instance, int layoutId) {
    instance.layoutId = layoutId;
  }
}
