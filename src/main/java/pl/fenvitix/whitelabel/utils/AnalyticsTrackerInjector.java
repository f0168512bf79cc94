/*
 * Static setters that write AnalyticsTracker's package-private tracker and logger fields;
 * AnalyticsTrackerFactory uses them.
 */
package pl.fenvitix.whitelabel.utils;

import com.google.android.gms.analytics.Tracker;

public final class AnalyticsTrackerInjector {
  public static void setTracker(AnalyticsTracker instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void setLogger(AnalyticsTracker instance, TaggedLogger logger) {
    instance.logger = logger;
  }

}
