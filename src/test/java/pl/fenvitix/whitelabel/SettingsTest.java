/*
 * Drives the settings screen of a signed-in app against the local backend that setUp starts and
 * tearDown stops. Each test signs in through MenuTest and opens menu entry 6, which shows
 * SettingsScreen. The pause switch is checked against the pause end that MintSettings stores after
 * the backend answers, so the checks poll with AppRun.runUntil instead of asserting right after a
 * click.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.components.screens.settings.SettingsScreen;
import pl.fenvitix.whitelabel.models.data.MintSettings;

/** The settings screen from the menu; pause switch -> disconnect/connect, notifications switch -> MintSettings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Both tests need a running backend, and the failure test stops it partway through.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void pauseDisconnectsAndConnectsAndNotificationsSwitchIsStored() throws Exception {
        MainActivity main = MenuTest.signedIn("TOMEK", "tomek-haslo");
        MenuTest.click(main, MenuTest.openMenu(main), 6);
        assertTrue(AppRun.topKey(main) instanceof SettingsScreen);
        CompoundButton pause = main.findViewById(R.id.pause);
        CompoundButton notifications = main.findViewById(R.id.notifications);
        // Notifications are on in MintSettings while the switch is unchecked, so a checked switch
        // means notifications off.
        assertTrue(MintSettings.INSTANCE.getNotifications());
        assertFalse(notifications.isChecked());

        pause.performClick();
        // the switch follows the result on the main thread after the stored pause end
        assertTrue(AppRun.runUntil(() -> MintSettings.INSTANCE.getPauseTimeEnd() > System.currentTimeMillis() + 3_600_000 && pause.isChecked()));
        // Idles 300 ms with a condition that never holds, so pending main-thread work runs before
        // the second click.
        AppRun.runUntil(() -> false, 300);
        pause.performClick();
        assertTrue(AppRun.runUntil(() -> MintSettings.INSTANCE.getPauseTimeEnd() == 0 && !pause.isChecked()));
        AppRun.runUntil(() -> false, 300);
        // Checked again after another wait, so the switch must stay off and not merely pass
        // through off.
        assertFalse(pause.isChecked());

        notifications.performClick();
        AppRun.runUntil(() -> false, 200);
        assertFalse(MintSettings.INSTANCE.getNotifications());
        // The label follows the stored value and reads settings_notifications_off once
        // notifications are off.
        assertEquals(main.getString(R.string.settings_notifications_off), ((android.widget.TextView) main.findViewById(R.id.notifications_label)).getText().toString());
    }

    @Test
    public void aFailedDisconnectTurnsThePauseSwitchBackOff() throws Exception {
        MainActivity main = MenuTest.signedIn("TOMEK", "tomek-haslo");
        MenuTest.click(main, MenuTest.openMenu(main), 6);
        CompoundButton pause = main.findViewById(R.id.pause);
        // The backend is stopped only after the screen is open, so sign-in still works but the
        // pause request fails.
        Backend.stop(); // the disconnect request reaches no server
        pause.performClick();
        // Right after the click the switch is on, and only the failed request turns it off again,
        // later.
        assertTrue(pause.isChecked());
        assertTrue(AppRun.runUntil(() -> !pause.isChecked()));
        assertEquals(0, MintSettings.INSTANCE.getPauseTimeEnd());
    }
}
