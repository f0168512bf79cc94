/*
 * Dagger factory that returns the LookingForItem held by its module, running the value through
 * Dagger's not-null precondition before handing it out.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LookingForItemProvider implements Factory<LookingForItem> {
  private final LookingForItem.LookingForItemModule module;

  public LookingForItemProvider(LookingForItem.LookingForItemModule module) {
    this.module = module;
  }

  @Override
  public LookingForItem get() {
    // getItem returns the enclosing item reference, so for any module built by LookingForItem this
    // check passes.
    return Preconditions.checkNotNull(module.getItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LookingForItem> create(LookingForItem.LookingForItemModule module) {
    return new LookingForItemProvider(module);
  }
}
