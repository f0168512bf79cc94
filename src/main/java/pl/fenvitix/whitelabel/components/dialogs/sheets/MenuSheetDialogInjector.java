/*
 * Static forwarders to MenuSheetInjector that keep argument order and add no checks of their own.
 */
package pl.fenvitix.whitelabel.components.dialogs.sheets;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

/**
 * MenuSheetInjector under the name the menu component calls it by.
 */
public final class MenuSheetDialogInjector {

    /**
     * No instances; only the static methods are used.
     */
    private MenuSheetDialogInjector() {
    }

    public static void injectAnalytics(MenuSheetDialog instance, AnalyticsTracker tracker) {
        MenuSheetInjector.injectAnalytics(instance, tracker);
    }

    /**
     * The EventBus passes on as injectRouter's second argument.
     */
    public static void injectRouter(MenuSheetDialog instance, EventBus router) {
        MenuSheetInjector.injectRouter(instance, router);
    }
}
