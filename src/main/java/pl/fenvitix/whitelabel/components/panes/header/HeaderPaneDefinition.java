package pl.fenvitix.whitelabel.components.panes.header;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

/**
 * Declares the pane_header layout and converts the activity component into the header's own
 * component.
 */
@ScreenLayout(layout = R.layout.pane_header)
public class HeaderPaneDefinition extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {
    @Override
    public Object convert(ScopedActivity.ActivityComponent parentComponent) {
        return DaggerHeaderComponent.builder()
                .module(parentComponent)
                .addCompatModule(new HeaderPaneModule())
                .build();
    }

    public class HeaderPaneModule {}

    /**
     * Extends the activity component, so the header graph exposes everything the activity does and
     * can also inject HeaderView.
     */
    public interface HeaderPaneComponent extends ScopedActivity.ActivityComponent {
        void inject(HeaderView view);
    }

}
