/*
 * Static helper that assigns a UserProfilePresenter directly to a UserProfileView's presenter
 * field.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

public final class UserProfileViewInjector {
  public static void setPresenter(UserProfileView instance, UserProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
