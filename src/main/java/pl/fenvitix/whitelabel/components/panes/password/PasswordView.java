/*
 * Presenter and binding exist only while the view is on screen: the constructor injects the
 * presenter through the pane's injector from the service locator, attaching binds the layout and
 * hands the view to the presenter, and detaching undoes both in reverse order. The layout editor's
 * preview skips every step.
 */
package pl.fenvitix.whitelabel.components.panes.password;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.AbstractPasswordBinding;

public class PasswordView extends LinearLayout {

    PasswordPresenter presenter;
    AbstractPasswordBinding binding;

    public PasswordView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Injecting in the constructor sets the presenter before onAttachedToWindow calls it.
        if (!isInEditMode()) {
            ((PasswordPane.PaneInjector) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // The binding is made before attach, so it already exists when the presenter gets the
            // view.
            binding = (AbstractPasswordBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // Detaches from the presenter before unbinding, the reverse of the attach order.
            presenter.detach(this);
            binding.unbind();
        }

        super.onDetachedFromWindow();
    }

    public PasswordPresenter getPresenter() {
        return presenter;
    }
}
