/*
 * Dependency factory for the gallery limit subject. Each get call creates a new subject seeded
 * with 10, and create always returns the one shared factory instance.
 */
package pl.fenvitix.whitelabel.activity.gallery;

public final class GalleryLimitFactory implements dagger.internal.Factory {
  private static final GalleryLimitFactory INSTANCE = new GalleryLimitFactory();

  public Object a() {
    return get();
  }

  public rx.subjects.BehaviorSubject<Integer> get() {
    return dagger.internal.Preconditions.checkNotNull(GalleryLimitProvider.createLimitSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<rx.subjects.BehaviorSubject<Integer>> create() {
    return INSTANCE;
  }
}
