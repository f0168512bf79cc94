/*
 * Assigns the event bus that ConversationSheetDialog's dismiss handler emits on. Every method here
 * ends in injectPresenter, so the differently named entry points all set the same field.
 */
package pl.fenvitix.whitelabel.components.dialogs.sheets;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class ConversationSheetInjector {

    /**
     * Writes the package-private field directly; a later call replaces an earlier bus.
     */
    public static void injectPresenter(ConversationSheetDialog instance, EventBus presenter) {
        instance.eventBus = presenter;
    }

    // Other names the generated components use for the setters above.
    public static void injectEventBus(ConversationSheetDialog instance, EventBus presenter) {
        injectPresenter(instance, presenter);
    }
    public static void setSecondEventBus(ConversationSheetDialog instance, EventBus presenter) {
        injectPresenter(instance, presenter);
    }
    public static void setEventBus(ConversationSheetDialog instance, EventBus presenter) {
        injectPresenter(instance, presenter);
    }
}
