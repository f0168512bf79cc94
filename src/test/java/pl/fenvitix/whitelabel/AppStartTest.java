package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.signin.SignInScreen;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** The app starts from SplashActivity, loads the session and opens MainActivity on the right screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Object launch() throws Exception {
        return launch(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /**
     * Returns the Flow key of the MainActivity that the already set-up splash has started.
     */
    private Object launch(SplashActivity splash) throws Exception {
        return AppRun.topKey(startMain().get());
    }

    /** Waits for the splash screen to start MainActivity, then launches and settles it. */
    private static org.robolectric.android.controller.ActivityController<MainActivity> startMain() throws Exception {
        assertTrue("MainActivity was not started", AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        org.robolectric.android.controller.ActivityController<MainActivity> main = AppRun.launchNext(MainActivity.class);
        // The condition never holds, so this runs the main looper in 100 ms steps for half a
        // second of wall time and lets MainActivity's asynchronous start settle; the false result
        // is ignored.
        AppRun.runUntil(() -> false, 500);
        return main;
    }

    @Test
    public void aNewInstallGetsASessionTokenAndShowsSignIn() throws Exception {
        Object key = launch();

        assertTrue(key instanceof SignInScreen);
        assertTrue(MintSettings.INSTANCE.getSesionToken() != null);
        assertTrue(!MintSettings.INSTANCE.getAccountActive());
    }

    @Test
    public void aStoredSignedInSessionShowsTheMainScreen() throws Exception {
        // Gets a token and signs in through the REST service directly, but stores only the token.
        // accountActive stays false, so the assertions below show that the start itself recognised
        // the session as signed in.
        RetrofitService api = ((App.AppComponent) ServiceLocator.getService(RuntimeEnvironment.getApplication())).getRetrofitService();
        String token = api.getSessionToken(new RequestSessionToken(MintSettings.INSTANCE.getApplicationId())).toBlocking().first().getToken();
        api.loginWithNickAndPassword(token, new MobileLoginAndPasswordRequest("OLA", "ola-haslo", null)).toBlocking().first();
        MintSettings.INSTANCE.setSesionToken(token);

        Object key = launch();

        assertTrue(key instanceof MainScreenModule);
        assertTrue(MintSettings.INSTANCE.getAccountActive());
        assertEquals(token, MintSettings.INSTANCE.getSesionToken());
    }

    /** A turned screen recreates MainActivity, which takes over its scope: the same presenter, the same screen. */
    @Test
    public void aTurnedScreenKeepsTheMainActivitysScope() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        org.robolectric.android.controller.ActivityController<MainActivity> main = startMain();
        Object presenter = main.get().getPresenter();

        // recreate destroys the activity and builds a new one, as a rotation does. The presenter
        // must be the very same object, not an equal one.
        MainActivity turned = main.recreate().get();
        AppRun.runUntil(() -> false, 500);

        assertSame(presenter, turned.getPresenter());
        // No session was stored, so the recreated activity still shows sign-in.
        assertTrue(AppRun.topKey(turned) instanceof SignInScreen);
    }

    @Test
    public void anUnknownStoredTokenIsReportedAndReplacedByANewOne() throws Exception {
        // The backend does not know this token. The splash shows a snackbar, and clicking its
        // action must lead to a fresh token before MainActivity starts.
        MintSettings.INSTANCE.setSesionToken("no-such-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue("no snackbar", AppRun.runUntil(() -> splash.findViewById(android.support.design.R.id.snackbar_action) != null));
        splash.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Object key = launch(splash);

        assertTrue(key instanceof SignInScreen);
        assertNotEquals("no-such-token", MintSettings.INSTANCE.getSesionToken());
    }
}
