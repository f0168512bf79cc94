/*
 * Static setter that writes an icon resource id into a presenter's package-private field.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

public final class LookingForPresenterInjector {
  public static void setIconRes(LookingForPresenter instance, int iconRes) {
    instance.iconRes = iconRes;
  }
}
