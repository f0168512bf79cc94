package pl.fenvitix.whitelabel.components.panes.progress;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

/**
 * Each convert call builds a new ProgressComponent over the given activity component.
 */
@ScreenLayout(R.layout.pane_progress)
public class ProgressPaneFactory implements Converter<ScopedActivity.ActivityComponent> {

  @Override
  public Object convert(ScopedActivity.ActivityComponent activityComponent) {
    return DaggerProgressComponent.builder()
        .activityComponent(activityComponent)
        .progressModule(new ProgressModule())
        .build();
  }

  public class ProgressModule {
  }

  /**
   * Extends the activity component, so one object answers all inherited getters and can also
   * inject ProgressView.
   */
  public interface ProgressComponent extends ScopedActivity.ActivityComponent {
    void inject(ProgressView progressView);
  }
}
