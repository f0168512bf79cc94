/*
 * Search screen view that asks the screen's component for its presenter when it is constructed.
 * When added to a window it creates its data binding and attaches to the presenter, and it
 * detaches from the presenter before leaving the window.
 */
package pl.fenvitix.whitelabel.components.screens.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.SearchFilterBinding;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class SearchView extends FrameLayout implements AnalyticsTracker.Screen {

    SearchPresenter criteria;

    SearchFilterBinding binding;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped in the layout editor preview, which likewise skips the attach and detach steps
        // below.
        if (!isInEditMode()) {
            ServiceLocator.<SearchModule.SearchViewComponent>getService(context).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // The binding is created on every attach, before attachView is called, so the
            // presenter can reach it as soon as it attaches.
            binding = (SearchFilterBinding) android.databinding.DataBindingUtil.bind(this);
            criteria.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            criteria.detachView(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public String getScreenName() {
        return "Ekran Wyszukiwania";
    }
}
