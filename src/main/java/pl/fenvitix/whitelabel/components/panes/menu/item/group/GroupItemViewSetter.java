/*
 * Static helper that assigns a GroupItemView's presenter field directly.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.group;

public final class GroupItemViewSetter {

    public static void setPresenter(GroupItemView component, GroupItemPresenter presenter) {
        component.presenter = presenter;
    }
}
