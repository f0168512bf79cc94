/*
 * Sets a HexRowView's presenter field directly, as field injection does.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

public final class HexRowPresenterInjector {
  public static void setPresenter(HexRowView target, HexRowPresenter presenter) {
      target.presenter = presenter;
    
  }
  
}
