/*
 * Static setters that store the presenter and the item into a LookingForView's package-private
 * fields.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

public final class LookingForViewInjector {
  public static void setPresenter(LookingForView instance, LookingForPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setItem(LookingForView instance, LookingForItem item) {
    instance.item = item;
  }
}
