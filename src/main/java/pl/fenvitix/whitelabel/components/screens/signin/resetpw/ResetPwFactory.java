/*
 * Builds a ResetPwPresenter on demand: get() makes a new presenter and fills it from five injected
 * providers, calling each provider once per build. The two CompositeSubscription values and the
 * logger are set through LifecycleComponentInjector, and the EventBus and DateTimeFormatter
 * through ResetPwFieldSetters. create() is a static shortcut for the constructor, and a()
 * delegates to get().
 */
package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ResetPwFactory implements dagger.internal.Factory {
  private final Provider<rx.subscriptions.CompositeSubscription> sessionProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> accountProvider;

  private final Provider<TaggedLogger> settingsProvider;

  private final Provider<EventBus> cacheProvider;

  private final Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider;

  public ResetPwFactory(
      Provider<rx.subscriptions.CompositeSubscription> sessionProvider,
      Provider<rx.subscriptions.CompositeSubscription> accountProvider,
      Provider<TaggedLogger> settingsProvider,
      Provider<EventBus> cacheProvider,
      Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public ResetPwPresenter get() {
    ResetPwPresenter instance = new ResetPwPresenter();
    // Both subscription providers yield a CompositeSubscription. The first becomes the scope
    // subscriptions and the second the load subscriptions, so reordering these calls would swap
    // the two sets.
    LifecycleComponentInjector.setScopeSubscriptions(instance, sessionProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, accountProvider.get());
    LifecycleComponentInjector.setLogger(instance, settingsProvider.get());
    // cacheProvider supplies the EventBus that lands in the presenter's store field, and
    // eventBusProvider supplies the DateTimeFormatter for its eventBus field.
    ResetPwFieldSetters.setCacheService(instance, cacheProvider.get());
    ResetPwFieldSetters.setEventBus(instance, eventBusProvider.get());
    return instance;
  }

  public static dagger.internal.Factory<ResetPwPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> sessionProvider,
      Provider<rx.subscriptions.CompositeSubscription> accountProvider,
      Provider<TaggedLogger> settingsProvider,
      Provider<EventBus> cacheProvider,
      Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider) {
    return new ResetPwFactory(
        sessionProvider,
        accountProvider,
        settingsProvider,
        cacheProvider,
        eventBusProvider);
  }

  /**
   * Gives the same result as get(), typed as Object.
   */
  public Object a() {
    return get();
  }
}
