package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

/**
 * Ties the poke pane to its layout and builds its child component from the activity component.
 */
@ScreenLayout(value = R.layout.pane_conversation_poke)
public class ConversationPokeComponent extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {
    /**
     * ConversationPokeView casts its context's service to this type, so the built component must
     * implement it.
     */
    public interface ConversationPokeInjector extends ScopedActivity.ActivityComponent {
        void inject(ConversationPokeView view);
    }

    public class ConversationPokeModule {
    }

    @Override
    public Object convert(ScopedActivity.ActivityComponent parentComponent) {
        return ConversationPokeComponent2.builder()
                .activityModule(parentComponent)
                .pokeModule(new ConversationPokeModule())
                .build();
    }
}
