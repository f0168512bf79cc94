/*
 * Opens the VIP activity against the local Backend after signing in, and checks the screen by
 * searching its view tree for text. One test waits for the server's offers, pages from the first
 * one to the third, and then asks the Retrofit service for the profile to confirm there is no
 * subscription. The other empties the Backend's offer list through reflection before the activity
 * starts. It also captures any uncaught exception on the current thread to show that an empty
 * pager does not crash. Backend is stopped after each test.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.data.MintSettings;

/** The VIP screen pages through the offers the server sends; the account stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Depth-first search that returns on the first match, so matching text inside any nested group
     * counts. isShown leaves out views that are hidden themselves or sit under a hidden ancestor,
     * and contentEquals compares characters, so styled text still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void offersFromTheServerArePagedAndTheAccountStaysUnpaid() throws Exception {
        AppRun.signIn("KASIA", "kasia-haslo");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipActivity.class)).setup().get();
        View root = vip.getWindow().getDecorView();

        // The first offer's text appearing is the sign that the server's offers have loaded.
        assertTrue(AppRun.runUntil(() -> shows(root, "Zobacz, kto odwiedził Twój profil.")));
        ViewPager pager = vip.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(shows(root, "Konto VIP"));
        // Index 2 is the last of the three pages.
        pager.setCurrentItem(2);
        assertTrue(AppRun.runUntil(() -> shows(root, "Zobacz, kto jest blisko Ciebie.")));
        assertTrue(shows(root, "Mapa użytkowników"));

        App.AppComponent app = ServiceLocator.getService(RuntimeEnvironment.getApplication());
        // toBlocking().first() waits for the profile, so the check runs on the server's answer.
        assertFalse(app.getRetrofitService().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getHasSubscription());
    }

    @Test
    public void noOffersFromTheServerShowAnEmptyPager() throws Exception {
        AppRun.signIn("KASIA", "kasia-haslo");
        // state is a static field, so get(null) returns the Backend's current state object, and
        // its vipContents is replaced before the activity is built.
        java.lang.reflect.Field state = Backend.class.getDeclaredField("state");
        state.setAccessible(true);
        java.lang.reflect.Field offers = state.getType().getDeclaredField("vipContents");
        offers.setAccessible(true);
        offers.set(state.get(null), new com.google.gson.JsonArray());
        // A one-element array lets the handler lambda store the exception.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that reach this thread's uncaught handler are recorded here instead of ending
        // the run, so they can be asserted on afterwards.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            VipActivity vip = Robolectric.buildActivity(VipActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VipActivity.class)).setup().get();
            ViewPager pager = vip.findViewById(R.id.view_pager);
            // Waits until the adapter is set and the pager is on screen before any count is read.
            assertTrue(AppRun.runUntil(() -> pager.getAdapter() != null && pager.isShown()));
            AppRun.runUntil(() -> false, 1000);
            assertEquals(0, pager.getAdapter().getCount());
        } finally {
            // The original handler is restored in finally, so it comes back even when an assertion
            // above fails.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(null, crash[0]);
    }
}
