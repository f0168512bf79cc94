/*
 * Ties the reset-password screen to its layout and turns the activity component into a screen
 * component that can inject ResetPwView.
 */
package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.screen_sign_in_reset)
public class ResetPwScreen implements Converter<ScopedActivity.ActivityComponent> {

    @Override
    public Object convert(ScopedActivity.ActivityComponent context) {
        // Each call builds a new component from the given activity component and a fresh, empty
        // ResetPwModule.
        return DaggerResetPwComponent.builder()
                .activityComponent(context)
                .module(new ResetPwModule())
                .build();
    }


    public class ResetPwModule {
    }

    public interface ResetPwComponent extends ScopedActivity.ActivityComponent{
        void inject(ResetPwView view);
    }
}
