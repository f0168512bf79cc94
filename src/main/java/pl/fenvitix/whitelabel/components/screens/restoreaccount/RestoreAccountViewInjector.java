/*
 * Stores the given presenter in a RestoreAccountView's presenter field, null included.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

public final class RestoreAccountViewInjector {
  public static void injectViewModel(RestoreAccountView instance,
      RestoreAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
