/*
 * Supplies the sending-status string. get() takes a Context from the provider, and
 * createStatusText reads the string resource with it. A null result makes checkNotNull throw
 * NullPointerException.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatusTextFactory implements Factory {
    private final ConversationModule.ConversationProviders module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideStatusText();
    }

    public StatusTextFactory(ConversationModule.ConversationProviders module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public String provideStatusText() {
        // The Context is fetched on each call, so the string is read again every time rather than
        // cached at construction.
        return Preconditions.checkNotNull(module.createStatusText(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(ConversationModule.ConversationProviders module, Provider<Context> contextProvider) {
        return new StatusTextFactory(module, contextProvider);
    }

}
