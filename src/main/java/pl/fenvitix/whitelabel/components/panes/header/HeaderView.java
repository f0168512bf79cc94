/*
 * Android view for the header pane. Outside the layout editor it builds its screen component
 * through the ServiceLocator and injects its presenter at construction. It then hands itself to
 * that presenter on attach and withdraws itself on detach.
 */
package pl.fenvitix.whitelabel.components.panes.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.HeaderBinding;

public class HeaderView extends FrameLayout {
    HeaderPane presenter;

    HeaderBinding binding;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            ScopedActivity.ActivityComponent activityComponent = (ScopedActivity.ActivityComponent) ServiceLocator.getService(context);

            // The screen context is created under HeaderPaneDefinition's class name, and its
            // service is cast to HeaderPaneComponent so the view can be injected.
            HeaderPaneDefinition.HeaderPaneComponent daggerScreenComponent = (HeaderPaneDefinition.HeaderPaneComponent) ServiceLocator.getService(
                    activityComponent.getScreenUtils().createComponent(context, HeaderPaneDefinition.class.getName(), new HeaderPaneDefinition()).createContext(context));
            daggerScreenComponent.inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // The binding is created before takeView, so the presenter reaches the view's widgets
            // through an already populated binding.
            binding = android.databinding.DataBindingUtil.bind(this);
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }
}
