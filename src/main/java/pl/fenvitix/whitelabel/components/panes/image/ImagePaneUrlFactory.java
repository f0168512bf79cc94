package pl.fenvitix.whitelabel.components.panes.image;

public final class ImagePaneUrlFactory implements b.a.b_2 {
  private final ImagePane.ImagePaneArgs args;

  @Override
  public Object a() {
    return get();
  }

  public ImagePaneUrlFactory(ImagePane.ImagePaneArgs args) {
    this.args = args;
  }

  /**
   * Reads the URL from args on each call. The attached message states that a null URL is not
   * allowed here.
   */
  public String get() {
    return b.a.c_2.a(args.getUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<String> create(ImagePane.ImagePaneArgs args) {
    return new ImagePaneUrlFactory(args);
  }
}
