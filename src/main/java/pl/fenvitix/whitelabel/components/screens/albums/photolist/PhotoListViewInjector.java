/*
 * Writes the given presenter straight into the view's package-private field, without checks.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

public final class PhotoListViewInjector {
  public static void injectPresenter(PhotoListView instance, PhotoListPresenter presenter) {
    instance.presenter = presenter;
  }
}
