/*
 * Hosts the poke pane. At construction it injects itself through the context's
 * ConversationPokeInjector. On attach it binds a HexImageBinding to itself and attaches the
 * presenter; on detach it detaches the presenter and unbinds before calling super. Edit mode skips
 * all of this.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.HexImageBinding;

public class ConversationPokeView extends LinearLayout {

    PokePresenter presenter;

    HexImageBinding binding;

    public ConversationPokeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) return;
        ((ConversationPokeComponent.ConversationPokeInjector) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;

        // The binding is created before the presenter attaches, so the binding already exists when
        // the presenter attaches.
        binding = (HexImageBinding) android.databinding.DataBindingUtil.bind(this);
        presenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // The presenter is detached while the binding is still bound; the binding is non-null
            // here because attach ran first.
            presenter.detach(this);
            binding.unbind();
        }

        super.onDetachedFromWindow();
    }

    public PokePresenter getPresenter() {
        return presenter;
    }
}
