/*
 * Dagger factory that builds a ProfileViewModel from a Context. On each get() it pulls a Context
 * from contextProvider, passes it to ProfileProviders.provideProfileViewModel and null-checks the
 * result.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final ProfileModule.ProfileProviders module;

  /**
   * Read inside get(), not in the constructor, so the Context is resolved only when a view model
   * is requested.
   */
  private final Provider<Context> contextProvider;

  public ProfileViewModelFactory(ProfileModule.ProfileProviders module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileViewModel get() {
    return Preconditions.checkNotNull(module.provideProfileViewModel(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileViewModel> create(ProfileModule.ProfileProviders module,
      Provider<Context> contextProvider) {
    return new ProfileViewModelFactory(module, contextProvider);
  }
}
