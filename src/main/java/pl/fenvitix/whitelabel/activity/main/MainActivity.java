/*
 * Hosts the main screen. It picks the first screen from whether the account is active, and builds
 * or reuses a Mortar child scope that holds its injection component. It then injects itself and
 * routes incoming intent extras into a shared subject. `initialize` casts the service found from
 * this activity to `MainActivityComponent`, so it depends on the scope that `createScope`
 * registers under TAG. The injected `presenter3` serves as the delegate, and on each resume it is
 * asked to watch shared-element transitions.
 */
package pl.fenvitix.whitelabel.activity.main;

import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.FadeTransition;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.signin.SignInScreen;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class MainActivity extends ScopedActivity {

    private static final String TAG = "MainActivity";

    /**
     * Extra keys are prefixed with TAG, so this one is "MainActivity#id" and the next is
     * "MainActivity#invitations".
     */
    public static final String ID_EXTRA = TAG + "#id";
    public static final String INVITATIONS_EXTRA = TAG + "#invitations";
    /** The same keys under the names the notification code uses. */
    public static final String EXTRA_SENDER_ID = ID_EXTRA;
    public static final String EXTRA_CHAT_INVITATION = INVITATIONS_EXTRA;

    TaggedLogger helper;

    AtomicBoolean consumed;

    rx.subjects.BehaviorSubject<String> idSubject;

    MainActivityPresenter presenter3;

    @Override
    protected Object createModule() {
        // An active account starts on the main screen module; otherwise the sign-in screen is the
        // initial key.
        if (MintSettings.INSTANCE.getAccountActive()) {
            return new MainScreenModule();
        } else {
            return new SignInScreen();
        }
    }

    @Override
    protected flow.KeyChanger createModules() {
        return new FadeTransition();
    }

    @Override
    protected mortar.MortarScope createScope(mortar.MortarScope parent) {
        // Reuses the child scope already registered under TAG, so the component is built only once
        // per parent scope; the new scope carries the component under
        // `ServiceLocator.serviceName`, where `initialize` and `MainActivityView` look it up.
        mortar.MortarScope scope = parent.findChild(TAG);
        if (scope == null) {
            // The parent scope's activity component supplies the dependencies that
            // `MainActivityComponent` extends.
            ActivityComponent activityComponent = (ActivityComponent) ServiceLocator.getService(this);
            MainActivityComponent mainActivityComponent = pl.fenvitix.whitelabel.activity.main.MainActivityComponent.builder()
                    .activityComponent(activityComponent)
                    .mainActivityModule(new MainActivityModule())
                    .build();
            scope = parent.buildChild().withService(ServiceLocator.serviceName, mainActivityComponent)
                    .build(TAG);
        }
        return scope;
    }

    @Override
    public BaseActivity createDelegate() {
        // Returns whatever `presenter3` holds; it stays null until `initialize` has injected this
        // activity.
        return getPresenter();
    }

    public BaseActivity getPresenter() {
        return presenter3;
    }

    @Override
    protected void initialize(Bundle saved) {
        MainActivityComponent mainActivityComponent = (MainActivityComponent) ServiceLocator.getService(this);
        mainActivityComponent.inject(this);
        // The launching intent is handled before the layout is set, so the id subject already
        // holds any sender id when the views are inflated and injected.
        handleIntent(getIntent());
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String id = intent.getStringExtra(ID_EXTRA);
        // A missing flag defaults to false, and then nothing is emitted; when the flag is true but
        // `ID_EXTRA` is absent, a null id is pushed.
        boolean hasInvitations = intent.getBooleanExtra(INVITATIONS_EXTRA, false);
        if (hasInvitations) {
            // The consumed flag is cleared before the id is emitted, so a subscriber reacting to
            // the new id sees it as not yet handled.
            consumed.set(false);
            idSubject.onNext(id);
        }
    }

    /**
     * Provider methods for the activity component; each subject method returns a new
     * `BehaviorSubject` with no initial value, and the menu adapter is built from the supplied
     * screen factory.
     */
    public class MainActivityModule {

        MenuAdapter provideMenuPresenter(ScreenFactory screenFactory) {
            return new MenuAdapter(screenFactory);
        }

        rx.subjects.BehaviorSubject<String> provideIdSubject() {
            return rx.subjects.BehaviorSubject.create();
        }

        rx.subjects.BehaviorSubject<String> provideInvitationsSubject() {
            return rx.subjects.BehaviorSubject.create();
        }
    }

    /**
     * Extends the activity component with injection targets for this activity and its root view,
     * plus accessors for the presenter and both subjects.
     */
    public interface MainActivityComponent extends ActivityComponent {
        void inject(MainActivity mainActivity);

        void injectView(MainActivityView mainActivityView);

        MainActivityPresenter getPresenter3();

        rx.subjects.BehaviorSubject<String> getIdSubject();

        rx.subjects.BehaviorSubject<String> getInvitationsSubject();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Called on every resume, so each resume adds another load subscription in the presenter
        // (on Lollipop and later).
        presenter3.observeSnackbars();
    }
}
