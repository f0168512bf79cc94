package pl.fenvitix.whitelabel.components.panes.empty;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

/**
 * Builds a fresh EmptyPaneComponent from the activity component on every convert call.
 */
@ScreenLayout(R.layout.pane_empty)
public class EmptyPane extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

  @Override
  public Object convert(ScopedActivity.ActivityComponent activityComponent) {
    // The module instance has no effect on the built component; only the parent component matters.
    return EmptyPaneComponentImpl.builder()
      .parentComponent(activityComponent)
      .module(new EmptyPaneModule())
      .build();
  }

  /**
   * A non-static inner class, so creating one needs an enclosing EmptyPane, as in convert.
   */
  public class EmptyPaneModule {
  }

  public interface EmptyPaneComponent extends ScopedActivity.ActivityComponent {

    /**
     * The only member added over the parent component interface.
     */
    void inject(EmptyView view);
  }
}
