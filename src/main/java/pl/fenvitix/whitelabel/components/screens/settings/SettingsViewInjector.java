/*
 * Sets the package-private presenter field of SettingsView from outside the view.
 */
package pl.fenvitix.whitelabel.components.screens.settings;

public final class SettingsViewInjector {
  public static void setPresenter(SettingsView instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
