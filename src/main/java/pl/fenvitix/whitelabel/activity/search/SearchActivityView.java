/*
 * Root view of the search layout: it injects its presenter from the component found through its
 * context, registers with it on attach and unregisters on detach.
 */
package pl.fenvitix.whitelabel.activity.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;

public class SearchActivityView extends FrameLayout {

    public SearchActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All three guards skip the component lookup and presenter calls when the layout editor
        // renders the view, leaving presenter null there.
        if (!isInEditMode()) {
            ((SearchActivity.SearchActivityComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    SearchActivityPresenter presenter;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }
}
