package pl.fenvitix.whitelabel.components.panes.menu.item.group;

import android.content.Context;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.menu.item.MenuItemHandler;

/**
 * A menu entry that is itself a group of entries of type T. It renders through GroupItemPane and
 * delegates binding to the presenter held by the view.
 */
public class GroupItem<T extends MenuItemHandler> implements MenuItemHandler {
    private String title;
    private LinkedList<T> items;

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void bindView(View view) {
        // The cast throws ClassCastException if the view passed in was not created as a
        // GroupItemView.
        GroupItemView itemView = (GroupItemView) view;
        GroupItemPresenter presenter = itemView.getPresenter();
        presenter.setModel(this);
    }

    // The view type is the layout declared on the pane class.
    @Override
    public int getViewType() {
        // getAnnotation returns null when the annotation is absent, so removing @ScreenLayout from
        // GroupItemPane makes this throw NullPointerException.
        return GroupItemPane.class.getAnnotation(ScreenLayout.class).value();
    }

    @Override
    public mortar.MortarScope createView(ScreenFactory screenUtils, Context context, String tag) {
        // The name is the pane's class name with the tag appended and no separator. For example,
        // tag "2" gives
        // "pl.fenvitix.whitelabel.components.panes.menu.item.group.GroupItemPane2". A new
        // GroupItemPane is constructed on every call.
        return screenUtils.createComponent(context, GroupItemPane.class.getName() + tag, new GroupItemPane());
    }
}
