package pl.fenvitix.whitelabel.network2;

import android.net.ConnectivityManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.bus.EventBus;

/**
 * A Dagger Factory that builds a new NetworkMonitor on each get(). The constructor takes no
 * arguments and is package-private, so the EventBus and ConnectivityManager are pulled from their
 * providers at build time. They are then assigned through NetworkMonitorInjector.
 */
public final class NetworkMonitorFactory implements Factory<NetworkMonitor> {

    private final Provider<EventBus> listenerProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkMonitorFactory(
            Provider<EventBus> listenerProvider,
            Provider<ConnectivityManager> connectivityManagerProvider
    ) {
        this.listenerProvider = listenerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkMonitor get() {
        return createMonitor();
    }

    public NetworkMonitor createMonitor() {
        NetworkMonitor instance =
                new NetworkMonitor();
        // Both fields are set before the monitor is returned, because checkConnectivity uses both
        // of them.
        NetworkMonitorInjector.setListener(instance, listenerProvider.get());
        NetworkMonitorInjector.setConnectivityManager(instance, connectivityManagerProvider.get());
        return instance;
    }

    public static Factory<NetworkMonitor> create(
            Provider<EventBus> listenerProvider,
            Provider<ConnectivityManager> connectivityManagerProvider) {
        // Only wraps the providers; nothing is read from them until get().
        return new NetworkMonitorFactory(listenerProvider, connectivityManagerProvider);
    }
}
