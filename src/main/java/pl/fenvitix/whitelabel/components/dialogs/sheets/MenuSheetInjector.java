package pl.fenvitix.whitelabel.components.dialogs.sheets;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

/**
 * Fills router and analytics in MenuSheetDialog. Every menu click uses both, so both must be set
 * before the sheet is shown.
 */
public final class MenuSheetInjector {

    public static void injectRouter(MenuSheetDialog instance, EventBus router) {
        instance.router = router;
    }

    public static void injectAnalytics(MenuSheetDialog instance, AnalyticsTracker tracker) {
        instance.analytics = tracker;
    }

}
