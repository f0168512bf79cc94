package pl.fenvitix.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;

/** The host's part in tests and in the start command: the backend stand-in, the main looper, started activities. */
final class AppRun {
    /** The controllers launchNext made in this test, so launchOver and back can move the activity underneath. */
    private static final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

    private AppRun() {
    }

    /**
     * Starts the backend stand-in on the port of R.string.endpoint_url, with fresh seed data, and empties
     * what outlives one test in this JVM: the Realm store and the Kotpref objects, which keep the
     * preferences of the first test's application (the application id App made is kept).
     */
    static void startBackend() throws Exception {
        watch();
        endEarlierActivities();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        controllers.clear();
        String applicationId = MintSettings.INSTANCE.getApplicationId();
        MintSettings.INSTANCE.clear();
        UserProfile.INSTANCE.clear();
        MintSettings.INSTANCE.setApplicationId(applicationId);
        // FileProvider keeps the roots it read first in a static cache, and each test has its own storage folder
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Backend.startFor(RuntimeEnvironment.getApplication().getString(R.string.endpoint_url));
    }

    /** Activities created since startBackend, with the application of their test. */
    private static final Map<Activity, android.app.Application> activities = new IdentityHashMap<>();

    /**
     * Destroys what an earlier test left open, as Android does with a closed app: their screens' subscriptions end
     * (a delayed save-account reminder, a pending search or save would otherwise act in this test). Then it watches
     * this test's application for the activities it creates.
     */
    private static void endEarlierActivities() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (Map.Entry<Activity, android.app.Application> left : new java.util.ArrayList<>(activities.entrySet())) {
            if (left.getValue() != app && !left.getKey().isDestroyed()) {
                try {
                    android.app.Instrumentation android = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
                    left.getKey().finish();
                    android.callActivityOnPause(left.getKey());
                    android.callActivityOnStop(left.getKey());
                    android.callActivityOnDestroy(left.getKey());
                } catch (Throwable e) {
                    System.err.println("ending " + left.getKey() + " of an earlier test: " + e);
                }
            }
        }
        activities.values().removeIf(owner -> owner != app);
        if (registered.add(app)) {
            app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { activities.put(activity, app); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    private static final java.util.Set<android.app.Application> registered = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    private static volatile Thread testThread;
    private static volatile int tests;

    /**
     * Watches the test that starts now: one still running after four minutes (each takes seconds) prints
     * its thread and the threads that hold or wait for a lock, then the JVM ends, so a hang shows where it is.
     * The watch counts its own sleeps, as Robolectric's clock stands still while a test hangs.
     */
    private static synchronized void watch() {
        tests++;
        if (testThread == null) {
            Thread dog = new Thread(() -> {
                for (int seen = -1, quiet = 0; quiet < 48; quiet = seen == tests ? quiet + 1 : 0, seen = tests) {
                    try {
                        Thread.sleep(5_000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                System.err.println("A test has run for four minutes; its thread " + testThread + ":");
                for (StackTraceElement frame : testThread.getStackTrace()) {
                    if (frame.getClassName().startsWith("org.junit")) {
                        break;
                    }
                    System.err.println("\tat " + frame);
                }
                for (java.lang.management.ThreadInfo info : java.lang.management.ManagementFactory.getThreadMXBean().dumpAllThreads(true, true)) {
                    if (info.getThreadState() == Thread.State.BLOCKED || info.getLockOwnerName() != null || info.getLockedSynchronizers().length > 0 || info.getLockedMonitors().length > 0) {
                        System.err.print(info);
                    }
                }
                try {
                    Thread.sleep(3_000); // for the output to reach the build's log
                } catch (InterruptedException e) {
                    // ending anyway
                }
                Runtime.getRuntime().halt(3);
            }, "test-watchdog");
            dog.setDaemon(true);
            dog.start();
        }
        testThread = Thread.currentThread();
    }

    static boolean runUntil(Callable<Boolean> condition) throws Exception {
        return runUntil(condition, 20_000);
    }

    /** Runs the main looper, letting background threads work, until the condition holds or the time is up. */
    static boolean runUntil(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    static boolean activityStarted(Class<? extends Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }

    /** Launches the next activity the app started, as Android would, and returns its controller. */
    static <T extends Activity> ActivityController<T> launchNext(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        controllers.put(controller.get(), controller);
        return controller;
    }

    /**
     * Launches the next activity the app started over `under` as Android does: `under` pauses, the new one comes
     * up, `under` stops. Stopping (or resuming) is what ends a scene-transition exit (ActivityTransitionState): till
     * then the exit keeps layout suppressed on `under`'s window, so nothing there would be laid out again.
     */
    static <T extends Activity> ActivityController<T> launchOver(Activity under, Class<T> type) {
        controllers.get(under).pause();
        ActivityController<T> top = launchNext(type);
        controllers.get(under).stop();
        return top;
    }

    /** Leaves `top` for `under` as the back key does: `top` finishes and pauses, `under` restarts and resumes. */
    static void back(ActivityController<?> top, Activity under) {
        top.get().finish();
        top.pause();
        controllers.get(under).restart().resume();
        top.stop().destroy();
    }

    /** The Flow key the activity shows. */
    static Object topKey(Activity activity) {
        return flow.Flow.get(activity).getHistory().top();
    }

    /**
     * Starts the backend and signs the user in as a finished start would leave it: session token and user id
     * stored, the own profile in Realm. Returns the user id.
     */
    static String signIn(String nick, String password) throws Exception {
        startBackend();
        App.AppComponent app = pl.fenvitix.whitelabel.app.ServiceLocator.getService(RuntimeEnvironment.getApplication());
        pl.fenvitix.whitelabel.network.RetrofitService api = app.getRetrofitService();
        String token = api.getSessionToken(new pl.fenvitix.whitelabel.models.rest.RequestSessionToken(MintSettings.INSTANCE.getApplicationId()))
                .toBlocking().first().getToken();
        pl.fenvitix.whitelabel.models.rest.MyProfile profile = api.loginWithNickAndPassword(token,
                new pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest(nick, password, null)).toBlocking().first();
        MintSettings.INSTANCE.setSesionToken(token);
        MintSettings.INSTANCE.setAccountActive(true);
        UserProfile.INSTANCE.setUserId(profile.getUserId());
        app.getApiService().saveProfile(profile).toBlocking().first();
        return profile.getUserId();
    }

    /** Signs in, starts the app and opens UserProfileActivity as the menu sheet's header does: the editor or the own profile. */
    private static pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity openProfile(String nick, String password, boolean edit) throws Exception {
        signIn(nick, password);
        Robolectric.buildActivity(pl.fenvitix.whitelabel.activity.splash.SplashActivity.class).setup();
        org.junit.Assert.assertTrue(runUntil(() -> activityStarted(pl.fenvitix.whitelabel.activity.main.MainActivity.class)));
        launchNext(pl.fenvitix.whitelabel.activity.main.MainActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity.class);
        return Robolectric.buildActivity(pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity.class,
                edit ? intent.putExtra("edit_screen", true) : intent).setup().get();
    }

    /** The own profile (UserProfileScreen) with its photo pager filled. */
    static pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity openOwnProfile(String nick, String password) throws Exception {
        pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity profile = openProfile(nick, password, false);
        android.support.v4.view.ViewPager pager = profile.findViewById(R.id.photo_pager);
        org.junit.Assert.assertTrue(runUntil(() -> topKey(profile) instanceof pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen
                && pager.getAdapter() != null && pager.getAdapter().getCount() > 0));
        return profile;
    }

    /** The profile editor, opened as the menu sheet header's edit button does (UserProfileActivity with "edit_screen"). */
    static pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity openEditor(String nick, String password) throws Exception {
        pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity editor = openProfile(nick, password, true);
        org.junit.Assert.assertTrue(runUntil(() -> topKey(editor) instanceof pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent
                && editor.findViewById(R.id.image_instagram) != null));
        return editor;
    }

    /** The signed-in account's profile as the backend holds it. */
    static pl.fenvitix.whitelabel.models.rest.MyProfile myProfile() {
        return ((App.AppComponent) pl.fenvitix.whitelabel.app.ServiceLocator.getService(RuntimeEnvironment.getApplication())).getRetrofitService()
                .getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first();
    }
}
