/*
 * Custom FrameLayout for the vertical user list: its constructor takes the screen's component from
 * ServiceLocator and injects the presenter and logger into it, attaching to a window binds the
 * layout and attaches the presenter, and detaching detaches the presenter again. All three steps
 * are skipped in edit mode, so layout previews never touch injection or the presenter.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.VerticalListBinding;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class VerticalUserListView extends FrameLayout {

    VerticalListBinding binding;
    TaggedLogger userSettings;
    VerticalUserListPresenter presenter;

    public VerticalUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            VerticalUserListModule.VerticalUserListComponent component = ServiceLocator.getService(context);
            component.inject(this);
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
            // Binding runs on every attach, after inflation has finished, so the binding field is
            // replaced each time the view is re-attached.
            binding = (VerticalListBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // The presenter is detached before the superclass call, while the view is still
            // attached.
            presenter.detach(this);
        }
        super.onDetachedFromWindow();
    }
}
