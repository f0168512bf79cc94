/*
 * Puts a given presenter straight into an AlbumsView's package-private field.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

public final class AlbumsViewInjector {
  public static void injectPresenter(AlbumsView instance, AlbumsPresenter presenter) {
    instance.presenter = presenter;
  }
}
