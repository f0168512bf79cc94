/*
 * Supplies the pane built on the pane_conversation_empty layout and turns a parent activity
 * component into the child component for that pane. Each convert call builds a new component from
 * the given parent and a new module. The nested interface declares what that component injects and
 * exposes, and forwards the parent's four getters to same-typed getters declared here.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.databinding.BaseScreenModule;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(value = R.layout.pane_conversation_empty)
public class ConversationEmptyPane extends BaseScreenModule implements Converter<ScopedActivity.ActivityComponent> {

    @Override
    public Object convert(ScopedActivity.ActivityComponent parentComponent) {
        // The result is typed Object, so a caller has to cast it to the component type before
        // using it.
        return ConversationEmptyComponentImpl.builder()
                .parentComponent(parentComponent)
                .module(new ConversationEmptyModule())
                .build();
    }

    public interface ConversationEmptyViewComponent extends ScopedActivity.ActivityComponent {
        /**
         * Fills the view's presenter field; ConversationEmptyView calls this from its constructor
         * outside edit mode.
         */
        void inject(ConversationEmptyView view);

        // Getter names the generated component implements, joined to the parent interface's rings.
        pl.fenvitix.whitelabel.bus.EventBus getEventBus();

        org.joda.time.format.DateTimeFormatter getIoScheduler();

        java.util.concurrent.atomic.AtomicBoolean getRunningFlag();

        java.util.concurrent.atomic.AtomicBoolean getPausedFlag();

        /**
         * These four defaults satisfy the parent interface by forwarding, so an implementation
         * need not supply those getters itself.
         */
        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
            return getEventBus();
        }

        @Override
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
            return getIoScheduler();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
            return getRunningFlag();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
            return getPausedFlag();
        }
    }

    public class ConversationEmptyModule {

    }
}
