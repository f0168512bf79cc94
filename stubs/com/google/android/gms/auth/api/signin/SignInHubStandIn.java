// Stand-in for Google's sign-in activity (SignInHubActivity with the account picker of Play services;
// Google's servers are not available here): answers the intent GoogleSignInApi.getSignInIntent made by the
// result intent SignInHubActivity returns, for a user who signed in at the backend stand-in
// (backend.ProviderSignIn), with the server auth code the options ask for.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;

public final class SignInHubStandIn {
    private SignInHubStandIn() {
    }

    /** The result data of a successful sign-in; null for a wrong e-mail or password. */
    public static Intent result(Intent started, String server, String email, String password) throws IOException {
        SignInConfiguration config = started.getBundleExtra("config").getParcelable("config");
        GoogleSignInOptions options = config.zzt();
        JsonObject user = backend.ProviderSignIn.signIn(server, "google", options.getServerClientId(), email, password);
        if (user == null) {
            return null;
        }
        GoogleSignInAccount account = GoogleSignInAccount.create(user.get("id").getAsString(), null, user.get("email").getAsString(),
                user.get("name").getAsString(), null, null, null, null, user.get("id").getAsString(), new HashSet<>(options.getScopes()));
        account.setServerAuthCode(user.get("token").getAsString());
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}
