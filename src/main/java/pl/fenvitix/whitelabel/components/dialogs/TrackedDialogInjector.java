package pl.fenvitix.whitelabel.components.dialogs;

import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 * The name SettingsComponentImpl uses for PokeOutDialogPresenterInjector; each setter forwards
 * to the one of the same name there.
 */
public final class TrackedDialogInjector {

  private TrackedDialogInjector() {
  }

  public static void setScheduler(PokeOutDialogPresenter instance, rx.subscriptions.CompositeSubscription scopeSubscriptions) {
    PokeOutDialogPresenterInjector.setScheduler(instance, scopeSubscriptions);
  }

  public static void setAnalytics(PokeOutDialogPresenter instance, AnalyticsTracker analytics) {
    PokeOutDialogPresenterInjector.setAnalytics(instance, analytics);
  }

  public static void setErrorHandler(PokeOutDialogPresenter instance, ErrorHandler settings) {
    PokeOutDialogPresenterInjector.setErrorHandler(instance, settings);
  }
}
