/*
 * Sets PhotoView's package-private presenter field from injection code outside the class.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

public final class PhotoViewInjector {
  public static void injectPresenter(PhotoView view, PhotoPresenter presenter) {
    view.presenter =presenter;
  }
}
