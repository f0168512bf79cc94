package pl.fenvitix.whitelabel.components.dialogs;

import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 * Writes the package-private fields of PokeOutDialogPresenter. Any field left unset is null when
 * a(...) uses it.
 */
public final class PokeOutDialogPresenterInjector {

  public static void setSubscriptions(PokeOutDialogPresenter instance, rx.subscriptions.CompositeSubscription scopeSubscriptions) {
    instance.scopeSubscriptions = scopeSubscriptions;
  }

  public static void setSettings(PokeOutDialogPresenter instance, ErrorHandler settings) {
    instance.settings = settings;
  }

  public static void setAnalytics(PokeOutDialogPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
