/*
 * Supplies the visibility flag of the args' ImagePane, boxed as a Boolean; it needs no null check
 * because the flag is a primitive.
 */
package pl.fenvitix.whitelabel.components.panes.image;

public final class ImageVisibleFactory implements dagger.internal.Factory {
  private final ImagePane.ImagePaneArgs args;

  public Object a() {
    return get();
  }

  public ImageVisibleFactory(ImagePane.ImagePaneArgs args) {
    this.args = args;
  }

  public Boolean get() {
    return args.isVisible();
  }

  public static dagger.internal.Factory<Boolean> create(ImagePane.ImagePaneArgs args) {
    return new ImageVisibleFactory(args);
  }
}
