/*
 * Provides the empty-list model for the module's box type. getEmptyState builds a new model on
 * every call and falls back to the conversations model for 0 or unknown types, so with the shown
 * module the non-null check never fails.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.components.panes.empty.model.EmptyRecyclerItemModel;

public final class MessageBoxEmptyStateFactory implements Factory<EmptyRecyclerItemModel> {
  private final MessageBoxPane.MessageBoxModule module;

  public MessageBoxEmptyStateFactory(MessageBoxPane.MessageBoxModule module) {
    this.module = module;
  }

  @Override
  public EmptyRecyclerItemModel get() {
    return Preconditions.checkNotNull(module.getEmptyState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyRecyclerItemModel> create(MessageBoxPane.MessageBoxModule module) {
    return new MessageBoxEmptyStateFactory(module);
  }
}
