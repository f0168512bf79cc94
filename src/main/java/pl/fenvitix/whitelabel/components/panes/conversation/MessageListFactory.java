/*
 * Supplies the conversation's message list by delegating to
 * ConversationProviders.createMessageList on every get(), with Dagger's checkNotNull rejecting a
 * null result.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.adapters.ScreenItem;

public final class MessageListFactory implements Factory {
    private final ConversationModule.ConversationProviders module;

    @Override
    public Object get() {
        return provideMessages();
    }

    public MessageListFactory(ConversationModule.ConversationProviders module) {
        this.module = module;
    }

    public List<ScreenItem> provideMessages() {
        // Each call returns a new empty LinkedList, so no two callers share a list through this
        // factory.
        return Preconditions.checkNotNull(module.createMessageList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<ScreenItem>> create(ConversationModule.ConversationProviders module) {
        return new MessageListFactory(module);
    }

}
