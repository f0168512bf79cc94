/*
 * Assigns the navigator bus to a MessagePresenter's package-private field; the factory calls it
 * for each new presenter.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.message;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class MessagePresenterMembersInjector {
    public static void injectNavigator(MessagePresenter instance, EventBus navigator) {
        instance.navigator = navigator;
    }
}
