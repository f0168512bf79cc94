/*
 * Builds the splash activity's Mortar child scope, holding a SplashActivityComponent made from the
 * parent activity component and an empty SplashActivityModule, then injects the presenter,
 * inflates the splash layout and returns the presenter as the delegate. A scope already registered
 * under TAG is returned as is, so its component is reused rather than rebuilt.
 */
package pl.fenvitix.whitelabel.activity.splash;

import android.os.Bundle;

import flow.KeyChanger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.FadeTransition;
import pl.fenvitix.whitelabel.components.screens.loading.LoadingScreen;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class SplashActivity extends ScopedActivity {

    /**
     * Name of the child scope; the same value both looks it up and builds it.
     */
    private static final String TAG = "pl.fenvitix.whitelabel.activity.splash.SplashActivity";

    public interface SplashActivityComponent extends ActivityComponent {

        void inject(SplashActivity target);

        void inject(SplashActivityView target);
    }

    SplashActivityPresenter presenter;

    @Override
    protected Object createModule() {
        // Returns a new LoadingScreen as the activity's module object on each call.
        return new LoadingScreen();
    }

    @Override
    protected KeyChanger createModules() {
        return new FadeTransition();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        ((SplashActivityComponent) ServiceLocator.getService(this)).inject(this);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected mortar.MortarScope createScope(mortar.MortarScope scope) {
        final mortar.MortarScope splashScope = scope.findChild(TAG);
        if (splashScope != null) {
            return splashScope;
        }
        final SplashActivityComponent splashScreenComponent = SplashComponent.builder()
                .activityComponent((ActivityComponent) ServiceLocator.getService(this))
                .splashActivityModule(new SplashActivityModule())
                .build();

        return scope.buildChild()
                .withService(ServiceLocator.serviceName, splashScreenComponent)
                .build(TAG);
    }

    @Override
    public BaseActivity createDelegate() {
        // The field stays null until initialize's injection sets it.
        return presenter;
    }
}
