/*
 * Builds the chat Insets value on demand. get() resolves a Context from the injected provider,
 * passes it to ConversationProviders.createChatTheme, and a null result becomes a
 * NullPointerException from checkNotNull.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;

public final class ChatThemeFactory implements Factory {
    private final ConversationModule.ConversationProviders module;
    /**
     * This provider is resolved on every provideChatTheme call, not once at construction. Each
     * Insets is therefore built from whatever Context the provider yields at that moment.
     */
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideChatTheme();
    }

    public ChatThemeFactory(ConversationModule.ConversationProviders module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public Insets provideChatTheme() {
        return Preconditions.checkNotNull(module.createChatTheme(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Insets> create(ConversationModule.ConversationProviders module, Provider<Context> contextProvider) {
        return new ChatThemeFactory(module, contextProvider);
    }

}
