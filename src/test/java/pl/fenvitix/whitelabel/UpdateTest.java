/*
 * Drives the app from the splash screen to the main activity and checks which screen ends up on
 * top. The startup helper signs in and stores a latest version code relative to the installed one
 * in the "appupdater" preferences. Only after that does it build the splash activity, wait for the
 * main activity and let pending work run. One test follows the update screen's button to the
 * outgoing store intent, and the other checks that the main screen stays. Backend is stopped after
 * each test so its state does not carry into the next one.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.update.UpdateScreen2;

/** A newer published version replaces the main screen with the update screen, which opens the store. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * more is added to the installed versionCode, so 1 stores a published version one above the
     * installed build and 0 stores the same version.
     */
    private MainActivity startWithLatestVersion(int more) throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // commit() writes synchronously, and it has to land before the splash activity is built so
        // that startup reads the new value.
        app.getSharedPreferences("appupdater", 0).edit().putInt("latest_version_code", installed.versionCode + more).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // runUntil reports whether the condition came true, so the assertion fails if the main
        // activity never starts.
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        MainActivity main = AppRun.launchNext(MainActivity.class).get();
        // The condition is never met, so this only lets queued work run for the given bound before
        // the top screen is inspected.
        AppRun.runUntil(() -> false, 1000);
        return main;
    }

    @Test
    public void aNewerVersionShowsTheUpdateScreenWhoseButtonOpensTheStore() throws Exception {
        MainActivity main = startWithLatestVersion(1);

        assertTrue(AppRun.topKey(main) instanceof UpdateScreen2);
        main.findViewById(R.id.action).performClick();
        // Lets the click's work run before the shadow application is asked for the activity it was
        // told to start.
        AppRun.runUntil(() -> false, 300);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The view intent must carry exactly the store_url string resource as its data.
        assertEquals(main.getString(R.string.store_url), store.getDataString());
    }

    @Test
    public void withNoNewerVersionTheMainScreenStays() throws Exception {
        MainActivity main = startWithLatestVersion(0);

        assertTrue(AppRun.topKey(main) instanceof MainScreenModule);
    }
}
