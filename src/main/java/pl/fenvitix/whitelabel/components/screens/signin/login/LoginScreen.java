/*
 * Screen key for the login tab. SignInPresenter copies its ScreenTitle resource into the tab when
 * the tab has no text. convert builds the login dependency component from the parent activity
 * component and a new LoginModule, and LoginView reaches that component through
 * LoginScreenComponent. The module builds a Google sign-in client and a Facebook access-token
 * tracker that reposts token changes on the event bus as a FacebookPair. It also builds a Facebook
 * CallbackManager and an empty RestoreAccountData.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.content.Context;

import com.facebook.FacebookSdk;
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

    /**
     * A non-static inner class, so each module belongs to a LoginScreen instance; convert creates
     * one for each component it builds.
     */
    public class LoginModule {

        /**
         * The options request the given scope, the user's profile and email, and a server auth
         * code issued for the web client id read from resources, which a server can exchange for
         * tokens.
         */
        public com.google.android.gms.common.api.GoogleApiClient provideGoogleApiClient(final Context context) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                    .requestServerAuthCode(context.getString(R.string.google_web_application_client_id))
                    .requestProfile()
                    .requestEmail()
                    .build();
            return new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                    .addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }

        /**
         * The SDK is initialized before the tracker is constructed, because the tracker needs an
         * initialized SDK.
         */
        com.facebook.AccessTokenTracker provideFacebookCallbackManager(final EventBus eventBus, final Context context) {
            FacebookSdk.sdkInitialize(context);
            // forwards access token changes to the event bus
            return new com.facebook.AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(com.facebook.AccessToken oldAccessToken, com.facebook.AccessToken currentAccessToken) {
                    // Both tokens go out together, and the current one may be null when the user
                    // logs out.
                    eventBus.emit(new FacebookPair(oldAccessToken, currentAccessToken));
                }
            };
        }

        com.facebook.CallbackManager provideFacebookLoginManager(final Context context) {
            // Initialized here too, so this provider works whether or not the tracker provider ran
            // first.
            FacebookSdk.sdkInitialize(context);
            return com.facebook.CallbackManager.Factory.create();
        }

        /**
         * A plain new instance on each call, holding no data yet.
         */
        RestoreAccountData provideRestoreAccountData() {
            return new RestoreAccountData();
        }
    }

}
