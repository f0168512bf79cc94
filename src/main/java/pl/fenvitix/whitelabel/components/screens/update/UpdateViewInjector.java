/*
 * Writes the given UpdateScreen into the UpdateView's package-visible presenter field.
 */
package pl.fenvitix.whitelabel.components.screens.update;

public final class UpdateViewInjector {
    public static void injectPresenter(UpdateView updateView, UpdateScreen presenter) {
        updateView.presenter = presenter;
    }
}
