/*
 * Supplies the module's source value as an Integer. Each get() call goes through a and count and
 * reads it afresh from the shared args.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

public final class CountProvider implements dagger.internal.Factory<Integer> {
  private final PhotoListModule.PhotoListArgs args;

  public CountProvider(PhotoListModule.PhotoListArgs args) {
    this.args = args;
  }

  @Override
  public Integer get() {
    return a();
  }

  public Integer a() {
    return count();
  }

  public Integer count() {
    return args.source();
  }

  public static dagger.internal.Factory<Integer> create(PhotoListModule.PhotoListArgs args) {
    return new CountProvider(args);
  }
}
