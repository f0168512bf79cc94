/*
 * Sets the presenter's password-dialog flag; SplashActivityPresenterFactory calls it last, after
 * the other fields are injected.
 */
package pl.fenvitix.whitelabel.activity.splash;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashActivityPresenterInjector {
  public static void injectShouldShowPasswordDialog(SplashActivityPresenter target,
      AtomicBoolean instance) {
    target.shouldShowPasswordDialog = instance;
  }
}
