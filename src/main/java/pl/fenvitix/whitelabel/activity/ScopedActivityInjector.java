package pl.fenvitix.whitelabel.activity;

/**
 * Sets the protected presenter field; it sits in the same package to reach it.
 */
public final class ScopedActivityInjector {
  public static void setPresenter(ScopedActivity instance, ActivityHolder presenter) {
    instance.presenter = presenter;
  }
}
