/*
 * Static setters for NetworkMonitor's package-private fields, which NetworkMonitorFactory calls
 * right after construction.
 */
package pl.fenvitix.whitelabel.network2;

import android.net.ConnectivityManager;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class NetworkMonitorInjector {

    public static void setListener(NetworkMonitor instance, EventBus value) {
        instance.listener = value;
    }

    public static void setConnectivityManager(NetworkMonitor instance, ConnectivityManager value) {
        instance.connectivityManager = value;
    }
}
