/*
 * Writes a presenter straight into EditProfileView's package-visible field, without any null
 * check.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

public final class EditProfileViewMembersInjector {
  public static void injectPresenter(EditProfileView instance, EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
