/*
 * Dagger Factory over provideMessageStatuses.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.adapters.ScreenItem;

public final class ProvideMessageStatusesFactory implements Factory<List<ScreenItem>> {
  private final ConversationBottomModule.ConversationBottomProvidesModule module;

  public ProvideMessageStatusesFactory(
      ConversationBottomModule.ConversationBottomProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<ScreenItem> get() {
    // Every get returns a fresh empty LinkedList, so two consumers of this factory never share one
    // list; checkNotNull rejects a null from the module.
    return Preconditions.checkNotNull(
        module.provideMessageStatuses(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ScreenItem>> create(
      ConversationBottomModule.ConversationBottomProvidesModule module) {
    return new ProvideMessageStatusesFactory(module);
  }
}
