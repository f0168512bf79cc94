/*
 * Builds EmptyPresenter instances: each get() calls createPresenter, which makes a new presenter,
 * sets its base subscriptions and logger through LifecycleComponentInjector, and then sets
 * layoutId through EmptyPresenterBinder. The providers are kept and called anew for every
 * presenter.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class EmptyPresenterFactory implements Factory {
  private Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  private Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  private Provider<TaggedLogger> logger;

  private Provider<Integer> layoutId;

  public EmptyPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> logger, Provider<Integer> layoutId) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.logger = logger;
    this.layoutId = layoutId;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public EmptyPresenter createPresenter() {
    EmptyPresenter instance = new EmptyPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
    LifecycleComponentInjector.setLogger(instance, logger.get());
    // intValue() unboxes here, so a null Integer from the provider throws NullPointerException
    // before the presenter is returned.
    EmptyPresenterBinder.setLayoutId(instance, layoutId.get().intValue());
    return instance;
  }

  /**
   * Unlike the factory path, this returns a bare presenter, with subscriptions and logger unset
   * and layoutId left at 0.
   */
  public static EmptyPresenter create() {
    return new EmptyPresenter();
  }
}
