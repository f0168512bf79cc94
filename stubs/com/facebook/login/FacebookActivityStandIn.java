// Stand-in for Facebook's login activity (FacebookActivity with its login dialog; Facebook's servers are
// not available here): answers the intent LoginManager started it with by the result intent
// FacebookActivity returns, for a user who signed in at the backend stand-in (backend.ProviderSignIn).
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;

public final class FacebookActivityStandIn {
    private FacebookActivityStandIn() {
    }

    /** The result data of a login with the requested permissions granted; null for a wrong e-mail or password. */
    public static Intent result(Intent started, String server, String email, String password) throws IOException {
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        JsonObject user = backend.ProviderSignIn.signIn(server, "facebook", request.getApplicationId(), email, password);
        if (user == null) {
            return null;
        }
        AccessToken token = new AccessToken(user.get("token").getAsString(), request.getApplicationId(), user.get("id").getAsString(),
                request.getPermissions(), Collections.<String>emptySet(), AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 60L * 86_400_000L), new Date(), new Date());
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}
