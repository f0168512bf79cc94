/*
 * Supplies the URL held by the args' ImagePane; checkNotNull throws NullPointerException with the
 * stated message if that pane was built with a null URL, and otherwise each get() returns the same
 * string.
 */
package pl.fenvitix.whitelabel.components.panes.image;

public final class ImagePaneUrlFactory implements dagger.internal.Factory {
  private final ImagePane.ImagePaneArgs args;

  public Object a() {
    return get();
  }

  public ImagePaneUrlFactory(ImagePane.ImagePaneArgs args) {
    this.args = args;
  }

  public String get() {
    return dagger.internal.Preconditions.checkNotNull(args.getUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(ImagePane.ImagePaneArgs args) {
    return new ImagePaneUrlFactory(args);
  }
}
