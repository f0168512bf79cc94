/*
 * Provides true only when the module's pane has box type 0, the value set by MessageBoxPane's
 * no-argument constructor; any other value, including unknown ones, gives false.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import dagger.internal.Factory;

public final class MessageBoxDefaultFactory implements Factory<Boolean> {
  private final MessageBoxPane.MessageBoxModule module;

  public MessageBoxDefaultFactory(MessageBoxPane.MessageBoxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.isDefaultBox();
  }

  public static Factory<Boolean> create(MessageBoxPane.MessageBoxModule module) {
    return new MessageBoxDefaultFactory(module);
  }
}
