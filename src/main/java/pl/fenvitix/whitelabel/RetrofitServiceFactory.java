/*
 * Builds the RetrofitService by passing the Retrofit from its provider to
 * AppModule.provideRetrofitService. In AppComponentImpl that Retrofit is the NetworkMonitor-backed
 * one, and the service is cached and injected into App, LocationService and MintService.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.network.RetrofitService;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<RetrofitService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // The first get on the cached provider triggers creation of the whole chain behind the
    // Retrofit. A null service throws NullPointerException.
    return Preconditions.checkNotNull(module.provideRetrofitService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitService> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }
}
