/*
 * Assigns a presenter to a PasswordView's package-private presenter field, with no checks.
 */
package pl.fenvitix.whitelabel.components.panes.password;

public final class PresenterInjector  {
  public static void injectPresenter(PasswordView instance, PasswordPresenter passwordPresenter) {
    instance.presenter = passwordPresenter;
  }
}
