/*
 * Frame layout that hosts the progress pane. Its constructor injects the presenter from the pane
 * component returned by ServiceLocator. Attach binds the layout and hands the view to the
 * presenter, and detach takes it back.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ProgressBinding;

public class ProgressView extends FrameLayout {

    ProgressPresenter presenter;
    ProgressBinding binding;

    public ProgressView(final Context context,
                        final AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor's edit mode, no presenter is injected, and attach and detach skip
        // the presenter too.
        if (!isInEditMode()) {
            ((ProgressPaneBinder.ProgressPaneComponent) ServiceLocator.getService(context)).injectView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is assigned before attachView, so presenter code that reads view.binding
            // after attaching finds it set.
            binding = android.databinding.DataBindingUtil.bind(this);
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.detachView(this);
        }
    }

    public ProgressPresenter getPresenter() {
        return presenter;
    }
}
