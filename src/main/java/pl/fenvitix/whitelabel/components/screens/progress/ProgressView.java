/*
 * Android FrameLayout that, outside editor previews, has its logger and ProgressScreen presenter
 * injected from the component ServiceLocator returns for its context. It then reports attach and
 * detach to that presenter and logs its lifecycle steps.
 */
package pl.fenvitix.whitelabel.components.screens.progress;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.AnimatedSvgBindingBase;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class ProgressView extends FrameLayout {

    private static final String TAG = "ProgressView";
    TaggedLogger tracker;
    ProgressScreen presenter;
    AnimatedSvgBindingBase binding;

    public ProgressView(Context context, AttributeSet attrs) {
        // ServiceLocator must return a ProgressComponent for this context; any other object fails
        // the cast with ClassCastException.
        super(context, attrs);
        // Editor previews skip injection, so tracker and presenter stay null there.
        // onFinishInflate, onAttachedToWindow and onDetachedFromWindow guard their uses with the same check.
        if (!this.isInEditMode()) {
            ((ProgressScreenComponentFactory.ProgressComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!this.isInEditMode()) {
            tracker.info(this, "onFinishInflate");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.isInEditMode()) {
            // Rebinds on every attach, and does so before notifying the presenter, so the binding
            // field is already set when the presenter receives this view.
            binding = (AnimatedSvgBindingBase) DataBindingUtil.bind(this);
            presenter.onAttached(this);
            tracker.info(this, "onAttachedToWindow");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!this.isInEditMode()) {
            // The presenter is notified before super.onDetachedFromWindow runs, while the view is
            // still attached.
            presenter.onDetached(this);
            tracker.info(this, "onDetachedFromWindow");
        }
        super.onDetachedFromWindow();
    }

}
