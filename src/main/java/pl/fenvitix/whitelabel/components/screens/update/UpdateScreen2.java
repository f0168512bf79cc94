/*
 * Flow key tied to the update screen layout. Converting it with an activity component builds the
 * screen's dagger component with a new UpdateModule.
 */
package pl.fenvitix.whitelabel.components.screens.update;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.screen_update)
public class UpdateScreen2 extends flow.ClassKey
        implements Converter<ScopedActivity.ActivityComponent> {

    @Override
    public Object convert(ScopedActivity.ActivityComponent activityComponent) {
        return UpdateScreenComponent.builder()
                .activityComponent(activityComponent)
                .updateModule(new UpdateModule())
                .build();
    }

    /**
     * Extends the activity component and adds injection into UpdateView.
     */
    public interface UpdateComponent extends ScopedActivity.ActivityComponent {
        void inject(UpdateView updateView);
    }

    public class UpdateModule {

    }
}
