/*
 * Fills a TextView with the given time label, or, when that label is empty, with a relative time
 * computed from a millisecond timestamp using Joda-Time.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import org.joda.time.Seconds;

import pl.fenvitix.czater.R;

public final class TimeTextUtils {

  /**
   * timeMillis is unboxed only when timeText is empty, and a null value at that point throws.
   */
  public static void setTimeText(TextView textView, Long timeMillis, String timeText) {
    if (TextUtils.isEmpty(timeText)) {
      textView.setText(formatRelativeTime(textView.getContext(), timeMillis));
    } else {
      textView.setText(timeText);
    }
  }

  private static CharSequence formatRelativeTime(Context context, long timestamp) {
    org.joda.time.DateTime time = new org.joda.time.DateTime(timestamp);
    org.joda.time.DateTime startOfTime = org.joda.time.DateTime.now(time.getZone());
    org.joda.time.DateTime today = startOfTime.withMillisOfSecond(0);
    org.joda.time.DateTime dayTime = new org.joda.time.DateTime(time).withMillisOfSecond(0);

    // A timestamp more than a minute in the future is formatted by the library instead of reading
    // as now.
    if (today.isBefore(timestamp - 60000L)) {
      return net.danlew.android.joda.DateUtils.getRelativeDateTimeString(context, time, Seconds.ONE, 32768);
    }

    // A timestamp up to 60 seconds ahead reads as now.
    if (today.isBefore(timestamp)) {
      return context.getString(R.string.time_format_now);
    }

    // Both ends have their milliseconds cut. Under one minute reads as now, and under an hour
    // shows whole minutes through the plural resource; for example, 125 seconds gives 2.
    org.joda.time.Interval diff = new org.joda.time.Interval(dayTime, today);
    if (org.joda.time.Minutes.minutesIn(diff).isLessThan(org.joda.time.Minutes.ONE)) {
      return context.getString(R.string.time_format_now);
    }
    if (org.joda.time.Hours.hoursIn(diff).isLessThan(org.joda.time.Hours.ONE)) {
      long minutes = org.joda.time.Minutes.minutesIn(diff).getMinutes();
      return String.format(
          context.getResources()
              .getQuantityString(R.plurals.joda_time_android_abbrev_num_minutes_ago, (int) minutes),
          minutes);
    }

    // An hour or more in the past falls back to the library's relative date-time string.
    return net.danlew.android.joda.DateUtils.getRelativeDateTimeString(context, time, Seconds.ONE, 32768);
  }
}
