/*
 * Dagger factory that creates a TransparentPresenter on each get and writes in the two
 * subscription containers and the logger through the shared LifecycleComponentInjector setters. It
 * carries no pane-specific values, unlike the other presenter factories in this package group.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.transparent;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class TransparentPresenterFactory implements Factory<TransparentPresenter> {
  private Provider<rx.subscriptions.CompositeSubscription> primaryBus;

  private Provider<rx.subscriptions.CompositeSubscription> secondaryBus;

  private Provider<TaggedLogger> userSession;

  public TransparentPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> primaryBus, Provider<rx.subscriptions.CompositeSubscription> secondaryBus, Provider<TaggedLogger> userSession) {
    this.primaryBus = primaryBus;
    this.secondaryBus = secondaryBus;
    this.userSession = userSession;
  }

  @Override
  public TransparentPresenter get() {
    return providePresenter();
  }

  /**
   * Every call asks each provider again, so sharing between presenters depends on how those
   * providers are scoped.
   */
  public TransparentPresenter providePresenter() {
    TransparentPresenter instance = new TransparentPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, primaryBus.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, secondaryBus.get());
    LifecycleComponentInjector.setLogger(instance, userSession.get());
    return instance;
  }

  // Creates a presenter without injecting its dependencies.
  public static TransparentPresenter create() {
    return new TransparentPresenter();
  }
}
