/*
 * Posts a reminder notification each time a scheduled broadcast reaches this receiver, and starts
 * or stops that broadcast. scheduleReminderAlarm registers a repeating alarm with request code 1
 * that targets this receiver. onReceive then builds the notification in showUpdateNotification,
 * which opens SplashActivity when tapped. cancelReminderAlarm removes the posted notification by
 * its id 0 and cancels the alarm by rebuilding a PendingIntent with the same target and request
 * code.
 */
package pl.fenvitix.whitelabel.utils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.services.CloudMessagingService;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    showUpdateNotification(context);
  }

  public void showUpdateNotification(Context context) {
    String[] subtitles =
        context.getResources().getStringArray(R.array.update_notification_subtitles);
    // Picks one subtitle at random, so reminders can vary their text; nextInt throws if the
    // resource array is empty.
    final int subtitleIndex = new Random().nextInt(subtitles.length);
    Intent resultIntent = new Intent(context, SplashActivity.class);
    PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // From Android O a notification is only shown on a registered channel, so the channel is
    // created before posting; creating an existing channel again does not fail.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationManager.createNotificationChannel(
          CloudMessagingService.createNotificationChannel(context));
    }
    NotificationCompat.Builder notification =
        new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id));

    notification
        .setSmallIcon(R.mipmap.ic_launcher)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
        .setContentTitle(context.getString(com.firebase.ui.R.string.app_name))
        .setContentText(subtitles[subtitleIndex])
        .setContentIntent(resultPendingIntent)
        .setAutoCancel(true);
    // Id 0 is fixed, so a new reminder replaces the previous one instead of stacking, and
    // cancelReminderAlarm clears it by the same id.
    notificationManager.notify(0, notification.build());
  }

  /**
   * Schedules the reminder broadcast to repeat every two days.
   *
   * @param context           to get AlarmManager and PendingIntent
   */
  public static void scheduleReminderAlarm(Context context) {
    Intent intentNotification = new Intent(context, AlarmBroadcastReceiver.class);
    // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 1, so calling this again
    // replaces the alarm rather than adding a second one.
    PendingIntent alarmIntent =
        PendingIntent.getBroadcast(context, 1, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // ELAPSED_REALTIME counts time since boot and does not wake the device. Starting at the
    // current elapsed time fires the first reminder at once, then every 48 hours.
    alarmManager.setRepeating(
        AlarmManager.ELAPSED_REALTIME,
        SystemClock.elapsedRealtime(),
        AlarmManager.INTERVAL_DAY * 2,
        alarmIntent);
  }

  public static void cancelReminderAlarm(Context context) {
    NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(0);

    Intent intentNotification = new Intent(context, AlarmBroadcastReceiver.class);
    // The intent must match the scheduled one, with the same receiver and request code 1, for
    // AlarmManager.cancel to find the alarm. FLAG_CANCEL_CURRENT also cancels the old
    // PendingIntent, so a later schedule gets a fresh one.
    PendingIntent alarmIntent =
            PendingIntent.getBroadcast(context, 1, intentNotification, PendingIntent.FLAG_CANCEL_CURRENT);

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(alarmIntent);
  }
}
