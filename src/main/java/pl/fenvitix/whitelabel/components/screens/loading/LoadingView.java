/*
 * Custom FrameLayout for the loading screen that gets its presenter from the screen component
 * found through ServiceLocator. When attached it binds its splash layout and hands itself to the
 * presenter; on detach it drops itself.
 */
package pl.fenvitix.whitelabel.components.screens.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.SplashBinding;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class LoadingView extends FrameLayout implements AnalyticsTracker.Screen {

    LoadingPresenter presenter;

    SplashBinding binding;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no component exists, so injection is skipped and presenter stays
        // null. The attach and detach hooks check edit mode for the same reason.
        if (!isInEditMode()) {
            LoadingScreen.LoadingScreenComponent component =
                    (LoadingScreen.LoadingScreenComponent) ServiceLocator.getService(context);
            component.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Runs on every attach, so re-attaching hands the view to takeView again.
            binding = (SplashBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(!isInEditMode()) {
            // dropView runs before the superclass detach, while the view is still attached.
            presenter.dropView(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public String getScreenName() {
        return "Ekran Splash";
    }
}
