/*
 * Hosts the conversation VIP pane and links it to its presenter. The constructor injects the
 * presenter through the injector that the context's service locator returns. Attaching binds the
 * layout and then attaches the presenter, and detaching undoes both in reverse order. Edit mode
 * skips all of this.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ActionTextBinding;

public class ConversationVipView extends LinearLayout {

    ConversationVipPresenter presenter;

    ActionTextBinding binding;

    public ConversationVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no injection happens, so presenter and binding stay null there.
        if (!isInEditMode()) {
            ConversationVipPane.ConversationVipInjector injector =
                    (ConversationVipPane.ConversationVipInjector) ServiceLocator.getService(context);
            injector.inject(this);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is made before attach because the presenter reads view.binding to color
            // the views and to listen for clicks.
            binding = (ActionTextBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // The presenter is detached while the binding is still in place; unbinding comes
            // after.
            presenter.detach(this);
            binding.unbind();
        }
        super.onDetachedFromWindow();
    }

    public ConversationVipPresenter getPresenter() {
        return presenter;
    }
}
