/*
 * Stores the given presenter in a SaveAccountView's presenter field, without checks.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount;

public final class SaveAccountViewInjector {
  public static void injectPresenter(SaveAccountView instance, SaveAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
