/*
 * Checks that a poke Kuba sends to Ola opens its matching read-only, whichever way Ola reaches it:
 * the received-pokes row, a notification's invitation intent, a stored matching scoring 100, or
 * the snackbar of an incoming push. kubaPokesOla logs in as Kuba and generates and sends a poke to
 * user 1001 through the REST client. checkTheMatching confirms the check dialog, waits for the
 * matching to load, presses its button, then checks the poke is viewed on the server and the
 * dialog shows the profile button and hides the poke button. Dialogs are read through
 * ShadowDialog.getLatestDialog, so each step waits until the newest dialog holds the expected
 * view; tearDown stops the backend.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.chat.RealmChatRepository;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.databinding.AbstractMessageBoxItemBinding;
import pl.fenvitix.whitelabel.databinding.CheckBaseBinding;
import pl.fenvitix.whitelabel.databinding.MatchBaseBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.services.CloudMessagingService;

/** A received poke opens its matching read-only, from the list row or from the invitation a notification opens. */
@RunWith(RobolectricTestRunner.class)
public class PokeMatchingTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Kuba pokes Ola through the REST client. */
    private static ResponsePokeMatching kubaPokesOla() {
        // A fresh device id for this login gives Kuba his own session token.
        String kuba = MenuTest.login("KUBA", "kuba-haslo", UUID.randomUUID().toString());
        // generatePoke prepares the poke for user 1001 and sendPoke with its id delivers it; the
        // generated response is returned for tests that reuse its fields.
        ResponsePokeMatching poke = MenuTest.api().generatePoke(kuba, "1001").toBlocking().first();
        MenuTest.api().sendPoke(kuba, "" + poke.getId()).toBlocking().first();
        return poke;
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Confirms "check match", waits for the matching and presses its button: the matching stays read-only (profile and
     * messages buttons instead of a poke) and Kuba's poke is marked viewed on the server.
     */
    private static void checkTheMatching() throws Exception {
        // Waits until the newest dialog is the check-match one, holding actionCheck.
        assertTrue(AppRun.runUntil(() -> latest() != null && latest().isShowing() && latest().findViewById(R.id.actionCheck) != null));
        CheckBaseBinding check = DataBindingUtil.findBinding(latest().findViewById(R.id.actionCheck));
        check.checkButton.performClick();
        // Each poll first calls MessageBoxTest.runMintService and goes on only when it returns
        // true; the matching counts as loaded once its message text is non-empty.
        assertTrue(AppRun.runUntil(() -> MessageBoxTest.runMintService() && latest().findViewById(R.id.pokes) != null
            && ((MatchBaseBinding) DataBindingUtil.findBinding(latest().findViewById(R.id.pokes))).messageText.length() > 0));
        MatchBaseBinding match = DataBindingUtil.findBinding(latest().findViewById(R.id.pokes));
        match.pokeButton.performClick();
        String ola = MintSettings.INSTANCE.getSesionToken();
        // Read with Ola's token after the UI flow: the first poke on her list must become viewed.
        assertTrue(AppRun.runUntil(() -> MenuTest.api().getPokes(ola).toBlocking().first().getCollection().get(0).getViewed()));
        assertEquals(View.VISIBLE, match.profileButton.getVisibility());
        assertEquals(View.GONE, match.pokeButton.getVisibility());
    }

    @Test
    public void theReceivedPokesRowChecksTheMatchingReadOnly() throws Exception {
        // The backend starts and the poke is sent before Ola signs in, so it is already waiting
        // when her screens load.
        AppRun.startBackend();
        kubaPokesOla();
        MainActivity main = MenuTest.signedIn("OLA", "ola-haslo");
        MenuTest.click(main, MenuTest.openMenu(main), 4);
        RecyclerView list = main.findViewById(R.id.recycler);
        // Polls the list texts, running MintService on each poll, until the poke's row shows up.
        assertTrue(AppRun.runUntil(() -> MessageBoxTest.runMintService() && MenuTest.texts(list).contains("|22")));
        AbstractMessageBoxItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.buttonContainer.performClick();
        // a tap beside "check match" closes it, and no matching follows
        assertTrue(AppRun.runUntil(() -> latest() != null && latest().isShowing() && latest().findViewById(R.id.dialogLayout) != null));
        Dialog check = latest();
        check.findViewById(R.id.dialogLayout).performClick();
        AppRun.runUntil(() -> false, 1000);
        // After a second the dialog is closed and no newer one has appeared, so no matching
        // followed.
        assertTrue(!check.isShowing() && latest() == check);
        // A second tap on the row reopens check match, and this time it is confirmed.
        row.buttonContainer.performClick();
        checkTheMatching();
    }

    @Test
    public void theInvitationANotificationOpensShowsReceivedPokesAndTheMatching() throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
        kubaPokesOla();
        // The extras carry sender 1008 with the invitation flag, as a notification would, and
        // MainActivity then opens the message box pane.
        Intent invitation = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
            .putExtra(MainActivity.EXTRA_SENDER_ID, "1008").putExtra(MainActivity.EXTRA_CHAT_INVITATION, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, invitation).setup().get();
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof MessageBoxPane));
        checkTheMatching();
    }

    /** A matching of the top score, 100, stops counting and reveals the poke button in place of the fallback ones. */
    @Test
    public void aMatchingScoring100IsRevealed() throws Exception {
        AppRun.startBackend();
        MainActivity main = MenuTest.signedIn("OLA", "ola-haslo");
        ResponsePokeMatching poke = kubaPokesOla();
        // The score is raised to 100 on the returned poke before it is saved, so the stored
        // matching has the top score.
        poke.setPokeMatchingScore(100);
        RealmChatRepository.saveMatchingSafely(poke, "Kuba");
        // Subscribing starts the flow for sender 1008 whose matching dialog the next line waits
        // for.
        ObservableFactory.observeNamedFlag(main, "1008", true).subscribe();
        assertTrue(AppRun.runUntil(() -> latest() != null && latest().findViewById(R.id.pokes) != null));
        MatchBaseBinding match = DataBindingUtil.findBinding(latest().findViewById(R.id.pokes));
        // At score 100 the profile button is hidden and the poke button shown, the reverse of the
        // read-only state.
        assertTrue(AppRun.runUntil(() -> match.profileButton.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, match.pokeButton.getVisibility());
    }

    @Test
    public void theSnackbarOfAnIncomingInvitationChecksTheMatching() throws Exception {
        AppRun.startBackend();
        MainActivity main = MenuTest.signedIn("OLA", "ola-haslo");
        ResponsePokeMatching poke = kubaPokesOla();
        // The push carries the poke's fields as string extras, numbers turned to text by
        // concatenation.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message_key", "CHAT_INVITATION").putExtra("sender", "1008")
            .putExtra("sender_nick", "Kuba").putExtra("pokeId", "" + poke.getId()).putExtra("pokeColor", poke.getColour())
            .putExtra("pokeMessageText", poke.getPokeMessageText()).putExtra("pokeButtonText", poke.getPokeButtonText())
            .putExtra("pokeImageUid", poke.getPokeImageUid()).putExtra("pokeMatchingScore", "" + poke.getPokeMatchingScore());
        // The messaging service is started by hand on the push; it posts a snackbar whose action
        // the next lines wait for and press.
        Robolectric.buildService(CloudMessagingService.class, push).create().startCommand(0, 1);
        assertTrue(AppRun.runUntil(() -> main.findViewById(android.support.design.R.id.snackbar_action) != null));
        main.findViewById(android.support.design.R.id.snackbar_action).performClick();
        checkTheMatching();
    }
}
