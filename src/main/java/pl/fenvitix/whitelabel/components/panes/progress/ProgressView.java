/*
 * Password-pane-independent progress FrameLayout. On construction it asks the context's service
 * for a ProgressComponent and injects its ProgressPane presenter. On each attach it binds the view
 * and hands itself to the presenter, and on detach it drops itself. Layout-editor previews skip
 * all three steps, so presenter and binding stay null there.
 */
package pl.fenvitix.whitelabel.components.panes.progress;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.databinding.ProgressBaseBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class ProgressView extends FrameLayout {
    ProgressPane presenter;
    ProgressBaseBinding binding;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException if the context's service is not a ProgressComponent.
        if (!isInEditMode()) {
            ((ProgressPaneFactory.ProgressComponent) ServiceLocator.getService(context)).inject(this);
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
            // The binding is created before takeView, so the presenter sees a bound view on every
            // attach.
            binding = DataBindingUtil.bind(this);
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            // Pairs with takeView on attach, so the presenter releases the view whenever it leaves
            // the window.
            presenter.dropView(this);
        }
    }
}
