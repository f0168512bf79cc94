/*
 * Supplies the MessagesIconViewModel from AppModule.provideMessagesIconViewModel. AppComponentImpl
 * caches it, so every getMessagesIconViewModel call on one component returns the same view model.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;

public final class MessagesViewModelFactory implements Factory<MessagesIconViewModel> {
  private final AppModule module;

  public MessagesViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MessagesIconViewModel get() {
    // A null view model from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMessagesIconViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesIconViewModel> create(AppModule module) {
    return new MessagesViewModelFactory(module);
  }
}
