/*
 * Turns an activity component into a progress component for the screen whose layout the annotation
 * names, by running DaggerProgressComponent's Builder with it. ProgressComponent extends
 * ActivityComponent, adds inject(ProgressView) and eight getters, and routes eight of the parent
 * interface's getters to them through default methods. As a result, a ProgressComponent can itself
 * be passed wherever an ActivityComponent is expected.
 */
package pl.fenvitix.whitelabel.components.panes.progress;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_progress)
public class ProgressPaneFactory implements Converter<ScopedActivity.ActivityComponent> {

  @Override
  public Object convert(ScopedActivity.ActivityComponent activityComponent) {
    // Passing null throws NullPointerException in activityComponent before build is reached. Each
    // call returns a new component.
    return DaggerProgressComponent.builder()
        .activityComponent(activityComponent)
        .progressModule(new ProgressModule())
        .build();
  }

  /**
   * Has no members. The builder only null-checks the instance and discards it.
   */
  public class ProgressModule {
  }

  public interface ProgressComponent extends ScopedActivity.ActivityComponent {
    void inject(ProgressView progressView);

    // Getter names the generated component implements, joined to the parent interface's rings.
    org.joda.time.format.DateTimeFormatter getEventBus();

    java.util.concurrent.atomic.AtomicBoolean getSyncFlag();

    pl.fenvitix.whitelabel.utils.ErrorHandler getClock();

    java.util.concurrent.atomic.AtomicBoolean getBusyFlag();

    java.util.concurrent.atomic.AtomicBoolean getPendingFlag();

    java.util.LinkedHashMap<String, String> getHeadersMap();

    java.util.LinkedHashMap<String, String> getParamsMap();

    java.util.LinkedHashMap<String, String> getCacheMap();

    /**
     * Call chain example: getDateTimeFormatter leads to getEventBus, which in
     * DaggerProgressComponent goes to Parent.getEventBus and then to the wrapped component's
     * getDateTimeFormatter.
     */
    @Override
    default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
      return getEventBus();
    }

    @Override
    default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
      return getSyncFlag();
    }

    @Override
    default pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() {
      return getClock();
    }

    @Override
    default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
      return getBusyFlag();
    }

    @Override
    default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() {
      return getPendingFlag();
    }

    @Override
    default java.util.LinkedHashMap<String, String> getZodiacMap() {
      return getHeadersMap();
    }

    @Override
    default java.util.LinkedHashMap<String, String> getEyeColorMap() {
      return getParamsMap();
    }

    @Override
    default java.util.LinkedHashMap<String, String> getHairColorMap() {
      return getCacheMap();
    }
  }
}
