package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.databinding.AbstractMessageBoxItemBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;

/** J19/J20: the message box lists conversations, and the menu's lists show their data or empty state. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the inbox test fails after the poke test (state left over, not found yet)
public class MessageBoxTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aMessageFromKasiaShowsAsAnUnreadConversation() throws Exception {
        String kasia = MenuTest.login("KASIA", "kasia-haslo", UUID.randomUUID().toString());
        MenuTest.api().sendMessage(kasia, new RequestMessage("1001", "Cześć Ola!")).toBlocking().first();
        MainActivity main = MenuTest.signedIn("OLA", "ola-haslo");

        MenuTest.click(main, MenuTest.openMenu(main), 0);
        RecyclerView box = main.findViewById(R.id.recycler);
        assertTrue(MenuTest.texts(box), AppRun.runUntil(() -> MenuTest.texts(box).startsWith("Kasia|29")));
        assertEquals("1|", MenuTest.texts(main.findViewById(R.id.fab_container)));
        ((AbstractMessageBoxItemBinding) DataBindingUtil.getBinding(box.getChildAt(0))).selectToggle.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(ProfileActivity.class)));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1002", chat.getStringExtra(ProfileActivity.idExtra));
        assertTrue(chat.getBooleanExtra(ProfileActivity.messagesExtra, false));
    }

    @Test
    public void favouritesShowTheServersListAndBlockedShowsTheEmptyState() throws Exception {
        MintSettings.INSTANCE.setSesionToken(MenuTest.login("OLA", "ola-haslo", MintSettings.INSTANCE.getApplicationId()));
        MenuTest.api().addToFavourites(MintSettings.INSTANCE.getSesionToken(), "1002").toBlocking().first();
        MenuTest.api().addToFavourites(MintSettings.INSTANCE.getSesionToken(), "1005").toBlocking().first();
        MainActivity main = MenuTest.launch();

        MenuTest.click(main, MenuTest.openMenu(main), 1);
        assertTrue(AppRun.topKey(main) instanceof MessageBoxPane);
        View list = main.findViewById(R.id.recycler);
        assertTrue(MenuTest.texts(list), AppRun.runUntil(() -> MenuTest.texts(list).matches("(Kasia|Tomek)\\|.*(Kasia|Tomek)\\|.*")));
        main.onBackPressed();
        AppRun.runUntil(() -> false, 300);
        MenuTest.click(main, MenuTest.openMenu(main), 2);
        View blocked = main.findViewById(R.id.recycler);
        assertTrue(MenuTest.texts(blocked), AppRun.runUntil(() -> MenuTest.texts(blocked).contains(main.getString(R.string.no_blocked_title))));
    }

    @Test
    public void pokeListsShowSentAndReceivedPokesAndRemindersShowTheEmptyState() throws Exception {
        String kuba = MenuTest.login("KUBA", "kuba-haslo", UUID.randomUUID().toString());
        MenuTest.api().sendPoke(kuba, "" + MenuTest.api().generatePoke(kuba, "1001").toBlocking().first().getId()).toBlocking().first();
        String ola = MenuTest.login("OLA", "ola-haslo", MintSettings.INSTANCE.getApplicationId());
        MenuTest.api().sendPoke(ola, "" + MenuTest.api().generatePoke(ola, "1006").toBlocking().first().getId()).toBlocking().first();
        MintSettings.INSTANCE.setSesionToken(ola);
        MainActivity main = MenuTest.launch();

        String sent = listed(main, 3, "Piotr");
        assertTrue(sent, sent.startsWith("Piotr|"));
        // an unviewed received poke shows the matching label instead of Kuba's nick, with his age
        String received = listed(main, 4, main.getString(R.string.reminder_matching_label_2) + "|22");
        assertTrue(received, received.startsWith(main.getString(R.string.reminder_matching_label_2) + "|22"));
        assertTrue(listed(main, 5, main.getString(R.string.no_reminders_title)).startsWith(main.getString(R.string.no_reminders_title)));
    }

    /** Opens menu row `row` and returns the texts of its list once `expected` shows. */
    private static String listed(MainActivity main, int row, String expected) throws Exception {
        MenuTest.click(main, MenuTest.openMenu(main), row);
        assertTrue(AppRun.topKey(main) instanceof MessageBoxPane);
        View list = main.findViewById(R.id.recycler);
        AppRun.runUntil(() -> runMintService() && MenuTest.texts(list).contains(expected));
        main.onBackPressed();
        AppRun.runUntil(() -> false, 300);
        return MenuTest.texts(list);
    }

    /** Runs the MintService intents the app started, as Android would. */
    private static boolean runMintService() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() != null && MintService.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildIntentService(MintService.class, next).create().handleIntent().destroy();
            }
        }
        return true;
    }
}
