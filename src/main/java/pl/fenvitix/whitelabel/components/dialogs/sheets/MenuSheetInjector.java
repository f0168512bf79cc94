/*
 * Assigns the router bus and the analytics tracker that MenuSheetDialog's menu actions use. Every
 * method ends in injectRouter taking an EventBus or injectAnalytics taking an AnalyticsTracker,
 * which write the fields; the other methods are alternate names for these two.
 */
package pl.fenvitix.whitelabel.components.dialogs.sheets;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class MenuSheetInjector {

    public static void injectRouter(MenuSheetDialog instance, EventBus router) {
        instance.router = router;
    }

    public static void injectAnalytics(MenuSheetDialog instance, AnalyticsTracker tracker) {
        instance.analytics = tracker;
    }

    // Other names the generated components use for the setters above.
    public static void injectAnalyticsTracker(MenuSheetDialog instance, AnalyticsTracker tracker) {
        injectAnalytics(instance, tracker);
    }
    public static void injectEventBus(MenuSheetDialog instance, EventBus router) {
        injectRouter(instance, router);
    }
    public static void injectTracker(MenuSheetDialog instance, AnalyticsTracker tracker) {
        injectAnalytics(instance, tracker);
    }
    // Some components pass the router bus and the tracker under each other's names; matched by type.
    public static void injectAnalytics(MenuSheetDialog instance, EventBus router) {
        injectRouter(instance, router);
    }
    public static void injectRouter(MenuSheetDialog instance, AnalyticsTracker tracker) {
        injectAnalytics(instance, tracker);
    }
    /**
     * setAnalytics and setSecondEventBus also forward by type, to analytics and router
     * respectively.
     */
    public static void setAnalytics(MenuSheetDialog instance, AnalyticsTracker tracker) {
        injectAnalytics(instance, tracker);
    }
    public static void setSecondEventBus(MenuSheetDialog instance, EventBus router) {
        injectRouter(instance, router);
    }
}
