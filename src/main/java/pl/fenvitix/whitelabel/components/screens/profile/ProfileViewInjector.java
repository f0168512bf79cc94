package pl.fenvitix.whitelabel.components.screens.profile;

public final class ProfileViewInjector {

  /**
   * Assigns the field directly, so it cannot be private. The presenter is not checked for null.
   */
  public static void injectPresenter(ProfileView target, ProfilePresenter presenter) {
    target.presenter = presenter;
  }

  // Another name a generated component uses for the setter above.
  public static void setPresenter(ProfileView target, ProfilePresenter presenter) {
    injectPresenter(target, presenter);
  }
}
