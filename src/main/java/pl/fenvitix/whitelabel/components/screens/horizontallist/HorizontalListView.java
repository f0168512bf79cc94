/*
 * Frame layout that hosts the horizontal list screen. On construction it injects its presenter
 * from the HorizontalListComponent found through its Context. On attach it binds the layout and
 * attaches the presenter, and on detach it detaches the presenter before calling super. Edit mode
 * skips all presenter work.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListComponent;
import pl.fenvitix.whitelabel.databinding.HorizontalListBinding;

public class HorizontalListView extends FrameLayout {
    HorizontalListPresenter presenter;
    HorizontalListBinding binding;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            HorizontalListComponent component = (HorizontalListComponent) ServiceLocator.getService(context);
            component.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is set before attach so the presenter can use it.
            binding = (HorizontalListBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached while the view is still attached to the window.
        if (!isInEditMode()) {
            presenter.detach(this);
        }
        super.onDetachedFromWindow();
    }
}
