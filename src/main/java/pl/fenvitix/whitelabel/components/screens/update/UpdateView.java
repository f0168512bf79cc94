/*
 * FrameLayout whose presenter is injected from the context's service locator when it is
 * constructed. It binds its layout and attaches to the presenter when added to a window, and
 * detaches when removed.
 */
package pl.fenvitix.whitelabel.components.screens.update;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.UpdateBinding;

public class UpdateView extends FrameLayout {
    UpdateScreen presenter;

    UpdateBinding binding;


    public UpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in edit mode, so the layout preview does not need the injection component.
        if(!isInEditMode()) {
            ((UpdateScreen2.UpdateComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!isInEditMode()) {
            // The binding is created before attachView, so the presenter can use it at once.
            binding = DataBindingUtil.bind(this);
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(!isInEditMode()) {
            presenter.detachView(this);
        }

    }

}
