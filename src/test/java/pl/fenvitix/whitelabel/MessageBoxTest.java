/*
 * Robolectric tests of the lists the menu opens in a MessageBoxPane: conversations, favourites,
 * blocked users, sent and received pokes, and reminders. Each test seeds the local backend through
 * MenuTest's REST helpers, often under other users' tokens, then signs a user in, opens a menu row
 * and waits until the flattened row texts match. swipe drags a row left with synthetic touch
 * events so the list removes it, and the assertions then check the server or the local Realm
 * store. listed opens a row, waits for it and returns its texts. runMintService runs the
 * MintService intents the app started, which Robolectric otherwise only records.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.databinding.AbstractMessageBoxItemBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Reminder;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.models.rest.Connection;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;

/**
 * The message box lists conversations, and the menu's lists show their data or empty state; a row swiped away
 * (through the list's ItemTouchHelper, after the undo snackbar) does what its list's swipe action says.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets a running backend for its seeding calls and for the app, and tearDown
        // stops it afterwards.
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aMessageFromKasiaShowsAsAnUnreadConversation() throws Exception {
        // Kasia logs in under a random application id, so her token is a separate session from the
        // one stored for the app.
        String kasia = MenuTest.login("KASIA", "kasia-haslo", UUID.randomUUID().toString());
        MenuTest.api().sendMessage(kasia, new RequestMessage("1001", "Cześć Ola!")).toBlocking().first();
        MainActivity main = MenuTest.signedIn("OLA", "ola-haslo");

        MenuTest.click(main, MenuTest.openMenu(main), 0);
        RecyclerView box = main.findViewById(R.id.recycler);
        // The row shows the sender's nick followed by her age. The assertion message prints the
        // texts if the wait times out.
        assertTrue(MenuTest.texts(box), AppRun.runUntil(() -> MenuTest.texts(box).startsWith("Kasia|29")));
        // With one message sent, the floating container's only text is the unread count of one.
        assertEquals("1|", MenuTest.texts(main.findViewById(R.id.fab_container)));
        Screenshots.capture(main, "message_box");
        AbstractMessageBoxItemBinding row = DataBindingUtil.getBinding(box.getChildAt(0));
        for (android.widget.TextView text : new android.widget.TextView[] {row.titleView, row.subtitleView, row.ageView}) {
            // Every text in the row must reach a contrast ratio of at least 3 against the
            // profile's dark background colour.
            assertTrue(Screenshots.contrast(text.getCurrentTextColor(), UserProfile.INSTANCE.getDarkBackgroundColor()) >= 3);
        }
        // The row's select toggle opens ProfileActivity for the other user's id, with the messages
        // flag set.
        row.selectToggle.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(ProfileActivity.class)));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1002", chat.getStringExtra(ProfileActivity.idExtra));
        assertTrue(chat.getBooleanExtra(ProfileActivity.messagesExtra, false));
    }

    @Test
    public void favouritesShowTheServersListAndBlockedShowsTheEmptyState() throws Exception {
        // The favourites are added under the same token that is stored for the app, so the app's
        // list reads that user's server data.
        MintSettings.INSTANCE.setSesionToken(MenuTest.login("OLA", "ola-haslo", MintSettings.INSTANCE.getApplicationId()));
        MenuTest.api().addToFavourites(MintSettings.INSTANCE.getSesionToken(), "1002").toBlocking().first();
        MenuTest.api().addToFavourites(MintSettings.INSTANCE.getSesionToken(), "1005").toBlocking().first();
        MainActivity main = MenuTest.launch();

        MenuTest.click(main, MenuTest.openMenu(main), 1);
        assertTrue(AppRun.topKey(main) instanceof MessageBoxPane);
        View list = main.findViewById(R.id.recycler);
        // The server may return the two favourites in either order, so the pattern accepts either
        // nick in either place.
        assertTrue(MenuTest.texts(list), AppRun.runUntil(() -> MenuTest.texts(list).matches("(Kasia|Tomek)\\|.*(Kasia|Tomek)\\|.*")));
        main.onBackPressed();
        AppRun.runUntil(() -> false, 300);
        // This user has blocked nobody here, so the blocked list must show its empty-state title.
        MenuTest.click(main, MenuTest.openMenu(main), 2);
        View blocked = main.findViewById(R.id.recycler);
        assertTrue(MenuTest.texts(blocked), AppRun.runUntil(() -> MenuTest.texts(blocked).contains(main.getString(R.string.no_blocked_title))));
    }

    @Test
    public void pokeListsShowSentAndReceivedPokesAndRemindersShowTheEmptyState() throws Exception {
        String kuba = MenuTest.login("KUBA", "kuba-haslo", UUID.randomUUID().toString());
        // A poke is first generated for the target id, and its numeric id is then sent as a
        // string. Kuba pokes one user and Ola another, giving Ola both a sent and a received poke.
        MenuTest.api().sendPoke(kuba, "" + MenuTest.api().generatePoke(kuba, "1001").toBlocking().first().getId()).toBlocking().first();
        String ola = MenuTest.login("OLA", "ola-haslo", MintSettings.INSTANCE.getApplicationId());
        MenuTest.api().sendPoke(ola, "" + MenuTest.api().generatePoke(ola, "1006").toBlocking().first().getId()).toBlocking().first();
        // Ola's token is stored last, after the other logins, so the app launches in her session.
        MintSettings.INSTANCE.setSesionToken(ola);
        MainActivity main = MenuTest.launch();

        // Rows 3, 4 and 5 are the sent pokes, the received pokes and the reminders.
        String sent = listed(main, 3, "Piotr");
        assertTrue(sent, sent.startsWith("Piotr|"));
        // an unviewed received poke shows the matching label instead of Kuba's nick, with his age
        String received = listed(main, 4, main.getString(R.string.reminder_matching_label_2) + "|22");
        assertTrue(received, received.startsWith(main.getString(R.string.reminder_matching_label_2) + "|22"));
        // No reminder has been pushed in this test, so the reminders list shows its empty state.
        assertTrue(listed(main, 5, main.getString(R.string.no_reminders_title)).startsWith(main.getString(R.string.no_reminders_title)));
    }

    @Test
    public void swipingAConversationAwayRemovesItOnTheServer() throws Exception {
        MenuTest.api().sendMessage(MenuTest.login("KASIA", "kasia-haslo", UUID.randomUUID().toString()), new RequestMessage("1001", "Hej")).toBlocking().first();
        Thread.sleep(1100); // the server dates messages to the second: Magda's is the newer one
        MenuTest.api().sendMessage(MenuTest.login("MAGDA", "magda-haslo", UUID.randomUUID().toString()), new RequestMessage("1001", "Siema")).toBlocking().first();
        MainActivity main = MenuTest.signedIn("OLA", "ola-haslo");
        MenuTest.click(main, MenuTest.openMenu(main), 0);
        RecyclerView box = main.findViewById(R.id.recycler);
        assertTrue(MenuTest.texts(box), AppRun.runUntil(() -> MenuTest.texts(box).matches("Magda\\|.*Kasia\\|.*")));

        swipe(box, 0); // Magda, then undo
        // The swipe hides the row at once and shows a snackbar. The wait needs both: one child
        // left and the undo action present.
        assertTrue(AppRun.runUntil(() -> main.findViewById(android.support.design.R.id.snackbar_action) != null && box.getChildCount() == 1));
        main.findViewById(android.support.design.R.id.snackbar_action).performClick();
        // Undo must bring both rows back in their first order.
        assertTrue(AppRun.runUntil(() -> MenuTest.texts(box).matches("Magda\\|.*Kasia\\|.*")));
        // The fixed 2000 lets any pending removal run. Both conversations must still be on the
        // server afterwards, which proves the undo cancelled it.
        AppRun.runUntil(() -> false, 2000);
        assertEquals(2, MenuTest.api().getAllConnections(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getConnection().size());
        swipe(box, 1); // Kasia
        // Kasia's swipe is not undone, so the server's list shrinks to one; the test polls because
        // the removal happens later.
        assertTrue(AppRun.runUntil(() -> MenuTest.api().getAllConnections(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getConnection().size() == 1));
        assertEquals("Magda", MenuTest.api().getAllConnections(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getConnection().get(0).getRecipient().getNick());
        assertTrue(MenuTest.texts(box), MenuTest.texts(box).startsWith("Magda|") && !MenuTest.texts(box).contains("Kasia"));
    }

    /**
     * The message box after reading a conversation (opened from its row, then back): one swipe takes another row away at once, and
     * that conversation leaves the server once its snackbar has timed out by itself.
     */
    @Test
    public void oneSwipeAfterReadingAConversationRemovesAnotherOnceItsSnackbarTimesOut() throws Exception {
        MenuTest.api().sendMessage(MenuTest.login("KASIA", "kasia-haslo", UUID.randomUUID().toString()), new RequestMessage("1001", "Hej")).toBlocking().first();
        MenuTest.api().sendMessage(MenuTest.login("MAGDA", "magda-haslo", UUID.randomUUID().toString()), new RequestMessage("1001", "Siema")).toBlocking().first();
        MainActivity main = MenuTest.signedIn("OLA", "ola-haslo");
        MenuTest.click(main, MenuTest.openMenu(main), 0);
        RecyclerView box = main.findViewById(R.id.recycler);
        // Both conversations must be listed before row 0 is opened.
        assertTrue(AppRun.runUntil(() -> box.getChildCount() == 2));
        ((AbstractMessageBoxItemBinding) DataBindingUtil.getBinding(box.getChildAt(0))).selectToggle.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(ProfileActivity.class)));
        // launchOver builds the recorded ProfileActivity over main, and back returns to main; this
        // stands for reading the conversation.
        AppRun.back(AppRun.launchOver(main, ProfileActivity.class), main);

        // Whichever row is on top after returning is the one that should survive, because row 1 is
        // the one swiped.
        String read = MenuTest.texts(box.getChildAt(0)).substring(0, 5); // "Kasia" or "Magda"
        swipe(box, 1);
        // Right after the swipe, the row is gone from the list while the snackbar is still
        // showing.
        assertTrue(AppRun.runUntil(() -> box.getChildCount() == 1 && main.findViewById(android.support.design.R.id.snackbar_text) != null));
        // No undo is tapped. Once the snackbar leaves on its own timeout, the server must hold a
        // single connection.
        assertTrue(AppRun.runUntil(() -> main.findViewById(android.support.design.R.id.snackbar_text) == null && connections().size() == 1));
        assertEquals(read, connections().get(0).getRecipient().getNick());
    }

    @Test
    public void swipingAFavouriteOrABlockedUserTakesThemOffThatListOnTheServer() throws Exception {
        String ola = MenuTest.login("OLA", "ola-haslo", MintSettings.INSTANCE.getApplicationId());
        MenuTest.api().addToFavourites(ola, "1002").toBlocking().first();
        MenuTest.api().addToFavourites(ola, "1005").toBlocking().first();
        // Blocking goes through the same session, so the blocked list later has one entry to
        // swipe.
        MenuTest.api().block(ola, "1006").toBlocking().first();
        MintSettings.INSTANCE.setSesionToken(ola);
        MainActivity main = MenuTest.launch();

        MenuTest.click(main, MenuTest.openMenu(main), 1);
        RecyclerView favourites = main.findViewById(R.id.recycler);
        assertTrue(AppRun.runUntil(() -> favourites.getChildCount() == 2 && MenuTest.texts(favourites).contains("Tomek|")));
        // Tomek's row may be first or second, so its index is picked from the row texts. The
        // favourite left on the server must be "1002".
        swipe(favourites, MenuTest.texts(favourites.getChildAt(0)).startsWith("Tomek|") ? 0 : 1);
        assertTrue(AppRun.runUntil(() -> MenuTest.api().favourites(ola).toBlocking().first().getUsers().size() == 1));
        assertEquals("1002", MenuTest.api().favourites(ola).toBlocking().first().getUsers().get(0).getUserId());

        main.onBackPressed();
        AppRun.runUntil(() -> false, 300);
        MenuTest.click(main, MenuTest.openMenu(main), 2);
        RecyclerView blocked = main.findViewById(R.id.recycler);
        assertTrue(AppRun.runUntil(() -> MenuTest.texts(blocked).startsWith("Piotr|")));
        // The only blocked row is swiped, and the server's blocked list must then become empty.
        swipe(blocked, 0);
        assertTrue(AppRun.runUntil(() -> MenuTest.api().blocked(ola).toBlocking().first().getUsers().isEmpty()));
    }

    /**
     * The menu's lists after the user's own actions from the app's start: two users favourited on their profiles, one of them also
     * blocked there, and a poke from the main screen (Kuba poked Tomek before); each list then shows its users.
     */
    @Test
    public void eachListShowsItsUsersAfterFavouritingBlockingAndPokingFromTheApp() throws Exception {
        String kuba = MenuTest.login("KUBA", "kuba-haslo", UUID.randomUUID().toString());
        // Kuba's poke to "1005" gives Tomek a received poke before the app starts.
        MenuTest.api().sendPoke(kuba, "" + MenuTest.api().generatePoke(kuba, "1005").toBlocking().first().getId()).toBlocking().first();
        MainActivity main = MainScreenTest.signedIn("TOMEK", "tomek-haslo");
        String tomek = MintSettings.INSTANCE.getSesionToken();
        for (int page = 0; page < 2; page++) { // Zosia, then Ola, who is also blocked
            // The ImageView at index page in the pager is tapped through its hex image, which
            // opens that user's profile.
            MainScreenTest.tap(MainScreenTest.find(MainScreenTest.pager(main), ImageView.class).get(page).findViewById(R.id.hex_image));
            assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(ProfileActivity.class)));
            ActivityController<ProfileActivity> profile = AppRun.launchOver(main, ProfileActivity.class);
            AppRun.runUntil(() -> false, 1000);
            // Each like adds one favourite, so the server holds one after page 0 and two after
            // page 1.
            int favourites = page + 1;
            ((Toolbar) profile.get().findViewById(R.id.bottom_bar)).getMenu().performIdentifierAction(R.id.action_like, 0);
            assertTrue(AppRun.runUntil(() -> MenuTest.api().favourites(tomek).toBlocking().first().getUsers().size() == favourites));
            if (page == 1) {
                ((Toolbar) profile.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.block_user, 0);
                assertTrue(AppRun.runUntil(() -> MenuTest.api().blocked(tomek).toBlocking().first().getUsers().size() == 1));
            }
            AppRun.back(profile, main);
        }
        MainScreenTest.pokeFirstPage(main); // the first page's user, whichever the pager holds first now
        // Two pokes are expected: the one Kuba sent earlier and the one Tomek has just sent.
        assertTrue(AppRun.runUntil(() -> MenuTest.api().getPokes(tomek).toBlocking().first().getCollection().size() == 2));
        // The poke leaves a dialog showing, and it is closed before the menu is used.
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.runUntil(() -> false, 1000);
        if (AppRun.activityStarted(ProfileActivity.class)) { // the hold's release may count as a tap of the page too
            AppRun.back(AppRun.launchOver(main, ProfileActivity.class), main);
        }

        // The favourites list shows Ola first and then Zosia.
        assertTrue(listed(main, 1, "Zosia|").matches("Ola\\|.*Zosia\\|.*"));
        String blocked = listed(main, 2, "Ola|");
        assertTrue(blocked, blocked.startsWith("Ola|") && !blocked.contains("Zosia"));
        // The pager's first page is not fixed, so the poked nick is read from the server. If the
        // poke sent from "1005" went to "1004", the sent list shows Zosia; otherwise it shows Ola.
        String poked = "1004".equals(MenuTest.api().getPokes(tomek).toBlocking().first().getCollection().stream()
            .filter(p -> "1005".equals(p.getSenderId())).findFirst().get().getRecipientId()) ? "Zosia|" : "Ola|";
        assertTrue(listed(main, 3, poked).startsWith(poked));
        // The received poke shows the matching label and the age 22 instead of Kuba's nick.
        String received = main.getString(R.string.reminder_matching_label_2) + "|22";
        assertTrue(listed(main, 4, received).startsWith(received));
        assertTrue(listed(main, 5, main.getString(R.string.no_reminders_title)).startsWith(main.getString(R.string.no_reminders_title)));
    }

    /** Reminders come by push (MOBILE_REMINDER); a swiped one is deleted from the local store only. */
    @Test
    public void swipingAReminderAwayDeletesItHere() throws Exception {
        MainActivity main = MenuTest.signedIn("OLA", "ola-haslo");
        // Two reminders are pushed after sign-in. They exist only on the device, not on the
        // server.
        remind("1004", "Zosia");
        remind("1005", "Tomek");
        MenuTest.click(main, MenuTest.openMenu(main), 5);
        RecyclerView list = main.findViewById(R.id.recycler);
        // runMintService sits inside the wait, so the MintService intents the app starts are run
        // on every check; it always returns true.
        assertTrue(MenuTest.texts(list), AppRun.runUntil(() -> runMintService() && list.getChildCount() == 2 && MenuTest.texts(list).contains("Zosia|")));
        // The two reminders may show in either order, so Tomek's index is read from the row texts.
        int tomek = MenuTest.texts(list.getChildAt(0)).contains("Tomek|") ? 0 : 1;
        swipe(list, tomek);
        // The swipe deletes Tomek's reminder from the Realm store and leaves only "1004".
        assertTrue(AppRun.runUntil(() -> reminders().size() == 1));
        assertEquals("1004", reminders().get(0));
        assertFalse(MenuTest.texts(list), MenuTest.texts(list).contains("Tomek"));
    }

    private static void remind(String userId, String nick) throws Exception {
        // A hand-built Firebase messaging intent carries a MOBILE_REMINDER of type
        // USER_CHECKED_PROFILE for the given user id and nick.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message_key", "MOBILE_REMINDER")
            .putExtra("type", "USER_CHECKED_PROFILE").putExtra("user_id", userId).putExtra("user_nick", nick).putExtra("text", nick);
        // startCommand passes start id 1 to the service.
        CloudMessagingService service = Robolectric.buildService(CloudMessagingService.class, push).create().startCommand(0, 1).get();
        // The wait ends once the service stops itself for start id 1, the one given above, within
        // 10000.
        assertTrue(AppRun.runUntil(() -> shadowOf(service).getStopSelfResultId() == 1, 10000));
    }

    /** The user ids of the stored reminders. */
    private static List<String> reminders() {
        List<String> ids = new java.util.ArrayList<>();
        // try-with-resources closes the Realm, and the ids are copied out first because Realm
        // results cannot be read after close.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.where(Reminder.class).findAll().forEach(r -> ids.add(r.getUserId()));
        }
        return ids;
    }

    private static List<Connection> connections() {
        // These are the server's connections for the session stored for the app.
        return MenuTest.api().getAllConnections(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getConnection();
    }

    /** Drags a row of the list to the left with a finger; the list's ItemTouchHelper takes it as a swipe. */
    static void swipe(RecyclerView list, int row) {
        View item = list.getChildAt(row);
        // The drag runs along the row's vertical middle, from 90% of the width in ten steps of 8%
        // to 10%, 10 ms apart. For a width of 1000 that is 900, 820 and so on down to 100, a drag
        // of 800.
        float y = item.getTop() + item.getHeight() / 2f;
        float w = list.getWidth();
        // All events share the down time t, so they form one gesture.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.08f), y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
    }

    /** Opens menu row `row` and returns the texts of its list once `expected` shows. */
    private static String listed(MainActivity main, int row, String expected) throws Exception {
        // The menu is opened fresh each time because the previous click closed the sheet.
        MenuTest.click(main, MenuTest.openMenu(main), row);
        assertTrue(AppRun.topKey(main) instanceof MessageBoxPane);
        View list = main.findViewById(R.id.recycler);
        // The result of this wait is not asserted. The caller checks the returned texts instead,
        // so a timeout shows up there with the texts in the message.
        AppRun.runUntil(() -> runMintService() && MenuTest.texts(list).contains(expected));
        if (row == 3 || row == 4) { // poke rows do not swipe away
            // This swipe and the 2500 wait come before back, so the texts returned are the ones
            // shown after the swipe has had its effect.
            swipe((RecyclerView) list, 0);
            AppRun.runUntil(() -> false, 2500);
        }
        main.onBackPressed();
        AppRun.runUntil(() -> false, 300);
        // The list was found before back and is still read afterwards, so its last shown rows are
        // returned.
        return MenuTest.texts(list);
    }

    /** Runs the MintService intents the app started, as Android would. */
    static boolean runMintService() {
        Intent next;
        // Every service intent Robolectric recorded is drained. Intents for other services are
        // dropped, and each MintService intent is built, handled and destroyed in turn.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() != null && MintService.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildIntentService(MintService.class, next).create().handleIntent().destroy();
            }
        }
        // It always returns true, so it can lead a runUntil condition and run once on each check.
        return true;
    }
}
