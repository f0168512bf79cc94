/*
 * Static setters that store the presenter and the item into a VipImageView's package-private
 * fields.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.vip;

public final class VipViewInjector {
  public static void setPresenter(VipImageView instance, VipPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setItem(VipImageView instance, VipItem item) {
    instance.item = item;
  }
}
