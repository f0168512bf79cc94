package pl.fenvitix.whitelabel.components.screens.settings;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

/**
 * The annotation gives the layout for this screen. convert builds the screen's component from the
 * parent activity component.
 */
@ScreenLayout(R.layout.screen_settings)
public class SettingsScreen extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {
    @Override
    public Object convert(ScopedActivity.ActivityComponent parent) {
        return SettingsComponentImpl.builder()
                .activityComponent(parent)
                .settingsModule(new SettingsModule())
                .build();
    }

    /**
     * Passed to the component builder in convert.
     */
    public class SettingsModule {

    }

    /**
     * SettingsView casts the service found for its context to this type, so that component must
     * implement it.
     */
    public interface SettingsInjector extends ScopedActivity.ActivityComponent {
        void inject(SettingsView view);
    }
}
