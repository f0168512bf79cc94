/*
 * Sets the presenter field of a LocationView directly.
 */
package pl.fenvitix.whitelabel.components.panes.location;

public final class LocationViewInjector
{
  public static void injectPresenter(LocationView view, LocationPresenter presenter)
  {
    view.presenter = presenter;
  }
}
