/*
 * Screen key for the sign-in layout. convert builds the screen's dependency component from the
 * parent activity component plus a SignInModule, and SignInView later casts the located service to
 * SignInScreenComponent to inject its fields.
 */
package pl.fenvitix.whitelabel.components.screens.signin;

import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.screen_sign_in)
public class SignInScreen implements Converter<ScopedActivity.ActivityComponent> {

    @Override
    public Object convert(final ScopedActivity.ActivityComponent parentComponent) {
        return SignInComponentImpl.builder()
                .activityComponent(parentComponent)
                .module(new SignInModule())
                .build();
    }

    public interface SignInScreenComponent extends ScopedActivity.ActivityComponent {
        void inject(SignInView view);
    }

    public class SignInModule {

        private final String tag = SignInModule.class.getName();

        /**
         * Returns a new, empty and mutable list on each call, and SignInPresenter fills it with
         * its pages.
         */
        List<Object> provideScreens() {
            return new LinkedList<>();
        }
    }

}
