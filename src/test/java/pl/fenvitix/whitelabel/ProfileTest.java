/*
 * Drives ProfileActivity under Robolectric against the local test backend. Before each test, one
 * account is signed in through direct RetrofitService calls. Each test opens a profile and waits
 * until the decor view's text shows the user's data, then presses toolbar or bottom-bar menu
 * items. It checks the result on the backend through the same api and token, or through started
 * activities and dialogs. The last test reaches the profile from the main screen instead, as
 * another account.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.databinding.ProfileBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** Another user's profile opened for a signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private RetrofitService api;
    private String token;

    /**
     * The session token is requested first because the login call takes it. The login finishes
     * with toBlocking().first() before the token goes into MintSettings.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
        api = ((App.AppComponent) ServiceLocator.getService(RuntimeEnvironment.getApplication())).getRetrofitService();
        token = api.getSessionToken(new RequestSessionToken(MintSettings.INSTANCE.getApplicationId())).toBlocking().first().getToken();
        api.loginWithNickAndPassword(token, new MobileLoginAndPasswordRequest("OLA", "ola-haslo", null)).toBlocking().first();
        MintSettings.INSTANCE.setSesionToken(token);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * setup() runs the activity through create, start and resume, so the returned activity already
     * has its views.
     */
    private static ProfileActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra(ProfileActivity.idExtra, userId);
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search of the view tree that is true as soon as any TextView contains text as a
     * substring, so "Kraków" also matches a longer label. Views that are not groups skip the loop
     * because its condition checks for ViewGroup.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares with id.equals, so a user whose id is null never matches and never throws; id
     * itself must not be null.
     */
    private static boolean has(java.util.List<UserInfo> users, String id) {
        return users.stream().anyMatch(u -> id.equals(u.getUserId()));
    }

    @Test
    public void profileShowsUserAndFavouriteAndBlockReachBackend() throws Exception {
        ProfileActivity activity = open("1002");
        View root = activity.getWindow().getDecorView();
        assertTrue("no user data", AppRun.runUntil(() -> shows(root, "Kasia") && shows(root, "Kraków")));

        Menu bottom = ((Toolbar) activity.findViewById(R.id.bottom_bar)).getMenu();
        // Liking toggles: the first press must add 1002 to the backend favourites and the second
        // must remove it. Each state is read from the server, not from the screen.
        bottom.performIdentifierAction(R.id.action_like, 0);
        assertTrue("not favourite", AppRun.runUntil(() -> has(api.favourites(token).toBlocking().first().getUsers(), "1002")));
        bottom.performIdentifierAction(R.id.action_like, 0);
        assertTrue("still favourite", AppRun.runUntil(() -> !has(api.favourites(token).toBlocking().first().getUsers(), "1002")));

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.block_user, 0);
        assertTrue("not blocked", AppRun.runUntil(() -> has(api.blocked(token).toBlocking().first().getUsers(), "1002")));
        menu.performIdentifierAction(R.id.block_user, 0);
        assertTrue("still blocked", AppRun.runUntil(() -> !has(api.blocked(token).toBlocking().first().getUsers(), "1002")));
    }

    @Test
    public void reportAbuseOpensTheMailChooserEachTime() throws Exception {
        ProfileActivity activity = open("1002");
        assertTrue("no user data", AppRun.runUntil(() -> shows(activity.getWindow().getDecorView(), "Kasia")));
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // getNextStartedActivity removes the intent it returns, so the second round passes only if
        // the second press starts a new chooser.
        for (int i = 0; i < 2; i++) {
            menu.performIdentifierAction(R.id.report_abuse, 0);
            assertTrue("no mail chooser " + i, AppRun.runUntil(() -> {
                Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
            }, 3000));
        }
    }

    /** From the app's start: a user just blocked from their profile's menu gets no chat sheet from that same screen. */
    @Test
    public void aUserJustBlockedOnTheirProfileGetsNoChat() throws Exception {
        // Signs in as a second account on the main screen and taps the first hex image in the
        // pager, so the profile opens through the app's own navigation.
        pl.fenvitix.whitelabel.activity.main.MainActivity main = MainScreenTest.signedIn("TOMEK", "tomek-haslo");
        MainScreenTest.tap(MainScreenTest.find(MainScreenTest.pager(main), android.widget.ImageView.class).get(0).findViewById(R.id.hex_image));
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(ProfileActivity.class)));
        // peekNextStartedActivity reads the user id without taking the intent off the queue,
        // leaving it for AppRun.launchOver.
        String user = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra(ProfileActivity.idExtra);
        ProfileActivity profile = AppRun.launchOver(main, ProfileActivity.class).get();
        assertTrue(AppRun.runUntil(() -> shows(profile.getWindow().getDecorView(), "Warszawa")));

        ((Toolbar) profile.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.block_user, 0);
        // The block is checked with the token MintSettings holds at this point.
        String tomek = MintSettings.INSTANCE.getSesionToken();
        assertTrue(AppRun.runUntil(() -> has(api.blocked(tomek).toBlocking().first().getUsers(), user)));
        // A condition that is never true makes this call only a pause of 1000 before the chat
        // button is pressed.
        AppRun.runUntil(() -> false, 1000);
        View view = MainScreenTest.find(profile.getWindow().getDecorView(), ProfileView.class).get(0);
        ((ProfileBinding) android.databinding.DataBindingUtil.getBinding(view)).chatButton.performClick();
        AppRun.runUntil(() -> false, 2000);
        // getLatestDialog is null only if no dialog was shown during this test.
        assertNull("a chat sheet opened", ShadowDialog.getLatestDialog());
    }
}
