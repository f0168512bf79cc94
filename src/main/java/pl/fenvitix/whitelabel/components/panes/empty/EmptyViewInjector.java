/*
 * Writes a presenter straight into EmptyView's presenter field; injectEmptyView passes the
 * memoized EmptyPane2.
 */
package pl.fenvitix.whitelabel.components.panes.empty;

public final class EmptyViewInjector {
  public static void injectPresenter(EmptyView instance, EmptyPane2 presenter) {
    instance.presenter = presenter;
  }
}
