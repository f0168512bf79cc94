/*
 * Static setters that put the presenter and logger into a VerticalUserListView's fields after its
 * construction; setLogger and setUserSettings write the same field, so the later call wins.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class VerticalUserListViewSetters {
    public static void setPresenter(final VerticalUserListView verticalUserListView, final VerticalUserListPresenter presenter) {
        verticalUserListView.presenter = presenter;
    }

    /**
     * No null check is made; a null logger is stored as given.
     */
    public static void setUserSettings(final VerticalUserListView verticalUserListView, final TaggedLogger userSettings) {
        verticalUserListView.userSettings = userSettings;
    }

    /**
     * Same as setUserSettings; VerticalUserListComponentImpl calls it under this name.
     */
    public static void setLogger(final VerticalUserListView verticalUserListView, final TaggedLogger logger) {
        setUserSettings(verticalUserListView, logger);
    }
}
