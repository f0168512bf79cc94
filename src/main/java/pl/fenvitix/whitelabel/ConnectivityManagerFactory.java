/*
 * Supplies the ConnectivityManager from AppModule.provideConnectivityManager. AppComponentImpl
 * caches it and passes it, along with the EventBus, into NetworkMonitorFactory.
 */
package pl.fenvitix.whitelabel;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  public ConnectivityManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(AppModule module) {
    return new ConnectivityManagerFactory(module);
  }
}
