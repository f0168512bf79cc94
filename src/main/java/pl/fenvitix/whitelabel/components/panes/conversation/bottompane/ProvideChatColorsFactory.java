/*
 * Dagger Factory that builds Insets from provideChatColors, fetching the Context from its provider
 * on every get so colours resolve against it.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;

public final class ProvideChatColorsFactory implements Factory<Insets> {
  private final ConversationBottomModule.ConversationBottomProvidesModule module;

  private final Provider<Context> contextProvider;

  public ProvideChatColorsFactory(
      ConversationBottomModule.ConversationBottomProvidesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Insets get() {
    // Each get yields a new Insets object; a null from the module makes checkNotNull throw with
    // the message shown.
    return Preconditions.checkNotNull(
        module.provideChatColors(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Insets> create(
      ConversationBottomModule.ConversationBottomProvidesModule module,
      Provider<Context> contextProvider) {
    return new ProvideChatColorsFactory(module, contextProvider);
  }
}
