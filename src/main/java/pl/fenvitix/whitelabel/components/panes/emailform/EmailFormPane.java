/*
 * Serves as the navigation key for the email form screen, laid out by pane_email_form, and carries
 * one EmailFormModel. Converting it with an activity component builds a new
 * DaggerEmailFormPaneComponent whose module returns this pane's model, so the presenter built
 * there works on that same object.
 */
package pl.fenvitix.whitelabel.components.panes.emailform;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;

@ScreenLayout(R.layout.pane_email_form)
public class EmailFormPane extends flow.ClassKey
    implements Converter<ScopedActivity.ActivityComponent> {

  private final EmailFormModel model;

  private boolean created = false;

  public EmailFormPane(EmailFormModel model) {
    this.model = model;
  }

  @Override
  public Object convert(ScopedActivity.ActivityComponent component) {
    // Each call builds a new component and module, so two conversions give two presenters that
    // share this one model.
    return DaggerEmailFormPaneComponent.builder()
        .activityComponent(component)
        .module(new EmailFormModule())
        .build();
  }

  public interface EmailFormPaneComponent extends ScopedActivity.ActivityComponent {
    void injectView(EmailFormView view);

    // Getter names the generated component implements, joined to the parent interface's rings.
    pl.fenvitix.whitelabel.bus.EventBus getEventBus();

    pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkState();

    org.joda.time.format.DateTimeFormatter getIoScheduler();

    pl.fenvitix.whitelabel.preferences.SharedUser getSessionStore();

    pl.fenvitix.whitelabel.utils.AnalyticsTracker getSettings();

    java.util.concurrent.atomic.AtomicBoolean getLoadingFlag();

    /**
     * The six defaults let any implementation of this interface answer the parent interface's
     * names by calling the getters declared above; getSessionComponent, for example, returns
     * getEventBus.
     */
    @Override
    default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
      return getEventBus();
    }

    @Override
    default pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
      return getNetworkState();
    }

    @Override
    default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
      return getIoScheduler();
    }

    @Override
    default pl.fenvitix.whitelabel.preferences.SharedUser getSharedUser() {
      return getSessionStore();
    }

    @Override
    default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() {
      return getSettings();
    }

    @Override
    default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
      return getLoadingFlag();
    }
  }

  // Hands this pane's model to the component graph.
  public class EmailFormModule {
    /**
     * EmailFormModule is an inner class, so it can only be created with an enclosing pane, as
     * convert does, and it returns that pane's model.
     */
    EmailFormModel getPresenterDependency() {
      return model;
    }

    /** The name the generated factories call. */
    EmailFormModel provideEmailFormModel() {
      return getPresenterDependency();
    }
  }
}
