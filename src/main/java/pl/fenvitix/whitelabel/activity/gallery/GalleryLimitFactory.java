package pl.fenvitix.whitelabel.activity.gallery;

/**
 * Holds no state and is shared, yet each get call builds a new limit subject.
 */
public final class GalleryLimitFactory implements b.a.b_2 {
  private static final GalleryLimitFactory INSTANCE = new GalleryLimitFactory();

  @Override
  public Object a() {
    return get();
  }

  public j.i.a_2<Integer> get() {
    return b.a.c_2.a(GalleryLimitProvider.createLimitSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<j.i.a_2<Integer>> create() {
    return INSTANCE;
  }
}
