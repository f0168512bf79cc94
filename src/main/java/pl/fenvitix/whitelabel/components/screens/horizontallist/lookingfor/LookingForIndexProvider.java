/*
 * Dagger factory that supplies an Integer by asking a LookingForItem module for its index on every
 * get call, with create wrapping a module in a new provider.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

import dagger.internal.Factory;

public final class LookingForIndexProvider implements Factory<Integer> {
  private final LookingForItem.LookingForItemModule module;

  public LookingForIndexProvider(LookingForItem.LookingForItemModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.getIndex();
  }

  public static Factory<Integer> create(LookingForItem.LookingForItemModule module) {
    return new LookingForIndexProvider(module);
  }
}
