/*
 * Exercises another user's profile from an unpaid account: which gallery photos are locked behind
 * a VIP offer, which ones the photo viewer receives, and the map and chat reached from the
 * profile. setUp signs in as OLA and tearDown stops the backend. openPiotr opens profile 1006 and
 * waits for its six pages, and page scrolls to an item and finds its view by horizontal position.
 * The VIP and map flows are followed through the activities the profile starts for result, with
 * Robolectric's shadows delivering each result by hand.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.map.MapActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestCreateProfile;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** The VIP rule of the gallery, the photo viewer and the map, all from another user's profile (unpaid account). */
@RunWith(RobolectricTestRunner.class)
public class PhotoMapTest {
    /**
     * Set by openPiotr or by the test itself, then used by the other steps; pager is only set by
     * openPiotr.
     */
    private ProfileActivity profile;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Opens Piotr's profile (default avatar + 5 photos) and waits for the gallery. */
    private void openPiotr() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra(ProfileActivity.idExtra, "1006");
        profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        pager = profile.findViewById(R.id.photo_pager);
        // Six adapter items: the default avatar and the five photos.
        assertTrue("no gallery", AppRun.runUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6));
    }

    /** The page view of gallery item i, brought on screen. */
    private View page(int i) throws Exception {
        // Jumps without smooth scrolling; the page is then found among the children by its left
        // edge, item i lying at i times the pager width.
        pager.setCurrentItem(i, false);
        // A one-element array lets the polling lambda hand back the view it found.
        View[] found = new View[1];
        AppRun.runUntil(() -> {
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == i * pager.getWidth()) {
                    found[0] = pager.getChildAt(c);
                }
            }
            return found[0] != null;
        }, 3000);
        return found[0];
    }

    @Test
    public void photosPastTheThirdAreBlurredWithVipOffer() throws Exception {
        openPiotr();
        for (int i = 0; i < 6; i++) {
            View content = page(i).findViewById(R.id.content);
            // The content overlay is GONE on items 0 to 2 and VISIBLE on items 3 to 5, the photos
            // past the third.
            int want = i < 3 ? View.GONE : View.VISIBLE;
            assertTrue("page " + i, AppRun.runUntil(() -> content.getVisibility() == want, 3000));
        }
        // The overlay's action on a locked page starts VipActivity for result with request code
        // 37.
        page(4).findViewById(R.id.action).performClick();
        ShadowActivity.IntentForResult vip = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(VipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(37, vip.requestCode);

        // only once the own profile says vipGallery (set here by the test) does the result of code 37 unveil them
        Realm.getDefaultInstance().executeTransaction(r -> r.where(MyProfile.class).findFirst().setVipGallery(true));
        // RESULT_OK for code 37 makes the profile look at the flag again, and page 5's overlay
        // then goes.
        shadowOf(profile).receiveResult(vip.intent, Activity.RESULT_OK, null);
        View content = page(5).findViewById(R.id.content);
        assertTrue(AppRun.runUntil(() -> content.getVisibility() == View.GONE, 3000));
    }

    @Test
    public void tappedPhotoOpensTheViewerOnItWithTheFirstThreeOnly() throws Exception {
        openPiotr();
        // A locked page is tapped first so that the only start the next line finds comes from page
        // 2.
        page(4).findViewById(R.id.image).performClick(); // a VIP photo opens nothing
        page(2).findViewById(R.id.image).performClick();
        Intent intent = MainScreenTest.startedIntent(ActivityGalleryViewPager.class);
        // Once the viewer's intent is taken nothing else is queued, so the locked tap started no
        // activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ArrayList<String> urls = intent.getStringArrayListExtra("ursl");
        // Only the three free photos are passed, and current names the tapped one, the third.
        assertEquals(3, urls.size());
        assertEquals(urls.get(2), intent.getStringExtra("current"));

        // The viewer opens at index 2 of 3 and draws one paginator child per photo.
        ActivityGalleryViewPager viewer = Robolectric.buildActivity(ActivityGalleryViewPager.class, intent).setup().get();
        ViewPager photos = viewer.findViewById(R.id.view_pager);
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(2, photos.getCurrentItem());
        photos.setCurrentItem(0);
        assertEquals(0, photos.getCurrentItem());
        assertEquals(3, ((ViewGroup) viewer.findViewById(R.id.paginatorLayout)).getChildCount());

        // The avatar opens the viewer on a list holding its picture alone.
        profile.findViewById(R.id.avatar).performClick(); // the avatar alone
        assertEquals(1, MainScreenTest.startedIntent(ActivityGalleryViewPager.class).getStringArrayListExtra("ursl").size());
    }

    @Test
    public void mapShowsTheUserAndItsChatButtonOpensTheChat() throws Exception {
        openPiotr();
        ((Toolbar) profile.findViewById(R.id.bottom_bar)).getMenu().performIdentifierAction(R.id.action_location, 0);
        // The location action starts the map for result; code 38 is the one the profile handles
        // when the map returns.
        assertTrue(AppRun.runUntil(() -> shadowOf(profile).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(38, asked.requestCode);

        MapActivity map = Robolectric.buildActivity(MapActivity.class, asked.intent).setup().get();
        // The map shows the user's nick and city, and below a marker at latitude 50.07 and
        // longitude 19.95, within 0.001.
        assertEquals("Piotr", ((TextView) map.findViewById(R.id.text1)).getText().toString());
        assertEquals("Kraków", ((TextView) map.findViewById(R.id.text2)).getText().toString());
        List<Marker> markers = new ArrayList<>();
        ((MapView) map.findViewById(R.id.map)).getMapAsync(m -> markers.addAll(m.getMarkers()));
        // getMapAsync hands over the map later, so the marker list is polled.
        assertTrue(AppRun.runUntil(() -> !markers.isEmpty()));
        assertEquals("Piotr", markers.get(0).getTitle());
        assertEquals(50.07, markers.get(0).getPosition().latitude, 0.001);
        assertEquals(19.95, markers.get(0).getPosition().longitude, 0.001);
        assertEquals(View.VISIBLE, map.findViewById(R.id.close).getVisibility());

        map.findViewById(R.id.chat).performClick();
        // The chat button finishes the map with a result code, which the test then passes back to
        // the profile.
        assertTrue(map.isFinishing());
        shadowOf(profile).receiveResult(asked.intent, shadowOf(map).getResultCode(), null);
        // the ConversationSheetDialog's sheet with the chat pane
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.attachment_panel) != null));
    }

    @Test
    public void aUserWithoutLocationGetsNoMap() throws Exception {
        // Jan is created fresh through the REST client with a new device id; the test relies on
        // this profile having no location.
        RetrofitService api = MenuTest.api();
        String token = api.getSessionToken(new RequestSessionToken(UUID.randomUUID().toString())).toBlocking().first().getToken();
        String jan = api.register(token, new RequestCreateProfile("Jan", "30", "MALE", "0", "m1", null, null, null, null, false))
                .toBlocking().first().getUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra(ProfileActivity.idExtra, jan);
        profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // Waits until the profile shows the name Jan, so the location action below acts on a
        // loaded profile.
        assertTrue(AppRun.runUntil(() -> ProfileTest.shows(profile.getWindow().getDecorView(), "Jan")));

        // the snackbar may come and go within one step of the looper: note each one as it is added
        List<View> snackbars = new ArrayList<>();
        ((ViewGroup) profile.findViewById(R.id.snackBarAnchor)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                snackbars.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ((Toolbar) profile.findViewById(R.id.bottom_bar)).getMenu().performIdentifierAction(R.id.action_location, 0);
        String error = profile.getString(R.string.error_user_has_no_location);
        // The action shows the no-location error in a snackbar instead of starting the map, so
        // nothing is queued for result.
        assertTrue(AppRun.runUntil(() -> snackbars.stream().anyMatch(v -> ProfileTest.shows(v, error))));
        assertEquals(null, shadowOf(profile).peekNextStartedActivityForResult());
    }
}
