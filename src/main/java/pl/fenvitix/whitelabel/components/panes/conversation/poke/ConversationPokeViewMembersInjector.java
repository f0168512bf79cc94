/*
 * Assigns the presenter to a ConversationPokeView's package-private field, which its attach and
 * detach callbacks use.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.poke;

public final class ConversationPokeViewMembersInjector {
    public static void injectPresenter(ConversationPokeView instance, PokePresenter presenter) {
        instance.presenter = presenter;
    }
}
