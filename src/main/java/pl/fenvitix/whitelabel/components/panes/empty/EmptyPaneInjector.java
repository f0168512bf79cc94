/*
 * Writes the event bus and context straight into EmptyPane2's package-private fields, since the
 * pane has no setters for them.
 */
package pl.fenvitix.whitelabel.components.panes.empty;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class EmptyPaneInjector {
    public static void injectTracker(EmptyPane2 instance, EventBus tracker) {
        instance.eventBus = tracker;
    }

    public static void injectContext(EmptyPane2 instance, Context context) {
        instance.context = context;
    }
}
