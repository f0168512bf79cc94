/*
 * Layout view for an image message. On construction it injects itself, receiving its presenter,
 * from the component that ServiceLocator returns for its context. On attach and detach it hands
 * itself to that presenter and takes itself back. The isInEditMode checks keep layout previews
 * away from the service locator and presenter.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.databinding.MessageImageBindingBase;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class MessageImageView extends LinearLayout {
    MessageImagePresenter presenter;
    MessageImageBindingBase binding;

    public MessageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((MessageImagePane.MessageImageViewComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // binding is assigned before attachView because the presenter's onCreate reads
            // view.binding. A new binding is made on each attach.
            binding = (MessageImageBindingBase) android.databinding.DataBindingUtil.bind(this);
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

    public MessageImagePresenter getPresenter() {
        return presenter;
    }

}
