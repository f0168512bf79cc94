/*
 * Sets a SearchActivity's package-private presenter field directly, without any checks.
 */
package pl.fenvitix.whitelabel.activity.search;

public final class SearchActivityInjector {
  public static void injectPresenter(SearchActivity target, SearchActivityPresenter instance) {
    target.presenter = instance;
  }
}
