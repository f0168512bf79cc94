package pl.fenvitix.whitelabel.components.screens.profile;

public final class ProfileViewInjector {

  /**
   * Assigns the field directly, so it cannot be private. The presenter is not checked for null.
   */
  public static void injectPresenter(ProfileView target, ProfilePresenter presenter) {
    target.presenter = presenter;
  }
}
