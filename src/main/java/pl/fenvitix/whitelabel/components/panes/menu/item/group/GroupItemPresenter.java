/*
 * Presenter for a menu group view. Once the view loads, it writes the group title and rebuilds the
 * child container from the model's items, inflating each item's layout in a context created for
 * that item. The model comes from setModel, and the renderer and activity holder come from setters
 * that the factory calls.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.group;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.menu.item.MenuItemHandler;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;

public class GroupItemPresenter extends LifecycleComponent<GroupItemView> {
    ScreenFactory renderer;
    ActivityHolder activityHelper;

    GroupItem model;

    /**
     * Package-private, so instances come from GroupItemPresenterFactory, which fills the fields.
     */
    GroupItemPresenter() {
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);
    }

    @Override
    protected void onLoad(Bundle bundle) {
        super.onLoad(bundle);
        // setModel must run before this, because model is dereferenced here without a null check.
        GroupItemView view = getView();
        view.binding.groupName.setText(model.getTitle());
        LinearLayout container = view.binding.itemContainer;
        // Clearing first keeps a repeated load from stacking a second copy of every child.
        container.removeAllViews();
        List<MenuItemHandler> list = model.getItems();
        Activity activity = activityHelper.getActivityRef();
        for (int i = 0; i < list.size(); i++) {
            MenuItemHandler item = list.get(i);
            // each child is inflated in its own context, keyed by the group title and position
            Context root = item.createView(renderer, activity, model.getTitle() + i).createContext(activity);
            // For a group titled "Chat", the second item gets the key "Chat1". Its view is
            // inflated without a parent, and addView below attaches it after bindView has run.
            View view1 = LayoutInflater.from(root).inflate(item.getViewType(), null);
            item.bindView(view1);
            container.addView(view1);
        }
    }

    @Override
    protected void onSave(Bundle savedInstanceState) {
        super.onSave(savedInstanceState);
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
    }

    public void setModel(GroupItem model) {
        this.model = model;
    }
}
