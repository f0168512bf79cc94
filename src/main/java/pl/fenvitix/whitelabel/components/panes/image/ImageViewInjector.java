/*
 * Static setters that write the presenter and the pane straight into an ImageView's fields,
 * without checks.
 */
package pl.fenvitix.whitelabel.components.panes.image;

public final class ImageViewInjector {
  public static void setPresenter(ImageView instance, ImagePanePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setItem(ImageView instance, ImagePane item) {
    instance.item = item;
  }
}
