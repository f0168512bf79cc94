/*
 * Builds a Retrofit by passing the NetworkMonitor from its provider to
 * AppModule.provideDefaultRetrofit. In AppComponentImpl the result is cached and becomes the input
 * of RetrofitServiceFactory, so the chain runs EventBus and ConnectivityManager to NetworkMonitor
 * to this Retrofit to RetrofitService.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.network2.NetworkMonitor;

import retrofit2.Retrofit;

public final class ApiRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<NetworkMonitor> apiProvider;

  public ApiRetrofitFactory(AppModule module, Provider<NetworkMonitor> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public Retrofit get() {
    // The monitor is requested on every get; because the component passes a DoubleCheck provider,
    // each call sees the same monitor. A null Retrofit from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideDefaultRetrofit(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module, Provider<NetworkMonitor> apiProvider) {
    return new ApiRetrofitFactory(module, apiProvider);
  }
}
