/*
 * Builds the InstagramService by passing the Retrofit from its provider to
 * AppModule.provideInstagramService. In AppComponentImpl that Retrofit comes from
 * DefaultRetrofitFactory, and the service is cached for getInstagramService.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.network.InstagramService;

import retrofit2.Retrofit;

public final class InstagramServiceFactory implements Factory<InstagramService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InstagramServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstagramService get() {
    // The Retrofit is requested on each get, before the module is called; a null service then
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideInstagramService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstagramService> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new InstagramServiceFactory(module, retrofitProvider);
  }
}
