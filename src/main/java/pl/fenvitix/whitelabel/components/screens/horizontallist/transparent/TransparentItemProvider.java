/*
 * Dagger factory that returns the TransparentItem held by its module, running it through Dagger's
 * not-null precondition first.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.transparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransparentItemProvider implements Factory<TransparentItem> {
  private final TransparentItem.TransparentItemModule module;

  public TransparentItemProvider(TransparentItem.TransparentItemModule module) {
    this.module = module;
  }

  @Override
  public TransparentItem get() {
    // getItem returns the enclosing item reference, so this check passes for modules built by
    // TransparentItem.
    return Preconditions.checkNotNull(module.getItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransparentItem> create(TransparentItem.TransparentItemModule module) {
    return new TransparentItemProvider(module);
  }
}
