/*
 * Declares the progress pane's layout and, through convert, builds the pane's dependency component
 * from the parent conversation bottom component.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.progress;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule.ConversationBottomComponent;

@ScreenLayout(R.layout.pane_conversation_progress)
public class ProgressPaneBinder
        implements Converter<ConversationBottomComponent> {


    /**
     * Exposes everything the bottom-pane component does and adds injection for ProgressView, which
     * ProgressView's constructor calls.
     */
    public interface ProgressPaneComponent
            extends ConversationBottomComponent {

        void injectView(final ProgressView view);
    }

    // Module instance handed to the pane component; it declares nothing itself.
    public class ProgressPaneModule {
    }

    /**
     * Returns a new component on every call, each with its own ProgressPaneModule, wired to the
     * given parent.
     */
    @Override
    public Object convert(final ConversationBottomComponent parent) {
        return DaggerProgressComponent
                .builder()
                .bottomPaneComponent(parent)
                .progressModule(new ProgressPaneModule())
                .build();
    }
}
