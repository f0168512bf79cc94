/*
 * Custom LinearLayout for a single menu item that gets its presenter from the component found
 * through its context. It data-binds itself when attached and hands itself to the presenter until
 * it is detached.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.single;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.SingleItemBaseBinding;

public class SingleItemView extends LinearLayout {

    SingleItemPresenter presenter;
    SingleItemBaseBinding binding;

    public SingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in layout previews so they need no dependency graph; the context's service must
        // be a SingleItemComponent, or the cast fails.
        if (!isInEditMode()) {
            ((SingleItemPane.SingleItemComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // The binding is created before takeView so the presenter can reach the child views as
        // soon as it receives this one.
        binding = DataBindingUtil.bind(this);
        presenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        presenter.dropView(this);
    }

    public SingleItemPresenter getPresenter() {
        return this.presenter;
    }
}
