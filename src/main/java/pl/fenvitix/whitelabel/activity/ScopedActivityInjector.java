/*
 * Static setters that store an ActivityHolder in ScopedActivity's presenter field. Every method
 * here ends in that one assignment, so only the last call's holder remains.
 */
package pl.fenvitix.whitelabel.activity;

public final class ScopedActivityInjector {
  public static void setPresenter(ScopedActivity instance, ActivityHolder presenter) {
    // The protected field is reachable here because this class shares ScopedActivity's package.
    instance.presenter = presenter;
  }

  // Other names the generated components use for the setters above.
  public static void inject(ScopedActivity instance, ActivityHolder presenter) {
    setPresenter(instance, presenter);
  }
  public static void injectActivity(ScopedActivity instance, ActivityHolder presenter) {
    setPresenter(instance, presenter);
  }
  public static void injectActivityHolder(ScopedActivity instance, ActivityHolder presenter) {
    setPresenter(instance, presenter);
  }
  public static void injectPresenter(ScopedActivity instance, ActivityHolder presenter) {
    setPresenter(instance, presenter);
  }
  public static void setActivityHolder(ScopedActivity instance, ActivityHolder presenter) {
    setPresenter(instance, presenter);
  }
}
