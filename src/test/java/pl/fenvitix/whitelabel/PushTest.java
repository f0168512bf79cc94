/*
 * Simulates FCM data messages for a signed-in account, one CloudMessagingService per delivery. The
 * service is given a MESSAGING_EVENT intent whose string extras are the message's data keys. Each
 * test then checks what the handling left behind: Realm rows read as detached copies,
 * notifications and the intents their PendingIntents carry, and service starts the app asked for.
 * The user id from setUp builds conversation keys and is the sender of an own message.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.realm.Reminder;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

/** Data messages delivered by FCM to CloudMessagingService, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private String me;

    @Before
    public void setUp() throws Exception {
        me = AppRun.signIn("OLA", "ola-haslo");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Extras come in key and value pairs: element i is a key and i + 1 is its value, so an odd
     * count throws ArrayIndexOutOfBoundsException. The service is started with start id 1, and the
     * assertion requires it to have stopped itself with that id. This way each delivery is handled
     * before the next delivery or any check.
     */
    private void deliver(String... keysAndValues) throws Exception {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        CloudMessagingService service = Robolectric.buildService(CloudMessagingService.class, intent).create().startCommand(0, 1).get();
        assertTrue(AppRun.runUntil(() -> shadowOf(service).getStopSelfResultId() == 1, 10000));
    }

    /**
     * Appends rest to first. The 13-element invitation array ends with the sender key, and adding
     * the sender id plus four more values gives 18 elements, an even count as deliver needs.
     */
    private static String[] with(String[] first, String... rest) {
        String[] all = java.util.Arrays.copyOf(first, first.length + rest.length);
        System.arraycopy(rest, 0, all, first.length, rest.length);
        return all;
    }

    /** The last start of the service the app asked for. */
    private static Intent startedService(Class<?> type) {
        // getNextStartedService removes each intent it returns. The loop therefore drains every
        // pending start and keeps the last one for type, and a later call sees only newer starts.
        Intent found = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            found = type.getName().equals(intent.getComponent().getClassName()) ? intent : found;
        }
        return found;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Picks the equalTo overload by the runtime type: a Long uses the long overload, and anything
     * else is cast to String, so other types throw ClassCastException. copyFromRealm detaches the
     * match because managed objects cannot be used once the try block closes the Realm.
     */
    private static <T> T find(Class<T> type, String field, Object value) {
        try (Realm realm = Realm.getDefaultInstance()) {
            io.realm.RealmQuery query = realm.where((Class) type);
            T found = (T) (value instanceof Long ? query.equalTo(field, (Long) value) : query.equalTo(field, (String) value)).findFirst();
            return found == null ? null : (T) realm.copyFromRealm((io.realm.RealmModel) found);
        }
    }

    @Test
    public void aChatMessageIsStoredAndNotifiedWithTheChatIntent() throws Exception {
        // Two messages from the same sender with different history ids and send dates; the
        // notification checked below must show the second one.
        deliver("message_key", "COMMUNICATION_BETWEEN_CHATTERS", "sender", "1002",
                "sender_nick", "Kasia", "text", "Hej Ola!", "messageHistoryId", "501", "sendDate", "1000");
        deliver("message_key", "COMMUNICATION_BETWEEN_CHATTERS", "sender", "1002",
                "sender_nick", "Kasia", "text", "Jesteś?", "messageHistoryId", "502", "sendDate", "2000");

        Message stored = find(Message.class, "text", "Hej Ola!");
        assertEquals("1002", stored.getSenderId());
        assertEquals(501L, stored.getServerId());
        // the unknown sender's profile is fetched
        Robolectric.buildService(MintService.class, startedService(MintService.class)).create().startCommand(0, 1);
        assertTrue(AppRun.runUntil(() -> find(UserInfo.class, "userId", "1002").getAge() == 29, 10000));
        Conversation conversation = find(Conversation.class, "key", Conversation.Companion.createKey(me, "1002"));
        assertEquals(2, conversation.getItems().size());

        Notification notification = shadowOf(notifications()).getNotification(111112);
        assertEquals("Kasia", shadowOf(notification).getContentTitle().toString());
        assertEquals("Jesteś?", shadowOf(notification).getContentText().toString());
        // two unread messages: the notification opens the sender's message list over MainActivity
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        // getSavedIntents keeps the PendingIntent's order: index 0 is MainActivity underneath and
        // index 1 is ProfileActivity on top.
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals("1002", opened[1].getStringExtra(ProfileActivity.EXTRA_USER_ID));
        assertTrue(opened[1].getBooleanExtra(ProfileActivity.EXTRA_SHOW_MESSAGES, false));
    }

    @Test
    public void aReminderFromAnotherUserLeavesTheChatNotificationOpeningItsSender() throws Exception {
        deliver("message_key", "COMMUNICATION_BETWEEN_CHATTERS", "sender", "1002",
                "sender_nick", "Kasia", "text", "Hej Ola!", "messageHistoryId", "501", "sendDate", "1000");
        deliver("message_key", "MOBILE_REMINDER", "type", "USER_CHECKED_PROFILE",
                "user_id", "u-zosia", "user_nick", "Zosia", "text", "Zosia oglądała Twój profil");

        // After the reminder, the notification under 111112 must still open the chat sender's
        // profile with EXTRA_OPEN_CHAT.
        Intent chat = shadowOf(shadowOf(notifications()).getNotification(111112).contentIntent).getSavedIntents()[1];
        assertEquals("1002", chat.getStringExtra(ProfileActivity.EXTRA_USER_ID));
        assertTrue(chat.getBooleanExtra(ProfileActivity.EXTRA_OPEN_CHAT, false));
    }

    @Test
    public void aMessageDeliveredAgainUnderAnotherIdIsStoredOnce() throws Exception {
        // Both deliveries share messageHistoryId 501 and differ only in google.message_id, and the
        // conversation must end with one item.
        String[] message = {"message_key", "COMMUNICATION_BETWEEN_CHATTERS", "sender", "1002",
                "sender_nick", "Kasia", "text", "Hej Ola!", "messageHistoryId", "501", "google.message_id"};
        deliver(with(message, "m-1"));
        deliver(with(message, "m-2"));

        assertEquals(1, find(Conversation.class, "key", Conversation.Companion.createKey(me, "1002")).getItems().size());
    }

    @Test
    public void anInvitationIsStoredAndARejectedSubscriptionRefreshesTheProfile() throws Exception {
        String[] poke = {"pokeMatchingScore", "80", "pokeMessageText", "Pogadamy?", "pokeColor", "#ff0000",
                "pokeButtonText", "Tak", "pokeImageUid", "img-1", "message_key", "CHAT_INVITATION", "sender"};
        deliver(with(poke, "u-kuba", "sender_nick", "Kuba", "pokeId", "77"));
        // no sender nick: the invitation is dropped
        deliver(with(poke, "u-marek", "pokeId", "78"));
        deliver("message_key", "SUBSCRIPTION_REJECT");

        try (Realm realm = Realm.getDefaultInstance()) {
            // A count of 1 covers both invitations: only the one with a nick is stored, under id
            // 77 and with its message text.
            assertEquals(1, realm.where(ResponsePokeMatching.class).count());
            assertEquals("Pogadamy?", realm.where(ResponsePokeMatching.class).equalTo("id", 77L).findFirst().getPokeMessageText());
        }
        Intent invitation = shadowOf(shadowOf(notifications()).getNotification(111115).contentIntent).getSavedIntent();
        assertEquals("u-kuba", invitation.getStringExtra(MainActivity.EXTRA_SENDER_ID));
        assertTrue(invitation.getBooleanExtra(MainActivity.EXTRA_CHAT_INVITATION, false));
        assertNotNull(shadowOf(notifications()).getNotification(111116));
        // startedService returns the last MintService start, which must be the profile refresh the
        // rejection asked for.
        assertTrue(startedService(MintService.class).getAction().endsWith("updateprofile"));
    }

    @Test
    public void withNotificationsOffAMessageIsStoredButNothingIsPosted() throws Exception {
        // Turned off before any delivery, so the first message must still be stored while nothing
        // is posted.
        MintSettings.INSTANCE.setNotifications(false);

        deliver("message_key", "COMMUNICATION_BETWEEN_CHATTERS", "sender", "u-magda",
                "sender_nick", "Magda", "text", "Cześć");
        // the sender is missing: the message is dropped
        deliver("message_key", "COMMUNICATION_BETWEEN_CHATTERS", "sender_nick", "Magda", "text", "?");

        assertNotNull(find(Message.class, "text", "Cześć"));
        assertNull(find(Message.class, "text", "?"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void aMessageSentFromAnotherDeviceIsStoredAsReadWithoutNotification() throws Exception {
        // The sender is this account, so the message is stored as read under the recipient's
        // conversation and no notification appears.
        deliver("message_key", "COMMUNICATION_BETWEEN_SENDERS", "sender", me, "recipient", "1003", "recipient_nick", "Magda",
                "text", "Do jutra!", "messageHistoryId", "601");

        Message stored = find(Message.class, "serverId", 601L);
        assertEquals("Do jutra!", stored.getText());
        assertTrue(stored.isRead());
        assertEquals(1, find(Conversation.class, "key", Conversation.Companion.createKey(me, "1003")).getItems().size());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void aReminderIsStoredAndOpensTheSendersProfile() throws Exception {
        deliver("message_key", "MOBILE_REMINDER", "type", "USER_CHECKED_PROFILE",
                "user_id", "u-zosia", "user_nick", "Zosia", "text", "Zosia oglądała Twój profil");

        assertNotNull(find(Reminder.class, "userId", "u-zosia"));
        Notification notification = shadowOf(notifications()).getNotification(111114);
        // Index 1 is the top of the saved back stack, the reminding user's profile.
        Intent profile = shadowOf(notification.contentIntent).getSavedIntents()[1];
        assertEquals("u-zosia", profile.getStringExtra(ProfileActivity.EXTRA_USER_ID));
    }
}
