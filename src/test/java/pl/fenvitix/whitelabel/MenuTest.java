/*
 * Robolectric tests of the app's menu, each run against a local backend that is started before the
 * test and stopped after it. The helpers sign a seed user in through the app's own REST client and
 * store the session token in MintSettings. They then start from SplashActivity until MainActivity
 * shows the main screen. openMenu clicks the toolbar's navigation button and lays out the sheet's
 * list so its rows exist as child views, and click taps a row and waits for the sheet to close.
 * texts flattens a view tree into pipe-separated strings for the assertions, and MessageBoxTest
 * reuses all these static helpers.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.settings.SettingsScreen;
import pl.fenvitix.whitelabel.components.screens.signin.SignInScreen;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** The bottom-bar navigation opens the menu sheet; its items go where the code sends them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() throws Exception {
        // Every REST call below and the app itself need this server, and tearDown stops it after
        // each test.
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Signs the user in through the REST client and starts the app from SplashActivity. */
    static MainActivity signedIn(String nick, String password) throws Exception {
        // The token is stored before launch so that SplashActivity starts with a session, and
        // launch asserts that it reaches the main screen rather than sign-in.
        MintSettings.INSTANCE.setSesionToken(login(nick, password, MintSettings.INSTANCE.getApplicationId()));
        return launch();
    }

    static RetrofitService api() {
        // This is the same RetrofitService the app uses, reached through the application's
        // ServiceLocator component, so test setup and the app talk to one backend.
        return ((App.AppComponent) ServiceLocator.getService(RuntimeEnvironment.getApplication())).getRetrofitService();
    }

    /** A session token of the given seed user, got through the app's REST client. */
    static String login(String nick, String password, String applicationId) {
        // Logging in takes two steps: a fresh session token is requested for the application id,
        // and then the nick and password are bound to it. The login reply is read only to block
        // until the server has answered.
        String token = api().getSessionToken(new RequestSessionToken(applicationId)).toBlocking().first().getToken();
        api().loginWithNickAndPassword(token, new MobileLoginAndPasswordRequest(nick, password, null)).toBlocking().first();
        return token;
    }

    /** Starts the app from SplashActivity with the stored session; returns MainActivity on the main screen. */
    static MainActivity launch() throws Exception {
        // setup() drives SplashActivity through its lifecycle. The MainActivity it starts is only
        // recorded by Robolectric, so launchNext builds that recorded activity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        MainActivity main = AppRun.launchNext(MainActivity.class).get();
        // The condition is never true, so runUntil waits its full 500 and lets the main screen
        // settle before its top key is checked.
        AppRun.runUntil(() -> false, 500);
        assertTrue(AppRun.topKey(main) instanceof MainScreenModule);
        return main;
    }

    /** Opens the menu sheet from the bottom bar and returns its rows. */
    static RecyclerView openMenu(MainActivity main) throws Exception {
        Toolbar bar = main.findViewById(R.id.toolbar);
        View nav = null;
        // The navigation icon is the toolbar's ImageButton child. The loop keeps the last one
        // found, so if there are several, the last one wins.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                nav = bar.getChildAt(i);
            }
        }
        assertNotNull("no navigation button", nav);
        nav.performClick();
        // The sheet is a Dialog, and ShadowDialog tracks the latest one; the wait ends only once
        // that dialog is showing.
        assertTrue("no menu sheet", AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.menu_recycler);
        // Robolectric does no real layout pass, so the list is measured and laid out by hand on a
        // 1000 by 5000 area that is tall enough for every row to become a child.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 5000);
        return menu;
    }

    /** All texts shown under a view. */
    static String texts(View v) {
        // A TextView gives its text followed by a pipe, a ViewGroup gives its children's results
        // in order, and any other view gives an empty string. A row showing Kasia and 29 yields
        // "Kasia|29|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    static void click(MainActivity main, RecyclerView menu, int row) throws Exception {
        // The dialog is captured before the tap so that the wait checks this very sheet closing
        // and not a later one.
        Dialog sheet = ShadowDialog.getLatestDialog();
        menu.getChildAt(row).findViewById(R.id.menu_item).performClick();
        AppRun.runUntil(() -> !sheet.isShowing());
        // The extra fixed 300 lets the screen the row opens take its place.
        AppRun.runUntil(() -> false, 300);
    }

    @Test
    public void theMenuListsItsItemsAndOpensListsAndSettings() throws Exception {
        MainActivity main = signedIn("OLA", "ola-haslo");
        RecyclerView menu = openMenu(main);

        // There are nine rows, indexes 0 to 8. Index 1 is favourites and 8 is logout, which are
        // the positions the other tests click.
        assertEquals(9, menu.getChildCount());
        assertEquals(main.getString(R.string.menu_item_favorite), ((TextView) menu.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals(main.getString(R.string.menu_item_logout), ((TextView) menu.getChildAt(8).findViewById(R.id.name)).getText().toString());

        click(main, menu, 1);
        assertTrue(AppRun.topKey(main) instanceof MessageBoxPane);
        // Back returns to the main screen, and the menu is opened again because the first sheet
        // closed on the click.
        main.onBackPressed();
        AppRun.runUntil(() -> false, 300);
        click(main, openMenu(main), 6);
        assertTrue(AppRun.topKey(main) instanceof SettingsScreen);
    }

    @Test
    public void logoutClearsTheSessionAndRestartsAtSignIn() throws Exception {
        MainActivity main = signedIn("KUBA", "kuba-haslo");
        // The token is kept so the test can prove after logout that the server no longer accepts
        // it.
        String token = MintSettings.INSTANCE.getSesionToken();
        click(main, openMenu(main), 8);

        assertTrue("SplashActivity was not started", AppRun.runUntil(() -> AppRun.activityStarted(SplashActivity.class)));
        // Null and empty count the same here; either way, the stored token must be gone.
        assertEquals("", MintSettings.INSTANCE.getSesionToken() == null ? "" : MintSettings.INSTANCE.getSesionToken());
        assertTrue(UserProfile.INSTANCE.getUserId() == null || UserProfile.INSTANCE.getUserId().isEmpty());
        // The blocking call rethrows the server's rejection as a RuntimeException. If the call
        // succeeds, it falls through to fail.
        try {
            api().getMyProfile(token).toBlocking().first();
            fail("the old session still works");
        } catch (RuntimeException expected) {
        }
        // The app restarts at SplashActivity, which must now route MainActivity to sign-in with a
        // new token and an inactive account.
        AppRun.launchNext(SplashActivity.class);
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        MainActivity next = AppRun.launchNext(MainActivity.class).get();
        AppRun.runUntil(() -> false, 500);
        assertTrue(AppRun.topKey(next) instanceof SignInScreen);
        assertFalse(MintSettings.INSTANCE.getAccountActive());
        assertNotEquals(token, MintSettings.INSTANCE.getSesionToken());
    }

    @Test
    public void theDrawerMenuOpensTheTermsPageAndTheBlockedList() throws Exception {
        MainActivity main = signedIn("MAREK", "marek-haslo");
        // The same menu also sits in MainActivity's own layout under the same list id, so it is
        // found without opening the sheet.
        RecyclerView drawer = main.findViewById(R.id.menu_recycler);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 5000);
        assertEquals(9, drawer.getChildCount());

        // Row 7 starts an activity whose data is the terms_url string; Robolectric records it
        // instead of opening it.
        drawer.getChildAt(7).findViewById(R.id.menu_item).performClick();
        assertTrue(AppRun.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals(main.getString(R.string.terms_url), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Row 2 opens the blocked list, which for this user shows the empty-state title first.
        drawer.getChildAt(2).findViewById(R.id.menu_item).performClick();
        AppRun.runUntil(() -> false, 300);
        assertTrue(AppRun.topKey(main) instanceof MessageBoxPane);
        View blocked = main.findViewById(R.id.recycler);
        assertTrue(AppRun.runUntil(() -> texts(blocked).startsWith(main.getString(R.string.no_blocked_title))));
    }

    @Test
    public void theDrawerMenuShowsAllRowsAgainAfterShrinkingToOneRow() throws Exception {
        MainActivity main = signedIn("MAREK", "marek-haslo");
        RecyclerView drawer = main.findViewById(R.id.menu_recycler);
        // The list is laid out at 5000, then at 40, then at 5000 again. After the shrink, all nine
        // rows must come back as children, with logout last.
        for (int height : new int[]{5000, 40, 5000}) {
            drawer.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            drawer.layout(0, 0, 1000, height);
        }
        assertEquals(9, drawer.getChildCount());
        assertEquals(main.getString(R.string.menu_item_logout), ((TextView) drawer.getChildAt(8).findViewById(R.id.name)).getText().toString());
    }
}
