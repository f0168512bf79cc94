/*
 * Dagger Factory for the sending-status label, which reads the string resource through the Context
 * from its provider on each get.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSendingStatusFactory implements Factory<String> {
  private final ConversationBottomModule.ConversationBottomProvidesModule module;

  private final Provider<Context> contextProvider;

  public ProvideSendingStatusFactory(
      ConversationBottomModule.ConversationBottomProvidesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched before the module call, so a failure in contextProvider surfaces
    // before any resource lookup; a null from the module makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideSendingStatus(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ConversationBottomModule.ConversationBottomProvidesModule module,
      Provider<Context> contextProvider) {
    return new ProvideSendingStatusFactory(module, contextProvider);
  }
}
