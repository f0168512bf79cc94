/*
 * Assigns a presenter directly to a ResetPwView's presenter field.
 */
package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

public final class ResetPwViewSetter {
  public static void setPresenter(ResetPwView instance, ResetPwPresenter presenter) {
    instance.presenter = presenter;
  }
}
