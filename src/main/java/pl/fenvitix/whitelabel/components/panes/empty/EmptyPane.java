/*
 * Defines the screen key for the empty pane and the component interface that its EmptyView is
 * injected from. convert takes the activity component and builds an EmptyPaneComponentImpl on top
 * of it, and that implementation answers its getters by forwarding to the activity component. The
 * interface's default methods answer the activity component's getters for formatters, logger,
 * shared core, avatar URLs, API service, enabled flag and two string maps by calling getters under
 * other names.
 */
package pl.fenvitix.whitelabel.components.panes.empty;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.pane_empty)
public class EmptyPane extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

  /**
   * Each call builds a new component. A null activityComponent throws NullPointerException inside
   * parentComponent, before build is reached.
   */
  @Override
  public Object convert(ScopedActivity.ActivityComponent activityComponent) {
    return EmptyPaneComponentImpl.builder()
      .parentComponent(activityComponent)
      .module(new EmptyPaneModule())
      .build();
  }

  /**
   * This is a non-static inner class with no members, so it can only be created with an enclosing
   * EmptyPane, which convert supplies implicitly.
   */
  public class EmptyPaneModule {
  }

  public interface EmptyPaneComponent extends ScopedActivity.ActivityComponent {

    void inject(EmptyView view);

    // Getter names the generated component implements, joined to the parent interface's rings.
    org.joda.time.format.DateTimeFormatter getEventBus();

    org.joda.time.format.DateTimeFormatter getSecondEventBus();

    pl.fenvitix.whitelabel.utils.TaggedLogger getUtils();

    pl.fenvitix.whitelabel.preferences.SharedCore getAppConfig();

    pl.fenvitix.whitelabel.utils.AvatarUrls getNetworkUtils();

    pl.fenvitix.whitelabel.chat.ApiService getTracker();

    java.util.concurrent.atomic.AtomicBoolean getRunningFlag();

    java.util.LinkedHashMap<String, String> getCacheMap();

    java.util.LinkedHashMap<String, String> getLabelMap();

    /**
     * A call to getDateTimeFormatter lands on getEventBus, which the implementation sends through
     * its Parent back to the parent's own getDateTimeFormatter. The overrides below follow the
     * same route.
     */
    @Override
    default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
      return getEventBus();
    }

    @Override
    default org.joda.time.format.DateTimeFormatter getDateFormatter() {
      return getSecondEventBus();
    }

    @Override
    default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return getUtils();
    }

    @Override
    default pl.fenvitix.whitelabel.preferences.SharedCore getSharedCore() {
      return getAppConfig();
    }

    @Override
    default pl.fenvitix.whitelabel.utils.AvatarUrls getAvatarUrls() {
      return getNetworkUtils();
    }

    @Override
    default pl.fenvitix.whitelabel.chat.ApiService getApiService() {
      return getTracker();
    }

    @Override
    default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
      return getRunningFlag();
    }

    @Override
    default java.util.LinkedHashMap<String, String> getEyeColorMap() {
      return getCacheMap();
    }

    @Override
    default java.util.LinkedHashMap<String, String> getHairColorMap() {
      return getLabelMap();
    }
  }
}
