/*
 * Provides the LinearLayout for the empty conversation pane, which gets its presenter when it is
 * constructed and ties a data binding and that presenter to its window attachment. On attach it
 * binds first and then hands itself to the presenter; on detach it runs those steps in reverse
 * order.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ImageBinding;

public class ConversationEmptyView extends LinearLayout {

    ConversationEmptyPresenter presenter;

    ImageBinding binding;

    public ConversationEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In edit mode, as in a layout preview, injection, binding and every presenter call are
        // skipped, so presenter stays null there.
        if (!isInEditMode()) {
            // The pane's component is looked up from the context and fills in the presenter
            ((ConversationEmptyPane.ConversationEmptyViewComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            binding = DataBindingUtil.bind(this);
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            presenter.detachView(this);
            binding.unbind();
        }
        super.onDetachedFromWindow();
    }

    public ConversationEmptyPresenter getPresenter() {
        return presenter;
    }
}
