/*
 * Covers saving an account after registration and the reminder that the main screen shows for an
 * account that has no password. setUp registers a fresh profile through the app's own Retrofit
 * service, hands its session token to the app, and runs the splash screen until MainActivity
 * starts. Some tests replace the flow history with SaveAccountModule. Others work with the dialogs
 * the main screen raises, found through dialogWith. Results are checked in the Realm profile, the
 * backend outbox, the password-dialog counter, and by logging in with the new password.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.databinding.ViewDataBinding;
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

import java.util.List;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.saveaccount.SaveAccountModule;
import pl.fenvitix.whitelabel.databinding.AbstractPasswordBinding;
import pl.fenvitix.whitelabel.databinding.EmailFormBinding;
import pl.fenvitix.whitelabel.databinding.SaveAccountBindingBase;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestCreateProfile;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** Save the account after registration (password + e-mail or phone, or skip); the secure-account reminder. */
@RunWith(RobolectricTestRunner.class)
public class SaveAccountTest {
    private MainActivity main;
    /**
     * The Retrofit service comes from the same App.AppComponent the app uses, so requests made
     * here and by the app go through one client.
     */
    private RetrofitService api;

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
        api = ((App.AppComponent) ServiceLocator.getService(RuntimeEnvironment.getApplication())).getRetrofitService();
        // The token is requested with the app's application id. Registration, storing the token
        // and building the splash must happen in this order for the splash to continue to
        // MainActivity, as the next assertion checks.
        String token = api.getSessionToken(new RequestSessionToken(MintSettings.INSTANCE.getApplicationId())).toBlocking().first().getToken();
        api.register(token, new RequestCreateProfile("ANIA", "25", "FEMALE", "0", "f1", null, "Kraków", 50.06, 19.94, false)).toBlocking().first();
        MintSettings.INSTANCE.setSesionToken(token);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        // Takes the MainActivity the splash asked to start and builds it.
        main = AppRun.launchNext(MainActivity.class).get();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Shows SaveAccountModule as RegisterPresenter does once the profile is registered. */
    private SaveAccountBindingBase saveAccount() throws Exception {
        // Replaces the entire history with one SaveAccountModule key, so back does not return to
        // an earlier screen.
        flow.Flow.get(main).setHistory(flow.History.single(new SaveAccountModule()), flow.Direction.REPLACE);
        // Waits for startButton, then finds the screen's binding through that view.
        assertTrue(AppRun.runUntil(() -> main.findViewById(R.id.startButton) != null));
        return DataBindingUtil.findBinding(main.findViewById(R.id.startButton));
    }

    private void assertPasswordWorks(String password) {
        String token = api.getSessionToken(new RequestSessionToken("check")).toBlocking().first().getToken();
        // The nick is compared as returned, without upper-casing, so the server must give back
        // "ANIA" exactly.
        assertEquals("ANIA", api.loginWithNickAndPassword(token, new MobileLoginAndPasswordRequest("ANIA", password, null)).toBlocking().first().getNick());
    }

    private static <T extends ViewDataBinding> T pane(View container) {
        // Returns the binding of the container's first child, with its type taken from the
        // assignment target.
        return DataBindingUtil.getBinding(((ViewGroup) container).getChildAt(0));
    }

