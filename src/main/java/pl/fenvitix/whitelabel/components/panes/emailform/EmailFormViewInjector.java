package pl.fenvitix.whitelabel.components.panes.emailform;

/**
 * Sets a field on instances of {@link EmailFormView}.
 */
public final class EmailFormViewInjector {
  /**
   * Writes the view's package-private field directly, with no null check.
   */
  public static void setPresenter(EmailFormView instance, EmailFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
