/*
 * Flow screen key for the password pane, carrying the PasswordModel it was constructed with. When
 * Flow converts the key against the activity's component, convert builds the pane's Dagger
 * component and passes a PaneModule that hands back this key's model. That model is what
 * PaneModelFactory and then the presenter receive. PaneInjector is the pane-level component
 * interface. It declares injection of PasswordView and fills the parent interface's getters with
 * default methods that forward to differently named getters.
 */
package pl.fenvitix.whitelabel.components.panes.password;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_password)
public class PasswordPane extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

    /**
     * A non-static inner class, so getModel reads the enclosing pane's model field. It can only be
     * created through a PasswordPane instance, as convert does.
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
        // Each call builds a new component and a new PaneModule. Both share this pane's model, so
        // repeated conversions provide the same PasswordModel instance.
        return DaggerPasswordPaneComponent.builder()
                .activityComponent(parentComponent)
                .activityModule(new PaneModule())
                .build();
    }

    /**
     * The generated component implements the short getters declared below. The parent's getters
     * resolve through the defaults.
     */
    public interface PaneInjector extends ScopedActivity.ActivityComponent {
        public void inject(PasswordView view);

        // Getter names the generated component implements, joined to the parent interface's rings.
        pl.fenvitix.whitelabel.utils.TaggedLogger getUtils();

        pl.fenvitix.whitelabel.preferences.SharedUser getCache();

        java.util.concurrent.atomic.AtomicBoolean getLoadingFlag();

        pl.fenvitix.whitelabel.utils.ErrorHandler getSession();

        java.util.concurrent.atomic.AtomicBoolean getSyncFlag();

        java.util.concurrent.atomic.AtomicBoolean getRefreshFlag();

        java.util.LinkedHashMap<String, String> getHeaders();

        java.util.LinkedHashMap<String, String> getParams();

        /**
         * Each default forwards a parent getter to the like-typed getter above. For example,
         * getLogger returns getUtils, and getEnabledFlag returns getLoadingFlag.
         */
        @Override
        default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return getUtils();
        }

        @Override
        default pl.fenvitix.whitelabel.preferences.SharedUser getSharedUser() {
            return getCache();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
            return getLoadingFlag();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() {
            return getSession();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
            return getSyncFlag();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() {
            return getRefreshFlag();
        }

        @Override
        default java.util.LinkedHashMap<String, String> getZodiacMap() {
            return getHeaders();
        }

        @Override
        default java.util.LinkedHashMap<String, String> getEyeColorMap() {
            return getParams();
        }
    }
}
