package pl.fenvitix.whitelabel.components.dialogs.sheets;

import pl.fenvitix.whitelabel.bus.EventBus;

/**
 * ConversationSheetInjector under the name the menu component calls it by.
 */
public final class ConversationSheetDialogInjector {

    private ConversationSheetDialogInjector() {
    }

    public static void injectPresenter(ConversationSheetDialog instance, EventBus presenter) {
        ConversationSheetInjector.injectPresenter(instance, presenter);
    }
}
