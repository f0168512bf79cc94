/*
 * Dagger factory that returns the VipItem held by its module after Dagger's not-null precondition
 * check.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.vip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipItemProvider implements Factory<VipItem> {
  private final VipItem.VipItemModule module;

  public VipItemProvider(VipItem.VipItemModule module) {
    this.module = module;
  }

  @Override
  public VipItem get() {
    // getItem returns the enclosing item reference, so this check passes for modules built by
    // VipItem.
    return Preconditions.checkNotNull(module.getItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipItem> create(VipItem.VipItemModule module) {
    return new VipItemProvider(module);
  }
}
