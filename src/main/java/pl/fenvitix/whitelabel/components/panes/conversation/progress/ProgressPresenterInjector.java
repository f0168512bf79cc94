/*
 * Writes the event bus into ProgressPresenter's package-private field;
 * ProgressPresenterFactory.get calls it after construction.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.progress;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class ProgressPresenterInjector {
  public static void injectPreferences(ProgressPresenter instance, EventBus preferences) {
    instance.preferences = preferences;
  }
}
