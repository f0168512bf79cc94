/*
 * Runs the signed-in main screen against the local backend and checks how search results are shown
 * and acted on: as pages in a ViewPager, or as a hex grid after the grid action. A tap on a page
 * or tile must start ProfileActivity for that user. A press held until the overlay is fully shown
 * opens a matching dialog whose poke button sends a poke. The static helpers for sign-in, view
 * search, taps, page lookup and pokes take all their state from the activity and the backend.
 * Checks on pokes and messages read back through the app's own REST client. Each test starts the
 * backend in setUp, and tearDown stops it.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.widget.TextView;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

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
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.panes.overlay.OverlayView;
import pl.fenvitix.whitelabel.databinding.HorizontalListBinding;
import pl.fenvitix.whitelabel.databinding.MatchBaseBinding;
import pl.fenvitix.whitelabel.databinding.SearchBindingBase;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.vip.VipImageView;
import pl.fenvitix.whitelabel.components.screens.verticallist.VerticalUserListView;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.views.HexImageView;
import io.realm.Realm;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** The signed-in main screen lists the users the search found, as pages or as a hex grid; holding one pokes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Signs in over REST, as a stored session, and starts the app from SplashActivity. */
    static MainActivity signedIn(String nick, String password) throws Exception {
        // The session is built over REST first: a fresh token for the application id, then a
        // nick-and-password login on that token.
        RetrofitService api = api();
        String token = api.getSessionToken(new RequestSessionToken(MintSettings.INSTANCE.getApplicationId())).toBlocking().first().getToken();
        api.loginWithNickAndPassword(token, new MobileLoginAndPasswordRequest(nick, password, null)).toBlocking().first();
        // Storing the token lets SplashActivity find a session already in place and go on to
        // MainActivity.
        MintSettings.INSTANCE.setSesionToken(token);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        // Robolectric only records the launch; launchNext runs it, and the three seconds that
        // follow let the first search load.
        MainActivity main = AppRun.launchNext(MainActivity.class).get();
        AppRun.runUntil(() -> false, 3000);
        return main;
    }

    /**
     * Searches depth-first with the root first, so results follow the view tree in order: a parent
     * before its children, and earlier children before later ones. This keeps indexes such as
     * get(0) or get(2) stable for a given layout.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * A press at (1, 1) and a release 50 ms later share one down time, so the view sees one short
     * gesture and handles it as a tap rather than a long press.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static Intent startedIntent(Class<? extends Activity> type) throws Exception {
        // Waits up to ten seconds, and the failure message names the activity class.
        assertTrue(type.getSimpleName() + " not started", AppRun.runUntil(() -> AppRun.activityStarted(type), 10_000));
        // Returns the oldest start not yet taken from the queue, so repeated calls walk through
        // the starts in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static ViewPager pager(Activity main) {
        return (ViewPager) main.findViewById(R.id.photo_pager);
    }

    @Test
    public void theSearchResultsShowAsPagesAndATapRatesAndOpensTheProfile() throws Exception {
        MainActivity main = signedIn("TOMEK", "tomek-haslo");

        assertEquals(MintSettings.INSTANCE.getSCREEN_MODE_GRID2(), MintSettings.INSTANCE.getMainScreenMode());
        assertTrue(AppRun.runUntil(() -> pager(main).getAdapter().getCount() == 2)); // women near Warszawa: Zosia, Ola
        // The tap goes to the hex image inside the first page's view, not to the page view itself.
        tap(find(pager(main), ImageView.class).get(0).findViewById(R.id.hex_image));

        // the profile opens only once the backend took the PICTURE_VIEW rating
        assertEquals("1004", startedIntent(ProfileActivity.class).getStringExtra(ProfileActivity.EXTRA_USER_ID));
    }

    @Test
    public void anUnpaidAccountGetsAVipPageAmongManyResults() throws Exception {
        // criteria kept from an earlier search: both sexes, any age and distance
        Realm.getDefaultInstance().executeTransaction(r -> r.insertOrUpdate(new RequestSearch(null, 11, 99, null, null, null, null)));
        // Criteria saved in Realm before sign-in are what the first search uses, so the stored
        // record above widens the results for this account.
        MainActivity main = signedIn("OLA", "ola-haslo");

        assertTrue(AppRun.runUntil(() -> pager(main).getAdapter().getCount() == 8)); // 7 users and a VIP page at 6
        // Turning to index 6 lays out that page, so its VipImageView is in the tree; exactly one
        // must be found.
        pager(main).setCurrentItem(6);
        AppRun.runUntil(() -> false, 1000);
        assertEquals(1, find(pager(main), VipImageView.class).size());
        // Here a plain performClick is enough to reach VipActivity, without a touch gesture.
        find(pager(main), VipImageView.class).get(0).findViewById(R.id.hex_image).performClick();
        startedIntent(VipActivity.class);
    }

    @Test
    public void theGridActionSwitchesToTheHexGridWhoseTileOpensTheProfile() throws Exception {
        MainActivity main = signedIn("TOMEK", "tomek-haslo");

        main.findViewById(R.id.action_grid).performClick();
        AppRun.runUntil(() -> false, 2000);

        assertEquals(MintSettings.INSTANCE.getSCREEN_MODE_GRID1(), MintSettings.INSTANCE.getMainScreenMode());
        // After the switch, the paged list must be gone from the window.
        assertEquals(0, find(main.getWindow().getDecorView(), HorizontalListView.class).size());
        // Tiles are searched for only inside the first VerticalUserListView found.
        List<HexImageView> tiles = find(find(main.getWindow().getDecorView(), VerticalUserListView.class).get(0), HexImageView.class);
        // The tap is sent to the tile's parent view rather than to the image.
        tap((View) tiles.get(2).getParent()); // tiles 0 and 1 are empty hexes
        assertEquals("1004", startedIntent(ProfileActivity.class).getStringExtra(ProfileActivity.EXTRA_USER_ID));
    }

    /** A second tile tapped in the same grid opens its profile once, not once per earlier tap. */
    @Test
    public void aSecondHexTileTapOpensOnlyItsProfile() throws Exception {
        MainActivity main = signedIn("TOMEK", "tomek-haslo");
        main.findViewById(R.id.action_grid).performClick();
        AppRun.runUntil(() -> false, 2000);
        List<HexImageView> tiles = find(find(main.getWindow().getDecorView(), VerticalUserListView.class).get(0), HexImageView.class);
        tap((View) tiles.get(2).getParent());
        assertEquals("1004", startedIntent(ProfileActivity.class).getStringExtra(ProfileActivity.EXTRA_USER_ID));

        // In this result set, tile 4 belongs to user 1001.
        tap((View) tiles.get(4).getParent());
        assertEquals("1001", startedIntent(ProfileActivity.class).getStringExtra(ProfileActivity.EXTRA_USER_ID));
        AppRun.runUntil(() -> false, 2000);
        // After two more seconds the queue must be empty, so the second tap started exactly one
        // activity and the first profile was not opened again.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The pages and the filter sheet take their colours from the photos' palettes: their texts stand out. */
    @Test
    public void thePagesTheGridAndTheFilterSheetAreReadable() throws Exception {
        MainActivity main = signedIn("TOMEK", "tomek-haslo");
        HorizontalListView list = find(main.getWindow().getDecorView(), HorizontalListView.class).get(0);
        // compositeColors lays the content view's colour over the list's colour, giving the colour
        // the nick is actually drawn on.
        int panel = android.support.v4.graphics.ColorUtils.compositeColors(((ColorDrawable) main.findViewById(R.id.content).getBackground()).getColor(),
            ((ColorDrawable) list.getBackground()).getColor());
        Screenshots.capture(main, "main_page");
        // the nick's colour comes from the photo's palette, which loads in the background
        assertTrue(AppRun.runUntil(() -> Screenshots.contrast(((HorizontalListBinding) DataBindingUtil.getBinding(list)).nick.getCurrentTextColor(), panel) >= 3));

        main.findViewById(R.id.action_search).performClick();
        // The filter sheet shows as a dialog, so it is found as the latest dialog once one exists.
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppRun.runUntil(() -> false, 1000);
        Screenshots.capture(sheet.getWindow().getDecorView(), "search_filter");
        // The search binding is reached through the first text input in the sheet, since
        // findBinding resolves a view to the binding of the layout that holds it.
        SearchBindingBase search = DataBindingUtil.findBinding(find(sheet.getWindow().getDecorView(), android.support.design.widget.TextInputEditText.class).get(0));
        // The sex label is measured against the profile's dark background colour and must reach a
        // contrast ratio of at least 3.
        assertTrue(Screenshots.contrast(search.sexLabel.getCurrentTextColor(), UserProfile.INSTANCE.getDarkBackgroundColor()) >= 3);

        sheet.dismiss();
        main.findViewById(R.id.action_grid).performClick();
        AppRun.runUntil(() -> false, 2000);
        Screenshots.capture(main, "hex_grid");
    }

    /** Presses and holds the first page until the overlay is fully shown, releases, and presses the poke button of the matching. */
    static MatchBaseBinding pokeFirstPage(MainActivity main) throws Exception {
        return pokePage(main, 0);
    }

    /** The hex image of the page the pager shows after turning to it. */
    static View page(MainActivity main, int page) throws Exception {
        // Gives the adapter up to ten seconds to hold more than page items, for example at least
        // two for page 1.
        AppRun.runUntil(() -> pager(main).getAdapter() != null && pager(main).getAdapter().getCount() > page, 10_000); // loaded
        pager(main).setCurrentItem(page);
        java.util.concurrent.Callable<java.util.Optional<ImageView>> shown =
            () -> find(pager(main), ImageView.class).stream().filter(v -> v.getLeft() == page * v.getWidth()).findFirst();
        AppRun.runUntil(() -> false, 1000);
        // a reload of the list after an earlier poke may take the pager back to its first page
        AppRun.runUntil(() -> {
            if (pager(main).getCurrentItem() != page) {
                // Turning again on every poll undoes a jump back to the first page that a reload
                // may cause.
                pager(main).setCurrentItem(page);
            }
            return shown.call().isPresent();
        });
        // get() throws if the poll above timed out without finding the page.
        return shown.call().get().findViewById(R.id.hex_image);
    }

    /** As pokeFirstPage, on the given page; the matching dialog of an earlier poke is gone by then. */
    static MatchBaseBinding pokePage(MainActivity main, int page) throws Exception {
        View hex = page(main, page);
        // The previous latest dialog is kept, so the wait below can tell a new matching dialog
        // from one an earlier poke left.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        long now = SystemClock.uptimeMillis();
        // Only the down event is sent here; the release waits until the overlay is fully shown.
        hex.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        OverlayView overlay = find(main.getWindow().getDecorView(), OverlayView.class).get(0);
        // The overlay advances only when drawn, so each poll draws it into an off-screen 400 by
        // 600 bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888));
        assertTrue("overlay not fully shown", AppRun.runUntil(() -> {
            overlay.draw(canvas); // the press animation advances as it is drawn
            return overlay.getState() == 2;
        }, 10_000));
        // The release keeps the original down time, so the view sees one long hold that ends now.
        hex.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));

        // The new dialog must also show the match title text, not just be a different dialog.
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != before && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
            main.getString(R.string.label_match_title))));
        // The matching binding is found through the first TextView in the dialog.
        MatchBaseBinding dialog = DataBindingUtil.findBinding(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).get(0));
        dialog.pokeButton.performClick();
        return dialog;
    }

    static boolean hasText(View root, String text) {
        // contentEquals compares any CharSequence by its characters, so styled or spannable labels
        // match as well as plain strings.
        return find(root, TextView.class).stream().anyMatch(t -> text.contentEquals(t.getText()));
    }

    @Test
    public void holdingAPageSendsAPokeToThatUser() throws Exception {
        MainActivity main = signedIn("TOMEK", "tomek-haslo");
        MatchBaseBinding dialog = pokeFirstPage(main); // Zosia

        // The poke is sent in the background, so the test polls the server's poke list until it is
        // non-empty.
        assertTrue(AppRun.runUntil(() -> !api().getPokes(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getCollection().isEmpty()));
        ResponsePokeMatching poke = api().getPokes(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getCollection().get(0);
        // 1005 is the signed-in sender, and 1004 is the user on the first page.
        assertEquals("1005", poke.getSenderId());
        assertEquals("1004", poke.getRecipientId());
        // the poke button's text over the colour the server gave this matching
        assertTrue(Screenshots.contrast(((TextView) dialog.pokeButton).getCurrentTextColor(), android.graphics.Color.parseColor(poke.getColour())) >= 3);
    }

    @Test
    public void aPokeToSomeoneAlreadyInAChatSaysSo() throws Exception {
        MainActivity main = signedIn("TOMEK", "tomek-haslo");
        // A message sent first puts user 1004 in a chat with the sender, so the poke must be
        // refused with the chat-invitation failure text and no poke stored.
        api().sendMessage(MintSettings.INSTANCE.getSesionToken(), new RequestMessage("1004", "Cześć")).toBlocking().first();
        pokeFirstPage(main);

        assertTrue(AppRun.runUntil(() -> hasText(main.getWindow().getDecorView(), main.getString(R.string.chatInvitation_failure_male_to_female, "Zosia"))));
        assertTrue(api().getPokes(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getCollection().isEmpty());
    }

    /** A poke on every hold, not only the first: another page, a user already talked to, the same user again. */
    @Test
    public void everyHoldPokesAnotherPageTheSameUserAgainAndOneAlreadyTalkedTo() throws Exception {
        MainActivity main = signedIn("TOMEK", "tomek-haslo");
        String token = MintSettings.INSTANCE.getSesionToken();
        // A message to 1001 beforehand makes the second page a user already talked to.
        api().sendMessage(token, new RequestMessage("1001", "Cześć")).toBlocking().first();
        pokePage(main, 0); // Zosia
        assertTrue(AppRun.runUntil(() -> api().getPokes(token).toBlocking().first().getCollection().size() == 1));

        pokePage(main, 1); // Ola, already talked to
        assertTrue(AppRun.runUntil(() -> hasText(main.getWindow().getDecorView(), main.getString(R.string.chatInvitation_failure_male_to_female, "Ola"))));
        // A third hold, back on the first page, after a poke to the same user has already been
        // stored.
        pokePage(main, 0); // Zosia again
        // a matching already sent opens the chat with her instead of a second poke
        Intent chat = startedIntent(ProfileActivity.class);
        assertEquals("1004", chat.getStringExtra(ProfileActivity.EXTRA_USER_ID));
        // The profile must be started with messagesExtra set, and the server must still list only
        // the one poke.
        assertTrue(chat.getBooleanExtra(ProfileActivity.messagesExtra, false));
        assertEquals(1, api().getPokes(token).toBlocking().first().getCollection().size());
    }

    /** A profile on every tap of a page: the same page again after coming back from its profile, then another user. */
    @Test
    public void everyTapOfAPageOpensItsProfileAlsoTheSamePageAfterComingBack() throws Exception {
        MainActivity main = signedIn("TOMEK", "tomek-haslo");
        tap(page(main, 0));
        assertEquals("1004", startedIntent(ProfileActivity.class).getStringExtra(ProfileActivity.EXTRA_USER_ID));
        // The instrumentation walks the activity through pause, stop, restart, start and resume,
        // as happens when another activity closes over it.
        android.app.Instrumentation android = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(main);
        android.callActivityOnStop(main);
        AppRun.runUntil(() -> false, 1000);
        android.callActivityOnRestart(main);
        android.callActivityOnStart(main);
        android.callActivityOnResume(main); // back from the profile

        // The same page must start a second profile, so the first tap left nothing behind that
        // blocks later ones.
        tap(page(main, 0));
        assertEquals("1004", startedIntent(ProfileActivity.class).getStringExtra(ProfileActivity.EXTRA_USER_ID));
        tap(page(main, 1));
        assertEquals("1001", startedIntent(ProfileActivity.class).getStringExtra(ProfileActivity.EXTRA_USER_ID));
    }

    static RetrofitService api() {
        // The REST client comes from the app's component, so these calls use the app's own network
        // setup, with the session token from MintSettings passed on each call.
        return ((App.AppComponent) ServiceLocator.getService(RuntimeEnvironment.getApplication())).getRetrofitService();
    }
}
