/*
 * Static setters that write ErrorHandler's package-private session, context and tracker fields;
 * ComponentFactory calls them right after construction.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class Injector {
  public static void setSession(ErrorHandler instance, EventBus session) {
    instance.session = session;
  }

  public static void setContext(ErrorHandler instance, Context context) {
    instance.context = context;
  }

  public static void setTracker(ErrorHandler instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

}
