/*
 * Sets a SplashActivity's package-private presenter field directly, without any checks.
 */
package pl.fenvitix.whitelabel.activity.splash;

public final class SplashActivityInjector {
  public static void injectPresenter(SplashActivity target, SplashActivityPresenter instance) {
    target.presenter = instance;
  }
}
