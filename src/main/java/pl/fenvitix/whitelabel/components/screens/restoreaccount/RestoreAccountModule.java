/*
 * Describes the restore-account screen: its layout through @ScreenLayout, a component that injects
 * RestoreAccountView, and providers for its three models. convert takes the parent activity
 * component and builds a RestoreAccountComponentImpl over it with a new RestoreAccountProviders,
 * so each call yields a separate component with its own providers object.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;

@ScreenLayout(R.layout.screen_restore_account)
public class RestoreAccountModule implements Converter<ScopedActivity.ActivityComponent> {

    /**
     * An implementation must supply inject and the five getters below; the parent interface's
     * getSessionComponent, getHeadersProvider, getEnabledFlag, getActiveFlag and getZodiacMap then
     * need no body of their own.
     */
    public interface RestoreAccountComponent extends ScopedActivity.ActivityComponent {
        void inject(RestoreAccountView view);

        /*
         * The names RestoreAccountComponentImpl gives some of the activity component's getters.
         * Each canonical name below leads to the getter of this component.
         */
        pl.fenvitix.whitelabel.bus.EventBus getEventBus();

        com.bumptech.glide.load.model.Headers getHeaders();

        java.util.concurrent.atomic.AtomicBoolean getLoadingFlag();

        java.util.concurrent.atomic.AtomicBoolean getVisibleFlag();

        java.util.LinkedHashMap<String, String> getAuthHeaders();

        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() { return getEventBus(); }

        @Override
        default com.bumptech.glide.load.model.Headers getHeadersProvider() { return getHeaders(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() { return getLoadingFlag(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() { return getVisibleFlag(); }

        @Override
        default java.util.LinkedHashMap<String, String> getZodiacMap() { return getAuthHeaders(); }
    }

    /**
     * Each method builds a new object on every call and keeps none, so any sharing is decided by
     * the component.
     */
    public class RestoreAccountProviders {
        RestoreAccountViewModel provideViewModel() {
            // Both flags of the new view model start false, so getTitle returns its last, default
            // title until one is set.
            return new RestoreAccountViewModel();
        }

        PasswordModel providePasswordFormModel() {
            return new PasswordModel("", false);
        }

        EmailFormModel provideEmailFormModel() {
            return new EmailFormModel(null, null);
        }
    }

    @Override
    public Object convert(ScopedActivity.ActivityComponent serviceLocator) {
        return RestoreAccountComponentImpl.builder()
                .initialize(serviceLocator)
                .module(new RestoreAccountProviders())
                .build();
    }
}
