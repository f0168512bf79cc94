/*
 * Writes injected dependencies straight into OverlayPane's package-private fields, one static
 * setter per field, with no checks. It must share the pane's package for that access, and the
 * factory calls every setter right after constructing a pane.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;
import android.graphics.Rect;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class OverlayPaneInjector {
  public static void setContext(OverlayPane instance, Context context) {
    instance.context = context;
  }

  public static void setEventBus(OverlayPane instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Stores the Rect itself, not a copy, so the pane's per-hotspot overwrites change the object the
   * provider returned.
   */
  public static void setBounds(OverlayPane instance, Rect bounds) {
    instance.bounds = bounds;
  }

  /**
   * Takes a primitive float; the unboxing happens in the factory.
   */
  public static void setDensity(OverlayPane instance, float density) {
    instance.density = density;
  }

  public static void setPreferences(OverlayPane instance, AnalyticsTracker preferences) {
    instance.preferences = preferences;
  }

  public static void setRepository(OverlayPane instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void setApiService(OverlayPane instance, RetrofitService apiService) {
    instance.apiService = apiService;
  }

  public static void setAnalytics(OverlayPane instance, ErrorHandler analytics) {
    instance.analytics = analytics;
  }

  public static void setPaneRegistry(OverlayPane instance, BackHandlerStack paneRegistry) {
    instance.paneRegistry = paneRegistry;
  }
}
