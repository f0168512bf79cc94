/*
 * Forwards every connectivity broadcast to the connectivity monitor obtained from the app's
 * service locator by calling its onConnectivityChanged. Any exception on the way is logged to
 * Crashlytics and swallowed, so a failure never crashes the receiver.
 */
package pl.fenvitix.whitelabel.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class NetworkChangeReceiver extends BroadcastReceiver {


    public NetworkChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            // The application context is passed, not the receiver's own short-lived broadcast
            // context.
            App.AppComponent service = ServiceLocator.getService(context.getApplicationContext());
            service.getConnectivityMonitor().onConnectivityChanged();

        } catch (Exception e) {
            Crashlytics.log(Log.ERROR, "Network change receiver", "Error " + e.getMessage());
        }
    }


}
