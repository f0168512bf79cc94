package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This calls provideDateTimeFormatter anew on each get(). A null result throws
 * NullPointerException.
 */
public final class ApiClientFactory implements Factory<org.a.a.e.b_2> {
  private final AppModule module;

  public ApiClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public org.a.a.e.b_2 get() {
    return Preconditions.checkNotNull(module.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<org.a.a.e.b_2> create(AppModule module) {
    return new ApiClientFactory(module);
  }
}
