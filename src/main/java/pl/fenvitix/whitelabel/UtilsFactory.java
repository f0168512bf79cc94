/*
 * Builds AvatarUrls by passing the Context from its provider to AppModule.provideUtils.
 * AppComponentImpl caches the result, returns it from getAvatarUrls, and injects it into
 * CloudMessagingService.
 */
package pl.fenvitix.whitelabel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.utils.AvatarUrls;

public final class UtilsFactory implements Factory<AvatarUrls> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UtilsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvatarUrls get() {
    // The Context is fetched on each get before the module is called; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideUtils(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvatarUrls> create(AppModule module, Provider<Context> contextProvider) {
    return new UtilsFactory(module, contextProvider);
  }
}
