package pl.fenvitix.whitelabel.components.panes.menu.item.group;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(value = R.layout.pane_group_item)
public class GroupItemPane extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

    /**
     * Empty module, but an instance is still passed to the component builder.
     */
    public class GroupItemModule {
    }

    public interface GroupItemInjector extends ScopedActivity.ActivityComponent {
        void inject(GroupItemView view);
    }

    // Builds the pane's component on top of the parent activity component.
    @Override
    public Object convert(ScopedActivity.ActivityComponent parent) {
        return MenuGroupComponent.builder().setActivityModule(parent).setModule(new GroupItemModule()).build();
    }
}
