/*
 * Static setters for the three package-private fields of PokeOutDialogPresenter, plus alias names
 * that each forward to one of them. The field is chosen by argument type alone: every ErrorHandler
 * setter fills settings, every AnalyticsTracker setter fills analytics and every
 * CompositeSubscription setter fills scopeSubscriptions. All three must be set before show runs,
 * since show adds its click subscriptions to scopeSubscriptions and reports a screen name through
 * analytics.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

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

  // Other names the generated components use for the setters above.
  public static void injectErrorHandler(PokeOutDialogPresenter instance, ErrorHandler settings) {
    setSettings(instance, settings);
  }
  /**
   * Despite its name, injectScheduler takes and stores the subscription group, as do
   * setMainScheduler and setScheduler.
   */
  public static void injectScheduler(PokeOutDialogPresenter instance, rx.subscriptions.CompositeSubscription scopeSubscriptions) {
    setSubscriptions(instance, scopeSubscriptions);
  }
  public static void injectTracker(PokeOutDialogPresenter instance, AnalyticsTracker analytics) {
    setAnalytics(instance, analytics);
  }
  public static void setAnalyticsTracker(PokeOutDialogPresenter instance, AnalyticsTracker analytics) {
    setAnalytics(instance, analytics);
  }
  public static void setErrorHandler(PokeOutDialogPresenter instance, ErrorHandler settings) {
    setSettings(instance, settings);
  }
  public static void setMainScheduler(PokeOutDialogPresenter instance, rx.subscriptions.CompositeSubscription scopeSubscriptions) {
    setSubscriptions(instance, scopeSubscriptions);
  }
  public static void setScheduler(PokeOutDialogPresenter instance, rx.subscriptions.CompositeSubscription scopeSubscriptions) {
    setSubscriptions(instance, scopeSubscriptions);
  }

  public static void injectAnalytics(PokeOutDialogPresenter instance, AnalyticsTracker analytics) {

  
  setAnalytics(instance, analytics);

  }

  public static void injectSettings(PokeOutDialogPresenter instance, ErrorHandler settings) {

  
  setSettings(instance, settings);

  }

  /**
   * The inject methods repeat the set methods under a second name, and each sets exactly one
   * field.
   */
  public static void injectSubscriptions(PokeOutDialogPresenter instance, rx.subscriptions.CompositeSubscription scopeSubscriptions) {

  
  setSubscriptions(instance, scopeSubscriptions);

  }
}
