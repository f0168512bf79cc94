/*
 * Sets LoadingView's package-private presenter field from outside the view. LoadingComponentImpl
 * calls it after the presenter's own fields are filled.
 */
package pl.fenvitix.whitelabel.components.screens.loading;

public final class LoadingViewInjector {

    public static void setPresenter(LoadingView instance, LoadingPresenter presenter) {
        instance.presenter = presenter;
    }
}
