/*
 * Builds the dependency-injection component for the message pane from the bottom-pane component it
 * is given, and declares the injector that MessageView casts its context service to. The
 * injector's two default methods answer the parent's session and analytics getters with the
 * existing bus getters.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.message;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule.ConversationBottomComponent;

@ScreenLayout(value = R.layout.pane_message)
public class MessagePaneComponent implements Converter<ConversationBottomComponent> {

    /**
     * MessageView's constructor casts its context service to this interface, so that service must
     * implement it.
     */
    public interface MessageViewInjector extends ConversationBottomComponent {
        void inject(MessageView view);

        // This component's getSharedEventBus() is the app bus and its getEventBus() the
        // activity bus.
        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
            return getSharedEventBus();
        }

        /**
         * Analytics consumers of this component receive the same bus object as getEventBus
         * returns.
         */
        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getAnalytics() {
            return getEventBus();
        }
    }

    public class MessageModule {
    }

    @Override
    public Object convert(ConversationBottomComponent parentComponent) {
        // Each convert call makes a new MessageModule, so every pane scope built here gets its own
        // module instance.
        return DaggerMessageComponent.builder()
                .setBottomPane(parentComponent)
                .setMessageModule(new MessageModule())
                .build();
    }
}
