/*
 * Describes the conversation VIP pane as a Flow key tied to the pane_conversation_vip layout, and
 * turns the parent conversation subcomponent into the pane's own component.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.vip;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.conversation.ConversationModule.ConversationSubcomponent;

@ScreenLayout(R.layout.pane_conversation_vip)
public class ConversationVipPane extends flow.ClassKey implements Converter<ConversationSubcomponent> {

    public class ConversationVipModule {
    }

    /**
     * Builds a new component on each call, chained to the given parent and handed a fresh empty
     * module.
     */
    @Override public Object convert(ConversationSubcomponent conversationComponent) {
        return ConversationVipComponentImpl
                .builder()
                .conversationComponent(conversationComponent)
                .setDeprecatedModule(new ConversationVipModule())
                .build();
    }

    /**
     * ConversationVipView casts its context's service to this type and injects itself through it.
     */
    public interface ConversationVipInjector extends ConversationSubcomponent {
        void inject(ConversationVipView conversationVipView);
    }

}
