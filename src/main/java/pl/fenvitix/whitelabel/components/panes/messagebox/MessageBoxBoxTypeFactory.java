/*
 * Provides the box type of the module's enclosing MessageBoxPane, boxed as an Integer; a pane
 * built with the no-argument constructor yields 0.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import dagger.internal.Factory;

public final class MessageBoxBoxTypeFactory implements Factory<Integer> {
  private final MessageBoxPane.MessageBoxModule module;

  public MessageBoxBoxTypeFactory(MessageBoxPane.MessageBoxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.getBoxType();
  }

  public static Factory<Integer> create(MessageBoxPane.MessageBoxModule module) {
    return new MessageBoxBoxTypeFactory(module);
  }
}
