/*
 * Static setters that fill GalleryActivity's package-private limitSubject and presenter2 fields
 * during component injection.
 */
package pl.fenvitix.whitelabel.activity.gallery;

public final class GalleryActivityInjector {
  public static void setLimitSubject(GalleryActivity instance, rx.subjects.BehaviorSubject<Integer> limitSubject) {
    instance.limitSubject = limitSubject;
  }

  public static void setPresenter(GalleryActivity instance, GalleryPresenter presenter2) {
    instance.presenter2 = presenter2;
  }
}
