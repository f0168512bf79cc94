/*
 * Robolectric tests drive the profile editor's photo sources and its form checks against a local
 * backend. A test opens the editor, taps a button, takes the next activity started for a result
 * while skipping permission requests, then feeds an answer back through receiveResult and polls
 * the backend profile or the editor's views until the effect shows. Facebook sign-in is answered
 * through FacebookActivityStandIn, while Instagram sign-in posts the web page's form over HTTP and
 * hands the redirect to the WebView's client. The Facebook token and Glide's caches are cleared
 * after each test so that nothing carries over between backends.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import com.facebook.login.FacebookActivityStandIn;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.models.data.MintSettings;

/** The profile editor's photo sources: Facebook and Instagram signed in on the way, device picker and camera uploaded. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Read once when the class loads; the Instagram sign-in form and the Facebook login result
     * both use it.
     */
    private static final String ENDPOINT = RuntimeEnvironment.getApplication().getString(R.string.endpoint_url);
    /**
     * Set by openEditor; every helper that reads the editor's started activities relies on it.
     */
    private UserProfileActivity editor;

    @After
    public void tearDown() throws Exception {
        // Clears the signed-in Facebook token, so the next test starts with no Facebook login.
        com.facebook.AccessToken.setCurrentAccessToken(null);
        clearGlide();
        Backend.stop();
    }

    /** Picture ids start over with each test's backend: no test may get another's images from Glide's caches. */
    private static void clearGlide() throws Exception {
        // Glide's memory cache is cleared here, and its disk cache on a separate thread, because
        // Glide refuses to clear the disk cache on the main thread.
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(RuntimeEnvironment.getApplication());
        glide.clearMemory();
        Thread disk = new Thread(glide::clearDiskCache);
        disk.start();
        // Joins so the disk cache is empty before the caller goes on.
        disk.join();
    }

    private void openEditor(String nick, String password) throws Exception {
        editor = AppRun.openEditor(nick, password);
        // Gives the editor 500 ms to load the profile before a test taps anything.
        AppRun.runUntil(() -> false, 500);
    }

    /** The next activity the editor started for a result, skipping permission requests. */
    private ShadowActivity.IntentForResult nextForResult() throws Exception {
        // A one-slot array lets the lambda hand back the intent it found.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        assertTrue(AppRun.runUntil(() -> {
            // Each get consumes the entry, so permission requests polled past are dropped for
            // good.
            next[0] = shadowOf(editor).getNextStartedActivityForResult();
            return next[0] != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].intent.getAction());
        }, 5000));
        return next[0];
    }

    private static boolean startedGallery(ShadowActivity.IntentForResult next, int type) {
        // Request code 30, GalleryActivity as the target and the gallery type must all match; type
        // 0 is used for Facebook and 1 for Instagram in these tests.
        return next.requestCode == 30 && GalleryActivity.class.getName().equals(next.intent.getComponent().getClassName())
                && pl.fenvitix.whitelabel.models.data.GallerySettings.INSTANCE.getType() == type;
    }

    @Test
    public void facebookWithoutATokenSignsInFirstThenOpensTheAlbums() throws Exception {
        openEditor("TOMEK", "tomek-haslo");
        editor.findViewById(R.id.image_facebook).performClick();
        ShadowActivity.IntentForResult login = nextForResult();
        assertTrue(login.intent.getComponent().getClassName().startsWith("com.facebook."));
        // FacebookActivityStandIn.result builds the login answer for the given email and password,
        // which the editor receives as if returned by Facebook's activity.
        shadowOf(editor).receiveResult(login.intent, Activity.RESULT_OK,
                FacebookActivityStandIn.result(login.intent, ENDPOINT, "tomek.fb@example.com", "fb-tomek"));

        ShadowActivity.IntentForResult picker = nextForResult();
        assertTrue(picker.intent.toString(), startedGallery(picker, 0));
        // The login must have asked for the user_photos permission that album access needs.
        assertTrue(com.facebook.AccessToken.getCurrentAccessToken().getPermissions().contains("user_photos"));
    }

    @Test
    public void instagramWithoutATokenShowsItsSignInPageThenThePicker() throws Exception {
        openEditor("OLA", "ola-haslo");
        editor.findViewById(R.id.image_instagram).performClick();
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        android.webkit.WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // the user signs in on the page: its form posts the page's redirect and response type with the user's name and password
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(page.toString()).openConnection();
        // Redirects are not followed, so the Location header holds the redirect carrying the
        // token.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        // The redirect URI is URL-encoded because it is itself a URL placed inside the form body.
        post.getOutputStream().write(("username=ola.insta&password=insta-ola&response_type=" + page.getQueryParameter("response_type")
                + "&redirect_uri=" + java.net.URLEncoder.encode(page.getQueryParameter("redirect_uri"), "UTF-8")).getBytes("UTF-8"));
        String redirect = post.getHeaderField("Location");
        // True means the dialog's client takes over the redirect rather than letting the WebView
        // load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));

        ShadowActivity.IntentForResult picker = nextForResult();
        assertTrue(picker.intent.toString(), startedGallery(picker, 1));
        // The token is the text after the last '=' in the redirect.
        assertEquals(redirect.substring(redirect.lastIndexOf('=') + 1), MintSettings.INSTANCE.getInstagramAccessToken());
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, picker.intent).setup().get();
        assertTrue(AppRun.runUntil(() -> gallery.findViewById(R.id.photo_recycler) != null
                && ((RecyclerView) gallery.findViewById(R.id.photo_recycler)).getAdapter().getItemCount() == 20));
    }

    /** A user who denies access on the sign-in page gets no token: the error text of the redirect is not kept as one. */
    @Test
    public void instagramAccessDeniedOnItsPageKeepsNoToken() throws Exception {
        openEditor("OLA", "ola-haslo");
        editor.findViewById(R.id.image_instagram).performClick();
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        android.webkit.WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        String redirect = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("redirect_uri");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                redirect + "?error=access_denied&error_reason=user_denied&error_description=The+user+denied+your+request."));
        // The condition never holds, so this just runs the app for 600 ms before checking the
        // token.
        AppRun.runUntil(() -> false, 600);
        assertEquals(null, MintSettings.INSTANCE.getInstagramAccessToken());
    }

    private static double ratio(android.graphics.Bitmap b) {
        return (double) b.getWidth() / b.getHeight();
    }

    /** Takes a photo through the editor's button and the other app's answer; returns the avatar the backend then holds and the editor shows. */
    private pl.fenvitix.whitelabel.models.rest.Avatar newAvatar(int button, double aspect, RegisterTest.Device device) throws Exception {
        clearGlide();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openEditor("OLA", "ola-haslo");
        // The avatar id before the upload, so the poll below can spot the change.
        String before = AppRun.myProfile().getAvatar().getId();
        editor.findViewById(button).performClick();
        ShadowActivity.IntentForResult asked = nextForResult();
        // The device answer is built from the intent the editor sent, so each test can check that
        // intent and write any output it asks for.
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, device.answer(asked.intent));
        // Uploads may take a while, hence the 10-second wait.
        assertTrue(AppRun.runUntil(() -> !before.equals(AppRun.myProfile().getAvatar().getId()), 10000));
        // the editor shows it: Glide's bitmap of the new picture, with the photo's proportions
        android.widget.ImageView shown = editor.findViewById(R.id.image_profile);
        assertTrue(AppRun.runUntil(() -> shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && Math.abs(ratio(((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap()) - aspect) < 0.05, 5000));
        return AppRun.myProfile().getAvatar();
    }

    @Test
    public void aPhotoPickedOnTheDeviceIsUploadedAsTheAvatar() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Pictures/lake.jpg");
        // A 700 x 350 JPEG, so the editor must show a width-to-height ratio of 2.0.
        byte[] picked = RegisterTest.jpeg(file, 700, 350);
        RegisterTest.MediaStore.path = file.getPath();
        // Registers the provider under the "media" authority, so the URI answered below resolves
        // to it.
        Robolectric.buildContentProvider(RegisterTest.MediaStore.class).create("media");
        RegisterTest.assertUploaded(picked, newAvatar(R.id.image_gallery, 2.0, asked -> {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            return new Intent().setData(Uri.parse("content://media/external/images/media/9"));
        }));
    }

    @Test
    public void aCameraPhotoIsUploadedAsTheAvatar() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).getParentFile().toPath());
        byte[][] taken = new byte[1][];
        pl.fenvitix.whitelabel.models.rest.Avatar avatar = newAvatar(R.id.image_camera, 3.0, asked -> {
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            // A 600 x 200 JPEG, hence the expected ratio of 3.0.
            taken[0] = RegisterTest.jpeg(java.io.File.createTempFile("camera", ".jpg"), 600, 200);
            // The camera writes the photo to the URI in the request's EXTRA_OUTPUT, which is why
            // the answer itself carries no data.
            try (java.io.OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                o.write(taken[0]);
            }
            return null;
        });
        RegisterTest.assertUploaded(taken[0], avatar);
    }

    @Test
    public void backWithUnsavedChangesAsksAgainAfterARefusedSave() throws Exception {
        openEditor("OLA", "ola-haslo");
        pl.fenvitix.whitelabel.databinding.UserProfileEditBinding form = android.databinding.DataBindingUtil.getBinding(
                RegisterTest.find(editor.getWindow().getDecorView(), pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileView.class));
        // Changing the nick leaves unsaved changes, so pressing back must ask first.
        form.nickInput.setText("OLA!");
        // Two rounds check that a refused save does not stop the prompt coming again.
        for (int i = 0; i < 2; i++) {
            editor.onBackPressed();
            assertTrue("no save prompt " + i, AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
            ShadowDialog.getLatestDialog().findViewById(R.id.actionOk).performClick();
            AppRun.runUntil(() -> false, 1000);
            // The refused save must mark the nick field with an error and keep the editor open.
            assertTrue(form.nickInput.getError() != null && !editor.isFinishing());
        }
    }

    @Test
    public void aTypedCityNotChosenFromTheListIsRefused() throws Exception {
        openEditor("OLA", "ola-haslo");
        pl.fenvitix.whitelabel.databinding.LocationBindingBase pane = android.databinding.DataBindingUtil.getBinding(
                RegisterTest.find(editor.getWindow().getDecorView(), pl.fenvitix.whitelabel.components.panes.location.LocationView.class));
        pane.cityButton.performClick();
        AppRun.runUntil(() -> false, 500);
        // "Sop" is typed but never chosen from the list, so the form holds no chosen city.
        pane.cityInput.setText("Sop");
        AppRun.runUntil(() -> false, 1000);
        editor.findViewById(R.id.submit).performClick();
        AppRun.runUntil(() -> false, 1000);
        assertEquals(editor.getString(R.string.error_location_empty), String.valueOf(pane.cityInput.getError()));
        // The refused submit must leave the stored city unchanged.
        assertEquals("Warszawa", AppRun.myProfile().getCity());
    }
}
