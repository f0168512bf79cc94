/*
 * Writes the package-private settings field of a SingleItemPresenter, the bus its onEnterScope
 * subscribes to for HeaderPlaceholder events.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.single;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class SingleItemPresenterMembersInjector {

  public static void injectSettings(SingleItemPresenter instance, EventBus settings) {
    instance.settings = settings;
  }
}
