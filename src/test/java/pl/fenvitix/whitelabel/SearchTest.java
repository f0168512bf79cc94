package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.design.widget.TextInputEditText;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.components.screens.horizontallist.empty.EmptyView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor.LookingForView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageView;
import pl.fenvitix.whitelabel.databinding.SearchBindingBase;
import pl.fenvitix.whitelabel.models.rest.RequestCreateProfile;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** The bottom bar's search opens the filter sheet; applying it searches and lists only the matching users. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Opens the filter sheet from the bottom bar, picks both sexes and the nick, and applies it. */
    private static void search(MainActivity main, String nick) throws Exception {
        search(main, nick, binding -> binding.searchIcon.performClick());
    }

    /** As above, applying the sheet with the given step instead of the search icon. */
    private static void search(MainActivity main, String nick, java.util.function.Consumer<SearchBindingBase> apply) throws Exception {
        main.findViewById(R.id.action_search).performClick();
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SearchBindingBase binding = DataBindingUtil.findBinding(
            MainScreenTest.find(dialog.getWindow().getDecorView(), TextInputEditText.class).get(0));
        binding.sexRadioFirst.performClick();
        binding.searchInput.setText(nick);
        apply.accept(binding);
        assertTrue(AppRun.runUntil(() -> !dialog.isShowing()));
        AppRun.runUntil(() -> false, 3000);
    }

    @Test
    public void aNickNoOneHasShowsTheEmptyPage() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        search(main, "xyz");

        assertEquals(0, MainScreenTest.find(MainScreenTest.pager(main), ImageView.class).size());
        assertEquals(1, MainScreenTest.find(main.getWindow().getDecorView(), EmptyView.class).size()
            + MainScreenTest.find(main.getWindow().getDecorView(), LookingForView.class).size());
    }

    @Test
    public void applyingTheFilterListsOnlyTheMatchingUsers() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        assertEquals(1, MainScreenTest.pager(main).getAdapter().getCount()); // by default men near Warszawa: Tomek
        search(main, "  o "); // spaces around the nick are dropped
        List<String> shown = new ArrayList<>();
        for (ImageView page : MainScreenTest.find(MainScreenTest.pager(main), ImageView.class)) {
            shown.add(((ImageItem) page.getItem()).getUserId());
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("1004", "1005"), shown); // Zosia and Tomek of those near Warszawa; Ola is the searcher
    }

    /** The keyboard's send key in the nick field searches as the search icon does. */
    @Test
    public void sendingTheNickFromTheKeyboardSearches() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        search(main, "o", binding -> binding.searchInput.onEditorAction(
            binding.searchInput.getImeOptions() & EditorInfo.IME_MASK_ACTION)); // the key the keyboard shows
        assertEquals(2, MainScreenTest.find(MainScreenTest.pager(main), ImageView.class).size()); // Zosia and Tomek
    }

    /** Pull-to-refresh: the drag on screen_main runs MainPresenter's search chain again (searchUsers on the backend). */
    @Test
    public void pullingTheListDownSearchesAgainAndShowsAManWhoJoinedMeanwhile() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        assertEquals(1, MainScreenTest.pager(main).getAdapter().getCount()); // Tomek
        adamJoins();

        View swipe = main.findViewById(R.id.swipe_container);
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 1000; y += 50) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 1100, MotionEvent.ACTION_UP, 100, 1000, 0));
        AppRun.runUntil(() -> false, 500);
        // Robolectric runs the spinner's animation but does not tell the view that it ended, which starts the refresh
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(swipe, "mCircleView"), "onAnimationEnd");
        assertTrue(AppRun.runUntil(() -> MainScreenTest.pager(main).getAdapter().getCount() == 2));
        // and the spinner stops once the refreshed list is idle
        assertTrue(AppRun.runUntil(() -> !((android.support.v4.widget.SwipeRefreshLayout) swipe).isRefreshing()));
    }

    /** A man near Warszawa registers on the backend. */
    private static void adamJoins() {
        RetrofitService api = MainScreenTest.api();
        String token = api.getSessionToken(new RequestSessionToken(UUID.randomUUID().toString())).toBlocking().first().getToken();
        api.register(token, new RequestCreateProfile("Adam", "31", "MALE", "0", "m2", null, "Warszawa", 52.24, 21.02, true)).toBlocking().first();
    }

    /** Saving a changed age in the own profile sends SearchRequestEvent: the main screen searches again. */
    @Test
    public void savingAChangedOwnProfileSearchesAgain() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        adamJoins();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("edit_screen", true);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, edit).setup().get();
        assertTrue(AppRun.runUntil(() -> activity.findViewById(R.id.nickLabel) != null
            && "OLA".equalsIgnoreCase(((TextInputLayout) activity.findViewById(R.id.nickLabel)).getEditText().getText().toString())));
        ((Spinner) activity.findViewById(R.id.spinner_age)).setSelection(30 - 18);
        AppRun.runUntil(() -> false, 1000);
        assertEquals(1, MainScreenTest.pager(main).getAdapter().getCount());
        activity.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.runUntil(() -> MainScreenTest.pager(main).getAdapter().getCount() == 2));
    }
}
