/*
 * Dagger factory that supplies a File by delegating to the register providers module's
 * createPhotoFile, throwing a NullPointerException with a fixed message if that returns null; get
 * and provideFile follow the same path.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class FileFactory implements Factory<File> {
  private final RegisterScreen.RegisterProviders component;

  public FileFactory(RegisterScreen.RegisterProviders component) {
    this.component = component;
  }

  @Override public File get() {
    return provideFile();
  }

  public File provideFile() {
    return Preconditions.checkNotNull(component.createPhotoFile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(RegisterScreen.RegisterProviders component) {
    return new FileFactory(component);
  }
}
