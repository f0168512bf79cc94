/*
 * Sends screen views and events to a Google Analytics Tracker. Screen names come in through
 * setScreenName or trackScreenOf and go into a PublishSubject. The subscription made in the
 * constructor drops null or empty names and calls trackScreen. trackScreen tags the tracker with
 * the name, sends a screen view when allowed, and then reports an enter event through trackEvent.
 * AnalyticsTrackerInjector fills the tracker field after construction, so no name may be pushed
 * before that.
 */
package pl.fenvitix.whitelabel.utils;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rx.functions.Action1;

import pl.fenvitix.whitelabel.models.data.UserProfile;

public class AnalyticsTracker {

  /**
   * Only trackEvent and trackAction check this flag, so turning it off also stops the enter event
   * that trackScreen sends.
   */
  private boolean eventsEnabled = true;
  /**
   * Only the screen-view hit checks this flag; the enter event still depends on eventsEnabled
   * alone.
   */
  private boolean screenViewEnabled = true;

  Tracker tracker;

  TaggedLogger logger;

  private final rx.subjects.PublishSubject<String> screenNames = rx.subjects.PublishSubject.create();

  AnalyticsTracker() {
    // Every non-empty screen name pushed to the subject is tracked
    screenNames
        .cache()
        .filter(AnalyticsTracker::isNotBlank)
        .subscribe((Action1<String>) this::trackScreen);
  }

  private static Boolean isNotBlank(String string) {
    return !TextUtils.isEmpty(string);
  }

  private void trackScreen(String screenName) {
    // Setting the name on the tracker first means this hit and later hits carry it until another
    // screen is set.
    tracker.setScreenName(screenName);
    if (screenViewEnabled) {
      tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    // The category is a fixed prefix plus the screen name, the action is "screen:enter", and the
    // label is the current user id.
    trackEvent("Wejście na " + screenName, "screen:enter", UserProfile.INSTANCE.getUserId());
  }

  public void setScreenName(String screenName) {
    screenNames.onNext(screenName);
  }

  /**
   * Objects that don't implement Screen are ignored. Null or empty names are dropped here, before
   * they reach the subject.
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
      tracker.send(new HitBuilders.EventBuilder()
          .setCategory(category)
          .setAction(action)
          .setLabel(label)
          .build());
    }
  }

  /**
   * Same as trackEvent but the hit has no label.
   */
  public void trackAction(String category, String action) {
    if (eventsEnabled) {
      tracker.send(new HitBuilders.EventBuilder()
          .setCategory(category)
          .setAction(action)
          .build());
    }
  }

  public interface Screen {
    String getScreenName();
  }
}
