/*
 * Static setters that assign MainView's injected fields directly. Several names map to one field,
 * and the setHelper overloads are chosen by argument type.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MainViewMembersInjector {
    public static void setPresenter(MainView instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setHelper(MainView instance, TaggedLogger helper) {
        instance.helper = helper;
    }

    /**
     * Writes the same field as setHelper(MainView, TaggedLogger), so whichever of the two runs
     * last wins.
     */
    public static void setLogger(MainView instance, TaggedLogger helper) {
        instance.helper = helper;
    }

    // Some generated components pass the presenter under this name; matched by type.
    public static void setHelper(MainView instance, MainPresenter presenter) {
        setPresenter(instance, presenter);
    }
}
