/*
 * Exercises nick-and-password sign-in and the forgot-password dialog on the login tab against the
 * local backend. setUp starts the app from SplashActivity, waits for it to start MainActivity and
 * launches that. It then waits until the sign-in button exists and SignInScreen is the top Flow
 * key; tearDown stops the backend. login fills and submits the form and snackbar polls for a
 * message. forgotPassword and waitingText walk the recovery dialogs, whose sends the last test
 * finds in Backend.outbox().
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TextInputLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.signin.SignInScreen;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.MyProfile;

/** Sign in with nick and password from the login tab; forgot password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
        // Robolectric only records the MainActivity start that the splash makes, so launchNext
        // builds that activity afterwards.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        main = AppRun.launchNext(MainActivity.class).get();
        assertTrue(AppRun.runUntil(() -> main.findViewById(R.id.sign_in) != null));
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void login(String nick, String password) throws Exception {
        // The panel's first two children are the nick and password TextInputLayouts, in that
        // order.
        ViewGroup form = main.findViewById(R.id.sign_in_panel);
        ((TextInputLayout) form.getChildAt(0)).getEditText().setText(nick);
        ((TextInputLayout) form.getChildAt(1)).getEditText().setText(password);
        // Gives the main looper 600 ms to process the typed text before the click.
        AppRun.runUntil(() -> false, 600);
        main.findViewById(R.id.sign_in).performClick();
    }

    /**
     * Polls until the snackbar text view shows exactly the given string resource and returns
     * runUntil's result, false if it never does.
     */
    private boolean snackbar(int text) throws Exception {
        String s = main.getString(text);
        return AppRun.runUntil(() -> {
            TextView t = main.findViewById(android.support.design.R.id.snackbar_text);
            return t != null && s.equals(t.getText().toString());
        });
    }

    @Test
    public void aNickAndPasswordSignInOpensTheMainScreen() throws Exception {
        // Empty fields are rejected locally with error_register_profile_fill_data.
        login("", "");
        assertTrue(snackbar(R.string.error_register_profile_fill_data));

        // The lowercase nick signs into the account whose stored nick is "Kasia", as the Realm
        // check below shows.
        login("kasia", "kasia-haslo");

        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof MainScreenModule));
        assertTrue(UserProfile.INSTANCE.getUserId() != null);
        // Sign-in writes the profile into Realm, so the nick can be read from the first MyProfile
        // there.
        assertEquals("Kasia", Realm.getDefaultInstance().where(MyProfile.class).findFirst().getNick());
    }

    @Test
    public void aWrongPasswordOrAnUnknownNickShowsInvalidLogin() throws Exception {
        // LoginPresenter shows its own message for ACCOUNT_NOT_FOUND, so the error handler shows none
        List<String> handlerMessages = new java.util.ArrayList<>();
        ((App.AppComponent) pl.fenvitix.whitelabel.app.ServiceLocator.getService(main.getApplication())).getSessionComponent()
                .ofType(pl.fenvitix.whitelabel.data.ButtonItem.class).subscribe(b -> handlerMessages.add(b.getLabel()));
        // Right nick, wrong password.
        login("Kasia", "ola-haslo");
        assertTrue(snackbar(R.string.server_error_invalid_login));
        // Waits for the snackbar to close so the identical message after the next login cannot
        // match the old snackbar.
        assertTrue(AppRun.runUntil(() -> main.findViewById(android.support.design.R.id.snackbar_text) == null));

        // An unknown nick gives the same invalid-login message as a wrong password.
        login("Nikt", "kasia-haslo");

        assertTrue(snackbar(R.string.server_error_invalid_login));
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);
        assertEquals(null, UserProfile.INSTANCE.getUserId());
        // The list holds the labels of ButtonItems on the session component's stream, and it stays
        // empty through both failed logins.
        assertEquals(java.util.Collections.emptyList(), handlerMessages);
    }

    /**
     * Opens the dialog by firing the link's first ClickableSpan, types the contact and clicks
     * send. It then waits up to 5000 ms for the dialog to close, a field error or a snackbar, and
     * returns the dialog in every case.
     */
    private Dialog forgotPassword(String contact) throws Exception {
        TextView link = main.findViewById(R.id.rememberPasswordTextView);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        AppRun.runUntil(() -> false, 300);
        // The latest dialog is the one the span click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(R.id.phoneOrEmailEditText);
        input.setText(contact);
        dialog.findViewById(R.id.popupSendButton).performClick();
        AppRun.runUntil(() -> !dialog.isShowing() || input.getError() != null
                || main.findViewById(android.support.design.R.id.snackbar_text) != null, 5000);
        return dialog;
    }

    private String waitingText() throws Exception {
        // After a successful send a waiting dialog with instruction text becomes the latest one;
        // the helper reads that text and closes the dialog.
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.waitingInstructionText) != null));
        Dialog waiting = ShadowDialog.getLatestDialog();
        String text = ((TextView) waiting.findViewById(R.id.waitingInstructionText)).getText().toString();
        waiting.findViewById(R.id.closeButton).performClick();
        return text;
    }

    @Test
    public void forgotPasswordSendsARecoveryLinkByEmailOrPhone() throws Exception {
        Dialog empty = forgotPassword("");
        assertTrue(empty.isShowing());
        assertEquals(main.getString(R.string.error_email_or_phone_empty),
                ((TextView) empty.findViewById(R.id.phoneOrEmailEditText)).getError().toString());
        empty.findViewById(R.id.popupCancelButton).performClick();

        Dialog unknown = forgotPassword("nikt@example.com");
        assertTrue(snackbar(R.string.server_error_account_not_found));
        // After the server's account-not-found reply, the send button is enabled again and the
        // dialog stays open.
        assertTrue(AppRun.runUntil(() -> unknown.findViewById(R.id.popupSendButton).isEnabled()));
        assertTrue(unknown.isShowing());
        unknown.findViewById(R.id.popupCancelButton).performClick();

        forgotPassword("kasia@example.com");
        // The email contact gets the email waiting text, and the number below gets the phone text.
        assertEquals(main.getString(R.string.popup_waiting_for_password_email), waitingText());

        forgotPassword("500100200");
        assertEquals(main.getString(R.string.popup_waiting_for_password_phone), waitingText());

        List<String> outbox = Backend.outbox();
        // Only the two accepted contacts produced outgoing entries, in send order, and each entry
        // starts with the contact and a space.
        assertEquals(2, outbox.size());
        assertTrue(outbox.get(0).startsWith("kasia@example.com "));
        assertTrue(outbox.get(1).startsWith("500100200 "));
    }
}
