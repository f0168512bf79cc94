/*
 * Supplies the ImagePane that encloses the given args through getPane; the checkNotNull guard
 * cannot fire because that method returns the enclosing instance, and each get() returns the same
 * pane.
 */
package pl.fenvitix.whitelabel.components.panes.image;

public final class ImagePaneProvider implements dagger.internal.Factory {
  private final ImagePane.ImagePaneArgs args;

  public Object a() {
    return get();
  }

  public ImagePaneProvider(ImagePane.ImagePaneArgs args) {
    this.args = args;
  }

  public ImagePane get() {
    return dagger.internal.Preconditions.checkNotNull(args.getPane(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ImagePane> create(ImagePane.ImagePaneArgs args) {
    return new ImagePaneProvider(args);
  }
}
