/*
 * Exercises the app's background parts under Robolectric: the messaging token refresh and upload
 * services, MintService profile sync, the connectivity broadcast and the reminder alarm. The
 * backend is stopped after each test, and tests that need a user sign in through AppRun.signIn.
 * runStartedService takes the intent the app handed to Android, checks which service it targets,
 * and runs that service with it. Each test clears the started-services queue first so that this is
 * the intent just requested. Outcomes are read from MintSettings, from a detached copy of the
 * Realm profile, from event-bus subscriptions, from stopSelf ids, and from the scheduled alarm and
 * posted notification.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.data.RefreshSignal;
import pl.fenvitix.whitelabel.data.VisibilityEvent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.services.CloudMessagingTokenRefreshService;
import pl.fenvitix.whitelabel.services.CloudMessagingTokenUpdateService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AlarmBroadcastReceiver;

/** Token refresh/upload, MintService profile sync, network change, update reminder alarm. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * The cast to App.AppComponent is inferred from the return type.
     */
    private App.AppComponent component() {
        return ServiceLocator.getService(app);
    }

    /** Runs the service the app asked Android to start, with the intent it built. */
    private void runStartedService(Class<? extends android.app.Service> type) throws Exception {
        // Reads the next intent from the shadow's queue of started services. Callers clear that
        // queue first so this is the intent their own call produced.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Start id 1 is what later tests compare against getStopSelfId to see that the service
        // stopped itself after this start.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    private static MyProfile storedProfile() {
        // try-with-resources closes the Realm. copyFromRealm detaches the result so it stays
        // readable after the close.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(MyProfile.class).findFirst());
        }
    }

    @Test
    public void aRefreshedTokenIsStoredAndThenSentForTheSignedInUser() throws Exception {
        AppRun.signIn("KASIA", "kasia-haslo");
        // This is the token the refresh service is expected to store, read for the app's sender id
        // with scope "FCM".
        String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken(app.getString(R.string.sender_id), "FCM");

        Robolectric.buildService(CloudMessagingTokenRefreshService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // The wait has a bound of 5000 for the refresh service to store the token.
        assertTrue(AppRun.runUntil(() -> token.equals(MintSettings.INSTANCE.getGcmToken()), 5000));

        // unchanged token: sent only when the update is forced
        shadowOf(app).clearStartedServices();
        // Passes true, so the token is uploaded even though it is unchanged.
        CloudMessagingTokenUpdateService.startTokenUpdate(app, true);
        runStartedService(CloudMessagingTokenUpdateService.class);
        // Success shows up as the stored profile's registration id equalling the token.
        assertTrue(AppRun.runUntil(() -> token.equals(storedProfile().getMobileRegistrationId()), 10000));
    }

    @Test
    public void aTokenTheServerDidNotGetIsNotStoredAsSent() throws Exception {
        AppRun.signIn("KASIA", "kasia-haslo");
        MintSettings.INSTANCE.setGcmToken("stale");
        // With the backend stopped, the upload of the stale token cannot reach the server.
        Backend.stop();

        shadowOf(app).clearStartedServices();
        CloudMessagingTokenUpdateService.startTokenUpdate(app, false);
        CloudMessagingTokenUpdateService service = Robolectric.buildService(CloudMessagingTokenUpdateService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // The service still stops itself for start id 1 after the failure.
        assertTrue(AppRun.runUntil(() -> shadowOf(service).getStopSelfId() == 1, 10000));
        // The token setting stays unchanged.
        assertEquals("stale", MintSettings.INSTANCE.getGcmToken());
    }

    @Test
    public void updateProfileReplacesTheStoredProfileWithTheServersOne() throws Exception {
        String userId = AppRun.signIn("TOMEK", "tomek-haslo");
        // Sends age 99 and "STALE" before the sync. After the sync, the stored age must differ
        // from 99 and the nick must stay the signed-in one.
        component().getApiService().saveProfile(userId, storedProfile().getSex(), 99, "STALE").toBlocking().first();
        List<Object> signals = new CopyOnWriteArrayList<>();
        // Subscribes before the service starts so the RefreshSignal cannot be missed. The
        // copy-on-write list lets the subscriber add while this thread reads.
        component().eventBus().observe(RefreshSignal.class).subscribe(signals::add);

        shadowOf(app).clearStartedServices();
        MintService.updateProfile(app);
        runStartedService(MintService.class);

        assertTrue(AppRun.runUntil(() -> !signals.isEmpty(), 10000));
        assertEquals("TOMEK", storedProfile().getNick().toUpperCase());
        assertFalse(99 == storedProfile().getAge());
    }

    @Test
    public void aProfileOfAnotherUserIsSkippedAndTheServiceFinishes() throws Exception {
        AppRun.signIn("TOMEK", "tomek-haslo");
        // Swaps the stored user id for a different one. With that mismatch, the service must still
        // stop for start id 1.
        UserProfile.INSTANCE.setUserId("u-other");

        shadowOf(app).clearStartedServices();
        MintService.updateProfile(app);
        MintService service = Robolectric.buildService(MintService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        assertTrue(AppRun.runUntil(() -> shadowOf(service).getStopSelfId() == 1, 10000));
    }

    @Test
    public void aConnectivityBroadcastReportsWhetherTheNetworkIsUsable() throws Exception {
        List<VisibilityEvent> events = new CopyOnWriteArrayList<>();
        component().eventBus().observe(VisibilityEvent.class).subscribe(events::add);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Reports an active, connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits up to 2000 for the first event. A timeout is not asserted here; the size check
        // below covers it.
        AppRun.runUntil(() -> events.size() == 1, 2000);
        // A null active network stands for no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.runUntil(() -> events.size() == 2, 2000);

        // visible is private, so it is read through reflection: true for the connected broadcast
        // and false for the one without a network.
        Field visible = VisibilityEvent.class.getDeclaredField("visible");
        visible.setAccessible(true);
        assertEquals(2, events.size());
        assertTrue(visible.getBoolean(events.get(0)));
        assertFalse(visible.getBoolean(events.get(1)));
    }

    @Test
    public void theReminderAlarmPostsANotificationOpeningTheApp() throws Exception {
        AlarmBroadcastReceiver.scheduleReminderAlarm(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm repeats every two days.
        assertEquals(AlarmManager.INTERVAL_DAY * 2, alarm.getIntervalMs());

        // Fires the alarm's PendingIntent directly instead of advancing time.
        alarm.operation.send();
        AppRun.runUntil(() -> false, 500);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0.
        Notification notification = shadowOf(nm).getNotification(0);
        assertNotNull(notification);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification is expected to open the splash screen.
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
