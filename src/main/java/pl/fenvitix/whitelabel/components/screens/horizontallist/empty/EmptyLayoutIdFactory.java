/*
 * Supplies, as a boxed Integer, the column count held by the module's enclosing EmptyComponent,
 * read on each get(); the field behind it is final, so the value never changes.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

import dagger.internal.Factory;

public final class EmptyLayoutIdFactory implements Factory {
  private final EmptyComponent.EmptyModule module;

  @Override
  public Object get() {
    return createLayoutId();
  }

  public EmptyLayoutIdFactory(EmptyComponent.EmptyModule module) {
    this.module = module;
  }

  public Integer createLayoutId() {
    return module.getColumnCount();
  }

  public static Factory<Integer> create(EmptyComponent.EmptyModule module) {
    return new EmptyLayoutIdFactory(module);
  }
}
