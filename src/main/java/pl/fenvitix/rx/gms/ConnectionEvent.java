package pl.fenvitix.rx.gms;

import android.os.Bundle;

/**
 * A change of a GoogleApiClient connection. cause is 0 once the client is connected, with the
 * bundle given to onConnected (which may be null); otherwise it is the cause passed to
 * onConnectionSuspended and bundle is null.
 */
public final class ConnectionEvent {

    public final int cause;
    public final Bundle bundle;

    ConnectionEvent(int cause, Bundle bundle) {
        this.cause = cause;
        this.bundle = bundle;
    }
}
