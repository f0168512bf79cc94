/*
 * Dagger Factory over provideEmptyState; each get asks the module for a new EmptyItem built from
 * the chat empty-state selector drawable.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;

public final class ProvideEmptyStateFactory implements Factory<EmptyItem> {
  private final ConversationBottomModule.ConversationBottomProvidesModule module;

  public ProvideEmptyStateFactory(ConversationBottomModule.ConversationBottomProvidesModule module) {
    this.module = module;
  }

  @Override
  public EmptyItem get() {
    // A null from the module would make checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideEmptyState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyItem> create(ConversationBottomModule.ConversationBottomProvidesModule module) {
    return new ProvideEmptyStateFactory(module);
  }
}
