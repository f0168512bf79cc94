/*
 * Assigns the presenter to a MessageView's package-private field, which the view's attach and
 * detach callbacks then use.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.message;

public final class MessageViewMembersInjector {
    public static void injectPresenter(MessageView instance, MessagePresenter presenter) {
        instance.presenter = presenter;
    }
}
