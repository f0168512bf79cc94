/*
 * Runs the social sign-in paths from the login tab: Instagram through a web view dialog, Facebook
 * and Google through a terms dialog and an activity started for a result. setUp brings the app
 * from SplashActivity to MainActivity's sign-in form against the local backend, and tearDown stops
 * it. Helpers open a dialog by button, accept terms, submit the Instagram login page over HTTP,
 * and take the next started-for-result intent. installPlayServices registers the Google Play
 * services packages and sign-in service that the Google path needs. Results are fed back with
 * receiveResult and checked through the top Flow key, the Realm profile and stored tokens.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import com.facebook.login.FacebookActivityStandIn;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.signin.SignInScreen;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.MyProfile;

/** Sign in / up with Google, Facebook and Instagram from the login tab. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        main = AppRun.launchNext(MainActivity.class).get();
        assertTrue(AppRun.runUntil(() -> main.findViewById(R.id.sign_in) != null));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Clicks the button and returns the dialog it opens. */
    private android.app.Dialog open(int button) throws Exception {
        // Remembered so the wait below can tell a newly shown dialog from one that was already
        // open, by identity.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(button).performClick();
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private void acceptTerms(int button) throws Exception {
        // Idles 300 ms after accepting so the follow-up the app posts is in place before the
        // caller looks for it.
        open(button).findViewById(R.id.acceptTermsButton).performClick();
        AppRun.runUntil(() -> false, 300);
    }

    /** The user signs in on the page the dialog's web view shows; returns the URL the page redirects to. */
    private static String instagramPage(String url, String user, String password) throws Exception {
        // Fetches the page the dialog loaded as one string, because the \A delimiter reads to the
        // end of input.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        String page = new java.util.Scanner(get.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Each name/value field pair on the page is appended after username and password, with
        // &amp; turned back into & and the value URL-encoded.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        StringBuilder form = new StringBuilder("username=" + user + "&password=" + password);
        while (m.find()) {
            form.append('&').append(m.group(1)).append('=').append(java.net.URLEncoder.encode(m.group(2).replace("&amp;", "&"), "UTF-8"));
        }
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // Redirects are not followed so the 302's Location, the URL the token comes back on, can
        // be returned; any other status gives null.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(form.toString().getBytes("UTF-8"));
        return post.getResponseCode() == 302 ? post.getHeaderField("Location") : null;
    }

    /** The next activity the app started for a result (skipping plain starts and permission requests). */
    private ShadowActivity.IntentForResult nextForResult() {
        ShadowActivity.IntentForResult next;
        do {
            // Drains the queue, dropping entries with a negative requestCode or the
            // REQUEST_PERMISSIONS action, and returns null when nothing is left.
            next = shadowOf(main).getNextStartedActivityForResult();
        } while (next != null && (next.requestCode < 0 || "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())));
        return next;
    }

    @Test
    public void instagramSignInOpensTheMainScreenAndKeepsTheToken() throws Exception {
        android.webkit.WebView web = open(R.id.sign_in_by_instagram).findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is the auth_url format filled with the client id and the insta_redirect
        // string.
        assertEquals(main.getString(R.string.auth_url, "instagram-client-id", main.getString(R.string.insta_redirect)), url);
        String redirect = instagramPage(url, "ola.insta", "insta-ola");

        // Handing the redirect to the web view client completes sign-in, and true means the app
        // handles the URL instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));

        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof MainScreenModule));
        assertEquals("Ola", Realm.getDefaultInstance().where(MyProfile.class).findFirst().getNick());
        // The stored token is the text after the last '=' in the redirect, so a redirect ending in
        // "token=abc" stores "abc".
        assertEquals(redirect.substring(redirect.lastIndexOf('=') + 1), pl.fenvitix.whitelabel.models.data.MintSettings.INSTANCE.getInstagramAccessToken());
    }

    @Test
    public void facebookSignInOpensTheMainScreenACancelledOneStaysOnLogin() throws Exception {
        acceptTerms(R.id.sign_in_by_facebook);
        ShadowActivity.IntentForResult login = nextForResult();
        // A cancelled login activity leaves SignInScreen on top and no user id set.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        AppRun.runUntil(() -> false, 600);
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);
        assertEquals(null, UserProfile.INSTANCE.getUserId());

        acceptTerms(R.id.sign_in_by_facebook);
        login = nextForResult();
        String server = main.getString(R.string.endpoint_url);
        // The OK result is built from the login intent, the backend endpoint, an email and an id.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK,
                FacebookActivityStandIn.result(login.intent, server, "tomek.fb@example.com", "fb-tomek"));

        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof MainScreenModule));
        assertEquals("Tomek", Realm.getDefaultInstance().where(MyProfile.class).findFirst().getNick());
        // A set comparison, so the token must carry exactly these three permissions in any order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("user_photos", "user_birthday", "public_profile")),
                com.facebook.AccessToken.getCurrentAccessToken().getPermissions());
    }

    /**
     * The host's part: Google Play services installed on the device (Google-signed, current version), whose
     * sign-in service accepts the app's GoogleApiClient connection.
     */
    private static void installPlayServices() throws Exception {
        // Reads by reflection the first certificate in a static array of the Play services
        // library, so the packages below are signed with that same certificate.
        java.lang.reflect.Field certs = Class.forName("com.google.android.gms.common.zzd").getDeclaredField("zzbg");
        certs.setAccessible(true);
        byte[] cert = (byte[]) com.google.android.gms.dynamic.ObjectWrapper.unwrap(
                ((com.google.android.gms.common.internal.ICertData) ((Object[]) certs.get(null))[0]).getBytesWrapped());
        // Registers both the services package and the store package, each with the library's own
        // version code, that signature and an enabled ApplicationInfo.
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
            p.packageName = name;
            p.versionCode = com.google.android.gms.common.GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            p.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(cert)};
            p.applicationInfo = new android.content.pm.ApplicationInfo();
            p.applicationInfo.packageName = name;
            p.applicationInfo.enabled = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
        // The binder carries only the sign-in service descriptor; with a null owner it has no
        // local implementation.
        android.os.Binder signIn = new android.os.Binder();
        signIn.attachInterface(null, "com.google.android.gms.auth.api.signin.internal.ISignInService");
        // Binding the START intent in the services package yields this broker, whose getService
        // answers through onPostInitComplete with the binder above.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.auth.api.signin.service.START").setPackage("com.google.android.gms"),
                new android.content.ComponentName("com.google.android.gms", "SignInService"),
                new com.google.android.gms.common.internal.IGmsServiceBroker.Stub() {
                    @Override
                    public void getService(com.google.android.gms.common.internal.IGmsCallbacks callbacks,
                            com.google.android.gms.common.internal.GetServiceRequest request) throws android.os.RemoteException {
                        callbacks.onPostInitComplete(0, signIn, null);
                    }
                });
    }

    @Test
    public void googleSignInMakesANewAccountAndOpensTheMainScreen() throws Exception {
        installPlayServices();
        acceptTerms(R.id.sign_in_by_google);
        ShadowActivity shadow = shadowOf(main);
        // Accepting the Google terms first triggers a GET_ACCOUNTS permission request.
        assertTrue(AppRun.runUntil(() -> shadow.getLastRequestedPermission() != null));
        assertEquals(Manifest.permission.GET_ACCOUNTS, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // The grant is set in the application shadow and also reported to the activity with the
        // recorded request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        main.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.GET_ACCOUNTS}, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        AppRun.runUntil(() -> false, 300);
        // Once the permission is granted, the app starts the account picker for a result.
        ShadowActivity.IntentForResult picker = nextForResult();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, com.google.android.gms.auth.api.signin.SignInHubStandIn.result(
                picker.intent, main.getString(R.string.endpoint_url), "nowy.g@example.com", "g-nowy"));

        assertTrue(AppRun.runUntil(() -> AppRun.topKey(main) instanceof MainScreenModule));
        // The signed-in profile's nick is NowyGoogle.
        assertEquals("NowyGoogle", Realm.getDefaultInstance().where(MyProfile.class).findFirst().getNick());
    }

    @Test
    public void decliningTermsOrPermissionOrClosingThePageSignsNobodyIn() throws Exception {
        installPlayServices();
        ShadowActivity shadow = shadowOf(main);
        for (int button : new int[] {R.id.sign_in_by_google, R.id.sign_in_by_facebook}) {
            // Cancelling the terms dialog for either provider must neither request a permission
            // nor start an activity for a result.
            android.app.Dialog terms = open(button);
            assertTrue(terms.findViewById(R.id.acceptTermsButton) != null);
            terms.cancel();
            AppRun.runUntil(() -> false, 600);
        }
        assertEquals(null, shadow.getLastRequestedPermission());
        assertEquals(null, nextForResult());

        acceptTerms(R.id.sign_in_by_google);
        assertTrue(AppRun.runUntil(() -> shadow.getLastRequestedPermission() != null));
        // A denied GET_ACCOUNTS permission means no picker is started, checked after 600 ms.
        main.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.GET_ACCOUNTS}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        AppRun.runUntil(() -> false, 600);
        assertEquals(null, nextForResult());

        android.app.Dialog page = open(R.id.sign_in_by_instagram);
        assertTrue(page.findViewById(R.id.webview) != null);
        // Closing the Instagram page without signing in keeps SignInScreen on top and sets no user
        // id.
        page.cancel();
        AppRun.runUntil(() -> false, 600);
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);
        assertEquals(null, UserProfile.INSTANCE.getUserId());
    }
}
