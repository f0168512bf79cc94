/*
 * Wraps UserProfileModule.provideFile as a Dagger Factory<File>, calling the module again on every
 * get.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFileFactory implements Factory<File> {
  private final UserProfileScreen.UserProfileModule module;

  public ProvideFileFactory(UserProfileScreen.UserProfileModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // whoever asked for the File.
    return Preconditions.checkNotNull(module.provideFile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(UserProfileScreen.UserProfileModule module) {
    return new ProvideFileFactory(module);
  }
}
