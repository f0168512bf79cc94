/*
 * Dagger Factory over provideImageFiles that supplies a timestamped pair of picture files named
 * through the injected DateTimeFormatter.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.support.v4.util.Pair;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideImageFilesFactory implements Factory<Pair<File, File>> {
  private final ConversationBottomModule.ConversationBottomProvidesModule module;

  private final Provider<org.joda.time.format.DateTimeFormatter> clockProvider;

  public ProvideImageFilesFactory(
      ConversationBottomModule.ConversationBottomProvidesModule module,
      Provider<org.joda.time.format.DateTimeFormatter> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public Pair<File, File> get() {
    // Each get prints the current time again, so calls at different times can get different names.
    // When the pictures directory cannot be made, the module returns null and checkNotNull throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideImageFiles(clockProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pair<File, File>> create(
      ConversationBottomModule.ConversationBottomProvidesModule module,
      Provider<org.joda.time.format.DateTimeFormatter> clockProvider) {
    return new ProvideImageFilesFactory(module, clockProvider);
  }
}
