/*
 * Drives the secure-account screen reached from settings with Robolectric, against a backend that
 * is started before each test and stopped after it. open signs in only on its first call and goes
 * to settings through the menu. It then presses the secure-account button and binds the two panes
 * of the screen's view switcher: the password pane sits in contentContainer and the contact form
 * in loadingContainer. clickAndClose and refusal cover the two outcomes of a button press: a
 * waiting dialog whose text is returned, or nothing sent and the field errors read back.
 * assertPasswordWorks proves a new password by logging in again through the API.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.RestoreAccountModule;
import pl.fenvitix.whitelabel.components.screens.settings.SettingsScreen;
import pl.fenvitix.whitelabel.databinding.AbstractPasswordBinding;
import pl.fenvitix.whitelabel.databinding.EmailFormBinding;
import pl.fenvitix.whitelabel.databinding.RestoreAccountBinding;
import pl.fenvitix.whitelabel.databinding.WaitingDialogBindingBase;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;

/** The secure-account screen from settings: set e-mail/phone and password, re-send, reset password, recover. */
@RunWith(RobolectricTestRunner.class)
public class RestoreAccountTest {
    /**
     * Stays null until the first open call. A second call in the same test reuses this activity,
     * so it expects settings to be back on top.
     */
    private MainActivity main;
    private RestoreAccountBinding screen;
    private AbstractPasswordBinding password;
    private EmailFormBinding contact;

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Settings -> the secure-account button; waits until getMyProfile has filled in the nick. */
    private void open(String nick) throws Exception {
        if (main == null) {
            // The login nick is the nick upper-cased, and the password is the lower-cased nick
            // plus "-haslo": "Zosia" gives "ZOSIA" and "zosia-haslo".
            main = MenuTest.signedIn(nick.toUpperCase(), nick.toLowerCase() + "-haslo");
            // Clicks the menu entry at position 6. The next line asserts that this leaves
            // SettingsScreen on top, which clickAndClose also restores for later calls.
            MenuTest.click(main, MenuTest.openMenu(main), 6);
        }
        assertTrue(AppRun.topKey(main) instanceof SettingsScreen);
        main.findViewById(R.id.remove_account).performClick();
        // Waits for both the key and the view, because the key can be on top before the layout
        // holding view_switcher exists.
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof RestoreAccountModule && main.findViewById(R.id.view_switcher) != null));
        screen = DataBindingUtil.findBinding(main.findViewById(R.id.view_switcher));
        password = pane(screen.contentContainer);
        contact = pane(screen.loadingContainer);
        // The comparison is exact and case-sensitive, so the nick passed in must match the
        // profile's spelling.
        assertTrue(AppRun.runUntil(() -> nick.equals(password.errorText.getText().toString())));
        // The condition is never true, so this only lets the whole bound of 300 pass and pending
        // UI work settle.
        AppRun.runUntil(() -> false, 300);
    }

    /**
     * Returns the binding of the container's first child. The type is inferred from the
     * assignment, so a mismatched pane fails there with a ClassCastException.
     */
    private static <T extends ViewDataBinding> T pane(View container) {
        return DataBindingUtil.getBinding(((ViewGroup) container).getChildAt(0));
    }

    /** Clicks, then closes the waiting dialog that follows and returns its text. */
    private String clickAndClose(View button) throws Exception {
        // Remembers the current latest dialog so the wait below can tell a newly shown dialog from
        // an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        WaitingDialogBindingBase dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.closeButton));
        String text = dialog.waitingInstructionText.getText().toString();
        dialog.closeButton.performClick();
        // Closing the dialog must bring settings back. That is what allows open to be called again
        // without signing in.
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof SettingsScreen));
        return text;
    }

    /**
     * Asserts that the click sent nothing to the backend. It then returns "contact error|password
     * error", where a missing error becomes "null", e.g. an empty contact gives "<empty-contact
     * text>|null".
     */
    private String refusal(View button) throws Exception {
        button.performClick();
        AppRun.runUntil(() -> false, 300);
        assertTrue(Backend.outbox().isEmpty());
        return String.valueOf(contact.input.getError()) + "|" + password.passwordInput.getError();
    }

    private static void assertPasswordWorks(String nick, String newPassword) {
        // Uses a separate session token, then compares the upper-cased nick that comes back, so
        // the expected nick must be upper case.
        String token = MenuTest.api().getSessionToken(new RequestSessionToken("check")).toBlocking().first().getToken();
        assertEquals(nick, MenuTest.api().loginWithNickAndPassword(token, new MobileLoginAndPasswordRequest(nick, newPassword, null)).toBlocking().first().getNick().toUpperCase());
    }

    @Test
    public void anAccountWithoutContactSetsAnEmailAndPasswordThenSeesItPending() throws Exception {
        open("Zosia");
        assertFalse(screen.buttonsLayout.isShown()); // no pending contact: no "waiting" page
        assertEquals(main.getString(R.string.secure_account_action_save), screen.secondaryButton.getText().toString());
        // An empty contact is refused on the contact field alone; the password field shows no
        // error.
        assertEquals(main.getString(R.string.error_email_or_phone_empty) + "|null", refusal(screen.secondaryButton));

        contact.input.setText("zosia@example.org");
        password.passwordInput.setText("zosia-nowe");
        // The expected text is the generic waiting text formatted with the e-mail variant.
        String emailSent = String.format(main.getString(R.string.popup_waiting_for_accept_custom_text), main.getString(R.string.popup_waiting_for_accept_email));
        assertEquals(emailSent, clickAndClose(screen.secondaryButton));
        // Each outbox entry starts with the recipient followed by a space.
        assertTrue(Backend.outbox().get(0).startsWith("zosia@example.org "));
        assertPasswordWorks("ZOSIA", "zosia-nowe");

        // pending e-mail: the waiting page, the button re-sends the confirmation
        open("Zosia");
        assertTrue(screen.buttonsLayout.isShown() && password.passwordInput.isShown() && screen.secondaryButton.isShown());
        assertEquals("zosia@example.org", contact.input.getText().toString());
        assertEquals(main.getString(R.string.secure_account_action_update), screen.secondaryButton.getText().toString());
        assertEquals(emailSent, screen.descriptionText.getText().toString());
        password.passwordInput.setText("zosia-inne");
        clickAndClose(screen.secondaryButton);
        // The outbox is not cleared within a test, so the re-send is the second entry.
        assertEquals(2, Backend.outbox().size());
        assertPasswordWorks("ZOSIA", "zosia-inne");
    }

    @Test
    public void anUnchangedContactResetsThePasswordAndAShortOneIsRefused() throws Exception {
        open("Tomek");
        assertFalse(screen.buttonsLayout.isShown());
        assertEquals("tomek@example.com", contact.input.getText().toString());
        password.passwordInput.setText("abc");
        // Here the contact is accepted, and only the three-character password is refused.
        assertEquals("null|" + main.getString(R.string.secure_account_password_error), refusal(screen.secondaryButton));

        password.passwordInput.setText("tomek-nowe");
        // The contact is unchanged and the password is new, so the password-reset waiting text
        // appears instead of the e-mail one.
        assertEquals(main.getString(R.string.popup_waiting_for_accept_password), clickAndClose(screen.secondaryButton));
        assertPasswordWorks("TOMEK", "tomek-nowe");
    }

    @Test
    public void anEmailEditedBeforeAModeRoundTripIsStillSaved() throws Exception {
        open("Tomek");
        contact.input.setText("tomek.nowy@poczta.pl");
        contact.phoneButton.performClick();
        // Each mode switch gets a short idle period before the next click, so it can apply.
        AppRun.runUntil(() -> false, 300);
        contact.emailButton.performClick();
        AppRun.runUntil(() -> false, 300);
        assertEquals("tomek.nowy@poczta.pl", contact.input.getText().toString());
        password.passwordInput.setText("tomek-nowe"); // the changed e-mail is sent, not a password reset
        assertEquals(String.format(main.getString(R.string.popup_waiting_for_accept_custom_text), main.getString(R.string.popup_waiting_for_accept_email)),
                clickAndClose(screen.secondaryButton));
        assertTrue(Backend.outbox().get(0).startsWith("tomek.nowy@poczta.pl "));
    }

    @Test
    public void theRemindButtonRecoversTheAccountByPhone() throws Exception {
        open("Magda");
        assertEquals("500100200", contact.input.getText().toString());
        // An account holding a phone number shows the remind button.
        assertEquals(View.VISIBLE, screen.primaryButton.getVisibility());
        contact.input.setText("5001002");
        // A seven-digit number is refused with the invalid-phone error, and nothing is sent.
        assertEquals(main.getString(R.string.error_invalid_phone) + "|null", refusal(screen.primaryButton));
        contact.input.setText("500100200");
        assertEquals(String.format(main.getString(R.string.popup_waiting_for_accept_custom_text), main.getString(R.string.popup_waiting_for_accept_phone)),
                clickAndClose(screen.primaryButton));
        assertTrue(Backend.outbox().get(0).startsWith("500100200 "));
    }
}
