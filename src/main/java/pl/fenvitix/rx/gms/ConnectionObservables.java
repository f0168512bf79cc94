package pl.fenvitix.rx.gms;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Observables over the connection state of a GoogleApiClient.
 */
public final class ConnectionObservables {

    /**
     * Emits a ConnectionEvent each time the client connects or is suspended, and fails when a
     * connection attempt fails. It does not connect the client itself; a client that is already
     * connected emits at once. Unsubscribing unregisters the listeners.
     */
    public static rx.Observable<ConnectionEvent> observeConnection(final GoogleApiClient client) {
        return rx.Observable.create((rx.Observable.OnSubscribe<ConnectionEvent>) subscriber -> {
            final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new ConnectionEvent(0, bundle));
                    }
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new ConnectionEvent(cause, null));
                    }
                }
            };
            final GoogleApiClient.OnConnectionFailedListener failedListener = (ConnectionResult result) -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(new IllegalStateException("GoogleApiClient connection failed: " + result));
                }
            };
            subscriber.add(rx.subscriptions.Subscriptions.create(() -> {
                client.unregisterConnectionCallbacks(callbacks);
                client.unregisterConnectionFailedListener(failedListener);
            }));
            client.registerConnectionFailedListener(failedListener);
            client.registerConnectionCallbacks(callbacks);
        });
    }

    private ConnectionObservables() {
        throw new AssertionError("No instances.");
    }
}
