/*
 * Declares the loading screen's layout and turns a parent activity component into the screen's own
 * component. That component's inject(LoadingView) is how the view receives its presenter.
 */
package pl.fenvitix.whitelabel.components.screens.loading;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.screen_loading)
public class LoadingScreen implements Converter<ScopedActivity.ActivityComponent> {

    public interface LoadingScreenComponent extends ScopedActivity.ActivityComponent {
        void inject(LoadingView loadingView);
    }

    public class LoadingScreenModule {

    }

    /**
     * Each call builds a new component over the given parent; a null parent makes
     * setParentComponent throw.
     */
    @Override public Object convert(ScopedActivity.ActivityComponent parentComponent) {
        return LoadingComponentImpl.builder()
                .setParentComponent(parentComponent)
                .setLoadingScreenModule(new LoadingScreenModule())
                .build();
    }
}
