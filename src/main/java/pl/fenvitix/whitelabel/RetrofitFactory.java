/*
 * Supplies a Retrofit from AppModule.provideMapsRetrofit. AppComponentImpl caches it and uses it
 * solely to build the Google Maps service.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public RetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMapsRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module) {
    return new RetrofitFactory(module);
  }
}
