/*
 * Custom LinearLayout for one message box list item that ties the view's window lifecycle to its
 * presenter. The constructor injects dependencies from the component found through the context.
 * Attaching binds the layout and hands the view to the presenter, and detaching drops it. Each
 * step is skipped in edit mode, where no component exists.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.AbstractMessageBoxItemBinding;

public class MessageBoxItemView extends LinearLayout {
    AbstractMessageBoxItemBinding binding;
    MessageBoxItemPresenter presenter;

    public MessageBoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject(context);
        }
    }

    private void inject(Context context) {
        MessageBoxItemDescriptor.MessageBoxItemComponent component = (MessageBoxItemDescriptor.MessageBoxItemComponent) ServiceLocator.getService(context);
        component.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Bound on every attach, before the presenter receives the view, so view.binding is
            // set when the presenter first reaches it.
            binding = (AbstractMessageBoxItemBinding) android.databinding.DataBindingUtil.bind(this);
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

    public MessageBoxItemPresenter getPresenter() {
        return presenter;
    }
}
