package pl.fenvitix.whitelabel.components.screens.progress;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.screen_progress)
public class ProgressScreenComponentFactory implements Converter<ActivityComponent> {

    @Override
    public Object convert(ActivityComponent activityComponent) {
        return ProgressComponentImpl.builder()
                .activityModule(activityComponent)
                .progressModule(new ProgressModule())
                .build();
    }

    public class ProgressModule {

    }

    /**
     * Extends ActivityComponent, so implementations must also expose every parent getter.
     */
    public interface ProgressComponent extends ActivityComponent {

        void inject(ProgressView view);
    }
}
