/*
 * Supplies the module's album name from the shared args on each get(). A module built from a
 * source number gives an empty string, and a null name fails in checkNotNull.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

public final class TitleProvider implements dagger.internal.Factory<String> {
  private final PhotoListModule.PhotoListArgs args;

  public TitleProvider(PhotoListModule.PhotoListArgs args) {
    this.args = args;
  }

  @Override
  public String get() {
    return a();
  }

  public String a() {
    return title();
  }

  public String title() {
    return dagger.internal.Preconditions.checkNotNull(args.albumName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(PhotoListModule.PhotoListArgs args) {
    return new TitleProvider(args);
  }
}
