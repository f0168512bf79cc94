/*
 * Static helpers that assign GroupItemPresenter's package-private renderer and activity holder
 * fields, letting the factory inject them without constructor arguments.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.group;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;

public final class GroupItemPresenterSetter {

    public static void setRenderer(GroupItemPresenter component, ScreenFactory renderer) {
        component.renderer = renderer;
    }

    public static void setActivityHelper(GroupItemPresenter component, ActivityHolder activityHelper) {
        component.activityHelper = activityHelper;
    }
}
