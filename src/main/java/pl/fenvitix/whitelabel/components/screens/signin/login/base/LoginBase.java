/*
 * Declares an empty class with no fields, methods or behavior.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login.base;

public class LoginBase {
}
