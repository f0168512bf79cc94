package pl.fenvitix.whitelabel.components.screens.albums.photolist;

/**
 * Supplies the album title, which is the module's album name (empty for Instagram).
 */
public final class TitleProvider implements b.a.b_2<String> {
  private final PhotoListModule.PhotoListArgs args;

  public TitleProvider(PhotoListModule.PhotoListArgs args) {
    this.args = args;
  }

  @Override
  public String a() {
    return title();
  }

  public String title() {
    // The message is passed along with the album name for the non-null check.
    return b.a.c_2.a(args.albumName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<String> create(PhotoListModule.PhotoListArgs args) {
    return new TitleProvider(args);
  }
}
