/*
 * Sets HeaderView's package-private presenter field from outside the view.
 */
package pl.fenvitix.whitelabel.components.panes.header;

public final class HeaderViewInjector {

    public static void injectPresenter(HeaderView instance, HeaderPane presenter) {
        instance.presenter = presenter;
    }

}
