/*
 * Fetches a new Firebase token whenever the platform reports a refresh. If the token differs from
 * the one in MintSettings, it stores the new token and emits it to the session component as a
 * NameHolder.
 */
package pl.fenvitix.whitelabel.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.IOException;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.data.NameHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.utils.Log2;

public class CloudMessagingTokenRefreshService extends FirebaseInstanceIdService {

    private static final String TAG = CloudMessagingTokenRefreshService.class.getName();

    @Override
    public void onTokenRefresh() {


        Log.d(TAG, "fcm onTokenRefresh");
        String token = null;
        try {
            // Requests a token for the sender id from resources with the "FCM" scope. An
            // IOException is printed and leaves token null.
            token = FirebaseInstanceId.getInstance().getToken(getString(R.string.sender_id), "FCM");
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Log2.info(TAG, "fcm onTokenRefresh " + token);


            // If token is null, this call throws, and the catch below logs it, leaving the stored
            // token unchanged. An unchanged token emits nothing.
            if (!token.equals(MintSettings.INSTANCE.getGcmToken())) {
                MintSettings.INSTANCE.setGcmToken(token);
                App.AppComponent service = ServiceLocator.getService(getApplicationContext());
                service.getSessionComponent().emit(new NameHolder(token));
            }
        }catch (Exception e){
            Log2.error(TAG, "fcm onTokenRefresh error", e);
        }
    }
}
