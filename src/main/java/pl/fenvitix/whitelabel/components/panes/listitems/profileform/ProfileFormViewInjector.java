/*
 * Sets the view's presenter and pane fields; the pane goes into the field named item.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

public final class ProfileFormViewInjector {
  public static void setPresenter(ProfileFormView instance, ProfileFormPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setPane(ProfileFormView instance, ProfileFormPane pane) {
    instance.item = pane;
  }
}
