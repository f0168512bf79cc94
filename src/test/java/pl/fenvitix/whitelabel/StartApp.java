package pl.fenvitix.whitelabel;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;

/**
 * The start command (see README): the backend stand-in on loopback, then the app launched from
 * SplashActivity as Android would, the main looper run until the first screen settles, a line naming
 * the activity and Flow key reached, and a picture of that screen in target/screenshots/start.png.
 * Not part of the test suite (its name ends in neither Test nor Tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.startBackend();
        try {
            org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup();
            AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class));
            Activity main = AppRun.launchNext(MainActivity.class).get();
            AppRun.runUntil(() -> false, 2_000);
            System.out.println("START reached " + main.getClass().getSimpleName() + " showing "
                    + AppRun.topKey(main).getClass().getSimpleName());
            Screenshots.capture(main, "start");
        } finally {
            Backend.stop();
        }
    }
}
