/*
 * A static setter that stores the presenter LoginView uses on attach and detach.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

public final class LoginViewInjector {

    public static void injectPresenter(LoginView instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }

}
