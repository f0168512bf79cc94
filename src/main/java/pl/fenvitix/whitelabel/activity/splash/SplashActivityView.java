/*
 * Root view of the splash layout: it injects its presenter from the component found through its
 * context, binds its data-binding object each time it attaches and registers with the presenter,
 * then unregisters on detach.
 */
package pl.fenvitix.whitelabel.activity.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.databinding.SplashContainerBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class SplashActivityView extends FrameLayout {

    SplashContainerBinding binding;

    public SplashActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((SplashActivity.SplashActivityComponent) ServiceLocator.getService(context)).inject(this);
    }

    SplashActivityPresenter presenter;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The binding is assigned before takeView, so it already exists when the presenter
        // receives this view.
        binding = (SplashContainerBinding) android.databinding.DataBindingUtil.bind(this);
        presenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
