/*
 * Ties the image-message pane layout to its Dagger graph. convert builds a
 * DaggerMessageImageComponent from the parent conversation-bottom component and a new
 * MessageImageModule. MessageImageViewComponent is the type that MessageImageView casts its
 * service to for injection.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.image;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule;

@ScreenLayout(R.layout.pane_image_message)
public class MessageImagePane implements Converter<ConversationBottomModule.ConversationBottomComponent> {

    @Override
    public Object convert(ConversationBottomModule.ConversationBottomComponent parent) {
        return DaggerMessageImageComponent.builder().conversationBottomComponent(parent)
                .messageImageModule(new MessageImageModule()).build();
    }

    public interface MessageImageViewComponent extends ConversationBottomModule.ConversationBottomComponent {
        void inject(MessageImageView messageImageView);

        // This component's third map getter, getQueryParams(), is the hair color map.
        @Override
        default java.util.LinkedHashMap<String, String> getHairColorMap() {
            return getQueryParams();
        }
    }

    /**
     * A non-static inner class, so an instance needs an enclosing pane. convert creates it from
     * the pane instance it runs on.
     */
    public class MessageImageModule {

    }
}
