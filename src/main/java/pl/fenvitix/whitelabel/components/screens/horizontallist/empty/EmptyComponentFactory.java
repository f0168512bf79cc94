/*
 * Supplies the EmptyComponent that encloses the given EmptyModule, asking the module again on each
 * get(); checkNotNull turns a null result into a NullPointerException carrying the message shown.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyComponentFactory implements Factory {
  private final EmptyComponent.EmptyModule module;

  @Override
  public Object get() {
    return createEmptyComponent();
  }

  public EmptyComponentFactory(EmptyComponent.EmptyModule module) {
    this.module = module;
  }

  public EmptyComponent createEmptyComponent() {
    return Preconditions.checkNotNull(module.getEmptyComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyComponent> create(EmptyComponent.EmptyModule module) {
    return new EmptyComponentFactory(module);
  }
}
