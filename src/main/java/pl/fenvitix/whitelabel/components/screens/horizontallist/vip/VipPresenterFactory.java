/*
 * Dagger factory that builds a new VipPresenter on each get from five providers. The two
 * subscription containers and the logger go through the shared LifecycleComponentInjector setters.
 * The activity holder and analytics tracker go through VipPresenterInjector. Every field is
 * written before the presenter is returned, so it is fully populated by the time the view attaches
 * it.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.vip;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class VipPresenterFactory implements Factory<VipPresenter> {
  /**
   * Supplies the container passed to setScopeSubscriptions.
   */
  private Provider<rx.subscriptions.CompositeSubscription> primaryBus;

  /**
   * Supplies the container passed to setLoadSubscriptions, which also holds the click
   * subscription.
   */
  private Provider<rx.subscriptions.CompositeSubscription> secondaryBus;

  /**
   * Supplies the TaggedLogger passed to setLogger.
   */
  private Provider<TaggedLogger> userSession;

  private Provider<ActivityHolder> activity;

  private Provider<AnalyticsTracker> analytics;

  public VipPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> primaryBus, Provider<rx.subscriptions.CompositeSubscription> secondaryBus, Provider<TaggedLogger> userSession, Provider<ActivityHolder> activity, Provider<AnalyticsTracker> analytics) {
    this.primaryBus = primaryBus;
    this.secondaryBus = secondaryBus;
    this.userSession = userSession;
    this.activity = activity;
    this.analytics = analytics;
  }

  @Override
  public VipPresenter get() {
    return providePresenter();
  }

  /**
   * Every call asks each provider again, so sharing of holders or trackers between presenters
   * depends on provider scoping.
   */
  public VipPresenter providePresenter() {
    VipPresenter instance = new VipPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, primaryBus.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, secondaryBus.get());
    LifecycleComponentInjector.setLogger(instance, userSession.get());
    VipPresenterInjector.setActivity(instance, activity.get());
    VipPresenterInjector.setAnalytics(instance, analytics.get());
    return instance;
  }

  // Creates a presenter without injecting its dependencies.
  public static VipPresenter create() {
    return new VipPresenter();
  }
}
