/*
 * Screen key for a single menu item whose convert builds the item's Dagger component from the
 * activity component. The nested component injects SingleItemView and maps the parent's getter
 * names onto its own, so the parent's session and headers getters answer with the item's EventBus
 * and auth headers.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.single;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(value = R.layout.pane_single_item)
public class SingleItemPane extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {
    @Override
    public Object convert(ScopedActivity.ActivityComponent input) {
        // Every call builds a new SingleItemModule, tied to this pane because the module class is
        // not static.
        return pl.fenvitix.whitelabel.components.panes.menu.item.single.SingleItemComponent.newBuilder()
                .activityModule(input)
                .setDependencyModule(new SingleItemModule())
                .build();
    }

    /**
     * Empty and non-static, so an instance needs an enclosing SingleItemPane, which convert
     * supplies.
     */
    public class SingleItemModule {
    }

    public interface SingleItemComponent
            extends ScopedActivity.ActivityComponent {
        void inject(SingleItemView view);

        // Getter names the generated component implements, joined to the parent interface's rings.
        pl.fenvitix.whitelabel.bus.EventBus getEventBus();

        com.bumptech.glide.load.model.Headers getAuthHeaders();

        /**
         * With this default, code that asks the parent interface for its session component gets
         * the same object that getEventBus returns.
         */
        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
            return getEventBus();
        }

        @Override
        default com.bumptech.glide.load.model.Headers getHeadersProvider() {
            return getAuthHeaders();
        }
    }
}
