/*
 * Builds a LinearLayout whose presenter is injected when it is constructed. On attach it binds its
 * header layout and hands itself to that presenter, and on detach it withdraws itself.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.group;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.GroupHeaderBinding;

public class GroupItemView extends LinearLayout {

    GroupItemPresenter presenter;
    GroupHeaderBinding binding;

    public GroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill the presenter field from the injector held by the context
        GroupItemPane.GroupItemInjector injector = ServiceLocator.getService(context);
        injector.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding runs before takeView so the binding field is already set when the presenter
        // receives this view.
        binding = DataBindingUtil.bind(this);
        presenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the view on detach stops the presenter from keeping this view after it leaves
        // the window.
        presenter.dropView(this);
    }

    public GroupItemPresenter getPresenter() {
        return presenter;
    }
}
