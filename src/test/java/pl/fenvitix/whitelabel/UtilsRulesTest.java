/*
 * Checks utility rules directly, with no activity running: avatar links and icons, the time text
 * put on a TextView, the reminder alarm and its notification, and SVG decode failures. Each test
 * builds its own objects from the Robolectric application in the app field. The only shared state
 * is the system services of that application.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.util.Pair;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.svg.SvgDecoder;
import pl.fenvitix.whitelabel.utils.AlarmBroadcastReceiver;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.TimeTextUtils;

/** Rules of utils/ and svg/ the jobs rest on: avatar links, message times, the update alarm, poke images. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    /**
     * JUnit makes a fresh instance for every test, so this is read again for each one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anUploadedPhotoWinsOverTheAvatarAndOnlyCustomAvatarsComeFromTheServer() {
        AvatarUrls urls = new AvatarUrls(app);
        String server = app.getString(R.string.endpoint_url);
        Avatar custom = new Avatar("42", "CUSTOM");
        Avatar builtIn = new Avatar("m1", "DEFAULT");

        // An uploaded photo id is given, so the full-size link uses it and the icon is 0, even
        // though the avatar is a built-in one.
        Pair<Integer, String> page = urls.avatarIconAndUrl(builtIn, "9f1c-uuid");
        assertEquals(server + "avatars/fullSizeCustom/9f1c-uuid", page.second);
        assertEquals(Integer.valueOf(0), page.first);
        // With no photo, a custom avatar's id 42 becomes both the link suffix and the icon number.
        page = urls.avatarIconAndUrl(custom, null);
        assertEquals(server + "avatars/fullSizeCustom/42", page.second);
        assertEquals(Integer.valueOf(42), page.first);
        // A built-in avatar with no photo points to a local drawable, with "b" added before its
        // id: m1 becomes bm1.
        assertEquals("android.resource://" + app.getPackageName() + "/drawable/bm1", urls.avatarIconAndUrl(builtIn, null).second);
        assertEquals(server + "avatars/custom/42", urls.thumbnailUrl(custom));
        assertEquals("android.resource://" + app.getPackageName() + "/drawable/m1", urls.thumbnailUrl(builtIn));
        // A null avatar yields an empty thumbnail instead of throwing.
        assertEquals("", urls.thumbnailUrl(null));
        // FEMALE picks f1, and a null sex falls back to m1.
        assertEquals(R.drawable.f1, urls.defaultAvatarDrawable("FEMALE"));
        assertEquals(R.drawable.m1, urls.defaultAvatarDrawable(null));
    }

    @Test
    public void aMessageTimeReadsNowThenMinutesAgoThenTheDateUnlessATextIsGiven() {
        TextView view = new TextView(app);
        long now = System.currentTimeMillis();

        // 20 seconds in the past reads as now.
        TimeTextUtils.setTimeText(view, now - 20_000, null);
        assertEquals(app.getString(R.string.time_format_now), view.getText().toString());
        // 20 seconds in the future also reads as now, and an empty text counts as no text, so the
        // time is still shown.
        TimeTextUtils.setTimeText(view, now + 20_000, "");
        assertEquals(app.getString(R.string.time_format_now), view.getText().toString());
        // 5 minutes and 2 seconds ago shows the abbreviated plural for 5 minutes, so the extra
        // seconds are dropped.
        TimeTextUtils.setTimeText(view, now - 5 * 60_000 - 2_000, null);
        assertEquals(String.format(app.getResources().getQuantityString(
                R.plurals.joda_time_android_abbrev_num_minutes_ago, 5), 5), view.getText().toString());
        long earlier = now - 3 * 60 * 60_000;
        // Three hours back is past the minutes range, so the expected text comes from the same
        // joda-time-android relative date call with the same flag.
        TimeTextUtils.setTimeText(view, earlier, null);
        assertEquals(net.danlew.android.joda.DateUtils.getRelativeDateTimeString(app, new org.joda.time.DateTime(earlier),
                org.joda.time.Seconds.ONE, 32768).toString(), view.getText().toString());
        // With a null time, the given text is shown as it is.
        TimeTextUtils.setTimeText(view, null, "wysyłanie…");
        assertEquals("wysyłanie…", view.getText().toString());
    }

    @Test
    public void cancellingTheUpdateReminderRemovesBothTheAlarmAndItsNotification() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmBroadcastReceiver.scheduleReminderAlarm(app);
        // Fires the receiver directly with a null intent, as the alarm would, and it must post
        // exactly one notification.
        new AlarmBroadcastReceiver().onReceive(app, null);
        assertEquals(1, shadowOf(notifications).size());

        // One cancel call must clear both the scheduled alarm and the posted notification.
        AlarmBroadcastReceiver.cancelReminderAlarm(app);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aBrokenPokeImageFailsAsAnIoErrorForGlideToReport() {
        try {
            // The unclosed g element makes the markup fail to parse, and the decoder must raise an
            // IOException whose message starts with "Cannot load SVG".
            new SvgDecoder().decode(new ByteArrayInputStream("<svg><g></svg>".getBytes(StandardCharsets.UTF_8)), 0, 0);
            fail("a broken image must not decode");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().startsWith("Cannot load SVG"));
        }
    }
}
