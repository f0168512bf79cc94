/*
 * Supplies a Retrofit from AppModule.provideInstagramRetrofit. AppComponentImpl caches it and uses
 * it solely as the input to InstagramServiceFactory.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DefaultRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public DefaultRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideInstagramRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module) {
    return new DefaultRetrofitFactory(module);
  }
}