    @Test
    public void passwordAndEmailAreSavedAndLeadToTheMainScreen() throws Exception {
        SaveAccountBindingBase screen = saveAccount();
        // Waits until the profile's nick is shown before anything is clicked.
        assertTrue(AppRun.runUntil(() -> "ANIA".equals(screen.nickName.getText().toString())));
        EmailFormBinding form = pane(screen.passwordPatternContainer);

        screen.startButton.performClick();
        // Idles for the whole bound, because the refusal has no other event to wait on.
        AppRun.runUntil(() -> false, 500);
        assertEquals(main.getString(R.string.error_password_empty), screen.passwordField.getError().toString());

        screen.passwordField.setText("ania-haslo");
        form.input.setText("ania@example.com");
        screen.startButton.performClick();

        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof MainScreenModule));
        // The address is stored as waiting for confirmation, not as confirmed.
        assertEquals("ania@example.com", Realm.getDefaultInstance().where(MyProfile.class).findFirst().getEmailToConfirm());
        List<String> outbox = Backend.outbox();
        assertEquals(1, outbox.size());
        assertTrue(outbox.get(0).startsWith("ania@example.com "));
        // Saving leaves the password-dialog counter at zero.
        assertEquals(0, UserProfile.INSTANCE.getPasswordDialogCounter());
        assertPasswordWorks("ania-haslo");
    }

    @Test
    public void skipLeadsToTheMainScreenWithoutSecuringTheAccount() throws Exception {
        saveAccount().cancelButton.performClick();

        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof MainScreenModule));
        // Skipping also keeps the counter at zero and sends nothing.
        assertEquals(0, UserProfile.INSTANCE.getPasswordDialogCounter());
        assertTrue(Backend.outbox().isEmpty());
    }

    @Test
    public void theMainScreenRemindsToSecureAnAccountWithoutPassword() throws Exception {
        // On a fresh main screen, the first dialog that has an action_ok view is the reminder.
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.action_ok) != null));
        Dialog reminder = ShadowDialog.getLatestDialog();
        // drawn in the colours the menu's header generated at start
        TextView save = reminder.findViewById(R.id.action_ok);
        Screenshots.capture(reminder.getWindow().getDecorView(), "reminder");
        // The text colour of the save action is compared with the colour of its binding root's
        // ColorDrawable background, and the contrast must be at least 3.
        assertTrue(Screenshots.contrast(save.getCurrentTextColor(),
                ((ColorDrawable) DataBindingUtil.findBinding(save).getRoot().getBackground()).getColor()) >= 3);
        reminder.findViewById(R.id.action_ok).performClick();
        AppRun.runUntil(() -> false, 500);
        // Saving with empty fields keeps the reminder open.
        assertTrue(reminder.isShowing());

        AbstractPasswordBinding password = pane(reminder.findViewById(R.id.password_container));
        password.passwordInput.setText("ania-haslo");
        EmailFormBinding form = pane(reminder.findViewById(R.id.email_phone_container));
        // Switches the form to phone entry and idles so the switch applies before the number is
        // typed.
        form.phoneMode.performClick();
        AppRun.runUntil(() -> false, 300);
        form.input.setText("600700800");
        reminder.findViewById(R.id.action_ok).performClick();

        assertTrue(AppRun.runUntil(() -> !reminder.isShowing()));
        assertTrue(Backend.outbox().get(0).startsWith("600700800 "));
        // The number is kept in the profile as awaiting confirmation.
        assertEquals("600700800", Realm.getDefaultInstance().where(MyProfile.class).findFirst().getMsisdnToConfirm());
        assertPasswordWorks("ania-haslo");
    }

    @Test
    public void aSavedReminderLeadsToTheWaitingDialogAtTheNextSearchOfANewMainScreen() throws Exception {
        // Takes the reminder shown at entry.
        Dialog reminder = dialogWith(R.id.action_ok);
        ((AbstractPasswordBinding) pane(reminder.findViewById(R.id.password_container))).passwordInput.setText("ania-haslo");
        ((EmailFormBinding) pane(reminder.findViewById(R.id.email_phone_container))).input.setText("ania@example.com");
        reminder.findViewById(R.id.action_ok).performClick();
        assertTrue(AppRun.runUntil(() -> !reminder.isShowing()));

        AppRun.runUntil(() -> false, 2000);
        // The reminder is gone after 2000 and no other dialog is showing, so the waiting dialog
        // does not follow right away.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // The search at the entry already pushed the presenter's trigger, which lets one value through
        // (distinctUntilChanged): the waiting dialog follows the next search of a new main screen presenter.
        MenuTest.click(main, MenuTest.openMenu(main), 6);
        // Backs out of settings to a main screen.
        main.onBackPressed();
        AppRun.runUntil(() -> false, 1000);
        // Finds the SwipeRefreshLayout and reads its private mListener through reflection. Calling
        // onRefresh on it runs the refresh listener without a drag gesture.
        android.support.v4.widget.SwipeRefreshLayout swipe = RegisterTest.find(main.getWindow().getDecorView(), android.support.v4.widget.SwipeRefreshLayout.class);
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Dialog waiting = dialogWith(R.id.changeDataButton);
        // The waiting text is the generic text formatted with the e-mail variant.
        assertEquals(main.getString(R.string.popup_waiting_for_accept_custom_text, main.getString(R.string.popup_waiting_for_accept_email)),
                ((TextView) waiting.findViewById(R.id.waitingInstructionText)).getText().toString());
        waiting.findViewById(R.id.changeDataButton).performClick();

        // The change-data button leads to the secure-account screen.
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof pl.fenvitix.whitelabel.components.screens.restoreaccount.RestoreAccountModule));
    }

    /**
     * Waits until the latest dialog is showing and contains the given view, then returns it. An
     * older dialog without that view does not satisfy the wait.
     */
    private Dialog dialogWith(int id) throws Exception {
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backOnTheMainScreenRemindsAgainThenAsksBeforeLeaving() throws Exception {
        Dialog entry = dialogWith(R.id.action_cancel);
        entry.findViewById(R.id.action_cancel).performClick();
        AppRun.runUntil(() -> false, 1500);
        // Cancelling the entry reminder leaves the activity running.
        assertTrue(!main.isFinishing());

        main.onBackPressed();
        TextView exit = dialogWith(R.id.action_cancel).findViewById(R.id.action_cancel);
        // On back, the reminder's cancel action is relabelled to exit.
        assertEquals(main.getString(R.string.secure_account_action_exit), exit.getText().toString());
        exit.performClick();
        Dialog question = dialogWith(R.id.message);
        assertEquals(main.getString(R.string.back_question_message), ((TextView) question.findViewById(R.id.title)).getText().toString());
        // Confirming the question dialog finishes the activity.
        question.findViewById(R.id.actionOk).performClick();

        assertTrue(AppRun.runUntil(main::isFinishing));
    }
}
