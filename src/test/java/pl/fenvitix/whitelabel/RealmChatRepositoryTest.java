/*
 * Tests the ApiService from the app component against the default Realm: saving and reading a
 * conversation, updating the own profile, and RealmObservables.realmObservable. Every result is
 * taken synchronously, either with toBlocking().first() or checked right after subscribe. Each
 * test starts or signs into the backend itself, and Backend.stop runs after each one.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.chat.RealmObservables;
import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

/** The app's Realm repository (chat/RealmChatRepository as AppComponent hands it out) and chat/RealmObservables. */
@RunWith(RobolectricTestRunner.class)
public class RealmChatRepositoryTest {

    /**
     * Read from the application's component each time JUnit creates a test instance, which is once
     * per test.
     */
    private final ApiService repository =
            ((App.AppComponent) ServiceLocator.getService(RuntimeEnvironment.getApplication())).getApiService();

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Created and updated times are equal, so the order read back depends only on at.
     */
    private static Message message(String owner, String sender, String text, long at) {
        Message message = new Message(owner, sender, "Kasia", text);
        message.setCreatedAt(at);
        message.setUpdateAt(at);
        return message;
    }

    @Test
    public void aConversationIsSavedAndReadBackNewestFirst() throws Exception {
        AppRun.startBackend();
        String key = repository.getConversationKey("u-ola", "u-kasia", "Kasia").toBlocking().first();
        repository.saveMessage(message("u-ola", "u-kasia", "pierwsza", 1000), key).toBlocking().first();
        // The empty sender id and the later time, 2000, make this the newest message.
        repository.saveMessage(message("u-ola", "", "druga", 2000), key).toBlocking().first();

        List<String> texts = repository.getMessages(key).map(items -> {
            List<String> out = new ArrayList<>();
            for (Message m : items) {
                out.add(m.getText());
            }
            return out;
        }).toBlocking().first();
        assertEquals(Arrays.asList("druga", "pierwsza"), texts);
        // Asking again with an empty nick returns the same key and leaves a single conversation
        // for u-ola.
        assertEquals(key, repository.getConversationKey("u-ola", "u-kasia", "").toBlocking().first());
        assertEquals(Integer.valueOf(1), repository.getConversations("u-ola").map(List::size).toBlocking().first());
    }

    @Test
    public void theOwnProfileIsUpdatedByItsUserIdOnly() throws Exception {
        String me = AppRun.signIn("MAGDA", "magda-haslo");

        // Age goes in as the string "31" and comes back as the int 31. The unknown user id yields
        // false rather than an error.
        assertTrue(repository.updateProfile(me, "MAGDA", "FEMALE", "31", "Lubię góry", false, "Kraków", null, null,
                "LEO", Arrays.asList("FRIENDSHIP", "CHAT"), "SINGLE", "BLUE", "DARK").toBlocking().first());
        assertFalse(repository.updateProfile("no-such-user", "X", "MALE", "40", "", false, "", null, null,
                "", Arrays.asList(), "", "", "").toBlocking().first());

        MyProfile profile = repository.getMyProfile().toBlocking().first();
        assertEquals(me, profile.getUserId());
        assertEquals(31, profile.getAge());
        assertEquals("Kraków", profile.getCity());
        assertEquals("Lubię góry", profile.getAdditionalInfo().getDescription());
        assertEquals(2, profile.getAdditionalInfo().getExpectedRelations().size());
    }

    @Test
    public void aRealmObservableEmitsOnlyAfterItsWriteIsCommitted() throws Exception {
        AppRun.startBackend();
        List<String> seenFromAnotherInstance = new ArrayList<>();
        // The subscriber opens a separate Realm, so finding the nick there shows the emission
        // comes after the commit. The check right after subscribe shows it also comes before
        // subscribe returns.
        RealmObservables.realmObservable(realm -> realm.copyToRealmOrUpdate(new UserInfo("u-piotr", "Piotr")))
                .subscribe(user -> {
                    try (Realm other = Realm.getDefaultInstance()) {
                        seenFromAnotherInstance.add(other.where(UserInfo.class).equalTo("userId", "u-piotr").findFirst().getNick());
                    }
                });
        assertEquals(Arrays.asList("Piotr"), seenFromAnotherInstance);

        Throwable[] failure = new Throwable[1];
        // A throw inside the write reaches onError as a RealmException, and the user written
        // before it is absent afterwards, so the write is not committed.
        RealmObservables.realmObservable(realm -> {
            realm.copyToRealmOrUpdate(new UserInfo("u-marek", "Marek"));
            throw new IllegalStateException("query failed");
        }).subscribe(user -> { }, t -> failure[0] = t);
        assertTrue(failure[0] instanceof io.realm.exceptions.RealmException);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(UserInfo.class).equalTo("userId", "u-marek").findFirst());
        }
    }
}
