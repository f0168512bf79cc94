/*
 * A RelativeLayout that skips all of its setup in layout-editor previews. Otherwise it is injected
 * from the context's ConversationPaneEntries at construction. When attached, it binds its
 * data-binding layout and hands itself to the presenter, and when removed from the window it
 * detaches from the presenter.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.databinding.DataBindingUtil;
import android.widget.RelativeLayout;

import pl.fenvitix.whitelabel.databinding.ChatBaseBinding;

public class ConversationView extends RelativeLayout {
    ConversationPresenter presenter;
    ChatBaseBinding binding;

    protected ConversationView() {
        super(null);
    }

    public ConversationView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // Runs in the constructor, before any attach can happen, because onAttachedToWindow
            // dereferences presenter.
            pl.fenvitix.whitelabel.app.ServiceLocator.<ConversationModule.ConversationPaneEntries>getService(context).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            binding = (ChatBaseBinding) DataBindingUtil.bind(this);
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
}
