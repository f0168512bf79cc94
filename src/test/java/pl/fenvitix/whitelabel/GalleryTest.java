package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.MyProfile;

/** Photos picked from Facebook albums or Instagram in GalleryActivity, added by the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static final String ENDPOINT = RuntimeEnvironment.getApplication().getString(R.string.endpoint_url);
    private UserProfileActivity editor;

    @After
    public void tearDown() {
        com.facebook.AccessToken.setCurrentAccessToken(null);
        Backend.stop();
    }

    private void openEditor(String nick, String password) throws Exception {
        editor = AppRun.openEditor(nick, password);
    }

    /** Posts a provider's sign-in form of the stand-in and returns the Location header or the JSON answer. */
    private static String post(String path, String form, String header) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ENDPOINT + path).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return header != null ? c.getHeaderField(header)
                : new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** The Facebook SDK's Graph host is answered by the stand-in's graph/ paths (the host's network, as DNS would). */
    private static void graphOnLoopback() {
        try {
            URL original = new URL("https://graph.facebook.com/");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return "graph.facebook.com".equals(u.getHost()) ? new Loopback(u, new URL(ENDPOINT + "graph" + u.getFile()))
                            : new URL(original, u.toExternalForm()).openConnection();
                }
            });
        } catch (Error | IOException alreadySet) {
            // set by an earlier test in this JVM
        }
    }

    /** Android's HttpURLConnection sends a GET with chunked streaming mode set; the JDK's refuses, so that call is dropped. */
    private static final class Loopback extends HttpURLConnection {
        private final HttpURLConnection c;

        Loopback(URL url, URL target) throws IOException {
            super(url);
            c = (HttpURLConnection) target.openConnection();
        }

        @Override public void setChunkedStreamingMode(int chunkLength) { }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { c.setRequestMethod(method); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public void setDoOutput(boolean doOutput) { c.setDoOutput(doOutput); }
        @Override public java.io.OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public java.io.InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public java.io.InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return false; }
    }

    /** The access token the Facebook SDK keeps after a login with the photo permission. */
    private static void facebookLogin(String token) {
        com.facebook.AccessToken.setCurrentAccessToken(new com.facebook.AccessToken(token, com.facebook.FacebookSdk.getApplicationId(),
                "100000000000001", java.util.Arrays.asList("user_photos", "public_profile"), null, null, null, null, null));
        graphOnLoopback();
    }

    private static RecyclerView list(Activity activity, int id, int count) throws Exception {
        return list(activity, id, count, count);
    }

    /** The list once it holds min to max items (a grid laid out while its first page still arrives may load the next one). */
    private static RecyclerView list(Activity activity, int id, int min, int max) throws Exception {
        assertTrue(AppRun.runUntil(() -> activity.findViewById(id) != null
                && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() >= min
                && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() <= max));
        AppRun.runUntil(() -> false, 300);
        return activity.findViewById(id);
    }

    /** Opens the picker with the editor's button and launches it from the intent the editor started. */
    private Activity openPicker(int button) throws Exception {
        editor.findViewById(button).performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(GalleryActivity.class)));
        return AppRun.launchNext(GalleryActivity.class).get();
    }

    /** Taps the photos, confirms, and hands the picker's result back to the editor. */
    private Intent confirm(Activity gallery, RecyclerView grid, int... taps) throws Exception {
        for (int tap : taps) {
            grid.getChildAt(tap).performClick();
            AppRun.runUntil(() -> false, 300);
        }
        gallery.findViewById(R.id.fab).performClick();
        assertTrue(AppRun.runUntil(gallery::isFinishing));
        ShadowActivity shadow = shadowOf(gallery);
        shadowOf(editor).receiveResult(gallery.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        return shadow.getResultIntent();
    }

    /** One Instagram pick adds one photo, also in the editor opened with the own profile's edit button (which stays below it). */
    @Test
    public void instagramPhotoPickedInTheEditorIsAdded() throws Exception {
        editor = AppRun.openOwnProfile("OLA", "ola-haslo");
        editor.findViewById(R.id.edit_profile).performClick();
        assertTrue(AppRun.runUntil(() -> editor.findViewById(R.id.image_instagram) != null));
        String location = post("instagram/oauth/authorize",
                "response_type=token&redirect_uri=http://localhost/&username=ola.insta&password=insta-ola", "Location");
        MintSettings.INSTANCE.setInstagramAccessToken(location.substring(location.lastIndexOf('=') + 1));
        int before = AppRun.myProfile().getGallery().size();
        // the stand-in answers at once: the photos come before the grid is shown
        Activity gallery = openPicker(R.id.image_instagram);
        RecyclerView grid = list(gallery, R.id.photo_recycler, 20, 24); // the first page, perhaps the second too
        // limit 1: the second tap is refused
        Intent result = confirm(gallery, grid, 1, 0);
        assertEquals(1, GalleryActivity.readType(result));
        assertEquals(java.util.Arrays.asList(ENDPOINT + "instagram/media/22_17841400001/640"), GalleryActivity.readResult(result));
        assertTrue(AppRun.runUntil(() -> AppRun.myProfile().getGallery().size() > before));
        AppRun.runUntil(() -> false, 1000);
        assertEquals(before + 1, AppRun.myProfile().getGallery().size());
    }

    @Test
    public void instagramPickerHoldsToItsLimitAndPagesOn() throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
        String location = post("instagram/oauth/authorize",
                "response_type=token&redirect_uri=http://localhost/&username=ola.insta&password=insta-ola", "Location");
        MintSettings.INSTANCE.setInstagramAccessToken(location.substring(location.lastIndexOf('=') + 1));
        Backend.latencyMillis = 500; // the list answer comes after the grid is shown
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class,
                GalleryActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 2)).setup().get();
        RecyclerView grid = list(gallery, R.id.photo_recycler, 20);
        Backend.latencyMillis = 0;
        // three taps with limit 2 select two; a tap on a selected photo lets it go and makes room again
        for (int tap : new int[] {0, 1, 2, 0, 3}) {
            grid.getChildAt(tap).performClick();
            AppRun.runUntil(() -> false, 300);
        }
        grid.scrollBy(0, 10_000);
        list(gallery, R.id.photo_recycler, 24);
        gallery.findViewById(R.id.fab).performClick();
        assertTrue(AppRun.runUntil(gallery::isFinishing));
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals(java.util.Arrays.asList(ENDPOINT + "instagram/media/22_17841400001/640", ENDPOINT + "instagram/media/20_17841400001/640"),
                GalleryActivity.readResult(result));
    }

    @Test
    public void facebookAlbumPhotoPickedInTheEditorIsAdded() throws Exception {
        openEditor("TOMEK", "tomek-haslo");
        String login = post("facebook/login", "email=tomek.fb@example.com&password=fb-tomek&client_id="
                + com.facebook.FacebookSdk.getApplicationId(), null);
        String token = new com.google.gson.JsonParser().parse(login).getAsJsonObject().get("token").getAsString();
        facebookLogin(token);
        int before = AppRun.myProfile().getGallery().size();
        Activity gallery = openPicker(R.id.image_facebook);
        // the empty album has no cover and is left out; the last album comes first
        RecyclerView albums = list(gallery, R.id.album_recycler, 2);
        albums.getChildAt(1).performClick();
        RecyclerView grid = list(gallery, R.id.photo_recycler, 4);
        Intent result = confirm(gallery, grid, 2);
        assertEquals(0, GalleryActivity.readType(result));
        assertEquals(java.util.Arrays.asList(ENDPOINT + "facebook/photos/300000000000001_2/480"), GalleryActivity.readResult(result));
        assertTrue(AppRun.runUntil(() -> AppRun.myProfile().getGallery().size() == before + 1));
        AppRun.runUntil(() -> false, 1000);
        assertEquals(before + 1, AppRun.myProfile().getGallery().size());
        // the editor adds it as the new avatar
        MyProfile after = AppRun.myProfile();
        assertEquals(after.getGallery().get(before).getPictureId(), after.getAvatar().getId());
    }

    @Test
    public void facebookAlbumsFailWithATokenFacebookNeverIssued() throws Exception {
        AppRun.signIn("TOMEK", "tomek-haslo");
        facebookLogin("fb-not-issued");
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class,
                GalleryActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 1)).setup().get();
        assertTrue(AppRun.runUntil(() -> gallery.findViewById(android.support.design.R.id.snackbar_text) != null));
        assertEquals("Wystąpił błąd podczas pobierania albumów.",
                ((android.widget.TextView) gallery.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertEquals(0, ((RecyclerView) gallery.findViewById(R.id.album_recycler)).getAdapter().getItemCount());
    }
}
