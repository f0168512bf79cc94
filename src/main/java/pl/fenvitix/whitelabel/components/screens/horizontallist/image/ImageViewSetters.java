/*
 * Static setters that write an ImageView's package-private presenter and item fields.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

public final class ImageViewSetters {
  public static void setPresenter(ImageView imageView, ImagePresenter presenter) {
    imageView.presenter = presenter;
  }

  public static void setItem(ImageView imageView, ImageItem item) {
    imageView.item = item;
  }
}
