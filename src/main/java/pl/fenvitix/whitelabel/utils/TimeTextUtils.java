package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import org.a.a.ah;

import pl.fenvitix.czater.R;

public final class TimeTextUtils {

  /**
   * A non-empty timeText is shown as given; otherwise timeMillis is formatted and must be
   * non-null, as unboxing null throws.
   */
  public static void setTimeText(TextView textView, Long timeMillis, String timeText) {
    if (TextUtils.isEmpty(timeText)) {
      textView.setText(formatRelativeTime(textView.getContext(), timeMillis));
    } else {
      textView.setText(timeText);
    }
  }

  private static CharSequence formatRelativeTime(Context context, long timestamp) {
    org.a.a.b_2 time = new org.a.a.b_2(timestamp);
    org.a.a.b_2 startOfTime = org.a.a.b_2.a(time.f());
    org.a.a.b_2 today = startOfTime.a(0);
    org.a.a.b_2 dayTime = new org.a.a.b_2(time).a(0);

    // 60000L is one minute in milliseconds.
    if (today.b(timestamp - 60000L)) {
      return net.danlew.android.joda.DateUtils.getRelativeDateTimeString(context, time, ah.b, 32768);
    }

    if (today.b(timestamp)) {
      return context.getString(R.string.time_format_now);
    }

    org.a.a.o diff = new org.a.a.o(dayTime, today);
    if (org.a.a.r.a(diff).a(org.a.a.r.b)) {
      return context.getString(R.string.time_format_now);
    }
    if (org.a.a.k.a(diff).a(org.a.a.k.b)) {
      long minutes = org.a.a.r.a(diff).c();
      return String.format(
          context.getResources()
              .getQuantityString(R.plurals.joda_time_android_abbrev_num_minutes_ago, (int) minutes),
          minutes);
    }

    return net.danlew.android.joda.DateUtils.getRelativeDateTimeString(context, time, ah.b, 32768);
  }
}
