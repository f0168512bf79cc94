/*
 * Supplies the ApiService from AppModule.provideCache. AppComponentImpl caches it, returns it from
 * getApiService, and injects it as MintService's repository.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.chat.ApiService;

public final class HelperFactory implements Factory<ApiService> {
  private final AppModule module;

  public HelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(AppModule module) {
    return new HelperFactory(module);
  }
}
