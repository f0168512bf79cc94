/*
 * Hosts the email form pane. The constructor injects the presenter through the
 * EmailFormPaneComponent found with the context's service locator. Attaching binds the layout and
 * then attaches the presenter, and detaching detaches the presenter before unbinding. Edit mode
 * skips every step.
 */
package pl.fenvitix.whitelabel.components.panes.emailform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.EmailFormBinding;

public class EmailFormView extends LinearLayout {

    EmailFormPresenter presenter;

    EmailFormBinding binding;

    public EmailFormView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            EmailFormPane.EmailFormPaneComponent component =
                    (EmailFormPane.EmailFormPaneComponent) ServiceLocator.getService(context);
            component.injectView(this);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // A new binding is made on each attach, so a view added back to a window rebinds after
            // the unbind in onDetachedFromWindow.
            binding = (EmailFormBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            presenter.detach(this);
            binding.unbind();
        }
        // super runs last, so the presenter and the binding are released while the view is still
        // attached.
        super.onDetachedFromWindow();
    }

    public EmailFormPresenter getPresenter() {
        return presenter;
    }
}
