/*
 * Drives registration through the app's own screens, from SplashActivity to the second ViewPager
 * page of SignInScreen. From there it fills the form, picks a city from the autocomplete, accepts
 * the terms dialog and submits until SaveAccountModule is on top. Photo tests use a Device to
 * stand in for the picker or camera, answering the intent the app starts. The file reaches the app
 * through the MediaStore provider or the camera's FileProvider URI. Results are checked in the
 * MyProfile row in Realm and, for photos, by downloading both avatar links from the backend.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.components.panes.location.LocationView;
import pl.fenvitix.whitelabel.components.screens.saveaccount.SaveAccountModule;
import pl.fenvitix.whitelabel.components.screens.signin.SignInScreen;
import pl.fenvitix.whitelabel.components.screens.signin.register.RegisterView;
import pl.fenvitix.whitelabel.databinding.LocationBindingBase;
import pl.fenvitix.whitelabel.databinding.RegisterBinding;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.MyProfile;

/**
 * A new profile is registered from SignInScreen's second tab (no photo: the code allows it), its city
 * chosen from the maps autocomplete predictions; an empty form is refused first. With a photo from the device picker
 * or the camera, the register is followed by the avatar upload (full size + 250x250 thumbnail).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Depth-first search that returns the first match in child order, the root included, or null
     * when the tree holds none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * The wait for RegisterView ignores its result, so a missing view surfaces later as a null
     * from find.
     */
    static MainActivity signInScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        MainActivity main = AppRun.launchNext(MainActivity.class).get();
        AppRun.runUntil(() -> false, 500);
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);
        find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        AppRun.runUntil(() -> find(main.getWindow().getDecorView(), RegisterView.class) != null, 2000);
        return main;
    }

    /** Types a city letter by letter, waits for the maps predictions and taps the given one in the drop-down. */
    static void chooseCity(Activity activity, String typed, int item) throws Exception {
        LocationBindingBase location = DataBindingUtil.getBinding(find(activity.getWindow().getDecorView(), LocationView.class));
        location.cityButton.performClick();
        // Typing one prefix at a time with a 400 pause between them, "Gd" as "G" then "Gd", gives
        // the autocomplete one text change per letter.
        for (int i = 1; i <= typed.length(); i++) {
            location.cityInput.setText(typed.substring(0, i));
            AppRun.runUntil(() -> false, 400);
        }
        // item serves as both the adapter position and the row index, so item 1 needs at least two
        // predictions.
        assertTrue("no predictions", AppRun.runUntil(() -> location.cityInput.getAdapter().getCount() > item, 5000));
        location.cityInput.showDropDown();
        AppRun.runUntil(() -> false, 300);
        android.widget.ListView list = null;
        // The drop-down lives in its own window, so every window root except the decor view is
        // searched. The last root holding a ListView wins, and list stays null if none does.
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager())).getViews()) {
            if (root != activity.getWindow().getDecorView() && find(root, android.widget.ListView.class) != null) {
                list = find(root, android.widget.ListView.class);
            }
        }
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        AppRun.runUntil(() -> false, 1000);
    }

    /** The device's media store as the picker's content URI reaches it: the row's _data column holds the file. */
    public static class MediaStore extends android.content.ContentProvider {
        /**
         * Must be set before a query; it becomes the only value of the single row.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // addRow needs one value per projected column, so the query must ask for exactly one
            // column. Selection and sort are ignored.
            android.database.MatrixCursor c = new android.database.MatrixCursor(p);
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(android.net.Uri u) { return "image/jpeg"; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    static byte[] jpeg(java.io.File file, int w, int h) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Fills a band over the middle half of the width at full height, which for 800 by 600 is x
        // 200 to 600. The returned bytes are the file as written, so an upload can be compared
        // byte for byte.
        img.getGraphics().fillRect(w / 4, 0, w / 2, h);
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(img, "jpg", file);
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    static byte[] get(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        }
    }

    /** The other app (picker or camera): does its part and gives the result data for the intent the app started. */
    interface Device {
        /**
         * Returns the result data for RESULT_OK; null is allowed, as in the camera test.
         */
        android.content.Intent answer(android.content.Intent asked) throws Exception;
    }

    /** Fills the form, takes a photo through the given button and its activity result, registers; returns the avatar. */
    static Avatar registerWithPhoto(boolean camera, Device device) throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signInScreen();
        RegisterBinding form = DataBindingUtil.getBinding(find(main.getWindow().getDecorView(), RegisterView.class));
        form.nickInput.setText("Ania");
        form.sexSpinner.setSelection(2);
        form.ageSpinner.setSelection(5);
        chooseCity(main, "Gd", 0);
        (camera ? form.cameraButton : form.galleryButton).performClick();
        AppRun.runUntil(() -> false, 500);
        // Takes the intent the photo button started for a result and delivers the Device's answer
        // to it.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, device.answer(asked.intent));
        // The photo counts as loaded once the avatar holds a bitmap 500 wide for the camera or 512
        // for the picker.
        assertTrue("no photo", AppRun.runUntil(() -> form.avatarImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) form.avatarImage.getDrawable()).getBitmap().getWidth() == (camera ? 500 : 512), 10000));
        acceptTerms(form);
        form.submitButton.performClick();
        assertTrue("no SaveAccountModule", AppRun.runUntil(() -> AppRun.topKey(main) instanceof SaveAccountModule));
        return Realm.getDefaultInstance().where(MyProfile.class).findFirst().getAvatar();
    }

    /** Ticks the terms checkbox and accepts the terms in the dialog it opens. */
    static void acceptTerms(RegisterBinding form) throws Exception {
        form.termsCheckbox.performClick();
        // Clicking the checkbox opens the terms dialog, and the accept button is looked up in the
        // newest dialog.
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptTermsButton).performClick();
        AppRun.runUntil(() -> false, 500);
    }

    @Test
    public void aPhotoPickedOnTheDeviceIsUploadedWithItsThumbnail() throws Exception {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Pictures/beach.jpg");
        byte[] picked = jpeg(file, 800, 600);
        MediaStore.path = file.getPath();
        Robolectric.buildContentProvider(MediaStore.class).create("media");

        Avatar avatar = registerWithPhoto(false, asked -> {
            assertEquals(android.content.Intent.ACTION_PICK, asked.getAction());
            return new android.content.Intent().setData(android.net.Uri.parse("content://media/external/images/media/7"));
        });

        assertUploaded(picked, avatar);
    }

    /** The backend holds the file as the full-size picture and a 250x250 JPEG thumbnail, both the profile's avatar. */
    static void assertUploaded(byte[] photo, Avatar avatar) throws Exception {
        assertEquals("CUSTOM", avatar.getType());
        // The full-size download must equal the picked bytes exactly, and the thumbnail is decoded
        // to check its size.
        assertTrue(java.util.Arrays.equals(photo, get(avatar.getFullSizeLink())));
        byte[] thumbnail = get(avatar.getLink());
        android.graphics.Bitmap thumb = android.graphics.BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
        assertEquals(250, thumb.getWidth());
        assertEquals(250, thumb.getHeight());
    }

    @Test
    public void aCameraPhotoIsUploadedWithItsThumbnail() throws Exception {
        // One external storage as on a device: FileProvider's external-path root holds the public DCIM folder.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).getParentFile().toPath());
        // A one-element array lets the lambda hand back the bytes it wrote.
        byte[][] taken = new byte[1][];
        Avatar avatar = registerWithPhoto(true, asked -> {
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            android.net.Uri out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            assertEquals("pl.fenvitix.czater.provider", out.getAuthority());
            taken[0] = jpeg(java.io.File.createTempFile("camera", ".jpg"), 640, 480);
            // The picture is written through the EXTRA_OUTPUT URI and the answer carries no data.
            try (java.io.OutputStream o = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                o.write(taken[0]);
            }
            return null;
        });

        assertUploaded(taken[0], avatar);
    }

    @Test
    public void aNewProfileIsRegisteredWithACityAndLeadsToSaveAccount() throws Exception {
        MainActivity main = signInScreen();
        RegisterBinding form = DataBindingUtil.getBinding(find(main.getWindow().getDecorView(), RegisterView.class));

        // An empty form must be refused: after a second SignInScreen is still on top.
        form.submitButton.performClick();
        AppRun.runUntil(() -> false, 1000);
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);

        form.nickInput.setText("Ania");
        form.sexSpinner.setSelection(1);
        form.ageSpinner.setSelection(10);
        chooseCity(main, "Gd", 1);
        // the chosen city and the other location mode read against the sign-in screen's overlay
        LocationBindingBase location = DataBindingUtil.getBinding(find(main.getWindow().getDecorView(), LocationView.class));
        // Both text colours are measured against the tmp view's background, which must be a
        // ColorDrawable.
        int overlay = ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.tmp).getBackground()).getColor();
        Screenshots.capture(main, "register");
        assertTrue(Screenshots.contrast(location.cityInput.getCurrentTextColor(), overlay) >= 3);
        assertTrue(Screenshots.contrast(location.currentLocationButton.getCurrentTextColor(), overlay) >= 3);
        acceptTerms(form);
        assertTrue(form.termsCheckbox.isChecked());
        form.submitButton.performClick();

        assertTrue("no SaveAccountModule", AppRun.runUntil(() -> AppRun.topKey(main) instanceof SaveAccountModule));
        MyProfile me = Realm.getDefaultInstance().where(MyProfile.class).findFirst();
        assertEquals("Ania", me.getNick());
        assertEquals("FEMALE", me.getSex());
        // Prediction 1 for "Gd" must give a city starting with Gdynia at latitude 54.5189 within
        // 0.001. Without a photo the avatar type is DEFAULT.
        assertTrue(me.getCity(), me.getCity().startsWith("Gdynia"));
        assertEquals(54.5189, me.getPositionLatitude(), 0.001);
        assertEquals("DEFAULT", me.getAvatar().getType());
    }

    @Test
    public void aRegisterTheServerDoesNotAnswerShowsTheServerError() throws Exception {
        MainActivity main = signInScreen();
        RegisterBinding form = DataBindingUtil.getBinding(find(main.getWindow().getDecorView(), RegisterView.class));
        form.nickInput.setText("Ania");
        form.sexSpinner.setSelection(1);
        form.ageSpinner.setSelection(10);
        chooseCity(main, "Gd", 1);
        acceptTerms(form);
        // The backend stops only after the city and terms are set, so only the register request
        // goes unanswered.
        Backend.stop();

        form.submitButton.performClick();

        String text = main.getString(R.string.server_error_gloabl);
        assertTrue(AppRun.runUntil(() -> {
            android.widget.TextView t = main.findViewById(android.support.design.R.id.snackbar_text);
            return t != null && text.equals(t.getText().toString());
        }));
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);
    }
}
