/*
 * Supplies the Context returned by AppModule.getContext. AppComponentImpl caches it as the root
 * input for the stores, ErrorHandler, AvatarUrls and the map bindings.
 */
package pl.fenvitix.whitelabel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
