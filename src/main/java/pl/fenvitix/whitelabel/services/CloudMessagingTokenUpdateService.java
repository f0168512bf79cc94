/*
 * Fetches the current Firebase Cloud Messaging token on the IntentService worker thread. When the
 * token is non-empty and either differs from the one stored in MintSettings or an update is
 * forced, it sends the token to the server with the user id, session token and application id. It
 * then stores the token and emits a NameHolder with it on the event bus. Callers use
 * startTokenUpdate or its aliases start and scheduleUpdate, which start a foreground service on
 * Android O and later; onCreate then calls startForeground with an empty notification. Any
 * exception inside onHandleIntent is logged and swallowed.
 */
package pl.fenvitix.whitelabel.services;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import rx.Observable;

import java.io.IOException;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.data.NameHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.RequestGcmToken;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.utils.Log2;

public class CloudMessagingTokenUpdateService extends IntentService {

    /**
     * Names the IntentService worker thread through the constructor and tags every log line.
     */
    private static final String TAG = "RegIntentService";

    /**
     * Put into the intent only when true, so a missing extra reads as false in onHandleIntent.
     */
    private static final String EXTRA_UPDATE = "update";

    public CloudMessagingTokenUpdateService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            final boolean forceUpdate = intent.getBooleanExtra(EXTRA_UPDATE, false);

            final String userId = UserProfile.INSTANCE.getUserId();
            final String sessionToken = MintSettings.INSTANCE.getSesionToken();
            final String applicationId = MintSettings.INSTANCE.getApplicationId();

            Log2.info(TAG, "fcm token last " + MintSettings.INSTANCE.getGcmToken());

            String token = null;

            try {
                // A blocking network call, allowed here because onHandleIntent runs on the worker
                // thread. On IOException the token stays null and the empty check below skips
                // everything.
                token = FirebaseInstanceId.getInstance().getToken(getString(R.string.sender_id), "FCM");
            } catch (IOException e) {
                e.printStackTrace();
            }

            Log2.info(TAG, "fcm token new " + token);

            // Proceeds only with a non-empty token that differs from the stored one or is forced.
            // For example, stored "A" and fetched "A" does nothing unless the update extra was
            // true.
            if (!TextUtils.isEmpty(token) && (forceUpdate ||
                    !token.equals(MintSettings.INSTANCE.getGcmToken()))) {

                App.AppComponent component = (App.AppComponent) ServiceLocator.getService(getApplicationContext());
                // token is assigned twice above, so the lambdas need this final copy.
                final String finalToken = token;

                // The server is called only when all three ids are present. When one is missing the
                // token is still stored below, so a token skipped here matches next time and is
                // resent only when forced.
                if(!TextUtils.isEmpty(userId) &&
                        !TextUtils.isEmpty(sessionToken) &&
                        !TextUtils.isEmpty(applicationId)) {
                    // Errors from both the status call and saveToken are turned into false by
                    // logTokenUpdateError. A non-OK status instead leaves the stream empty, so
                    // first() throws and the outer catch logs it. In that case the token is not
                    // stored and the next run tries again.
                    boolean success = (Boolean) component
                            .retrofitService()
                            .updateGcmToken(sessionToken, new RequestGcmToken(userId, token, applicationId))
                            .filter(ResponseStatus::isOk)
                            .flatMap(r -> updateTokenOnServer(component, userId, finalToken, r))
                            .onErrorResumeNext(t -> logTokenUpdateError(finalToken, userId, (Throwable) t))
                            .toBlocking()
                            .first();

                    Log2.info(TAG, "fcm update result " + success);
                    if (!success) {
                        return;
                    }
                }

                // Stored only when the server update succeeded or was skipped, so a failed
                // server update is tried again on the next run.
                MintSettings.INSTANCE.setGcmToken(token);
                NameHolder nameHolder = new NameHolder( token);
                // Tells listeners on the bus which token is now stored.
                component.eventBus().emit(nameHolder);
            }
        } catch (Exception e) {
            Log2.error(TAG, "update fcm token error", e);
        }
    }

    /**
     * Ignores the status object and only saves the token for the user through the token
     * repository; the value it emits is read as the Boolean result above.
     */
    private static Observable updateTokenOnServer(App.AppComponent component, String userId, String finalToken, ResponseStatus r) {
        return component.tokenRepository().saveToken(userId, finalToken);
    }

    /**
     * Emits false rather than failing, so the blocking first() still gets a value and the token is
     * left unstored.
     */
    private static Observable logTokenUpdateError(String finalToken, String userId, Throwable t) {
        Log2.verbose(TAG, "update fcm token error !!! " + finalToken + " " + userId);
        return Observable.just(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later the service was started with startForegroundService, which
        // requires startForeground soon after. The channel and notification are therefore set up
        // here, before onHandleIntent runs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundChannel();
        }
    }

    public static void startTokenUpdate(Context context, boolean update) {
        Intent intent = new Intent(context, CloudMessagingTokenUpdateService.class);
        // Leaving the extra out for false keeps onHandleIntent's default of false.
        if (update) {
            intent.putExtra(EXTRA_UPDATE, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Same as startTokenUpdate; the name App and the screens call.
     */
    public static void start(Context context, boolean update) {
        startTokenUpdate(context, update);
    }

    /**
     * Same as startTokenUpdate; the name BaseActivity calls after clearing the settings.
     */
    public static void scheduleUpdate(Context context, boolean update) {
        startTokenUpdate(context, update);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void startForegroundChannel() {
        // The channel comes from CloudMessagingService, with the id in
        // R.string.notification_channel_id; startForeground uses notification id 1, as MintService
        // does.
        NotificationChannel channel = CloudMessagingService.createNotificationChannel(getApplicationContext());
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this, getApplicationContext().getString(R.string.notification_channel_id))
                .setContentTitle("")
                .setContentText("")
                .build();
        startForeground(1, notification);
    }
}
