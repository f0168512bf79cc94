/*
 * Reports connectivity on the EventBus as a VisibilityEvent. With no active network, or a network
 * that is neither mobile nor Wi-Fi, it emits false; otherwise it emits the network's isConnected
 * value.
 */
package pl.fenvitix.whitelabel.network2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.data.VisibilityEvent;

public class NetworkMonitor {
    EventBus listener;
    ConnectivityManager connectivityManager;

    NetworkMonitor() {
    }

    public void checkConnectivity() {
        // Both injected fields are used here, so NetworkMonitorInjector must have set them first.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if(info == null){
            listener.emit(new VisibilityEvent(false));
            return;
        }
        switch (info.getType()){
            case ConnectivityManager.TYPE_MOBILE :
            case ConnectivityManager.TYPE_WIFI :
                listener.emit(new VisibilityEvent(info.isConnected()));
                break;
            default:
                listener.emit(new VisibilityEvent(false));
        }
    }

    /** Same as checkConnectivity; the name NetworkChangeReceiver calls. */
    public void onConnectivityChanged() {
        checkConnectivity();
    }

    public long getPollInterval() {
        return 30;
    }
}
