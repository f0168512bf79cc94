/*
 * Static setter filling GalleryActivityView's package-private presenter field.
 */
package pl.fenvitix.whitelabel.activity.gallery;

public final class GalleryActivityViewInjector {
  public static void setPresenter(GalleryActivityView instance, GalleryPresenter presenter) {
    instance.presenter = presenter;
  }
}
