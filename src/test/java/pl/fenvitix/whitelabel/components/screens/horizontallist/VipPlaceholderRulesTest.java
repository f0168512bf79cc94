/*
 * Reaches the private insertVipPlaceholders of HorizontalListPresenter through reflection and
 * feeds it a pair made of the selected index and a list of strings u0, u1 and so on. It reads back
 * a pair made of the adjusted index and the list with VIP pages inserted. The paid VIP modules
 * flag sits on the UserProfile singleton, so tearDown sets it back to false after every test.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pair;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenvitix.whitelabel.components.screens.horizontallist.vip.VipItem;
import pl.fenvitix.whitelabel.models.data.UserProfile;

/** Where the unpaid main list puts its VIP pages, and that the selected user stays selected behind them. */
@RunWith(RobolectricTestRunner.class)
public class VipPlaceholderRulesTest {

    @After
    public void tearDown() {
        UserProfile.INSTANCE.setVipModules(false);
    }

    /** Runs insertVipPlaceholders on users u0..u(n-1) with the given user index selected. */
    private static Pair insert(int selected, int users, Integer... positions) throws Exception {
        HorizontalListPresenter presenter = new HorizontalListPresenter();
        // Positions are indexes in the resulting list and are set directly on the presenter field.
        presenter.vipPositions = new ArrayList<>(Arrays.asList(positions));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < users; i++) {
            list.add("u" + i);
        }
        Method method = HorizontalListPresenter.class.getDeclaredMethod("insertVipPlaceholders", Pair.class);
        method.setAccessible(true);
        return (Pair) method.invoke(presenter, new Pair<>(selected, list));
    }

    @Test
    public void vipPagesGoAtTheirPlacesInsideTheListUnlessAllVipModulesArePaid() throws Exception {
        // Ten users with pages at 3 and 8 give u0–u2, a page, u3–u6 at 4–7, a page at 8, and u7 at
        // 9. Position 30 lies beyond the list and adds nothing, so the size is 12.
        List<?> list = (List<?>) insert(-1, 10, 3, 8, 30).second;
        assertEquals(12, list.size()); // 30 lies past the end
        assertTrue(list.get(3) instanceof VipItem);
        assertTrue(list.get(8) instanceof VipItem);
        assertEquals("u7", list.get(9));

        UserProfile.INSTANCE.setVipModules(true);
        // With every VIP module paid, no page is inserted.
        assertEquals(10, ((List<?>) insert(-1, 10, 3, 8).second).size());
    }

    @Test
    public void theSelectedUserStaysSelectedBehindTheVipPages() throws Exception {
        // The returned index must still point at the same user. With pages at 3 and 8, user 2
        // stays at 2, 3 moves to 4, 7 moves to 9 and 12 moves to 14.
        for (int selected : new int[] {2, 3, 5, 7, 12}) {
            Pair result = insert(selected, 15, 3, 8);
            assertEquals("u" + selected, ((List<?>) result.second).get((Integer) result.first));
        }
        assertEquals(-1, (int) (Integer) insert(-1, 15, 3, 8).first); // no selection stays none
    }
}
