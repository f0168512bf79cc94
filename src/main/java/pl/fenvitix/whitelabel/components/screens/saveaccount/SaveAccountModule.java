/*
 * Describes the save-account screen: its layout via @ScreenLayout, a component that injects
 * SaveAccountView, and providers for its SaveAccountLimits and EmailFormModel. convert builds that
 * component over the parent activity component with a new SaveAccountProviders on each call.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.screens.saveaccount.limits.SaveAccountLimits;

@ScreenLayout(R.layout.screen_save_account)
public class SaveAccountModule implements Converter<ScopedActivity.ActivityComponent> {

    public interface SaveAccountComponent extends ScopedActivity.ActivityComponent {
        void inject(SaveAccountView view);
    }

    public class SaveAccountProviders {
        /**
         * Each provider call makes a new object; nothing here keeps one.
         */
        SaveAccountLimits provideViewModel() {
            return new SaveAccountLimits();
        }

        EmailFormModel provideEmailFormModel() {
            return new EmailFormModel(null, null);
        }

    }

    @Override
    public Object convert(ScopedActivity.ActivityComponent serviceLocator) {
        return DaggerSaveAccountComponent.builder()
                .initialize(serviceLocator)
                .module(new SaveAccountProviders())
                .build();
    }
}
