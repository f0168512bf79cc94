/*
 * Static setters that write the activity holder and the analytics tracker into a VipPresenter's
 * package-private fields, which the presenter reads when handling clicks.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.vip;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class VipPresenterInjector {
  public static void setActivity(VipPresenter instance, ActivityHolder activity) {
    instance.activity = activity;
  }

  public static void setAnalytics(VipPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
