/*
 * Layout view for the location pane. It receives its presenter when it is constructed, then
 * connects data binding and the presenter while it is attached to a window. In the constructor it
 * casts the context's service to LocationViewComponent and injects itself. On attach it binds the
 * layout and then calls takeView. On detach it calls dropView and then unbinds. Each of these
 * steps is skipped in edit mode, so the layout editor can create the view without a component or
 * presenter.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import lombok.Getter;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.LocationBindingBase;

public class LocationView extends LinearLayout {

    @Getter LocationPresenter presenter;

    LocationBindingBase binding;

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((LocationPaneComponent.LocationViewComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is created before takeView runs, so it already exists while the
            // presenter takes the view.
            binding = (LocationBindingBase) android.databinding.DataBindingUtil.bind(this);
            this.presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // The presenter drops the view while the binding is still bound; unbinding comes next,
            // and the superclass call runs last.
            this.presenter.dropView(this);
            this.binding.unbind();
        }
        super.onDetachedFromWindow();
    }
}
