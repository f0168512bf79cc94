package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.components.screens.horizontallist.empty.EmptyView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor.LookingForView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageView;
import pl.fenvitix.whitelabel.databinding.SearchBindingBase;

/** J13: the bottom bar's search opens the filter sheet; applying it searches and lists only the matching users. */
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
        main.findViewById(R.id.action_search).performClick();
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SearchBindingBase binding = DataBindingUtil.findBinding(
            MainScreenTest.find(dialog.getWindow().getDecorView(), TextInputEditText.class).get(0));
        binding.sexRadioFirst.performClick();
        binding.searchInput.setText(nick);
        binding.searchIcon.performClick();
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
}
