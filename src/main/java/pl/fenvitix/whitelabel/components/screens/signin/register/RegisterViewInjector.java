/*
 * Gives a RegisterView its presenter by writing the package-visible field directly.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

public final class RegisterViewInjector {
  public static void injectPresenter(RegisterView target, RegisterPresenter presenter) {
    target.presenter = presenter;
  }
}
