/*
 * Sets a SearchView's presenter field directly while the view is injected.
 */
package pl.fenvitix.whitelabel.components.screens.search;

public final class SearchViewInjector {
    public static void setCriteria(SearchView instance, SearchPresenter criteria) {
        instance.criteria = criteria;
    }
}
