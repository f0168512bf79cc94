package pl.fenvitix.whitelabel.components.panes.password;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_password)
public class PasswordPane extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

    /**
     * Inner class, so it hands out the enclosing pane's model rather than holding one of its own.
     */
    public class PaneModule {
        PasswordModel getModel() {
            return model;
        }
    }
    private final PasswordModel model;
    private boolean attached = false;

    public PasswordPane(PasswordModel model) {
        this.model = model;
    }

    @Override
    public Object convert(ScopedActivity.ActivityComponent parentComponent) {
        return DaggerPasswordPaneComponent.builder()
                .setActivityModule(parentComponent)
                .setPasswordModule(new PaneModule())
                .build();
    }

    public interface PaneInjector extends ScopedActivity.ActivityComponent {
        public void inject(PasswordView view);
    }
}
