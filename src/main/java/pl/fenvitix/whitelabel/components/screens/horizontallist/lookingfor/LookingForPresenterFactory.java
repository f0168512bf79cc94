/*
 * Dagger factory that builds a new LookingForPresenter on each get and fills it from four
 * providers: two subscription containers, a logger and the icon resource id. The first three
 * values go through the shared LifecycleComponentInjector setters and the icon id through
 * LookingForPresenterInjector. The values are written straight into the presenter's fields before
 * it is returned.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class LookingForPresenterFactory implements Factory<LookingForPresenter> {
  /**
   * Supplies the container passed to setScopeSubscriptions.
   */
  private Provider<rx.subscriptions.CompositeSubscription> primaryBus;

  /**
   * Supplies the container passed to setLoadSubscriptions.
   */
  private Provider<rx.subscriptions.CompositeSubscription> secondaryBus;

  /**
   * Supplies the TaggedLogger passed to setLogger.
   */
  private Provider<TaggedLogger> userSession;

  private Provider<Integer> iconRes;

  public LookingForPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> primaryBus, Provider<rx.subscriptions.CompositeSubscription> secondaryBus, Provider<TaggedLogger> userSession, Provider<Integer> iconRes) {
    this.primaryBus = primaryBus;
    this.secondaryBus = secondaryBus;
    this.userSession = userSession;
    this.iconRes = iconRes;
  }

  @Override
  public LookingForPresenter get() {
    return providePresenter();
  }

  /**
   * Every call asks each provider again, so whether presenters share containers or loggers depends
   * on how those providers are scoped.
   */
  public LookingForPresenter providePresenter() {
    LookingForPresenter instance = new LookingForPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, primaryBus.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, secondaryBus.get());
    LifecycleComponentInjector.setLogger(instance, userSession.get());
    // The Integer from the provider is unboxed to int here, so a null value would throw before the
    // presenter is returned.
    LookingForPresenterInjector.setIconRes(instance, iconRes.get());
    return instance;
  }

  // Creates a presenter without injecting its dependencies.
  public static LookingForPresenter create() {
    return new LookingForPresenter();
  }
}
