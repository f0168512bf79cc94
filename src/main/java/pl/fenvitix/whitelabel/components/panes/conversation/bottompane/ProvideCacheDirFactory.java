/*
 * Dagger Factory over provideCacheDir: each get calls the module again, returning a new File for
 * the same fixed path.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCacheDirFactory implements Factory<File> {
  private final ConversationBottomModule.ConversationBottomProvidesModule module;

  public ProvideCacheDirFactory(ConversationBottomModule.ConversationBottomProvidesModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    // checkNotNull throws if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideCacheDir(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ConversationBottomModule.ConversationBottomProvidesModule module) {
    return new ProvideCacheDirFactory(module);
  }
}
