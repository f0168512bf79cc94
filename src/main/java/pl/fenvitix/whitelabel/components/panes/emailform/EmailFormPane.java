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

  /**
   * Each call builds a fresh component, and so a fresh presenter, with a module that hands over
   * this pane's model.
   */
  @Override
  public Object convert(ScopedActivity.ActivityComponent component) {
    return DaggerEmailFormPaneComponent.builder()
        .activityComponent(component)
        .module(new EmailFormModule())
        .build();
  }

  /**
   * Extends the activity component, so implementations must expose every parent getter too.
   */
  public interface EmailFormPaneComponent extends ScopedActivity.ActivityComponent {
    void injectView(EmailFormView view);
  }

  // Hands this pane's model to the component graph.
  public class EmailFormModule {
    EmailFormModel getPresenterDependency() {
      return model;
    }
  }
}
