/*
 * Supplies the chat empty-state EmptyItem by calling ConversationProviders.createEmptyState on
 * each get(). A null result becomes a NullPointerException from Dagger's checkNotNull.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;

public final class EmptyStateFactory implements Factory {
    private final ConversationModule.ConversationProviders module;

    @Override
    public Object get() {
        return provideEmptyState();
    }

    public EmptyStateFactory(ConversationModule.ConversationProviders module) {
        this.module = module;
    }

    public EmptyItem provideEmptyState() {
        // Nothing is cached, so every call constructs a new EmptyItem with the same drawables.
        return Preconditions.checkNotNull(module.createEmptyState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EmptyItem> create(ConversationModule.ConversationProviders module) {
        return new EmptyStateFactory(module);
    }

}
