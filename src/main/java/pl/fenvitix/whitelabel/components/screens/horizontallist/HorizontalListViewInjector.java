/*
 * Sets HorizontalListView's package-private presenter field from injection code outside the class.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

public final class HorizontalListViewInjector {
  public static void injectPresenter(HorizontalListView view, HorizontalListPresenter presenter) {
    view.presenter =presenter;
  }
}
