/*
 * Sets a SplashActivityView's package-private presenter field directly, used for field injection.
 */
package pl.fenvitix.whitelabel.activity.splash;

public final class SplashActivityViewInjector {
  public static void injectPresenter(SplashActivityView target, SplashActivityPresenter instance) {
    target.presenter = instance;
  }
}
