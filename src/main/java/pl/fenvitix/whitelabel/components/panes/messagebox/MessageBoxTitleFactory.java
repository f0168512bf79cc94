/*
 * Provides the list title by resolving a Context and passing it to MessageBoxModule.getTitle on
 * every get call, so the title follows the pane's box type and the context's resources. getTitle
 * returns the result of Context.getString, and the non-null check would throw NullPointerException
 * with the given message if null came back.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageBoxTitleFactory implements Factory<String> {
  private final MessageBoxPane.MessageBoxModule module;

  private final Provider<Context> contextProvider;

  public MessageBoxTitleFactory(
      MessageBoxPane.MessageBoxModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getTitle(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      MessageBoxPane.MessageBoxModule module, Provider<Context> contextProvider) {
    return new MessageBoxTitleFactory(module, contextProvider);
  }
}
