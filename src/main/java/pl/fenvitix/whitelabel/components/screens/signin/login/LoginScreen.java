package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.content.Context;

import com.facebook.m;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.ScreenTitle;
import pl.fenvitix.whitelabel.data.FacebookPair;
import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.screen_sign_in_login)
@ScreenTitle(titleId = R.string.tab_signin_screen)
public class LoginScreen implements Converter<ScopedActivity.ActivityComponent> {

    @Override
    public Object convert(final ScopedActivity.ActivityComponent parentComponent) {
        return DaggerLoginComponent.builder()
                .activityComponent(parentComponent)
                .loginModule(new LoginModule())
                .build();
    }

    public interface LoginScreenComponent extends ScopedActivity.ActivityComponent {
        void inject(LoginView view);
    }

    public class LoginModule {

        public com.google.android.gms.common.api.e_2 provideGoogleApiClient(final Context context) {
            GoogleSignInOptions gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.d)
                    .a(new Scope("https://www.googleapis.com/auth/plus.login"))
                    .b(context.getString(R.string.google_web_application_client_id))
                    .c()
                    .b()
                    .d();
            return new com.google.android.gms.common.api.e_2.a_2(context)
                    .a(com.google.android.gms.auth.api.a_2.e, gso)
                    .b();
        }

        com.facebook.e_2 provideFacebookCallbackManager(final EventBus eventBus, final Context context) {
            m.a(context);
            // forwards access token changes to the event bus
            return new com.facebook.e_2() {
                @Override
                protected void a(com.facebook.a_2 oldAccessToken, com.facebook.a_2 currentAccessToken) {
                    eventBus.emit(new FacebookPair(oldAccessToken, currentAccessToken));
                }
            };
        }

        com.facebook.f_2 provideFacebookLoginManager(final Context context) {
            m.a(context);
            return com.facebook.f_2.a_2.a();
        }

        RestoreAccountData provideRestoreAccountData() {
            return new RestoreAccountData();
        }
    }

}
