/*
 * Sets a SearchActivityView's package-private presenter field directly, used for field injection.
 */
package pl.fenvitix.whitelabel.activity.search;

public final class SearchActivityViewInjector {
  public static void injectPresenter(SearchActivityView target, SearchActivityPresenter instance) {
    target.presenter = instance;
  }
}
