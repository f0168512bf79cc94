package pl.fenvitix.whitelabel.utils;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rx.functions.Action1;

import pl.fenvitix.whitelabel.models.data.UserProfile;

/**
 * tracker and logger are injected after construction. Screen names must not be pushed before
 * tracker is set.
 */
public class AnalyticsTracker {

  private boolean eventsEnabled = true;
  private boolean screenViewEnabled = true;

  Tracker tracker;

  TaggedLogger logger;

  private final j.i.b_2<String> screenNames = j.i.b_2.n();

  AnalyticsTracker() {
    // Every non-empty screen name pushed to the subject is tracked
    screenNames
        .e()
        .c(AnalyticsTracker::isNotBlank)
        .b((Action1<String>) this::trackScreen);
  }

  private static Boolean isNotBlank(String string) {
    return !TextUtils.isEmpty(string);
  }

  private void trackScreen(String screenName) {
    tracker.a(screenName);
    if (screenViewEnabled) {
      // The screen name is set on the tracker regardless, but the screen hit is only sent when
      // screenViewEnabled is true.
      tracker.send(new HitBuilders.d_3().a());
    }
    // Every screen entry also sends an event labelled with the user id, which eventsEnabled can
    // suppress.
    trackEvent("Wejście na " + screenName, "screen:enter", UserProfile.INSTANCE.getUserId());
  }

  public void setScreenName(String screenName) {
    screenNames.onNext(screenName);
  }

  /**
   * Objects that are not Screen, and empty names, are dropped here. setScreenName relies on the
   * subject's filter instead.
   */
  public void trackScreenOf(Object screen) {
    if (screen instanceof Screen) {
      String screenName = ((Screen) screen).getScreenName();
      if (!TextUtils.isEmpty(screenName)) {
        screenNames.onNext(screenName);
      }
    }
  }
  public void trackEvent(String category, String action, String label) {
    if (eventsEnabled) {
      tracker.send(new HitBuilders.a_2()
          .a(category)
          .b(action)
          .c(label)
          .a());
    }
  }

  /**
   * Same as trackEvent, but without a label.
   */
  public void trackAction(String category, String action) {
    if (eventsEnabled) {
      tracker.send(new HitBuilders.a_2()
          .a(category)
          .b(action)
          .a());
    }
  }

  public interface Screen {
    String getScreenName();
  }
}
