/*
 * Hosts the user profile screen. createScope finds or builds a Mortar child scope named after this
 * class, holding a UserProfileComponent under ComponentService.SERVICE_NAME. initialize takes that
 * component back through ComponentService, injects the presenter, then inflates the layout.
 * createDelegate hands the injected presenter to ScopedActivity, so it returns null until inject
 * has run.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

import android.os.Bundle;

import flow.KeyChanger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.FadeTransition;
import pl.fenvitix.whitelabel.components.panes.progress.ProgressPaneFactory;
import pl.fenvitix.whitelabel.di.ComponentService;

public class UserProfileActivity extends ScopedActivity {

    private static final String TAG = UserProfileActivity.class.getName();
    UserProfilePresenter presenter;

    @Override
    protected Object createModule() {
        return new ProgressPaneFactory();
    }

    @Override
    protected KeyChanger createModules() {
        return new FadeTransition();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The cast only holds when this activity's scope carries the UserProfileComponent that
        // createScope registers.
        UserProfileComponent component = (UserProfileComponent) ComponentService.getService(this);
        component.inject(this);
        setContentView(R.layout.activity_user_profile);
    }

    @Override
    protected mortar.MortarScope createScope(mortar.MortarScope baseScope) {
        // Reusing the existing child named TAG means the component is built once per base scope,
        // and later calls get the same scope and component back.
        mortar.MortarScope scope = baseScope.findChild(TAG);
        if (scope == null) {
            UserProfileComponent component = DaggerUserProfileComponent.builder()
                    .activityComponent((ActivityComponent) ComponentService.getService(this))
                    .facebookModule(new FacebookModule())
                    .build();

            return baseScope.buildChild()
                    .withService(ComponentService.SERVICE_NAME, component)
                    .build(TAG);
        }

        return scope;
    }

    @Override
    public BaseActivity createDelegate() {
        return presenter;
    }

    public interface UserProfileComponent extends ActivityComponent {

        UserProfilePresenter getPresenter4();
        com.facebook.CallbackManager getFacebookManager();

        void inject(UserProfileActivityView view);
        void inject(UserProfileActivity activity);
    }
}
