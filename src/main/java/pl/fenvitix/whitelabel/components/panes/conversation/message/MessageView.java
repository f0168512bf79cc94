/*
 * A LinearLayout for one message that gets its presenter injected at construction from the
 * injector found in its context. It creates its data binding and attaches the presenter when it
 * enters a window, and detaches the presenter when it leaves. Edit-mode checks skip all of this in
 * layout previews.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.AbstractMessageBinding;

public class MessageView extends LinearLayout {

    MessagePresenter presenter;
    AbstractMessageBinding binding;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;

        ((MessagePaneComponent.MessageViewInjector) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;

        // The binding is created before attach because the presenter's onLoad reads view.binding.
        binding = (AbstractMessageBinding) android.databinding.DataBindingUtil.bind(this);
        presenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) return;

        presenter.detach(this);
    }

    public MessagePresenter getPresenter() {
        return presenter;
    }
}
