/*
 * Layout view that, outside the layout editor, has its presenter injected through the
 * EmptyPaneComponent returned by ServiceLocator. On attach it binds its data-binding layout and
 * registers with the presenter, and on detach it undoes both.
 */
package pl.fenvitix.whitelabel.components.panes.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.EmptyStateBinding;

public class EmptyView extends LinearLayout {
    EmptyPane2 presenter;
    EmptyStateBinding binding;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection runs only outside edit mode, so presenter stays null there, which is why
        // attach and detach check isInEditMode too.
        if (!isInEditMode()) {
            ((EmptyPane.EmptyPaneComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            binding = (EmptyStateBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // Drops the view before unbinding, the reverse of the attach order.
            presenter.dropView(this);
            binding.unbind();
        }

        super.onDetachedFromWindow();
    }

    public EmptyPane2 getPresenter() {
        return presenter;
    }
}
