/*
 * Exercises the chat repository that the app component provides, feeding it server-shaped objects
 * and reading back through Realm queries and the repository's own getters. Every test starts from
 * an empty Realm and fresh preferences through AppRun.startBackend and stops the backend
 * afterwards. The repository field is looked up when the test instance is built, before that setup
 * runs. Calls return observables, which toBlocking().first() runs to completion, so each assertion
 * sees the stored result. Helpers build archive pages, archive entries and incoming messages, and
 * they copy Realm objects out before their instance closes.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.chat.RealmChatRepository;
import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.realm.Reminder;
import pl.fenvitix.whitelabel.models.rest.Archive;
import pl.fenvitix.whitelabel.models.rest.ArchiveMessage;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.BlockedUsers;
import pl.fenvitix.whitelabel.models.rest.Connection;
import pl.fenvitix.whitelabel.models.rest.Connections;
import pl.fenvitix.whitelabel.models.rest.Favourites;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.SearchResult;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

/** Rules of chat/RealmChatRepository that chat paging, unread counts, reminders and search storage rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChatRepositoryRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ApiService repository = ((App.AppComponent) ServiceLocator.getService(app)).getApiService();

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Opens a Realm instance for one query and closes it afterwards. Callers must return plain
     * values or detached copies, because managed objects cannot be used once the instance is
     * closed.
     */
    private static <T> T inRealm(Function<Realm, T> query) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return query.apply(realm);
        }
    }

    /**
     * Conversations are keyed as owner id, a slash and partner id, for example "me/u-kasia". The
     * helper expects the conversation to exist.
     */
    private static Conversation conversation(String key) {
        return inRealm(r -> r.copyFromRealm(r.where(Conversation.class).equalTo("key", key).findFirst()));
    }

    /**
     * Looks a message up by the server's id, which is what the repository deduplicates on, as the
     * tests below assert.
     */
    private static Message stored(long serverId) {
        return inRealm(r -> r.copyFromRealm(r.where(Message.class).equalTo("serverId", serverId).findFirst()));
    }

    private static ArchiveMessage archived(long id, String sender, String content, long at, boolean read) {
        ArchiveMessage message = new ArchiveMessage();
        message.setId(id);
        message.setSenderId(sender);
        message.setContent(content);
        message.setSendDate(at);
        message.setRead(read);
        return message;
    }

    private static Archive archive(List<ArchiveMessage> messages) {
        Archive archive = new Archive();
        archive.setMessages(messages);
        return archive;
    }

    /**
     * Builds a received message with the given server id and time, in the form that
     * RealmChatRepository.receiveMessage takes.
     */
    private static Message incoming(long serverId, String sender, String text, long at) {
        Message message = new Message("me", sender, sender, text);
        message.setServerId(serverId);
        message.setUpdateAt(at);
        return message;
    }

    /**
     * Ten entries make a full page. Ids 101 to 108 are eight alternating messages (odd i from
     * u-kasia, even i from me), 109 is an invitation and 110 an image message. A full page keys
     * the next request on its oldest id, 101. The invitation is left out, which leaves 9 items.
     */
    @Test
    public void aFullArchivePageKeysTheNextOnItsOldestMessageAndAShortOneEndsPaging() {
        List<ArchiveMessage> page = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            page.add(archived(100 + i, i % 2 == 0 ? "me" : "u-kasia", "M" + i, 1000L * i, false));
        }
        page.add(archived(109, "u-kasia", ArchiveMessage.CHAT_INVITATION, 9000, false));
        page.add(archived(110, "u-kasia", "IMAGE_MESSAGE_42", 10000, true));
        repository.saveArchive(app, "me", "u-kasia", archive(page)).toBlocking().first();

        Conversation chat = conversation("me/u-kasia");
        assertEquals(101L, chat.getFirstMessageId());
        assertEquals(9, chat.getItems().size()); // the invitation is not a message
        assertFalse(stored(101).isRead());
        assertTrue(stored(102).isRead()); // own messages are read
        // Own messages are stored read and with an empty sender id, even though the server's read
        // flag was false for 102.
        assertEquals("", stored(102).getSenderId());
        // The image message's content carries the image number, 42 here, and it is stored as a URL
        // under the endpoint's smsUsers/image/ path.
        assertEquals(app.getString(R.string.endpoint_url) + "smsUsers/image/42", stored(110).getImage());

        // a page of fewer than 10 replaces the list and leaves no older page to ask for
        repository.saveArchive(app, "me", "u-kasia", archive(Arrays.asList(
                archived(201, "u-kasia", "A", 20000, false), archived(202, "me", "B", 21000, true)))).toBlocking().first();
        chat = conversation("me/u-kasia");
        // -1 marks that the oldest page has been reached. The two new messages replace the nine
        // stored before instead of being added to them.
        assertEquals(-1L, chat.getFirstMessageId());
        assertEquals(2, chat.getItems().size());
    }

    /**
     * The page holds ten entries, all invitations. Nothing is stored and firstMessageId stays 0,
     * which differs from the -1 that ends paging; this holds for both saveArchive and the
     * background uploadArchive.
     */
    @Test
    public void aFullArchivePageOfInvitationsOnlyIsSavedWithNoOlderMessageId() {
        List<ArchiveMessage> page = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            page.add(archived(300 + i, "u-kasia", ArchiveMessage.CHAT_INVITATION, 1000L * i, false));
        }
        repository.saveArchive(app, "me", "u-kasia", archive(page)).toBlocking().first();
        assertEquals(0L, conversation("me/u-kasia").getFirstMessageId());
        assertEquals(0, conversation("me/u-kasia").getItems().size());

        repository.uploadArchive(app, "me", "u-kasia", archive(page)).toBlocking().first();
        assertEquals(0L, conversation("me/u-kasia").getFirstMessageId());
    }

    @Test
    public void removingAConversationThatIsNotStoredLocallySucceeds() {
        // checkStatus on a key with no stored conversation still reports success.
        assertTrue(repository.checkStatus("me/u-nobody").toBlocking().first().isOk());
    }

    /**
     * Message 201 is stored first. The background sync then sends it again with a later date,
     * together with a new 202 and an invitation. The result is two items: 201 is updated in place
     * to 25000 (the send date becomes createdAt) and still stored once, and the invitation is
     * skipped.
     */
    @Test
    public void aBackgroundArchiveSyncMergesAndRefreshesMessagesAlreadyStored() {
        repository.saveArchive(app, "me", "u-kasia", archive(Arrays.asList(
                archived(201, "u-kasia", "A", 20000, false)))).toBlocking().first();

        repository.uploadArchive(app, "me", "u-kasia", archive(Arrays.asList(archived(201, "u-kasia", "A", 25000, false),
                archived(202, "u-kasia", "C", 26000, false), archived(203, "u-kasia", ArchiveMessage.CHAT_INVITATION, 27000, false))))
                .toBlocking().first();

        assertEquals(2, conversation("me/u-kasia").getItems().size());
        assertEquals(25000L, stored(201).getCreatedAt());
        assertEquals(1L, (long) inRealm(r -> r.where(Message.class).equalTo("serverId", 201L).count()));
    }

    @Test
    public void unreadCountsFollowReceivedMessagesUntilTheyAreMarkedRead() {
        // receiveMessage returns true when it stores a message. The three here come from two
        // senders: Kasia at 1000 and 2000, Piotr at 1500.
        assertTrue(RealmChatRepository.receiveMessage(incoming(501, "u-kasia", "Hej", 1000), "u-kasia", "Kasia"));
        assertTrue(RealmChatRepository.receiveMessage(incoming(502, "u-kasia", "Jesteś?", 2000), "u-kasia", "Kasia"));
        assertTrue(RealmChatRepository.receiveMessage(incoming(503, "u-piotr", "Cześć", 1500), "u-piotr", "Piotr"));
        // the same server message twice is stored once
        assertFalse(RealmChatRepository.receiveMessage(incoming(502, "u-kasia", "Jesteś?", 3000), "u-kasia", "Kasia"));

        // The unread count covers all three messages. getTags lists each sender with an unread
        // message once, in no asserted order, hence the sort.
        assertEquals(Long.valueOf(3), repository.getUnreadCount("me").toBlocking().first());
        List<String> senders = new ArrayList<>(repository.getTags("me").toBlocking().first());
        senders.sort(null);
        assertEquals(Arrays.asList("u-kasia", "u-piotr"), senders);
        // the conversation with the latest message comes first
        assertEquals("me/u-kasia", repository.getConversations("me").toBlocking().first().get(0).getKey());

        // Marking Kasia's two messages read by server id drops her from the tags and brings the
        // count down to Piotr's one message.
        repository.setMessagesRead(501L, 502L).toBlocking().first();
        assertEquals(Arrays.asList("u-piotr"), repository.getTags("me").toBlocking().first());
        assertEquals(Long.valueOf(1), repository.getUnreadCount("me").toBlocking().first());
    }

    @Test
    public void conversationsFromTheServerListTheLatestActiveFirstUntilAMessageArrives() {
        // Conversations built from connections are expected under this user id, as the keys
        // asserted below show.
        UserProfile.INSTANCE.setUserId("me");
        List<Connection> list = new ArrayList<>();
        for (String[] user : new String[][] {{"u-kasia", "Kasia", "1000"}, {"u-magda", "Magda", "2000"}}) {
            Connection connection = new Connection();
            connection.setRecipient(new UserInfo(user[0], user[1]));
            connection.setLastConnectionActivity(Long.parseLong(user[2]));
            list.add(connection);
        }
        Connections connections = new Connections();
        connections.setConnection(list);
        repository.saveConnections(connections).toBlocking().first();
        // Magda's last activity, 2000, is newer than Kasia's 1000, so Magda leads. Kasia's message
        // at 3000 then moves her conversation ahead.
        assertEquals("me/u-magda", repository.getConversations("me").toBlocking().first().get(0).getKey());

        assertTrue(RealmChatRepository.receiveMessage(incoming(601, "u-kasia", "Hej", 3000), "u-kasia", "Kasia"));
        assertEquals("me/u-kasia", repository.getConversations("me").toBlocking().first().get(0).getKey());
    }

    @Test
    public void remindersOlderThanTwoDaysAreRemovedAndNewerOnesKept() {
        // The reminders are aged 1, 47, 49 and 100 hours. With the two-day limit at 48 hours, only
        // r1 and r47 should remain after removeOldReminders.
        long hour = 60 * 60 * 1000L;
        inRealm(r -> {
            r.beginTransaction();
            for (int age : new int[] {1, 47, 49, 100}) {
                Reminder reminder = new Reminder("r" + age, "USER_CHECKED_PROFILE", "me", "u-" + age, "U" + age, "");
                reminder.setCreatedAt(System.currentTimeMillis() - age * hour);
                r.insertOrUpdate(reminder);
            }
            r.commitTransaction();
            return null;
        });

        repository.removeOldReminders("me").toBlocking().first();

        List<String> left = inRealm(r -> {
            List<String> ids = new ArrayList<>();
            r.where(Reminder.class).findAllSorted("id").forEach(x -> ids.add(x.getId()));
            return ids;
        });
        assertEquals(Arrays.asList("r1", "r47"), left);
        // the reminders list names each user once, newest first
        RealmChatRepository.addReminder("r0", "USER_CHECKED_PROFILE", "me", "u-1", "U1", "");
        assertEquals(Arrays.asList("U1", "U47"), nicks(repository.searchUsers("me").toBlocking().first()));
    }

    @Test
    public void aNewSearchResultPurgesUsersNothingRefersToAnyMore() {
        // Ola is kept as a favourite, and Kasia through the conversation that getConversationKey
        // creates. Tomek and Piotr come only from the first search, which counts two users.
        Favourites favourites = new Favourites();
        UserInfo ola = new UserInfo("u-ola", "Ola");
        ola.setFavourite(true);
        favourites.getUsers().add(ola);
        repository.saveFavourites(favourites).toBlocking().first();
        repository.getConversationKey("me", "u-kasia", "Kasia").toBlocking().first();
        SearchResult first = new SearchResult();
        first.getUsers().addAll(Arrays.asList(new UserInfo("u-tomek", "Tomek"), new UserInfo("u-piotr", "Piotr")));
        assertEquals(Integer.valueOf(2), repository.countSearchResults(first).toBlocking().first());

        SearchResult second = new SearchResult();
        second.getUsers().add(new UserInfo("u-piotr", "Piotr"));
        // The second search holds only Piotr. Saving it drops Tomek, whom no favourite,
        // conversation or result refers to any more.
        assertEquals(Integer.valueOf(1), repository.countSearchResults(second).toBlocking().first());

        // Tomek was only in the previous result; the favourite and the chat partner stay
        assertNull(inRealm(r -> r.where(UserInfo.class).equalTo("userId", "u-tomek").findFirst()));
        for (String kept : new String[] {"u-piotr", "u-ola", "u-kasia"}) {
            assertNotNull(kept, inRealm(r -> r.where(UserInfo.class).equalTo("userId", kept).findFirst()));
        }
        // The stored search result now holds just Piotr.
        assertEquals(1, (int) inRealm(r -> r.where(SearchResult.class).findFirst().getUsers().size()));
    }

    /**
     * Flattens users to nicks, adding "+" to those whose poke was viewed, so one list comparison
     * checks order, names and the viewed flag.
     */
    private static List<String> nicks(List<UserInfo> users) {
        List<String> out = new ArrayList<>();
        users.forEach(u -> out.add(u.getNick() + (u.getPokeViewed() ? "+" : "")));
        return out;
    }

    @Test
    public void aNewFavouriteOrBlockedListReplacesTheOldOne() {
        // There are two rounds, Ola then Kasia, and each saves a one-user favourites list and a
        // one-user blocked list. Only the second round's users may remain.
        for (String nick : new String[] {"Ola", "Kasia"}) {
            UserInfo user = new UserInfo("u-" + nick, nick);
            user.setFavourite(true);
            Favourites favourites = new Favourites();
            favourites.getUsers().add(user);
            repository.saveFavourites(favourites).toBlocking().first();
            UserInfo blockedUser = new UserInfo("u-b" + nick, "B" + nick);
            blockedUser.setBlocked(true);
            BlockedUsers blocked = new BlockedUsers();
            blocked.getUsers().add(blockedUser);
            repository.saveBlockedUsers(blocked).toBlocking().first();
        }
        assertEquals(Arrays.asList("Kasia"), nicks(repository.getContacts().toBlocking().first()));
        // The saved blocked users are read back here through getOnlineUsers.
        assertEquals(Arrays.asList("BKasia"), nicks(repository.getOnlineUsers().toBlocking().first()));
    }

    @Test
    public void pokeListsNameTheOtherSideAndOnlyReceivedPokesCanBeUnseen() {
        // The poke lists name the other side relative to this user id.
        UserProfile.INSTANCE.setUserId("me");
        // findUser stores both users, which supplies the nicks the poke lists show.
        repository.findUser("u-kuba", "Kuba").toBlocking().first();
        repository.findUser("u-zosia", "Zosia").toBlocking().first();
        long id = 1;
        // Three pokes: me to Kuba (viewed), Zosia to me (not viewed), Kuba to me (viewed).
        for (String[] poke : new String[][] {{"me", "u-kuba", "1"}, {"u-zosia", "me", "0"}, {"u-kuba", "me", "1"}}) {
            ResponsePokeMatching matching = new ResponsePokeMatching();
            matching.setId(id++);
            matching.setSenderId(poke[0]);
            matching.setRecipientId(poke[1]);
            matching.setViewed("1".equals(poke[2]));
            repository.acknowledgePokeMatching(matching).toBlocking().first();
        }
        // With false only the poke sent to Kuba shows. With true the two received pokes show,
        // Kuba's marked viewed and Zosia's not.
        assertEquals(Arrays.asList("Kuba+"), nicks(repository.getUsersByFilter("me", false).toBlocking().first()));
        assertEquals(Arrays.asList("Kuba+", "Zosia"), nicks(repository.getUsersByFilter("me", true).toBlocking().first()));
    }

    @Test
    public void vipModulesCountOnlyWithAllFourFlagsAndVipOnlyWithASubscription() {
        // A fresh profile with vipMap false leaves both flags off. Turning on vipMap and
        // hasSubscription, with the other fields as a new MyProfile leaves them, turns both flags
        // on.
        MyProfile profile = new MyProfile();
        profile.setUserId("me");
        profile.setVipMap(false);
        repository.saveProfile(profile).toBlocking().first();
        assertFalse(UserProfile.INSTANCE.getVipModules());
        assertFalse(UserProfile.INSTANCE.getVipAvtive());

        profile.setVipMap(true);
        profile.setHasSubscription(true);
        repository.saveProfile(profile).toBlocking().first();
        assertTrue(UserProfile.INSTANCE.getVipModules());
        assertTrue(UserProfile.INSTANCE.getVipAvtive());
    }
}
