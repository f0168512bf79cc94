/*
 * Builds the GoogleMapsRetrofitService by passing the Retrofit from its provider to
 * AppModule.provideGoogleMapsService. In AppComponentImpl that Retrofit comes from
 * RetrofitFactory, and the service is cached and returned by getGoogleMapsService.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;

import retrofit2.Retrofit;

public final class GoogleMapsServiceFactory implements Factory<GoogleMapsRetrofitService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GoogleMapsServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleMapsRetrofitService get() {
    // The Retrofit is fetched on each get; with the cached provider the component supplies, every
    // call uses the same instance. A null service throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGoogleMapsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleMapsRetrofitService> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new GoogleMapsServiceFactory(module, retrofitProvider);
  }
}
