/*
 * Profile screen host. It injects its fields from the profile component, then turns the launching
 * intent's extras into values on four BehaviorSubjects, inflates the layout and holds back the
 * enter transition. initialize casts ServiceLocator.getService(this) to ProfileActivityComponent,
 * the component that createScope registers, so it relies on that scope being in place. onNewIntent
 * runs the same extra handling again for an activity that is reused. ProfileActivityComponent also
 * exposes these subjects and the presenter through getters.
 */
package pl.fenvitix.whitelabel.activity.profile;

import android.content.Intent;
import android.os.Bundle;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Profile screen activity
 */
public class ProfileActivity extends ScopedActivity {
    /**
     * Fully qualified class name. It prefixes every extra key below and names the child scope in
     * createScope.
     */
    private static final String className = ProfileActivity.class.getName();

    /**
     * Each key is the class name plus a '#' suffix, e.g. idExtra is className + "#id". Senders
     * must use these constants, because handleIntent reads each extra by its exact string.
     */
    public static final String idExtra = className + "#id";
    public static final String messagesExtra = className + "#messages";
    public static final String inboxExtra = className + "#inbox";
    public static final String contentColorExtra = className + "#contentColor";
    public static final String contentSecondColorExtra = className + "#contentSecondColor";
    public static final String backgroundColorExtra = className + "#backgroundColor";
    public static final String bgUrlExtra = className + "#bgurl";
    /**
     * The same keys under the names other screens and the notification code use. Opening the chat
     * is one more flag, read by the profile screen, which then starts expanded.
     */
    public static final String EXTRA_USER_ID = idExtra;
    public static final String EXTRA_ACCENT_COLOR = contentColorExtra;
    public static final String EXTRA_DARK_BACKGROUND_COLOR = contentSecondColorExtra;
    public static final String EXTRA_BACKGROUND_COLOR = backgroundColorExtra;
    public static final String EXTRA_IMAGE_URL = bgUrlExtra;
    public static final String EXTRA_SHOW_MESSAGES = messagesExtra;
    /**
     * EXTRA_OPEN_CHAT is the same string as this key, so either constant sets the one extra.
     */
    public static final String EXTRA_SHOW_CONVERSATION = className + "#conversation";
    public static final String EXTRA_OPEN_CHAT = EXTRA_SHOW_CONVERSATION;
    /**
     * Filled by injection (see ProfileActivityInjector). It is null before that, and
     * createDelegate and getPresenter return it as it is.
     */
    ProfilePresenter presenter;
    /**
     * handleIntent calls onNext on these subjects, so they must be injected before it runs.
     */
    rx.subjects.BehaviorSubject<String> idSubject;
    rx.subjects.BehaviorSubject<ProfileState> themeSubject;
    rx.subjects.BehaviorSubject<Boolean> messagesSubject;
    rx.subjects.BehaviorSubject<Boolean> inboxSubject;

    TaggedLogger preferences;

    /**
     * The presenter also serves as the lifecycle delegate, since ProfilePresenter extends
     * BaseActivity.
     */
    @Override
    public BaseActivity createDelegate() {
        return getPresenter();
    }

    public BaseActivity getPresenter() {
        return presenter;
    }

    @Override
    protected Object createModule() {
        return getFirstScreen();
    }

    /**
     * The fully qualified name points to the ProfileModule in the profile screen package. It is a
     * different class from this package's ProfileModule, which createScope passes to the component
     * builder.
     */
    protected Object getFirstScreen() {
        return new pl.fenvitix.whitelabel.components.screens.profile.ProfileModule();
    }

    /**
     * Supplies the ScreenTransition that Flow uses as its KeyChanger.
     */
    @Override
    protected flow.KeyChanger createModules() {
        return new ScreenTransition();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        ((ProfileActivityComponent) ServiceLocator.getService(this)).injectActivity(this);

        // Must run after injection, because handleIntent pushes into the injected subjects, which
        // are null before it.
        handleIntent(getIntent());

        setContentView(R.layout.activity_profile);

        // Holds this activity's enter transition until startPostponedEnterTransition is called for
        // it.
        android.support.v4.app.ActivityCompat.postponeEnterTransition(this);
    }

