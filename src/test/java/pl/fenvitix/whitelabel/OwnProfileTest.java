/*
 * Drives the signed-in user's own profile screens under Robolectric against the test backend, and
 * checks each change through the REST client rather than only on screen. setUp signs in as OLA,
 * runs the splash until MainActivity is started and launches it, so each test begins with a
 * session token in MintSettings; tearDown stops the backend. The tests open UserProfileActivity
 * either in edit mode through the edit_screen extra or as the profile screen, wait with
 * AppRun.runUntil for the screen key and its views, act by clicks, then poll getMyProfile until
 * the backend shows the change. The helpers pages, notAvatar and viewerPictures read the photo
 * pager's bound pages and the list the photo viewer is started with.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** The signed-in user's own profile, its photos, and editing it. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileTest {

    @Before
    public void setUp() throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
        // Running the splash is what leads to MainActivity; runUntil polls until that start has
        // happened.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        AppRun.launchNext(MainActivity.class);
    }

    @After
    public void tearDown() {
        // Stopping the backend after each test keeps one test's profile changes from reaching the
        // next.
        Backend.stop();
    }

    private RetrofitService api() {
        // Looked up on each call, so it always uses the component of the current Robolectric
        // application.
        return ((App.AppComponent) ServiceLocator.getService(RuntimeEnvironment.getApplication())).getRetrofitService();
    }

    @Test
    public void editProfileRefusesABadNickAndSavesNickAndAge() throws Exception {
        // With edit_screen set true the activity shows EditProfileComponent, which the next wait
        // checks for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("edit_screen", true);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(activity) instanceof EditProfileComponent));
        // The form fills in asynchronously: first the screen key, then the view, then the nick
        // loaded from the profile.
        assertTrue(AppRun.runUntil(() -> activity.findViewById(R.id.nickLabel) != null));
        TextInputLayout nickLabel = activity.findViewById(R.id.nickLabel);
        Spinner age = activity.findViewById(R.id.spinner_age);
        // The compare ignores case because the field may show OLA while the backend holds Ola, as
        // the assert below reads.
        assertTrue(AppRun.runUntil(() -> "OLA".equalsIgnoreCase(nickLabel.getEditText().getText().toString())));

        // O# is refused on submit: an error is set on the field and the backend nick stays Ola.
        nickLabel.getEditText().setText("O#");
        activity.findViewById(R.id.submit).performClick();
        // A condition that never holds just lets queued work run for 1000 ms before the checks.
        AppRun.runUntil(() -> false, 1000);
        assertTrue(nickLabel.getEditText().getError() != null);
        assertEquals("Ola", api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getNick());

        nickLabel.getEditText().setText("OLEŃKA");
        // The spinner's positions start at age 18, so position 30 - 18 = 12 selects age 30, which
        // the last assert reads back.
        age.setSelection(30 - 18);
        // Gives the spinner selection time to be delivered before submit reads the form.
        AppRun.runUntil(() -> false, 1000);
        activity.findViewById(R.id.submit).performClick();
        // The save is asynchronous, so the backend nick is polled until it reads OLEŃKA; the age
        // is then read once.
        assertTrue(AppRun.runUntil(() -> "OLEŃKA".equals(api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getNick())));
        assertEquals(30, api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getAge());
    }

    @Test
    public void ownProfileShowsAvatarAndGalleryPhotos() throws Exception {
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)).setup().get();
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(activity) instanceof UserProfileScreen));
        ViewPager pager = activity.findViewById(R.id.photo_pager);
        // Three pages: the avatar page and the two gallery photos this account starts with, as the
        // count of four photos after two additions shows.
        assertTrue(AppRun.runUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        // the details as the backend holds them, worded as on another user's profile
        pl.fenvitix.whitelabel.databinding.UserProfileBinding profile = android.databinding.DataBindingUtil.findBinding(pager);
        assertEquals("About me: Lubię góry i dobrą kawę.", profile.descriptionText.getText().toString());
        assertEquals("Single", profile.maritalStatusText.getText().toString());
        assertTrue(profile.expectedRelationsText.getText().toString().startsWith("Looking for: Friendship"));
    }

    @Test
    public void twoPhotosPickedOnTheDeviceAppearOnThePager() throws Exception {
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.photo_pager);
        assertTrue(AppRun.runUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        // The JPEG, 700 by 350, is written under the app's external files dir and returned from
        // the picker for both rounds.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Pictures/lake.jpg");
        RegisterTest.jpeg(file, 700, 350);
        // Each round taps the photo button, then the drive option, which must start an ACTION_PICK
        // for result; the test answers with the file's Uri and waits for one more page.
        for (int added = 1; added <= 2; added++) {
            activity.findViewById(R.id.photo).performClick();
            activity.findViewById(R.id.drive).performClick();
            // A one-element array lets the polling lambda keep the request it took, since a lambda
            // captures only effectively final locals.
            org.robolectric.shadows.ShadowActivity.IntentForResult[] asked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
            assertTrue(AppRun.runUntil(() -> (asked[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult()) != null));
            assertEquals(Intent.ACTION_PICK, asked[0].intent.getAction());
            org.robolectric.Shadows.shadowOf(activity).receiveResult(asked[0].intent, android.app.Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(file)));
            // pages is copied out of added because the loop variable changes and cannot be
            // captured by the lambda.
            int pages = 3 + added;
            assertTrue(AppRun.runUntil(() -> pager.getAdapter().getCount() == pages));
        }
        // Two picks on a two-photo gallery leave four photos on the backend.
        assertEquals(4, api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getGallery().size());
    }

    /** The bindings of the photo pager's pages now shown. */
    private static java.util.List<pl.fenvitix.whitelabel.databinding.ProfileItemBindingBase> pages(ViewPager pager) {
        // Only the pager's attached child views are read, not every adapter item, and getBinding
        // gives null for a child with no binding.
        java.util.List<pl.fenvitix.whitelabel.databinding.ProfileItemBindingBase> pages = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(android.databinding.DataBindingUtil.getBinding(pager.getChildAt(i)));
        }
        return pages;
    }

    /** The photo pages whose avatar toggle can still be checked: the gallery photos other than the avatar. */
    private static java.util.List<pl.fenvitix.whitelabel.databinding.ProfileItemBindingBase> notAvatar(ViewPager pager) {
        java.util.List<pl.fenvitix.whitelabel.databinding.ProfileItemBindingBase> pages = pages(pager);
        // Drops null bindings and pages whose toggle is hidden or disabled, which leaves the
        // gallery pages other than the avatar.
        pages.removeIf(p -> p == null || !p.toggleButton.isShown() || !p.toggleButton.isEnabled());
        return pages;
    }

    /** The pictures the photo viewer gets when a page is tapped: the pages' pictures in order. */
    private static java.util.List<String> viewerPictures(ViewPager pager) throws Exception {
        // Taps the first attached page's image and lets 300 ms pass for the viewer to be started.
        pages(pager).get(0).imageView.performClick();
        AppRun.runUntil(() -> false, 300);
        // getNextStartedActivity takes the start off the queue, so each call of this helper reads
        // a new tap's intent.
        Intent viewer = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The viewer gets its pictures under the extra key ursl.
        return viewer.getStringArrayListExtra("ursl");
    }

    @Test
    public void anotherPhotoChosenAsAvatarAndARemovedPhotoReachTheBackendAndShow() throws Exception {
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)).setup().get();
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(activity) instanceof UserProfileScreen));
        ViewPager pager = activity.findViewById(R.id.photo_pager);
        // Also waits for all three pages to be attached, because the helpers read pager children,
        // not the adapter.
        assertTrue(AppRun.runUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() == 3));
        java.util.List<pl.fenvitix.whitelabel.models.rest.GalleryPicture> gallery = api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getGallery();
        // The second gallery photo, the one the toggle below makes the avatar.
        String second = gallery.get(1).getPictureId();
        java.util.List<String> shown = viewerPictures(pager);
        // The avatar page and the first gallery page show the same picture: the first gallery
        // photo starts as the avatar.
        assertEquals(shown.get(0), shown.get(1));
        assertEquals(1, notAvatar(pager).size());

        // Checking the only usable toggle makes that photo the avatar; the backend avatar id is
        // polled until it equals second.
        notAvatar(pager).get(0).toggleButton.performClick();
        assertTrue(AppRun.runUntil(() -> second.equals(api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getAvatar().getId())));
        // the avatar page now shows the second photo
        assertTrue(AppRun.runUntil(() -> viewerPictures(pager).get(0).equals(shown.get(2))));
        // After the swap the first gallery photo is the one whose toggle can be checked.
        assertEquals(1, notAvatar(pager).size());

        // the first photo is no longer the avatar: its page can be removed
        notAvatar(pager).get(0).trashView.performClick();
        // The page goes away at once, while the backend removal waits for the service below.
        assertTrue(AppRun.runUntil(() -> pager.getAdapter().getCount() == 2, 2000));
        Intent removal;
        // Started-service intents are taken off the queue until the delete action appears;
        // Robolectric does not run started services itself, so MintService is then built and
        // started by hand.
        do {
            removal = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!pl.fenvitix.whitelabel.services.MintService.DELETE_GALLERY_IMAGE_ACTION.equals(removal.getAction()));
        Robolectric.buildService(pl.fenvitix.whitelabel.services.MintService.class, removal).create().startCommand(0, 1);
        // The gallery shrinks to one photo, and that photo is second, the new avatar.
        assertTrue(AppRun.runUntil(() -> api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getGallery().size() == 1));
        assertEquals(second, api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getGallery().get(0).getPictureId());
    }
}
