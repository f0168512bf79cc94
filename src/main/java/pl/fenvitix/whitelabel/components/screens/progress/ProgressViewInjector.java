/*
 * Writes a ProgressView's presenter and tracker fields directly;
 * ProgressComponentImpl.injectProgressView calls setScreen first, then setUtils.
 */
package pl.fenvitix.whitelabel.components.screens.progress;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProgressViewInjector {
    public static void setScreen(ProgressView instance, ProgressScreen screen) {
        instance.presenter = screen;
    }

    public static void setUtils(ProgressView instance, TaggedLogger utils) {
        instance.tracker = utils;
    }
}