    private void handleIntent(Intent intent) {
        // Null when the extra is absent, and still pushed to idSubject below.
        String id = intent.getStringExtra(idExtra);
        // Each missing color falls back to the current UserProfile color. For example, no
        // contentColorExtra gives UserProfile.INSTANCE.getAccentColor(). A missing bgUrlExtra
        // leaves the URL null.
        ProfileState config = new ProfileState(intent.getIntExtra(contentColorExtra, UserProfile.INSTANCE.getAccentColor()),
                intent.getIntExtra(contentSecondColorExtra, UserProfile.INSTANCE.getDarkBackgroundColor()),
                intent.getIntExtra(backgroundColorExtra, UserProfile.INSTANCE.getBackgroundColor()),
                intent.getStringExtra(bgUrlExtra));
        // Only true is pushed. A missing or false flag leaves the subject's current value, which
        // is false for a subject made by ProfileModule.provideMessagesSubject.
        if(intent.getBooleanExtra(messagesExtra, false))
            messagesSubject.onNext(true);
        if(intent.getBooleanExtra(inboxExtra, false))
            inboxSubject.onNext(true);
        // The theme goes out before the id, so when the id arrives the theme subject already holds
        // this intent's colors.
        themeSubject.onNext(config);
        idSubject.onNext(id);
    }

    @Override
    protected mortar.MortarScope createScope(mortar.MortarScope parentScope) {
        // Reuses the child scope named after this class if the parent already has one, so the
        // component below is built only when no such scope exists.
        mortar.MortarScope scope = parentScope.findChild(className);
        if(scope == null) {
            // builds the profile component on top of the activity component and registers it in a child scope
            final ProfileActivityComponent component =
                    ProfileComponentImpl.builder()
                    .activityComponent((ActivityComponent) ServiceLocator.getService(this))
                    .profileModule(new ProfileModule())
                    .build();

            // Registers the component as this scope's service under ServiceLocator.serviceName.
            // initialize and ProfileActivityView cast ServiceLocator.getService to this component
            // type.
            scope = parentScope.buildChild()
                    .withService(ServiceLocator.serviceName, component)
                    .build(className);
        }
        return scope;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New extras from a reused activity are pushed onto the same subjects, replacing the
        // previous id and theme.
        handleIntent(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Component for this scope. It injects the activity and its view, and it exposes the four
     * subjects and the presenter by getter.
     */
    public interface ProfileActivityComponent extends ActivityComponent {
        void injectActivity(ProfileActivity activity);

        void injectView(ProfileActivityView view);

        rx.subjects.BehaviorSubject<String> idSubject();

        rx.subjects.BehaviorSubject<Boolean> messagesSubject();

        rx.subjects.BehaviorSubject<Boolean> inboxSubject();

        rx.subjects.BehaviorSubject<ProfileState> themeSubject();

        ProfilePresenter presenter();

        // Names the profile screen component (components/screens/profile/ProfileComponent) calls
        // its parent's getters by; each forwards to the canonical getter of App/ActivityComponent.
        default pl.fenvitix.whitelabel.bus.EventBus getEventBus() { return getSessionComponent(); }
        default org.joda.time.format.DateTimeFormatter getClock() { return getDateTimeFormatter(); }
        default java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() { return getEnabledFlag(); }
        default java.util.concurrent.atomic.AtomicBoolean getRefreshFlag() { return getDisabledFlag(); }
        default java.util.concurrent.atomic.AtomicBoolean getBusyFlag() { return getActiveFlag(); }
        default java.util.LinkedHashMap<String, String> getHeaderMap() { return getZodiacMap(); }
    }
}
