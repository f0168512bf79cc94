/*
 * Writes the given presenter straight into the view's package-private presenter field, replacing
 * any earlier value.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty;

public final class ConversationEmptyViewInjector {

    public static void injectPresenter(ConversationEmptyView view, ConversationEmptyPresenter presenter) {
        view.presenter = presenter;
    }
}
