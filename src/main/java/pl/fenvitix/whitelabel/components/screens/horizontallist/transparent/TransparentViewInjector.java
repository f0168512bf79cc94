/*
 * Static setters that store the presenter and the item into a TransparentView's package-private
 * fields.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.transparent;

public final class TransparentViewInjector {
  public static void setPresenter(TransparentView instance, TransparentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setItem(TransparentView instance, TransparentItem item) {
    instance.item = item;
  }
}
