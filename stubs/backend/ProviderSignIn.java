// Stand-in for the sign-in servers of Facebook and Google (not available here): the user's sign-in with
// e-mail and password at the backend stand-in's facebook/login or google/login, as the providers' sign-in
// activities (FacebookActivityStandIn, SignInHubStandIn) would do it.
package backend;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ProviderSignIn {
    private ProviderSignIn() {
    }

    /**
     * Signs the user in at server + provider + "/login" for the app clientId; returns the user's id, name
     * and "token" (access token or server auth code), or null when the e-mail or password is wrong.
     */
    public static JsonObject signIn(String server, String provider, String clientId, String email, String password)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server + provider + "/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("client_id=" + URLEncoder.encode(clientId, "UTF-8") + "&email=" + URLEncoder.encode(email, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) {
            return null;
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
