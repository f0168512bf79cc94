/*
 * Robolectric tests drive the chat sheet that a profile opens, against a local backend reached
 * through MenuTest's API client. Each test signs users in, opens a ProfileActivity either from the
 * main screen's first tile or directly by user id, taps its chat button and takes the latest
 * dialog as the sheet. Messages are seeded, and results are checked, through the backend's archive
 * as seen from the partner's side, so each assertion compares what the sheet shows with what the
 * backend stored. Image sends read their file through the Media provider, whose static path must
 * be set before the picker result is delivered.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.components.panes.conversation.image.MessageImageView;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.databinding.ProfileBinding;
import pl.fenvitix.whitelabel.models.rest.ArchiveMessage;
import pl.fenvitix.whitelabel.models.rest.RequestArchive2;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;
import pl.fenvitix.whitelabel.services.CloudMessagingService;

/** The chat sheet of another user's profile (ProfileActivity's chat button, ConversationBottomModule). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so a backend one test started is stopped before
        // the next begins.
        Backend.stop();
    }

    @Test
    public void theChatOfAProfileFromATileLoadsTheArchivePageByPageAndSendsOnlyANonEmptyText() throws Exception {
        // The backend is started before any login because the twelve messages go through the API
        // before the app itself signs in.
        AppRun.startBackend();
        String zosia = MenuTest.login("ZOSIA", "zosia-haslo", UUID.randomUUID().toString());
        // Twelve messages give one full page of ten plus two older ones, so the second page is
        // needed to reach M1 and M2.
        for (int i = 1; i <= 12; i++) {
            MenuTest.api().sendMessage(zosia, new RequestMessage("1005", "M" + i)).toBlocking().first();
        }
        ProfileActivity profile = openProfileFromFirstTile(MainScreenTest.signedIn("TOMEK", "tomek-haslo"));
        Dialog sheet = openChat(profile);
        RecyclerView list = sheet.findViewById(R.id.chat_recycler);
        // the first page (10 newest) comes when the list binds its progress row; the next when scrolled to the oldest end
        assertTrue(MenuTest.texts(list), AppRun.runUntil(() -> MenuTest.texts(list).contains("|M12|")));
        assertEquals(10 + 1, list.getAdapter().getItemCount()); // M3..M12 and the progress row
        list.scrollToPosition(10);
        assertTrue(MenuTest.texts(list), AppRun.runUntil(() -> MenuTest.texts(list).contains("|M1|")));
        // Twelve rows are M1 to M12 with no progress row left, since the second page brought the
        // last two messages and the archive has no more.
        assertEquals(12, list.getAdapter().getItemCount());

        // A text of only spaces must not be sent; the archive count of 13 below (12 seeded plus
        // one) proves only "Hej Zosia" reached the backend.
        send(sheet, "   ");
        send(sheet, "Hej Zosia");
        // Position 0 is the newest end, since scrolling to position 10 reached the oldest
        // messages.
        list.scrollToPosition(0);
        assertTrue(MenuTest.texts(list), AppRun.runUntil(() -> MenuTest.texts(list).contains("|Hej Zosia|")));
        assertTrue(AppRun.runUntil(() -> archive(zosia, "1005").size() == 13));
        // Index 12 is the last entry, because the archive lists the conversation oldest first.
        assertEquals("Hej Zosia", archive(zosia, "1005").get(12).getContent());
    }

    /** A 400 x 300 photo in the cache, as the device's picker would give. */
    private static File pickedJpeg() throws Exception {
        // The same cache file is rewritten on each call, so the second test's missing path is this
        // name with ".gone" appended.
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // A blank 400 x 300 ARGB bitmap compressed as JPEG at quality 90 gives a real
            // decodable image of known size.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return jpeg;
    }

    @Test
    public void aPickedImageIsSentFullSizeWithAThumbnailAndShows() throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
        File jpeg = pickedJpeg();
        // Media reads this static path in query, so it must be set before the picker result is
        // handed back.
        Media.path = jpeg.getAbsolutePath();
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity activity = profile("1002");
        Dialog sheet = openChat(activity);

        sheet.findViewById(R.id.album).performClick();
        // Peeks first so the polling does not consume the pending intent that the next line takes.
        assertTrue(AppRun.runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(23, pick.requestCode);
        // Media answers any URI with the same path, so the row number in the URI does not matter.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        String kasia = MenuTest.login("KASIA", "kasia-haslo", UUID.randomUUID().toString());
        // The archive is read from the recipient's side with partner 1001, and polled because the
        // upload finishes in the background.
        assertTrue(AppRun.runUntil(() -> archive(kasia, "1001").size() == 1));
        ArchiveMessage image = archive(kasia, "1001").get(0);
        assertTrue(image.isImage());
        byte[] full = get(image.getImageUrl());
        byte[] thumbnail = get(image.getImageThumbnailUrl());
        // The full image must be larger than its thumbnail, and the thumbnail must begin with
        // 0xFF, the first byte of a JPEG start marker.
        assertTrue(full.length + " " + thumbnail.length, full.length > thumbnail.length && thumbnail[0] == (byte) 0xFF);
        assertEquals(1, MainScreenTest.find(sheet.findViewById(R.id.chat_recycler), MessageImageView.class).size());
    }

    @Test
    public void aPickAfterAnImageThatFailsToLoadIsStillSent() throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
        File jpeg = pickedJpeg();
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity activity = profile("1002");
        Dialog sheet = openChat(activity);
        // The first pass points Media at a file that does not exist, the second at the real photo;
        // only the second may produce a message.
        for (String path : new String[]{jpeg.getAbsolutePath() + ".gone", jpeg.getAbsolutePath()}) { // the first file is no longer there
            Media.path = path;
            sheet.findViewById(R.id.album).performClick();
            assertTrue(AppRun.runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            // The condition never holds, so this lets the app run for the full 1000 ms before the
            // next pick.
            AppRun.runUntil(() -> false, 1000);
        }
        String kasia = MenuTest.login("KASIA", "kasia-haslo", UUID.randomUUID().toString());
        // Exactly one message proves the failed first pick sent nothing and did not stop the
        // second one.
        assertTrue(AppRun.runUntil(() -> archive(kasia, "1001").size() == 1));
        assertTrue(archive(kasia, "1001").get(0).isImage());
    }

    @Test
    public void receivedMessagesAreMarkedReadAndAPushedMessageShows() throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
        String kasia = MenuTest.login("KASIA", "kasia-haslo", UUID.randomUUID().toString());
        MenuTest.api().sendMessage(kasia, new RequestMessage("1001", "Hej")).toBlocking().first();
        MenuTest.api().sendMessage(kasia, new RequestMessage("1001", "Co u Ciebie?")).toBlocking().first();
        RecyclerView list = openChat(profile("1002")).findViewById(R.id.chat_recycler);
        assertTrue(MenuTest.texts(list), AppRun.runUntil(() -> MenuTest.texts(list).contains("|Hej|")));
        // Opening the chat must mark both received messages read on the backend, so every entry
        // reports read.
        assertTrue(AppRun.runUntil(() -> archive(kasia, "1001").stream().allMatch(ArchiveMessage::getRead)));

        // Kasia writes again: the backend's push brings it into the open chat
        long id = MenuTest.api().sendMessage(kasia, new RequestMessage("1001", "Jesteś?")).toBlocking().first().getMessageId();
        // The intent carries the extras the messaging service reads for a chat message, with the
        // id the backend gave the third message.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message_key", "COMMUNICATION_BETWEEN_CHATTERS")
                .putExtra("sender", "1002").putExtra("sender_nick", "Kasia").putExtra("text", "Jesteś?").putExtra("messageHistoryId", "" + id);
        Robolectric.buildService(CloudMessagingService.class, push).create().startCommand(0, 1);
        assertTrue(MenuTest.texts(list), AppRun.runUntil(() -> MenuTest.texts(list).contains("|Jesteś?|")));
        // Index 2 is the third message, the pushed one, which must also be marked read once it
        // shows in the open chat.
        assertTrue(AppRun.runUntil(() -> archive(kasia, "1001").get(2).getRead()));
    }

    private static ProfileActivity openProfileFromFirstTile(pl.fenvitix.whitelabel.activity.main.MainActivity main) throws Exception {
        MainScreenTest.tap(MainScreenTest.find(MainScreenTest.pager(main), ImageView.class).get(0).findViewById(R.id.hex_image));
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(ProfileActivity.class)));
        return AppRun.launchNext(ProfileActivity.class).get();
    }

    private static ProfileActivity profile(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra(ProfileActivity.idExtra, userId);
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    /** Taps the profile's chat button and returns the chat sheet. */
    private static Dialog openChat(ProfileActivity profile) throws Exception {
        // Gives the profile 1000 ms to load before its chat button is tapped.
        AppRun.runUntil(() -> false, 1000);
        View view = MainScreenTest.find(profile.getWindow().getDecorView(), ProfileView.class).get(0);
        ((ProfileBinding) android.databinding.DataBindingUtil.getBinding(view)).chatButton.performClick();
        // The chat sheet is taken as the latest dialog shown after the tap.
        assertTrue("no chat sheet", AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        return ShadowDialog.getLatestDialog();
    }

    private static void send(Dialog sheet, String text) throws Exception {
        ((EditText) sheet.findViewById(R.id.text)).setText(text);
        sheet.findViewById(R.id.send).performClick();
        // Gives the send 500 ms to run before the caller's next step.
        AppRun.runUntil(() -> false, 500);
    }

    /** The conversation with the partner as the backend keeps it, oldest first. */
    private static List<ArchiveMessage> archive(String token, String partner) {
        return MenuTest.api().getArchive(token, new RequestArchive2(partner, "0", "100")).toBlocking().first().getMessages();
    }

    private static byte[] get(String path) throws Exception {
        // Image URLs in the archive are relative, so the app's endpoint is prefixed.
        try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.endpoint_url) + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Reads in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The system's media provider as the gallery picker leaves it: the picked row's file path. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the test can set the path that the provider instance Robolectric creates
         * reads.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single row with only the DATA column, from which the picked file's path is read.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports JPEG, whatever row it names.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
