package pl.fenvitix.whitelabel.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.rest.ArchiveMessage;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestArchive2;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.utils.ApiException;

/** The app's REST client, as its component builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {
    private RetrofitService api;

    @Before
    public void setUp() throws Exception {
        Backend.startFor(RuntimeEnvironment.getApplication().getString(R.string.endpoint_url));
        App.AppComponent component = ServiceLocator.getService(RuntimeEnvironment.getApplication());
        api = component.getRetrofitService();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private String signIn(String nick, String password) {
        String token = api.getSessionToken(new RequestSessionToken("test-app")).toBlocking().first().getToken();
        api.loginWithNickAndPassword(token, new MobileLoginAndPasswordRequest(nick.toUpperCase(), password, null))
                .toBlocking().first();
        return token;
    }

    private static String errorOf(Runnable call) throws Exception {
        try {
            call.run();
        } catch (ApiException e) {
            return e.getErrorMessage().getMessage();
        }
        fail("expected an error");
        return null;
    }

    @Test
    public void loginTakesTheRightPasswordAndRefusesAWrongOneOrUnknownNick() throws Exception {
        String token = api.getSessionToken(new RequestSessionToken("test-app")).toBlocking().first().getToken();
        MyProfile me = api.loginWithNickAndPassword(token, new MobileLoginAndPasswordRequest("OLA", "ola-haslo", null))
                .toBlocking().first();
        assertEquals("Ola", me.getNick());
        assertEquals("ACCOUNT_NOT_FOUND", errorOf(() -> api.loginWithNickAndPassword(token,
                new MobileLoginAndPasswordRequest("OLA", "wrong", null)).toBlocking().first()));
        assertEquals("ACCOUNT_NOT_FOUND", errorOf(() -> api.loginWithNickAndPassword(token,
                new MobileLoginAndPasswordRequest("NOBODY", "ola-haslo", null)).toBlocking().first()));
    }

    @Test
    public void aMessageReachesTheOtherUsersArchive() {
        String ola = signIn("Ola", "ola-haslo");
        String tomek = signIn("Tomek", "tomek-haslo");
        String tomekId = api.getMyProfile(tomek).toBlocking().first().getUserId();
        String olaId = api.getMyProfile(ola).toBlocking().first().getUserId();

        api.sendMessage(ola, new RequestMessage(tomekId, "Cześć Tomek")).toBlocking().first();

        List<ArchiveMessage> got = api.getArchive(tomek, new RequestArchive2(olaId, "0", "10")).toBlocking().first().getMessages();
        assertEquals(1, got.size());
        assertEquals("Cześć Tomek", got.get(0).getContent());
        assertEquals(olaId, got.get(0).getSenderId());
    }

    @Test
    public void searchKeepsOnlyUsersOfTheAskedSexAndAge() {
        String ola = signIn("Ola", "ola-haslo");
        RequestSearch request = new RequestSearch();
        request.setSex("MALE");
        request.setMinAge(20);
        request.setMaxAge(30);

        List<UserInfo> found = new ArrayList<>(api.searchUsers(ola, request).toBlocking().first().getUsers());

        assertFalse(found.isEmpty());
        for (UserInfo user : found) {
            assertEquals("MALE", user.getSex());
            assertTrue(user.getAge() >= 20 && user.getAge() <= 30);
        }
    }

    @Test
    public void aFavouriteIsListedUntilRemoved() {
        String ola = signIn("Ola", "ola-haslo");
        String tomekId = api.getMyProfile(signIn("Tomek", "tomek-haslo")).toBlocking().first().getUserId();

        api.addToFavourites(ola, tomekId).toBlocking().first();
        assertTrue(api.getUser(ola, tomekId).toBlocking().first().getFavourite());
        assertEquals(1, api.favourites(ola).toBlocking().first().getUsers().size());

        api.removeFromFavourites(ola, tomekId).toBlocking().first();
        assertFalse(api.getUser(ola, tomekId).toBlocking().first().getFavourite());
    }
}
